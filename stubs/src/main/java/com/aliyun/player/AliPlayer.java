// Stand-in for com.aliyun.player.AliPlayer (Aliyun player SDK): a player that takes a URL / local
// file source or a VOD source (VidSts).
package com.aliyun.player;

import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;

public interface AliPlayer extends IPlayer {
    void setDataSource(UrlSource source);

    void setDataSource(VidSts source);
}
