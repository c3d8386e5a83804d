package app.player.infocode.speed;

import com.aliyun.player.bean.InfoCode;

/**
 * Ordinal lookup table used when switching over player InfoCode values.
 */
public final class InfoCodeSpeedSwitchMap {
    /**
     * Sized from the run-time InfoCode list. Every InfoCode left unset here reads 0 and matches no
     * case label.
     */
    public static final int[] $SwitchMap$com$aliyun$player$bean$InfoCode = new int[InfoCode.values().length];

    static {
        $SwitchMap$com$aliyun$player$bean$InfoCode[InfoCode.CurrentPosition.ordinal()] = 1;
        $SwitchMap$com$aliyun$player$bean$InfoCode[InfoCode.CurrentDownloadSpeed.ordinal()] = 2;
    }
}
