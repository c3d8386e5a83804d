package app.live.ui.node

import android.app.Dialog
import android.content.Context

/**
 * 调节音量的对话框。
 */
class VolumeDialog(context: Context) : Dialog(context) {
    /**
     * 音量变化时的回调，参数为新的音量级别。
     */
    var onVolumeChanged: ((level: Float) -> Unit)? = null
}
