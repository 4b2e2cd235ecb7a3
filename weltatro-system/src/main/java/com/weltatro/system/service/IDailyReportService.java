package com.weltatro.system.service;

import com.weltatro.system.domain.DailyReport;

import java.util.List;

/**
 * dailyReportService接口
 * 
 */
public interface IDailyReportService 
{
    /**
     * 查询daily_report
     * 
     * @param id daily_report主键
     * @return daily_report
     */
    public DailyReport selectDailyReportById(Long id);

    /**
     * 查询daily_report列表
     * 
     * @param dailyReport daily_report
     * @return daily_report集合
     */
    public List<DailyReport> selectDailyReportList(DailyReport dailyReport);

    /**
     * 新增daily_report
     * 
     * @param dailyReport daily_report
     * @return 结果
     */
    public int insertDailyReport(DailyReport dailyReport);

    /**
     * 修改daily_report
     * 
     * @param dailyReport daily_report
     * @return 结果
     */
    public int updateDailyReport(DailyReport dailyReport);

    /**
     * 批量删除daily_report
     * 
     * @param ids 需要删除的daily_report主键集合
     * @return 结果
     */
    public int deleteDailyReportByIds(Long[] ids);

    /**
     * 删除daily_report信息
     * 
     * @param id daily_report主键
     * @return 结果
     */
    public int deleteDailyReportById(Long id);
}
