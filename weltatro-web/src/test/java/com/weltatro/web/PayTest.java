/*
 * Drives the payment and card endpoints through MockMvc against the running Spring context. Each
 * payment test writes an unpaid order row straight into app_order and posts a notice whose data is
 * Base64 JSON signed with SHA1withRSA. It then reads the order row back and checks expiry times
 * through AuthService. The public half of one key pair, made once per class, is registered before
 * the context starts, so notices signed with its private half pass verification and those signed
 * with any other key fail. AuthRepo is a spy, so one test can make a single update report zero
 * rows and must reset it afterwards.
 */
package com.weltatro.web;

import static org.assertj.core.api.Assertions.assertThat;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.reset;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.weltatro.common.repo.AuthRepo;
import com.weltatro.system.domain.vo.AuthVo;
import com.weltatro.system.service.AuthService;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.SpyBean;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Tmall pay notices signed with a key made here, orders, IaaS grants (stand-in) and redeem cards.
 */
@SpringBootTest
@AutoConfigureMockMvc
class PayTest {

    /**
     * Milliseconds in one day; expiry checks compare millisecond differences with whole-day
     * multiples, e.g. 30 * DAY = 2,592,000,000.
     */
    private static final long DAY = 86_400_000L;
    /**
     * expiries() returns one value per entry, in this order, so index i in two of its results
     * always refers to the same group.
     */
    private static final String[] GIDS = {"2024005", "2024002", "2024003"};
    /**
     * Built in the static initialiser so it exists before publicKey runs; every test in the class
     * shares this pair.
     */
    private static final KeyPair KEYS = keyPair();

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private AuthService authService;

    /**
     * A spy, not a mock: the real repository runs unless a test stubs a call, and a stub stays
     * active until reset(authRepo).
     */
    @SpyBean
    private AuthRepo authRepo;

    /**
     * Runs before the application context is built, so the application sees these properties at
     * start-up; the public key goes in as Base64 of its encoded form, which is X.509 for RSA.
     */
    @DynamicPropertySource
    static void publicKey(DynamicPropertyRegistry registry) {
        registry.add("tm.pay.public.key", () -> Base64.getEncoder().encodeToString(KEYS.getPublic().getEncoded()));
        // Card creation succeeds only when this same value is sent in the adminKey header.
        registry.add("card.admin.key", () -> "test-admin-key");
    }

    /**
     * A 30-day type 1 order: the first pay notice marks it paid and moves each group's expiry 29
     * to 30 days ahead. A repeated notice still answers success but leaves the expiries as they
     * were. A refund then takes exactly 30 days off each one.
     */
    @Test
    void payGrantsOnceAndRefundTakesTheDaysBack() throws Exception {
        String uid = "u-" + UUID.randomUUID();
        String orderId = insertOrder(uid, 1, 30);

        assertThat(notice("/ott/tm/notify", orderId, "pay_finish", null).getBoolean("success")).isTrue();
        Map<String, Object> order = order(orderId);
        assertThat(order).containsEntry("status", 1).containsEntry("pay_type", "阿里");
        assertThat(order.get("pay_time")).isNotNull();
        long[] paid = expiries(uid);
        for (long expiry : paid) {
            // A fresh uid has no earlier auth, so the grant counts from now; the one-day window
            // absorbs the time between the grant and this check.
            assertThat(expiry - System.currentTimeMillis()).isBetween(29 * DAY, 30 * DAY);
        }
        assertThat(authService.getAuth(uid, "2024005").getValid()).isTrue();

        // a repeated notice is answered but grants nothing again
        assertThat(notice("/ott/tm/notify", orderId, "pay_finish", null).getBoolean("success")).isTrue();
        // Compares every group's expiry in order, so any second grant shows up as a changed value.
        assertThat(expiries(uid)).containsExactly(paid);

        assertThat(notice("/ott/tm/notify", orderId, "refund_finish", null).getBoolean("success")).isTrue();
        assertThat(order(orderId)).containsEntry("remark", "天猫-已退款");
        long[] refunded = expiries(uid);
        for (int i = 0; i < GIDS.length; i++) {
            // Exact equality shows the refund subtracts add_days from the stored expiry and not
            // from now; an expiry of now plus 30 days falls back to about now, so the auth turns
            // invalid.
            assertThat(refunded[i]).isEqualTo(paid[i] - 30 * DAY);
        }
        assertThat(authService.getAuth(uid, "2024005").getValid()).isFalse();
    }

    /**
     * Four identical notices at once must all succeed yet add the days only once. For a second
     * user, the update of group 2024003 is then stubbed to touch no rows: that notice gets no
     * success key, the order stays at status 0, and group 2024005 is not left valid. Once the stub
     * is removed, the resend grants 30 days.
     */
    @Test
    void noticesAtOnceGrantOnceAndAFailedGroupIsTakenBackBeforeTheResend() throws Exception {
        String uid = "u-" + UUID.randomUUID();
        String orderId = insertOrder(uid, 1, 30);
        ExecutorService pool = Executors.newFixedThreadPool(4);
        // invokeAll blocks until all four calls finish, and get() rethrows any exception raised
        // inside a call.
        for (Future<JSONObject> reply : pool.invokeAll(Collections.nCopies(4, (Callable<JSONObject>) () -> notice("/ott/tm/notify", orderId, "pay_finish", null)))) {
            assertThat(reply.get().getBoolean("success")).isTrue();
        }
        pool.shutdown();
        // Two grants would put expiries near 60 days, so an upper bound of 30 days is enough to
        // catch a double grant.
        assertThat(Arrays.stream(expiries(uid)).boxed()).allMatch(expiry -> expiry - System.currentTimeMillis() <= 30 * DAY);

        String other = "u-" + UUID.randomUUID();
        String failing = insertOrder(other, 1, 30);
        // argThat matches only the call whose map has gid 2024003; returning 0 reports no updated
        // row there, while the other groups run the real update.
        doReturn(0).when(authRepo).updateIaasAuth(argThat(map -> "2024003".equals(map.get("gid"))));
        assertThat(notice("/ott/tm/notify", failing, "pay_finish", null)).doesNotContainKey("success");
        assertThat(order(failing)).containsEntry("status", 0);
        assertThat(authService.getAuth(other, "2024005").getValid()).isFalse();
        // Without this reset the stub would make the resend fail too.
        reset(authRepo);
        assertThat(notice("/ott/tm/notify", failing, "pay_finish", null).getBoolean("success")).isTrue();
        // Had the partial grant from the failed attempt stayed, the resend would push those groups
        // past 30 days.
        assertThat(Arrays.stream(expiries(other)).boxed()).allMatch(expiry -> expiry - System.currentTimeMillis() <= 30 * DAY);
    }

    @Test
    void unknownOrderAndBadSignatureAreRefused() throws Exception {
        assertThat(notice("/ott/tm/notify", "missing-" + UUID.randomUUID(), "pay_finish", null)).doesNotContainKey("success");

        String uid = "u-" + UUID.randomUUID();
        String orderId = insertOrder(uid, 1, 30);
        String data = data(orderId, "pay_finish", null);
        // The data is valid and only the key differs, so the refusal can come from the signature
        // check alone.
        String forged = sign(KeyPairGenerator.getInstance("RSA").generateKeyPair().getPrivate(), data);
        for (String path : new String[] {"/ott/tm/notify", "/ott/tm/continuous/notify"}) {
            JSONObject reply = send(path, data, forged);
            assertThat(reply.getBoolean("success")).isFalse();
            assertThat(reply.getString("fail_message")).isEqualTo("验签失败!");
        }
        assertThat(order(orderId)).containsEntry("status", 0);
        // Null rather than an invalid auth, so no auth row was written for this uid.
        assertThat(authService.getAuth(uid, "2024005")).isNull();
    }

    /**
     * A 31-day type 3 order on the continuous path: the notice's buyer is stored on the order and
     * group 2024002 gets 30 to 31 days. A later auth_close_by_user notice sets status 2.
     */
    @Test
    void continuousPayRecordsTheBuyerAndUserCloseCancels() throws Exception {
        String uid = "u-" + UUID.randomUUID();
        String orderId = insertOrder(uid, 3, 31);

        assertThat(notice("/ott/tm/continuous/notify", orderId, "pay_finish", "buyer-1").getBoolean("success")).isTrue();
        assertThat(order(orderId)).containsEntry("status", 1).containsEntry("buyer", "buyer-1");
        assertThat(authService.getAuth(uid, "2024002").getExpireTime().getTime() - System.currentTimeMillis()).isBetween(30 * DAY, 31 * DAY);

        assertThat(notice("/ott/tm/continuous/notify", orderId, "auth_close_by_user", null).getBoolean("success")).isTrue();
        assertThat(order(orderId)).containsEntry("status", 2);
    }

    /**
     * Without the adminKey header, or with a wrong one, creation answers 403. With the right key
     * it returns three distinct 12-character numbers. The first card redeems once for 6 to 7 days;
     * redeeming it again as another user, or redeeming an unknown number, gives 500.
     */
    @Test
    void cardIsCreatedAndRedeemedOnlyOnce() throws Exception {
        String batch = "{\"number\":3,\"addDays\":7,\"gid\":\"2024005\"}";
        for (MockHttpServletRequestBuilder refused : List.of(post("/app/card"), post("/app/card").header("adminKey", "wrong-key"))) {
            String answer = mvc.perform(refused.contentType(MediaType.APPLICATION_JSON).content(batch)).andReturn().getResponse().getContentAsString();
            assertThat(JSON.parseObject(answer).getIntValue("code")).isEqualTo(403);
        }
        String body = mvc.perform(post("/app/card").contentType(MediaType.APPLICATION_JSON).header("adminKey", "test-admin-key")
                .content(batch)).andReturn().getResponse().getContentAsString();
        List<String> cardNos = JSON.parseObject(body).getJSONArray("data").toJavaList(String.class);
        assertThat(cardNos).hasSize(3).doesNotHaveDuplicates().allMatch(no -> no.matches("[A-Z0-9]{12}"));

        String uid = "u-" + UUID.randomUUID();
        assertThat(exchange(uid, cardNos.get(0)).getIntValue("code")).isEqualTo(200);
        assertThat(authService.getAuth(uid, "2024005").getExpireTime().getTime() - System.currentTimeMillis()).isBetween(6 * DAY, 7 * DAY);
        Map<String, Object> card = jdbc.queryForMap("SELECT * FROM app_card WHERE card_no = ?", cardNos.get(0));
        assertThat(card).containsEntry("status", 1).containsEntry("uid", uid).containsEntry("channel", "tmall");

        assertThat(exchange("u-" + UUID.randomUUID(), cardNos.get(0)).getIntValue("code")).isEqualTo(500);
        assertThat(exchange(uid, "NOSUCHCARD00").getIntValue("code")).isEqualTo(500);
    }

    /**
     * The channelCode header sent here is what the redeemed card row's channel is checked against.
     */
    private JSONObject exchange(String uid, String cardNo) throws Exception {
        return JSON.parseObject(mvc.perform(get("/app/card/exchange").param("cardNo", cardNo)
                .header("uid", uid).header("channelCode", "tmall")).andReturn().getResponse().getContentAsString());
    }

    private JSONObject notice(String path, String orderId, String callbackType, String buyer) throws Exception {
        String data = data(orderId, callbackType, buyer);
        return send(path, data, sign(KEYS.getPrivate(), data));
    }

    /**
     * data and sign travel as separate form parameters, so a test can pair valid data with a
     * foreign signature.
     */
    private JSONObject send(String path, String data, String sign) throws Exception {
        return JSON.parseObject(mvc.perform(post(path).param("data", data).param("sign", sign))
                .andReturn().getResponse().getContentAsString());
    }

    /**
     * fastjson leaves null values out when serialising by default, so buyer is absent, not null,
     * when none is given.
     */
    private static String data(String orderId, String callbackType, String buyer) {
        JSONObject json = new JSONObject();
        json.put("orderNo", orderId);
        json.put("callbackType", callbackType);
        json.put("buyer", buyer);
        // The signature covers this Base64 text, not the raw JSON.
        return Base64.getEncoder().encodeToString(json.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private static String sign(PrivateKey key, String data) throws Exception {
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(key);
        signature.update(data.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(signature.sign());
    }

    /**
     * Writes a status 0 tmall order directly; the random id keeps repeated runs on a shared
     * database from colliding.
     */
    private String insertOrder(String uid, int type, int addDays) {
        String orderId = "o-" + UUID.randomUUID();
        jdbc.update("INSERT INTO app_order (order_id, uid, channel, type, status, add_days, create_time) VALUES (?, ?, 'tmall', ?, 0, ?, NOW())",
                orderId, uid, type, addDays);
        return orderId;
    }

    private Map<String, Object> order(String orderId) {
        return jdbc.queryForMap("SELECT * FROM app_order WHERE order_id = ?", orderId);
    }

    /**
     * Throws NullPointerException if any group has no auth row, so call it only after a grant.
     */
    private long[] expiries(String uid) {
        long[] expiries = new long[GIDS.length];
        for (int i = 0; i < GIDS.length; i++) {
            AuthVo auth = authService.getAuth(uid, GIDS[i]);
            expiries[i] = auth.getExpireTime().getTime();
        }
        return expiries;
    }

    /**
     * A checked provider exception is rethrown unchecked so the static field initialiser can call
     * this.
     */
    private static KeyPair keyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
