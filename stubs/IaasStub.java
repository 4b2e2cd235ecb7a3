// Stand-in for the IaaS entitlement service: per user and gid a pid and an expiry, moved by /auth/update.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.StringJoiner;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class IaasStub {
    record Grant(String pid, long expireTime) {}

    /** uid -> gid -> grant */
    static final Map<String, Map<String, Grant>> GRANTS = new ConcurrentHashMap<>();

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18083), 0);
        server.createContext("/auth/update", ex -> reply(ex, update(query(ex))));
        server.createContext("/auth/query", ex -> reply(ex, list(query(ex))));
        server.start();
        System.out.println("IaasStub on 18083");
    }

    static String update(Map<String, String> q) {
        String uid = q.get("uid"), gid = q.get("gid");
        if (blank(uid) || blank(gid)) {
            return "{\"code\":400,\"msg\":\"uid and gid are required\"}";
        }
        long days;
        try {
            days = Long.parseLong(q.get("addDays"));
        } catch (NumberFormatException e) {
            return "{\"code\":400,\"msg\":\"addDays must be a number\"}";
        }
        long now = System.currentTimeMillis();
        Map<String, Grant> grants = GRANTS.computeIfAbsent(uid, k -> new ConcurrentHashMap<>());
        Grant g = grants.compute(gid, (k, old) -> {
            String pid = !blank(q.get("pid")) ? q.get("pid") : old != null ? old.pid() : "P" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            // a new grant, or an expired one renewed, starts from now; taking back moves the current expiry
            long base = old == null ? now : days > 0 ? Math.max(now, old.expireTime()) : old.expireTime();
            return new Grant(pid, base + days * 86_400_000L);
        });
        System.out.println("update " + q + " -> " + g);
        return "{\"code\":0,\"msg\":\"ok\",\"data\":" + json(gid, g) + "}";
    }

    static String list(Map<String, String> q) {
        if (blank(q.get("uid"))) {
            return "{\"code\":400,\"msg\":\"uid is required\"}";
        }
        StringJoiner data = new StringJoiner(",", "[", "]");
        GRANTS.getOrDefault(q.get("uid"), Map.of()).forEach((gid, g) -> data.add(json(gid, g)));
        return "{\"code\":0,\"msg\":\"ok\",\"data\":" + data + "}";
    }

    static String json(String gid, Grant g) {
        return "{\"gid\":\"" + esc(gid) + "\",\"pid\":\"" + esc(g.pid()) + "\",\"expireTime\":" + g.expireTime() + "}";
    }

    static String esc(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }

    static void reply(HttpExchange ex, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
