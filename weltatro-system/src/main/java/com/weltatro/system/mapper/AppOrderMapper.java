package com.weltatro.system.mapper;

import com.weltatro.system.domain.AppOrder;
import com.weltatro.system.domain.vo.AppOrderVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 订单Mapper接口
 * 
 */
public interface AppOrderMapper 
{
    /**
     * 查询订单
     * 
     * @param orderId 订单主键
     * @return 订单
     */
    public AppOrder selectAppOrderByOrderId(String orderId);

    /**
     * 查询订单列表
     * 
     * @param appOrder 订单
     * @return 订单集合
     */
    public List<AppOrder> selectAppOrderList(AppOrder appOrder);

    /**
     * 新增订单
     * 
     * @param appOrder 订单
     * @return 结果
     */
    public int insertAppOrder(AppOrder appOrder);

    /**
     * 修改订单
     * 
     * @param appOrder 订单
     * @return 结果
     */
    public int updateAppOrder(AppOrder appOrder);

    /**
     * 订单状态由from改为to，同时到达的请求只有一个改成功
     * 
     * @return 结果
     */
    public int updateAppOrderStatus(@Param("orderId") String orderId, @Param("from") Integer from, @Param("to") Integer to);

    /**
     * 删除订单
     * 
     * @param orderId 订单主键
     * @return 结果
     */
    public int deleteAppOrderByOrderId(String orderId);

    /**
     * 批量删除订单
     * 
     * @param orderIds 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteAppOrderByOrderIds(String[] orderIds);

    /**
     * 订单统计
     * @param date
     * @return
     */
    List<AppOrderVo> orderCount(String date);
}
