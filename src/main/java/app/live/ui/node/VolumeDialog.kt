package app.live.ui.node

import android.app.Dialog

/**
 * 调节音量的对话框。
 */
class VolumeDialog protected constructor() : Dialog(null) {
    /**
     * 音量变化时的回调，参数为新的音量级别。
     */
    var onVolumeChanged: ((level: Float) -> Unit)? = null
}
