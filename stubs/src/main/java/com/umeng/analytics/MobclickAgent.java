// Stand-in for com.umeng.analytics.MobclickAgent (Umeng analytics SDK, served by no registry):
// takes the settings and custom events the app reports and logs the events when the SDK log is
// on. Nothing is sent anywhere.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

public final class MobclickAgent {
    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    private static PageMode sPageMode = PageMode.AUTO;
    private static long sSessionContinueMillis = 30000L;

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        sPageMode = mode;
    }

    public static void setSessionContinueMillis(long millis) {
        sSessionContinueMillis = millis;
    }

    public static void onEvent(Context context, String eventId) {
        if (UMConfigure.isDebugLog()) Log.i("MobclickAgent", "event " + eventId);
    }
}
