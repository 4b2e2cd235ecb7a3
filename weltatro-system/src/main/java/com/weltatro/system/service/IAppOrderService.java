package com.weltatro.system.service;

import com.weltatro.system.domain.AppOrder;

import java.util.Date;

/** 订单Service接口 */
public interface IAppOrderService
{
    /** 支付成功：待支付的订单标记为已支付并开通权益，重复通知不再开通 */
    public AppOrder updateOrder(String orderId, String tradeNo, String payType);

    /** 连续包月支付成功，同updateOrder，并记录买家 */
    public AppOrder updateContinuousOrder(String orderId, String tradeNo, String buyer, Date payTime, String payType);

    /** 用户关闭连续包月：订单标记为已取消 */
    public int cancelContinuousOrder(String orderId);

    /** 查询订单 */
    public AppOrder selectAppOrderByOrderId(String orderId);

    /** 修改订单 */
    public int updateAppOrder(AppOrder appOrder);
}
