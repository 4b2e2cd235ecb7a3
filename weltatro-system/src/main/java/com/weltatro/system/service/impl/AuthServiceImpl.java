/*
 * Answers entitlement questions for app users from the list returned by AuthRepo.queryIaasAuth.
 * Each JSON item becomes an AuthVo, and its validity is judged against the current time. getAuth
 * picks one entitlement by group id, and getAuthPid reduces that result to its pid. getAuthList
 * first resolves the uid bound to a device code through AppUserMapper. Every call fetches the list
 * again, and nothing is cached here.
 */
package com.weltatro.system.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.weltatro.common.repo.AuthRepo;
import com.weltatro.system.domain.AppUser;
import com.weltatro.system.domain.vo.AuthAggregateVo;
import com.weltatro.system.domain.vo.AuthVo;
import com.weltatro.system.mapper.AppUserMapper;
import com.weltatro.system.service.AuthService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** 用户权益，读取IaaS权益服务 */
@Service
public class AuthServiceImpl implements AuthService
{
    @Autowired
    private AuthRepo authRepo;

    @Autowired
    private AppUserMapper appUserMapper;

    /** 查询用户某个权益组的权益 */
    @Override
    public AuthVo getAuth(String uid, String type)
    {
        // Returns the first entitlement whose gid equals type, or null when none matches.
        return queryAuth(uid).stream().filter(a -> a.getGid().equals(type)).findFirst().orElse(null);
    }

    /** 查询设备上的用户的全部权益 */
    @Override
    public AuthAggregateVo getAuthList(String deviceCode)
    {
        // A blank or null device code returns null without touching the database.
        if (StringUtils.isBlank(deviceCode))
        {
            return null;
        }
        AppUser query = new AppUser();
        query.setDeviceCode(deviceCode);
        List<AppUser> users = appUserMapper.selectAppUserList(query);
        if (users.isEmpty())
        {
            return null;
        }
        AuthAggregateVo vo = new AuthAggregateVo();
        // When several users share the device, only the first one returned is used.
        vo.setUid(users.get(0).getUid());
        vo.setAuthList(queryAuth(vo.getUid()));
        return vo;
    }

    /** 查询用户某个权益组的pid */
    @Override
    public String getAuthPid(String uid, String category)
    {
        AuthVo auth = getAuth(uid, category);
        // A user without that group gives a null pid rather than an exception.
        return auth == null ? null : auth.getPid();
    }

    private List<AuthVo> queryAuth(String uid)
    {
        JSONArray data = authRepo.queryIaasAuth(uid);
        List<AuthVo> list = new ArrayList<>();
        // The clock is read once, so every item in one call is compared against the same instant.
        Date now = new Date();
        for (int i = 0; i < data.size(); i++)
        {
            JSONObject item = data.getJSONObject(i);
            AuthVo auth = new AuthVo();
            auth.setGid(item.getString("gid"));
            auth.setPid(item.getString("pid"));
            // getLongValue yields 0 when expireTime is absent. Such an item expires at the epoch
            // and is marked invalid.
            auth.setExpireTime(new Date(item.getLongValue("expireTime")));
            // Valid means strictly later than now; an item expiring at exactly this millisecond
            // counts as invalid.
            auth.setValid(auth.getExpireTime().after(now));
            list.add(auth);
        }
        return list;
    }
}
