/*
 * Passes daily report reads, inserts, updates and deletes straight to DailyReportMapper, adding
 * only a modification stamp on update.
 */
package com.weltatro.system.service.impl;

import com.weltatro.common.utils.DateUtils;
import com.weltatro.system.domain.DailyReport;
import com.weltatro.system.mapper.DailyReportMapper;
import com.weltatro.system.service.IDailyReportService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** 日报Service业务层处理 */
@Service
public class DailyReportServiceImpl implements IDailyReportService
{
    @Autowired
    private DailyReportMapper dailyReportMapper;

    /** 查询日报 */
    @Override
    public DailyReport selectDailyReportById(Long id)
    {
        return dailyReportMapper.selectDailyReportById(id);
    }

    /** 查询日报列表 */
    @Override
    public List<DailyReport> selectDailyReportList(DailyReport dailyReport)
    {
        return dailyReportMapper.selectDailyReportList(dailyReport);
    }

    /** 新增日报 */
    @Override
    public int insertDailyReport(DailyReport dailyReport)
    {
        // Unlike update, insert sets no timestamp here, so nothing in this service stamps the new
        // row.
        return dailyReportMapper.insertDailyReport(dailyReport);
    }

    /** 修改日报 */
    @Override
    public int updateDailyReport(DailyReport dailyReport)
    {
        // gmtModified is overwritten with the current time on every update, replacing whatever the
        // caller sent.
        dailyReport.setGmtModified(DateUtils.getNowDate());
        return dailyReportMapper.updateDailyReport(dailyReport);
    }

    /** 批量删除日报 */
    @Override
    public int deleteDailyReportByIds(Long[] ids)
    {
        // Deletes every id in the array in one mapper call and returns the mapper's count.
        return dailyReportMapper.deleteDailyReportByIds(ids);
    }

    /** 删除日报信息 */
    @Override
    public int deleteDailyReportById(Long id)
    {
        return dailyReportMapper.deleteDailyReportById(id);
    }
}
