/*
 * Serializable record of one playback note, holding its content, image URL, time point and related
 * ids. Its companion holds data binding adapters that load URLs into ImageViews, and its helpers
 * feed layouts with presence checks and a formatted time.
 */
package com.ixrotix.business.widget.living

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.alvotec.core.extension.loadUrl
import com.alvotec.core.extension.loadUrlWithRound

import app.ui.util.longOrZero
import app.device.TimeUtils

import java.io.Serializable

data class PlayBackNoteEntity(

    var chapter_id: Number? = null,

    var chapter_parent_id: Number? = null,

    var content: String? = null,

    var created_at: String? = null,

    var duration: Long? = null,

    var excellentcourse_id: Number? = null,

    var note_id: Number? = null,

    var note_image_url: String? = null,

    var unioncourse_id: Int? = null,

    ) : Serializable {
        companion object {
            const val serialVersionUID = -116L

            @JvmStatic
            @BindingAdapter("loadUrl")
            fun loadUrl(view: ImageView, url: String?) {
                view.loadUrl(url)
            }

            /**
             * Runs only when both attributes are set; the corner radius is truncated to Int, so
             * 8.7 becomes 8.
             */
            @JvmStatic
            @BindingAdapter("loadUrlWithCorner", "corner", requireAll = true)
            fun loadUrlWithCorner(img: ImageView, url: String?, corner: Float) {
                img.loadUrlWithRound(url, corner.toInt())
            }

        }

        // 笔记是否有内容
        fun hasContent(): Boolean {
            // Whitespace-only content counts as no content.
            return !content.isNullOrBlank()
        }

        // 笔记是否有图片
        fun hasNoteImage(): Boolean {
            return !note_image_url.isNullOrBlank()
        }

        // 获取视频时间点
        fun getVideoTime(): String {
            // duration is multiplied by 1000 before formatting, so 90 is passed as 90000; a null
            // formatter result becomes an empty string.
            return TimeUtils.formatDurationWithHours(duration?.longOrZero()?.times(1000)) ?: ""
        }

    }
