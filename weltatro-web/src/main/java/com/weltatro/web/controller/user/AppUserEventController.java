/*
 * Records a client-reported user event. The POST handler takes the event from the request body,
 * stamps it with the caller's uid and channel taken from request headers, and hands it to the
 * event service for insertion.
 */
package com.weltatro.web.controller.user;

import com.weltatro.common.annotation.CommonApi;
import com.weltatro.common.core.controller.BaseController;
import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.system.domain.AppUserEvent;
import com.weltatro.system.service.IAppUserEventService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@CommonApi
@Api(tags = "用户事件管理")
@RestController
@RequestMapping("/app/user/event")
public class AppUserEventController extends BaseController {


    /**
     * Injected by Spring; each request goes through this service to persist the event.
     */
    @Autowired
    private IAppUserEventService appUserEventService;



    /**
     * 添加
     */
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping()
    public AjaxResult add(@RequestHeader(name = "uid") String uid, @RequestHeader(name = "channelCode") String channelCode, @RequestBody AppUserEvent appUserEvent) {
        // The header values overwrite any channel or uid sent in the body, so the stored event is
        // attributed to the requesting client.
        appUserEvent.setChannel(channelCode);
        appUserEvent.setUid(uid);
        appUserEventService.insertAppUserEvent(appUserEvent);
        // The response carries no data about the stored event, only a success marker.
        return AjaxResult.success();
    }


}
