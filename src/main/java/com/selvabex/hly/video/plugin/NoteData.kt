/*
 * Carries a cover bitmap, a duration and an optional full url as a Serializable value.
 */
package com.selvabex.hly.video.plugin

import android.graphics.Bitmap
import java.io.Serializable

data class NoteData(
        //封面
        val bitmap: Bitmap,
        //时长
        val duration:Int,
        //全路径
        var aliUrl:String? = null): Serializable{
        companion object{
                /**
                 * A fixed version id, so serialized instances stay readable after compatible class
                 * changes.
                 */
                private const val serialVersionUID=-9L
        }
}
