/*
 * Returns the full list of new-curriculum images under /app/curriculum/img, without paging, using
 * the bound query parameters as criteria.
 */
package com.weltatro.web.controller.newCurriculum;

import com.weltatro.common.annotation.CommonApi;
import com.weltatro.common.core.controller.BaseController;
import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.system.domain.NewCurriculumImg;
import com.weltatro.system.service.INewCurriculumImgService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 新课标图片Controller
 */
@CommonApi
@Api(tags = "新课标图片管理")
@RestController
@RequestMapping("/app/curriculum/img")
public class NewCurriculumImgController extends BaseController
{
    @Autowired
    private INewCurriculumImgService newCurriculumImgService;

    /**
     * 查询新课标图片列表
     */
    @ApiOperation(value = "新课标图片列表", notes = "新课标图片列表")
    @GetMapping("/list")
    public AjaxResult list( NewCurriculumImg newCurriculumImg)
    {
        // Status is forced to 0 after binding, so a status parameter in the request is ignored and
        // only status 0 is ever asked for.
        newCurriculumImg.setStatus(0);
        List<NewCurriculumImg> list = newCurriculumImgService.selectNewCurriculumImgList(newCurriculumImg);
        return AjaxResult.success(list);
    }
}
