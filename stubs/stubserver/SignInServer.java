// Stand-in for the WeChat sign-in server (an outside service): a small HTTP server on 127.0.0.1
// that answers the three calls of wechat.api.WeChatApi (sns/oauth2/access_token,
// sns/oauth2/refresh_token, sns/userinfo) with JSON. A code signs in the user "wx_<code>"; the
// token names that user. Started by the tests and the start command; the app finds it through the
// system property "wechat.api.base".
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Requests are routed on the path alone, and every answer, errors included, is JSON sent with
 * status 200. Each token is built from the openid, so no state is kept between calls. Unlike
 * WeChat, appid, secret and grant_type are never read, a code can be used any number of times, and
 * a token never expires, even though expires_in says 7200.
 */
public final class SignInServer {
    public static final String PROPERTY = "wechat.api.base";

    private final HttpServer server;

    private SignInServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on the given port (0 picks a free one) and points the app's setting at it. */
    public static SignInServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", SignInServer::handle);
        server.start();
        System.setProperty(PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return new SignInServer(server);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath();
        String body;
        switch (path) {
            case "/sns/oauth2/access_token":
                body = query.containsKey("code")
                        ? token("wx_" + query.get("code"))
                        : error(40029, "invalid code");
                break;
            case "/sns/oauth2/refresh_token":
                String refresh = query.getOrDefault("refresh_token", "");
                body = refresh.startsWith("refresh_") ? token(refresh.substring("refresh_".length())) : error(40030, "invalid refresh_token");
                break;
            case "/sns/userinfo":
                String openid = query.getOrDefault("openid", "");
                body = ("access_" + openid).equals(query.get("access_token"))
                        ? "{\"openid\":\"" + openid + "\",\"nickname\":\"微信用户\",\"headimgurl\":\"\",\"unionid\":\"" + openid + "\"}"
                        : error(40001, "invalid credential");
                break;
            default:
                body = error(404, "not found");
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String token(String openid) {
        return "{\"access_token\":\"access_" + openid + "\",\"expires_in\":7200,\"refresh_token\":\"refresh_" + openid
                + "\",\"openid\":\"" + openid + "\",\"scope\":\"snsapi_userinfo\",\"unionid\":\"" + openid + "\"}";
    }

    private static String error(int code, String message) {
        return "{\"errcode\":" + code + ",\"errmsg\":\"" + message + "\"}";
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    public static void main(String[] args) throws IOException {
        SignInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("sign-in stand-in on http://127.0.0.1:" + server.port() + "/");
    }
}
