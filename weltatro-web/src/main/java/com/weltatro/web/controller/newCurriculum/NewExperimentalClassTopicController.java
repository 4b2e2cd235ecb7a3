/*
 * Serves two read-only topic views under /app/experimental/topic. Both hand their input to the
 * topic service and return the AjaxResult it builds unchanged. One is keyed by a group id from the
 * query string, the other by the uid header.
 */
package com.weltatro.web.controller.newCurriculum;

import com.weltatro.common.annotation.CommonApi;
import com.weltatro.common.core.controller.BaseController;
import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.system.service.INewExperimentalClassTopicService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 新课标实验班主题Controller
 */
@CommonApi
@Api(tags = "新课标实验班主题管理")
@RestController
@RequestMapping("/app/experimental/topic")
public class NewExperimentalClassTopicController extends BaseController {
    @Autowired
    private INewExperimentalClassTopicService newExperimentalClassTopicService;

    /**
     * 获取新课标实验班主题列表
     */
    @ApiOperation(value = "新课标实验班主题列表", notes = "新课标实验班主题列表")
    @GetMapping("/info")
    public AjaxResult info(Long experimentalClassGroupId) {
        // experimentalClassGroupId binds from a query parameter of the same name and is optional,
        // so it reaches the service as null when omitted.
        return newExperimentalClassTopicService.info(experimentalClassGroupId);
    }

    /**
     * 获取首页新课标实验班主题列表
     */
    @ApiOperation(value = "首页新课标实验班主题列表", notes = "首页新课标实验班主题列表")
    @GetMapping("/homeInfo")
    public AjaxResult homeInfo(@RequestHeader(name = "uid") String uid) {
        // The uid header is required; without it Spring rejects the request before the service is
        // called.
        return newExperimentalClassTopicService.homeInfo(uid);
    }
}
