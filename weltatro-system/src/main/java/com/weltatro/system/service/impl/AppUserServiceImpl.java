/*
 * Manages app users. It registers users on first login by WeChat unionId or device code, applies
 * profile updates, binds WeChat and phone, shows profiles to the owner and to others, and issues
 * short-lived device binding codes. Lookups by one attribute go through findUser, which takes the
 * first row of a filtered list query. newUser builds new accounts with a generated id and zeroed
 * counters. Binding codes live only in Redis under DEVICE_BIND_CODE_PREFIX: deviceCode writes them
 * and getDateBydeviceCode reads them back to a user.
 */
package com.weltatro.system.service.impl;

import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.common.utils.DateUtils;
import com.weltatro.system.domain.AppUser;
import com.weltatro.system.domain.vo.LoginVo;
import com.weltatro.system.domain.vo.UserInfoVo;
import com.weltatro.system.domain.vo.UserVo;
import com.weltatro.system.mapper.AppUserMapper;
import com.weltatro.system.service.IAppUserService;

import java.security.SecureRandom;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

/** 小程序用户Service业务层处理 */
@Service
public class AppUserServiceImpl implements IAppUserService
{
    /** 设备绑定码缓存前缀，值为用户id */
    private static final String DEVICE_BIND_CODE_PREFIX = "device_bind_code:";

    /** 设备绑定码有效分钟数 */
    private static final int DEVICE_BIND_CODE_MINUTES = 5;

    /**
     * Shared SecureRandom for binding codes, so a code cannot be predicted from earlier ones.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    @Autowired
    private AppUserMapper appUserMapper;

    /**
     * String-to-string Redis access; binding code keys map to a uid and expire on their own.
     */
    @Autowired
    private RedisTemplate<String, String> redisTemplate;

    /** 查询小程序用户 */
    @Override
    public AppUser selectAppUserByUid(String uid)
    {
        return appUserMapper.selectAppUserByUid(uid);
    }

    /** 查询小程序用户列表 */
    @Override
    public List<AppUser> selectAppUserList(AppUser appUser)
    {
        return appUserMapper.selectAppUserList(appUser);
    }

    /** 按手机号搜索用户，不含本人 */
    @Override
    public AjaxResult userSearch(String uid, String mobileNo)
    {
        return AjaxResult.success(appUserMapper.selectUserByMobileNo(mobileNo, uid));
    }

    /** 新增小程序用户 */
    @Override
    public int insertAppUser(AppUser appUser)
    {
        appUser.setCreateTime(DateUtils.getNowDate());
        return appUserMapper.insertAppUser(appUser);
    }

    /** 修改小程序用户，只改传入的字段 */
    @Override
    public AjaxResult updateAppUser(AppUser appUser)
    {
        appUser.setUpdateTime(DateUtils.getNowDate());
        // A zero update count is reported as a missing user.
        if (appUserMapper.updateAppUser(appUser) == 0)
        {
            return AjaxResult.error("用户不存在");
        }
        // Success returns the user read back after the update, so the response carries every
        // stored field, not only those sent.
        return AjaxResult.success(appUserMapper.selectAppUserByUid(appUser.getUid()));
    }

    /** 批量删除小程序用户 */
    @Override
    public int deleteAppUserByUids(String[] uids)
    {
        return appUserMapper.deleteAppUserByUids(uids);
    }

    /** 删除小程序用户信息 */
    @Override
    public int deleteAppUserByUid(String uid)
    {
        return appUserMapper.deleteAppUserByUid(uid);
    }

    /** 微信登录：按unionId找用户，没有则注册 */
    @Override
    public AjaxResult userLoginOrRegist(LoginVo loginVo)
    {
        AppUser query = new AppUser();
        query.setUnionId(loginVo.getUnionId());
        // Only the WeChat unionId is filled, so the match ignores openId and device code.
        AppUser appUser = findUser(query);
        if (appUser == null)
        {
            // newUser gives a new WeChat user the login channel, a generated uid, and zero grade
            // and pop count; both WeChat ids are added afterwards.
            appUser = newUser(loginVo.getChannelCode());
            appUser.setOpenId(loginVo.getOpenId());
            appUser.setUnionId(loginVo.getUnionId());
            appUserMapper.insertAppUser(appUser);
        }
        return AjaxResult.success(appUser);
    }

    /** 游客登录：按设备码找用户，没有则注册游客 */
    @Override
    public AjaxResult deviceLoginOrRegist(LoginVo loginVo)
    {
        AppUser query = new AppUser();
        query.setDeviceCode(loginVo.getDeviceCode());
        AppUser appUser = findUser(query);
        if (appUser == null)
        {
            // Guest accounts start with the nickname 游客 and carry the device code, so the next
            // device login finds them.
            appUser = newUser(loginVo.getChannelCode());
            appUser.setNickName("游客");
            appUser.setDeviceCode(loginVo.getDeviceCode());
            appUserMapper.insertAppUser(appUser);
        }
        return AjaxResult.success(appUser);
    }

    /** 绑定微信：把openId、unionId存到用户上 */
    @Override
    public AjaxResult wechartBind(LoginVo loginVo)
    {
        AppUser appUser = new AppUser();
        appUser.setUid(loginVo.getUid());
        appUser.setOpenId(loginVo.getOpenId());
        appUser.setUnionId(loginVo.getUnionId());
        // updated stamps updateTime and reports a zero-row update as a missing user.
        return updated(appUser);
    }

    /** 绑定手机号（验证码已由调用方校验） */
    @Override
    public AjaxResult mobileNoBind(String uid, String mobile)
    {
        AppUser appUser = new AppUser();
        appUser.setUid(uid);
        appUser.setMobileNo(mobile);
        return updated(appUser);
    }

    /** 用户本人的信息 */
    @Override
    public UserInfoVo userInfo(String uid, String token)
    {
        AppUser appUser = appUserMapper.selectAppUserByUid(uid);
        if (appUser == null)
        {
            return null;
        }
        UserInfoVo info = new UserInfoVo();
        info.setUid(appUser.getUid());
        info.setNickName(appUser.getNickName());
        info.setAvatar(appUser.getAvatar());
        info.setGrade(appUser.getGrade());
        info.setMobileNo(appUser.getMobileNo());
        // wxBound is true only when a non-blank unionId is stored, e.g. a guest who never bound
        // WeChat gets false.
        info.setWxBound(StringUtils.isNotBlank(appUser.getUnionId()));
        info.setPopNumber(appUser.getPopNumber());
        info.setToken(token);
        return info;
    }

    /** 他人可见的用户信息 */
    @Override
    public UserVo getUserInfoByUid(String uid, String otherUid)
    {
        AppUser other = appUserMapper.selectAppUserByUid(otherUid);
        if (other == null)
        {
            return null;
        }
        // Only uid, nickname, avatar and grade are copied, so phone number and WeChat ids stay out
        // of another user's view.
        UserVo userVo = new UserVo();
        userVo.setUid(other.getUid());
        userVo.setNickName(other.getNickName());
        userVo.setAvatar(other.getAvatar());
        userVo.setGrade(other.getGrade());
        return userVo;
    }

    /** 退出登录：设备码与用户当前设备一致时清除 */
    @Override
    public AjaxResult quit(String uid, String deviceCode)
    {
        appUserMapper.clearDeviceCode(uid, deviceCode);
        return AjaxResult.success();
    }

    /** 注销账号 */
    @Override
    public AjaxResult logout(String uid)
    {
        // A delete count of zero means no such uid and returns an error.
        return appUserMapper.deleteAppUserByUid(uid) > 0 ? AjaxResult.success() : AjaxResult.error("用户不存在");
    }

    /** 生成6位设备绑定码，缓存5分钟，值为用户id */
    @Override
    public AjaxResult deviceCode(String uid)
    {
        if (appUserMapper.selectAppUserByUid(uid) == null)
        {
            return AjaxResult.error("用户不存在");
        }
        // Up to 10 draws. setIfAbsent with a 5-minute expiry succeeds only on a key not currently
        // held, so a live code is never handed to a second user.
        for (int i = 0; i < 10; i++)
        {
            // Zero-padded to six digits, e.g. 4217 becomes 004217, covering 000000 to 999999.
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            Boolean set = redisTemplate.opsForValue().setIfAbsent(DEVICE_BIND_CODE_PREFIX + code, uid, DEVICE_BIND_CODE_MINUTES, TimeUnit.MINUTES);
            if (Boolean.TRUE.equals(set))
            {
                return AjaxResult.success(code);
            }
        }
        // Ten collisions in a row end with a generic error and no code.
        return AjaxResult.error();
    }

    /** 按openId查询用户 */
    @Override
    public AjaxResult openId(String openId)
    {
        AppUser query = new AppUser();
        query.setOpenId(openId);
        AppUser appUser = findUser(query);
        return appUser == null ? AjaxResult.error("用户不存在") : AjaxResult.success(appUser);
    }

    /** 弹框次数加一 */
    @Override
    public AjaxResult updatePopNumber(String uid)
    {
        if (appUserMapper.addPopNumber(uid) == 0)
        {
            return AjaxResult.error("用户不存在");
        }
        // Re-reads the user to return the count after the increment.
        return AjaxResult.success(appUserMapper.selectAppUserByUid(uid).getPopNumber());
    }

    /** 绑定码对应的用户 */
    @Override
    public AjaxResult getDateBydeviceCode(String deviceCode)
    {
        String uid = redisTemplate.opsForValue().get(DEVICE_BIND_CODE_PREFIX + deviceCode);
        // A missing or expired key gives a blank uid, and a uid whose user has since been deleted
        // gives null; both return the same error.
        AppUser appUser = StringUtils.isBlank(uid) ? null : appUserMapper.selectAppUserByUid(uid);
        return appUser == null ? AjaxResult.error("绑定码无效或已过期") : AjaxResult.success(appUser);
    }

    /** 按条件查一个用户（取最新注册的），没有时为null */
    private AppUser findUser(AppUser query)
    {
        List<AppUser> users = appUserMapper.selectAppUserList(query);
        // An empty list gives null; with several matches only element 0 is used.
        return users.isEmpty() ? null : users.get(0);
    }

    private AppUser newUser(String channel)
    {
        AppUser appUser = new AppUser();
        // A random UUID without hyphens gives a 32-character hex uid.
        appUser.setUid(UUID.randomUUID().toString().replace("-", ""));
        appUser.setChannel(channel);
        appUser.setGrade(0);
        appUser.setPopNumber(0);
        appUser.setCreateTime(DateUtils.getNowDate());
        return appUser;
    }

    private AjaxResult updated(AppUser appUser)
    {
        appUser.setUpdateTime(DateUtils.getNowDate());
        return appUserMapper.updateAppUser(appUser) > 0 ? AjaxResult.success() : AjaxResult.error("用户不存在");
    }
}
