/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server (JDK HttpServer +
 * Gson) on 127.0.0.1 that keeps its data from data.json in memory and does the real work on it.
 * Every POST answers {"success":bool,"message":String,"entity":...}; an unknown or expired user
 * answers the app's logout text. Run in-process by the tests and the start, or alone with main.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class BackendServer {
    /** The text of the app's R.string.logout. */
    public static final String LOGOUT = "登录状态已失效,请重新登录";

    public interface Route {
        Object handle(Map<String, String> params);
    }

    /** Thrown by a route to answer success=false with this message. */
    public static class Fail extends RuntimeException {
        public Fail(String message) {
            super(message);
        }
    }

    /** A route's answer with a message besides the entity. */
    public static class Answer {
        final String message;
        final Object entity;

        public Answer(String message, Object entity) {
            this.message = message;
            this.entity = entity;
        }
    }

    public final JsonObject data;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new Gson();

    private BackendServer(int port) throws IOException {
        String file = System.getProperty("weishiedu.serverData", "stubs/server/data.json");
        try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        MainRoutes.register(this);
        StudyRoutes.register(this);
        DiscoverRoutes.register(this);
        ExamRoutes.register(this);
        PaperRoutes.register(this);
        AccountRoutes.register(this);
        MyRoutes.register(this);
        DownloadRoutes.register(this);
        http.start();
    }

    /** Starts on a free port. */
    public static BackendServer start() throws IOException {
        return new BackendServer(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("serving " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The logged-in user named by the userId parameter; else the logout answer. */
    public JsonObject user(Map<String, String> params) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (String.valueOf(u.get("id").getAsInt()).equals(params.get("userId"))
                    && !(u.has("expired") && u.get("expired").getAsBoolean())) {
                return u;
            }
        }
        throw new Fail(LOGOUT);
    }

    /** The items of an array in one page of size rows (page counted from 1). */
    public static JsonArray page(JsonArray all, String page, int size) {
        int p = page == null || page.isEmpty() ? 1 : Integer.parseInt(page);
        JsonArray out = new JsonArray();
        for (int i = (p - 1) * size; i < Math.min(all.size(), p * size); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body;
        int status = HttpURLConnection.HTTP_OK;
        if (path.startsWith("files/")) {
            JsonElement file = data.getAsJsonObject("files").get(path.substring(6));
            body = file == null ? new byte[0] : file.getAsString().getBytes(StandardCharsets.UTF_8);
            status = file == null ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_OK;
        } else {
            Route route = routes.get(path);
            JsonObject out = new JsonObject();
            if (route == null) {
                status = HttpURLConnection.HTTP_NOT_FOUND;
                out.addProperty("success", false);
                out.addProperty("message", "no such path: " + path);
            } else {
                try {
                    Object result = route.handle(form(exchange.getRequestBody()));
                    out.addProperty("success", true);
                    if (result instanceof Answer) {
                        out.addProperty("message", ((Answer) result).message);
                        result = ((Answer) result).entity;
                    } else {
                        out.addProperty("message", "");
                    }
                    out.add("entity", gson.toJsonTree(result));
                } catch (Fail f) {
                    out.addProperty("success", false);
                    out.addProperty("message", f.getMessage());
                }
            }
            body = out.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            bytes.write(buf, 0, n);
        }
        Map<String, String> params = new HashMap<>();
        for (String pair : bytes.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }
}
