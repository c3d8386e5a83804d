// Stands in for the app's server: the catalogue and learning (HuiLeYaHomeApi, HlyCourseApi,
// CourseApi, TeacherApi.teacherPublicCourses, UserCourseApi, MineCourseApi, and the list pages
// HttpApi reaches: cms news/works, excellent and open course lists, teacher course lists, my
// courses, the course table, courseware lists). A user's courses are those bought (an order
// marked paid), signed up for free, or seeded; a union course brings the courses in it.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static localserver.Store.dbl;
import static localserver.Store.num;
import static localserver.Store.str;

/**
 * Every route is registered on the LocalServer by register and answers from the shared Store: seed
 * arrays for subjects, banners, news, works, wares and about, and the courses, videos, lives and
 * teachers maps; the user's held courses live in the "courses" array of the user object.
 */
final class CourseRoutes {
    private CourseRoutes() {
    }

    /**
     * Path prefixes: C for the catalogue routes, UC for the routes on the user's own courses.
     */
    private static final String C = "course/v1/", UC = "user-course/v1/front/";

    static void register(LocalServer s) {
        Store st = s.store;
        s.api(C + "hly/index/subject/list", false, c -> {
            List<JsonObject> l = new ArrayList<>();
            // Each seeded subject becomes only an id and a name; the page helper then pages the
            // list by the call's parameters.
            for (JsonElement e : st.seed.getAsJsonArray("subjects")) l.add(st.o("id", Store.id(e), "name", str(e.getAsJsonObject(), "name")));
            return st.page(c, l);
        });
        s.api(C + "public/course/subject/list", false, c -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("subjects"))
                a.add(st.o("id", Store.id(e), "subject_id", Store.id(e), "name", str(e.getAsJsonObject(), "name"), "sort", Store.id(e), "show", 1));
            return a;
        });
        // A subject_ip_id of 0 or none lists every subject; a non-zero id with no seeded subject
        // makes checkSubject throw.
        s.api(C + "hly/free/course/list", false, c -> st.page(c, homeList(st, c, 6, c.i("subject_ip_id", 0))));
        s.api(C + "hly/excourse/list/by/ip", false, c -> st.page(c, homeList(st, c, 2, c.i("subject_ip_id", 0))));
        // The home data bundles five lists, each cut to its first four entries by head.
        s.api(C + "hly/index/data", false, c -> {
            int sub = c.i("subject_ip_id", 0);
            return st.o("free_list", head(homeList(st, c, 6, sub)), "public_list", head(homeList(st, c, 3, sub)), "ex_course_list", head(homeList(st, c, 2, sub)),
                    "works_list", head(cms(st, "works", sub, true)), "information_list", head(cms(st, "news", sub, true)));
        });
        s.api(C + "cms/information/list", false, c -> st.page(c, cms(st, "news", c.i("subject_ip_id", 0), false)));
        s.api(C + "cms/works/list", false, c -> st.page(c, cms(st, "works", c.i("subject_ip_id", 0), false)));
        s.api(C + "index/banner/list", false, c -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("banners")) {
                JsonObject b = e.getAsJsonObject();
                // A banner is kept when no subject is asked for (0) or its subject_ip_id matches.
                if (c.i("subject_ip_id", 0) != 0 && c.i("subject_ip_id", 0) != num(b, "subject_ip_id")) continue;
                // The copy gets the added fields, so the seed banner keeps only its own fields and
                // the stored click count.
                JsonObject r = b.deepCopy();
                r.addProperty("image_url", st.img("banner_" + Store.id(b)));
                r.addProperty("jump_link", st.base + "h5/page_courseDetail?courseId=" + num(b, "course_id"));
                r.addProperty("click_count", num(b, "click_count"));
                r.addProperty("place", "home");
                r.addProperty("on_time", Store.time(st.t0));
                // 30 days is 2,592,000,000 ms, more than an int holds, hence the long literal.
                r.addProperty("down_time", Store.time(st.t0 + 30 * 86400000L));
                a.add(r);
            }
            return a;
        });
        s.api(C + "index/banner/click", false, c -> {
            for (JsonElement e : st.seed.getAsJsonArray("banners"))
                if (Store.id(e) == c.i("banner_id", 0)) e.getAsJsonObject().addProperty("click_count", num(e.getAsJsonObject(), "click_count") + 1);
            return null;
        });
        s.api(C + "hly/index/teacher/list", false, c -> {
            List<JsonObject> l = new ArrayList<>();
            for (int id : st.teachers.keySet())
                if (c.i("subject_ip_id", 0) == 0 || c.i("subject_ip_id", 0) == num(st.teachers.get(id), "subject_ip_id")) l.add(st.teacher(id));
            return st.page(c, l);
        });
        s.api(C + "course/info", false, c -> st.withTeacher(c.i("course_id", 0), c.user));
        s.api(C + "public/course/enter", true, c -> {
            JsonObject co = st.courses.get(c.i("course_id", 0));
            if (co == null) throw new LocalServer.Fail(UserRoutes.BAD_PARAMS, "课程不存在");
            // Only free courses can be entered here; a price above 0 is refused.
            if (dbl(co, "price") > 0) throw new LocalServer.Fail(UserRoutes.BAD_PARAMS, "付费课程请先购买");
            // The owns check keeps a course from being added twice to the user's list.
            if (!st.owns(c.user, Store.id(co))) Store.arr(c.user, "courses").add(Store.id(co));
            // The answer has the shape of an order with no number and a price of 0.00.
            return st.o("order_no", "", "price", "0.00", "created_at", st.now(), "current_time", st.now(), "is_pay", 2, "display_payment_type", new JsonArray());
        });
        s.api(UC + "give/free/course", true, c -> {
            JsonObject co = st.courses.get(c.i("course_id", 0));
            // A missing course and a paid one get the same refusal.
            if (co == null || dbl(co, "price") > 0) throw new LocalServer.Fail(UserRoutes.BAD_PARAMS, "该课程不能免费领取");
            if (!st.owns(c.user, Store.id(co))) Store.arr(c.user, "courses").add(Store.id(co));
            return null;
        });
        s.api(C + "course/gift/list", false, c -> {
            JsonObject co = st.courses.get(c.i("course_id", 0));
            List<JsonObject> l = new ArrayList<>();
            // A course's "gifts" holds course ids, each expanded as course info with its teacher;
            // an unknown course gives an empty page.
            if (co != null) for (JsonElement g : Store.arr(co, "gifts")) l.add(st.withTeacher(g.getAsInt(), c.user));
            return st.page(c, l);
        });
        // The public form takes only type 3 courses, the paged form any type except 6.
        s.api(C + "course/teacher/publicCourseList", false, c -> st.o("list", teacherCourses(st, c, true)));
        s.api(C + "course/teacher/courseList", false, c -> st.page(c, teacherCourses(st, c, false)));
        s.api(C + "public/course/list", false, c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject co : st.courses.values())
                if (num(co, "type") == 3 && (c.n("subject_ip_id") == null || c.i("subject_ip_id", 0) == 0 || c.i("subject_ip_id", 0) == num(co, "subject_ip_id")))
                    l.add(st.withTeacher(Store.id(co), c.user));
            String key = "teaching_start_time".equals(c.s("sort_value")) ? "teaching_start_time" : "buy_num";
            // buy_num is compared as an integer and start times as strings; for buy_num "9" and
            // "12" this gives 9 before 12, where a string compare would put "12" first.
            l.sort(Comparator.comparing(o -> o.getAsJsonObject("info").get(key).getAsString(), key.equals("buy_num") ? Comparator.comparingInt(Integer::parseInt) : Comparator.<String>naturalOrder()));
            // The list is reversed unless sort is "asc", so the default is descending, e.g. 12
            // before 9.
            if (!"asc".equals(c.s("sort"))) java.util.Collections.reverse(l);
            return st.page(c, l);
        });
        s.api(C + "hly/index/about", false, c -> st.page(c, UserRoutes.list(st.seed.getAsJsonArray("about"))));

        // ---- the user's courses ----
        s.api(UC + "user/course/info", true, c -> st.withTeacher(c.i("course_id", 0), c.user));
        // Lists the members of a course's family that exist in the course map.
        s.api(UC + "user/course/list", true, c -> {
            JsonArray a = new JsonArray();
            int id = c.i("course_id", 0);
            List<Integer> fam = st.family(id);
            // A family of more than one member is listed without its first entry; a one-member
            // family is listed as it is.
            for (int m : fam.size() > 1 ? fam.subList(1, fam.size()) : fam) if (st.courses.containsKey(m)) a.add(st.course(m, c.user));
            return st.o("list", a);
        });
        s.api(UC + "user/course/live/list", true, c -> {
            JsonArray a = new JsonArray();
            for (JsonObject l : st.livesOf(c.i("excellentcourse_id", 0))) a.add(live(st, c.user, l));
            return a;
        });
        s.api(UC + "user/course/chapter/list", true, c -> chapters(st, c.user, c.i("excellentcourse_id", 0), false));
        // Lists the videos of one chapter; this list marks cached videos 99 and others 100, unlike
        // the chapter lists' 1 and 0.
        s.api(UC + "user/course/video/list", true, c -> {
            JsonArray a = new JsonArray();
            String last = lastVideo(st, c.user, c.i("excellentcourse_id", 0));
            for (JsonObject v : st.videos.values())
                if (num(v, "chapter_id") == c.i("chapter_id", 0)) {
                    JsonObject r = video(st, c.user, v, 99, 100);
                    // Exactly the video whose key equals the last-watched key, e.g. "v12", gets
                    // is_last_watch 1.
                    r.addProperty("is_last_watch", ("v" + Store.id(v)).equals(last) ? 1 : 0);
                    a.add(r);
                }
            return a;
        });
        s.api(UC + "user/course/chapter/video", true, c -> st.o("list", chapters(st, c.user, c.i("excellentcourse_id", 0), true)));
        s.api(UC + "course/last/learn", true, c -> {
            String last = lastVideo(st, c.user, c.i("excellent_id", 0));
            // The last key, e.g. "v12", loses its "v" to give video id 12; with no progress the
            // chapter is 0.
            JsonObject v = last == null ? null : st.videos.get(Integer.parseInt(last.substring(1)));
            return st.o("chapter_id", v == null ? 0 : num(v, "chapter_id"));
        });
        s.api(UC + "my/course/list", true, c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : Store.arr(c.user, "courses")) {
                JsonObject co = st.courses.get(e.getAsInt());
                // Course ids the map lacks are skipped; a type filter applies only when type is
                // sent and non-zero.
                if (co == null || (c.n("type") != null && c.i("type", 0) != 0 && c.i("type", 0) != num(co, "type"))) continue;
                // subject_id is matched against the course's subject_ip_id, and 0 or none keeps
                // all.
                if (c.n("subject_id") != null && c.i("subject_id", 0) != 0 && c.i("subject_id", 0) != num(co, "subject_ip_id")) continue;
                JsonObject info = st.course(Store.id(co), c.user);
                // stu_course_id joins user and course: user 7 with course 42 gives 7042.
                l.add(st.o("teacher", st.teacher(num(co, "teacher_id")), "course", info, "service_end_time", st.serviceEnd(co),
                        "teaching_start_time", str(info, "teaching_start_time"), "stu_course_id", num(c.user, "id") * 1000 + Store.id(co)));
            }
            return st.page(c, l);
        });
        s.api(UC + "live/table", true, c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject live : myLives(st, c.user)) {
                // Only lives starting on the day given in "time" are kept; a live is listed when
                // the user owns its course.
                if (!Store.day(st.liveStart(live)).equals(c.s("time"))) continue;
                JsonObject co = st.courses.get(num(live, "course_id"));
                // unionOf gives the union course that brought this course to the user, or 0 when
                // held directly.
                int union = unionOf(st, c.user, Store.id(co));
                JsonObject t = st.teacher(num(co, "teacher_id"));
                l.add(st.o("name", str(live, "rname"), "subject_ip_name", str(st.subject(num(co, "subject_ip_id")), "name"), "subject_id", num(co, "subject_ip_id"),
                        "subject_ip_alias", str(st.subject(num(co, "subject_ip_id")), "alias"), "type", String.valueOf(num(co, "type")),
                        "live_time", Store.time(st.liveStart(live)), "live_end_time", Store.time(st.liveEnd(live)), "live_status", st.liveStatus(live),
                        "teacher_info", st.o("name", str(t, "name"), "avatar", str(t, "head_img")),
                        "from_course_info", st.o("name", str(co, "name"), "id", Store.id(co), "unioncourse_id", union, "excellentcourse_id", Store.id(co), "cover", st.img("course_" + Store.id(co))),
                        "live_id", Store.id(live), "livepackage_id", num(live, "livepackage_id"), "video_id", "lp" + Store.id(live),
                        "study_duration", st.studied(c.user, "l" + Store.id(live))));
            }
            return st.page(c, l);
        });
        s.api(UC + "live/month", true, c -> {
            java.util.TreeSet<String> days = new java.util.TreeSet<>();
            // A live counts when its start day begins with "time"; a missing time gives the prefix
            // "null" rather than an exception, and the TreeSet drops repeated days and sorts them.
            for (JsonObject live : myLives(st, c.user)) if (Store.day(st.liveStart(live)).startsWith(String.valueOf(c.s("time")))) days.add(Store.day(st.liveStart(live)));
            JsonArray a = new JsonArray();
            for (String d : days) a.add(d);
            return st.o("list", a);
        });
        s.api(UC + "user/course/service/list", true, c -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : Store.arr(c.user, "courses")) {
                JsonObject co = st.courses.get(e.getAsInt());
                if (co == null) continue;
                JsonObject info = st.course(Store.id(co), c.user), t = st.teacher(num(co, "teacher_id"));
                // Days left are counted from t0, and serv_days below 1 count as 1; integer
                // division cuts toward zero, so with serv_days 1 and t0 12 hours ago (12h/24h)
                // left is 0 and the status is 2.
                long left = (st.t0 + Math.max(1, num(co, "serv_days")) * 86400000L - System.currentTimeMillis()) / 86400000L;
                a.add(st.o("course_type", num(co, "type"), "subject_ip_id", num(co, "subject_ip_id"), "subject_ip_name", str(info, "subject_ip_name"),
                        "subject_ip_alias", str(info, "subject_ip_alias"), "course_name", str(co, "name"), "video_section", num(info, "video_section"),
                        "live_section", num(info, "live_section"), "surplus_days", left, "serve_end_time", st.serviceEnd(co), "status", left > 0 ? 1 : 2,
                        "teacher_info", st.o("name", str(t, "name"), "avatar", str(t, "head_img"))));
            }
            return st.o("list", a);
        });

        // ---- courseware ----
        s.api(UC + "ware/list/byCourse", true, c -> st.page(c, wares(st, c.user, c.i("excellentcourse_id", 0), -1)));
        s.api(UC + "ware/list/byLive", true, c -> st.page(c, wares(st, c.user, c.i("excellentcourse_id", 0), c.i("live_id", 0))));
        s.api(UC + "ware/user/course/list", true, c -> {
            List<JsonObject> l = new ArrayList<>();
            // Only family members that have wares are listed, each with its ware and live counts.
            for (int m : st.family(c.i("course_id", 0))) {
                int n = wares(st, c.user, m, -1).size();
                if (n > 0) l.add(st.o("course_id", m, "name", str(st.courses.get(m), "name"), "live_section", st.livesOf(m).size(), "ware_num", n));
            }
            return st.page(c, l);
        });
        s.api(UC + "download/ware", true, c -> {
            // The first seeded ware with the id decides; the URL points at the files/ path that
            // Files serves as a generated PDF.
            for (JsonElement e : st.seed.getAsJsonArray("wares")) {
                JsonObject w = e.getAsJsonObject();
                if (num(w, "ware_id") != c.i("ware_id", 0)) continue;
                // Only owners may download; free courses get no exception here.
                if (!st.owns(c.user, num(w, "course_id"))) throw new LocalServer.Fail(UserRoutes.BAD_PARAMS, "购买课程后可下载资料");
                return st.o("url", st.base + "files/ware_" + num(w, "ware_id") + ".pdf");
            }
            throw new LocalServer.Fail(UserRoutes.BAD_PARAMS, "资料不存在");
        });
        s.api(UC + "live/isLock", true, c -> {
            JsonObject l = st.lives.get(c.i("live_id", 0));
            // is_lock is 0 when the live exists and its course is owned or free; an unknown live
            // gives 1.
            return st.o("is_lock", l != null && (st.owns(c.user, num(l, "course_id")) || dbl(st.courses.get(num(l, "course_id")), "price") == 0) ? 0 : 1);
        });
        s.api("order-pay/v1/order/verifyCourse", false, c -> {
            StringBuilder b = new StringBuilder();
            // Blank entries between commas are skipped; for "3, 99,,4" with only 3 known,
            // invalid_ids is "99,4".
            for (String id : (c.s("course_ids") == null ? "" : c.s("course_ids")).split(","))
                if (!id.trim().isEmpty() && !st.courses.containsKey(Integer.parseInt(id.trim()))) b.append(b.length() == 0 ? "" : ",").append(id.trim());
            return st.o("invalid_ids", b.toString());
        });
    }

    /**
     * At most four entries; the result is a view over the given list.
     */
    private static List<JsonObject> head(List<JsonObject> l) {
        return l.subList(0, Math.min(4, l.size()));
    }

    /** A subject the home lists ask for must exist (0 asks for every subject); else the server errs. */
    private static void checkSubject(Store st, int subject) {
        // This throws IllegalArgumentException, not LocalServer.Fail as the route checks do.
        if (subject != 0 && "".equals(str(st.subject(subject), "name"))) throw new IllegalArgumentException("no subject " + subject);
    }

    /** The home page's course forms: type 6 free videos, 3 open courses, 2 excellent courses (with union ones). */
    static List<JsonObject> homeList(Store st, LocalServer.Call c, int type, int subject) {
        checkSubject(st, subject);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject co : st.courses.values()) {
            int t = num(co, "type");
            // Type 1 courses are let in when type 2 is asked for; a non-zero subject must match.
            if ((t != type && !(type == 2 && t == 1)) || (subject != 0 && subject != num(co, "subject_ip_id"))) continue;
            JsonObject info = st.course(Store.id(co), c.user);
            JsonObject r = st.o("course_id", Store.id(co), "name", str(co, "name"), "content", str(co, "content"), "cover", str(info, "cover"),
                    "subject_ip_id", num(co, "subject_ip_id"), "subject_ip_name", str(info, "subject_ip_name"), "teacher_info", st.teacherInfo(num(co, "teacher_id")));
            // Each form adds its own fields: hits for 6, price and section counts for 2, sales,
            // purchase and live state for 3.
            if (type == 6) r.addProperty("hits", num(co, "hits"));
            if (type == 2) {
                r.addProperty("price", dbl(co, "price"));
                r.addProperty("video_section", num(info, "video_section"));
                r.addProperty("live_section", num(info, "live_section"));
            }
            if (type == 3) {
                r.addProperty("buy_num", num(co, "buy_num"));
                r.addProperty("is_buy", num(info, "is_buy"));
                r.addProperty("live_start_time", str(info, "teaching_start_time"));
                r.addProperty("live_status", num(info, "live_status"));
            }
            l.add(r);
        }
        return l;
    }

    /** News ("news") or works ("works") of a subject, in both the home form and the list form. */
    static List<JsonObject> cms(Store st, String kind, int subject, boolean home) {
        checkSubject(st, subject);
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonArray(kind)) {
            JsonObject n = e.getAsJsonObject();
            if (subject != 0 && subject != num(n, "subject_ip_id")) continue;
            JsonObject sub = st.subject(num(n, "subject_ip_id"));
            JsonObject r = n.deepCopy();
            // The copy drops the seed's "day" and gets the seed time, under "time" for works on
            // the home page and "show_time" otherwise.
            r.remove("day");
            r.addProperty("cover_img_url", st.img(kind + "_" + Store.id(n)));
            r.addProperty("subject_ip_name", str(sub, "name"));
            r.addProperty("subject_ip_alias", str(sub, "alias"));
            r.addProperty(home && kind.equals("works") ? "time" : "show_time", st.seedTime(n));
            l.add(r);
        }
        return l;
    }

    /** A teacher's courses; the teacher pages send the teacher's employee_id as teacher_id. */
    private static List<JsonObject> teacherCourses(Store st, LocalServer.Call c, boolean open) {
        List<JsonObject> l = new ArrayList<>();
        // The course's teacher is looked up and that teacher's employee_id, not the course's
        // teacher_id, is compared with the teacher_id parameter.
        for (JsonObject co : st.courses.values())
            if (num(st.teachers.getOrDefault(num(co, "teacher_id"), new JsonObject()), "employee_id") == c.i("teacher_id", 0) && (open ? num(co, "type") == 3 : num(co, "type") != 6))
                l.add(st.course(Store.id(co), c.user));
        return l;
    }

    /** A course's chapters with their sub-chapters, and (withVideos) each sub-chapter's video_list. */
    private static JsonArray chapters(Store st, JsonObject user, int course, boolean withVideos) {
        JsonArray a = new JsonArray();
        JsonObject co = st.courses.get(course);
        if (co != null) for (JsonElement ch : Store.arr(co, "chapters")) {
            // Chapters are level 1 with pid 0; sub-chapters are level 2 with their chapter's id as
            // pid.
            JsonObject r = chapter(st, ch.getAsJsonObject(), course, 1, 0);
            JsonArray subs = new JsonArray();
            for (JsonElement sc : Store.arr(ch.getAsJsonObject(), "subchapter")) {
                JsonObject so = chapter(st, sc.getAsJsonObject(), course, 2, Store.id(ch));
                JsonArray vl = new JsonArray();
                // Videos here use the cache codes 1 and 0.
                for (JsonElement v : Store.arr(sc.getAsJsonObject(), "videos")) vl.add(video(st, user, v.getAsJsonObject(), 1, 0));
                if (withVideos) so.add("video_list", vl);
                subs.add(so);
            }
            r.add("subchapter", subs);
            a.add(r);
        }
        return a;
    }

    private static JsonObject chapter(Store st, JsonObject ch, int course, int level, int pid) {
        // selection_number counts sub-chapters for a chapter and videos for a sub-chapter; sort
        // follows the id.
        return st.o("id", Store.id(ch), "course_id", course, "name", str(ch, "name"), "level", level, "pid", pid, "is_default", 0, "sort", Store.id(ch),
                "status", 1, "type", 1, "selection_number", Store.arr(ch, level == 1 ? "subchapter" : "videos").size());
    }

    /** A lesson video; cachedCode/notCached are the list's own codes for is_cache. */
    static JsonObject video(Store st, JsonObject user, JsonObject v, int cachedCode, int notCached) {
        int id = Store.id(v), course = num(v, "course_id");
        // A video plays when the course is owned, the video is an audition or the course is free.
        boolean open = st.owns(user, course) || num(v, "audition") == 1 || dbl(st.courses.get(course), "price") == 0;
        // size is Files.mp4size, the fixed 65,684 bytes (24 + 116 + 8 + 65,536) of every generated
        // MP4, whatever the duration.
        return st.o("id", id, "name", str(v, "name"), "course_id", course, "chapter_id", num(v, "chapter_id"), "parentChapterId", num(v, "chapter_parent_id"),
                "cover", st.img("cover_v" + id), "duration", num(v, "duration"), "is_audition", num(v, "audition"), "is_lock", open ? 0 : 1,
                "is_cache", Store.has(cache(user), id) ? cachedCode : notCached, "sort", id, "status", 1, "size", Files.mp4size(num(v, "duration")),
                "url", st.media("v" + id), "video_id", "v" + id, "study_duration", st.studied(user, "v" + id));
    }

    /** A live of a course, in the shape of UserCourseLiveEntity and LiveVideoEntity. */
    static JsonObject live(Store st, JsonObject user, JsonObject l) {
        // Opening follows ownership or a free course; audition plays no part for lives.
        int id = Store.id(l), course = num(l, "course_id");
        boolean open = st.owns(user, course) || dbl(st.courses.get(course), "price") == 0;
        // A live is marked cached by its negated id, so lives and videos share one cache array;
        // duration and playback size come from minutes times 60.
        return st.o("id", id, "rname", str(l, "rname"), "livepackage_id", num(l, "livepackage_id"), "live_status", st.liveStatus(l), "homework", str(l, "homework"),
                "is_lock", open ? 0 : 1, "is_cache", Store.has(cache(user), -id) ? 1 : 0, "teaching_start_time", Store.time(st.liveStart(l)),
                "teaching_end_time", Store.time(st.liveEnd(l)), "playback_is_expire", 0, "playback_id", id, "duration", num(l, "minutes") * 60,
                "playback_size", Files.mp4size(num(l, "minutes") * 60), "video_id", "lp" + id, "course_id", course, "study_duration", st.studied(user, "l" + id));
    }

    /** The user's cached lessons: video ids, and live ids negated. */
    static JsonArray cache(JsonObject user) {
        // With no user an empty array is returned and kept nowhere.
        if (user == null) return new JsonArray();
        // The array is stored on the user on first use, so what callers add to it stays with the
        // user.
        if (!user.has("cache")) user.add("cache", new JsonArray());
        return user.getAsJsonArray("cache");
    }

    /**
     * Returns the "v" progress key of the course with the greatest watch_time string, or null;
     * with bestTime starting empty any non-empty time wins, and ties keep the first seen.
     */
    private static String lastVideo(Store st, JsonObject user, int course) {
        String best = null, bestTime = "";
        for (java.util.Map.Entry<String, JsonElement> e : st.progress(user).entrySet()) {
            JsonObject p = e.getValue().getAsJsonObject();
            if (e.getKey().startsWith("v") && num(p, "excellent_id") == course && str(p, "watch_time").compareTo(bestTime) > 0) {
                best = e.getKey();
                bestTime = str(p, "watch_time");
            }
        }
        return best;
    }

    private static List<JsonObject> myLives(Store st, JsonObject user) {
        List<JsonObject> l = new ArrayList<>();
        // A live is the user's when they own its course.
        for (JsonObject live : st.lives.values()) if (st.owns(user, num(live, "course_id"))) l.add(live);
        return l;
    }

    /** The union course through which the user holds a course, or 0. */
    static int unionOf(Store st, JsonObject user, int course) {
        // The first held course, other than the course itself, whose family contains it.
        for (JsonElement e : Store.arr(user, "courses")) if (e.getAsInt() != course && st.family(e.getAsInt()).contains(course)) return e.getAsInt();
        return 0;
    }

    private static List<JsonObject> wares(Store st, JsonObject user, int course, int live) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonArray("wares")) {
            JsonObject w = e.getAsJsonObject();
            // A live of -1 takes all the course's wares; otherwise only those of that live.
            if (num(w, "course_id") != course || (live >= 0 && num(w, "live_id") != live)) continue;
            // is_lock depends only on ownership; size is the length of the PDF Files builds from
            // the ware's name, the same bytes the files/ path serves.
            l.add(st.o("ware_id", num(w, "ware_id"), "name", str(w, "name"), "updated_at", Store.time(st.t0), "is_lock", st.owns(user, course) ? 0 : 1,
                    "size", Files.pdf(str(w, "name")).length));
        }
        return l;
    }
}
