/*
 * Calls the IaaS entitlement service at the configured iaas.url over HTTP. updateIaasAuth sends
 * the map as a query string to /auth/update. queryIaasAuth fetches one user's grants from
 * /auth/query. Both read the code field of the JSON reply and treat 0 as success.
 */
package com.weltatro.common.repo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.weltatro.common.utils.http.HttpUtils;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * IaaS权益服务
 */
@Component
public class AuthRepo
{
    @Value("${iaas.url}")
    private String iaasUrl;

    /**
     * 变更权益，addDays为负时收回
     *
     * @return 1成功，0失败
     */
    public int updateIaasAuth(Map<String, String> map)
    {
        // Entries with null values are dropped and each value is URL-encoded, while keys are sent
        // as they are; {uid=u1, addDays=30} gives uid=u1&addDays=30, in the map's iteration order.
        String query = map.entrySet().stream().filter(e -> e.getValue() != null)
                .map(e -> e.getKey() + "=" + URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8))
                .collect(Collectors.joining("&"));
        JSONObject resp = JSON.parseObject(HttpUtils.doRequest(iaasUrl + "/auth/update?" + query, "POST"));
        // Only a reply that parses and whose code reads as 0 counts as success, giving 1.
        return resp != null && resp.getIntValue("code") == 0 ? 1 : 0;
    }

    /**
     * 查询用户的权益：gid、pid、expireTime(毫秒)
     */
    public JSONArray queryIaasAuth(String uid)
    {
        JSONObject resp = JSON.parseObject(HttpUtils.doRequest(iaasUrl + "/auth/query?uid=" + URLEncoder.encode(uid, StandardCharsets.UTF_8), "GET"));
        // Any failure gives an empty array, so a caller cannot tell a user without grants from a
        // failed call.
        return resp != null && resp.getIntValue("code") == 0 ? resp.getJSONArray("data") : new JSONArray();
    }
}
