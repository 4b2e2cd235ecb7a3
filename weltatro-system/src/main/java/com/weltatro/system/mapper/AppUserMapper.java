package com.weltatro.system.mapper;

import com.weltatro.system.domain.AppUser;
import com.weltatro.system.domain.vo.UserVo;
import org.apache.ibatis.annotations.Param;

import java.util.List;

/** 小程序用户Mapper接口 */
public interface AppUserMapper
{
    /** 查询小程序用户 */
    public AppUser selectAppUserByUid(String uid);

    /** 查询小程序用户列表 */
    public List<AppUser> selectAppUserList(AppUser appUser);

    /** 按手机号查询用户，不含本人 */
    public List<UserVo> selectUserByMobileNo(@Param("mobileNo") String mobileNo, @Param("uid") String uid);

    /** 新增小程序用户 */
    public int insertAppUser(AppUser appUser);

    /** 修改小程序用户，只改传入的字段 */
    public int updateAppUser(AppUser appUser);

    /** 清除用户的登录设备 */
    public int clearDeviceCode(@Param("uid") String uid, @Param("deviceCode") String deviceCode);

    /** 弹框次数加一 */
    public int addPopNumber(String uid);

    /** 删除小程序用户 */
    public int deleteAppUserByUid(String uid);

    /** 批量删除小程序用户 */
    public int deleteAppUserByUids(String[] uids);

    /** 某渠道某天注册的用户数 */
    public int countRegistered(@Param("channel") String channel, @Param("day") String day);
}
