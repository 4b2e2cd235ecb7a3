/*
 * Runs a daily report for the previous day, guarded by a Redis key so that overlapping runs do not
 * both generate it. The key's value is a millisecond deadline. A run that finds the key blank
 * tries to take the lock and calls the event service. A run that finds the deadline already passed
 * deletes the key instead.
 */
package com.weltatro.web.scheduler;

import com.weltatro.common.constant.BaseConstant;
import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.common.utils.DateUtils;
import com.weltatro.common.utils.RedisHelper;
import com.weltatro.system.service.IAppUserEventService;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
public class DailyReportScheduler {

    private static final Logger log = LoggerFactory.getLogger(DailyReportScheduler.class);

    @Autowired
    private IAppUserEventService appUserEventService;

    @Autowired
    RedisTemplate<String, String> redisTemplate;
    @Autowired
    RedisHelper commonRedisHelper;

    /**
     * 每天早上6点统计前一天的数据
     * 通过 Redis 锁避免重复执行
     */
    @Scheduled(cron = "0 0 6 * * ?")
    public AjaxResult dailyReportRun() {
        try {
            String dailyKey = redisTemplate.opsForValue().get(BaseConstant.DAILY_KEY);
            log.info("dailyStatistics ... daily_key : {}",dailyKey);
            if (StringUtils.isBlank(dailyKey)) {
                // The stored value is a deadline five seconds ahead, e.g. now 1000 gives "6000".
                boolean lock = commonRedisHelper.lock(BaseConstant.DAILY_KEY,System.currentTimeMillis() + 5000 + "");
                log.info("scheduler report lock : {}",lock);
                if(lock){
                    log.info("数据统计开始执行。。。。");
                    AjaxResult ajaxResult = appUserEventService.dailyReport(DateUtils.getPreDateStr());
                    log.info("数据统计执行成功。。。。");
                    return ajaxResult;
                }
            }
            // This only clears a stale key and does not report. A non-numeric value throws here
            // and is logged below.
            if (StringUtils.isNotBlank(dailyKey) && Long.parseLong(dailyKey) < System.currentTimeMillis()) {
                redisTemplate.delete(BaseConstant.DAILY_KEY);
            }
        } catch (Exception e) {
            log.info("定时生成统计数据异常：{}",e.getMessage(), e);
        }
        // Reached when the lock is not taken, the key exists, or anything throws.
        return AjaxResult.error();
    }
}
