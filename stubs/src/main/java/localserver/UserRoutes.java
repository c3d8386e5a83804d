// Stands in for the app's server: sign-in and the user centre (LoginApi, UserCenterApi, the log
// and version calls of HlyCourseApi/HuiLeYaHomeApi, TeacherApi.teacherDetail). SMS codes are
// random and printed to the log; after three failed logins or three SMS sends within the hour an
// image captcha (a real PNG, base64) is required ("00600011001"); a sixth send within the hour is
// refused ("00600014008"). Tokens live token_ttl_seconds (seed.json); the refresh call renews an
// expired one; a device kicked off gets the logout code.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import static localserver.Store.num;
import static localserver.Store.str;

final class UserRoutes {
    private UserRoutes() {
    }

    static final String NEED_CAPTCHA = "00600011001", NEED_BIND = "00600011003", SMS_LIMIT = "00600014008", BAD_PARAMS = "00600014003";
    private static final String U = "user-center/v1/user/";

    static void register(LocalServer s) {
        Store st = s.store;
        s.api(U + "getImageCode", false, c -> {
            String id = UUID.randomUUID().toString().replace("-", ""), text = st.code(4);
            st.captchas.put(id, text);
            st.lastCaptcha = text;
            LocalServer.log("image captcha " + id + ": " + text);
            return st.o("id", id, "b64s", "data:image/png;base64," + Base64.getEncoder().encodeToString(Files.captcha(text)));
        });
        s.api(U + "sendSmsCode", false, c -> {
            String phone = c.s("phone"), scenes = c.s("scenes");
            if (phone == null || !phone.matches("1\\d{10}") || scenes == null) throw new LocalServer.Fail(BAD_PARAMS, "请输入正确的手机号");
            List<Long> sent = st.smsSent.computeIfAbsent(phone, k -> new ArrayList<>());
            sent.removeIf(t -> t < System.currentTimeMillis() - 3600000L);
            if (sent.size() >= 5) throw new LocalServer.Fail(SMS_LIMIT, "验证码发送次数过多，请稍后再试");
            if (sent.size() >= 3) checkCaptcha(st, c, "请输入图形验证码");
            if (!scenes.equals("login") && !scenes.equals("bind") && !scenes.equals("change_new_phone") && st.userByPhone(phone) == null)
                throw new LocalServer.Fail(BAD_PARAMS, "该手机号未注册");
            String code = st.code(4);
            st.sms.put(phone + "|" + scenes, new String[]{code, String.valueOf(System.currentTimeMillis())});
            sent.add(System.currentTimeMillis());
            st.lastSms = code;
            LocalServer.log("SMS code for " + phone + " (" + scenes + "): " + code);
            return null;
        });
        s.api(U + "verifySmsCode", false, c -> {
            checkSms(st, c.s("phone"), c.s("scenes"), c.s("code"));
            return null;
        });
        s.api(U + "loginByPassword", false, c -> {
            String phone = c.s("phone");
            boolean captcha = st.loginFails.getOrDefault(phone, 0) >= 3;
            if (captcha) checkCaptcha(st, c, "请输入图形验证码");
            JsonObject u = st.userByPhone(phone);
            if (u == null || str(u, "password") == null || str(u, "password").isEmpty() || !str(u, "password").equals(c.s("password"))) {
                int n = st.loginFails.merge(phone, 1, Integer::sum);
                throw new LocalServer.Fail(n >= 3 && !captcha ? NEED_CAPTCHA : BAD_PARAMS, n >= 3 && !captcha ? "密码错误次数过多，请输入图形验证码" : "账号或密码错误");
            }
            st.loginFails.remove(phone);
            return token(st, u, c);
        });
        s.api(U + "loginByCaptcha", false, c -> {
            String phone = c.s("phone");
            boolean captcha = st.loginFails.getOrDefault(phone, 0) >= 3;
            if (captcha) checkCaptcha(st, c, "请输入图形验证码");
            try {
                checkSms(st, phone, "login", c.s("code"));
            } catch (LocalServer.Fail f) {
                if (st.loginFails.merge(phone, 1, Integer::sum) >= 3 && !captcha) throw new LocalServer.Fail(NEED_CAPTCHA, "验证码错误次数过多，请输入图形验证码");
                throw f;
            }
            st.loginFails.remove(phone);
            JsonObject u = st.userByPhone(phone);
            return token(st, u == null ? st.newUser(phone) : u, c);
        });
        // One-click login hands over the carrier's token; no carrier stands behind this server.
        s.api(U + "loginByPhone", false, c -> {
            throw new LocalServer.Fail(BAD_PARAMS, "一键登录令牌无效，请使用验证码登录");
        });
        s.api(U + "loginByWechat", false, c -> third(st, c, "wechat", "wx_" + c.s("code")));
        s.api(U + "loginByQQ", false, c -> third(st, c, "qq", c.s("openid")));
        s.api(U + "bindPhone", false, c -> {
            String phone = c.s("phone");
            checkSms(st, phone, "bind", c.s("code"));
            JsonObject u = st.userByPhone(phone);
            if (u == null) u = st.newUser(phone);
            String type = c.s("type") == null || c.s("type").isEmpty() ? "wechat" : c.s("type");
            bindings(u).add(st.o("id", st.next(), "type", type, "openid", c.s("openid"), "nick_name", phone, "avatar", st.img("avatar_" + type)));
            return token(st, u, c);
        });
        s.api(U + "refreshToken", false, c -> {
            Store.Session se = st.session(c.s("token"));
            if (se == null || se.kicked) throw new LocalServer.Fail(LocalServer.LOGGED_OUT, "登录已失效，请重新登录");
            se.expires = System.currentTimeMillis() + st.ttlMs;
            return null;
        });
        s.api(U + "logout", true, c -> {
            st.sessions.remove(c.token);
            return null;
        });
        s.api(U + "setPassword", true, c -> {
            String pwd = c.s("password");
            if (pwd == null || pwd.length() < 6) throw new LocalServer.Fail(BAD_PARAMS, "密码至少6位");
            c.user.addProperty("password", pwd);
            return null;
        });
        s.api(U + "updatePwdByPwd", true, c -> {
            if (!String.valueOf(str(c.user, "password")).equals(c.s("old_password"))) throw new LocalServer.Fail(BAD_PARAMS, "原密码不正确");
            c.user.addProperty("password", c.s("new_password"));
            return null;
        });
        s.api(U + "change/phone", true, c -> {
            String phone = c.s("new_phone");
            checkSms(st, phone, "change_new_phone", c.s("new_code"));
            if (st.userByPhone(phone) != null) throw new LocalServer.Fail(BAD_PARAMS, "该手机号已被绑定");
            c.user.addProperty("phone", phone);
            return null;
        });
        s.api(U + "info", true, c -> userInfo(st, c.user));
        s.api(U + "updateInfo", true, c -> {
            if (c.p.has("nickname") && !c.p.get("nickname").isJsonNull() && c.p.get("nickname").getAsString().trim().isEmpty())
                throw new LocalServer.Fail(BAD_PARAMS, "昵称不能为空");
            for (String k : new String[]{"avatar", "nickname", "signature", "gender", "birthday", "province", "city", "school", "edu_background"})
                if (c.p.has(k) && !c.p.get(k).isJsonNull()) c.user.add(k, c.p.get(k));
            c.user.addProperty("updated_at", st.now());
            return null;
        });
        s.api(U + "getUploadToken", true, c -> st.o("OSSAccessKeyId", "local", "host", st.base + "upload/", "expire", (System.currentTimeMillis() / 1000) + 3600,
                "Signature", UUID.randomUUID().toString(), "policy", Base64.getEncoder().encodeToString(("{\"uid\":" + c.uid() + "}").getBytes()), "dir", "u" + c.uid(), "callback", ""));
        s.api(U + "checkPwd", true, c -> st.o("status", str(c.user, "password") != null && !str(c.user, "password").isEmpty()));
        s.api(U + "verifyPwd", true, c -> {
            if (!String.valueOf(str(c.user, "password")).equals(c.s("password"))) throw new LocalServer.Fail(BAD_PARAMS, "密码错误");
            return null;
        });
        s.api(U + "getDuration", true, c -> {
            long today = 0, total = 0;
            String day = Store.day(System.currentTimeMillis());
            for (java.util.Map.Entry<String, JsonElement> e : st.progress(c.user).entrySet()) {
                JsonObject p = e.getValue().getAsJsonObject();
                total += num(p, "studied");
                if (str(p, "watch_time").startsWith(day)) today += num(p, "today");
            }
            return st.o("today_duration", today, "total_duration", total);
        });
        s.api(U + "delClassRecord", true, c -> {
            for (java.util.Map.Entry<String, JsonElement> e : st.progress(c.user).entrySet()) e.getValue().getAsJsonObject().addProperty("is_delete", 1);
            return null;
        });
        s.api(U + "getClassRecord/new", true, c -> st.page(c, LiveRoutes.classRecords(st, c.user, c.s("type"), c.i("is_finish", 0))));
        s.api(U + "bindThird/list", true, c -> st.o("list", bindings(c.user)));
        s.api(U + "bindThird", true, c -> {
            String type = c.s("type");
            bindings(c.user).add(st.o("id", st.next(), "type", type, "openid", c.s("openid") == null ? type + "_" + c.s("code") : c.s("openid"),
                    "nick_name", c.s("nickname") == null ? str(c.user, "nickname") : c.s("nickname"), "avatar", c.s("avatar")));
            return null;
        });
        s.api(U + "unbindThird", true, c -> {
            for (Iterator<JsonElement> it = bindings(c.user).iterator(); it.hasNext(); ) {
                JsonObject b = it.next().getAsJsonObject();
                if (num(b, "id") == c.i("id", -1) || String.valueOf(c.s("type")).equals(str(b, "type"))) it.remove();
            }
            return null;
        });
        s.api(U + "allAreas", false, c -> st.seed.getAsJsonArray("areas"));
        s.api(U + "getAddresses", true, c -> st.page(c, list(Store.arr(c.user, "addresses"))));
        s.api(U + "getDevice/list", true, c -> {
            JsonArray list = new JsonArray();
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (Store.Session se : st.sessions.values())
                if (se.uid == c.uid() && se.valid() && se.device != null && seen.add(se.device))
                    list.add(st.o("id", list.size() + 1, "user_id", se.uid, "device_id", se.device, "device_name", se.model, "device_type", se.type,
                            "token", "", "expire_at", Store.time(se.expires), "refresh_at", Store.time(se.created), "type", se.type));
            return st.o("list", list);
        });
        s.api(U + "kick/device", true, c -> {
            for (Store.Session se : st.sessions.values()) if (se.uid == c.uid() && se.device != null && se.device.equals(c.s("device_id"))) se.kicked = true;
            return null;
        });
        s.api(U + "help/list", false, c -> st.o("list", st.seed.getAsJsonArray("help")));
        s.api(U + "getLockStatus", true, c -> {
            int course = c.i("course_id", 0), ex = c.i("excellent_id", 0);
            return st.o("status", st.owns(c.user, ex != 0 ? ex : course) || st.owns(c.user, course) ? 0 : 1);
        });
        s.api(U + "getTeacher/detail", false, c -> {
            JsonObject t = st.teacher(c.i("teacher_id", 0));
            if (t == null) throw new LocalServer.Fail(BAD_PARAMS, "讲师不存在");
            return t;
        });
        s.api("user-center/v1/agreement/infoByPositon", false, c -> agreement(st, c.s("key") == null ? "" : c.s("key").trim(), -1));
        s.api("user-center/v1/agreement/infoBy/subjectIpId", false, c -> agreement(st, "buy_agreement", c.i("subject_ip_id", 0)));
        s.api("user-center/v1/operate/addFeedback", true, c -> {
            JsonObject f = st.o("id", st.next(), "user_id", c.uid(), "type", c.s("type"), "ask", c.s("ask"), "phone", c.s("phone"),
                    "images_url", c.p.get("images_url"), "time", st.now());
            st.feedback.add(f);
            LocalServer.log("feedback " + f);
            return null;
        });
        s.api("user-center/v1/operate/getVersion", false, c -> {
            JsonObject v = st.seed.getAsJsonObject("app_version");
            String last = str(v, "last_version"), cur = c.s("version") == null ? "0" : c.s("version");
            return st.o("can_update", compare(last, cur) > 0, "force_update", v.get("force_update").getAsBoolean() || compare(str(v, "lowest_version"), cur) > 0,
                    "last_version", last, "lowest_version", str(v, "lowest_version"), "content", str(v, "content"), "file_url", st.base + "files/app-" + last + ".apk");
        });
        s.api("user-center/v1/log/getConf", false, c -> st.o("is_upload", st.seed.get("log_upload").getAsInt()));
        s.api("user-center/v1/log/upload", false, c -> {
            LocalServer.Part f = c.files.get("file");
            if (f == null) throw new LocalServer.Fail(BAD_PARAMS, "缺少文件");
            String key = "upload/logs/" + System.currentTimeMillis() + "_" + f.filename;
            s.uploads.put(key, f);
            LocalServer.log("stored log " + st.base + key + " (" + f.data.length + " bytes)");
            return st.o("url", st.base + key);
        });
    }

    static JsonObject userInfo(Store st, JsonObject u) {
        JsonObject r = u.deepCopy();
        for (String k : new String[]{"courses", "coupons", "deposits", "addresses", "progress", "bindings", "cache", "devices"}) r.remove(k);
        r.addProperty("pwd_status", str(u, "password") != null && !str(u, "password").isEmpty());
        r.addProperty("password", "");
        if (!r.has("avatar")) r.addProperty("avatar", st.img("avatar_" + num(u, "id")));
        r.addProperty("app_id", "huileya");
        r.addProperty("status", 1);
        r.addProperty("user_type", 1);
        r.addProperty("created_at", Store.time(st.t0));
        String area = "";
        for (JsonElement p : st.seed.getAsJsonArray("areas"))
            for (JsonElement ci : Store.arr(p.getAsJsonObject(), "cityList"))
                if (Store.id(ci) == num(u, "city")) area = str(p.getAsJsonObject(), "name") + " " + str(ci.getAsJsonObject(), "name");
        r.addProperty("area_name", area);
        return r;
    }

    private static JsonObject token(Store st, JsonObject u, LocalServer.Call c) {
        Store.Session se = st.login(u, c.headers);
        LocalServer.log("login " + str(u, "phone") + " -> token " + se.token);
        return st.o("token", se.token, "openid", null);
    }

    private static Object third(Store st, LocalServer.Call c, String type, String openid) {
        for (JsonObject u : st.users)
            for (JsonElement b : bindings(u))
                if (openid != null && openid.equals(str(b.getAsJsonObject(), "openid"))) return token(st, u, c);
        throw new LocalServer.Fail(NEED_BIND, "请绑定手机").with(st.o("token", null, "openid", openid));
    }

    static JsonArray bindings(JsonObject u) {
        if (!u.has("bindings")) u.add("bindings", new JsonArray());
        return u.getAsJsonArray("bindings");
    }

    private static void checkSms(Store st, String phone, String scenes, String code) {
        String[] sent = st.sms.get(phone + "|" + scenes);
        if (sent == null || Long.parseLong(sent[1]) < System.currentTimeMillis() - 600000L || !sent[0].equals(code))
            throw new LocalServer.Fail(BAD_PARAMS, "验证码错误或已过期");
    }

    private static void checkCaptcha(Store st, LocalServer.Call c, String msg) {
        String id = c.s("image_id"), code = c.s("image_code");
        if (id == null || id.isEmpty() || code == null || code.isEmpty()) throw new LocalServer.Fail(NEED_CAPTCHA, msg);
        String want = st.captchas.remove(id);
        if (want == null || !want.equalsIgnoreCase(code)) throw new LocalServer.Fail(NEED_CAPTCHA, "图形验证码错误");
    }

    private static JsonObject agreement(Store st, String position, int subject) {
        for (JsonElement e : st.seed.getAsJsonArray("agreements")) {
            JsonObject a = e.getAsJsonObject();
            if (position.equals(str(a, "position"))) {
                JsonObject r = a.deepCopy();
                r.addProperty("appid", "huileya");
                r.addProperty("rank", 1);
                if (subject >= 0) r.addProperty("subject_ip_id", subject);
                r.addProperty("created_at", Store.time(st.t0));
                r.addProperty("updated_at", Store.time(st.t0));
                return r;
            }
        }
        throw new LocalServer.Fail(BAD_PARAMS, "协议不存在");
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : a) r.add(e.getAsJsonObject());
        return r;
    }
}
