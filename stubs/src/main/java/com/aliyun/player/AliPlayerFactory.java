// Stand-in for com.aliyun.player.AliPlayerFactory (Aliyun player SDK): makes players.
package com.aliyun.player;

import android.content.Context;

public final class AliPlayerFactory {
    private AliPlayerFactory() {
    }

    public static AliPlayer createAliPlayer(Context context) {
        return new AliPlayerStandIn(context);
    }
}
