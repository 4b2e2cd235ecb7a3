/*
 * Exposes the app's user endpoints: profile lookup and edit, friend search, login or registration
 * by WeChat code or by device code, WeChat and phone binding, SMS code issuing, sign-out, account
 * cancellation and a pop-up counter update. Many handlers read the caller's identity from the uid
 * header and delegate to the user service, which builds the response. The three WeChat paths share
 * getWXJsCode2session and require both openid and unionid before going further. SMS codes live in
 * Redis under the verification-code prefix plus the mobile number; sendSms writes them and
 * mobileNoBind reads them back, so a code must be requested before binding.
 */
package com.weltatro.web.controller.user;

import com.alibaba.fastjson.JSONObject;
import com.weltatro.common.annotation.CommonApi;
import com.weltatro.common.constant.BaseConstant;
import com.weltatro.common.core.controller.BaseController;
import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.common.utils.SmsUtil;
import com.weltatro.common.utils.http.HttpUtils;
import com.weltatro.system.domain.AppUser;
import com.weltatro.system.domain.vo.CheckMobileReq;
import com.weltatro.system.domain.vo.LoginVo;
import com.weltatro.system.service.IAppUserService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@CommonApi
@Api(tags = "用户管理")
@RestController
@RequestMapping("/app/user")
public class UserController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(UserController.class);

    /**
     * The app id, secret and URL template come from configuration, and the template's {APPID},
     * {SECRET} and {CODE} placeholders are what getWXJsCode2session replaces.
     */
    @Value("${wx.login.secret}")
    private String secret;

    @Value("${wx.login.appid}")
    private String appId;

    @Value("${wx.login.url}")
    private String code2SessionUrl;

    @Autowired
    private IAppUserService appUserService;

    /**
     * Holds SMS verification codes as plain strings, keyed by VERIFICATION_CODE_PREFIX followed by
     * the mobile number.
     */
    @Autowired
    private RedisTemplate<String, String> redisTemplate;


    /**
     * 获取用户信息
     *
     * @param uid 用户
     * @return ajax结果
     */
    @ApiOperation(value = "获取用户信息", notes = "获取用户信息")
    @GetMapping
    public AjaxResult getInfo(@RequestHeader(name = "uid") String uid) {
        return AjaxResult.success(appUserService.selectAppUserByUid(uid));
    }

    /**
     * 获取用户信息
     * @return
     */
    @ApiOperation(value = "通过deviceCode获取用户信息", notes = "通过deviceCode获取用户信息")
    @GetMapping(value = "/deviceCode/{deviceCode}")
    public AjaxResult deviceCode(@PathVariable("deviceCode") String deviceCode) {
        return appUserService.deviceCode(deviceCode);
    }


    /**
     * 获取用户信息
     * @return
     */
    @ApiOperation(value = "通过deviceCode获取用户信息", notes = "通过deviceCode获取用户信息")
    @GetMapping(value = "/getDate/{deviceCode}")
    public AjaxResult getDateBydeviceCode(@PathVariable("deviceCode") String deviceCode) {
        return appUserService.getDateBydeviceCode(deviceCode);
    }

    /**
     * 获取用户信息
     *
     * @param code 微信登录code
     * @return ajax结果
     */
    @ApiOperation(value = "通过openId获取用户信息", notes = "通过openId获取用户信息")
    @GetMapping(value = "/code/{code}")
    public AjaxResult openId(@PathVariable("code") String code) {
        // Both identifiers must be present, but only the openid is passed to the service lookup;
        // the unionid acts only as a gate.
        JSONObject wxJsCode2session = getWXJsCode2session(code);
        String wechatId = wxJsCode2session.getString("openid");
        String unionId = wxJsCode2session.getString("unionid");
        System.out.println("unionId : " + unionId + "；unionId : " + unionId);
        // A failed or empty remote response becomes an empty JSON object, so both fields read as
        // null and the request ends here with error 701.
        if (StringUtils.isBlank(unionId) || StringUtils.isBlank(wechatId)) {
            return AjaxResult.error("701", "openId为空");
        }
        return appUserService.openId(wechatId);
    }

    /**
     * 获取用户信息
     *
     * @param otherUid 用户
     * @return ajax结果
     */
    @ApiOperation(value = "获取用户信息", notes = "获取用户信息")
    @GetMapping(value = "/{otherUid}")
    public AjaxResult getInfoByUid(@RequestHeader(name = "uid") String uid, @PathVariable("otherUid") String otherUid) {
            return AjaxResult.success(appUserService.getUserInfoByUid(uid, otherUid));
    }

    /**
     * 朋友搜索
     */
    @ApiOperation(value = "朋友搜索", notes = "朋友搜索")
    @GetMapping("/list")
    public AjaxResult list(@RequestHeader(name = "uid") String uid, String search) {
        // search has no annotation, so Spring binds it from the query string and it is null when
        // the parameter is absent.
        return appUserService.userSearch(uid, search);
    }




    /**
     * 修改用户信息
     *
     * @param appUser 用户
     * @return ajax结果
     */
    @ApiOperation(value = "修改用户信息", notes = "修改用户信息")
    @PutMapping
    public AjaxResult edit(@RequestHeader(name = "uid") String uid, @RequestBody AppUser appUser) {
        // Setting uid from the header means the update targets the caller's uid whatever the body
        // sent.
        appUser.setUid(uid);
        return appUserService.updateAppUser(appUser);
    }


    /**
     * 登录/注册
     *
     * @return response
     */
    @ApiOperation(value = "登录/注册", notes = "登录/注册")
    @PostMapping("/loginRegist")
    public AjaxResult loginRegist(@RequestHeader("channelCode") String channelCode, @RequestBody LoginVo loginVo) {
        log.info("loginVo : " + loginVo);
        // A blank code is rejected before any remote call is made.
        if (StringUtils.isBlank(loginVo.getCode())) {
            return AjaxResult.error("701", "code为空");
        }
        JSONObject wxJsCode2session = getWXJsCode2session(loginVo.getCode());
        String wechatId = wxJsCode2session.getString("openid");
        String unionId = wxJsCode2session.getString("unionid");
        System.out.println("unionId : " + unionId + "；unionId : " + wechatId);
        if (StringUtils.isBlank(unionId) || StringUtils.isBlank(wechatId)) {
            return AjaxResult.error("701", "openId为空");
        }
        // The service receives openid, unionid and channel together on the same LoginVo, and
        // userLoginOrRegist covers both an existing and a new user.
        loginVo.setOpenId(wechatId);
        loginVo.setUnionId(unionId);
        loginVo.setChannelCode(channelCode);
        return appUserService.userLoginOrRegist(loginVo);
    }


    /**
     * 游客登录/注册
     *
     * @param loginVo
     * @return
     */
    @ApiOperation(value = "游客登录/注册", notes = "游客登录/注册")
    @PostMapping("/visitorLoginRegist")
    public AjaxResult visitorLoginRegister(@RequestHeader("channelCode") String channelCode, @RequestBody LoginVo loginVo) {
        // Guest login needs only a device code, and no remote session call is made on this path.
        if (StringUtils.isBlank(loginVo.getDeviceCode())) {
            return AjaxResult.error("701", "deviceCode为空");
        }
        loginVo.setChannelCode(channelCode);
        return appUserService.deviceLoginOrRegist(loginVo);
    }


    /**
     * 绑定微信号
     *
     * @param loginVo
     * @return
     */
    @ApiOperation(value = "绑定微信号", notes = "绑定微信接口")
    @PostMapping("/bindWx")
    public AjaxResult wechartBind(@RequestHeader("uid") String uid, @RequestBody LoginVo loginVo) {
        if (StringUtils.isBlank(loginVo.getCode())) {
            return AjaxResult.error("701", "code为空");
        }
        JSONObject wxJsCode2session = getWXJsCode2session(loginVo.getCode());
        String wechatId = wxJsCode2session.getString("openid");
        String unionId = wxJsCode2session.getString("unionid");
        if (StringUtils.isBlank(unionId) || StringUtils.isBlank(wechatId)) {
            return AjaxResult.error("701", "openId为空");
        }
        loginVo.setOpenId(wechatId);
        loginVo.setUnionId(unionId);
        // The header uid ties the resolved WeChat identity to the calling account.
        loginVo.setUid(uid);
        return appUserService.wechartBind(loginVo);
    }


    /**
     * 获取手机号验证码
     *
     * @param mobileNo
     * @return
     */
    @ApiOperation(value = "获取手机号验证码", notes = "获取手机号验证码")
    @GetMapping("/verificationCode/{mobileNo}")
    public AjaxResult verificationCode(@PathVariable("mobileNo") String mobileNo) {
        return sendSms(mobileNo);
    }

    /**
     * 绑定手机号
     *
     * @param bindReq
     * @return
     */
    @ApiOperation(value = "绑定手机号", notes = "绑定手机号")
    @PostMapping("/mobileNo/bind")
    public AjaxResult mobileNoBind(@RequestHeader("uid") String uid, @RequestBody CheckMobileReq bindReq) {
        String code = bindReq.getCode();
        String mobile = bindReq.getMobile();
        if (StringUtils.isBlank(code) || StringUtils.isBlank(mobile)) {
            return AjaxResult.error("参数错误");
        }
        // Reads the code that sendSms stored; an expired or never-requested code yields null and a
        // plain error with no message.
        String cacheCode = redisTemplate.opsForValue().get(BaseConstant.VERIFICATION_CODE_PREFIX + mobile);
        if (StringUtils.isBlank(cacheCode)) {
            return AjaxResult.error();
        }
        // The comparison is an exact string match. The cached code is not removed here on success
        // or failure, so it remains until its three-minute expiry.
        if (!Objects.equals(code, cacheCode)) {
            return AjaxResult.error(601, "验证码错误");
        }
        return appUserService.mobileNoBind(uid, bindReq.getMobile());
    }


    /**
     * 退出登录
     *
     * @param deviceCode
     * @return
     */
    @ApiOperation(value = "退出登录", notes = "退出登录")
    @GetMapping("/quit")
    public AjaxResult quit(String deviceCode, @RequestHeader("uid") String uid) {
        // deviceCode is an optional query parameter that is null when omitted; it is passed along
        // with uid to the service.
        log.info("quit deviceCode : {}", deviceCode);
        return appUserService.quit(uid, deviceCode);
    }


    /**
     * 注销账号
     *
     * @param uid
     * @return
     */
    @ApiOperation(value = "注销账号", notes = "注销账号")
    @GetMapping("/logout")
    public AjaxResult logout(@RequestHeader("uid") String uid) {
        log.info("logoff : {}", uid);
        return appUserService.logout(uid);
    }


    /**
     * 更新弹框次数
     *
     * @param uid
     * @return
     */
    @ApiOperation(value = "更新弹框次数", notes = "更新弹框次数")
    @GetMapping("/updatePopNumber")
    public AjaxResult updatePopNumber(@RequestHeader("uid") String uid) {
        log.info("updatePopNumber : {}", uid);
        return appUserService.updatePopNumber(uid);
    }


    /**
     * 发送短信验证码，缓存中已有验证码时直接返回，新验证码缓存3分钟
     */
    private AjaxResult sendSms(String mobileNo) {
        // While a code is still cached, the request succeeds without sending another SMS. Repeated
        // requests within three minutes therefore reuse the first code and never extend its
        // lifetime.
        String code = redisTemplate.opsForValue().get(BaseConstant.VERIFICATION_CODE_PREFIX + mobileNo);
        if (StringUtils.isNotBlank(code)) {
            return AjaxResult.success();
        }
        // SmsUtil.sendSms returns the code it sent. A blank result counts as a send failure, so
        // nothing is cached and an error is returned.
        String smsCode = SmsUtil.sendSms(mobileNo);
        if (StringUtils.isNotBlank(smsCode)) {
            // The expiry is three minutes from the first send, and a bind attempt after that finds
            // no key.
            redisTemplate.opsForValue().set(BaseConstant.VERIFICATION_CODE_PREFIX + mobileNo, smsCode, 3, TimeUnit.MINUTES);
            return AjaxResult.success();
        }
        return AjaxResult.error();
    }


    /**
     * 获取微信openId
     *
     * @param code
     * @return
     */
    private JSONObject getWXJsCode2session(String code) {
        // Each placeholder is replaced literally in turn. For example, a template
        // "...?appid={APPID}&js_code={CODE}" with appId "a1" and code "c9" becomes
        // "...?appid=a1&js_code=c9".
        String requestUrl = code2SessionUrl.replace("{APPID}", appId).replace("{SECRET}", secret).replace("{CODE}", code);
        log.info("find wx access token appid==" + appId);
        String response = HttpUtils.doRequest(requestUrl, "GET");
        log.info("get loginRegister resp : {}", response);
        // parseObject returns null for a null or empty body. Substituting an empty object lets
        // callers use getString without a null check and fall into their blank-id error branch.
        JSONObject jsonObject = JSONObject.parseObject(response);
        return jsonObject == null ? new JSONObject() : jsonObject;
    }


}
