// Stands in for the app's server: the files it serves beside the API, all made in code so no
// binary is kept: PNG images (covers, avatars, the image captcha), lesson media (a small valid MP4
// whose mvhd box holds the lesson's duration), HLS playlists for live rooms, courseware PDFs, the
// update package, OSS-style form uploads and their files, the VOD play-info answer for the
// player and downloader, and the H5 pages (course, news, works, teacher, agreement, notes, pay).
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import javax.imageio.ImageIO;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Files {
    private Files() {
    }

    /** Serves a path that is no API; answers the HTTP status. */
    static int serve(LocalServer s, HttpExchange ex, String path) throws IOException {
        Store st = s.store;
        LocalServer.Call c = new LocalServer.Call();
        String name = path.substring(path.lastIndexOf('/') + 1);
        String stem = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        if (path.equals("upload") || path.equals("upload/")) {
            LocalServer.parseParams(ex, c);
            LocalServer.Part f = c.files.get("file");
            String key = c.s("key");
            if (f == null || key == null) return text(ex, 400, "missing file or key");
            s.uploads.put("upload/" + key, f);
            LocalServer.log("stored upload " + st.base + "upload/" + key + " (" + f.data.length + " bytes)");
            int code = "200".equals(c.s("success_action_status")) ? 200 : 204;
            LocalServer.send(ex, code, "text/plain", new byte[0]);
            return code;
        }
        if (path.startsWith("upload/")) {
            LocalServer.Part f = s.uploads.get(path);
            if (f == null) return text(ex, 404, "no such upload");
            return LocalServer.sendRange(ex, f.type == null ? "application/octet-stream" : f.type, f.data);
        }
        if (path.startsWith("img/")) {
            return LocalServer.sendRange(ex, "image/png", png(stem));
        }
        if (path.startsWith("media/")) {
            return LocalServer.sendRange(ex, "video/mp4", mp4(mediaSeconds(st, stem)));
        }
        if (path.startsWith("live/")) {
            // A live room's stream as a live HLS playlist (no end tag), its segments the room's MP4.
            StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:"
                    + (System.currentTimeMillis() / 10000) + "\n");
            for (int i = 0; i < 3; i++) b.append("#EXTINF:10.0,\n").append(st.media("lp" + path.split("/")[1])).append('\n');
            return text(ex, 200, b.toString(), "application/vnd.apple.mpegurl");
        }
        if (path.startsWith("files/")) {
            if (name.endsWith(".apk")) return LocalServer.sendRange(ex, "application/vnd.android.package-archive", apk(stem));
            JsonObject ware = null;
            for (com.google.gson.JsonElement w : st.seed.getAsJsonArray("wares"))
                if (("ware_" + w.getAsJsonObject().get("ware_id").getAsInt()).equals(stem)) ware = w.getAsJsonObject();
            if (ware == null || ware.has("removed")) return text(ex, 404, "no such file");
            return LocalServer.sendRange(ex, "application/pdf", pdf(Store.str(ware, "name")));
        }
        if (path.equals("vod/playInfo")) {
            LocalServer.parseParams(ex, c);
            String vid = c.s("vid");
            int sec = mediaSeconds(st, vid == null ? "" : vid);
            if (sec == 0) return text(ex, 404, "{\"Code\":\"InvalidVideo.NotFound\",\"Message\":\"no such video\"}", "application/json");
            JsonArray infos = new JsonArray();
            int size = mp4(sec).length;
            // A lesson seeded "encrypted": 1 is privately encrypted (the player needs the SDK's key for it).
            boolean enc = vid.startsWith("v") && Store.num(st.videos.get(Integer.parseInt(vid.substring(1))), "encrypted") == 1;
            for (String d : new String[]{"FD", "LD", "SD", "HD"})
                infos.add(st.o("Definition", d, "PlayURL", st.media(vid), "Size", size, "Format", "mp4", "Duration", String.valueOf(sec),
                        "Encrypt", enc ? 1 : 0, "EncryptType", enc ? "AliyunVoDEncryption" : ""));
            JsonObject r = st.o("RequestId", java.util.UUID.randomUUID().toString(), "VideoBase", st.o("VideoId", vid, "Duration", String.valueOf(sec), "MediaType", "video", "CoverURL", st.img("cover_" + vid)),
                    "PlayInfoList", st.o("PlayInfo", infos));
            return text(ex, 200, r.toString(), "application/json");
        }
        if (path.startsWith("h5/") || path.startsWith("h5share/")) {
            LocalServer.parseParams(ex, c);
            String html;
            synchronized (st) {
                html = H5.page(st, stem, c);
            }
            if (html == null) return text(ex, 404, "no such page");
            return text(ex, 200, html, "text/html; charset=utf-8");
        }
        return text(ex, 404, "not found: " + path);
    }

    private static int text(HttpExchange ex, int code, String body) throws IOException {
        return text(ex, code, body, "text/plain; charset=utf-8");
    }

    private static int text(HttpExchange ex, int code, String body, String type) throws IOException {
        LocalServer.send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
        return code;
    }

    /** The length in seconds of a media id: "v<video id>" a lesson, "lp<live id>" a live's playback. */
    static int mediaSeconds(Store st, String vid) {
        try {
            if (vid.startsWith("v")) {
                JsonObject v = st.videos.get(Integer.parseInt(vid.substring(1)));
                return v == null ? 0 : Store.num(v, "duration");
            }
            if (vid.startsWith("lp")) {
                JsonObject l = st.lives.get(Integer.parseInt(vid.substring(2)));
                return l == null ? 0 : Store.num(l, "minutes") * 60;
            }
        } catch (NumberFormatException ignore) {
        }
        return 0;
    }

    /** The length of every generated MP4 (only its mvhd duration differs). */
    static int mp4size(int seconds) {
        return 24 + 116 + 8 + 64 * 1024;
    }

    /** A small valid MP4: ftyp, moov with an mvhd of the given duration, and an mdat. */
    static byte[] mp4(int seconds) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(bytes);
        o.writeInt(24);
        o.writeBytes("ftypisom");
        o.writeInt(512);
        o.writeBytes("isommp41");
        o.writeInt(8 + 108);
        o.writeBytes("moov");
        o.writeInt(108);
        o.writeBytes("mvhd");
        o.writeInt(0); // version, flags
        o.writeInt(0); // creation
        o.writeInt(0); // modification
        o.writeInt(1000); // timescale
        o.writeInt(seconds * 1000); // duration
        o.writeInt(0x00010000); // rate 1.0
        o.writeShort(0x0100); // volume 1.0
        o.write(new byte[10]);
        int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
        for (int m : matrix) o.writeInt(m);
        o.write(new byte[24]);
        o.writeInt(2); // next track id
        byte[] payload = new byte[mp4size(seconds) - 148];
        new Random(seconds).nextBytes(payload);
        o.writeInt(8 + payload.length);
        o.writeBytes("mdat");
        o.write(payload);
        return bytes.toByteArray();
    }

    /** A PNG drawn in code: a colour field with stripes, the colour taken from the name. */
    static byte[] png(String name) throws IOException {
        boolean square = name.startsWith("teacher_") || name.startsWith("avatar") || name.startsWith("qrcode") || name.startsWith("subject");
        BufferedImage img = new BufferedImage(square ? 160 : 320, square ? 160 : 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Random r = new Random(name.hashCode());
        Color c = Color.getHSBColor(r.nextFloat(), 0.45f, 0.9f);
        g.setColor(c);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(c.darker());
        for (int x = -img.getHeight(); x < img.getWidth(); x += 24) g.fillPolygon(new int[]{x, x + 12, x + 12 + img.getHeight(), x + img.getHeight()}, new int[]{0, 0, img.getHeight(), img.getHeight()}, 4);
        g.dispose();
        return encode(img);
    }

    /** The image captcha: the code's digits drawn as seven-segment strokes over noise. */
    static byte[] captcha(String text) throws IOException {
        BufferedImage img = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Random r = new Random();
        g.setColor(new Color(0xF4F1FF));
        g.fillRect(0, 0, 120, 44);
        for (int i = 0; i < 8; i++) {
            g.setColor(new Color(r.nextInt(0xFFFFFF)));
            g.drawLine(r.nextInt(120), r.nextInt(44), r.nextInt(120), r.nextInt(44));
        }
        // segments a..g as (x1,y1,x2,y2) on a 14x24 cell
        int[][] seg = {{0, 0, 14, 0}, {14, 0, 14, 12}, {14, 12, 14, 24}, {0, 24, 14, 24}, {0, 12, 0, 24}, {0, 0, 0, 12}, {0, 12, 14, 12}};
        String[] on = {"abcdef", "bc", "abged", "abgcd", "fgbc", "afgcd", "afgedc", "abc", "abcdefg", "abcdfg"};
        g.setStroke(new BasicStroke(3));
        for (int i = 0; i < text.length(); i++) {
            g.setColor(new Color(0x8A61FF).darker());
            int x0 = 12 + i * 27 + r.nextInt(4), y0 = 9 + r.nextInt(4);
            for (char sc : on[text.charAt(i) - '0'].toCharArray()) {
                int[] s = seg[sc - 'a'];
                g.drawLine(x0 + s[0], y0 + s[1], x0 + s[2], y0 + s[3]);
            }
        }
        g.dispose();
        return encode(img);
    }

    private static byte[] encode(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A one-page PDF naming the courseware. */
    static byte[] pdf(String title) {
        String text = title.replaceAll("[^\\x20-\\x7E]", "?").replace("(", "[").replace(")", "]");
        String content = "BT /F1 18 Tf 72 720 Td (" + text + ") Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = b.length();
            b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) b.append(String.format("%010d 00000 n \n", off));
        b.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The update package: a zip holding the version it stands for. */
    static byte[] apk(String stem) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            z.putNextEntry(new ZipEntry("version.txt"));
            z.write(stem.getBytes(StandardCharsets.UTF_8));
            z.closeEntry();
        }
        return out.toByteArray();
    }
}
