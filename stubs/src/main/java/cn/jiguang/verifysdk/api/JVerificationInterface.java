// Stand-in for the JiGuang JVerification SDK (cn.jiguang.verifysdk, one-click login through the
// mobile operator), which no registry here serves and which needs a SIM and the operator gateway.
// No operator gateway can be reached here: init reports that the service is unavailable and
// one-click login fails with the SDK's "could not get a login token" code (6001), so callers fall
// back to their SMS login. As with the SDK, the result arrives later on the main thread.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class JVerificationInterface {
    /** SDK code: init failed. */
    public static final int CODE_INIT_FAILED = 8004;
    /** SDK code: no login token could be had (no SIM / operator gateway). */
    public static final int CODE_LOGIN_FAILED = 6001;

    private static boolean initialized;
    private static JVerifyUIConfig customUIConfig;

    private JVerificationInterface() {
    }

    public static void init(Context context, RequestCallback<String> callback) {
        initialized = false;
        if (callback != null) {
            callback.onResult(CODE_INIT_FAILED, "verification service not available");
        }
    }

    public static boolean isInitSuccess() {
        return initialized;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        customUIConfig = config;
    }

    public static void clearPreLoginCache() {
    }

    public static void dismissLoginAuthActivity() {
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onResult(CODE_LOGIN_FAILED, "fetch loginToken failed: no operator network", ""));
        }
    }
}
