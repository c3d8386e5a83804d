// Part of the stand-in for the Aliyun player SDK (com.aliyun.player): resolves a VOD source
// (VidSts) the way the SDK asks the Aliyun VOD service for a vid's play info. The local server
// whose base URL the system property "aliyun.vod.endpoint" holds stands in for that service:
// GET <endpoint>/vod/playInfo?vid=<vid> answers in the shape of the VOD GetPlayInfo reply,
// {"PlayInfoList":{"PlayInfo":[{"Definition":"SD","PlayURL":"...","Size":123,"Format":"mp4",
// "Encrypt":0,"EncryptType":""}]}}. Each entry becomes one VOD track (definition, size, play URL).
// A stream marked Encrypt 1 with EncryptType "AliyunVoDEncryption" is privately encrypted and
// needs the key of com.aliyun.private_service.PrivateService to be played.
package com.aliyun.player;

import com.aliyun.player.nativeclass.TrackInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class VodPlayInfo {
    /** System property holding the base URL of the server that stands in for the VOD service. */
    static final String ENDPOINT_PROPERTY = "aliyun.vod.endpoint";
    private static final String PRIVATE_ENCRYPTION = "AliyunVoDEncryption";

    /** One VOD track per play-info entry, indexed from 0 in the reply's order. */
    public final List<TrackInfo> tracks = new ArrayList<>();
    /** The container format of each entry ("mp4", "m3u8"). */
    public final List<String> formats = new ArrayList<>();
    /** Whether the entry of the same index needs the private-encryption key. */
    final List<Boolean> encrypted = new ArrayList<>();

    private VodPlayInfo() {
    }

    /** Asks the VOD endpoint for the play info of vid (on the caller's thread). */
    public static VodPlayInfo fetch(String vid, int timeoutMs) throws IOException, JSONException {
        String endpoint = System.getProperty(ENDPOINT_PROPERTY);
        if (endpoint == null || endpoint.isEmpty()) {
            throw new IOException("no VOD endpoint set (system property " + ENDPOINT_PROPERTY + ")");
        }
        if (vid == null || vid.isEmpty()) {
            throw new IOException("no vid");
        }
        String base = endpoint.endsWith("/") ? endpoint : endpoint + "/";
        String url = base + "vod/playInfo?vid=" + URLEncoder.encode(vid, "UTF-8");
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(timeoutMs);
        c.setReadTimeout(timeoutMs);
        String body;
        try {
            int code = c.getResponseCode();
            if (code >= 400) throw new IOException("HTTP " + code + " for " + url);
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                body = new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            c.disconnect();
        }
        JSONArray infos = new JSONObject(body).getJSONObject("PlayInfoList").getJSONArray("PlayInfo");
        VodPlayInfo info = new VodPlayInfo();
        for (int i = 0; i < infos.length(); i++) {
            JSONObject o = infos.getJSONObject(i);
            TrackInfo t = new TrackInfo();
            t.setIndex(i);
            t.setType(TrackInfo.Type.TYPE_VOD);
            t.setVodDefinition(o.optString("Definition", ""));
            t.setVodFileSize(o.optLong("Size", 0));
            t.setVodPlayUrl(URI.create(base).resolve(o.getString("PlayURL")).toString());
            info.tracks.add(t);
            info.formats.add(o.optString("Format", "mp4"));
            info.encrypted.add(o.optInt("Encrypt", 0) == 1 && PRIVATE_ENCRYPTION.equals(o.optString("EncryptType", "")));
        }
        if (info.tracks.isEmpty()) throw new JSONException("no play info for " + vid);
        return info;
    }

    /** The track of the wanted definition, else the first one. */
    TrackInfo pick(String definition) {
        if (definition != null) {
            for (TrackInfo t : tracks) {
                if (definition.equals(t.getVodDefinition())) return t;
            }
        }
        return tracks.get(0);
    }

    boolean isEncrypted(TrackInfo track) {
        int i = tracks.indexOf(track);
        return i >= 0 && encrypted.get(i);
    }
}
