// Stands in for the app's server: its in-memory state, seeded from localserver/seed.json
// (users, courses with chapters/videos/lives, teachers, banners, news, coupons, deposits, ...),
// with the sessions, SMS and image codes, orders, notes, chats and study records made at run time,
// and the helpers that shape them into the entities the app reads.
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class Store {
    static final class Session {
        String token, device, model, type;
        int uid;
        long created, expires;
        boolean kicked;

        boolean valid() {
            return !kicked && expires > System.currentTimeMillis();
        }
    }

    final Gson gson = new Gson();
    final String base;
    final long t0 = System.currentTimeMillis();
    final Random rnd = new Random();
    final JsonObject seed;
    final long ttlMs;
    final List<JsonObject> users = new ArrayList<>();
    final Map<Integer, JsonObject> courses = new LinkedHashMap<>(), teachers = new LinkedHashMap<>(),
            lives = new LinkedHashMap<>(), videos = new LinkedHashMap<>(), subchapters = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    /** SMS codes by "phone|scene": {code, sent at}. */
    final Map<String, String[]> sms = new HashMap<>();
    final Map<String, List<Long>> smsSent = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    /** The last SMS code and image captcha text handed out, as their reader would see them. */
    volatile String lastSms, lastCaptcha;
    final Map<String, Integer> loginFails = new HashMap<>();
    final List<JsonObject> orders = new ArrayList<>(), notes = new ArrayList<>(), feedback = new ArrayList<>();
    final Map<Integer, List<JsonObject>> chats = new HashMap<>();
    private int seq = 1;

    Store(String base) {
        this.base = base;
        seed = JsonParser.parseReader(new InputStreamReader(
                Store.class.getResourceAsStream("/localserver/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        ttlMs = seed.get("token_ttl_seconds").getAsLong() * 1000;
        // A release published on the server: HLY_LAST_VERSION=1.2.5 offers an update to the app.
        if (System.getenv("HLY_LAST_VERSION") != null)
            seed.getAsJsonObject("app_version").addProperty("last_version", System.getenv("HLY_LAST_VERSION"));
        for (JsonElement e : seed.getAsJsonArray("users")) users.add(e.getAsJsonObject().deepCopy());
        // Seeded study records (class records) are dated days_ago days before the start.
        for (JsonObject u : users)
            for (Map.Entry<String, JsonElement> e : progress(u).entrySet()) {
                JsonObject p = e.getValue().getAsJsonObject();
                long at = t0 - num(p, "days_ago") * 86400000L;
                p.addProperty("watch_time", time(at));
                p.addProperty("last", at);
            }
        // Sessions the seed users hold on other devices (listed and kicked from the device page).
        for (JsonObject u : users)
            for (JsonElement d : arr(u, "devices")) {
                Headers h = new Headers();
                h.add("APP-DEVICE-UUID", str(d.getAsJsonObject(), "device_id"));
                h.add("APP-DEVICE-MODEL", str(d.getAsJsonObject(), "device_name"));
                h.add("APP-DEVICE-TYPE", str(d.getAsJsonObject(), "type"));
                login(u, h);
            }
        for (JsonElement e : seed.getAsJsonArray("teachers")) teachers.put(id(e), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("courses")) {
            JsonObject c = e.getAsJsonObject();
            courses.put(id(c), c);
            for (JsonElement l : arr(c, "lives")) {
                l.getAsJsonObject().addProperty("course_id", id(c));
                lives.put(id(l), l.getAsJsonObject());
            }
            for (JsonElement ch : arr(c, "chapters"))
                for (JsonElement sc : arr(ch.getAsJsonObject(), "subchapter")) {
                    sc.getAsJsonObject().addProperty("pid", id(ch));
                    sc.getAsJsonObject().addProperty("course_id", id(c));
                    subchapters.put(id(sc), sc.getAsJsonObject());
                    for (JsonElement v : arr(sc.getAsJsonObject(), "videos")) {
                        JsonObject vo = v.getAsJsonObject();
                        vo.addProperty("course_id", id(c));
                        vo.addProperty("chapter_id", id(sc));
                        vo.addProperty("chapter_parent_id", id(ch));
                        videos.put(id(vo), vo);
                    }
                }
        }
    }

    // ---- small JSON helpers ----

    static int id(JsonElement e) {
        return e.getAsJsonObject().has("id") ? e.getAsJsonObject().get("id").getAsInt() : 0;
    }

    static JsonArray arr(JsonObject o, String k) {
        return o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    static int num(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0;
    }

    static double dbl(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : 0;
    }

    static boolean has(JsonArray a, int v) {
        for (JsonElement e : a) if (e.getAsInt() == v) return true;
        return false;
    }

    JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return gson.toJsonTree(v);
    }

    /** Builds an object from key/value pairs: o("id", 1, "name", "x"). */
    JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonArray list(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    /** A list answer as the app pages it: {list, pagination{current_page, per_page, total_page, total}}. */
    JsonObject page(LocalServer.Call c, List<? extends JsonElement> all) {
        int size = c.i("page_size", 20);
        if (size <= 0) size = 20;
        int page = Math.max(1, c.i("page", 1));
        int from = Math.min(all.size(), (page - 1) * size);
        JsonObject r = new JsonObject();
        r.add("list", list(all.subList(from, Math.min(all.size(), from + size))));
        r.add("pagination", o("current_page", page, "per_page", size, "total_page", Math.max(1, (all.size() + size - 1) / size), "total", all.size()));
        return r;
    }

    int next() {
        return seq++;
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    String now() {
        return time(System.currentTimeMillis());
    }

    /** A seed item's time: "day" offset in days from the server's start. */
    String seedTime(JsonObject o) {
        return time(t0 + num(o, "day") * 86400000L);
    }

    String img(String name) {
        return base + "img/" + name + ".png";
    }

    String media(String vid) {
        return base + "media/" + vid + ".mp4";
    }

    String code(int digits) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < digits; i++) b.append(rnd.nextInt(10));
        return b.toString();
    }

    // ---- users and sessions ----

    JsonObject user(int id) {
        for (JsonObject u : users) if (num(u, "id") == id) return u;
        return null;
    }

    JsonObject userByPhone(String phone) {
        for (JsonObject u : users) if (phone != null && phone.equals(str(u, "phone"))) return u;
        return null;
    }

    /** Registers a phone seen for the first time (SMS login or binding). */
    JsonObject newUser(String phone) {
        int id = 10001;
        for (JsonObject u : users) id = Math.max(id, num(u, "id") + 1);
        JsonObject u = o("id", id, "phone", phone, "password", "", "nickname", "学员" + phone.substring(Math.max(0, phone.length() - 4)),
                "gender", 0, "courses", new JsonArray(), "coupons", new JsonArray(), "deposits", new JsonArray(), "addresses", new JsonArray());
        users.add(u);
        return u;
    }

    Session login(JsonObject user, Headers h) {
        Session s = new Session();
        s.token = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(System.nanoTime());
        s.uid = num(user, "id");
        s.created = System.currentTimeMillis();
        s.expires = s.created + ttlMs;
        s.device = h.getFirst("APP-DEVICE-UUID");
        s.model = h.getFirst("APP-DEVICE-MODEL");
        s.type = h.getFirst("APP-DEVICE-TYPE");
        sessions.put(s.token, s);
        user.addProperty("last_login_time", time(s.created));
        return s;
    }

    Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    // ---- catalogue ----

    JsonObject subject(int id) {
        for (JsonElement e : seed.getAsJsonArray("subjects")) if (id(e) == id) return e.getAsJsonObject();
        return o("id", id, "name", "", "alias", "");
    }

    JsonObject teacher(int id) {
        JsonObject t = teachers.get(id);
        if (t == null) return null;
        JsonObject s = subject(num(t, "subject_ip_id"));
        JsonObject r = t.deepCopy();
        r.addProperty("course_ip_id", num(t, "subject_ip_id"));
        r.addProperty("subject_name", str(s, "name"));
        r.addProperty("subject_ip_name", str(s, "name"));
        r.add("course_ip", o("course_ip_id", num(t, "subject_ip_id"), "name", str(s, "name")));
        r.addProperty("head_img", img("teacher_" + id));
        r.addProperty("cover_img", img("teacher_cover_" + id));
        r.addProperty("art_img", img("teacher_art_" + id));
        r.addProperty("wechat_qrcode_img", img("qrcode_" + id));
        r.addProperty("subject_icon", img("subject_" + num(t, "subject_ip_id")));
        r.addProperty("sort", id);
        return r;
    }

    /** The small teacher form of the home lists: {id, name, head_img, employee_id}. */
    JsonObject teacherInfo(int id) {
        JsonObject t = teacher(id);
        return t == null ? null : o("id", id, "name", str(t, "name"), "head_img", str(t, "head_img"), "employee_id", num(t, "employee_id"), "avatar", str(t, "head_img"));
    }

    long liveStart(JsonObject live) {
        return t0 + num(live, "start_min") * 60000L;
    }

    long liveEnd(JsonObject live) {
        return liveStart(live) + num(live, "minutes") * 60000L;
    }

    /** Live status: 1 not started, 2 living, 5 playback ready (the app's codes). */
    int liveStatus(JsonObject live) {
        long now = System.currentTimeMillis();
        return now < liveStart(live) ? 1 : now < liveEnd(live) ? 2 : 5;
    }

    List<JsonObject> livesOf(int courseId) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject l : lives.values()) if (num(l, "course_id") == courseId) r.add(l);
        return r;
    }

    List<JsonObject> videosOf(int courseId) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject v : videos.values()) if (num(v, "course_id") == courseId) r.add(v);
        return r;
    }

    /** A course and, for a union course, the courses in it. */
    List<Integer> family(int courseId) {
        List<Integer> r = new ArrayList<>();
        r.add(courseId);
        JsonObject c = courses.get(courseId);
        if (c != null) for (JsonElement e : arr(c, "children")) r.add(e.getAsInt());
        return r;
    }

    boolean owns(JsonObject user, int courseId) {
        if (user == null) return false;
        for (JsonElement e : arr(user, "courses")) if (family(e.getAsInt()).contains(courseId)) return true;
        return false;
    }

    String serviceEnd(JsonObject c) {
        return time(t0 + Math.max(1, num(c, "serv_days")) * 86400000L);
    }

    /** A course as the app's CourseEntity. */
    JsonObject course(int id, JsonObject user) {
        JsonObject c = courses.get(id);
        if (c == null) return null;
        JsonObject s = subject(num(c, "subject_ip_id"));
        JsonObject t = teachers.get(num(c, "teacher_id"));
        int videoCount = 0, liveCount = 0;
        for (int m : family(id)) {
            videoCount += videosOf(m).size();
            liveCount += livesOf(m).size();
        }
        List<JsonObject> ls = livesOf(id);
        JsonObject first = ls.isEmpty() ? null : ls.get(0);
        for (JsonObject l : ls) if (liveStatus(l) != 5) {
            first = l;
            break;
        }
        int ls5 = first == null ? 0 : liveStatus(first);
        JsonObject r = o("id", id, "course_id", id, "name", str(c, "name"), "type", num(c, "type"), "sub_type", str(c, "sub_type"),
                "subject_ip_id", num(c, "subject_ip_id"), "subject_id", num(c, "subject_ip_id"), "subject_name", str(s, "name"),
                "subject_ip_name", str(s, "name"), "subject_ip_alias", str(s, "alias"), "subject_icon", img("subject_" + num(s, "id")),
                "price", dbl(c, "price"), "show_price", c.has("show_price") ? dbl(c, "show_price") : dbl(c, "price"), "lowest_price", dbl(c, "price"),
                "cover", img("course_" + id), "content", str(c, "content"), "card_type", num(c, "card_type"), "quarter", num(c, "quarter"),
                "serv_duration", num(c, "serv_days"), "serv_type", "1", "serv_end_time", serviceEnd(c), "status", 1, "put_status", 1, "is_open", 1,
                "buy_num", num(c, "buy_num"), "view_count", num(c, "buy_num") + num(c, "hits"),
                "video_section", videoCount, "live_section", liveCount, "employee_id", t == null ? 0 : num(t, "employee_id"),
                "grade", "", "created_at", time(t0),
                "is_finish_select", 1, "is_buy", owns(user, id) ? 2 : 3, "wechat_qrcode_img", t == null ? null : img("qrcode_" + id(t)),
                "teaching_start_time", time(first == null ? t0 : liveStart(first)));
        if (first != null) {
            r.addProperty("live_id", id(first));
            r.addProperty("live_package_id", num(first, "livepackage_id"));
            r.addProperty("live_status", ls5 == 1 ? 1 : ls5 == 2 ? 2 : 3);
        }
        List<JsonObject> vs = videosOf(id);
        if (num(c, "type") == 6 && !vs.isEmpty()) r.addProperty("video_id", "v" + id(vs.get(0)));
        return r;
    }

    /** {teacher, info, service_end_time, is_lock}: CourseWithTeacherEntity and the download detail. */
    JsonObject withTeacher(int id, JsonObject user) {
        JsonObject c = courses.get(id);
        if (c == null) throw new LocalServer.Fail("00600014003", "课程不存在");
        return o("teacher", teacher(num(c, "teacher_id")), "info", course(id, user), "service_end_time", serviceEnd(c),
                "is_lock", owns(user, id) || dbl(c, "price") == 0 ? 0 : 1);
    }

    /** The user's study records by key: {video_curr_time, video_total_time, ...}. */
    JsonObject progress(JsonObject user) {
        if (!user.has("progress")) user.add("progress", new JsonObject());
        return user.getAsJsonObject("progress");
    }

    long studied(JsonObject user, String key) {
        JsonObject p = user == null ? null : progress(user).getAsJsonObject(key);
        return p == null ? 0 : p.get("video_curr_time").getAsLong();
    }
}
