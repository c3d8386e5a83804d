// Stand-in for com.tencent.imsdk.v2.V2TIMCallback (Tencent IM SDK; the served AAR needs native
// libraries that can't load here): the result of a call that returns no value.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
