// Stand-in for com.tencent.imsdk.v2.V2TIMManagerImpl (Tencent IM SDK; the served AAR needs native
// libraries that can't load under Robolectric). An in-process IM: every client made in this
// process (getInstance() is the app's; a test may make more, e.g. a teacher) shares one set of
// accounts' profiles and groups. A client must be initialised and logged in; joining a group
// that doesn't exist yet opens it (live rooms are chat rooms); a group message is delivered to the
// listeners of every other logged-in member, and pushGroupCustomData delivers a server's custom
// data to all members. Logging the same account in on another client kicks the first one offline.
// Callbacks arrive on the main thread after the call returns, as the SDK delivers them.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManagerImpl extends V2TIMManager {
    private static final int ERR_SDK_NOT_INITIALIZED = 6013;
    private static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    private static final int ERR_INVALID_PARAMETERS = 6017;
    private static final int ERR_SVR_GROUP_NOT_MEMBER = 10007;
    private static final int ERR_SVR_GROUP_ALREADY_MEMBER = 10013;

    private static V2TIMManagerImpl sDefault;
    private static final Map<String, V2TIMUserFullInfo> PROFILES = new HashMap<>();
    private static final Map<String, LinkedHashSet<V2TIMManagerImpl>> GROUPS = new HashMap<>();
    private static long sMessageSeq;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean initialized;
    private V2TIMSDKListener mV2TIMSDKListener;
    private String loginUser;
    private int loginStatus = V2TIM_STATUS_LOGOUT;
    private V2TIMGroupListener groupListener;
    private final List<V2TIMSimpleMsgListener> simpleMsgListeners = new CopyOnWriteArrayList<>();

    public V2TIMManagerImpl() {
    }

    static synchronized V2TIMManagerImpl getDefault() {
        if (sDefault == null) sDefault = new V2TIMManagerImpl();
        return sDefault;
    }

    /** What a server's REST call does: pushes custom data to every member of the group. */
    public static void pushGroupCustomData(String groupID, byte[] customData) {
        for (V2TIMManagerImpl member : membersOf(groupID)) {
            member.handler.post(() -> {
                if (member.groupListener != null) member.groupListener.onReceiveRESTCustomData(groupID, customData);
            });
        }
    }

    private static List<V2TIMManagerImpl> membersOf(String groupID) {
        synchronized (GROUPS) {
            LinkedHashSet<V2TIMManagerImpl> members = GROUPS.get(groupID);
            return members == null ? new ArrayList<>() : new ArrayList<>(members);
        }
    }

    private void succeed(V2TIMCallback callback) {
        if (callback != null) handler.post(callback::onSuccess);
    }

    private void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) handler.post(() -> callback.onError(code, desc));
    }

    private <T> void fail(V2TIMValueCallback<T> callback, int code, String desc) {
        if (callback != null) handler.post(() -> callback.onError(code, desc));
    }

    private boolean loggedIn() {
        return initialized && loginStatus == V2TIM_STATUS_LOGINED;
    }

    @Override
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        if (sdkAppID <= 0) return false;
        initialized = true;
        mV2TIMSDKListener = listener;
        // Both connect events are posted at once with no network involved; the real SDK reports
        // them as it reaches Tencent's servers and may call onConnectFailed instead.
        handler.post(() -> {
            if (mV2TIMSDKListener != null) mV2TIMSDKListener.onConnecting();
            if (mV2TIMSDKListener != null) mV2TIMSDKListener.onConnectSuccess();
        });
        return true;
    }

    @Override
    public void unInitSDK() {
        leaveAllGroups();
        loginUser = null;
        loginStatus = V2TIM_STATUS_LOGOUT;
        initialized = false;
        mV2TIMSDKListener = null;
    }

    @Override
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (!initialized) {
            fail(callback, ERR_SDK_NOT_INITIALIZED, "sdk not init");
            return;
        }
        // Any non-empty userSig is accepted here, while the real SDK has the server verify the
        // signature and fails the login when it is bad or expired.
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            fail(callback, ERR_INVALID_PARAMETERS, "invalid userID or userSig");
            return;
        }
        if (loggedIn() && !userID.equals(loginUser)) leaveAllGroups();
        // The same account on another client is kicked offline.
        for (V2TIMManagerImpl other : allClients()) {
            if (other != this && other.loggedIn() && userID.equals(other.loginUser)) other.kickOffline();
        }
        synchronized (PROFILES) {
            if (!PROFILES.containsKey(userID)) {
                V2TIMUserFullInfo profile = new V2TIMUserFullInfo();
                profile.userID = userID;
                PROFILES.put(userID, profile);
            }
        }
        loginUser = userID;
        loginStatus = V2TIM_STATUS_LOGINED;
        succeed(callback);
    }

    private static List<V2TIMManagerImpl> allClients() {
        LinkedHashSet<V2TIMManagerImpl> clients = new LinkedHashSet<>();
        synchronized (GROUPS) {
            for (LinkedHashSet<V2TIMManagerImpl> members : GROUPS.values()) clients.addAll(members);
        }
        if (sDefault != null) clients.add(sDefault);
        return new ArrayList<>(clients);
    }

    private void kickOffline() {
        leaveAllGroups();
        loginUser = null;
        loginStatus = V2TIM_STATUS_LOGOUT;
        handler.post(() -> {
            if (mV2TIMSDKListener != null) mV2TIMSDKListener.onKickedOffline();
        });
    }

    private void leaveAllGroups() {
        synchronized (GROUPS) {
            for (LinkedHashSet<V2TIMManagerImpl> members : GROUPS.values()) members.remove(this);
        }
    }

    @Override
    public void logout(V2TIMCallback callback) {
        if (!loggedIn()) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "user not logged in");
            return;
        }
        leaveAllGroups();
        loginUser = null;
        loginStatus = V2TIM_STATUS_LOGOUT;
        succeed(callback);
    }

    @Override
    public int getLoginStatus() {
        return loginStatus;
    }

    @Override
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (!loggedIn()) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "user not logged in");
            return;
        }
        if (userIDList == null || userIDList.isEmpty()) {
            fail(callback, ERR_INVALID_PARAMETERS, "userIDList is empty");
            return;
        }
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        synchronized (PROFILES) {
            for (String id : userIDList) {
                V2TIMUserFullInfo profile = PROFILES.get(id);
                V2TIMUserFullInfo copy = new V2TIMUserFullInfo();
                copy.userID = id;
                if (profile != null) {
                    copy.nickName = profile.nickName;
                    copy.faceUrl = profile.faceUrl;
                }
                result.add(copy);
            }
        }
        if (callback != null) handler.post(() -> callback.onSuccess(result));
    }

    @Override
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (!loggedIn()) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "user not logged in");
            return;
        }
        if (info == null) {
            fail(callback, ERR_INVALID_PARAMETERS, "info is null");
            return;
        }
        final V2TIMUserFullInfo updated = new V2TIMUserFullInfo();
        synchronized (PROFILES) {
            V2TIMUserFullInfo profile = PROFILES.get(loginUser);
            if (info.nickName != null) profile.nickName = info.nickName;
            if (info.faceUrl != null) profile.faceUrl = info.faceUrl;
            updated.userID = profile.userID;
            updated.nickName = profile.nickName;
            updated.faceUrl = profile.faceUrl;
        }
        succeed(callback);
        handler.post(() -> {
            if (mV2TIMSDKListener != null) mV2TIMSDKListener.onSelfInfoUpdated(updated);
        });
    }

    @Override
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (!loggedIn()) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "user not logged in");
            return;
        }
        if (groupID == null || groupID.isEmpty()) {
            fail(callback, ERR_INVALID_PARAMETERS, "groupID is empty");
            return;
        }
        synchronized (GROUPS) {
            LinkedHashSet<V2TIMManagerImpl> members = GROUPS.get(groupID);
            // Joining an unknown group ID creates it here; the real SDK fails the join with a
            // group-not-found error unless the group was created first.
            if (members == null) {
                members = new LinkedHashSet<>();
                GROUPS.put(groupID, members);
            }
            if (!members.add(this)) {
                fail(callback, ERR_SVR_GROUP_ALREADY_MEMBER, "already group member");
                return;
            }
        }
        succeed(callback);
    }

    @Override
    public void quitGroup(String groupID, V2TIMCallback callback) {
        if (!loggedIn()) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "user not logged in");
            return;
        }
        boolean removed;
        synchronized (GROUPS) {
            LinkedHashSet<V2TIMManagerImpl> members = GROUPS.get(groupID);
            removed = members != null && members.remove(this);
        }
        if (removed) succeed(callback);
        else fail(callback, ERR_SVR_GROUP_NOT_MEMBER, "not group member");
    }

    @Override
    public void setGroupListener(V2TIMGroupListener listener) {
        groupListener = listener;
    }

    @Override
    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !simpleMsgListeners.contains(listener)) simpleMsgListeners.add(listener);
    }

    @Override
    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleMsgListeners.remove(listener);
    }

    @Override
    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority,
                                         V2TIMValueCallback<V2TIMMessage> callback) {
        final V2TIMMessage message = new V2TIMMessage();
        synchronized (V2TIMManagerImpl.class) {
            message.msgID = "msg-" + (++sMessageSeq);
        }
        if (!loggedIn()) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "user not logged in");
            return message.msgID;
        }
        List<V2TIMManagerImpl> members = membersOf(groupID);
        if (!members.contains(this)) {
            fail(callback, ERR_SVR_GROUP_NOT_MEMBER, "not group member");
            return message.msgID;
        }
        message.groupID = groupID;
        message.sender = loginUser;
        message.customData = customData;
        message.priority = priority;
        message.timestamp = System.currentTimeMillis() / 1000;
        final V2TIMGroupMemberInfo sender = new V2TIMGroupMemberInfo();
        synchronized (PROFILES) {
            V2TIMUserFullInfo profile = PROFILES.get(loginUser);
            sender.userID = loginUser;
            sender.nickName = profile.nickName;
            sender.faceUrl = profile.faceUrl;
        }
        message.nickName = sender.nickName;
        message.faceUrl = sender.faceUrl;
        for (V2TIMManagerImpl member : members) {
            if (member == this || !member.loggedIn()) continue;
            member.handler.post(() -> {
                for (V2TIMSimpleMsgListener l : member.simpleMsgListeners) {
                    l.onRecvGroupCustomMessage(message.msgID, groupID, sender, customData);
                }
            });
        }
        if (callback != null) handler.post(() -> callback.onSuccess(message));
        return message.msgID;
    }
}
