// Stand-in for the maker's config server (not to be had): answers the app's requests by looking
// them up in stubs/server/config.json, and serves the policy pages. Unknown keys answer code 404.
package configserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class ConfigServer {

    private static final Path DATA = Paths.get("stubs/server/config.json");
    private static final Path PAGES = Paths.get("src/main/assets");

    /** The answers, by section ("config", "switches", "policy") and key. */
    public final JsonObject data;
    private final HttpServer http;

    /** Starts on the given port of the loopback address; 0 takes a free one. */
    public ConfigServer(int port) throws IOException {
        data = JsonParser.parseString(Files.readString(DATA)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/queryConfigByKey", exchange -> answer(exchange, "config", body(exchange).get("key")));
        http.createContext("/api/vip/queryCloseSwitch", exchange -> answer(exchange, "switches", params(exchange.getRequestURI().getRawQuery()).get("channel")));
        http.createContext("/api/getPolicyInfo", exchange -> answer(exchange, "policy", body(exchange).get("umengid")));
        http.createContext("/page/", exchange -> {
            Path page = PAGES.resolve(exchange.getRequestURI().getPath().substring("/page/".length())).normalize();
            if (page.startsWith(PAGES) && Files.isRegularFile(page)) {
                send(exchange, 200, "text/html", Files.readAllBytes(page));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        });
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void answer(HttpExchange exchange, String section, String key) throws IOException {
        JsonElement entry = key == null ? null : data.getAsJsonObject(section).get(key);
        String json = entry != null ? entry.toString() : "{\"code\":404,\"msg\":\"unknown key\"}";
        send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> body(HttpExchange exchange) throws IOException {
        return params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static Map<String, String> params(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] parts = pair.split("=", 2);
                params.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        ConfigServer server = new ConfigServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("config server on 127.0.0.1:" + server.port());
    }
}
