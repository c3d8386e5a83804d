// Stand-in for com.umeng.commonsdk.UMConfigure (Umeng analytics SDK, served by no registry): keeps
// the app key, channel and switches the app sets. Nothing is sent anywhere.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static String sAppKey;
    private static String sChannel;
    private static boolean sInitialized;
    private static boolean sLogEnabled;
    private static boolean sProcessEvent;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
        sAppKey = appKey;
        sChannel = channel;
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        sInitialized = true;
        if (sLogEnabled) Log.i("UMConfigure", "init key=" + sAppKey + " channel=" + sChannel);
    }

    public static void setLogEnabled(boolean enabled) {
        sLogEnabled = enabled;
    }

    public static boolean isDebugLog() {
        return sLogEnabled;
    }

    public static void setProcessEvent(boolean processEvent) {
        sProcessEvent = processEvent;
    }
}
