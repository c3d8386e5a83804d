/*
 * Lists, creates, deletes and edits notes for live and recorded lessons, and reports results to
 * the UI through LiveData and callbacks. Two PagingApiLoadHelper instances page the note lists,
 * each fed a request rebuilt from the caller's filters. Creating a note is a two-step exchange:
 * enqueueNoteBitmap must first store a captured frame in noteQueue, and then tryAddNoteData or
 * tryAddNoteDataByVideo polls it, uploads it with a fetched upload token, and registers the note
 * with the resulting image URL. Delete and update each send one request and show loading while it
 * runs.
 */
package com.selvabex.hly.video.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.drawable2.trackAddInstruction
import app.drawable2.trackAddNote
import app.living.chat.BitmapRequestBody
import app.rtc.audio.Analytics
import app.session.UserCache
import app.context.toast.toast
import app.context.toast.showToast
import app.ui.util.intOrZero
import app.ui.util.objectToMap
import com.selvabex.hly.course.after.toPositiveOrZero
import com.selvabex.hly.video.plugin.NoteData
import com.alvotec.core.base.BaseViewModel
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.livedata.Event
import com.ixrotix.business.data.raw.LiveNoteEntity
import com.ixrotix.business.data.req.CreateNoteReq
import com.ixrotix.business.data.req.DeleteNoteReq
import com.ixrotix.business.data.req.LiveCreateNoteReq
import com.ixrotix.business.data.req.LiveNoteListReq
import com.ixrotix.business.data.req.UpdateNoteReq
import com.ixrotix.business.data.req.VideoNoteListReq
import com.ixrotix.business.manager.ApiManager
import com.selvabex.huileya.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.LinkedBlockingQueue

class VideoNoteVM : BaseViewModel() {

    /**
     * Holds at most 5 frames between enqueueNoteBitmap and an add call. Each add polls the oldest
     * frame first, and offer fails instead of blocking once all 5 slots are taken.
     */
    private val noteQueue = LinkedBlockingQueue<NoteData>(5)

    val showStatus = MutableLiveData<Event<Boolean>>()
    val liveStatus = MutableLiveData<Event<Boolean>>()

    val selectedLiveNote = MutableLiveData<LiveNoteEntity>()
    val editingLiveNote = MutableLiveData<LiveNoteEntity>()

    val loadingFlag = MutableLiveData<Boolean>()

    val noteCount = MutableLiveData<Int>()

    /**
     * Each list kind keeps its own helper, so live and recorded paging never share page state;
     * both are given viewModelScope.
     */
    private val livePaging: PagingApiLoadHelper<LiveNoteListReq, LiveNoteEntity> =
        PagingApiLoadHelper(viewModelScope)
    private val videoPaging: PagingApiLoadHelper<VideoNoteListReq, LiveNoteEntity> =
        PagingApiLoadHelper(viewModelScope)

    /**
     * Receives the loading flag from both refresh methods.
     */
    val refreshStatus = MutableLiveData<Event<Boolean>>()
    /**
     * Both refresh methods post their page here, while both load-more methods post to videoNotes;
     * observers must follow that split.
     */
    val liveNotes = MutableLiveData<Event<List<LiveNoteEntity>?>>()
    val videoNotes = MutableLiveData<Event<List<LiveNoteEntity>?>>()


    /**
     * uniCourseId goes through toPositiveOrZero, and the other ids and sort fields pass through as
     * given, possibly null. The helper reports loading to refreshStatus and its page list to
     * liveNotes.
     */
    fun refreshLiveData(
        uniCourseId: Int?,
        excellentCourseId: Int?,
        livePackageId: Int?,
        field: String?,
        order: String?
    ) {
        livePaging.refreshData(
            LiveNoteListReq(
                uniCourseId.toPositiveOrZero(),
                excellentCourseId,
                livePackageId,
                field,
                order
            ),
            api = {
                ApiManager.Instance.playbackApi.liveNoteList(it.objectToMap().orEmpty() as Map<String, Any>)
            }, loadingCallback = {
                refreshStatus.setValue(Event(it))
            },
            loadDataCallback = { t, _ ->
                liveNotes.setValue(Event(t))
            }
        )
    }

    /**
     * Sorting is fixed to field "duration" with order "asc", so callers cannot change it here.
     */
    fun refreshVideoData(
        uniCourseId: Int?,
        excellentCourseId: Int?,
        chapterParentId: Int?,
        chapterId: Int?
    ) {
        videoPaging.refreshData(
            VideoNoteListReq(
                uniCourseId.toPositiveOrZero(),
                excellentCourseId,
                chapterParentId,
                chapterId,
                "duration",
                "asc"
            ),
            api = {
                ApiManager.Instance.playbackApi.noteList(it.objectToMap().orEmpty() as Map<String, Any>)
            }, loadingCallback = {
                refreshStatus.setValue(Event(it))
            },
            loadDataCallback = { t, _ ->
                liveNotes.setValue(Event(t))
            }
        )
    }

    /**
     * Callers should pass the same filters used for refreshLiveData so the next page continues the
     * same list; loadFinishCallback is handed to the helper unchanged.
     */
    fun tryLiveLoadMore(
        uniCourseId: Int?,
        excellentCourseId: Int?,
        livePackageId: Int?,
        field: String?,
        order: String?,
        loadFinishCallback: Function0<Unit>
    ) {
        livePaging.tryLoadMore(
            LiveNoteListReq(
                uniCourseId.toPositiveOrZero(),
                excellentCourseId,
                livePackageId,
                field,
                order
            ),
            api = {
                ApiManager.Instance.playbackApi.liveNoteList(it.objectToMap().orEmpty() as Map<String, Any>)
            },
            loadFinishCallback = loadFinishCallback,
            loadMoreDataCallback = { data, _ ->
                videoNotes.setValue(Event(data))
            })
    }

    /**
     * Rebuilds the same fixed duration/asc request as refreshVideoData so paging stays in that
     * order.
     */
    fun tryVideoLoadMore(
        uniCourseId: Int?,
        excellentCourseId: Int?,
        chapterParentId: Int?,
        chapterId: Int?,
        loadFinishCallback: Function0<Unit>
    ) {
        videoPaging.tryLoadMore(
            VideoNoteListReq(
                uniCourseId.toPositiveOrZero(),
                excellentCourseId,
                chapterParentId,
                chapterId,
                "duration",
                "asc"
            ),
            api = {
                ApiManager.Instance.playbackApi.noteList(it.objectToMap().orEmpty() as Map<String, Any>)
            },
            loadFinishCallback = loadFinishCallback,
            loadMoreDataCallback = { data, _ ->
                videoNotes.setValue(Event(data))
            })
    }

    /**
     * offer does not block. With 5 frames already waiting, a sixth call returns false and recycles
     * the bitmap at once, so the caller must not use it after a false result. On true, the queue
     * owns the bitmap until an add call recycles it.
     */
    fun enqueueNoteBitmap(bitmap: Bitmap, videoRawPos: Int): Boolean {
        return if (!noteQueue.offer(
                NoteData(
                    bitmap = bitmap,
                    duration = videoRawPos,
                )
            )
        ) {
            //失败
            runCatching {
                // runCatching swallows any exception thrown by recycle.
                bitmap.recycle()
            }
            false
        } else {
            //成功
            true
        }
    }

    /**
     * 添加直播笔记
     */
    fun tryAddNoteData(
        isLive: Boolean,
        uniCourseId: Int?,
        excellentCourseId: Int?,
        livePackageId: Int?,
        liveId: Int?,
        content: String? = null,
        addSuccessCallback: Function0<Unit>? = null
    ) {

        // This label is used only for the analytics events below.
        val liveType = if (isLive) {
            "live"
        } else {
            "live_play_back"
        }

        // The instruction event fires only for non-empty content, but the add-note event always
        // fires, even when the queue later turns out to be empty.
        if (!content.isNullOrEmpty()) {
            Analytics.instance.trackAddInstruction(liveType)
        }
        Analytics.instance.trackAddNote(liveType)

        viewModelScope.launch(Dispatchers.Main) {

            // With no queued frame the coroutine ends silently: no toast, no callback.
            val noteData = noteQueue.poll() ?: return@launch

            val eToken = getNetResultWithStatus(Dispatchers.IO) {
                ApiManager.Instance.userApi.getUploadToken()
            }
            val tokenEntity = eToken.data

            // A non-normal status or missing token data aborts here, and the polled bitmap is
            // recycled first because no later step will reach it.
            if (eToken.netStatus != NetStatus.NORMAL || tokenEntity == null) {
                //错误码
                showToast(R.string.upload_fail)
                noteData.bitmap.run {
                    runCatching {
                        recycle()
                    }
                }
                return@launch
            }

            // The file name is the user id followed by the millisecond time, e.g. id 42 and time
            // 1234 give "421234.jpg".
            val userId = UserCache.userInfo?.id.intOrZero()
            val timestamp = System.currentTimeMillis()

            val fileName = "${userId}${timestamp}.jpg"
            val fullDir = tokenEntity.dir.orEmpty()
            val host = tokenEntity.host.orEmpty()

            // Built from the same dir and fileName as the "key" field below, so the URL saved with
            // the note points at the uploaded object. E.g. host "h/", dir "d", file "n.jpg" give
            // "h/d/n.jpg".
            val megUrl = "${host}${fullDir}/${fileName}"

            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            val bitmapRequestBody = BitmapRequestBody(noteData.bitmap)
            //逐个添加OSS要求的formData
            builder.addFormDataPart("OSSAccessKeyId", tokenEntity.OSSAccessKeyId.orEmpty())
            builder.addFormDataPart("policy", tokenEntity.policy.orEmpty())
            builder.addFormDataPart("Signature", tokenEntity.Signature.orEmpty())
            builder.addFormDataPart("key", "${fullDir}/${fileName}")
            // Asks the upload host to answer 200 on success, which is the only code accepted at
            // the check below.
            builder.addFormDataPart("success_action_status", "200")

            //添加图片文件
            builder.addFormDataPart("file", fileName, bitmapRequestBody)
            //创建OkHttpClient
            val client = OkHttpClient().newBuilder().build()
            //请求
            val request = Request.Builder().url(host).post(builder.build()).build()


            // execute blocks, so it runs on IO. Any exception becomes null and takes the failure
            // branch.
            val response = withContext(Dispatchers.IO) {
                try {
                    client.newCall(request).execute()
                } catch (e: Exception) {
                    null
                }
            }

            // Any code other than exactly 200 is treated as a failed upload, and the note is not
            // created.
            if (response == null || response.code != 200) {
                //提示失败
                showToast(R.string.upload_fail)
            } else {
                // The note is created only after the image upload succeeds, carrying the frame's
                // stored position and the built image URL.
                val eNoteCreate = getNetResultWithStatus(Dispatchers.IO) {
                    ApiManager.Instance.playbackApi.createLiveNote(
                        LiveCreateNoteReq(
                            uniCourseId.toPositiveOrZero(),
                            excellentCourseId,
                            livePackageId,
                            liveId,
                            content,
                            noteData.duration,
                            megUrl
                        )
                    )
                }
                if (eNoteCreate.netStatus != NetStatus.NORMAL) {
                    //提示失败
                    eNoteCreate.msg.toast()
                } else {
                    //成功
                    addSuccessCallback?.invoke()
                }
            }
            // Closed on IO after either branch; the safe call covers the null from a failed
            // request.
            withContext(Dispatchers.IO) { response?.close() }
            // Recycled after every outcome past the token step, so each polled bitmap is released
            // once.
            noteData.bitmap.run {
                runCatching {
                    recycle()
                }
            }
        }
    }

    /**
     * 添加录播笔记
     */
    fun tryAddNoteDataByVideo(
        uniCourseId: Int?,
        excellentCourseId: Int?,
        chapterParentId: Int?,
        chapterId: Int?,
        videoId: Int?,
        aliVideoId: String?,
        content: String? = null,
        addSuccessCallback: Function0<Unit>? = null
    ) {
        // Follows the same queue, token, upload and recycle sequence as tryAddNoteData, but with
        // the fixed "video" label. It creates the note through createNote with chapter and video
        // ids, and passes the duration as a Long.
        if (!content.isNullOrEmpty()) {
            Analytics.instance.trackAddInstruction("video")
        }
        Analytics.instance.trackAddNote("video")
        viewModelScope.launch(Dispatchers.Main) {
            //从其中取出bitmap
            val noteData = noteQueue.poll() ?: return@launch
            val eToken = getNetResultWithStatus(Dispatchers.IO) {
                ApiManager.Instance.userApi.getUploadToken()
            }
            val tokenEntity = eToken.data

            if (eToken.netStatus != NetStatus.NORMAL || tokenEntity == null) {
                //错误码
                showToast(R.string.upload_fail)
                noteData.bitmap.run {
                    runCatching {
                        recycle()
                    }
                }
                return@launch
            }

            val userId = UserCache.userInfo?.id.intOrZero()
            val timestamp = System.currentTimeMillis()

            val fileName = "${userId}${timestamp}.jpg"
            val fullDir = tokenEntity.dir.orEmpty()
            val host = tokenEntity.host.orEmpty()

            val megUrl = "${host}${fullDir}/${fileName}"

            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            val bitmapRequestBody = BitmapRequestBody(noteData.bitmap)
            //逐个添加OSS要求的formData
            builder.addFormDataPart("OSSAccessKeyId", tokenEntity.OSSAccessKeyId.orEmpty())
            builder.addFormDataPart("policy", tokenEntity.policy.orEmpty())
            builder.addFormDataPart("Signature", tokenEntity.Signature.orEmpty())
            builder.addFormDataPart("key", "${fullDir}/${fileName}")
            builder.addFormDataPart("success_action_status", "200")

            //添加图片文件
            builder.addFormDataPart("file", fileName, bitmapRequestBody)
            //创建OkHttpClient
            val client = OkHttpClient().newBuilder().build()
            //请求
            val request = Request.Builder().url(host).post(builder.build()).build()


            val response = withContext(Dispatchers.IO) {
                try {
                    client.newCall(request).execute()
                } catch (e: Exception) {
                    null
                }
            }

            // As in the live path, only an exact 200 leads to note creation.
            if (response == null || response.code != 200) {
                //提示失败
                showToast(R.string.upload_fail)
            } else {
                val eNoteCreate = getNetResultWithStatus(Dispatchers.IO) {
                    ApiManager.Instance.playbackApi.createNote(
                        CreateNoteReq(
                            uniCourseId.toPositiveOrZero(),
                            excellentCourseId,
                            chapterParentId,
                            chapterId,
                            videoId,
                            content,
                            megUrl,
                            noteData.duration.toLong(),
                            aliVideoId
                        )
                    )
                }

                // On failure the server message is shown. On success only the callback runs, and
                // no list is refreshed here.
                if (eNoteCreate.netStatus != NetStatus.NORMAL) {
                    //提示失败
                    eNoteCreate.msg.toast()
                } else {
                    //成功
                    addSuccessCallback?.invoke()
                }
            }
            withContext(Dispatchers.IO) { response?.close() }
            noteData.bitmap.run {
                runCatching {
                    recycle()
                }
            }
        }
    }

    /**
     * 删除笔记
     */
    fun deleteNote(entity: LiveNoteEntity, deleteSuccessCallback: (entity: LiveNoteEntity) -> Unit) {
        // A note without note_id is ignored: no loading is shown and the callback never runs.
        val noteId = entity.note_id ?: return

        viewModelScope.launch(Dispatchers.Main) {
            // mShowLoading is set true before the request and false after both outcomes, so the
            // indicator always closes.
            mShowLoading.setValue(Event(true))

            val eRequest = getNetResultWithStatus(Dispatchers.IO) {
                // The single id is wrapped in a list for the request.
                ApiManager.Instance.playbackApi.deleteNote(DeleteNoteReq(listOf(noteId)))
            }
            if (eRequest.netStatus != NetStatus.NORMAL) {
                eRequest.msg.toast()
            } else {
                // The callback receives the original entity so the caller can remove it from its
                // own list.
                deleteSuccessCallback.invoke(entity)
            }
            mShowLoading.setValue(Event(false))
        }
    }

    /**
     * 更新笔记
     */
    fun updateNote(
        entity: LiveNoteEntity,
        newContent: String,
        updateSuccessCallback: (entity: LiveNoteEntity, newContent: String) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            mShowLoading.setValue(Event(true))

            val eRequest = getNetResultWithStatus(Dispatchers.IO) {
                // The existing note_image_url is sent back unchanged, so only the text content is
                // replaced.
                ApiManager.Instance.playbackApi
                    .updateNote(
                        UpdateNoteReq(
                            entity.note_id,
                            newContent,
                            entity.note_image_url
                        )
                    )
            }
            if (eRequest.netStatus != NetStatus.NORMAL) {
                eRequest.msg.toast()
            } else {
                // The entity is not modified here; the caller applies newContent itself through
                // the callback.
                updateSuccessCallback.invoke(entity, newContent)
            }
            mShowLoading.setValue(Event(false))
        }
    }
}
