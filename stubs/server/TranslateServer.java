// Stand-in for the translation service behind TranslateApi: the real one can't be had and no
// served package translates offline, so this small HTTP server on 127.0.0.1 answers
// GET /translate?text=...&langPair=... in the JSON form the app parses ({"type", "desc", "text"})
// from a small fixed word table. langPair "1" is Chinese to English, "2" English to Chinese.
// The tests and the start command run it; the app finds it through the system property
// "translate.baseUrl" (default http://127.0.0.1:8790/).
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class TranslateServer {
    public static final int DEFAULT_PORT = 8790;

    private static final String[][] WORDS = {
            {"你好", "Hello"}, {"世界", "World"}, {"谢谢", "Thank you"}, {"再见", "Goodbye"},
            {"早上好", "Good morning"}, {"晚上好", "Good evening"}, {"我", "I"}, {"你", "you"},
            {"爱", "love"}, {"是", "is"}, {"中国", "China"}, {"朋友", "friend"}, {"图片", "picture"},
            {"翻译", "translate"}, {"文字", "text"},
    };

    private TranslateServer() {}

    /** Starts the server on 127.0.0.1; port 0 picks a free one (see getAddress().getPort()). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/translate", TranslateServer::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("translate stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String text = query.getOrDefault("text", "");
        String langPair = query.getOrDefault("langPair", "1");
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("type", langPair);
        answer.put("desc", "success");
        answer.put("text", "2".equals(langPair) ? toChinese(text) : toEnglish(text));
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    /** Longest table word first at each place; characters not in the table pass through. */
    private static String toEnglish(String text) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            String[] match = null;
            for (String[] word : WORDS) {
                if (text.startsWith(word[0], i) && (match == null || word[0].length() > match[0].length())) {
                    match = word;
                }
            }
            if (match != null) {
                if (out.length() > 0 && out.charAt(out.length() - 1) != ' ') out.append(' ');
                out.append(match[1]).append(' ');
                i += match[0].length();
            } else {
                out.append(text.charAt(i++));
            }
        }
        return out.toString().trim();
    }

    /** Word by word, ignoring case; words not in the table pass through. */
    private static String toChinese(String text) {
        String rest = text.trim();
        StringBuilder out = new StringBuilder();
        boolean spaced = false, lastUnknown = false;
        while (!rest.isEmpty()) {
            String[] match = null;
            String lower = rest.toLowerCase(Locale.ROOT);
            for (String[] word : WORDS) {
                String english = word[1].toLowerCase(Locale.ROOT);
                if (lower.startsWith(english) && (lower.length() == english.length()
                        || !Character.isLetter(lower.charAt(english.length())))
                        && (match == null || english.length() > match[1].length())) {
                    match = word;
                }
            }
            int used;
            // An untranslated word keeps the space that stood beside it.
            if (spaced && (match == null || lastUnknown) && out.length() > 0) out.append(' ');
            if (match != null) {
                out.append(match[0]);
                used = match[1].length();
            } else {
                used = 1;
                while (used < rest.length() && Character.isLetter(rest.charAt(used - 1)) && Character.isLetter(rest.charAt(used))) used++;
                out.append(rest, 0, used);
            }
            rest = rest.substring(used);
            lastUnknown = match == null;
            spaced = rest.startsWith(" ");
            while (rest.startsWith(" ")) rest = rest.substring(1);
        }
        return out.toString();
    }
}
