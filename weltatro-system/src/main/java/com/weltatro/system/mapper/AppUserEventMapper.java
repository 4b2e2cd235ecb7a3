package com.weltatro.system.mapper;

import com.weltatro.system.domain.AppUserEvent;
import com.weltatro.system.domain.vo.AppUserEventVo;

import java.util.List;

/**
 * 用户行为日志Mapper接口
 * 
 */
public interface AppUserEventMapper 
{
    /**
     * 查询用户行为日志
     * 
     * @param id 用户行为日志主键
     * @return 用户行为日志
     */
    public AppUserEvent selectAppUserEventById(Long id);

    /**
     * 查询用户行为日志列表
     * 
     * @param appUserEvent 用户行为日志
     * @return 用户行为日志集合
     */
    public List<AppUserEvent> selectAppUserEventList(AppUserEvent appUserEvent);

    /**
     * 新增用户行为日志
     * 
     * @param appUserEvent 用户行为日志
     * @return 结果
     */
    public int insertAppUserEvent(AppUserEvent appUserEvent);

    /**
     * 修改用户行为日志
     * 
     * @param appUserEvent 用户行为日志
     * @return 结果
     */
    public int updateAppUserEvent(AppUserEvent appUserEvent);

    /**
     * 删除用户行为日志
     * 
     * @param id 用户行为日志主键
     * @return 结果
     */
    public int deleteAppUserEventById(Long id);

    /**
     * 批量删除用户行为日志
     * 
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteAppUserEventByIds(Long[] ids);

    /**
     * vv
     * @param date
     * @return
     */
    public List<AppUserEventVo> dailyVv(String date);


    /**
     * uv
     * @param date
     * @return
     */
    public List<AppUserEventVo> dailyUv(String date);

    /**
     * Unlike dailyVv and dailyUv, which take a date string, this takes an AppUserEvent as its
     * filter. It returns plain strings rather than AppUserEventVo rows.
     */
    public List<String> dailyUser(AppUserEvent appUserEvent);

    /**
     * 播放次数
     * @param appUserEvent
     * @return
     */
    public int dailyPlayCount(AppUserEvent appUserEvent);


}
