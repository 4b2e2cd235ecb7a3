/*
 * Records and lists which courseware a user has watched, under /app/user/ware/record. Every
 * handler reads the required uid request header and writes it onto the bound record before calling
 * the service. The caller's identity therefore comes from the header and not from the query or
 * body. Listing is paged, and the table is wrapped in an AjaxResult; adding also forwards a
 * channelCode header and returns the service's own response.
 */
package com.weltatro.web.controller.course;

import com.weltatro.common.annotation.CommonApi;
import com.weltatro.common.core.controller.BaseController;
import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.system.domain.AppUserWareRecord;
import com.weltatro.system.service.IAppUserWareRecordService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@CommonApi
@Api(tags = "用户课程观看记录管理")
@RestController
@RequestMapping("/app/user/ware/record")
public class AppUserWareRecordController extends BaseController {

    @Autowired
    private IAppUserWareRecordService appUserWareRecordService;

    /**
     * 用户观看课程记录列表
     */
    @ApiOperation("用户观看课程记录列表")
    @GetMapping("/list")
    public AjaxResult list(@RequestHeader(name = "uid") String uid,
                           AppUserWareRecord appUserWareRecord) {
        // This overwrites any uid sent as a query parameter, so the criteria carry the header's
        // uid whatever the query string held.
        appUserWareRecord.setUid(uid);
        startPage();
        List<AppUserWareRecord> list = appUserWareRecordService.selectAppUserWareRecordList(appUserWareRecord);
        // The paged table is nested inside an AjaxResult here, rather than returned as
        // TableDataInfo directly.
        return AjaxResult.success(getDataTable(list));
    }

    /**
     * 记录用户观看课程
     */
    @ApiOperation("记录用户观看课程")
    @PostMapping
    public AjaxResult add(@RequestHeader(name = "uid") String uid,
                          @RequestHeader("channelCode") String channelCode,
                          @RequestBody AppUserWareRecord appUserWareRecord) {
        appUserWareRecord.setUid(uid);
        // The service builds the whole response itself, using channelCode alongside the record;
        // both headers are required, so a request missing either is rejected before this runs.
        return appUserWareRecordService.insertAppUserWareRecord(channelCode,appUserWareRecord);
    }

    /**
     * 更新用户观看课程
     */
    @ApiOperation("更新用户观看课程")
    @PutMapping
    public AjaxResult edit(@RequestHeader(name = "uid") String uid, @RequestBody AppUserWareRecord appUserWareRecord) {
        // The uid is set after the body is bound, so a uid in the JSON cannot replace the header's
        // value.
        appUserWareRecord.setUid(uid);
        return toAjax(appUserWareRecordService.updateAppUserWareRecord(appUserWareRecord));
    }
}
