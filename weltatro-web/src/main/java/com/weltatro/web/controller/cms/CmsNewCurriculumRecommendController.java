/*
 * Admin CRUD endpoints for course recommendation configuration records. Each handler forwards to
 * INewCurriculumRecommendService and wraps the result with a BaseController helper: getDataTable
 * for the paged list, success for one record, and toAjax for the int that each write returns.
 */
package com.weltatro.web.controller.cms;

import com.weltatro.common.core.controller.BaseController;
import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.common.core.page.TableDataInfo;
import com.weltatro.system.domain.NewCurriculumRecommend;
import com.weltatro.system.service.INewCurriculumRecommendService;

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
@RequestMapping("/cms/curriculum/recommend")
public class CmsNewCurriculumRecommendController extends BaseController {
    @Autowired
    private INewCurriculumRecommendService newCurriculumRecommendService;

    /**
     * 查询课程推荐配置列表
     */
    @GetMapping("/list")
    public TableDataInfo list(NewCurriculumRecommend newCurriculumRecommend) {
        // startPage is called just before the list query so that the paging it sets up applies to
        // that query; getDataTable then wraps the returned list.
        startPage();
        List<NewCurriculumRecommend> list = newCurriculumRecommendService.selectNewCurriculumRecommendList(newCurriculumRecommend);
        return getDataTable(list);
    }

    /**
     * 获取课程推荐配置详细信息
     */
    @GetMapping(value = "/{id}")
    public AjaxResult getInfo(@PathVariable("id") Long id) {
        // The path id is passed straight to the service, and whatever it returns is wrapped by
        // success.
        return success(newCurriculumRecommendService.selectNewCurriculumRecommendById(id));
    }

    /**
     * 新增课程推荐配置
     */
    @PostMapping
    public AjaxResult add(@RequestBody NewCurriculumRecommend newCurriculumRecommend) {
        // The JSON body becomes the new record, and the service's int result is turned into the
        // response by toAjax.
        return toAjax(newCurriculumRecommendService.insertNewCurriculumRecommend(newCurriculumRecommend));
    }

    /**
     * 修改课程推荐配置
     */
    @PutMapping
    public AjaxResult edit(@RequestBody NewCurriculumRecommend newCurriculumRecommend) {
        return toAjax(newCurriculumRecommendService.updateNewCurriculumRecommend(newCurriculumRecommend));
    }

    /**
     * 删除课程推荐配置
     */
    @DeleteMapping("/{ids}")
    public AjaxResult remove(@PathVariable Long[] ids) {
        return toAjax(newCurriculumRecommendService.deleteNewCurriculumRecommendByIds(ids));
    }

}
