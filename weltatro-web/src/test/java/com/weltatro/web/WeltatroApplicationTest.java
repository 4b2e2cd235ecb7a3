/*
 * Boots the whole application on a random port, checks that the database and Redis answer, then
 * calls one endpoint over real HTTP and expects code 200 with a list as data.
 */
package com.weltatro.web;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Starts the whole program on a port, against MariaDB and Redis.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class WeltatroApplicationTest {

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private StringRedisTemplate redisTemplate;

    @Test
    void startsAndServesAnAjaxResult() {
        assertThat(jdbcTemplate.queryForObject("SELECT 1", Integer.class)).isEqualTo(1);
        // A live Redis connection answers PING with the text PONG.
        assertThat(redisTemplate.getConnectionFactory().getConnection().ping()).isEqualTo("PONG");
        // TestRestTemplate resolves the relative path against the random port.
        Map<?, ?> body = rest.getForObject("/app/curriculum/img/list", Map.class);
        assertThat(body.get("code")).isEqualTo(200);
        assertThat(body.get("data")).isInstanceOf(java.util.List.class);
    }
}
