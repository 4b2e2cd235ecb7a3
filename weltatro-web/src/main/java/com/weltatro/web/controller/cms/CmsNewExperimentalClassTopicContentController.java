/*
 * Admin CRUD endpoints for experimental-class topic content packages. Each handler hands its input
 * to INewExperimentalClassTopicContentService and returns the result through a BaseController
 * helper: a paged table for list, success for one record, and toAjax for the count from each
 * write.
 */
package com.weltatro.web.controller.cms;

import com.weltatro.common.core.controller.BaseController;
import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.common.core.page.TableDataInfo;
import com.weltatro.system.domain.NewExperimentalClassTopicContent;
import com.weltatro.system.service.INewExperimentalClassTopicContentService;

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
@RequestMapping("/cms/curriculum/topic/content")
public class CmsNewExperimentalClassTopicContentController extends BaseController {
    @Autowired
    private INewExperimentalClassTopicContentService newExperimentalClassTopicContentService;

    /**
     * 查询实验班主题内容包列表
     */
    @GetMapping("/list")
    public TableDataInfo list(NewExperimentalClassTopicContent newExperimentalClassTopicContent) {
        // startPage sets up paging for the query that immediately follows, which is why it sits
        // directly before the select; getDataTable then wraps that page.
        startPage();
        List<NewExperimentalClassTopicContent> list = newExperimentalClassTopicContentService.selectNewExperimentalClassTopicContentList(newExperimentalClassTopicContent);
        return getDataTable(list);
    }

    /**
     * 获取实验班主题内容包详细信息
     */
    @GetMapping(value = "/{id}")
    public AjaxResult getInfo(@PathVariable("id") Long id) {
        // Looks up by the path id and wraps the service's return value with success.
        return success(newExperimentalClassTopicContentService.selectNewExperimentalClassTopicContentById(id));
    }

    /**
     * 新增实验班主题内容包
     */
    @PostMapping
    public AjaxResult add(@RequestBody NewExperimentalClassTopicContent newExperimentalClassTopicContent) {
        return toAjax(newExperimentalClassTopicContentService.insertNewExperimentalClassTopicContent(newExperimentalClassTopicContent));
    }

    /**
     * 修改实验班主题内容包
     */
    @PutMapping
    public AjaxResult edit(@RequestBody NewExperimentalClassTopicContent newExperimentalClassTopicContent) {
        // The JSON body is handed to the service unchanged; the service's int result drives
        // toAjax.
        return toAjax(newExperimentalClassTopicContentService.updateNewExperimentalClassTopicContent(newExperimentalClassTopicContent));
    }

    /**
     * 删除实验班主题内容包
     */
    @DeleteMapping("/{ids}")
    public AjaxResult remove(@PathVariable Long[] ids) {
        return toAjax(newExperimentalClassTopicContentService.deleteNewExperimentalClassTopicContentByIds(ids));
    }

}
