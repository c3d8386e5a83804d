// Stand-in for com.aliyun.private_service.PrivateService (Aliyun player/downloader SDK): the key
// service of the SDK's private encryption. The app hands it the path of its encrypted key file.
// No key is made for this stand-in and it decodes no key file, so it never holds a key: streams
// that the VOD play info marks as privately encrypted fail to prepare with
// ErrorCode.ERROR_SERVER_VOD_NOKEY; plain media play without it.
package com.aliyun.private_service;

import android.content.Context;

public final class PrivateService {
    private static volatile String sKeyFilePath;

    private PrivateService() {
    }

    public static void initService(Context context, String keyFilePath) {
        sKeyFilePath = keyFilePath;
    }

    /** The key file path last given to initService, or null. */
    public static String getKeyFilePath() {
        return sKeyFilePath;
    }

    /** Whether a key for privately encrypted media is held: never, in this stand-in. */
    public static boolean hasKey() {
        return false;
    }
}
