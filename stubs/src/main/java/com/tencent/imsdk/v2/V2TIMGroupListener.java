// Stand-in for com.tencent.imsdk.v2.V2TIMGroupListener (Tencent IM SDK): group events; here the
// custom data a server pushes into a group (V2TIMManagerImpl.pushGroupCustomData).
package com.tencent.imsdk.v2;

public abstract class V2TIMGroupListener {
    public void onReceiveRESTCustomData(String groupID, byte[] customData) {
    }
}
