/*
 * Admin CRUD endpoints for experimental-class categories. Each handler is a thin pass-through to
 * INewExperimentalClassService, with BaseController helpers turning list results into paged table
 * data and write counts into AjaxResult.
 */
package com.weltatro.web.controller.cms;

import com.weltatro.common.core.controller.BaseController;
import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.common.core.page.TableDataInfo;
import com.weltatro.system.domain.NewExperimentalClass;
import com.weltatro.system.service.INewExperimentalClassService;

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
@RequestMapping("/cms/curriculum/class")
public class CmsNewExperimentalClassController extends BaseController {
    @Autowired
    private INewExperimentalClassService newExperimentalClassService;

    /**
     * 查询实验班分类列表
     */
    @GetMapping("/list")
    public TableDataInfo list(NewExperimentalClass newExperimentalClass) {
        // startPage must run immediately before the list query so that paging applies to it;
        // getDataTable then packages the page.
        startPage();
        List<NewExperimentalClass> list = newExperimentalClassService.selectNewExperimentalClassList(newExperimentalClass);
        return getDataTable(list);
    }

    /**
     * 获取实验班分类详细信息
     */
    @GetMapping(value = "/{id}")
    public AjaxResult getInfo(@PathVariable("id") Long id) {
        return success(newExperimentalClassService.selectNewExperimentalClassById(id));
    }

    /**
     * 新增实验班分类
     */
    @PostMapping
    public AjaxResult add(@RequestBody NewExperimentalClass newExperimentalClass) {
        // The request body is inserted as sent, and toAjax builds the reply from the returned
        // count.
        return toAjax(newExperimentalClassService.insertNewExperimentalClass(newExperimentalClass));
    }

    /**
     * 修改实验班分类
     */
    @PutMapping
    public AjaxResult edit(@RequestBody NewExperimentalClass newExperimentalClass) {
        // The body carries the fields to write; the service decides which record they land on.
        return toAjax(newExperimentalClassService.updateNewExperimentalClass(newExperimentalClass));
    }

    /**
     * 删除实验班分类
     */
    @DeleteMapping("/{ids}")
    public AjaxResult remove(@PathVariable Long[] ids) {
        return toAjax(newExperimentalClassService.deleteNewExperimentalClassByIds(ids));
    }

}
