/*
 * Exercises the user endpoints through MockMvc: helpers send JSON bodies with a channelCode header
 * and parse each reply into a map, and data() asserts code 200 before unwrapping data. A random
 * run id is added to every code, device, channel and phone number, so repeated runs on the same
 * database and Redis never meet earlier rows. SMS codes are read back from Redis under the
 * verification prefix, because the reply does not carry them.
 */
package com.weltatro.web;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.weltatro.common.constant.BaseConstant;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * /app/user against MariaDB, Redis and the WeChat and SMS stand-ins (services.sh starts them).
 */
@SpringBootTest
@AutoConfigureMockMvc
class UserTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private StringRedisTemplate redis;

    private final ObjectMapper json = new ObjectMapper();

    /**
     * The first eight hex characters of a random UUID; JUnit makes a new instance for each test,
     * so each test gets its own value.
     */
    private final String run = UUID.randomUUID().toString().substring(0, 8);

    private Map<?, ?> call(MockHttpServletRequestBuilder req) throws Exception {
        return json.readValue(mvc.perform(req).andReturn().getResponse().getContentAsByteArray(), Map.class);
    }

    private MockHttpServletRequestBuilder body(MockHttpServletRequestBuilder req, Object body) throws Exception {
        return req.header("channelCode", "ch" + run).contentType(MediaType.APPLICATION_JSON).content(json.writeValueAsString(body));
    }

    private Map<?, ?> data(Map<?, ?> result) {
        // The whole reply is the assertion description, so a failure shows the code and message
        // received.
        assertThat(result.get("code")).as(String.valueOf(result)).isEqualTo(200);
        return (Map<?, ?>) result.get("data");
    }

    private String wxLogin(String code) throws Exception {
        return (String) data(call(body(post("/app/user/loginRegist"), Map.of("code", code)))).get("uid");
    }

    private String visitor(String device) throws Exception {
        return (String) data(call(body(post("/app/user/visitorLoginRegist"), Map.of("deviceCode", device)))).get("uid");
    }

    /**
     * The same code twice yields the same 32-character uid, and a lookup by code shows the channel
     * header sent at registration.
     */
    @Test
    void wechatLoginRegistersOnceAndFindsByOpenId() throws Exception {
        String uid = wxLogin("c1" + run);
        assertThat(uid).hasSize(32);
        assertThat(wxLogin("c1" + run)).isEqualTo(uid);
        Map<?, ?> user = data(call(get("/app/user/code/c1" + run)));
        assertThat(user.get("uid")).isEqualTo(uid);
        assertThat(user.get("channel")).isEqualTo("ch" + run);
    }

    @Test
    void visitorLoginRegistersOnceByDevice() throws Exception {
        String uid = visitor("d" + run);
        assertThat(visitor("d" + run)).isEqualTo(uid);
        assertThat(visitor("e" + run)).isNotEqualTo(uid);
    }

    /**
     * Each PUT sends one field, and the second must not clear the first. Another user's view shows
     * the nickname but no deviceCode.
     */
    @Test
    void profileChangesOnlySentFieldsAndOthersSeeAPublicView() throws Exception {
        String uid = visitor("p" + run);
        data(call(body(put("/app/user"), Map.of("nickName", "Ann")).header("uid", uid)));
        data(call(body(put("/app/user"), Map.of("grade", 3)).header("uid", uid)));
        Map<?, ?> me = data(call(get("/app/user").header("uid", uid)));
        assertThat(me.get("nickName")).isEqualTo("Ann");
        assertThat(me.get("grade")).isEqualTo(3);
        Map<?, ?> seen = data(call(get("/app/user/" + uid).header("uid", visitor("q" + run))));
        assertThat(seen.get("nickName")).isEqualTo("Ann");
        assertThat(seen.containsKey("deviceCode")).isFalse();
    }

    /**
     * Both users bind one number with one code, so the code must stay valid for a second bind;
     * searching that number as a leaves a out and finds only b.
     */
    @Test
    void mobileBindWithSmsCodeThenSearchLeavesCallerOut() throws Exception {
        // 139 plus eight zero-padded digits from the run's hash; a remainder of 42 gives
        // 13900000042.
        String mobile = "139" + String.format("%08d", Math.abs(run.hashCode()) % 100000000);
        String a = visitor("ma" + run);
        String b = visitor("mb" + run);
        Map<?, ?> sent = call(get("/app/user/verificationCode/" + mobile));
        assertThat(sent.get("code")).isEqualTo(200);
        assertThat(sent.get("data")).as("the code goes by SMS only").isNull();
        String code = redis.opsForValue().get(BaseConstant.VERIFICATION_CODE_PREFIX + mobile);
        for (String uid : List.of(a, b)) {
            data(call(body(post("/app/user/mobileNo/bind"), Map.of("mobile", mobile, "code", code)).header("uid", uid)));
        }
        List<?> found = (List<?>) call(get("/app/user/list").param("search", mobile).header("uid", a)).get("data");
        assertThat(found).hasSize(1);
        assertThat(((Map<?, ?>) found.get(0)).get("uid")).isEqualTo(b);
    }

    /**
     * After bindWx, logging in with that WeChat code reaches the visitor's uid instead of
     * registering a new user.
     */
    @Test
    void bindWxMakesWechatLoginReachTheVisitor() throws Exception {
        String uid = visitor("w" + run);
        data(call(body(post("/app/user/bindWx"), Map.of("code", "w" + run)).header("uid", uid)));
        assertThat(wxLogin("w" + run)).isEqualTo(uid);
    }

    @Test
    void bindingCodeAnswersItsUser() throws Exception {
        String uid = visitor("b" + run);
        // The six-digit code from deviceCode maps back to its uid through getDate.
        String code = (String) call(get("/app/user/deviceCode/" + uid)).get("data");
        assertThat(code).matches("\\d{6}");
        assertThat(data(call(get("/app/user/getDate/" + code))).get("uid")).isEqualTo(uid);
    }

    /**
     * quit clears deviceCode; updatePopNumber returns the count after each increment, 1 then 2;
     * after logout the user lookup returns no data.
     */
    @Test
    void quitPopNumberAndLogout() throws Exception {
        String uid = visitor("x" + run);
        data(call(get("/app/user/quit").param("deviceCode", "x" + run).header("uid", uid)));
        assertThat(data(call(get("/app/user").header("uid", uid))).get("deviceCode")).isNull();
        assertThat(call(get("/app/user/updatePopNumber").header("uid", uid)).get("data")).isEqualTo(1);
        assertThat(call(get("/app/user/updatePopNumber").header("uid", uid)).get("data")).isEqualTo(2);
        data(call(get("/app/user/logout").header("uid", uid)));
        assertThat(call(get("/app/user").header("uid", uid)).get("data")).isNull();
    }

    /**
     * A blank code or device gives 701, unknown codes 500, an empty mobile the parameter error
     * message, a wrong SMS code 601 and an unusable WeChat code 701.
     */
    @Test
    void errorPaths() throws Exception {
        assertThat(call(body(post("/app/user/loginRegist"), Map.of("code", " "))).get("code")).isEqualTo(701);
        assertThat(call(body(post("/app/user/visitorLoginRegist"), Map.of("deviceCode", ""))).get("code")).isEqualTo(701);
        assertThat(call(get("/app/user/code/never" + run)).get("code")).isEqualTo(500);
        String uid = visitor("err" + run);
        Map<?, ?> blank = call(body(post("/app/user/mobileNo/bind"), Map.of("mobile", "", "code", "1")).header("uid", uid));
        assertThat(blank.get("msg")).isEqualTo("参数错误");
        String mobile = "138" + String.format("%08d", Math.abs(run.hashCode()) % 100000000);
        call(get("/app/user/verificationCode/" + mobile));
        String code = redis.opsForValue().get(BaseConstant.VERIFICATION_CODE_PREFIX + mobile);
        // Chosen so it always differs from the real code.
        String wrong = code.equals("000000") ? "000001" : "000000";
        assertThat(call(body(post("/app/user/mobileNo/bind"), Map.of("mobile", mobile, "code", wrong)).header("uid", uid)).get("code")).isEqualTo(601);
        assertThat(call(get("/app/user/getDate/unknown")).get("code")).isEqualTo(500);
        assertThat(call(body(post("/app/user/bindWx"), Map.of("code", "expired!")).header("uid", uid)).get("code")).isEqualTo(701);
    }
}
