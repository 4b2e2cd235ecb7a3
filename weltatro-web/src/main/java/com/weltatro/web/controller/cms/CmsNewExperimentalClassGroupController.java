/*
 * Admin CRUD endpoints for experimental-class second-level and course categories. Every handler
 * delegates to INewExperimentalClassGroupService. list pages through startPage and getDataTable,
 * getInfo wraps one record with success, and add, edit and remove turn the service's int into a
 * response with toAjax.
 */
package com.weltatro.web.controller.cms;

import com.weltatro.common.core.controller.BaseController;
import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.common.core.page.TableDataInfo;
import com.weltatro.system.domain.NewExperimentalClassGroup;
import com.weltatro.system.service.INewExperimentalClassGroupService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/cms/curriculum/class/group")
public class CmsNewExperimentalClassGroupController extends BaseController {
    @Autowired
    private INewExperimentalClassGroupService newExperimentalClassGroupService;

    /**
     * 查询实验班二级分类，课程分类列表
     */
    @GetMapping("/list")
    public TableDataInfo list(NewExperimentalClassGroup newExperimentalClassGroup) {
        // Paging is set up here, right before the select, so the query that follows is the one
        // that gets paged.
        startPage();
        List<NewExperimentalClassGroup> list = newExperimentalClassGroupService.selectNewExperimentalClassGroupList(newExperimentalClassGroup);
        return getDataTable(list);
    }

    /**
     * 获取实验班二级分类，课程分类详细信息
     */
    @GetMapping(value = "/{id}")
    public AjaxResult getInfo(@PathVariable("id") Long id) {
        // The id comes only from the path; the returned record is wrapped by success without
        // further checks.
        return success(newExperimentalClassGroupService.selectNewExperimentalClassGroupById(id));
    }

    /**
     * 新增实验班二级分类，课程分类
     */
    @PostMapping
    public AjaxResult add(@RequestBody NewExperimentalClassGroup newExperimentalClassGroup) {
        return toAjax(newExperimentalClassGroupService.insertNewExperimentalClassGroup(newExperimentalClassGroup));
    }

    /**
     * 修改实验班二级分类，课程分类
     */
    @PutMapping
    public AjaxResult edit(@RequestBody NewExperimentalClassGroup newExperimentalClassGroup) {
        // Updates use the JSON body as sent; the service's returned count decides what toAjax
        // reports.
        return toAjax(newExperimentalClassGroupService.updateNewExperimentalClassGroup(newExperimentalClassGroup));
    }

    /**
     * 删除实验班二级分类，课程分类
     */
    @DeleteMapping("/{ids}")
    public AjaxResult remove(@PathVariable Long[] ids) {
        return toAjax(newExperimentalClassGroupService.deleteNewExperimentalClassGroupByIds(ids));
    }

}
