/*
 * Main-screen view model that exposes a one-shot status event and IM login messages, and wraps
 * several SDK setup and teardown calls. initPlayerKey works on a background dispatcher. It picks a
 * storage directory, replaces any earlier copy of an asset file there, and hands that file's path
 * to PrivateService. imLogin fetches a user sig, logs in through ImManager, and posts
 * "im_login_success" or "im_login_failed" to message. It posts nothing when the returned user id
 * or sig is blank.
 */
package com.ixrotix.course.viewmodel

import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.aliyun.private_service.PrivateService
import com.alvotec.core.base.BaseViewModel
import com.alvotec.core.livedata.Event
import com.alvotec.core.log.L
import com.ixrotix.business.data.req.GetIMUserSigReq
import com.ixrotix.business.download.AliDownloadUtils
import com.ixrotix.business.manager.ApiManager
import app.context.AppHolder
import app.rtc.audio.AssetCopier
import app.rtc.audio.ImManager
import app.session.UserCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class MainViewModel : BaseViewModel() {
    /**
     * Starts with Event(0), so observers receive status 0 before setStatus is ever called.
     */
    val status = MutableLiveData(Event(0))

    //im登录
    val message = MutableLiveData<Event<String>>()


    fun initPlayerKey() {
        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.Default) {
                val app = AppHolder.app
                // Uses the external Movies directory when storage is mounted and that directory is
                // available. Otherwise it falls back to internal filesDir.
                val base: String = kotlin.run {
                    if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                        val filesDir = app.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
                        filesDir?.absolutePath ?: app.filesDir.absolutePath
                    } else {
                        app.filesDir.absolutePath
                    }
                }
                val filename = "encryptedApp.dat"
                try {
                    val p = base + "/" + filename
                    L.log(p, "--------->")
                    val file = File(p)
                    // Removes the old copy so that the file at this path is always the one just
                    // copied from assets.
                    if (file.exists()) {
                        file.delete()
                    }
                    // The copy runs before initService, so the path passed there points at the
                    // freshly written file.
                    AssetCopier.copyAssetToFile(AppHolder.app, p, filename)
                    PrivateService.initService(AppHolder.app, base + "/" + filename)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun unInitDownload() {
        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.Default) {
                AliDownloadUtils.instance.unInit()
            }
        }
    }

    fun setStatus(type: Int) {
        // Values outside 0..2 are ignored. For example, setStatus(3) does nothing, while
        // setStatus(2) posts Event(2). Because LiveData.setValue is used, this must be called on
        // the main thread.
        if (type in 0..2) {
            status.setValue(Event(type))
        }
    }

    fun releasePlayer() {
        ImManager.destroySdk()
    }

    private fun imLogin() {
        requestSingle({
            // Throws if there is no cached user or the user has no id.
            ApiManager.Instance.userApi.getImUserSig(GetIMUserSigReq(UserCache.userInfo?.id!!))
        }, { resp ->
            if (resp.isSuccess()) {
                resp.data?.apply {
                    // A blank id or sig returns from the callback without posting any message. The
                    // elvis branch below runs only when data itself is null.
                    if (this.user_id.isNullOrBlank()) {
                        return@requestSingle
                    }
                    if (this.user_sig.isNullOrBlank()) {
                        return@requestSingle
                    }
                    val userId = this.user_id
                    val userSig = this.user_sig
                    ImManager.setCurrentUserId(userId)
                    // On success it posts the event first and then syncs the cached nickname and
                    // avatar.
                    ImManager.login2(userId, userSig) { success ->
                        if (success) {
                            //登录成功通知主页
                            message.setValue(Event("im_login_success"))
                            ImManager.syncUserInfo(UserCache.userInfo?.nickname, UserCache.userInfo?.avatar)
                        } else {
                            message.setValue(Event("im_login_failed"))
                        }
                    }
                } ?: message.setValue(Event("im_login_failed"))
            } else {
                message.setValue(Event("im_login_failed"))
            }
        }) {
            // The third lambda given to requestSingle also reports failure.
            message.setValue(Event("im_login_failed"))
        }
    }
}
