/*
 * Holds the editable profile for a profile-editing screen: text values live in data-binding fields
 * and ids in plain ints, filled by applyUserInfo and read back by updateUserInfo into an
 * UpdateUserInfoReq. Results and navigation reach the view through one LiveData of one-shot string
 * events, such as "click_city" once the city list is available. An avatar change takes two steps:
 * fetch an upload token, then POST a multipart form straight to the token's host; only an HTTP 200
 * stores the new URL and posts "upload_file_success". A successful save refreshes the cached user,
 * and saveAvatar copies the current avatar into the app's pictures folder on the IO dispatcher.
 */
package com.ixrotix.course.viewmodel

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.rtc.audio.ImManager as RtcAudioManager
import app.session.UserCache
import app.context.AppHolder
import app.context.toast.ToastUtil
import app.ui.util.getString2
import app.ui.util.intOrZero
import com.selvabex.huileya.R
import com.alvotec.core.base.BaseViewModel
import com.alvotec.core.livedata.Event
import com.alvotec.core.log.L
import com.ixrotix.business.data.raw.CityEntity
import com.ixrotix.business.data.raw.EducationEntity
import com.ixrotix.business.data.raw.UserInfo
import com.ixrotix.business.data.req.UpdateUserInfoReq
import com.ixrotix.business.manager.ApiManager
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink

/**
 * desc   : 编辑个人资料ViewModel
 */
class EditUSerInfoViewModel : BaseViewModel() {
    /**
     * Education code; 0 means none chosen, and findEducationName then returns an empty name.
     */
    private var education = 0
    private var provinceId = 0
    private var cityId = 0
    /**
     * Event names posted here are "click_city", "upload_file_success", "save_avatar_success",
     * "save_avatar_failed", and whatever postEvent receives.
     */
    private val events = MutableLiveData<Event<String>>()
    /**
     * May be null; updateUserInfo sends "" in that case.
     */
    private var avatarUrl: String? = ""
    private val nickname = ObservableField<String>()
    private val signature = ObservableField<String>()
    private val gender = ObservableField<String>()
    private val birthday = ObservableField<String>()
    private val areaName = ObservableField<String>()
    private val school = ObservableField<String>()
    private val educationName = ObservableField<String>()
    /**
     * Filled by the first successful load in pickCity and reused afterwards, so later picks need
     * no request.
     */
    private var cities = mutableListOf<CityEntity>()
    private val educations = mutableListOf<EducationEntity>()

    /**
     * The list order is the display order; the ids run 6 down to 1, then 7 for the last entry, and
     * findEducationName matches against these ids.
     */
    init {
        educations.add(EducationEntity(6, getString2(R.string.master)))
        educations.add(EducationEntity(5, getString2(R.string.under_graduate)))
        educations.add(EducationEntity(4, getString2(R.string.junior_college)))
        educations.add(EducationEntity(3, getString2(R.string.senior_high_school)))
        educations.add(EducationEntity(2, getString2(R.string.junior_high_school)))
        educations.add(EducationEntity(1, getString2(R.string.primary_school)))
        educations.add(EducationEntity(7, getString2(R.string.others)))
    }

    fun setEducation(education: Int) {
        this.education = education
    }

    fun setAvatarUrl(avatarUrl: String?) {
        this.avatarUrl = avatarUrl
    }

    fun setProvinceId(provinceId: Int) {
        this.provinceId = provinceId
    }

    fun setCityId(cityId: Int) {
        this.cityId = cityId
    }

    /**
     * Every field is read at call time, so the request holds whatever the bindings show now;
     * gender is turned back into a code here.
     */
    fun updateUserInfo() {
        val req = UpdateUserInfoReq(
            avatarUrl ?: "",
            nickname.get(),
            signature.get(),
            genderToCode(gender.get()),
            birthday.get(),
            provinceId,
            cityId,
            school.get(),
            education
        )


        // On success the user is fetched again to refresh UserCache; a failure gives no feedback
        // from this method.
        requestSingle({ ApiManager.Instance.userApi.updateUserInfo(req) }, {
            if (it.isSuccess()) {
                fetchUserInfo()
            }
        })
    }


    /**
     * Loads the areas only once; the picker event fires right away if a list is already cached.
     */
    fun pickCity() {
        if (cities.isEmpty()) {
            requestSingle({
                ApiManager.Instance.userApi.getAllAreas()
            }, {
                val data = it.data
                // An empty list counts as a failure, so the picker never opens with no cities to
                // show.
                if (it.isSuccess() && !data.isNullOrEmpty()) {
                    cities.clear()
                    cities.addAll(data)
                    events.value = Event("click_city")
                } else {
                    ToastUtil.showToast("未获取到城市数据")
                }
            })
        } else {
            events.value = Event("click_city")
        }

    }

    fun postEvent(eventName: String) {
        events.value = Event(eventName)
    }

    /**
     * Returns the same list object, so the caller sees later reloads.
     */
    fun getCities(): MutableList<CityEntity> {
        return cities
    }

    fun getBirthday(): ObservableField<String> {
        return birthday
    }

    fun getAreaName(): ObservableField<String> {
        return areaName
    }

    fun getEducationName(): ObservableField<String> {
        return educationName
    }

    /**
     * For example, education 4 gives the junior_college string, while an id missing from the list,
     * such as 9, also gives "".
     */
    fun findEducationName(): String {
        if (education == 0) {
            return ""
        } else {
            return educations.find { it.id == education }?.name ?: ""
        }
    }

    fun getEducations(): List<EducationEntity> {
        return educations
    }

    fun getEvents(): MutableLiveData<Event<String>> {
        return events
    }

    /**
     * Only the exact string "男" gives 1; null or any other value gives 2.
     */
    fun genderToCode(gender: String?): Int {
        return if (gender == "男") 1 else 2
    }

    /**
     * Null and every code other than 1 map to "女", so an unknown code is sent back as 2 on the
     * next save.
     */
    fun codeToGender(code: Int?): String {
        return when (code) {
            1 -> "男"
            else -> "女"
        }
    }

    fun getAvatarUrl(): String? {
        return avatarUrl
    }

    fun getNickname(): ObservableField<String> {
        return nickname
    }

    fun getSchool(): ObservableField<String> {
        return school
    }

    fun getGender(): ObservableField<String> {
        return gender
    }

    fun getSignature(): ObservableField<String> {
        return signature
    }

    /**
     * A non-empty path uploads that file; an empty path uploads the given bitmap instead. With
     * delete set, the local file is removed after a successful upload.
     */
    fun uploadAvatar(path: String, bitmap: Bitmap? = null, delete: Boolean = true) {
        requestSingle(
            { ApiManager.Instance.userApi.getUploadToken() }
        , {
            val data = it.data
            if (it.isSuccess() && data != null) {
                // Always ends in ".jpg", whatever the real image format is.
                val fileName = UUID.randomUUID().toString() + System.currentTimeMillis() + ".jpg"
                // Built from the same dir and fileName as the "key" field below, so the stored URL
                // points at the uploaded object; host "h/" and dir "a" give "h/a/<fileName>".
                val url = data.host!! + data.dir!! + "/" + fileName

                val fileBody =
                    if (path.isNotEmpty()) RequestBody.create("image/*".toMediaTypeOrNull(), File(path)) else {
                        BitmapRequestBody(bitmap!!)
                    }
                // The token's fields are passed through unchanged, the file part comes last, and
                // the status "200" asked for here matches the code check in onResponse.
                val requestBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("OSSAccessKeyId", data.OSSAccessKeyId!!)
                    .addFormDataPart("policy", data.policy!!)
                    .addFormDataPart("Signature", data.Signature!!)
                    .addFormDataPart("key", data.dir!! + "/" + fileName)
                    .addFormDataPart("success_action_status", "200")
                    .addFormDataPart("file", fileName, fileBody)
                    .build()

                // The upload goes to the storage host directly, not through ApiManager.
                val client = OkHttpClient().newBuilder().build()
                val request = Request.Builder()
                    .url(data.host!!)
                    .post(requestBody)
                    .build()
                // enqueue runs asynchronously and OkHttp invokes these callbacks on a background
                // thread, which is why events uses postValue below.
                client.newCall(request).enqueue(object : Callback {
                    // A failure is only logged; avatarUrl keeps its old value.
                    override fun onFailure(call: Call, e: IOException) {
                        L.error("onFailure: " + e.message, tag = "client--->")

                    }

                    override fun onResponse(call: Call, response: Response) {
                        // Any code other than 200 counts as a failure and leaves avatarUrl
                        // unchanged.
                        if (response.code == 200) {
                            ToastUtil.showToast("图片上传成功")
                            // Only held in memory; the server gets the new avatar when
                            // updateUserInfo runs.
                            setAvatarUrl(url)
                            if (delete) {
                                try {
                                    // Deleting only after success keeps the local file when an
                                    // upload fails.
                                    File(path).delete()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            events.postValue(Event("upload_file_success"))
                        } else {
                            ToastUtil.showToast("图片上传失败")
                        }


                    }
                })
            }
        })
    }

    /**
     * Compresses the bitmap straight into the request stream, so no temporary file is written.
     */
    private inner class BitmapRequestBody(
        private val bitmap: Bitmap,
        private val format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    ) :
        RequestBody() {
        override fun contentType(): MediaType? {
            // Every format other than WEBP and PNG is reported as image/jpeg.
            val contentType = when (format) {
                Bitmap.CompressFormat.WEBP -> {
                    "image/webp"
                }
                Bitmap.CompressFormat.PNG -> {
                    "image/png"
                }
                else -> {
                    "image/jpeg"
                }
            }
            return contentType.toMediaTypeOrNull()
        }

        override fun writeTo(sink: BufferedSink) {
            // Quality 100; each call compresses again, so a body that is written twice is encoded
            // twice.
            bitmap.compress(format, 100, sink.outputStream())
        }

    }

    /**
     * Stores the result in UserCache and, when the audio manager is logged in, passes on the new
     * nickname and avatar; it does not refill this ViewModel's fields.
     */
    fun fetchUserInfo() {
        requestSingle({ ApiManager.Instance.userApi.getUserInfo() }, { data ->
            if (data.isSuccess() && data.data != null) {
                val userInfo = data.data!!.also { UserCache.userInfo = it }

                if (RtcAudioManager.isLoggedIn()) {
                    RtcAudioManager
                        .syncUserInfo(userInfo.nickname, userInfo.avatar)
                }
            }
        })
    }

    /**
     * Null province or city ids become 0.
     */
    fun applyUserInfo(user: UserInfo) {
        avatarUrl = user.avatar
        nickname.set(user.nickname)
        signature.set(user.signature)
        gender.set(codeToGender(user.gender))
        birthday.set(user.birthday)
        areaName.set(user.area_name)
        provinceId = user.province ?: 0
        cityId = user.city ?: 0
        school.set(user.school)
        education = user.edu_background.intOrZero()

        // Must run after education is assigned, because findEducationName reads that field.
        educationName.set(findEducationName())
    }

    /**
     * Blocking network and file I/O, so it has to run off the main thread, as saveAvatar does. It
     * returns false when there is no URL or when any step throws.
     */
    fun saveAvatarToAlbum(): Boolean {
        if (avatarUrl.isNullOrEmpty()) return false
        try {
            val bitmap = BitmapFactory.decodeStream(URL(avatarUrl).openStream())
            // Named by the current milliseconds and saved as JPEG at quality 80 in the app's
            // external pictures folder.
            val file = File(
                AppHolder.app.getExternalFilesDir(
                    Environment.DIRECTORY_PICTURES
                ), "${System.currentTimeMillis()}.jpg"
            )
            val bos = BufferedOutputStream(FileOutputStream(file))
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos)
            bos.flush()
            bos.close()
            // 发广播通知图库更新
            val scannerIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            scannerIntent.data = Uri.fromFile(file)
            AppHolder.app.sendBroadcast(scannerIntent)
            return true
        } catch (e: Exception) {

        }
        // Reached only after an exception was caught.
        return false
    }

    fun saveAvatar() {
        // The work runs on the IO dispatcher and the result comes back on Main, which allows
        // events.value and the toast here.
        viewModelScope.launch(Dispatchers.Main) {
            val saved = withContext(Dispatchers.IO) { saveAvatarToAlbum() }

            if (saved) {
                events.value = Event("save_avatar_success")
                ToastUtil.showToast("保存图片成功")
            } else {
                events.value = Event("save_avatar_failed")
                ToastUtil.showToast("保存图片失败")
            }
        }
    }
}
