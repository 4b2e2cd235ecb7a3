/*
 * Serves app endpoints for three things: redeeming an exchange code, bulk-creating codes behind an
 * admin key, and fetching a daily event report. Each handler reads its inputs from headers, query
 * parameters or the body, makes one service call, and returns that service's AjaxResult unchanged.
 */
package com.weltatro.web.controller.app;

import com.weltatro.common.annotation.CommonApi;
import com.weltatro.common.core.controller.BaseController;
import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.system.domain.vo.AppCardVo;
import com.weltatro.system.service.IAppCardService;
import com.weltatro.system.service.IAppUserEventService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@CommonApi
@Api(tags = "兑换码管理")
@RestController
@RequestMapping("/app/card")
public class AppCardController extends BaseController {
    /**
     * Read from the card.admin.key property. An empty value makes add refuse every request,
     * because the check there rejects whenever this is empty.
     */
    @Value("${card.admin.key}")
    private String adminKey;

    @Autowired
    private IAppCardService appCardService;

    @Autowired
    private IAppUserEventService appUserEventService;

    @ApiOperation(value = "兑换码激活", notes = "兑换码激活")
    @GetMapping("/exchange")
    public AjaxResult exchange(@RequestHeader("uid") String uid, @RequestHeader("channelCode") String channelCode, String cardNo) {
        return appCardService.exchange(uid, channelCode, cardNo);
    }

    @PostMapping
    public AjaxResult add(@RequestHeader(name = "adminKey", required = false) String key, @RequestBody AppCardVo appCardVo) {
        // Returns 403 in three cases: no key is configured, no adminKey header is sent, or the
        // header's UTF-8 bytes differ from the configured key's UTF-8 bytes as compared by
        // MessageDigest.isEqual.
        if (StringUtils.isEmpty(adminKey) || key == null
                || !MessageDigest.isEqual(adminKey.getBytes(StandardCharsets.UTF_8), key.getBytes(StandardCharsets.UTF_8))) {
            return AjaxResult.error(403, "无权限");
        }
        return appCardService.batchSave(appCardVo);
    }

    @GetMapping("/daily")
    public AjaxResult daily(String day) {
        return appUserEventService.dailyReport(day);
    }
}
