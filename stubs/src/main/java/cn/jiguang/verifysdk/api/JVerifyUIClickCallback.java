// Stand-in for the JiGuang JVerification SDK (cn.jiguang.verifysdk, one-click login through the
// mobile operator), which no registry here serves and which needs a SIM and the operator gateway.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
