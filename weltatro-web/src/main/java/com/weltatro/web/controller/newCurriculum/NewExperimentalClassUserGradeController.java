/*
 * Reads and saves the experimental-class grade chosen by a user under /app/experimental/grade,
 * identifying the user only by the uid request header. The GET handler wraps the service's lookup
 * in success. The POST handler stamps the uid onto the body and returns the AjaxResult that the
 * service produces.
 */
package com.weltatro.web.controller.newCurriculum;

import com.weltatro.common.annotation.CommonApi;
import com.weltatro.common.core.controller.BaseController;
import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.system.domain.NewExperimentalClassUserGrade;
import com.weltatro.system.service.INewExperimentalClassUserGradeService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 新课标实验班年级Controller
 */
@CommonApi
@Api(tags = "新课标实验班年级管理")
@RestController
@RequestMapping(value = "/app/experimental/grade")
public class NewExperimentalClassUserGradeController extends BaseController
{
    @Autowired
    private INewExperimentalClassUserGradeService newExperimentalClassUserGradeService;

    /**
     * 获取新课标实验班年级
     */
    @ApiOperation(value = "新课标实验班年级", notes = "新课标实验班年级")
    @GetMapping(value = "/info")
    public AjaxResult getInfo(@RequestHeader(name = "uid") String uid)
    {
        // The lookup result goes into success unchanged; this handler adds no check for a uid that
        // has no grade record.
        return success(newExperimentalClassUserGradeService.selectByUid(uid));
    }

    /**
     * 更新新课标实验班年级
     */
    @ApiOperation(value = "更新新课标实验班年级", notes = "更新新课标实验班年级")
    @PostMapping
    public AjaxResult add(@RequestHeader(name = "uid") String uid,@RequestBody NewExperimentalClassUserGrade newExperimentalClassUserGrade)
    {
        // The uid is set after binding, so a uid in the JSON body cannot replace the header's, and
        // the service receives a record already tied to the caller.
        newExperimentalClassUserGrade.setUid(uid);
        // The service returns the AjaxResult itself, so the success or error wording is decided
        // there and not here.
        return newExperimentalClassUserGradeService.insertNewExperimentalClassUserGrade(newExperimentalClassUserGrade);
    }
}
