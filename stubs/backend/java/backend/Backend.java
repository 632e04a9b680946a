/*
 * The backend replacement: one small HTTP server on 127.0.0.1 that stands in for the servers the app calls (the
 * property-management REST hosts, the door back end, the health host and the intercom cloud). It keeps its data in
 * memory, seeded from backend/seed.json, and computes each answer from the request and what it holds. Each group
 * of endpoints registers itself here (see IntercomCloud and the others). Run alone: java backend.Backend [port].
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class Backend {
    /** One endpoint: answers a request with an object written as JSON, or a String written as it is. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A request as the handlers see it. */
    public static class Req {
        public final String method;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, List<String>> headers;
        public final byte[] body;
        public final List<String> setCookies = new ArrayList<>();
        int status = 200;

        Req(HttpExchange ex, byte[] body) {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            headers = ex.getRequestHeaders();
            this.body = body;
            parseForm(ex.getRequestURI().getRawQuery(), query);
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as a JSON object (an empty one when the body is empty or a form). */
        public JsonObject json() {
            String t = text().trim();
            if (t.startsWith("{")) {
                return JsonParser.parseString(t).getAsJsonObject();
            }
            JsonObject o = new JsonObject();
            Map<String, String> form = new LinkedHashMap<>();
            parseForm(t, form);
            form.forEach(o::addProperty);
            return o;
        }

        public String header(String name) {
            List<String> v = headers.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        public String cookie(String name) {
            String all = header("Cookie");
            if (all == null) {
                return null;
            }
            for (String c : all.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) {
                    return kv[1];
                }
            }
            return null;
        }

        public void status(int status) {
            this.status = status;
        }
    }

    /** A reply written as it is with its own content type (files, web pages), instead of JSON. */
    public static class Raw {
        public final String type;
        public final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public final JsonObject data;
    private final HttpServer server;
    private final Map<String, Map<String, Handler>> routes = new LinkedHashMap<>();
    /** The intercom cloud stand-in, for a host that expires its sessions. */
    public IntercomCloud intercom;

    public Backend(int port) throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::serve);
        IntercomCloud.register(this);
        Accounts.register(this);
        Community.register(this);
        Content.register(this);
        Bills.register(this);
        WorkOrders.register(this);
        Charging.register(this);
    }

    /** Starts a backend on the given port (0: a free one). */
    public static Backend start(int port) throws IOException {
        Backend b = new Backend(port);
        b.server.start();
        return b;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    /** Registers an endpoint; a path ending in '/' matches every path below it (the root only itself). */
    public void on(String method, String path, Handler handler) {
        routes.computeIfAbsent(path, p -> new LinkedHashMap<>()).put(method, handler);
    }

    /** Prints what a real server would send through a gateway (SMS, push): the backend's console is their stand-in. */
    public static void console(String line) {
        System.out.println("[backend] " + line);
    }

    private Handler route(String method, String path) {
        Map<String, Handler> m = routes.get(path);
        if (m == null) {
            String best = null;
            for (String p : routes.keySet()) {
                if (p.length() > 1 && p.endsWith("/") && path.startsWith(p) && (best == null || p.length() > best.length())) {
                    best = p;
                }
            }
            m = best == null ? null : routes.get(best);
        }
        return m == null ? null : m.getOrDefault(method, m.get("*"));
    }

    private void serve(HttpExchange ex) throws IOException {
        byte[] out;
        int status;
        String type = "application/json;charset=UTF-8";
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            Req req = new Req(ex, buf.toByteArray());
            String path = req.path.replaceAll("/{2,}", "/");
            Handler h = route(req.method, path);
            Object result;
            if (h == null) {
                req.status = 404;
                result = "{\"code\":404,\"message\":\"no such path: " + path + "\"}";
            } else {
                synchronized (this) {
                    result = h.handle(req);
                }
            }
            if (result instanceof Raw) {
                out = ((Raw) result).bytes;
                type = ((Raw) result).type;
            } else {
                out = (result instanceof String ? (String) result : GSON.toJson(result)).getBytes(StandardCharsets.UTF_8);
            }
            status = req.status;
            for (String c : req.setCookies) {
                ex.getResponseHeaders().add("Set-Cookie", c);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = ("{\"code\":500,\"message\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    /** Merges the top-level entries of another seed file (backend/<name>.json) into the data. */
    public void load(String name) {
        try (InputStream in = Backend.class.getResourceAsStream(name + ".json")) {
            JsonObject o = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            o.entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The JSON object of a seeded or stored record list, e.g. list("doorDevices"). */
    public List<JsonObject> list(String name) {
        List<JsonObject> l = new ArrayList<>();
        if (data.has(name)) {
            for (JsonElement e : data.getAsJsonArray(name)) {
                l.add(e.getAsJsonObject());
            }
        } else {
            data.add(name, new JsonArray());
        }
        return l;
    }

    public void add(String name, JsonObject record) {
        list(name);
        data.getAsJsonArray(name).add(record);
    }

    /** A stored map (e.g. captchas by id), made empty when first asked for. */
    public JsonObject map(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonObject());
        }
        return data.getAsJsonObject(name);
    }

    /** The first record of a stored list whose key has the value; null when the value is empty. */
    public JsonObject find(String list, String key, String value) {
        return find(list(list), key, value);
    }

    public static JsonObject find(List<JsonObject> records, String key, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonObject o : records) {
            if (value.equals(str(o, key))) {
                return o;
            }
        }
        return null;
    }

    // ---- helpers the endpoint groups share ----

    /** A field as text: "" when missing or null, lists and objects as JSON. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null || key == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static boolean contains(JsonArray a, String value) {
        if (a == null || value == null) {
            return false;
        }
        for (JsonElement e : a) {
            if (e.isJsonPrimitive() && e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    public static Map<String, Object> state(boolean state, String message) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("state", state);
        r.put("message", message);
        return r;
    }

    public static Map<String, Object> state(boolean state, String message, Object value) {
        Map<String, Object> r = state(state, message);
        r.put("value", value);
        return r;
    }

    public static Map<String, Object> code(int code, String message) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("message", message);
        return r;
    }

    /** This server as the app reached it, for links in answers. */
    public static String base(Req req) {
        String host = req.header("Host");
        return "http://" + (host == null ? "127.0.0.1:8080" : host);
    }

    public static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    public static String now() {
        return format(System.currentTimeMillis());
    }

    public static void main(String[] args) throws Exception {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        console("listening on " + b.url());
    }
}
