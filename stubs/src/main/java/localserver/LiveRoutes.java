// Stands in for the app's server: live rooms, playback, notes, study time and offline-cache
// records (LiveRoomApi, UserCenterApi.getImUserSig, the note list pages). A live is open while its
// time runs (seed start_min/minutes); before that the room answers "00600060007" (not ready), after
// it the playback is ready. Raising a hand works only in rooms whose teacher opened connect-mic
// (seed "mic": 1), else "00600030021". Chat messages are kept per live.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static localserver.Store.num;
import static localserver.Store.str;

final class LiveRoutes {
    private LiveRoutes() {
    }

    static final String NOT_READY = "00600060007", MIC_REFUSED = "00600030021";
    private static final String L = "live/v1/", UC = "user-course/v1/front/";

    static void register(LocalServer s) {
        Store st = s.store;
        s.api(L + "live/init/liveRoom", true, c -> {
            JsonObject live = openLive(st, c);
            int status = st.liveStatus(live), id = Store.id(live);
            if (status == 1) throw new LocalServer.Fail(NOT_READY, "直播尚未开始");
            JsonArray streams = new JsonArray();
            for (String cl : new String[]{"lld", "lsd", "lhd"})
                streams.add(st.o("clarity", cl, "rtmp_play_url", st.base + "live/" + id + "/" + cl + ".m3u8", "flv_play_url", st.base + "live/" + id + "/" + cl + ".m3u8",
                        "default_clarity", cl.equals("lld") ? 1 : 0));
            boolean mic = num(live, "mic") == 1 && status == 2;
            return st.o("im_info", im(st, c.user, "live_" + id), "user_info", userEntity(st, c.user), "heart_bate_config", heart(st), "streams", streams,
                    "live_info", st.o("live_id", id, "status", status, "rtmp_pull_url", st.base + "live/" + id + "/lld.m3u8", "m3u8_pull_url", st.base + "live/" + id + "/lld.m3u8",
                            "flv_pull_url", st.base + "live/" + id + "/lld.m3u8", "live_start_time", Store.time(st.liveStart(live)), "live_end_time", Store.time(st.liveEnd(live)),
                            "expire_time", Store.time(st.liveEnd(live) + 365 * 86400000L)),
                    "lianmai_event", st.o("event", mic ? st.o("id", id, "livepackage_live_id", id, "status", 1, "type", 1, "start_time", Store.time(st.liveStart(live)),
                            "content", "老师开启了连麦") : null, "underway_lian_mai", null),
                    "video_info", st.o("id", id, "name", str(live, "rname"), "video_id", "lp" + id, "video_url", st.media("lp" + id), "cover_url", st.img("course_" + num(live, "course_id")),
                            "duration", num(live, "minutes") * 60, "status", 1, "size", Files.mp4size(0)));
        });
        s.api(L + "video/playback/init", true, c -> {
            JsonObject live = openLive(st, c);
            if (st.liveStatus(live) != 5) throw new LocalServer.Fail(NOT_READY, "回放生成中");
            return st.o("user_info", userEntity(st, c.user), "heart_bate_config", heart(st));
        });
        s.api(L + "video/video/init", true, c -> {
            JsonObject v = st.videos.get(c.i("video_id", 0));
            if (v == null) throw new LocalServer.Fail(UserRoutes.BAD_PARAMS, "视频不存在");
            if (num(CourseRoutes.video(st, c.user, v, 1, 0), "is_lock") == 1) throw new LocalServer.Fail(UserRoutes.BAD_PARAMS, "购买课程后可观看");
            return st.o("user_info", userEntity(st, c.user), "heart_bate_config", heart(st));
        });
        // The keys and token are random strings made afresh on each call, so unlike credentials
        // issued by Alibaba Cloud STS they cannot sign any request to Alibaba Cloud; Expiration is
        // one hour from now, in ISO-8601 UTC form.
        s.api(L + "live/aliyun/getSTS", true, c -> st.o("area", "cn-shanghai", "sts", st.o("AccessKeyId", "STS." + UUID.randomUUID().toString().replace("-", ""),
                "AccessKeySecret", UUID.randomUUID().toString().replace("-", ""), "SecurityToken", UUID.randomUUID().toString() + UUID.randomUUID(),
                "Expiration", java.time.Instant.ofEpochMilli(System.currentTimeMillis() + 3600000L).toString())));
        s.api(L + "IM/getUserSig", true, c -> {
            JsonObject im = im(st, c.user, null);
            return st.o("user_id", str(im, "user_id"), "user_sig", str(im, "user_sig"));
        });
        s.api(L + "IM/chat/add", true, c -> {
            JsonObject live = st.lives.get(c.i("live_id", 0));
            if (live == null) throw new LocalServer.Fail(UserRoutes.BAD_PARAMS, "直播不存在");
            String id = UUID.randomUUID().toString().replace("-", "");
            chat(st, Store.id(live)).add(st.o("id", id, "time", st.now(), "user_id", c.uid(), "avatar", str(UserRoutes.userInfo(st, c.user), "avatar"),
                    "real_name", str(c.user, "nickname"), "nickname", str(c.user, "nickname"), "type", c.i("type", 1), "user_type", 1, "content", c.s("context"),
                    "seq", c.s("seq"), "point_time", Math.max(0, (System.currentTimeMillis() - st.liveStart(live)) / 1000)));
            return st.o("id", id);
        });
        s.api(L + "IM/getChatList", true, c -> st.page(c, chat(st, c.i("live_id", 0))));
        s.api(L + "IM/chat/getLastChats", true, c -> {
            List<JsonObject> l = chat(st, c.i("live_id", 0));
            return Store.list(l.subList(Math.max(0, l.size() - c.i("count", 20)), l.size()));
        });
        s.api(L + "IM/joinAndOut", true, c -> {
            LocalServer.log("user " + c.uid() + (c.i("type", 1) == 1 ? " joined" : " left") + " live " + c.s("live_id"));
            return null;
        });
        s.api(L + "live/end/info", true, c -> {
            JsonObject live = st.lives.get(c.i("live_id", 0));
            if (live == null) throw new LocalServer.Fail(UserRoutes.BAD_PARAMS, "直播不存在");
            return st.o("live_duration", num(live, "minutes") * 60, "live_start_time", st.liveStart(live), "live_end_time", st.liveEnd(live),
                    "teacher_name", str(st.teacher(num(st.courses.get(num(live, "course_id")), "teacher_id")), "name"), "homework", str(live, "homework"));
        });
        s.api(L + "live/lianmai/studentHands", true, c -> {
            JsonObject live = st.lives.get(c.i("live_id", 0));
            if (live == null || num(live, "mic") != 1 || st.liveStatus(live) != 2) throw new LocalServer.Fail(MIC_REFUSED, "老师未开启连麦");
            JsonArray q = Store.arr(live, "hands");
            if (!Store.has(q, c.uid())) q.add(c.uid());
            live.add("hands", q);
            int index = 0;
            for (int i = 0; i < q.size(); i++) if (q.get(i).getAsInt() == c.uid()) index = i + 1;
            return st.o("user_id", c.uid(), "index", index);
        });
        LocalServer.Handler down = c -> {
            JsonObject live = st.lives.get(c.i("live_id", 0));
            JsonArray q = live == null ? new JsonArray() : Store.arr(live, "hands");
            if (!q.remove(new com.google.gson.JsonPrimitive(c.uid()))) throw new LocalServer.Fail(MIC_REFUSED, "未在连麦队列中");
            return null;
        };
        s.api(L + "live/lianmai/studentHandCancel", true, down);
        s.api(L + "live/lianmai/studentDownMic", true, down);
        s.api(L + "live/liveErr/add", true, c -> {
            LocalServer.log("player error from user " + c.uid() + ": " + c.p);
            return st.o("id", UUID.randomUUID().toString());
        });

        // ---- study time ----
        s.api("duration/v1/duration/studentReady", true, c -> {
            String key = ("3".equals(c.s("is_live")) ? "v" : "l") + c.s("live_id");
            JsonObject p = st.progress(c.user).getAsJsonObject(key);
            long now = System.currentTimeMillis();
            if (p == null) {
                p = st.o("studied", 0, "today", 0, "last", now);
                st.progress(c.user).add(key, p);
            }
            long add = Math.min(60, Math.max(0, (now - p.get("last").getAsLong()) / 1000));
            boolean sameDay = p.has("watch_time") && str(p, "watch_time").startsWith(Store.day(now));
            for (String k : new String[]{"is_live", "course_type", "course_id", "excellent_id", "chapter_parent_id", "chapter_id", "live_id"}) p.addProperty(k, c.i(k, 0));
            p.addProperty("video_curr_time", c.i("video_curr_time", 0));
            p.addProperty("video_total_time", c.i("video_total_time", 0));
            p.addProperty("studied", p.get("studied").getAsLong() + add);
            p.addProperty("today", (sameDay ? p.get("today").getAsLong() : 0) + add);
            p.addProperty("watch_time", Store.time(now));
            p.addProperty("last", now);
            p.remove("is_delete");
            return null;
        });
        s.api("duration/v1/duration/cacheReady", true, c -> {
            LocalServer.log("cached-lesson study time from user " + c.uid() + ": course " + c.s("course_id") + ", " + c.s("video_curr_time") + "/" + c.s("video_total_time"));
            return null;
        });

        // ---- offline cache records ----
        s.api(UC + "record/video/cache", true, c -> cache(c, c.i("video_id", 0), true));
        s.api(UC + "record/live/cache", true, c -> cache(c, -c.i("live_id", 0), true));
        s.api(UC + "my/video/cache/delete", true, c -> {
            for (JsonElement e : Store.arr(c.p, "data")) cache(c, num(e.getAsJsonObject(), "video_id"), false);
            return null;
        });
        s.api(UC + "my/live/cache/delete", true, c -> {
            for (JsonElement e : Store.arr(c.p, "data")) cache(c, -num(e.getAsJsonObject(), "live_id"), false);
            return null;
        });
        s.api(UC + "my/cache/course/delete", true, c -> {
            for (JsonElement e : Store.arr(c.p, "course_ids"))
                for (int m : st.family(e.getAsInt())) {
                    for (JsonObject v : st.videosOf(m)) cache(c, Store.id(v), false);
                    for (JsonObject l : st.livesOf(m)) cache(c, -Store.id(l), false);
                }
            return null;
        });

        // ---- notes ----
        s.api(UC + "note/create", true, c -> note(st, c, false));
        s.api(UC + "live/note/create", true, c -> note(st, c, true));
        s.api(UC + "note/update", true, c -> {
            JsonObject n = myNote(st, c, c.i("note_id", 0));
            if (c.s("note_content") != null) n.addProperty("content", c.s("note_content"));
            if (c.p.has("note_image_url")) n.add("note_image_url", c.p.get("note_image_url"));
            return null;
        });
        s.api(UC + "note/delete", true, c -> {
            for (JsonElement e : Store.arr(c.p, "note_id_list")) st.notes.remove(myNote(st, c, e.getAsInt()));
            return null;
        });
        s.api(UC + "note/list", true, c -> st.page(c, notes(st, c, false)));
        s.api(UC + "live/note/list", true, c -> st.page(c, notes(st, c, true)));
    }

    private static JsonObject openLive(Store st, LocalServer.Call c) {
        JsonObject live = st.lives.get(c.i("live_id", 0));
        if (live == null) throw new LocalServer.Fail(UserRoutes.BAD_PARAMS, "直播不存在");
        if (num(CourseRoutes.live(st, c.user, live), "is_lock") == 1) throw new LocalServer.Fail(UserRoutes.BAD_PARAMS, "购买课程后可观看");
        return live;
    }

    private static JsonObject im(Store st, JsonObject user, String group) {
        String uid = String.valueOf(num(user, "id"));
        // user_sig is only Base64 of a plain string made from the user id and st.t0, not a ticket
        // signed with an app secret as Tencent Cloud IM requires, so it would not pass that
        // service's login check.
        return st.o("im_group_id", group, "user_id", uid, "user_sig", java.util.Base64.getEncoder().encodeToString(("sig:" + uid + ":" + st.t0).getBytes()), "skd_app_id", 1400526881);
    }

    private static JsonObject userEntity(Store st, JsonObject u) {
        return st.o("user_id", num(u, "id"), "phone", str(u, "phone"), "nickname", str(u, "nickname"), "avatar", str(UserRoutes.userInfo(st, u), "avatar"),
                "is_bannend", false, "is_kick_out", false);
    }

    private static JsonObject heart(Store st) {
        return st.o("union_live", 30, "union_replay", 30, "boutique_live", 30, "boutique_replay", 30, "public_live", 30, "public_replay", 30,
                "lecture_live", 30, "lecture_replay", 30, "giveaway_replay", 30, "tolerance_scope", 5, "valid_scope", 60, "completion_rate", 0.9, "watch_rate", 0.8);
    }

    private static List<JsonObject> chat(Store st, int live) {
        return st.chats.computeIfAbsent(live, k -> {
            // A live's seed "chats" are what its teacher said before the students came in.
            List<JsonObject> l = new ArrayList<>();
            JsonObject lv = st.lives.get(k);
            if (lv == null) return l;
            JsonObject teacher = st.teacher(num(st.courses.get(num(lv, "course_id")), "teacher_id"));
            for (JsonElement e : Store.arr(lv, "chats"))
                l.add(st.o("id", "seed" + k + "_" + l.size(), "time", Store.time(st.liveStart(lv)), "user_id", 0, "avatar", "", "real_name", str(teacher, "name"),
                        "nickname", str(teacher, "name"), "type", 1, "user_type", 2, "content", e.getAsString(), "seq", "seed" + k + "_" + l.size(), "point_time", 0));
            return l;
        });
    }

    private static Object cache(LocalServer.Call c, int id, boolean add) {
        JsonArray a = CourseRoutes.cache(c.user);
        a.remove(new com.google.gson.JsonPrimitive(id));
        if (add) a.add(id);
        return null;
    }

    private static Object note(Store st, LocalServer.Call c, boolean live) {
        JsonObject n = st.o("note_id", st.next(), "uid", c.uid(), "live", live, "unioncourse_id", c.i("unioncourse_id", 0), "excellentcourse_id", c.i("excellentcourse_id", 0),
                "content", c.s("content"), "note_image_url", c.p.get("note_image_url"), "duration", c.i("duration", 0), "created_at", st.now(),
                "livepackage_id", c.i("livepackage_id", 0), "live_id", c.i("live_id", 0), "chapter_id", c.i("chapter_id", 0),
                "chapter_parent_id", c.i("chapter_parent_id", 0), "video_id", c.s("video_id"));
        st.notes.add(n);
        return null;
    }

    private static JsonObject myNote(Store st, LocalServer.Call c, int id) {
        for (JsonObject n : st.notes) if (num(n, "note_id") == id && num(n, "uid") == c.uid()) return n;
        throw new LocalServer.Fail(UserRoutes.BAD_PARAMS, "笔记不存在");
    }

    private static List<JsonObject> notes(Store st, LocalServer.Call c, boolean live) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : st.notes) {
            if (num(n, "uid") != c.uid() || n.get("live").getAsBoolean() != live) continue;
            boolean match = true;
            for (String k : new String[]{"unioncourse_id", "excellentcourse_id", "live_id", "chapter_id"})
                if (c.n(k) != null && c.i(k, 0) != 0 && c.i(k, 0) != num(n, k)) match = false;
            if (!live && c.s("video_id") != null && !c.s("video_id").equals(str(n, "video_id"))) match = false;
            if (match) l.add(n);
        }
        Comparator<JsonObject> cmp = "duration".equals(c.s("sort_by")) ? Comparator.comparingInt(n -> num(n, "duration")) : Comparator.comparing(n -> str(n, "created_at"));
        l.sort("desc".equals(c.s("sort_type")) ? cmp.reversed() : cmp);
        return l;
    }

    /** Class records built from the study records: type all/day/week/other; is_finish 1 leaves out the finished. */
    static List<JsonObject> classRecords(Store st, JsonObject user, String type, int hideFinished) {
        List<JsonObject> l = new ArrayList<>();
        long now = System.currentTimeMillis();
        String today = Store.day(now), weekAgo = Store.day(now - 7 * 86400000L);
        for (Map.Entry<String, JsonElement> e : st.progress(user).entrySet()) {
            JsonObject p = e.getValue().getAsJsonObject();
            String day = str(p, "watch_time").substring(0, 10);
            if (p.has("is_delete") || ("day".equals(type) && !day.equals(today)) || ("week".equals(type) && (day.equals(today) || day.compareTo(weekAgo) < 0))
                    || ("other".equals(type) && day.compareTo(weekAgo) >= 0)) continue;
            long cur = num(p, "video_curr_time"), total = Math.max(1, num(p, "video_total_time"));
            if (hideFinished == 1 && cur * 100 >= total * 95) continue;
            boolean vod = e.getKey().startsWith("v");
            int id = Integer.parseInt(e.getKey().substring(1));
            JsonObject item = vod ? st.videos.get(id) : st.lives.get(id);
            if (item == null) continue;
            JsonObject co = st.courses.get(num(item, "course_id"));
            int union = CourseRoutes.unionOf(st, user, Store.id(co));
            l.add(st.o("is_live", vod ? 3 : st.liveStatus(item) == 2 ? 1 : 2, "video_id", (vod ? "v" : "lp") + id, "cover", st.img("course_" + Store.id(co)),
                    "course_id", union != 0 ? union : Store.id(co), "course_type", union != 0 ? 1 : num(co, "type"), "excellent_id", Store.id(co),
                    "chapter_parent_id", num(item, "chapter_parent_id"), "chapter_id", num(item, "chapter_id"), "url", st.media((vod ? "v" : "lp") + id),
                    "total_duration", total, "current_duration", cur, "live_name", str(item, vod ? "name" : "rname"), "watch_time", str(p, "watch_time"), "is_delete", 0,
                    "watch_radio", java.math.BigDecimal.valueOf(Math.min(total, cur)).divide(java.math.BigDecimal.valueOf(total), 2, java.math.RoundingMode.HALF_UP), "live_id", id, "live_package_id", num(item, "livepackage_id"),
                    "live_status", vod ? 0 : st.liveStatus(item), "subject_ip_rname", str(st.subject(num(co, "subject_ip_id")), "name"), "is_expired", 0));
        }
        l.sort(Comparator.comparing((JsonObject o) -> str(o, "watch_time")).reversed());
        return l;
    }
}
