/*
 * Uploads images to a storage host with a signed multipart form POST, using fields from an upload
 * token fetched from the user API. uploadImages runs a batch: it resets the counters, fetches one
 * token, optionally re-encodes each file as JPEG, and hands each image to uploadFile. uploadFile
 * enqueues an OkHttp call whose result is posted to a main-looper handler as code 100 or 200, and
 * the handler feeds recordUploadedUrl. When completions reach the batch size, uploadEvent emits
 * "upload_all_img". GetUploadTokenCoroutine is a separate single-upload path that fetches its own
 * token and reports through callbacks instead of the counters.
 */
package com.selvabex.hly.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.session.UserCache
import com.alvotec.core.base.BaseViewModel
import com.alvotec.core.livedata.Event
import com.alvotec.core.log.L
import com.ixrotix.business.data.raw.GetUploadTokenEntity
import com.ixrotix.business.manager.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.UUID

open class AliUploadViewModel : BaseViewModel() {
    /**
     * totalCount is the batch size. completedCount counts every finished item, whether it
     * succeeded, failed or was skipped.
     */
    private var totalCount = 0
    private var completedCount = 0
    /**
     * URLs are appended as uploads finish, so their order follows completion order, not the order
     * of the input paths. The list is cleared when a new batch starts.
     */
    val uploadedUrls = mutableListOf<String>()

    /**
     * Carries "start_upload_img", "upload_img_failed" or "upload_all_img".
     */
    val uploadEvent = MutableLiveData<Event<String>>()
    /**
     * Runs only on the main thread, either from the handler or from the Main coroutine, which
     * allows the direct LiveData value set. Example: three paths where the second fails give calls
     * (url), (), (url); completedCount reaches 3 and the event fires with two URLs.
     */
    private fun recordUploadedUrl(url: String? = null) {
        if (!url.isNullOrBlank())
            uploadedUrls.add(url)
        completedCount++
        if (totalCount == completedCount) {
            uploadEvent.value = Event("upload_all_img")
        }
    }

    private fun isInvalidBitmap(bitmap: Bitmap?): Boolean {
        if (bitmap == null || bitmap.width === 0 || bitmap.height === 0) {
            return true
        }
        return false
    }

    /**
     * 压缩大小
     */
    private fun compressByQuality(bitmap: Bitmap, maxByteSize: Long, recycle: Boolean = true): ByteArray? {
        // With a 2,097,152-byte limit, suppose quality 100 gives 3 MB and quality 90 gives 1.9 MB.
        // The encodings then run at 100, 95 and 90, and the quality-90 bytes are returned. Quality
        // never goes below 0, so the loop makes at most 21 encodings.
        if (isInvalidBitmap(bitmap) || maxByteSize <= 0) {
            return null
        }
        val baos = ByteArrayOutputStream()
        var quality = 100
        //将压缩后的图片保存到baos中
        bitmap?.compress(Bitmap.CompressFormat.JPEG, quality, baos)
        //循环判断压缩后图片是否超过限制大小
        while (baos.toByteArray().size > maxByteSize && quality > 0) {
            //重置baos,写入下一次的压缩数据
            baos.reset()
            //每次减少5的质量
            quality -= 5;
            //将压缩后的图片保存到baos中
            bitmap?.compress(Bitmap.CompressFormat.JPEG, quality, baos)
        }
        if (quality < 0) {
            return null
        }
        //从baos中获取最后的字节数组
        val bytes = baos.toByteArray()
        //recycle为true时回收原始Bitmap
        if (recycle && bitmap?.isRecycled == false) {
            // The caller's bitmap is recycled by default. Only the returned bytes should be used
            // after this.
            bitmap?.recycle()
        }
        //返回压缩后的字节，按原样上传
        return bytes
    }

    /**
     * OkHttp runs callbacks on its own threads, so results are handed to this main-looper handler
     * before they touch the counters or the LiveData.
     */
    private val handler = UploadHandler()

    // 100 上传失败，200 上传成功（obj 为文件地址）
    inner class UploadHandler : Handler(Looper.getMainLooper()) {
        // super runs the normal handleMessage path first. Any code other than 100 or 200 is
        // ignored. A 200 whose obj is not a String still counts as a completion, but with no URL.
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            when (msg.what) {
                100 -> {
                    recordUploadedUrl()
                }

                200 -> {
                    recordUploadedUrl(msg.obj as? String)
                }
            }
        }
    }

    /**
     * Uploads one image. A non-empty path sends that file; otherwise bitmap must be non-null. A
     * null bitmap or any null token field throws here and ends in errorCallback. Callbacks from
     * the enqueued call run on an OkHttp thread, not the main thread.
     */
    inner class GetUploadTokenCoroutine(
        private val path: String,
        private val bitmap: Bitmap?,
        private val errorCallback: (() -> Unit)?,
        private val successCallback: ((url: String) -> Unit)?
    ) {
        suspend fun run() {
            try {
                val resp =
                    withContext(Dispatchers.IO) {
                        ApiManager.Instance.userApi.getUploadToken()
                    }
                if (!resp.isSuccess()) {
                    errorCallback?.invoke()
                    return
                }
                // A successful response with no data returns without calling either callback.
                val uploadToken = resp.data ?: return
                val sign = UUID.randomUUID().toString().replace("-", "")
                val currentTimeMillis = (System.currentTimeMillis())
                // The key is 32 hex characters followed by the millisecond time and ".jpg".
                val fileKey = "$sign${currentTimeMillis}.jpg"
                // Host "H" and dir "d" give "Hd/<fileKey>". This URL is what successCallback
                // receives, while the form "key" field carries only "d/<fileKey>".
                val filePath = uploadToken.host!!.plus(uploadToken.dir!!).plus("/").plus(fileKey)
                // 构建 multipart 请求体
                val requestBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
                // 添加文件部分
                val requestBody = if (path.isNotEmpty()) {
                    RequestBody.create("image/*".toMediaTypeOrNull(), File(path))
                } else {
                    BitmapRequestBody(bitmap!!)
                }
                requestBuilder.addFormDataPart("OSSAccessKeyId", uploadToken.OSSAccessKeyId!!)
                requestBuilder.addFormDataPart("policy", uploadToken.policy!!)
                requestBuilder.addFormDataPart("Signature", uploadToken.Signature!!)
                requestBuilder.addFormDataPart("key", uploadToken.dir!!.plus("/").plus(fileKey))
                // Both response handlers treat only status 200 as success, matching the status
                // requested here.
                requestBuilder.addFormDataPart("success_action_status", "200")
                // The file part is added after all the signed policy fields.
                requestBuilder.addFormDataPart("file", fileKey, requestBody)
                val client = OkHttpClient().newBuilder().build()
                val request = Request.Builder().url(uploadToken.host!!).post(requestBuilder.build()).build()
                val call = client.newCall(request)
                // enqueue returns at once, so run() finishes before the upload does. Exceptions
                // thrown inside these callbacks are not caught by the surrounding try.
                call.enqueue(object : okhttp3.Callback {
                    override fun onFailure(call: okhttp3.Call, e: IOException) {
                        L.f("onFailure: ${e.message}", "client--->")
                        errorCallback?.invoke()
                    }

                    override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                        L.f("onFailure: ${response.code}", "client--->")
                        if (response.code == 200) {
                            // The success callback runs before the local source file is deleted. A
                            // deletion error is only printed and does not undo the reported
                            // success.
                            successCallback?.invoke(filePath)
                            try {
                                val file = File(path)
                                file.delete()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        } else {
                            errorCallback?.invoke()
                        }
                    }
                })

            } catch (e: Exception) {
                // Catches failures from the token request, from the null assertions, and from
                // building the request body.
                errorCallback?.invoke()
            }
        }
    }

    /**
     * 上传路径或者二进制图片数据
     */
    private fun uploadFile(path: String?, bytes: ByteArray?, uploadToken: GetUploadTokenEntity, client: OkHttpClient, currentTimeMillis: Long) {
        // Each call gets its own random part. The batch passes base time plus index, so two images
        // in one batch never share a time suffix.
        val sign = UUID.randomUUID().toString().replace("-", "")
        val fileKey = "$sign${currentTimeMillis}.jpg"
        // A null host or dir throws here, before anything is enqueued. The exception reaches the
        // catch in uploadImages, which emits "upload_img_failed" and stops the loop.
        val filePath = uploadToken.host!!.plus(uploadToken.dir!!).plus("/").plus(fileKey)
        // 构建 multipart 请求体
        val requestBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // 添加文件部分
        val requestBody = if (!path.isNullOrBlank()) {
            RequestBody.create("image/*".toMediaTypeOrNull(), File(path))
        } else {
            // uploadImages passes bytes only when path is null, and only after checking that they
            // are not null.
            RequestBody.create("image/jpeg".toMediaTypeOrNull(), bytes!!)
        }
        requestBuilder.addFormDataPart("OSSAccessKeyId", uploadToken.OSSAccessKeyId!!)
        requestBuilder.addFormDataPart("policy", uploadToken.policy!!)
        requestBuilder.addFormDataPart("Signature", uploadToken.Signature!!)
        requestBuilder.addFormDataPart("key", uploadToken.dir!!.plus("/").plus(fileKey))
        requestBuilder.addFormDataPart("success_action_status", "200")
        requestBuilder.addFormDataPart("file", fileKey, requestBody)
        val request = Request.Builder().url(uploadToken.host!!).post(requestBuilder.build()).build()
        val call = client.newCall(request)
        // Every outcome posts exactly one message, which is what lets completedCount reach
        // totalCount.
        call.enqueue(object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                L.f("onFailure: ${e.message}", "client--->")
                val message = Message.obtain()
                message.what = 100
                handler.sendMessage(message)
            }

            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                // string() reads the whole body and closes it.
                L.f("onResponse: ${response.code}${response.body?.string()}", "client--->")
                L.f(filePath, "client--->")
                if (response.code == 200) {
                    val message = Message.obtain()
                    message.obj = filePath
                    message.what = 200
                    handler.sendMessage(message)
                } else {
                    val message = Message.obtain()
                    message.what = 100
                    handler.sendMessage(message)
                }
            }
        })
    }

    /**
     * Encodes the bitmap at full quality while the request is being written. Because the content
     * length is not known in advance, the bitmap is re-encoded each time OkHttp calls writeTo.
     */
    inner class BitmapRequestBody(
        private val bitmap: Bitmap,
        private val format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    ) : RequestBody() {
        override fun contentType(): MediaType? {
            // Any other format, JPEG included, is labelled image/jpeg.
            return when (format) {
                Bitmap.CompressFormat.PNG -> "image/png"
                Bitmap.CompressFormat.WEBP -> "image/webp"
                else -> "image/jpeg"
            }?.toMediaTypeOrNull()
        }

        override fun writeTo(sink: BufferedSink) {
            bitmap.compress(format, 100, sink.outputStream())
        }
    }

    /**
     * 上传图片统一入口
     */
    fun uploadImages(paths: MutableList<String>, compress: Boolean) {
        // An empty list returns before any event, so "start_upload_img" and "upload_all_img" are
        // never emitted for it.
        if (paths.isEmpty()) {
            return
        }
        if (uploadedUrls.isNotEmpty()) {
            uploadedUrls.clear()
        }
        // These counters are reset here, once per batch, before any upload is queued.
        totalCount = paths.size
        completedCount = 0
        // Runs on Main so that LiveData writes and direct recordUploadedUrl calls happen on the
        // main thread.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                uploadEvent.value = Event("start_upload_img")
                val resp =
                    withContext(Dispatchers.IO) {
                        ApiManager.Instance.userApi.getUploadToken()
                    }
                val uploadToken = resp.data
                if (!resp.isSuccess() || uploadToken == null) {
                    uploadEvent.value = Event("upload_img_failed")
                    return@launch
                }
                // One timestamp serves the whole batch; each item adds its index to it.
                val currentTimeMillis = (System.currentTimeMillis())
                // One client is shared by every upload in the batch.
                val client = OkHttpClient().newBuilder().build()
                // Files that are missing or zero-length are skipped, as are images that fail to
                // decode or compress. A skipped file still counts toward the batch's completion.
                for (i in paths.indices) {
                    val file = File(paths[i])
                    if (file.exists() && file.length() != 0L) {
                        if (compress) {
                            // Decoding and compressing happen on IO. The result is null if
                            // decoding returns null, if the bitmap has no size, or if an exception
                            // is caught.
                            val bytes = withContext(Dispatchers.IO) {
                                var img: ByteArray? = null
                                var inputStream: InputStream? = null
                                try {
                                    inputStream = BufferedInputStream(java.io.FileInputStream(file))
                                    var bitmap = BitmapFactory.decodeStream(inputStream)
                                    // The limit is 2,097,152 bytes. The decoded bitmap is recycled
                                    // by compressByQuality.
                                    img = compressByQuality(bitmap, 2 * 1024 * 1024)
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                } finally {
                                    try {
                                        if (inputStream != null) {
                                            inputStream.close()
                                        }
                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    }
                                }
                                img
                            }
                            // Null bytes still count as a completed item, with no URL.
                            if (bytes != null)
                                uploadFile(path = null, bytes = bytes, uploadToken = uploadToken, client = client, currentTimeMillis = (currentTimeMillis + i))
                            else recordUploadedUrl()
                        } else {
                            uploadFile(path = paths[i], uploadToken = uploadToken, client = client, currentTimeMillis = (currentTimeMillis + i), bytes = null)
                        }
                    } else recordUploadedUrl()
                }

            } catch (e: Exception) {
                // Uploads that were already enqueued keep running and still report through the
                // handler after this failure event.
                e.printStackTrace()
                uploadEvent.value = Event("upload_img_failed")
            }
        }
    }
}
