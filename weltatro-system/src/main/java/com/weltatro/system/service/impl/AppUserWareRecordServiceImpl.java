/*
 * Handles a user's course-ware watch records by delegating to AppUserWareRecordMapper. Reads,
 * edits and deletes pass straight through, and edits get the current time stamped on them.
 * Recording a view is an upsert. It looks for an existing row with the same uid and ware id, then
 * either inserts a new row or overwrites that one. Finally it re-reads the row by id, so the
 * caller gets back what was stored.
 */
package com.weltatro.system.service.impl;

import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.common.utils.DateUtils;
import com.weltatro.system.domain.AppUserWareRecord;
import com.weltatro.system.mapper.AppUserWareRecordMapper;
import com.weltatro.system.service.IAppUserWareRecordService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** 用户课程观看记录Service业务层处理 */
@Service
public class AppUserWareRecordServiceImpl implements IAppUserWareRecordService
{
    @Autowired
    private AppUserWareRecordMapper appUserWareRecordMapper;

    /** 查询观看记录 */
    @Override
    public AppUserWareRecord selectAppUserWareRecordById(Long id)
    {
        return appUserWareRecordMapper.selectAppUserWareRecordById(id);
    }

    /** 查询观看记录列表 */
    @Override
    public List<AppUserWareRecord> selectAppUserWareRecordList(AppUserWareRecord appUserWareRecord)
    {
        return appUserWareRecordMapper.selectAppUserWareRecordList(appUserWareRecord);
    }

    /** 记录观看：用户已有该课件的记录则更新，否则新增 */
    @Override
    public AjaxResult insertAppUserWareRecord(String channelCode, AppUserWareRecord appUserWareRecord)
    {
        // A missing ware id returns an error result before any lookup or write; the watch-record
        // test expects code 500 for a body with only progress.
        if (appUserWareRecord.getWareId() == null)
        {
            return AjaxResult.error("课件id为空");
        }
        // The probe carries only uid and ware id, so the list query looks for this user's row for
        // this ware and ignores the incoming progress.
        AppUserWareRecord query = new AppUserWareRecord();
        query.setUid(appUserWareRecord.getUid());
        query.setWareId(appUserWareRecord.getWareId());
        List<AppUserWareRecord> records = appUserWareRecordMapper.selectAppUserWareRecordList(query);
        // Channel and update time are set before the branch, so both the insert and the overwrite
        // store them.
        appUserWareRecord.setChannel(channelCode);
        appUserWareRecord.setUpdateTime(DateUtils.getNowDate());
        if (records.isEmpty())
        {
            // A new row gets the same instant as both create and update time.
            appUserWareRecord.setCreateTime(appUserWareRecord.getUpdateTime());
            appUserWareRecordMapper.insertAppUserWareRecord(appUserWareRecord);
        }
        else
        {
            // Reusing the first match's id turns the save into an overwrite of that row. If
            // several rows match, only the first one is changed.
            appUserWareRecord.setId(records.get(0).getId());
            appUserWareRecordMapper.updateAppUserWareRecord(appUserWareRecord);
        }
        // On the insert branch, this re-read depends on the mapper writing the generated key back
        // into the object; without it the id here would be null.
        return AjaxResult.success(appUserWareRecordMapper.selectAppUserWareRecordById(appUserWareRecord.getId()));
    }

    /** 修改观看记录 */
    @Override
    public int updateAppUserWareRecord(AppUserWareRecord appUserWareRecord)
    {
        // Every edit gets a fresh update time, whatever the caller sent.
        appUserWareRecord.setUpdateTime(DateUtils.getNowDate());
        return appUserWareRecordMapper.updateAppUserWareRecord(appUserWareRecord);
    }

    /** 批量删除观看记录 */
    @Override
    public int deleteAppUserWareRecordByIds(Long[] ids)
    {
        return appUserWareRecordMapper.deleteAppUserWareRecordByIds(ids);
    }

    /** 删除观看记录信息 */
    @Override
    public int deleteAppUserWareRecordById(Long id)
    {
        return appUserWareRecordMapper.deleteAppUserWareRecordById(id);
    }
}
