/*
 * Holds one logged user action from app_user_event; day is not a column and carries a yyyy-MM-dd
 * date when the object is used as a query filter.
 */
package com.weltatro.system.domain;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.util.Date;

/** 用户行为日志 app_user_event */
@Data
public class AppUserEvent {

    private Long id;

    /** 用户id */
    private String uid;

    /** 渠道 */
    private String channel;

    /** 事件类型，"play" 为视频播放（日报的播放量按它统计） */
    private String eventType;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    /** 查询的日期 yyyy-MM-dd，不是列 */
    private String day;
}
