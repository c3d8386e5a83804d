// Stand-in for the JiGuang JVerification SDK (cn.jiguang.verifysdk, one-click login through the
// mobile operator), which no registry here serves and which needs a SIM and the operator gateway.
package cn.jiguang.verifysdk.api;

public class LoginSettings {
    private boolean autoFinish;
    private AuthPageEventListener authPageEventListener;

    public void setAutoFinish(boolean autoFinish) {
        this.autoFinish = autoFinish;
    }

    public boolean isAutoFinish() {
        return autoFinish;
    }

    public void setAuthPageEventListener(AuthPageEventListener listener) {
        this.authPageEventListener = listener;
    }

    public AuthPageEventListener getAuthPageEventListener() {
        return authPageEventListener;
    }
}
