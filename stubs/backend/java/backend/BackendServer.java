// Part of the replacement backend: a stand-in for the app's server (api/travel/...), for tests.
// HTTP frame: one route table path -> Endpoint, request parsing, the {code,msg,data} envelope, a log.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * In-memory replacement of the rental server. Every route answers HTTP 200 with
 * {"code":1,"msg":...,"data":...}; failures carry code 0 (or 10001 when the Authorization token is
 * unknown) and a Chinese message. State is seeded from {monster.stubs.dir}/backend/seed.json.
 */
public class BackendServer {

    /** What a route does with one call; returns the reply data, a {@link Reply} or a {@link Raw}. */
    public interface Endpoint {
        Object handle(Call call);
    }

    /** A failure answered as {"code":code,"msg":msg,"data":null}. */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public Fail(String msg) {
            this(0, msg);
        }
    }

    /** A success with its own message. */
    public static class Reply {
        final String msg;
        final Object data;

        public Reply(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    /** A non-JSON answer (uploaded files, pages). */
    public static class Raw {
        final int status;
        final String contentType;
        final byte[] body;

        public Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** Code the app treats as "log in again" (SubmitOrderActivity.setError). */
    public static final int NOT_LOGGED_IN = 10001;

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Map<String, Endpoint> routes = new LinkedHashMap<>();
    private final Map<String, Endpoint> prefixRoutes = new LinkedHashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    Store store;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        seed();
        http.createContext("/", this::serve);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
    }

    /** Loads the seed and registers the endpoints over it. */
    private void seed() {
        store = Store.load(this, seedFile());
        routes.clear();
        prefixRoutes.clear();
        AccountApi.register(this);
        PublicApi.register(this);
        FileApi.register(this);
        BookingApi.register(this);
        OrderApi.register(this);
        PayApi.register(this);
        MineApi.register(this);
        GuideApi.register(this);
        InvoiceApi.register(this);
    }

    /** Drops every change and the log, and starts again from the seed. */
    public synchronized void reset() {
        seed();
        log.clear();
    }

    static File seedFile() {
        String dir = System.getProperty("monster.stubs.dir", "stubs");
        return new File(new File(dir, "backend"), "seed.json");
    }

    /** Starts on 127.0.0.1; port 0 picks any free port. */
    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            server.http.start();
            server.log("started at " + server.baseUrl());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("backend could not start: " + e.getMessage(), e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL with the trailing slash the app's paths need, e.g. "http://127.0.0.1:8080/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        log("stopped");
    }

    /** Lines logged so far (SMS codes, mails, payments, each request). */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    void log(String line) {
        log.add(line);
        System.out.println("[backend] " + line);
    }

    /** Adds a route for an exact path such as "api/travel/public/login" (no leading slash). */
    public void route(String path, Endpoint endpoint) {
        if (routes.put(path, endpoint) != null) {
            throw new IllegalStateException("route registered twice: " + path);
        }
    }

    /** Adds a route for every path starting with prefix (e.g. "files/"). */
    public void routePrefix(String prefix, Endpoint endpoint) {
        prefixRoutes.put(prefix, endpoint);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            path = URLDecoder.decode(path, "UTF-8");
            Endpoint endpoint = routes.get(path);
            if (endpoint == null) {
                for (Map.Entry<String, Endpoint> e : prefixRoutes.entrySet()) {
                    if (path.startsWith(e.getKey())) {
                        endpoint = e.getValue();
                        break;
                    }
                }
            }
            Object result;
            int code = 1;
            String msg = "请求成功";
            Call call = null;
            try {
                call = Call.parse(this, exchange, path);
                if (endpoint == null) {
                    throw new Fail("接口不存在: " + path);
                }
                synchronized (store) {
                    result = endpoint.handle(call);
                }
                if (result instanceof Reply) {
                    msg = ((Reply) result).msg;
                    result = ((Reply) result).data;
                }
            } catch (Fail f) {
                code = f.code;
                msg = f.getMessage();
                result = null;
            } catch (RuntimeException e) {
                code = 0;
                msg = "服务器错误";
                result = null;
                log("error in " + path + ": " + e);
                e.printStackTrace(System.out);
            }
            if (result instanceof Raw) {
                Raw raw = (Raw) result;
                log(exchange.getRequestMethod() + " /" + path + " -> " + raw.status + " " + raw.body.length + " bytes");
                send(exchange, raw.status, raw.contentType, raw.body);
                return;
            }
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("code", code);
            envelope.put("msg", msg);
            envelope.put("data", result);
            String json = GSON.toJson(envelope);
            log(exchange.getRequestMethod() + " /" + path + (call != null && call.user() != null ? " (user "
                    + call.user().id + ")" : "") + " -> " + code + " " + msg);
            send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** One request: its parameters (query, JSON or form body, multipart text parts), files and user. */
    public static class Call {
        final String path;
        final JsonObject params = new JsonObject();
        final Map<String, Multipart.Part> files = new LinkedHashMap<>();
        private final Store.User user;

        private Call(BackendServer server, String path, String token) {
            this.path = path;
            this.user = server.store.userByToken(token);
        }

        static Call parse(BackendServer server, HttpExchange exchange, String path) {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.startsWith("Bearer ")) {
                auth = auth.substring(7);
            }
            Call call = new Call(server, path, auth == null ? "" : auth.trim());
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                call.addForm(query);
            }
            byte[] body;
            try {
                body = readAll(exchange.getRequestBody());
            } catch (IOException e) {
                throw new Fail("请求读取失败");
            }
            String header = exchange.getRequestHeaders().getFirst("Content-Type");
            String type = header == null ? "" : header.toLowerCase();
            if (body.length == 0) {
                return call;
            }
            if (type.startsWith("multipart/")) {
                for (Multipart.Part part : Multipart.parse(header, body)) {
                    if (part.filename != null) {
                        call.files.put(part.name, part);
                    } else {
                        call.params.addProperty(part.name, part.text());
                    }
                }
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                call.addForm(new String(body, StandardCharsets.UTF_8));
            } else {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (!text.isEmpty()) {
                    JsonElement json;
                    try {
                        json = JsonParser.parseString(text);
                    } catch (RuntimeException e) {
                        throw new Fail("请求格式错误");
                    }
                    if (json.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                            call.params.add(e.getKey(), e.getValue());
                        }
                    }
                }
            }
            return call;
        }

        private void addForm(String form) {
            for (String pair : form.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                try {
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    params.addProperty(k, v);
                } catch (IOException e) {
                    throw new Fail("请求格式错误");
                }
            }
        }

        /** The user the token names, or null. */
        Store.User user() {
            return user;
        }

        /** The user the token names; otherwise answers 10001 "请先登录". */
        Store.User needUser() {
            if (user == null) {
                throw new Fail(NOT_LOGGED_IN, "请先登录");
            }
            return user;
        }

        boolean has(String name) {
            JsonElement e = params.get(name);
            return e != null && !e.isJsonNull() && !(e.isJsonPrimitive() && e.getAsString().trim().isEmpty());
        }

        /** Trimmed text value; "" when absent. */
        String str(String name) {
            JsonElement e = params.get(name);
            if (e == null || e.isJsonNull()) {
                return "";
            }
            return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }

        int integer(String name, int fallback) {
            String s = str(name);
            if (s.isEmpty()) {
                return fallback;
            }
            try {
                return (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                throw new Fail("参数" + name + "格式错误");
            }
        }

        /** A required positive id. */
        int id(String name) {
            int v = integer(name, 0);
            if (v <= 0) {
                throw new Fail("参数" + name + "错误");
            }
            return v;
        }

        double number(String name, double fallback) {
            String s = str(name);
            if (s.isEmpty()) {
                return fallback;
            }
            try {
                return Double.parseDouble(s);
            } catch (NumberFormatException e) {
                throw new Fail("参数" + name + "格式错误");
            }
        }

        /** Page number, at least 1. */
        int page() {
            return Math.max(1, integer("page", 1));
        }

        /** A list of strings: a JSON array, or a comma-separated text. */
        List<String> list(String name) {
            List<String> out = new ArrayList<>();
            JsonElement e = params.get(name);
            if (e == null || e.isJsonNull()) {
                return out;
            }
            if (e.isJsonArray()) {
                for (JsonElement item : e.getAsJsonArray()) {
                    if (!item.isJsonNull() && !item.getAsString().trim().isEmpty()) {
                        out.add(item.getAsString().trim());
                    }
                }
            } else {
                String s = e.getAsString().trim();
                if (s.startsWith("[")) {
                    return listOf(JsonParser.parseString(s));
                }
                for (String part : s.split(",")) {
                    if (!part.trim().isEmpty()) {
                        out.add(part.trim());
                    }
                }
            }
            return out;
        }

        private static List<String> listOf(JsonElement array) {
            List<String> out = new ArrayList<>();
            for (JsonElement item : array.getAsJsonArray()) {
                out.add(item.getAsString());
            }
            return out;
        }

        List<Integer> ids(String name) {
            List<Integer> out = new ArrayList<>();
            for (String s : list(name)) {
                try {
                    out.add((int) Double.parseDouble(s));
                } catch (NumberFormatException e) {
                    throw new Fail("参数" + name + "格式错误");
                }
            }
            return out;
        }
    }

    /** Runs the backend on args[0] (default 8080) until the process is killed. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = start(port);
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }
}
