// Stands in for the app's server: orders, payment and discounts (OrderApi, CouponApi, DepositApi,
// the order-detail, coupon and deposit list pages). Submitting makes an unpaid order (status 1)
// priced from the courses less the coupons and deposits it uses, which are held by it (status 4);
// cancelling (or 30 minutes unpaid) closes it (status 9) and frees them. Payment information is
// handed out, but no endpoint ever marks an order paid: only LocalServer.markOrderPaid does.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static localserver.Store.dbl;
import static localserver.Store.num;
import static localserver.Store.str;

final class OrderRoutes {
    private OrderRoutes() {
    }

    private static final String OP = "order-pay/v1/", CP = "coupon/v1/";
    private static final String[] CARDS = {"", "月卡", "季卡", "半年卡", "年卡"};

    static void register(LocalServer s) {
        Store st = s.store;
        s.api(OP + "order/submit", true, c -> submit(st, c, 1));
        s.api(OP + "order/upgrade", true, c -> submit(st, c, 3));
        s.api(OP + "coupon/submit", true, c -> {
            JsonObject cp = template(st, "coupons", c.i("coupon_id", 0));
            if (cp == null || dbl(cp, "price") <= 0) throw new LocalServer.Fail(UserRoutes.BAD_PARAMS, "该优惠券不可购买");
            JsonObject o = newOrder(st, c.user, 2, money(dbl(cp, "price")), money(0));
            o.addProperty("coupon_product", Store.id(cp));
            return reply(st, o);
        });
        s.api(OP + "order/myOrder", true, c -> {
            sweep(st);
            List<JsonObject> l = new ArrayList<>();
            int type = c.i("type", 0);
            for (int i = st.orders.size() - 1; i >= 0; i--) {
                JsonObject o = st.orders.get(i);
                int status = num(o, "status");
                if (num(o, "uid") != c.uid() || o.has("deleted") || (type == 1 && status != 1) || (type == 2 && (status < 2 || status > 8))) continue;
                JsonArray courses = courseLines(st, o, false);
                l.add(st.o("order_no", str(o, "order_no"), "type", num(o, "type"), "created_at", str(o, "created_at"), "current_time", st.now(),
                        "status", status, "price", o.get("price"), "discount_price", o.get("discount_price"), "payed_price", o.get("payed_price"),
                        "stages", new JsonArray(), "courses", courses, "course", courses.size() > 0 ? courses.get(0) : null));
            }
            return st.page(c, l);
        });
        s.api(OP + "order/detail", true, c -> {
            JsonObject o = order(st, c);
            JsonArray coupons = new JsonArray(), deposits = new JsonArray();
            for (JsonObject uc : held(st, c.user, "coupons", str(o, "order_no")))
                coupons.add(st.o("id", num(uc, "coupon_id"), "user_coupon_id", num(uc, "user_coupon_id"), "name", str(template(st, "coupons", num(uc, "coupon_id")), "name"),
                        "type", num(template(st, "coupons", num(uc, "coupon_id")), "type"), "amount", uc.get("amount")));
            for (JsonObject ud : held(st, c.user, "deposits", str(o, "order_no")))
                deposits.add(st.o("id", num(ud, "deposit_id"), "user_coupon_id", num(ud, "user_coupon_id"), "name", str(template(st, "deposits", num(ud, "deposit_id")), "name"),
                        "type", 1, "amount", ud.get("amount")));
            return st.o("order_no", str(o, "order_no"), "price", o.get("price"), "payed_price", o.get("payed_price"), "origin_price", o.get("origin_price"),
                    "discount_price", o.get("discount_price"), "status", num(o, "status"), "type", num(o, "type"), "is_instalments", 0, "need_pay_phase", "1",
                    "refund_price", money(0), "created_at", str(o, "created_at"), "payment_type", str(o, "pay_type"), "payment_time", str(o, "payment_time"),
                    "display_payment_type", payTypes(st), "address", o.get("address"), "course", courseLines(st, o, true), "stages", new JsonArray(),
                    "coupon", coupons, "deposit", deposits, "current_time", st.now(), "process_id", "");
        });
        s.api(OP + "order/cancel", true, c -> {
            JsonObject o = order(st, c);
            if (num(o, "status") != 1) throw new LocalServer.Fail(UserRoutes.BAD_PARAMS, "订单不能取消");
            close(st, o);
            return null;
        });
        s.api(OP + "order/del", true, c -> {
            JsonObject o = order(st, c);
            if (num(o, "status") == 1) throw new LocalServer.Fail(UserRoutes.BAD_PARAMS, "待支付订单请先取消");
            o.addProperty("deleted", true);
            return null;
        });
        s.api(OP + "order/getPayType", true, c -> {
            JsonObject o = order(st, c);
            return st.o("display_payment_type", payTypes(st), "order_no", str(o, "order_no"), "price", o.get("price"), "created_at", str(o, "created_at"),
                    "current_time", st.now(), "stages", new JsonArray(), "need_pay_phase", "1");
        });
        s.api(OP + "order/paymentInfo", true, c -> {
            JsonObject o = order(st, c);
            if (num(o, "status") == 9) throw new LocalServer.Fail(UserRoutes.BAD_PARAMS, "订单已关闭");
            String no = str(o, "order_no"), pay = "P" + System.currentTimeMillis() + st.code(4), ts = String.valueOf(System.currentTimeMillis() / 1000);
            o.addProperty("payment_no", pay);
            o.addProperty("pay_type", c.s("pay_type"));
            String page = st.base + "h5/pay?order_no=" + no + "&payment_no=" + pay;
            // The wechat and alipay blocks carry no real payment signature. Here appid and
            // partner_id are fixed to "local", and sign is the hex String.hashCode of the order
            // and payment numbers. WeChat Pay instead expects sign to be the merchant's signature
            // over the request fields. The alipay ret string holds only out_trade_no, payment_no
            // and total_amount, without the app_id, method, biz_content and sign that an Alipay
            // app-payment order string has. Neither payment SDK would accept these values as a
            // valid payment request.
            return st.o("order_no", no, "payment_no", pay, "payment_main_body", "local", "timestamp", ts, "is_pay", num(o, "status") == 1 ? 1 : 2,
                    "wechat", st.o("appid", "local", "partner_id", "local", "pre_pay_id", "wx" + pay, "noncestr", UUID.randomUUID().toString().replace("-", ""),
                            "timestamp", ts, "sign", Integer.toHexString((no + pay).hashCode())),
                    "alipay", st.o("ret", "out_trade_no=" + no + "&payment_no=" + pay + "&total_amount=" + str(o, "price")),
                    "jdpay", st.o("ret", page), "huabei_fengyun", st.o("ret", page));
        });
        s.api(OP + "order/getOrderStatus", true, c -> st.o("status", String.valueOf(num(order(st, c), "status"))));

        // ---- coupons ----
        s.api(CP + "coupon/my", true, c -> {
            sweep(st);
            int want = c.i("status", 0) == 0 ? 1 : c.i("status", 0), soon = 0;
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject uc : mine(st, c.user, "coupons")) {
                JsonObject cp = discount(st, "coupons", uc, null);
                if (num(uc, "status") == 1 && str(cp, "expire_end_time").compareTo(Store.time(System.currentTimeMillis() + 3 * 86400000L)) < 0) soon++;
                if (num(uc, "status") == want) l.add(cp);
            }
            JsonObject r = st.page(c, l);
            r.addProperty("will_expire_num", want == 1 ? soon : 0);
            return r;
        });
        s.api(CP + "coupon/detail", false, c -> {
            if (c.user != null && c.n("user_coupon_id") != null)
                for (JsonObject uc : mine(st, c.user, "coupons")) if (num(uc, "user_coupon_id") == c.i("user_coupon_id", 0)) return discount(st, "coupons", uc, null);
            JsonObject cp = template(st, "coupons", c.i("coupon_id", 0));
            if (cp == null) throw new LocalServer.Fail(UserRoutes.BAD_PARAMS, "优惠券不存在");
            return discount(st, "coupons", st.o("coupon_id", Store.id(cp), "status", 1, "user_coupon_id", 0, "received", System.currentTimeMillis()), null);
        });
        s.api(CP + "deposit/use/listWithDepositAndCoupon", true, c -> {
            sweep(st);
            List<Integer> ids = ids(c.p.get("course_ids"));
            JsonArray course = new JsonArray(), activity = new JsonArray(), deposit = new JsonArray();
            for (JsonObject uc : mine(st, c.user, "coupons")) if (num(uc, "status") == 1) {
                JsonObject cp = discount(st, "coupons", uc, ids);
                (num(cp, "type") == 1 ? course : activity).add(cp);
            }
            for (JsonObject ud : mine(st, c.user, "deposits")) if (num(ud, "status") == 1) deposit.add(discount(st, "deposits", ud, ids));
            return st.o("course_coupon", best(course), "activity_coupon", best(activity), "deposit", best(deposit));
        });
        s.api(CP + "coupon/use/course", true, c -> {
            JsonObject cp = template(st, "coupons", c.i("coupon_id", 0));
            return st.page(c, useful(st, cp == null ? new JsonArray() : Store.arr(cp, "courses"), c.i("subject_ip_id", 0)));
        });

        // ---- deposits ----
        s.api(CP + "deposit/my", true, c -> {
            sweep(st);
            int want = c.i("status", 0) == 0 ? 1 : c.i("status", 0), soon = 0;
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject ud : mine(st, c.user, "deposits")) {
                JsonObject d = discount(st, "deposits", ud, null);
                if (num(ud, "status") == 1 && str(d, "expire_end_time").compareTo(Store.time(System.currentTimeMillis() + 3 * 86400000L)) < 0) soon++;
                if (num(ud, "status") == want) l.add(d);
            }
            JsonObject r = st.page(c, l);
            r.addProperty("will_expire_num", want == 1 ? soon : 0);
            return r;
        });
        s.api(CP + "deposit/detail", true, c -> {
            for (JsonObject ud : mine(st, c.user, "deposits"))
                if (num(ud, "user_coupon_id") == c.i("user_deposit_id", -1) || (c.n("user_deposit_id") == null && num(ud, "deposit_id") == c.i("deposit_id", 0)))
                    return discount(st, "deposits", ud, null);
            throw new LocalServer.Fail(UserRoutes.BAD_PARAMS, "定金不存在");
        });
        s.api(CP + "deposit/use/course", true, c -> {
            JsonObject d = template(st, "deposits", c.i("deposit_id", 0));
            return st.page(c, useful(st, d == null ? new JsonArray() : Store.arr(d, "courses"), c.i("subject_ip_id", 0)));
        });
    }

    // ---- orders ----

    private static Object submit(Store st, LocalServer.Call c, int type) {
        sweep(st);
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : c.p.has("course") && c.p.get("course").isJsonArray() ? c.p.getAsJsonArray("course") : new JsonArray())
            ids.add(e.getAsJsonObject().get("course_id").getAsInt());
        if (ids.isEmpty() && c.n("course_id") != null) ids.add(c.i("course_id", 0));
        if (ids.isEmpty()) throw new LocalServer.Fail(UserRoutes.BAD_PARAMS, "请选择课程");
        BigDecimal total = money(0);
        for (int id : ids) {
            JsonObject co = st.courses.get(id);
            if (co == null) throw new LocalServer.Fail(UserRoutes.BAD_PARAMS, "课程不存在");
            if (type == 1 && st.owns(c.user, id)) throw new LocalServer.Fail(UserRoutes.BAD_PARAMS, "你已购买《" + str(co, "name") + "》");
            total = total.add(money(dbl(co, "price")));
        }
        for (JsonObject o : st.orders)
            if (num(o, "uid") == c.uid() && num(o, "status") == 1 && ids(o.get("courses")).equals(ids))
                throw new LocalServer.Fail("00600010005", "该课程已有待支付订单，请勿重复下单");
        List<JsonObject> coupons = picked(st, c, "coupon", "coupons", "coupon_id"), deposits = picked(st, c, "deposit", "deposits", "deposit_id");
        BigDecimal discount = money(0);
        for (JsonObject uc : coupons) {
            JsonObject cp = discount(st, "coupons", uc, ids);
            if (num(cp, "can_use") != 1) throw new LocalServer.Fail(UserRoutes.BAD_PARAMS, "优惠券不可用：" + str(cp, "reason"));
            uc.add("amount", cp.get("amount"));
            discount = discount.add(cp.get("amount").getAsBigDecimal());
        }
        for (JsonObject ud : deposits) {
            JsonObject d = discount(st, "deposits", ud, ids);
            if (num(d, "can_use") != 1) throw new LocalServer.Fail(UserRoutes.BAD_PARAMS, "定金不可用");
            ud.add("amount", d.get("amount"));
            discount = discount.add(d.get("amount").getAsBigDecimal());
        }
        discount = discount.min(total);
        JsonObject o = newOrder(st, c.user, type, total.subtract(discount), discount);
        o.add("courses", st.gson.toJsonTree(ids));
        o.add("address", c.p.get("address"));
        for (JsonObject h : coupons) hold(h, o);
        for (JsonObject h : deposits) hold(h, o);
        return reply(st, o);
    }

    private static JsonObject newOrder(Store st, JsonObject user, int type, BigDecimal price, BigDecimal discount) {
        String no = "HLY" + new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + st.code(4);
        JsonObject o = st.o("order_no", no, "uid", num(user, "id"), "type", type, "status", 1, "price", price, "origin_price", price.add(discount),
                "discount_price", discount, "payed_price", money(0), "created_at", st.now(), "created_ms", System.currentTimeMillis(), "courses", new JsonArray());
        st.orders.add(o);
        LocalServer.log("order " + no + " created, price " + price + ", unpaid");
        return o;
    }

    private static JsonObject reply(Store st, JsonObject o) {
        return st.o("order_no", str(o, "order_no"), "price", o.get("price"), "created_at", str(o, "created_at"), "stages", new JsonArray(),
                "display_payment_type", payTypes(st), "is_pay", num(o, "status") == 1 ? 1 : 2, "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
    }

    private static JsonObject order(Store st, LocalServer.Call c) {
        sweep(st);
        for (JsonObject o : st.orders) if (str(o, "order_no").equals(c.s("order_no")) && num(o, "uid") == c.uid()) return o;
        throw new LocalServer.Fail(UserRoutes.BAD_PARAMS, "订单不存在");
    }

    /** Closes orders left unpaid for 30 minutes. */
    private static void sweep(Store st) {
        for (JsonObject o : st.orders)
            if (num(o, "status") == 1 && o.get("created_ms").getAsLong() < System.currentTimeMillis() - 30 * 60000L) close(st, o);
    }

    private static void close(Store st, JsonObject o) {
        o.addProperty("status", 9);
        JsonObject u = st.user(num(o, "uid"));
        for (String kind : new String[]{"coupons", "deposits"})
            for (JsonObject h : held(st, u, kind, str(o, "order_no"))) {
                h.addProperty("status", 1);
                h.remove("order_no");
            }
        LocalServer.log("order " + str(o, "order_no") + " closed");
    }

    /** Pays an unpaid order: the courses (with their gifts) or the coupon go to the buyer. */
    static void pay(Store st, String orderNo) {
        JsonObject o = null;
        for (JsonObject x : st.orders) if (str(x, "order_no").equals(orderNo)) o = x;
        if (o == null) throw new IllegalArgumentException("no order " + orderNo);
        if (num(o, "status") != 1) throw new IllegalStateException("order " + orderNo + " is not unpaid (status " + num(o, "status") + ")");
        JsonObject u = st.user(num(o, "uid"));
        o.addProperty("status", 2);
        o.add("payed_price", o.get("price"));
        o.addProperty("payment_time", st.now());
        JsonArray mine = Store.arr(u, "courses");
        for (int id : ids(o.get("courses"))) {
            if (!st.owns(u, id)) mine.add(id);
            for (JsonElement g : Store.arr(st.courses.get(id), "gifts")) if (!st.owns(u, g.getAsInt())) mine.add(g.getAsInt());
        }
        if (o.has("coupon_product")) Store.arr(u, "coupons").add(st.o("coupon_id", num(o, "coupon_product"), "status", 1));
        LocalServer.log("order " + orderNo + " paid");
    }

    private static JsonArray courseLines(Store st, JsonObject o, boolean detail) {
        JsonArray a = new JsonArray();
        if (o.has("coupon_product")) {
            a.add(st.o("course_id", 0, "course_name", str(template(st, "coupons", num(o, "coupon_product")), "name"), "type", 0, "price", o.get("price"),
                    "origin_price", o.get("price"), "cover", st.img("coupon"), "wechat_qrcode_img", ""));
            return a;
        }
        for (int id : ids(o.get("courses"))) {
            JsonObject info = st.course(id, null), t = st.teacher(num(st.courses.get(id), "teacher_id"));
            JsonObject r = st.o("course_id", id, "course_no", "C" + id, "course_name", str(info, "name"), "subject_id", num(info, "subject_id"),
                    "subject_name", str(info, "subject_name"), "card_type", num(info, "card_type"), "card_name", CARDS[Math.min(4, num(info, "card_type"))],
                    "type", num(info, "type"), "sub_type", str(info, "sub_type"), "grade", "", "video_num", num(info, "video_section"), "live_num", num(info, "live_section"),
                    "subject_ip_id", num(info, "subject_ip_id"), "subject_ip_name", str(info, "subject_ip_name"), "subject_ip_alias", str(info, "subject_ip_alias"),
                    "price", info.get("price"), "origin_price", info.get("show_price"), "discount_price", money(0), "payed_price", num(o, "status") == 1 ? money(0) : info.get("price"),
                    "refund_status", 0, "upgrade_status", 0, "teacher_id", Store.id(t), "teacher_name", str(t, "name"), "teacher_avatar", str(t, "head_img"),
                    "quarter", num(info, "quarter"), "is_preferential", 0, "cover", str(info, "cover"), "serv_duration", num(info, "serv_duration"),
                    "gift_course_number", Store.arr(st.courses.get(id), "gifts").size());
            if (detail) r.addProperty("wechat_qrcode_img", str(info, "wechat_qrcode_img"));
            a.add(r);
        }
        return a;
    }

    private static JsonArray payTypes(Store st) {
        JsonArray a = new JsonArray();
        String[] names = {"微信支付", "支付宝", "京东支付", "花呗分期"};
        int[] ids = {1, 2, 23, 24};
        for (int i = 0; i < 4; i++)
            a.add(st.o("id", ids[i], "name", names[i], "icon", st.img("pay_" + ids[i]), "is_stages", ids[i] == 24 ? 1 : 0,
                    "stages_item", ids[i] == 24 ? st.gson.toJsonTree(new int[]{3, 6, 12}) : new JsonArray()));
        return a;
    }

    // ---- coupons and deposits ----

    static JsonObject template(Store st, String kind, int id) {
        for (JsonElement e : st.seed.getAsJsonArray(kind)) if (Store.id(e) == id) return e.getAsJsonObject();
        return null;
    }

    /** The user's coupons or deposits, each given its own id, receive time and expiry on first sight. */
    static List<JsonObject> mine(Store st, JsonObject user, String kind) {
        List<JsonObject> l = UserRoutes.list(Store.arr(user, kind));
        for (JsonObject h : l) {
            if (!h.has("user_coupon_id")) h.addProperty("user_coupon_id", 50000 + st.next());
            if (!h.has("received")) h.addProperty("received", System.currentTimeMillis() - (num(h, "status") == 5 ? 40 : 1) * 86400000L);
            JsonObject t = template(st, kind, num(h, kind.equals("coupons") ? "coupon_id" : "deposit_id"));
            if (num(h, "status") == 1 && h.get("received").getAsLong() + num(t, "days") * 86400000L < System.currentTimeMillis()) h.addProperty("status", 5);
        }
        return l;
    }

    private static List<JsonObject> held(Store st, JsonObject user, String kind, String orderNo) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject h : mine(st, user, kind)) if (orderNo.equals(str(h, "order_no"))) l.add(h);
        return l;
    }

    private static void hold(JsonObject h, JsonObject order) {
        h.addProperty("status", 4);
        h.addProperty("order_no", str(order, "order_no"));
    }

    private static List<JsonObject> picked(Store st, LocalServer.Call c, String key, String kind, String idKey) {
        List<JsonObject> l = new ArrayList<>();
        if (!c.p.has(key) || !c.p.get(key).isJsonArray()) return l;
        for (JsonElement e : c.p.getAsJsonArray(key)) {
            int uid = num(e.getAsJsonObject(), "user_coupon_id");
            JsonObject found = null;
            for (JsonObject h : mine(st, c.user, kind)) if (num(h, "user_coupon_id") == uid && num(h, "status") == 1) found = h;
            if (found == null) throw new LocalServer.Fail(UserRoutes.BAD_PARAMS, "优惠不可用或已被使用");
            l.add(found);
        }
        return l;
    }

    /** The price of the given courses a coupon or deposit may apply to. */
    private static BigDecimal base(Store st, JsonObject t, List<Integer> ids) {
        BigDecimal b = money(0);
        JsonArray only = Store.arr(t, "courses");
        for (int id : ids) if (st.courses.containsKey(id) && (only.size() == 0 || Store.has(only, id))) b = b.add(money(dbl(st.courses.get(id), "price")));
        return b;
    }

    /** A held coupon or deposit as CouponEntity/DepositEntity; with course ids, can_use, amount and reason are worked out for them.
     *  No threshold goes out as a plain 0: the app tells it from "0.00" by BigDecimal.equals. */
    private static JsonObject discount(Store st, String kind, JsonObject h, List<Integer> ids) {
        JsonObject t = template(st, kind, num(h, kind.equals("coupons") ? "coupon_id" : "deposit_id"));
        long rec = h.has("received") ? h.get("received").getAsLong() : System.currentTimeMillis(), end = rec + num(t, "days") * 86400000L;
        BigDecimal amount = money(dbl(t, "discount_amount")), base = ids == null ? null : base(st, t, ids);
        String reason = "";
        if (base != null) {
            if (num(t, "discount_type") == 1) amount = base.multiply(BigDecimal.valueOf(100 - num(t, "discount"))).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
            if (base.signum() == 0) reason = "所选课程不可使用";
            else if (base.compareTo(money(dbl(t, "greater_than_amount"))) < 0) reason = "未满" + dbl(t, "greater_than_amount") + "元";
        }
        JsonArray names = new JsonArray();
        for (JsonElement e : Store.arr(t, "courses")) if (st.courses.containsKey(e.getAsInt())) names.add(str(st.courses.get(e.getAsInt()), "name"));
        return st.o("id", Store.id(t), "user_coupon_id", num(h, "user_coupon_id"), "name", str(t, "name"), "type", num(t, "type"), "code", kind.substring(0, 2).toUpperCase() + num(h, "user_coupon_id"),
                "discount_type", num(t, "discount_type"), "discount", num(t, "discount"), "discount_amount", amount, "amount", amount,
                "greater_than_amount", dbl(t, "greater_than_amount") == 0 ? BigDecimal.ZERO : money(dbl(t, "greater_than_amount")), "price", money(dbl(t, "price")), "status", num(h, "status"), "order_no", str(h, "order_no"),
                "can_use", reason.isEmpty() ? 1 : 0, "reason", reason, "is_best", 0, "use_expire_type", 1, "expire_day", num(t, "days"),
                "use_start_time", Store.time(rec), "use_end_time", Store.time(end), "expire_start_time", Store.time(rec), "expire_end_time", Store.time(end),
                "receive_end_time", Store.time(rec), "user_receive_time", Store.time(rec), "use_course_number", names.size(), "use_explain", str(t, "use_explain"),
                "courses", names, "together_use_type", 1, "order_use_limit", 1);
    }

    /** Marks the usable one with the largest amount as the best. */
    private static JsonArray best(JsonArray a) {
        JsonObject best = null;
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            if (num(o, "can_use") == 1 && (best == null || o.get("amount").getAsBigDecimal().compareTo(best.get("amount").getAsBigDecimal()) > 0)) best = o;
        }
        if (best != null) best.addProperty("is_best", 1);
        return a;
    }

    /** Courses a coupon or deposit applies to (all paid courses when it names none). */
    private static List<JsonObject> useful(Store st, JsonArray only, int subject) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject co : st.courses.values()) {
            if (dbl(co, "price") <= 0 || (only.size() > 0 && !Store.has(only, Store.id(co))) || (subject != 0 && subject != num(co, "subject_ip_id"))) continue;
            JsonObject info = st.course(Store.id(co), null), t = st.teacher(num(co, "teacher_id"));
            l.add(st.o("id", Store.id(co), "name", str(co, "name"), "course_type", num(co, "type"), "cover", str(info, "cover"), "price", info.get("price"),
                    "card_type", num(co, "card_type"), "card_name", CARDS[Math.min(4, num(co, "card_type"))], "quarter", num(co, "quarter"), "sub_type", str(co, "sub_type"),
                    "subject_id", num(co, "subject_ip_id"), "subject_name", str(info, "subject_name"), "subject_ip_id", num(co, "subject_ip_id"),
                    "subject_ip_name", str(info, "subject_ip_name"), "grade", "", "video_section", num(info, "video_section"), "live_section", num(info, "live_section"),
                    "teacher_id", Store.id(t), "teacher_name", str(t, "name"), "head_img", str(t, "head_img")));
        }
        return l;
    }

    private static List<Integer> ids(JsonElement e) {
        List<Integer> l = new ArrayList<>();
        if (e == null || e.isJsonNull()) return l;
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) l.add(x.getAsInt());
        else for (String x : e.getAsString().split(",")) if (!x.trim().isEmpty()) l.add(Integer.parseInt(x.trim()));
        return l;
    }

    static BigDecimal money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP);
    }
}
