package com.weltatro.system.domain.vo;

import lombok.Data;

/** 用户本人的信息 */
@Data
public class UserInfoVo {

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

    /** 是否已绑定微信 */
    private Boolean wxBound;

    /** 弹框次数 */
    private Integer popNumber;

    /** 登录凭证 */
    private String token;
}
