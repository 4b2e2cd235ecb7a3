/*
 * Sends a request without a body using the given method, and returns the response text decoded as
 * UTF-8.
 */
package com.weltatro.common.utils.http;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 通用http请求
 */
public class HttpUtils
{
    private static final Logger log = LoggerFactory.getLogger(HttpUtils.class);

    /**
     * 发送请求
     *
     * @param url    请求地址，参数在地址中
     * @param method GET、POST等
     * @return 响应内容，失败时为null
     */
    public static String doRequest(String url, String method)
    {
        try
        {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(method);
            // A connect taking longer than 5 s or a read taking longer than 10 s throws, and ends
            // in the null return below.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(10000);
            // For status 400 and above the error stream is read, so error bodies come back as text
            // just like successes and callers must judge the content.
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            try (InputStream body = in)
            {
                // A response without a body gives "", while any exception gives null.
                return body == null ? "" : new String(body.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        catch (Exception e)
        {
            log.error("调用 {} 异常：{}", url, e.getMessage());
            return null;
        }
    }
}
