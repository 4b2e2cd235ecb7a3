/*
 * Holds one order from app_order: the user, channel, plan type and payment state, the third-party
 * trade data, and the entitlement days the order grants. JsonFormat writes the payment, creation
 * and update times as yyyy-MM-dd HH:mm:ss text.
 */
package com.weltatro.system.domain;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.util.Date;

/**
 * 订单 app_order
 */
@Data
public class AppOrder {

    /** 订单号 */
    private String orderId;

    /** 用户id */
    private String uid;

    /** 渠道 */
    private String channel;

    /** 类型：1包月 2包年 3连续包月 */
    private Integer type;

    /** 状态：0待支付 1已支付 2已取消 */
    private Integer status;

    /** 权益天数 */
    private Integer addDays;

    /** 第三方交易号 */
    private String tradeNo;

    /** 支付方式 */
    private String payType;

    /** 连续包月的买家 */
    private String buyer;

    /** 备注 */
    private String remark;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date payTime;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date updateTime;
}
