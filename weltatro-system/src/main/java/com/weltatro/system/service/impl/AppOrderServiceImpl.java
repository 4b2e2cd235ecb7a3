/*
 * Confirms paid orders and grants their benefits. Both payment callbacks funnel into pay. pay
 * claims the order by moving status 0 to 1 with a conditional update and grants each group in GIDS
 * through authRepo. Only after that does it save trade number, pay type, buyer and pay time
 * through updateAppOrder. cancelContinuousOrder and updateAppOrder are thin writes that stamp
 * updateTime.
 */
package com.weltatro.system.service.impl;

import com.weltatro.common.constant.Constants;
import com.weltatro.common.repo.AuthRepo;
import com.weltatro.common.utils.DateUtils;
import com.weltatro.system.domain.AppOrder;
import com.weltatro.system.mapper.AppOrderMapper;
import com.weltatro.system.service.AuthService;
import com.weltatro.system.service.IAppOrderService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** 订单Service业务层处理 */
@Service
public class AppOrderServiceImpl implements IAppOrderService
{
    private static final Logger log = LoggerFactory.getLogger(AppOrderServiceImpl.class);

    /** 订单开通的权益组，与退款收回的一致 */
    private static final String[] GIDS = {"2024005", "2024002", "2024003"};

    @Autowired
    private AppOrderMapper appOrderMapper;

    @Autowired
    private AuthRepo authRepo;

    @Autowired
    private AuthService authService;

    @Override
    public AppOrder updateOrder(String orderId, String tradeNo, String payType)
    {
        // One-off payments have no buyer and no payment time, so pay falls back to the current
        // time.
        return pay(orderId, tradeNo, payType, null, null);
    }

    @Override
    public AppOrder updateContinuousOrder(String orderId, String tradeNo, String buyer, Date payTime, String payType)
    {
        return pay(orderId, tradeNo, payType, buyer, payTime);
    }

    /** 先占下订单再开通权益；一组失败时收回已开通的、放开订单并返回null，通知会重发 */
    private AppOrder pay(String orderId, String tradeNo, String payType, String buyer, Date payTime)
    {
        AppOrder appOrder = appOrderMapper.selectAppOrderByOrderId(orderId);
        // A missing order returns null. An order already past status 0, or claimed by a concurrent
        // notification between the select and the update, is returned unchanged without granting
        // anything.
        if (appOrder == null || appOrder.getStatus() != 0 || appOrderMapper.updateAppOrderStatus(orderId, 0, 1) != 1)
        {
            return appOrder;
        }
        // Keeps each successfully sent grant map so it can be replayed as a revocation.
        List<Map<String, String>> granted = new ArrayList<>();
        for (String gid : GIDS)
        {
            Map<String, String> map = new HashMap<>();
            map.put("uid", appOrder.getUid());
            map.put("pid", authService.getAuthPid(appOrder.getUid(), gid));
            map.put("gid", gid);
            map.put("type", Constants.ORDER_TYPE);
            map.put("bizCode", Constants.BIZ_CODE);
            map.put("title", payType + "支付-权限开通");
            map.put("addDays", String.valueOf(appOrder.getAddDays()));
            if (authRepo.updateIaasAuth(map) != 1)
            {
                log.error("订单{}开通权益{}失败", orderId, gid);
                // Example: if 2024002 fails after 2024005 succeeded, only the 2024005 map is
                // resent, with its title changed and addDays negated, e.g. 30 becomes -30.
                for (Map<String, String> done : granted)
                {
                    done.put("title", payType + "支付-权限收回");
                    done.put("addDays", String.valueOf(-appOrder.getAddDays()));
                    authRepo.updateIaasAuth(done);
                }
                // Moving status back from 1 to 0 lets a repeated notification claim the order
                // again.
                appOrderMapper.updateAppOrderStatus(orderId, 1, 0);
                return null;
            }
            granted.add(map);
        }
        appOrder.setStatus(1);
        appOrder.setTradeNo(tradeNo);
        appOrder.setPayType(payType);
        appOrder.setBuyer(buyer);
        // The continuous-payment callback supplies its own payment time; otherwise the moment of
        // processing is used.
        appOrder.setPayTime(payTime != null ? payTime : DateUtils.getNowDate());
        updateAppOrder(appOrder);
        return appOrder;
    }

    @Override
    public int cancelContinuousOrder(String orderId)
    {
        // Only orderId and status 2 are set on a fresh object; updateAppOrder adds updateTime
        // before writing.
        AppOrder appOrder = new AppOrder();
        appOrder.setOrderId(orderId);
        appOrder.setStatus(2);
        return updateAppOrder(appOrder);
    }

    @Override
    public AppOrder selectAppOrderByOrderId(String orderId)
    {
        return appOrderMapper.selectAppOrderByOrderId(orderId);
    }

    @Override
    public int updateAppOrder(AppOrder appOrder)
    {
        appOrder.setUpdateTime(DateUtils.getNowDate());
        return appOrderMapper.updateAppOrder(appOrder);
    }
}
