// Stands in for the app's server: its H5 pages (under h5/ and h5share/), drawn from the same state
// as the API. Buttons call the app's JS bridge ("android": toPay, goStudyCourseList,
// toTeacherDetail, goCourseDetail, navBack) as the real pages do; the pay page takes no payment.
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class H5 {
    private H5() {
    }

    static String page(Store st, String stem, LocalServer.Call c) {
        StringBuilder b = new StringBuilder();
        String title;
        if (stem.equals("page_courseDetail")) {
            int id = c.i("courseId", 0);
            JsonObject ct = st.courses.containsKey(id) ? st.withTeacher(id, null) : null;
            if (ct == null) return null;
            JsonObject info = ct.getAsJsonObject("info"), t = ct.getAsJsonObject("teacher");
            title = Store.str(info, "name");
            b.append("<img src='").append(Store.str(info, "cover")).append("' width='100%'>")
                    .append("<p>").append(esc(Store.str(info, "subject_ip_name"))).append(" · ").append(esc(Store.str(t, "name"))).append("</p>")
                    .append("<p class='price'>¥").append(Store.dbl(info, "price")).append("</p><p>").append(esc(Store.str(info, "content"))).append("</p><ul>");
            for (int m : st.family(id)) {
                for (JsonObject l : st.livesOf(m)) b.append("<li>").append(esc(Store.str(l, "rname"))).append(" ").append(Store.time(st.liveStart(l))).append("</li>");
                for (JsonObject v : st.videosOf(m)) b.append("<li>").append(esc(Store.str(v, "name"))).append("</li>");
            }
            b.append("</ul><button onclick=\"android.toPay('").append(id).append("')\">立即购买</button> ")
                    .append("<button onclick=\"android.goStudyCourseList('").append(id).append("','").append(Store.num(info, "type")).append("','")
                    .append(Store.num(info, "subject_ip_id")).append("')\">去学习</button>");
        } else if (stem.equals("page_newsDetail") || stem.equals("page_worksDetail")) {
            boolean news = stem.equals("page_newsDetail");
            int id = c.i(news ? "newsId" : "worksId", 0);
            JsonObject item = null;
            for (JsonElement e : st.seed.getAsJsonArray(news ? "news" : "works")) if (Store.id(e) == id) item = e.getAsJsonObject();
            if (item == null) return null;
            title = Store.str(item, "title");
            b.append("<img src='").append(st.img((news ? "news_" : "works_") + id)).append("' width='100%'><p>").append(st.seedTime(item))
                    .append(news ? "" : " " + esc(Store.str(item, "author_name"))).append("</p><p>").append(esc(Store.str(item, "content"))).append("</p>");
        } else if (stem.equals("page_teacher")) {
            JsonObject t = st.teacher(c.i("teacher_id", 0));
            if (t == null) return null;
            title = Store.str(t, "name");
            b.append("<img src='").append(Store.str(t, "cover_img")).append("' width='100%'><p>").append(esc(Store.str(t, "label"))).append("</p><p>")
                    .append(esc(Store.str(t, "introduce"))).append("</p><ul>");
            for (JsonObject co : st.courses.values())
                if (Store.num(co, "teacher_id") == Store.id(t))
                    b.append("<li><a href='page_courseDetail?courseId=").append(Store.id(co)).append("'>").append(esc(Store.str(co, "name"))).append("</a></li>");
            b.append("</ul><button onclick=\"android.toTeacherDetail('").append(Store.id(t)).append("')\">讲师主页</button>");
        } else if (stem.equals("agreement")) {
            String key = c.s("key") == null ? "" : c.s("key").trim();
            JsonObject a = null;
            for (JsonElement e : st.seed.getAsJsonArray("agreements")) if (key.equals(Store.str(e.getAsJsonObject(), "position"))) a = e.getAsJsonObject();
            if (a == null) return null;
            title = Store.str(a, "title");
            b.append("<p>").append(esc(Store.str(a, "content"))).append("</p>");
        } else if (stem.equals("page_myNote")) {
            title = "我的笔记";
            // The page asks the API with the app's own headers, as given by the bridge.
            b.append("<ul id='notes'></ul><script>var h=JSON.parse(android.getHttpRequestHeader());")
                    .append("fetch('").append(st.base).append("user-course/v1/front/note/list?page=1&page_size=100',{headers:h}).then(function(r){return r.json()})")
                    .append(".then(function(j){(j.data&&j.data.list||[]).forEach(function(n){var li=document.createElement('li');li.textContent=n.content;")
                    .append("document.getElementById('notes').appendChild(li)})})</script>");
        } else if (stem.equals("cd07")) {
            title = "缓存管理";
            b.append("<p>课程 ").append(esc(c.s("course_id"))).append("：已缓存 ").append(esc(c.s("used"))).append(" / 共 ").append(esc(c.s("total"))).append("</p>");
        } else if (stem.equals("pay")) {
            JsonObject o = null;
            for (JsonObject x : st.orders) if (Store.str(x, "order_no").equals(c.s("order_no"))) o = x;
            if (o == null) return null;
            title = "订单支付";
            b.append("<p>订单号 ").append(esc(Store.str(o, "order_no"))).append("</p><p class='price'>¥").append(Store.dbl(o, "price"))
                    .append("</p><p>本地服务器不收款：订单保持未支付。</p><button onclick='android.navBack()'>返回</button>");
        } else {
            return null;
        }
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'><title>" + esc(title)
                + "</title><style>body{font-family:sans-serif;margin:12px}.price{color:#ff5800;font-size:20px}button{background:#8A61FF;color:#fff;border:0;padding:8px 16px;border-radius:16px}</style></head><body><h3>"
                + esc(title) + "</h3>" + b + "</body></html>";
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
    }
}
