// Stand-in for com.aliyun.player.nativeclass.PlayerConfig (Aliyun player SDK): the network
// timeout (ms) and retry count the player uses when it opens a media.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public int mNetworkTimeout = 15000;
    public int mNetworkRetryCount = 2;
}
