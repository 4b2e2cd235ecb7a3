package com.weltatro.system.domain.vo;

import lombok.Data;

/** 登录/注册请求 */
@Data
public class LoginVo {

    /** 微信登录code */
    private String code;

    /** 微信openId */
    private String openId;

    /** 微信unionId */
    private String unionId;

    /** 渠道 */
    private String channelCode;

    /** 设备码 */
    private String deviceCode;

    /** 用户id */
    private String uid;
}
