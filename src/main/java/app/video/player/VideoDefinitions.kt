/*
 * Supplies the player's video quality choices and maps a quality code back to one. It also holds
 * window helpers for entering and leaving fullscreen, and a play-failure reporter. Each factory
 * builds a new VideoDefinitionEntity whose label is read from resources at call time.
 */
package app.video.player

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import com.selvabex.huileya.R
import app.context.toast.ToastUtil
import app.ui.util.formatString
import app.ui.util.string
import com.tencent.bugly.crashreport.CrashReport
import com.ixrotix.business.data.raw.VideoDefinitionEntity

object VideoDefinitions {

    /**
     * Each call returns a new mutable list in the order fluency, standard, high, super, original.
     */
    fun getDefinitionList(): MutableList<VideoDefinitionEntity> {
        return mutableListOf<VideoDefinitionEntity>().apply {
            add(fluencyDefinition())
            add(standardDefinition())
            add(highDefinition())
            add(superDefinition())
            add(originalDefinition())
        }
    }

    fun fluencyDefinition(): VideoDefinitionEntity {
        return VideoDefinitionEntity("lld", R.string.fluency_definition.string(), "FD")
    }

    fun standardDefinition(): VideoDefinitionEntity {
        return VideoDefinitionEntity("lsd", R.string.standard_definition.string(), "LD")
    }

    fun highDefinition(): VideoDefinitionEntity {
        return VideoDefinitionEntity("lhd", R.string.high_definition.string(), "SD")
    }

    fun superDefinition(): VideoDefinitionEntity {
        return VideoDefinitionEntity("lud", R.string.super_definition.string(), "HD")
    }

    fun originalDefinition():VideoDefinitionEntity {
        return VideoDefinitionEntity("original", R.string.original_painting.string(), "OD")
    }

    /**
     * Exact, case-sensitive match on each factory's third constructor argument, so "SD" gives
     * highDefinition and any other string gives null.
     */
    fun findByCode(definition: String): VideoDefinitionEntity? {
        return when (definition) {
            "HD" -> superDefinition()
            "SD" -> highDefinition()
            "LD" -> standardDefinition()
            "FD" -> fluencyDefinition()
            "OD" -> originalDefinition()
            else -> null
        }
    }

    fun enterImmersiveMode(activity: Activity) {
        // Assigning systemUiVisibility replaces all earlier flags, leaving only fullscreen, which
        // hides the status bar.
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    fun exitImmersiveMode(activity: Activity) {
        // Lets content draw under the status bar. statusBarColor only takes effect with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and FLAG_TRANSLUCENT_STATUS cleared.
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = Color.TRANSPARENT
    }

    fun reportPlayFailure(reason: String? = null) {
        // A null or empty reason only shows the generic toast. Any other reason is shown in the
        // toast and also posted to Bugly as a caught exception.
        if (reason.isNullOrEmpty()) ToastUtil.showResToast(R.string.video_play_fail)
        else {
            ToastUtil.showTextToast(R.string.video_play_fail_with_reason.formatString(reason))
            CrashReport.postCatchedException(Exception("videoPlayFail reason -> $reason"))
        }
    }

}
