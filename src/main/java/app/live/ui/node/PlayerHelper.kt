package app.live.ui.node

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.device.DisplayUtils
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.source.VidSts

object PlayerHelper {

    /**
     * Determines the layout parameters for a view based on the screen mode.
     *
     * @param isFullScreen If true, sets the layout to fullscreen; otherwise, uses specified height.
     * @param view The view whose layout params will be updated.
     * @param height The desired height in pixels for non-fullscreen mode.
     * @param isNotSelfAdaption If true in fullscreen mode, the height is the smaller of the two screen sizes.
     */
    fun setLayout (isFullScreen: Boolean, view: View, height: Int, isNotSelfAdaption :Boolean = false) {
        if (isFullScreen) {
            // New params replace the old ones, so margins and constraints set earlier on the view
            // are dropped.
            val layoutParam  =  ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            if (isNotSelfAdaption) {
                // Takes the smaller screen side, so the height does not depend on orientation: a
                // 1080 by 2340 screen gives 1080 in both portrait and landscape.
                layoutParam.height = DisplayUtils.getScreenHeight(view.context).coerceAtMost(DisplayUtils.getScreenWidth(view.context))
            }
            view.layoutParams = layoutParam
        } else {
            view.layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height
            )
        }
    }


    /**
     * Creates and returns a new instance of AliPlayer.
     *
     * @param context The context whose application context is used to create the player.
     * This allows access to application-level resources without potential memory leaks.
     *
     * @return The created AliPlayer object.
     */
    fun createPlayer(context: Context): AliPlayer {
        // The application context keeps the player from holding on to an Activity.
        return AliPlayerFactory.createAliPlayer(context.applicationContext)
    }

    /**
     * Builds a [VidSts] object for playing a video using Aliyun STS credentials.
     * 
     * 综上所述，该函数用于构建一个包含阿里云 STS 证书信息的 VidSts 对象，以便在播放视频时配置播放器。
     *
     * @param vid 视频 ID，用于标识需要播放的视频资源。
     * @param accessKeyId AccessKey ID，用于访问云服务的权限标识。
     * @param accessKeySecret AccessKey Secret，与 AccessKey ID 配套使用，用于身份验证。
     * @param securityToken Security Token，临时凭证的一部分，用于授权访问资源。
     * @param region 地域信息，指定云服务所在的区域，例如 "cn-shanghai"。
     *
     * @return 构建好的 VidSts 对象，可直接用于初始化视频播放逻辑。
     */
    fun buildVidSts(
        vid: String,
        accessKeyId: String,
        accessKeySecret: String,
        securityToken: String,
        region: String?
    ): VidSts {
        // Region is the only nullable field; it is passed on as is.
        val vidSts = VidSts()
        vidSts.setVid(vid)
        vidSts.setAccessKeyId(accessKeyId)
        vidSts.setAccessKeySecret(accessKeySecret)
        vidSts.setSecurityToken(securityToken)
        vidSts.setRegion(region)
        return vidSts
    }

}
