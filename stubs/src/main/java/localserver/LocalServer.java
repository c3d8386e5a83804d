// Stands in for the app's server: a small local HTTP server (JDK HttpServer + Gson) that answers
// every endpoint the app calls, in the app's envelope {code, trace_id, message, tipmsg, data}
// (code "200" on success), with in-memory state seeded from localserver/seed.json. It also serves
// what the app downloads (images, lesson media, courseware, the update package), the H5 pages,
// OSS-style form uploads, and the VOD play-info endpoint the player and downloader stand-ins ask.
// Every request is logged as one line: "[localserver] GET /path -> code".
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LocalServer {
    /** The token-expiry code: the app refreshes its token and sends the request again. */
    static final String TOKEN_EXPIRED = "00600014010";
    /** The logout code: the app clears its session at once. */
    static final String LOGGED_OUT = "00600014001";

    interface Handler {
        Object handle(Call c) throws Exception;
    }

    /** A business failure: answered with HTTP 200 and this code in the envelope. */
    static final class Fail extends RuntimeException {
        final String code;
        JsonElement data;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail with(JsonElement data) {
            this.data = data;
            return this;
        }
    }

    /** A part of a multipart body. */
    static final class Part {
        String name, filename, type;
        byte[] data;
    }

    /** One API call: its parameters (query, JSON body and form fields merged) and its user. */
    static final class Call {
        String method, path, token;
        Headers headers;
        JsonObject p = new JsonObject();
        JsonObject user;
        Store.Session session;
        final Map<String, Part> files = new HashMap<>();

        String s(String k) {
            JsonElement e = p.get(k);
            if (e == null || e.isJsonNull()) return null;
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        Integer n(String k) {
            String v = s(k);
            try {
                return v == null || v.isEmpty() ? null : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        int i(String k, int def) {
            Integer v = n(k);
            return v == null ? def : v;
        }

        int uid() {
            return user.get("id").getAsInt();
        }
    }

    private static final class Api {
        final boolean auth;
        final Handler h;

        Api(boolean auth, Handler h) {
            this.auth = auth;
            this.h = h;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "localserver");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Api> apis = new HashMap<>();
    /** Uploaded files by their path on this server ("upload/<key>"). */
    final Map<String, Part> uploads = new ConcurrentHashMap<>();
    final Store store;

    private LocalServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        UserRoutes.register(this);
        CourseRoutes.register(this);
        OrderRoutes.register(this);
        LiveRoutes.register(this);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static LocalServer start(int port) throws IOException {
        LocalServer s = new LocalServer(port);
        s.http.start();
        log("started at " + s.baseUrl());
        return s;
    }

    /** The base URL, ending with "/", e.g. "http://127.0.0.1:18080/". */
    public String baseUrl() {
        return store.base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /**
     * Marks an order paid, as the payment provider's notice would: the only way an order becomes
     * paid. Its courses (or coupon) go to the buyer and the coupons and deposits it used are spent.
     */
    public void markOrderPaid(String orderNo) {
        synchronized (store) {
            OrderRoutes.pay(store, orderNo);
        }
    }

    /** Ends the session's time, as the token's lifetime would; the refresh call renews it. */
    public void expireToken(String token) {
        synchronized (store) {
            store.session(token).expires = 0;
        }
    }

    /** Publishes a release, as HLY_LAST_VERSION does at the start; the update check offers it. */
    public void publishVersion(String version) {
        synchronized (store) {
            store.seed.getAsJsonObject("app_version").addProperty("last_version", version);
        }
    }

    /** The last SMS code sent (as its phone's owner reads it in the log); null before any. */
    public String lastSmsCode() {
        return store.lastSms;
    }

    /** The text of the last image captcha handed out; null before any. */
    public String lastCaptchaText() {
        return store.lastCaptcha;
    }

    /** The feedback received so far, each as its JSON record (type, ask, phone, images_url, ...). */
    public java.util.List<String> feedback() {
        synchronized (store) {
            java.util.List<String> all = new java.util.ArrayList<>();
            store.feedback.forEach(f -> all.add(f.toString()));
            return all;
        }
    }

    public static void main(String[] args) throws IOException {
        LocalServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
    }

    void api(String path, boolean auth, Handler h) {
        apis.put(path, new Api(auth, h));
    }

    static void log(String line) {
        System.out.println("[localserver] " + line);
    }

    // ---- dispatch ----

    private void serve(HttpExchange ex) throws IOException {
        String raw = ex.getRequestURI().getRawPath();
        String path = raw.replaceAll("/{2,}", "/").replaceFirst("^/", "");
        String result;
        try {
            Api api = apis.get(path);
            if (api != null) result = callApi(ex, path, api);
            else result = String.valueOf(Files.serve(this, ex, path));
        } catch (Exception e) {
            e.printStackTrace();
            result = "500";
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignore) {
            }
        } finally {
            ex.close();
        }
        log(ex.getRequestMethod() + " " + raw + " -> " + result);
    }

    private String callApi(HttpExchange ex, String path, Api api) throws IOException {
        Call c = new Call();
        c.method = ex.getRequestMethod();
        c.path = path;
        c.headers = ex.getRequestHeaders();
        parseParams(ex, c);
        String auth = c.headers.getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) c.token = auth.substring(7).trim();
        String code = "200", msg = "success";
        JsonElement data = JsonNull.INSTANCE;
        int status = 200;
        synchronized (store) {
            try {
                c.session = store.session(c.token);
                if (c.session != null && c.session.valid()) c.user = store.user(c.session.uid);
                if (api.auth && c.user == null) {
                    if (c.token == null || c.token.isEmpty() || c.token.equals("null")) throw new Fail("401", "请先登录");
                    if (c.session != null && c.session.kicked) throw new Fail(LOGGED_OUT, "账号已在其他设备登录，请重新登录");
                    throw new Fail(TOKEN_EXPIRED, "登录已过期");
                }
                Object r = api.h.handle(c);
                data = r == null ? new JsonObject() : r instanceof JsonElement ? (JsonElement) r : store.gson.toJsonTree(r);
            } catch (Fail f) {
                code = f.code;
                msg = f.getMessage();
                if (f.data != null) data = f.data;
                // The token refresh is judged by its HTTP status alone.
                if (path.endsWith("user/refreshToken")) status = 401;
            } catch (Exception e) {
                e.printStackTrace();
                status = 500;
                code = "500";
                msg = "服务器错误：" + e;
            }
        }
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("trace_id", UUID.randomUUID().toString().replace("-", ""));
        env.addProperty("message", msg);
        env.addProperty("tipmsg", "200".equals(code) ? "" : msg);
        env.add("data", data);
        send(ex, status, "application/json; charset=utf-8", env.toString().getBytes(StandardCharsets.UTF_8));
        return code;
    }

    static void parseParams(HttpExchange ex, Call c) throws IOException {
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) form(q, c.p);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0 || type == null) return;
        if (type.startsWith("multipart/")) {
            for (Part part : multipart(body, type)) {
                if (part.filename == null) c.p.addProperty(part.name, new String(part.data, StandardCharsets.UTF_8));
                else c.files.put(part.name, part);
            }
        } else if (type.contains("x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), c.p);
        } else {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) c.p.add(en.getKey(), en.getValue());
        }
    }

    private static void form(String s, JsonObject into) throws IOException {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8");
            into.addProperty(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
    }

    static java.util.List<Part> multipart(byte[] body, String type) {
        java.util.List<Part> parts = new java.util.ArrayList<>();
        String b = type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, headEnd);
            if (headEnd < 0 || next < 0) break;
            Part part = new Part();
            for (String h : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = h.toLowerCase();
                if (lower.startsWith("content-disposition")) {
                    part.name = h.replaceAll(".*[; ]name=\"([^\"]*)\".*", "$1");
                    if (lower.contains("filename=")) part.filename = h.replaceAll(".*filename=\"([^\"]*)\".*", "$1");
                } else if (lower.startsWith("content-type:")) {
                    part.type = h.substring(13).trim();
                }
            }
            part.data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            parts.add(part);
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    /** Sends bytes, honouring a "Range: bytes=a-b" request with 206 and Content-Range. */
    static int sendRange(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range == null || !range.startsWith("bytes=")) {
            send(ex, 200, type, body);
            return 200;
        }
        String[] se = range.substring(6).split("-", -1);
        long from = se[0].isEmpty() ? body.length - Long.parseLong(se[1]) : Long.parseLong(se[0]);
        long to = se[0].isEmpty() || se[1].isEmpty() ? body.length - 1 : Math.min(Long.parseLong(se[1]), body.length - 1);
        if (from < 0 || from >= body.length || from > to) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + body.length);
            send(ex, 416, type, new byte[0]);
            return 416;
        }
        ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
        send(ex, 206, type, java.util.Arrays.copyOfRange(body, (int) from, (int) to + 1));
        return 206;
    }
}
