// Stand-in for WeChat's mini-program sign-in service (jscode2session), for local runs and tests.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * GET /sns/jscode2session?appid=&secret=&js_code=&grant_type=authorization_code on 127.0.0.1:18081.
 * The same js_code always yields the same openid (per appid) and unionid.
 */
public class WeChatStub {

    static final String APPID = System.getenv().getOrDefault("WX_APPID", "wx-local-appid");
    static final String SECRET = System.getenv().getOrDefault("WX_SECRET", "wx-local-secret");

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18081), 0);
        server.createContext("/sns/jscode2session", WeChatStub::handle);
        server.start();
        System.out.println("WeChat stand-in on 127.0.0.1:18081");
    }

    static void handle(HttpExchange ex) throws java.io.IOException {
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String code = q.getOrDefault("js_code", "");
        String body;
        if (!APPID.equals(q.get("appid"))) {
            body = error(40013, "invalid appid");
        } else if (!SECRET.equals(q.get("secret"))) {
            body = error(40125, "invalid appsecret");
        } else if (!"authorization_code".equals(q.get("grant_type"))) {
            body = error(40002, "invalid grant_type");
        } else if (!code.matches("[A-Za-z0-9_-]{1,128}")) {
            body = error(40029, "invalid code");
        } else {
            // Any well-formed code is accepted and can be reused, always returning the same
            // openid, unionid and session_key, unlike WeChat, which rejects codes its client did
            // not issue, accepts each code only once, and ties openid to the user rather than to
            // the code.
            body = "{\"openid\":\"o" + hash(APPID + ":" + code, 27) + "\",\"unionid\":\"u" + hash(code, 28)
                    + "\",\"session_key\":\"" + hash("session:" + code, 24) + "\"}";
        }
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    static String error(int code, String msg) {
        return "{\"errcode\":" + code + ",\"errmsg\":\"" + msg + "\"}";
    }

    static String hash(String s, int len) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(d).substring(0, len);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) {
            return m;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                m.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }
}
