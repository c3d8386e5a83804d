/*
 * Streams a Bitmap as an OkHttp request body: contentType maps the compression format to an image
 * MIME type, with JPEG as the fallback, and writeTo compresses the bitmap at quality 100 straight
 * into the sink's stream, with no intermediate byte array.
 */
package app.living.chat

import android.graphics.Bitmap
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

class BitmapRequestBody(
    private val bitmap: Bitmap,
    private val format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
) : RequestBody() {

    override fun contentType(): MediaType? {
        val mime = when (format) {
            Bitmap.CompressFormat.JPEG -> "image/jpeg"
            Bitmap.CompressFormat.PNG -> "image/png"
            Bitmap.CompressFormat.WEBP -> "image/webp"
            else -> "image/jpeg"
        }
        return mime.toMediaTypeOrNull()
    }

    override fun writeTo(sink: BufferedSink) {
        bitmap.compress(
            format,
            100,
            sink.outputStream()
        )
    }

}
