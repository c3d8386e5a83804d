// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), which no registry here serves and which
// shares through the Weibo app.
// The Weibo app is looked for by its package; without it (always the case here) a share is not
// sent and is only logged as "Weibo not installed".
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;

public final class WBAPIFactory {
    private static final String WEIBO_PACKAGE = "com.sina.weibo";

    private WBAPIFactory() {
    }

    public static IWBAPI createWBAPI(Context context) {
        return new StandInApi(context);
    }

    private static final class StandInApi implements IWBAPI {
        private final Context context;
        private AuthInfo authInfo;

        StandInApi(Context context) {
            this.context = context;
        }

        @Override
        public void registerApp(Context context, AuthInfo authInfo) {
            this.authInfo = authInfo;
        }

        @Override
        public boolean isWBAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
            if (authInfo == null || !isWBAppInstalled()) {
                Log.w("WeiboSDK", "share not sent: Weibo not installed");
            }
        }
    }
}
