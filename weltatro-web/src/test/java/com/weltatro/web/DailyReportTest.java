/*
 * Covers user events, the watch-record upsert with listing and owner-checked edits, and the
 * per-channel daily report. It also checks the Redis key that lets the scheduler run only once.
 * Report input is written straight to the database with fixed timestamps, and uids and channels
 * carry a random run suffix so counts cover only this test's rows.
 */
package com.weltatro.web;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.weltatro.common.constant.BaseConstant;
import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.common.repo.AuthRepo;
import com.weltatro.common.utils.DateUtils;
import com.weltatro.web.scheduler.DailyReportScheduler;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * User events, watch records, the daily report and its scheduler lock.
 */
@SpringBootTest
@AutoConfigureMockMvc
class DailyReportTest {

    private final String run = UUID.randomUUID().toString().substring(0, 8);

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private AuthRepo authRepo;

    @Autowired
    private StringRedisTemplate redis;

    @Autowired
    private DailyReportScheduler scheduler;

    @Test
    void eventIsStoredWithChannelAndTime() throws Exception {
        String uid = "ev-" + run;
        // The uid and channelCode headers supply the user and channel. The stored row must carry
        // both and be created within the last minute.
        JSONObject res = call(post("/app/user/event").header("uid", uid).header("channelCode", "ch-" + run)
                .content("{\"eventType\":\"play\"}"));
        assertThat(res.getIntValue("code")).isEqualTo(200);
        assertThat(jdbc.queryForObject("select count(*) from app_user_event where uid = ? and channel = ? and event_type = 'play'"
                + " and create_time > now() - interval 1 minute", Integer.class, uid, "ch-" + run)).isEqualTo(1);
    }

    @Test
    void wareRecordIsInsertedThenUpdatedListedAndEdited() throws Exception {
        String uid = "wr-" + run;
        // The first post for ware 7 inserts a row and returns it with the header's uid and
        // channel.
        JSONObject first = call(post("/app/user/ware/record").header("uid", uid).header("channelCode", "c1")
                .content("{\"wareId\":7,\"progress\":10}")).getJSONObject("data");
        assertThat(first.getString("uid")).isEqualTo(uid);
        assertThat(first.getString("channel")).isEqualTo("c1");
        JSONObject second = call(post("/app/user/ware/record").header("uid", uid).header("channelCode", "c2")
                .content("{\"wareId\":7,\"progress\":50}")).getJSONObject("data");
        // The same uid and ware id from another channel overwrite the first row, so the id is
        // unchanged and progress becomes 50.
        assertThat(second.getLong("id")).isEqualTo(first.getLong("id"));
        assertThat(second.getIntValue("progress")).isEqualTo(50);
        // A body without wareId hits the service's null check and answers 500.
        assertThat(call(post("/app/user/ware/record").header("uid", uid).header("channelCode", "c1")
                .content("{\"progress\":1}")).getIntValue("code")).isEqualTo(500);

        // A second ware gives this user two rows. With page size 1, the list reports total 2 and
        // returns one row.
        call(post("/app/user/ware/record").header("uid", uid).header("channelCode", "c1").content("{\"wareId\":8}"));
        JSONObject page = call(get("/app/user/ware/record/list").header("uid", uid).param("pageNum", "1").param("pageSize", "1"))
                .getJSONObject("data");
        assertThat(page.getLongValue("total")).isEqualTo(2);
        assertThat(page.getJSONArray("rows")).hasSize(1);

        // Editing another user's record by id is refused with 500. The owner's edit succeeds, and
        // the stored progress is then 80.
        assertThat(call(put("/app/user/ware/record").header("uid", "other-" + run).content("{\"id\":" + first.getLong("id")
                + ",\"progress\":99}")).getIntValue("code")).as("another user's record").isEqualTo(500);
        assertThat(call(put("/app/user/ware/record").header("uid", uid).content("{\"id\":" + first.getLong("id") + ",\"progress\":80}"))
                .getIntValue("code")).isEqualTo(200);
        assertThat(jdbc.queryForObject("select progress from app_user_ware_record where id = ?", Integer.class,
                first.getLong("id"))).isEqualTo(80);
        // An id with no row also answers 500.
        assertThat(call(put("/app/user/ware/record").header("uid", uid).content("{\"id\":-1,\"progress\":80}")).getIntValue("code")).isEqualTo(500);
    }

    @Test
    void reportCountsEventsOrdersUsersAndVipsPerChannelAndReplacesTheDay() throws Exception {
        // A random day between 2001 and about 2009 keeps the report's day apart from other runs
        // and from real data.
        String day = LocalDate.of(2001, 1, 1).plusDays(ThreadLocalRandom.current().nextInt(3000)).toString();
        String a = "A-" + run, b = "B-" + run, noUv = "Z-" + run;
        String u1 = a + "-1", u2 = a + "-2", u3 = a + "-3";
        // Channel a on the day: u1 has play, play and view, u2 has play, and u3 has view. That
        // gives vv 5, uv 3, totalPlay 3 and perCapitaPlay 3/3 = 1.00. The next day's play is
        // outside the day.
        event(u1, a, "play", day);
        event(u1, a, "play", day);
        event(u1, a, "view", day);
        event(u2, a, "play", day);
        event(u3, a, "view", day);
        event(u1, a, "play", LocalDate.parse(day).plusDays(1).toString());
        event(b + "-1", b, "view", day);
        // u1 and u2 are created on the day and u3 the day before, so totalFirstLogin is 2.
        user(u1, a, day);
        user(u2, a, day);
        user(u3, a, LocalDate.parse(day).minusDays(1).toString());
        // Paid orders for a: one type 1 and two type 2, giving monthly 1, yearly 2 and total 3.
        // Against uv 3 these are 33.33%, 66.67% and 100.00%. The status-0 order is not counted.
        order(a, 1, 1, day);
        order(a, 2, 1, day);
        order(a, 2, 1, day);
        order(a, 1, 0, day);
        // A type-3 order in a channel without events gives consecutiveMonthly 1 while uv is 0, and
        // every ratio must come out as 0.00%.
        order(noUv, 3, 1, day);
        // u1 gets 30 more days and u2 30 fewer, so only u1 is a VIP. That gives vipUv 1, waitVipUv
        // 3-1 = 2 and vipProportion 33.33%.
        assertThat(authRepo.updateIaasAuth(Map.of("uid", u1, "gid", "2024002", "addDays", "30"))).isEqualTo(1);
        assertThat(authRepo.updateIaasAuth(Map.of("uid", u2, "gid", "2024005", "addDays", "-30"))).isEqualTo(1);

        // The report is requested twice for the same day, so the check on the stored rows below
        // can show that the second run replaced the first.
        call(get("/app/card/daily").param("day", day));
        List<JSONObject> rows = call(get("/app/card/daily").param("day", day)).getJSONArray("data").toJavaList(JSONObject.class);
        assertThat(row(rows, a)).containsAllEntriesOf(Map.ofEntries(Map.entry("vv", 5), Map.entry("uv", 3),
                Map.entry("monthlyPayment", 1), Map.entry("yearlyPayment", 2), Map.entry("consecutiveMonthly", 0),
                Map.entry("totalPayment", 3), Map.entry("monthlyConversion", "33.33%"), Map.entry("yearlyConversion", "66.67%"),
                Map.entry("consecutiveConversion", "0.00%"), Map.entry("totalConversion", "100.00%"), Map.entry("vipUv", 1),
                Map.entry("waitVipUv", 2), Map.entry("vipProportion", "33.33%"), Map.entry("totalPlay", 3),
                Map.entry("perCapitaPlay", "1.00"), Map.entry("totalFirstLogin", 2), Map.entry("day", day)));
        // Channel b has one view from one user and no orders, so vv and uv are 1, payments are 0
        // and the user waits as a non-VIP.
        assertThat(row(rows, b)).containsAllEntriesOf(Map.of("vv", 1, "uv", 1, "totalPayment", 0, "totalConversion", "0.00%",
                "waitVipUv", 1, "totalPlay", 0, "perCapitaPlay", "0.00"));
        assertThat(row(rows, noUv)).containsAllEntriesOf(Map.of("uv", 0, "consecutiveMonthly", 1, "consecutiveConversion", "0.00%",
                "vipProportion", "0.00%", "perCapitaPlay", "0.00"));

        // run twice: the day's rows are replaced, not added
        assertThat(jdbc.queryForList("select channel from daily_report where day = ? and channel in (?, ?, ?)", String.class,
                day, a, b, noUv)).containsExactlyInAnyOrder(a, b, noUv);
    }

    @Test
    void schedulerReportsYesterdayOncePerLock() {
        String yesterday = DateUtils.getPreDateStr(), ch = "S-" + run;
        // Clears the lock first, so a key left by an earlier run cannot make the first call fail.
        redis.delete(BaseConstant.DAILY_KEY);
        event(ch + "-1", ch, "play", yesterday);
        // The first run reports yesterday and takes the lock; vv for the new channel is 1.
        AjaxResult first = scheduler.dailyReportRun();
        assertThat(first.get("code")).isEqualTo(200);
        assertThat(vv(ch, yesterday)).isEqualTo(1);

        event(ch + "-2", ch, "play", yesterday);
        // While the key exists, a second run answers 500 and leaves the stored row alone, even
        // though an event was added.
        assertThat(scheduler.dailyReportRun().get("code")).isEqualTo(500);
        assertThat(vv(ch, yesterday)).isEqualTo(1);

        redis.delete(BaseConstant.DAILY_KEY);
        // Once the key is deleted, the run recomputes yesterday and counts both events, giving vv
        // 2.
        assertThat(scheduler.dailyReportRun().get("code")).isEqualTo(200);
        assertThat(vv(ch, yesterday)).isEqualTo(2);
    }

    private JSONObject call(MockHttpServletRequestBuilder request) throws Exception {
        // Every request is sent as JSON, and the body is parsed whatever the status, so error
        // codes can be asserted.
        String body = mvc.perform(request.contentType(MediaType.APPLICATION_JSON)).andReturn().getResponse().getContentAsString();
        return JSON.parseObject(body);
    }

    private static JSONObject row(List<JSONObject> rows, String channel) {
        // orElseThrow fails the test when the report has no row for the channel.
        return rows.stream().filter(r -> channel.equals(r.getString("channel"))).findFirst().orElseThrow();
    }

    private Integer vv(String channel, String day) {
        return jdbc.queryForObject("select vv from daily_report where channel = ? and day = ?", Integer.class, channel, day);
    }

    private void event(String uid, String channel, String type, String day) {
        // A noon timestamp puts the event well inside the given day.
        jdbc.update("insert into app_user_event (uid, channel, event_type, create_time) values (?, ?, ?, ?)",
                uid, channel, type, day + " 12:00:00");
    }

    private void user(String uid, String channel, String day) {
        // Users are created at 08:00, so the creation day is exactly the given day.
        jdbc.update("insert into app_user (uid, channel, create_time) values (?, ?, ?)", uid, channel, day + " 08:00:00");
    }

    private void order(String channel, int type, int status, String day) {
        // Each order gets a random order id and is paid on the given day. Its uid is the channel
        // plus "-1", which for channel a is u1.
        jdbc.update("insert into app_order (order_id, uid, channel, type, status, pay_time, create_time) values (?, ?, ?, ?, ?, ?, ?)",
                UUID.randomUUID().toString(), channel + "-1", channel, type, status, day + " 10:00:00", day + " 09:00:00");
    }
}
