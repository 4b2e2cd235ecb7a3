/*
 * Sends a random six-digit code to a mobile number through the endpoint set by sms.url, and
 * returns the code only when the gateway answers OK.
 */
package com.weltatro.common.utils;

import com.weltatro.common.utils.http.HttpUtils;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 短信验证码
 */
@Component
public class SmsUtil
{
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Static, but set by the instance setter when Spring creates the bean, so sendSms works only
     * after that.
     */
    private static String smsUrl;

    @Value("${sms.url}")
    public void setSmsUrl(String url)
    {
        smsUrl = url;
    }

    /**
     * 发送6位验证码
     *
     * @return 发送的验证码，失败时为空
     */
    public static String sendSms(String mobileNo)
    {
        // nextInt(1000000) gives 0 to 999999, padded with zeros to six digits, so 42 becomes
        // "000042".
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        String resp = HttpUtils.doRequest(smsUrl + "?mobile=" + URLEncoder.encode(mobileNo, StandardCharsets.UTF_8) + "&code=" + code, "POST");
        // Only the exact reply "OK" counts; anything else, including null from a failed call,
        // gives "".
        return "OK".equals(resp) ? code : "";
    }
}
