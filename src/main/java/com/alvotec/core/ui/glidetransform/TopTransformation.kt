/*
 * A Glide BitmapTransformation that scales the image to cover the target size. The image is pinned
 * to its top edge and centered horizontally, then drawn into a bitmap taken from the pool.
 */
package com.alvotec.core.ui.glidetransform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Scales the image to fill the target size and keeps its top: whatever does not fit is cut off at
 * the bottom (and evenly at the sides).
 */
class TopTransformation : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Already the target size, so it is returned as is and no pooled bitmap is taken.
        if (toTransform.width == outWidth && toTransform.height == outHeight) {
            return toTransform
        }
        // The larger ratio covers both sides. For example, 200x100 into 50x50 gives max(0.25, 0.5)
        // = 0.5, a 100x50 image, and dx = (50 - 100) / 2 = -25. So 25 px fall off each side and
        // nothing falls off the top.
        val scale = maxOf(outWidth.toFloat() / toTransform.width, outHeight.toFloat() / toTransform.height)
        val dx = (outWidth - toTransform.width * scale) / 2f
        val matrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate(dx, 0f)
        }
        val config = toTransform.config ?: Bitmap.Config.ARGB_8888
        val result = pool.get(outWidth, outHeight, config)
        result.setHasAlpha(toTransform.hasAlpha())
        Canvas(result).drawBitmap(toTransform, matrix, Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG))
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    /**
     * Every instance is equal, hashes alike and feeds the same key, so Glide treats them as one
     * transformation in its caches.
     */
    override fun equals(other: Any?): Boolean = other is TopTransformation

    override fun hashCode(): Int = ID.hashCode()

    private companion object {
        const val ID = "com.alvotec.core.ui.glidetransform.TopTransformation"
        val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
    }
}
