/*
 * Declares data access for users' courseware viewing records: lookup by id, listing filtered by a
 * sample record, insert, update, and deletion by one id or an array of ids, each write returning
 * an int.
 */
package com.weltatro.system.mapper;

import com.weltatro.system.domain.AppUserWareRecord;

import java.util.List;

/** 用户课程观看记录Mapper接口 */
public interface AppUserWareRecordMapper
{
    public AppUserWareRecord selectAppUserWareRecordById(Long id);

    /** 查询观看记录列表，按用户、课件过滤 */
    public List<AppUserWareRecord> selectAppUserWareRecordList(AppUserWareRecord appUserWareRecord);

    public int insertAppUserWareRecord(AppUserWareRecord appUserWareRecord);

    /** 修改观看记录，只改传入的字段 */
    public int updateAppUserWareRecord(AppUserWareRecord appUserWareRecord);

    public int deleteAppUserWareRecordById(Long id);

    public int deleteAppUserWareRecordByIds(Long[] ids);
}
