package com.weltatro.system.domain.vo;

import lombok.Data;

/** 他人可见的用户信息 */
@Data
public class UserVo {

    /** 用户id */
    private String uid;

    /** 昵称 */
    private String nickName;

    /** 头像 */
    private String avatar;

    /** 年级，0未设置 */
    private Integer grade;
}
