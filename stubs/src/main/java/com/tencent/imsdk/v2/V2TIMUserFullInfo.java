// Stand-in for com.tencent.imsdk.v2.V2TIMUserFullInfo (Tencent IM SDK): a profile that can be
// read (getUsersInfo) and written (setSelfInfo).
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo extends V2TIMUserInfo {
    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }
}
