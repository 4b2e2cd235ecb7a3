/*
 * Takes a Redis lock by setting a key only if it is absent. The value is the lock's expiry as
 * epoch milliseconds, and the key's TTL runs until that moment.
 */
package com.weltatro.common.utils;

import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Component;

/**
 * redis锁
 */
@Component
public class RedisHelper
{
    @Autowired
    private RedisTemplate<String, String> redisTemplate;

    /**
     * 加锁
     *
     * @param key   锁
     * @param value 过期时间(毫秒时间戳)，锁在此时失效
     * @return 是否取得锁
     */
    public boolean lock(String key, String value)
    {
        // An expiry already in the past still gets a 1 ms TTL, because Redis rejects a zero or
        // negative expiry; now + 60000 gives a 60-second lock, and text that is not a number
        // throws.
        long ttl = Math.max(1, Long.parseLong(value) - System.currentTimeMillis());
        // A null reply counts as not locked.
        return Boolean.TRUE.equals(redisTemplate.opsForValue().setIfAbsent(key, value, ttl, TimeUnit.MILLISECONDS));
    }
}
