// Part of the stand-in for the Aliyun player SDK (com.aliyun.player): opens a media given by
// URL (http/https) or local file path and reads what the player reports of it: an MP4's duration
// and picture size (from its moov box), an HLS playlist's duration (the sum of its #EXTINF
// segments; 0 for a live playlist without #EXT-X-ENDLIST) or an FLV live stream (duration 0).
package com.aliyun.player;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PushbackInputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Opens the uri once per attempt, retryCount + 1 times at most (once if negative), and sniffs its
 * first 8 bytes. #EXTM3U goes to the playlist reader, which follows a master playlist's first
 * variant a few levels deep; FLV marks the media live; an ftyp box leads to a walk of MP4 boxes
 * for the mvhd duration and the tkhd size. Only NetworkException is retried, so a FormatException
 * or a truncated box ends probing at once.
 */
final class MediaProbe {
    /** Thrown when the media could not be reached. */
    static final class NetworkException extends IOException {
        NetworkException(String msg, Throwable cause) {
            super(msg, cause);
        }
    }

    /** Thrown when the data is no media this player knows. */
    static final class FormatException extends IOException {
        FormatException(String msg) {
            super(msg);
        }
    }

    long durationMs;
    /**
     * These stay fixed unless a tkhd box gives a size, so HLS and FLV media always report 640 by
     * 360, where the SDK reports the decoded picture's size.
     */
    int width = 640;
    int height = 360;
    boolean live;

    private final int timeoutMs;

    private MediaProbe(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    static MediaProbe probe(String uri, int timeoutMs, int retryCount) throws IOException {
        IOException last = null;
        for (int i = 0; i <= Math.max(0, retryCount); i++) {
            try {
                MediaProbe p = new MediaProbe(timeoutMs);
                p.read(uri, 0);
                return p;
            } catch (NetworkException e) {
                last = e;
            }
        }
        throw last;
    }

    private void read(String uri, int depth) throws IOException {
        try (InputStream in = open(uri)) {
            PushbackInputStream pin = new PushbackInputStream(in, 16);
            byte[] head = new byte[8];
            int n = readFully(pin, head);
            pin.unread(head, 0, n);
            String magic = new String(head, 0, n, StandardCharsets.ISO_8859_1);
            if (magic.startsWith("#EXTM3U")) {
                readPlaylist(uri, pin, depth);
            } else if (magic.startsWith("FLV")) {
                // Any FLV is taken as live with duration 0, unlike the SDK, which gives a recorded
                // FLV file its length.
                live = true;
            } else if (n == 8 && magic.startsWith("ftyp", 4)) {
                readMp4(new DataInputStream(pin));
            } else {
                throw new FormatException("unknown media format: " + uri);
            }
        }
    }

    private InputStream open(String uri) throws IOException {
        String lower = uri.toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(uri).openConnection();
                c.setConnectTimeout(timeoutMs);
                c.setReadTimeout(timeoutMs);
                int code = c.getResponseCode();
                if (code >= 400) {
                    c.disconnect();
                    throw new NetworkException("HTTP " + code + " for " + uri, null);
                }
                return c.getInputStream();
            } catch (NetworkException e) {
                throw e;
            } catch (IOException e) {
                throw new NetworkException(e.toString(), e);
            }
        }
        File file = lower.startsWith("file://") ? new File(URI.create(uri)) : new File(uri);
        if (!file.isFile()) {
            throw new NetworkException("no such file: " + uri, null);
        }
        return new FileInputStream(file);
    }

    private void readPlaylist(String uri, InputStream in, int depth) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        double seconds = 0;
        boolean ended = false;
        boolean variant = false;
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.startsWith("#EXTINF:")) {
                String v = line.substring(8);
                int comma = v.indexOf(',');
                if (comma >= 0) v = v.substring(0, comma);
                try {
                    seconds += Double.parseDouble(v.trim());
                } catch (NumberFormatException ignore) {
                }
            } else if (line.startsWith("#EXT-X-ENDLIST")) {
                ended = true;
            } else if (line.startsWith("#EXT-X-STREAM-INF")) {
                variant = true;
            } else if (variant && !line.isEmpty() && !line.startsWith("#")) {
                // A master playlist: its first variant stands for the media.
                if (depth > 2) throw new FormatException("playlist nesting too deep: " + uri);
                read(resolve(uri, line), depth + 1);
                return;
            }
        }
        live = !ended;
        durationMs = ended ? Math.round(seconds * 1000) : 0;
    }

    private static String resolve(String base, String ref) {
        if (ref.contains("://")) return ref;
        if (base.contains("://")) return URI.create(base).resolve(ref).toString();
        File parent = new File(base).getParentFile();
        return new File(parent, ref).getPath();
    }

    private void readMp4(DataInputStream in) throws IOException {
        // Walks the top-level boxes until moov; an mdat before it is skipped over.
        while (true) {
            long size;
            int type;
            try {
                size = in.readInt() & 0xffffffffL;
                type = in.readInt();
            } catch (EOFException e) {
                throw new FormatException("mp4 without moov box");
            }
            long header = 8;
            if (size == 1) {
                size = in.readLong();
                header = 16;
            }
            if (type == box("moov")) {
                readMoov(in, size == 0 ? Long.MAX_VALUE : size - header);
                return;
            }
            if (size == 0) throw new FormatException("mp4 without moov box");
            skip(in, size - header);
        }
    }

    private void readMoov(DataInputStream in, long length) throws IOException {
        long read = 0;
        while (read + 8 <= length) {
            long size = in.readInt() & 0xffffffffL;
            int type = in.readInt();
            long body = size - 8;
            if (type == box("mvhd")) {
                int version = in.readUnsignedByte();
                skip(in, 3);
                long timescale;
                long duration;
                if (version == 1) {
                    skip(in, 16);
                    timescale = in.readInt() & 0xffffffffL;
                    duration = in.readLong();
                    skip(in, body - 32);
                } else {
                    skip(in, 8);
                    timescale = in.readInt() & 0xffffffffL;
                    duration = in.readInt() & 0xffffffffL;
                    skip(in, body - 20);
                }
                if (timescale > 0) durationMs = duration * 1000 / timescale;
            } else if (type == box("trak")) {
                readTrak(in, body);
            } else {
                skip(in, body);
            }
            read += size;
        }
    }

    private void readTrak(DataInputStream in, long length) throws IOException {
        long read = 0;
        while (read + 8 <= length) {
            long size = in.readInt() & 0xffffffffL;
            int type = in.readInt();
            long body = size - 8;
            if (type == box("tkhd")) {
                int version = in.readUnsignedByte();
                int fieldsBeforeSize = 3 + (version == 1 ? 32 : 20) + 8 + 8 + 36;
                skip(in, fieldsBeforeSize);
                int w = in.readInt() >>> 16;
                int h = in.readInt() >>> 16;
                if (w > 0 && h > 0) {
                    width = w;
                    height = h;
                }
                skip(in, body - 1 - fieldsBeforeSize - 8);
            } else {
                skip(in, body);
            }
            read += size;
        }
    }

    private static int box(String name) {
        byte[] b = name.getBytes(StandardCharsets.ISO_8859_1);
        return (b[0] << 24) | (b[1] << 16) | (b[2] << 8) | b[3];
    }

    private static void skip(InputStream in, long n) throws IOException {
        while (n > 0) {
            long s = in.skip(n);
            if (s <= 0) {
                if (in.read() < 0) throw new EOFException();
                s = 1;
            }
            n -= s;
        }
    }

    private static int readFully(InputStream in, byte[] buf) throws IOException {
        int n = 0;
        while (n < buf.length) {
            int r = in.read(buf, n, buf.length - n);
            if (r < 0) break;
            n += r;
        }
        return n;
    }
}
