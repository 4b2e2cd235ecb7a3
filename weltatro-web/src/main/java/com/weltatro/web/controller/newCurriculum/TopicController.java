/*
 * Returns one topic by id under /app/topic/{id}, passing the path id to the topic service and
 * wrapping the record with success.
 */
package com.weltatro.web.controller.newCurriculum;

import com.weltatro.common.annotation.CommonApi;
import com.weltatro.common.core.controller.BaseController;
import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.system.service.ITopicService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 专题Controller
 */
@CommonApi
@Api(tags = "专题管理")
@RestController
@RequestMapping(value = "/app/topic")
public class TopicController extends BaseController
{
    @Autowired
    private ITopicService topicService;

    /**
     * 获取专题详细信息
     */
    @ApiOperation(value = "专题列表", notes = "专题列表")
    @GetMapping(value = "/{id}")
    public AjaxResult getInfo(@PathVariable("id") Long id)
    {
        // The id must parse as a Long, so a non-numeric path segment fails conversion before this
        // method runs; the service result is returned without a not-found check.
        return success(topicService.selectTopicById(id));
    }
}
