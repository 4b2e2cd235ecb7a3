/*
 * Admin endpoints for records that link experimental-class second-level categories to topics.
 * Besides paged listing, single lookup and create, update and delete, this controller has an Excel
 * export. List and export call the same service query with the same filter binding; export skips
 * startPage and writes the file straight into the servlet response instead of returning a value.
 */
package com.weltatro.web.controller.cms;

import com.weltatro.common.core.controller.BaseController;
import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.common.core.page.TableDataInfo;
import com.weltatro.common.utils.poi.ExcelUtil;
import com.weltatro.system.domain.NewExperimentalClassGroupTopic;
import com.weltatro.system.service.INewExperimentalClassGroupTopicService;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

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
@RequestMapping("/cms/curriculum/class/group/topic")
public class CmsNewExperimentalClassGroupTopicController extends BaseController {
    @Autowired
    private INewExperimentalClassGroupTopicService newExperimentalClassGroupTopicService;

    /**
     * 查询实验班二级分类与主题关系对象列表
     */
    @GetMapping("/list")
    public TableDataInfo list(NewExperimentalClassGroupTopic newExperimentalClassGroupTopic) {
        // startPage comes right before the select so paging applies to it; the export handler
        // below makes the same query without this call.
        startPage();
        List<NewExperimentalClassGroupTopic> list = newExperimentalClassGroupTopicService.selectNewExperimentalClassGroupTopicList(newExperimentalClassGroupTopic);
        return getDataTable(list);
    }

    /**
     * 导出实验班二级分类与主题关系对象列表
     */
    @PostMapping("/export")
    public void export(HttpServletResponse response, NewExperimentalClassGroupTopic newExperimentalClassGroupTopic) {
        List<NewExperimentalClassGroupTopic> list = newExperimentalClassGroupTopicService.selectNewExperimentalClassGroupTopicList(newExperimentalClassGroupTopic);
        // ExcelUtil is built for the entity class so that it can read that class's fields for the
        // sheet layout.
        ExcelUtil<NewExperimentalClassGroupTopic> util = new ExcelUtil<NewExperimentalClassGroupTopic>(NewExperimentalClassGroupTopic.class);
        // Writes the workbook into the response and returns nothing; the third argument is the
        // sheet name.
        util.exportExcel(response, list, "实验班二级分类与主题关系对象数据");
    }

    /**
     * 获取实验班二级分类与主题关系对象详细信息
     */
    @GetMapping(value = "/{id}")
    public AjaxResult getInfo(@PathVariable("id") Long id) {
        return success(newExperimentalClassGroupTopicService.selectNewExperimentalClassGroupTopicById(id));
    }

    /**
     * 新增实验班二级分类与主题关系对象
     */
    @PostMapping
    public AjaxResult add(@RequestBody NewExperimentalClassGroupTopic newExperimentalClassGroupTopic) {
        // The JSON body is passed to the service as the new record; toAjax builds the reply from
        // the returned count.
        return toAjax(newExperimentalClassGroupTopicService.insertNewExperimentalClassGroupTopic(newExperimentalClassGroupTopic));
    }

    /**
     * 修改实验班二级分类与主题关系对象
     */
    @PutMapping
    public AjaxResult edit(@RequestBody NewExperimentalClassGroupTopic newExperimentalClassGroupTopic) {
        return toAjax(newExperimentalClassGroupTopicService.updateNewExperimentalClassGroupTopic(newExperimentalClassGroupTopic));
    }

    /**
     * 删除实验班二级分类与主题关系对象
     */
    @DeleteMapping("/{ids}")
    public AjaxResult remove(@PathVariable Long[] ids) {
        return toAjax(newExperimentalClassGroupTopicService.deleteNewExperimentalClassGroupTopicByIds(ids));
    }

}
