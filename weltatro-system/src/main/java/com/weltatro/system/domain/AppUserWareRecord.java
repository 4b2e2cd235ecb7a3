/*
 * Holds one user's viewing record for a courseware item from app_user_ware_record, with progress
 * and channel; its times are written as yyyy-MM-dd HH:mm:ss in JSON.
 */
package com.weltatro.system.domain;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.util.Date;

/** 用户课程观看记录 app_user_ware_record */
@Data
public class AppUserWareRecord {

    private Long id;

    /** 用户id */
    private String uid;

    /** 课件id */
    private Long wareId;

    /** 观看进度 */
    private Integer progress;

    /** 渠道 */
    private String channel;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date updateTime;
}
