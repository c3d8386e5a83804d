// Stand-in for the QQ Connect SDK (com.tencent.tauth, qqopensdk), which no registry here serves and
// whose sign-in needs the QQ app. Callback interface of every QQ request.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
