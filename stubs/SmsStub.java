// Stand-in for the SMS gateway: prints the message it would send instead of sending it.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * /sms/send?mobile=&code= on 127.0.0.1:18082: answers OK, or FAIL when mobile or code is missing.
 */
public class SmsStub {

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18082), 0);
        server.createContext("/sms/send", SmsStub::handle);
        server.start();
        System.out.println("SMS stand-in on 127.0.0.1:18082");
    }

    static void handle(HttpExchange ex) throws java.io.IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                q.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        String mobile = q.getOrDefault("mobile", "").trim();
        String code = q.getOrDefault("code", "").trim();
        String answer = "FAIL";
        if (!mobile.isEmpty() && !code.isEmpty()) {
            System.out.println("SMS to " + mobile + ": 您的验证码是" + code + "，3分钟内有效。");
            answer = "OK";
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }
}
