package com.weltatro.system.service;

import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.system.domain.AppUser;
import com.weltatro.system.domain.vo.LoginVo;
import com.weltatro.system.domain.vo.UserInfoVo;
import com.weltatro.system.domain.vo.UserVo;

import java.util.List;

/**
 * 小程序用户Service接口
 * 
 */
public interface IAppUserService 
{
    /**
     * 查询小程序用户
     * 
     * @param uid 小程序用户主键
     * @return 小程序用户
     */
    public AppUser selectAppUserByUid(String uid);

    /**
     * 查询小程序用户列表
     * 
     * @param appUser 小程序用户
     * @return 小程序用户集合
     */
    public List<AppUser> selectAppUserList(AppUser appUser);

    /**
     * usersearch
     * @return
     */
    AjaxResult userSearch(String uid,String mobileNo);


    /**
     * 新增小程序用户
     * 
     * @param appUser 小程序用户
     * @return 结果
     */
    public int insertAppUser(AppUser appUser);

    /**
     * 修改小程序用户
     * 
     * @param appUser 小程序用户
     * @return 结果
     */
    public AjaxResult updateAppUser(AppUser appUser);

    /**
     * 批量删除小程序用户
     * 
     * @param uids 需要删除的小程序用户主键集合
     * @return 结果
     */
    public int deleteAppUserByUids(String[] uids);

    /**
     * 删除小程序用户信息
     * 
     * @param uid 小程序用户主键
     * @return 结果
     */
    public int deleteAppUserByUid(String uid);

    /**
     * 用户登录|注册
     * @param loginVo
     * @return
     */
    public AjaxResult userLoginOrRegist(LoginVo loginVo);

    /**
     * 设备登录
     * @param loginVo
     * @return
     */
    public AjaxResult deviceLoginOrRegist(LoginVo loginVo);

    /**
     * wechart绑定
     * @param loginVo
     * @return
     */
    public AjaxResult wechartBind(LoginVo loginVo);

    /**
     * 手机号绑定
     * @param uid
     * @param mobile
     * @return
     */
    public AjaxResult mobileNoBind(String uid, String mobile);

    /**
     * @param uid
     * @return
     */
    UserInfoVo userInfo(String uid,String token);

    /**
     * 获取用户信息
     * @param uid
     * @return
     */
    public UserVo getUserInfoByUid(String uid,String otherUid);

    /**
     * 退出登陆
     * @param uid
     * @return
     */
    public AjaxResult quit(String uid,String deviceCode);

    /**
     * 退出登陆
     * @param uid
     * @return
     */
    public AjaxResult logout(String uid);
    /**
     * 获取设备绑定码
     */
    AjaxResult deviceCode(String uid);

    /**
     * Looks up by WeChat openId alone, with no uid. LoginVo carries the same value in its openId
     * field, next to unionId. Callers must pass the WeChat value itself and not a user id.
     */
    AjaxResult openId(String openId);

    /**
     * Counts one more popup for this user. The running total is reported back as popNumber in
     * UserInfoVo.
     */
    AjaxResult updatePopNumber(String uid);

    /**
     * /获取绑定码详情
     * @param deviceCode
     * @return
     */
    AjaxResult getDateBydeviceCode(String deviceCode);
}
