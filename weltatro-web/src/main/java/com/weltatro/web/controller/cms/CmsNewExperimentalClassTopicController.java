/*
 * Handles listing, viewing, creating, updating and batch deleting of experimental-class topic
 * records under /cms/curriculum/topic. Each handler passes its bound request data straight to the
 * topic service and wraps the outcome with helpers from BaseController. Only the list handler is
 * paged; the others answer with a single record or with the service's write result.
 */
package com.weltatro.web.controller.cms;

import com.weltatro.common.core.controller.BaseController;
import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.common.core.page.TableDataInfo;
import com.weltatro.system.domain.NewExperimentalClassTopic;
import com.weltatro.system.service.INewExperimentalClassTopicService;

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

/**
 * 新课标实验班主题Controller
 */
@RestController
@RequestMapping("/cms/curriculum/topic")
public class CmsNewExperimentalClassTopicController extends BaseController
{
    @Autowired
    private INewExperimentalClassTopicService newExperimentalClassTopicService;

    /**
     * 查询新课标实验班主题列表
     */
    @GetMapping("/list")
    public TableDataInfo list(NewExperimentalClassTopic newExperimentalClassTopic)
    {
        // startPage is called first and the query second, so the paging it prepares is in place
        // when the list is selected; keep the two together.
        startPage();
        // The object bound from query parameters goes to the service as the search criteria, even
        // when no parameters were sent.
        List<NewExperimentalClassTopic> list = newExperimentalClassTopicService.selectNewExperimentalClassTopicList(newExperimentalClassTopic);
        return getDataTable(list);
    }

    /**
     * 获取新课标实验班主题详细信息
     */
    @GetMapping(value = "/{id}")
    public AjaxResult getInfo(@PathVariable("id") Long id)
    {
        return success(newExperimentalClassTopicService.selectNewExperimentalClassTopicById(id));
    }

    /**
     * 新增新课标实验班主题
     */
    @PostMapping
    public AjaxResult add(@RequestBody NewExperimentalClassTopic newExperimentalClassTopic)
    {
        // toAjax turns the service's return value into the response, so the client gets an outcome
        // and not the stored record.
        return toAjax(newExperimentalClassTopicService.insertNewExperimentalClassTopic(newExperimentalClassTopic));
    }

    /**
     * 修改新课标实验班主题
     */
    @PutMapping
    public AjaxResult edit(@RequestBody NewExperimentalClassTopic newExperimentalClassTopic)
    {
        return toAjax(newExperimentalClassTopicService.updateNewExperimentalClassTopic(newExperimentalClassTopic));
    }

    /**
     * 删除新课标实验班主题
     */
    @DeleteMapping("/{ids}")
    public AjaxResult remove(@PathVariable Long[] ids)
    {
        // Spring splits a path such as /1,2,3 into the array {1, 2, 3}, so one request can remove
        // several topics.
        return toAjax(newExperimentalClassTopicService.deleteNewExperimentalClassTopicByIds(ids));
    }
}
