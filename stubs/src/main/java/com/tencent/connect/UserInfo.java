// Stand-in for the QQ Connect SDK (com.tencent.connect.UserInfo, qqopensdk). The user-info request
// goes to QQ's servers with a valid session; none can be had here, so it ends with an error.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (listener == null) {
            return;
        }
        if (token == null || !token.isSessionValid()) {
            listener.onError(new UiError(-1, "session not valid", null));
        } else {
            listener.onError(new UiError(-2, "QQ service not reachable", null));
        }
    }
}
