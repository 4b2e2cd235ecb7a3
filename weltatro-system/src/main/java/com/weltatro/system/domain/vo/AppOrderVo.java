/*
 * One grouped count row; type uses the same codes, 1 to 3, as AppOrder.
 */
package com.weltatro.system.domain.vo;

import lombok.Data;

/**
 * 订单统计：某天某渠道某类型的已支付订单数
 */
@Data
public class AppOrderVo {

    private String channel;

    /** 类型：1包月 2包年 3连续包月 */
    private Integer type;

    private Integer count;
}
