package com.weltatro.common.constant;

/**
 * 缓存键
 */
public class BaseConstant
{
    /**
     * 日报定时任务锁
     */
    public static final String DAILY_KEY = "daily_key";

    /**
     * 手机验证码前缀
     */
    public static final String VERIFICATION_CODE_PREFIX = "verification_code:";
}
