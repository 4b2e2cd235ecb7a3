/*
 * Stores user event logs and builds a per-channel daily report. dailyReport gathers view counts,
 * unique visitors and paid order counts for a day. For each channel it takes that day's users from
 * the event mapper, classifies each as member or not through AuthService, and counts play events
 * and registrations. It then computes conversion percentages and replaces that day's stored
 * reports through IDailyReportService. Small static helpers turn mapper rows into maps and sums
 * and format ratios.
 */
package com.weltatro.system.service.impl;

import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.common.utils.DateUtils;
import com.weltatro.system.domain.AppUserEvent;
import com.weltatro.system.domain.DailyReport;
import com.weltatro.system.domain.vo.AppOrderVo;
import com.weltatro.system.domain.vo.AppUserEventVo;
import com.weltatro.system.mapper.AppOrderMapper;
import com.weltatro.system.mapper.AppUserEventMapper;
import com.weltatro.system.mapper.AppUserMapper;
import com.weltatro.system.service.AuthService;
import com.weltatro.system.service.IAppUserEventService;
import com.weltatro.system.service.IDailyReportService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** 用户行为日志Service业务层处理 */
@Service
public class AppUserEventServiceImpl implements IAppUserEventService
{
    /** 视频播放事件 */
    private static final String PLAY_EVENT = "play";

    /** 支付开通的权益组，有效持有任一即为会员 */
    private static final String[] VIP_GIDS = {"2024005", "2024002", "2024003"};

    @Autowired
    private AppUserEventMapper appUserEventMapper;

    @Autowired
    private AppOrderMapper appOrderMapper;

    @Autowired
    private AppUserMapper appUserMapper;

    @Autowired
    private AuthService authService;

    @Autowired
    private IDailyReportService dailyReportService;

    /** 查询用户行为日志 */
    @Override
    public AppUserEvent selectAppUserEventById(Long id)
    {
        return appUserEventMapper.selectAppUserEventById(id);
    }

    /** 查询用户行为日志列表 */
    @Override
    public List<AppUserEvent> selectAppUserEventList(AppUserEvent appUserEvent)
    {
        return appUserEventMapper.selectAppUserEventList(appUserEvent);
    }

    /** 新增用户行为日志 */
    @Override
    public int insertAppUserEvent(AppUserEvent appUserEvent)
    {
        // Only the creation time is stamped here; the update path sets no timestamp.
        appUserEvent.setCreateTime(DateUtils.getNowDate());
        return appUserEventMapper.insertAppUserEvent(appUserEvent);
    }

    /** 修改用户行为日志 */
    @Override
    public int updateAppUserEvent(AppUserEvent appUserEvent)
    {
        return appUserEventMapper.updateAppUserEvent(appUserEvent);
    }

    /** 批量删除用户行为日志 */
    @Override
    public int deleteAppUserEventByIds(Long[] ids)
    {
        return appUserEventMapper.deleteAppUserEventByIds(ids);
    }

    /** 删除用户行为日志信息 */
    @Override
    public int deleteAppUserEventById(Long id)
    {
        return appUserEventMapper.deleteAppUserEventById(id);
    }

    /** 统计某天各渠道（当天有事件或有支付订单的渠道）的日报，替换该天已有的日报 */
    @Override
    public AjaxResult dailyReport(String date)
    {
        // vv and uv rows become channel-to-count maps; rows with a null channel are dropped.
        Map<String, Integer> vvs = toMap(appUserEventMapper.dailyVv(date));
        Map<String, Integer> uvs = toMap(appUserEventMapper.dailyUv(date));
        List<AppOrderVo> orders = appOrderMapper.orderCount(date);
        // The report covers channels that appear in the vv rows or the order rows, not in the uv
        // rows alone. The TreeSet removes duplicates and sorts them, so reports come out in
        // channel-name order.
        Set<String> channels = Stream.concat(vvs.keySet().stream(), orders.stream().map(AppOrderVo::getChannel))
                .filter(Objects::nonNull).collect(Collectors.toCollection(TreeSet::new));

        Date now = DateUtils.getNowDate();
        List<DailyReport> list = new ArrayList<>();
        for (String channel : channels)
        {
            int uv = uvs.getOrDefault(channel, 0);
            // Order type 1 counts as monthly, 2 as yearly and 3 as consecutive monthly; rows of
            // any other type are left out of the total.
            int monthly = orderCount(orders, channel, 1);
            int yearly = orderCount(orders, channel, 2);
            int consecutive = orderCount(orders, channel, 3);
            int total = monthly + yearly + consecutive;

            AppUserEvent query = new AppUserEvent();
            query.setChannel(channel);
            query.setDay(date);
            int vipUv = 0;
            int waitVipUv = 0;
            // Every user with an event that day in this channel is checked, so vipUv plus
            // waitVipUv is the size of this list, not uv.
            for (String uid : appUserEventMapper.dailyUser(query))
            {
                if (isVip(uid))
                {
                    vipUv++;
                }
                else
                {
                    waitVipUv++;
                }
            }
            // The event type is set only after dailyUser has run. The user list therefore covers
            // all event types, while the play count covers only play events.
            query.setEventType(PLAY_EVENT);
            int totalPlay = appUserEventMapper.dailyPlayCount(query);

            DailyReport report = new DailyReport();
            report.setChannel(channel);
            report.setChannelName(channel);
            report.setDay(date);
            report.setVv(vvs.getOrDefault(channel, 0));
            report.setUv(uv);
            report.setMonthlyPayment(monthly);
            report.setYearlyPayment(yearly);
            report.setConsecutiveMonthly(consecutive);
            report.setTotalPayment(total);
            report.setMonthlyConversion(percent(monthly, uv));
            report.setYearlyConversion(percent(yearly, uv));
            report.setConsecutiveConversion(percent(consecutive, uv));
            report.setTotalConversion(percent(total, uv));
            report.setVipUv(vipUv);
            report.setWaitVipUv(waitVipUv);
            // Example: 2 members and 6 others give 2 ÷ 8 = 25.00%.
            report.setVipProportion(percent(vipUv, vipUv + waitVipUv));
            report.setTotalPlay(totalPlay);
            // Example: 7 plays over 3 unique visitors gives 2.33.
            report.setPerCapitaPlay(divide(totalPlay, uv).toPlainString());
            report.setTotalFirstLogin(appUserMapper.countRegistered(channel, date));
            report.setGmtCreated(now);
            list.add(report);
        }

        DailyReport old = new DailyReport();
        old.setDay(date);
        // All reports for the day are deleted before the new ones are inserted, so rerunning a
        // date replaces its reports rather than duplicating them. The delete and the inserts are
        // separate service calls.
        Long[] ids = dailyReportService.selectDailyReportList(old).stream().map(DailyReport::getId).toArray(Long[]::new);
        if (ids.length > 0)
        {
            dailyReportService.deleteDailyReportByIds(ids);
        }
        list.forEach(dailyReportService::insertDailyReport);
        return AjaxResult.success(list);
    }

    private static Map<String, Integer> toMap(List<AppUserEventVo> rows)
    {
        // Expects at most one row per channel, since Collectors.toMap throws IllegalStateException
        // on a repeated key.
        return rows.stream().filter(r -> r.getChannel() != null)
                .collect(Collectors.toMap(AppUserEventVo::getChannel, AppUserEventVo::getCount));
    }

    private static int orderCount(List<AppOrderVo> orders, String channel, int type)
    {
        // Sums the counts of every row matching both channel and type; channel.equals tolerates a
        // row with a null channel.
        return orders.stream().filter(o -> channel.equals(o.getChannel()) && Objects.equals(o.getType(), type))
                .mapToInt(AppOrderVo::getCount).sum();
    }

    private boolean isVip(String uid)
    {
        // anyMatch stops at the first valid group, so a member costs one to three getAuth calls
        // and a non-member always three.
        return Arrays.stream(VIP_GIDS).map(gid -> authService.getAuth(uid, gid))
                .anyMatch(auth -> auth != null && Boolean.TRUE.equals(auth.getValid()));
    }

    /** a ÷ b，两位小数，b 为 0 时为 0.00 */
    private static BigDecimal divide(int a, int b)
    {
        // Scale 2 with HALF_UP, so 2 ÷ 3 gives 0.67; the zero guard avoids BigDecimal's
        // ArithmeticException.
        return b == 0 ? new BigDecimal("0.00") : BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), 2, RoundingMode.HALF_UP);
    }

    /** a ÷ b 的百分数，如 33.33% */
    private static String percent(int a, int b)
    {
        // The numerator is scaled by 100 before dividing, e.g. percent(1, 8) is 100 ÷ 8 = 12.50
        // followed by the percent sign.
        return divide(a * 100, b).toPlainString() + "%";
    }
}
