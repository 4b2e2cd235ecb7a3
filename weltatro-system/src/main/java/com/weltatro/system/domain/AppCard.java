/*
 * Holds one redemption card from app_card: its code, entitlement group and days, and, once used,
 * the user, channel and time of the redemption. JsonFormat writes both times as yyyy-MM-dd
 * HH:mm:ss text.
 */
package com.weltatro.system.domain;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.util.Date;

/** 兑换码 app_card */
@Data
public class AppCard {

    private Long id;

    /** 兑换码 */
    private String cardNo;

    /** 权益组 */
    private String gid;

    /** 权益天数 */
    private Integer addDays;

    /** 状态：0未使用 1已使用 */
    private Integer status;

    /** 兑换的用户 */
    private String uid;

    /** 兑换的渠道 */
    private String channel;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date useTime;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;
}
