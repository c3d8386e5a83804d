package app.live.ui.node;

import com.aliyun.player.bean.InfoCode;

/**
 * Ordinal lookup table used when switching over player InfoCode values.
 */
public final class InfoCodeSwitchMap {
    /**
     * Sized from the run-time InfoCode list. Constants not set below stay 0 and match no case
     * label.
     */
    public static final int[] $SwitchMap$com$aliyun$player$bean$InfoCode = new int[InfoCode.values().length];

    static {
        $SwitchMap$com$aliyun$player$bean$InfoCode[InfoCode.CurrentPosition.ordinal()] = 1;
        $SwitchMap$com$aliyun$player$bean$InfoCode[InfoCode.BufferedPosition.ordinal()] = 2;
    }
}
