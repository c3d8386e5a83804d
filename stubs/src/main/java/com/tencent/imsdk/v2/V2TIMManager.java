// Stand-in for com.tencent.imsdk.v2.V2TIMManager (Tencent IM SDK; the served AAR needs native
// libraries that can't load under Robolectric): the calls the app makes. The working part is
// V2TIMManagerImpl.
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.List;

/**
 * Declares only the calls the app makes; the real V2TIMManager has many more, such as createGroup
 * and sendC2CTextMessage.
 */
public abstract class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    public static V2TIMManager getInstance() {
        return V2TIMManagerImpl.getDefault();
    }

    public abstract boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener);

    public abstract void unInitSDK();

    public abstract void login(String userID, String userSig, V2TIMCallback callback);

    public abstract void logout(V2TIMCallback callback);

    public abstract int getLoginStatus();

    public abstract void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback);

    public abstract void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback);

    public abstract void joinGroup(String groupID, String message, V2TIMCallback callback);

    public abstract void quitGroup(String groupID, V2TIMCallback callback);

    public abstract void setGroupListener(V2TIMGroupListener listener);

    public abstract void addSimpleMsgListener(V2TIMSimpleMsgListener listener);

    public abstract void removeSimpleMsgListener(V2TIMSimpleMsgListener listener);

    public abstract String sendGroupCustomMessage(byte[] customData, String groupID, int priority,
                                                  V2TIMValueCallback<V2TIMMessage> callback);
}
