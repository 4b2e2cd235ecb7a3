/*
 * Holds a mini-program user from app_user: profile, grade, mobile number, WeChat ids, current
 * login device, sign-up channel and a pop-up counter. Times are written as yyyy-MM-dd HH:mm:ss in
 * JSON.
 */
package com.weltatro.system.domain;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.util.Date;

/**
 * 小程序用户 app_user
 */
@Data
public class AppUser {

    /** 用户id */
    private String uid;

    /** 昵称 */
    private String nickName;

    /** 头像 */
    private String avatar;

    /** 年级，0未设置 */
    private Integer grade;

    /** 手机号 */
    private String mobileNo;

    /** 微信openId */
    private String openId;

    /** 微信unionId */
    private String unionId;

    /** 登录的设备 */
    private String deviceCode;

    /** 注册渠道 */
    private String channel;

    /** 弹框次数 */
    private Integer popNumber;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date updateTime;
}
