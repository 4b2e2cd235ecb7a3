package com.weltatro.system.service;

import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.system.domain.AppUserWareRecord;

import java.util.List;

/**
 * 小程序作品记录Service接口
 * 
 */
public interface IAppUserWareRecordService 
{
    /**
     * 查询小程序作品记录
     * 
     * @param id 小程序作品记录主键
     * @return 小程序作品记录
     */
    public AppUserWareRecord selectAppUserWareRecordById(Long id);

    /**
     * 查询小程序作品记录列表
     * 
     * @param appUserWareRecord 小程序作品记录
     * @return 小程序作品记录集合
     */
    public List<AppUserWareRecord> selectAppUserWareRecordList(AppUserWareRecord appUserWareRecord);

    /**
     * 新增小程序作品记录
     * 
     * @param appUserWareRecord 小程序作品记录
     * @return 结果
     */
    public AjaxResult insertAppUserWareRecord(String channelCode,AppUserWareRecord appUserWareRecord);

    /**
     * 修改小程序作品记录
     * 
     * @param appUserWareRecord 小程序作品记录
     * @return 结果
     */
    public int updateAppUserWareRecord(AppUserWareRecord appUserWareRecord);

    /**
     * 批量删除小程序作品记录
     * 
     * @param ids 需要删除的小程序作品记录主键集合
     * @return 结果
     */
    public int deleteAppUserWareRecordByIds(Long[] ids);

    /**
     * 删除小程序作品记录信息
     * 
     * @param id 小程序作品记录主键
     * @return 结果
     */
    public int deleteAppUserWareRecordById(Long id);
}
