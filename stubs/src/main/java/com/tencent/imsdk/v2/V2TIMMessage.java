// Stand-in for com.tencent.imsdk.v2.V2TIMMessage (Tencent IM SDK): a sent group message.
package com.tencent.imsdk.v2;

import java.io.Serializable;

/**
 * Unlike the real class, it has no public getSender, getGroupID or getTimestamp.
 */
public class V2TIMMessage implements Serializable {
    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_PRIORITY_HIGH = 1;
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    public static final int V2TIM_PRIORITY_LOW = 3;

    String msgID;
    String groupID;
    String sender;
    String nickName;
    String faceUrl;
    byte[] customData;
    long timestamp;
    int priority;

    public String getMsgID() {
        return msgID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
