/*
 * Turns a bitmap into a small JPEG byte array. cropToSquare cuts the centre square of the shorter
 * side and scales it to at most 200 px. toJpegBytes then lowers the JPEG quality until the bytes
 * fit in 32 KB.
 */
package app.thirdapi

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import java.io.ByteArrayOutputStream

object BitmapHelper {
    fun toJpegBytes(bitmp: Bitmap, isRecycled: Boolean = true): ByteArray {
        val resultBitmap: Bitmap = cropToSquare(bitmp)
        val output = ByteArrayOutputStream()
        resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
        // Quality steps through 100, 90 and on down to 20. The loop stops once the output is at
        // most 32768 bytes or options drops to 10, so a hard image can still end above 32 KB.
        var options = 100
        // 循环判断如果压缩后图片是否大于32kb,大于继续压缩
        while (output.toByteArray().size > 32768 && options > 10) {
            // 清空output
            output.reset()
            // 这里压缩options%，把压缩后的数据存放到output中
            resultBitmap.compress(Bitmap.CompressFormat.JPEG, options, output)
            options -= 10
        }
        // A square input of at most 200 px comes back from cropToSquare unchanged, so this
        // recycles the caller's bitmap.
        if (isRecycled) resultBitmap.recycle()
        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun cropToSquare(bitmap: Bitmap): Bitmap {
        val WIDTH_THUMB = 200
        if (bitmap.getWidth() == bitmap.getHeight() && bitmap.getWidth() <= WIDTH_THUMB) {
            return bitmap
        }
        // w and h are both the shorter side, so the crop is always square. For example, 400×300
        // gives w = h = 300, a 200×200 target, half = 50 and clip Rect(50, 0, 350, 300).
        val w = if (bitmap.width >= bitmap.height) bitmap.height else bitmap.width
        val h = if (bitmap.width >= bitmap.height) bitmap.height else bitmap.width
        val width = if (w > WIDTH_THUMB) WIDTH_THUMB else w
        val height = if (h > WIDTH_THUMB) WIDTH_THUMB else h
        // RGB_565 has no alpha channel, so the thumbnail does not keep any transparency.
        val bitmap1 = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        val dst = Canvas(bitmap1)
        if (bitmap.width >= bitmap.height) {
            val half = (bitmap.width - w) / 2
            val clip = Rect(half, 0, half + w, h)
            val dstR = Rect(0, 0, bitmap1.width, bitmap1.height)
            dst.drawBitmap(bitmap, clip, dstR, null)
        } else {
            val half = (bitmap.height - h) / 2
            val clip = Rect(0, half, w, half + h)
            val dstR = Rect(0, 0, bitmap1.width, bitmap1.height)
            dst.drawBitmap(bitmap, clip, dstR, null)
        }
        return bitmap1
    }
}
