package com.weltatro.common.constant;

/**
 * 权益服务的订单参数
 */
public class Constants
{
    /**
     * 权益变更类型：订单
     */
    public static final String ORDER_TYPE = "order";

    /**
     * 业务编码
     */
    public static final String BIZ_CODE = "weltatro";
}
