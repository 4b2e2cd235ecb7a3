/*
 * Handles two Tmall callbacks, one for ordinary orders and one for continuous orders. Each decodes
 * the Base64 data parameter into UTF-8 JSON text, checks sign against the configured public key,
 * then branches on callbackType to update orders through IAppOrderService. For refunds, access is
 * also withdrawn through AuthRepo by sending negative day counts for three fixed gid codes, with
 * AuthService supplying the pid for each code. The reply is a JSON object whose success field is
 * set only by branches that finish; every other outcome returns either success false or no success
 * field.
 */
package com.weltatro.web.controller.app.pay;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.weltatro.common.constant.Constants;
import com.weltatro.common.repo.AuthRepo;
import com.weltatro.common.utils.RSASignature;
import com.weltatro.system.domain.AppOrder;
import com.weltatro.system.service.AuthService;
import com.weltatro.system.service.IAppOrderService;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.apache.tomcat.util.codec.binary.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/ott/tm")
public class TianMaoController {
    private static final Logger log = LoggerFactory.getLogger(TianMaoController.class);

    /**
     * Public key text that RSASignature uses in both handlers to check each callback's sign.
     */
    @Value("${tm.pay.public.key}")
    private String publicKeyString;

    @Autowired
    private IAppOrderService appOrderService;

    @Autowired
    private AuthRepo authRepo;

    @Autowired
    private AuthService authService;

    @RequestMapping(value = "/notify")
    public String payNotify(String data, String sign) {
        JSONObject result = new JSONObject();
        String text;
        // If decoding fails, the handler returns success false at once, before any signature check
        // or order lookup.
        try {
            text = new String(Base64.decodeBase64(data), "utf-8");
            log.info("新阿里支付解析串：{}", text);
        } catch (Exception e) {
            result.put("fail_message", "验签失败!");
            result.put("success", false);
            return result.toJSONString();
        }
        // The signature is checked over data as received, still in Base64 form, not over the
        // decoded text. A failed check returns before any order is read or changed.
        boolean isValid = RSASignature.verifySignByPublicKey(data, sign, publicKeyString, false);
        if (!isValid) {
            result.put("fail_message", "验签失败!");
            result.put("success", false);
            return result.toJSONString();
        }
        // Only orderNo and callbackType are read here. A callbackType other than pay_finish or
        // refund_finish skips both branches, and the reply then has no success field.
        JSONObject json = JSON.parseObject(text);
        String eOrderNo = json.getString("orderNo");
        String callbackType = json.getString("callbackType");

        log.info("新阿里支付回调订单号：{}，类型：{}", eOrderNo, callbackType);

        // 支付成功回调
        if ("pay_finish".equals(callbackType)) {
            log.info("新阿里支付支付订单号：{}", eOrderNo);
            // A blank or missing orderNo leaves result without a success field; so does
            // updateOrder returning null.
            if (StringUtils.isNotBlank(eOrderNo)) {
                AppOrder appOrder = appOrderService.updateOrder(eOrderNo, "", "阿里");
                if (appOrder != null) {
                    result.put("success", true);
                }
            }
        }

        // 退款回调
        if ("refund_finish".equals(callbackType)) {
            log.info("新阿里支付退款订单号：{}", eOrderNo);
            // If no order matches orderNo, nothing is withdrawn and the reply carries no success
            // field.
            AppOrder appOrder = appOrderService.selectAppOrderByOrderId(eOrderNo);
            if (appOrder != null) {
                String authPid = authService.getAuthPid(appOrder.getUid(), "2024005");
                String authPid1 = authService.getAuthPid(appOrder.getUid(), "2024002");
                String authPid2 = authService.getAuthPid(appOrder.getUid(), "2024003");

                // All three withdrawals run before any result is checked, so one failing does not
                // stop the others. The order is marked refunded only when each call returns
                // exactly 1; otherwise success is false and the order is left as it was.
                int updateIaasAuth = getUpdateIaasAuth(appOrder, "2024005", authPid);
                int updateIaasAuth1 = getUpdateIaasAuth(appOrder, "2024002", authPid1);
                int updateIaasAuth2 = getUpdateIaasAuth(appOrder, "2024003", authPid2);

                if (updateIaasAuth == 1 && updateIaasAuth1 == 1 && updateIaasAuth2 == 1) {
                    appOrder.setRemark("天猫-已退款");
                    appOrderService.updateAppOrder(appOrder);
                    result.put("success", true);
                } else {
                    result.put("success", false);
                }
            }
        }

        log.info("阿里支付回调结果:{}", result.toJSONString());
        return result.toJSONString();
    }

    /**
     * Builds the withdrawal request for one gid. addDays is the order's addDays negated, so an
     * order that granted 30 days sends "-30". The method returns AuthRepo's int result unchanged,
     * and the refund branch compares that result to 1.
     */
    private int getUpdateIaasAuth(AppOrder appOrder, String gid, String authPid) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", appOrder.getUid());
        map.put("pid", authPid);
        map.put("gid", gid);
        map.put("type", Constants.ORDER_TYPE);
        map.put("bizCode", Constants.BIZ_CODE);
        map.put("title", "阿里支付退款-权限收回");
        map.put("addDays", String.valueOf(-appOrder.getAddDays()));
        return authRepo.updateIaasAuth(map);
    }

    @RequestMapping(value = "/continuous/notify")
    public String continuousNotify(String data, String sign) {
        JSONObject result = new JSONObject();
        String text;
        try {
            text = new String(Base64.decodeBase64(data), "utf-8");
            log.info("新阿里支付解析串：{}", text);
        } catch (Exception e) {
            result.put("fail_message", "参数错误!");
            result.put("success", false);
            return result.toJSONString();
        }
        // Uses the same check as payNotify, over the encoded data string; on failure no order is
        // touched.
        boolean isValid = RSASignature.verifySignByPublicKey(data, sign, publicKeyString, false);
        if (!isValid) {
            result.put("fail_message", "验签失败!");
            result.put("success", false);
            return result.toJSONString();
        }
        JSONObject json = JSON.parseObject(text);
        log.info("新阿里支付回调：{}", json.toJSONString());
        String eOrderNo = json.getString("orderNo");
        String callbackType = json.getString("callbackType");

        // 支付成功回调
        if ("pay_finish".equals(callbackType)) {
            log.info("新阿里支付支付订单号：{}", eOrderNo);
            // Objects.nonNull lets an empty orderNo through, unlike the isNotBlank check in
            // payNotify. The callback's buyer field is passed on to updateContinuousOrder.
            if (Objects.nonNull(eOrderNo)) {
                String buyer = json.getString("buyer");
                AppOrder appOrder = appOrderService.updateContinuousOrder(eOrderNo, "", buyer, null, "阿里");
                if (appOrder != null) {
                    result.put("success", true);
                }
            }
        }
        if ("auth_close_by_user".equals(callbackType)) {
            log.info("新阿里支付支付订单号：{}", eOrderNo);
            if (Objects.nonNull(eOrderNo)) {
                // Success is reported only when cancelContinuousOrder returns exactly 1; any other
                // count leaves the success field unset.
                int i = appOrderService.cancelContinuousOrder(eOrderNo);
                if (i == 1) {
                    result.put("success", true);
                }
            }
        }
        log.info("阿里支付回调结果:{}", result.toJSONString());
        return result.toJSONString();
    }

}
