/*
 * Runs the app's startup screen: it drops a duplicate launcher start, gets policy consent and
 * permission state, and then initializes identifiers, log upload and analytics. The policy dialog
 * path asks for three permissions. The already-agreed path only checks them without asking. Both
 * paths end in onPermissionsChecked, which starts the countdown. That countdown refreshes the
 * token on an IO coroutine, holds the screen for at least one second, and then routes to "welcome"
 * or "main" before finishing. The nested UploadCallback is the file sender for LogCreator, and it
 * reports success only when the server response succeeds.
 */
package com.ixrotix.course.view

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import androidx.lifecycle.lifecycleScope
import app.context.AppHolder
import app.device.AppConfigUtils
import app.device.AppUtils
import app.log.upload.LogFileUploader
import app.framework.base.permission.PermissionCallback
import app.framework.base.permission.Permissions
import app.ui.util.hidePhoneMiddle
import app.router.PageRouter
import app.rtc.audio.Analytics
import app.session.PolicyStore
import app.session.UserCache
import com.selvabex.huileya.R
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getApplicationScope2
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.log.upload.LogCreator
import com.ixrotix.business.data.raw.LogConfigEntity
import com.ixrotix.business.data.req.LogConfigReq
import com.ixrotix.business.data.req.RefreshTokenReq
import com.ixrotix.business.dialog.showPolicyDialog
import com.ixrotix.business.hasUserToken
import com.ixrotix.business.manager.ApiManager
import com.ixrotix.business.manager.IdentifierManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

class HLYSplashActivity :BaseActivity() {
    override fun initViewConfig() {
        mViewConfig.layoutId = R.layout.a_splash
    }


    /**
     * If this activity is not the task root and was started by a launcher MAIN intent, the app
     * already has a task running, so the activity finishes at once and skips the policy and
     * permission flow.
     */
    override fun initPage(bundle: Bundle?) {
        UserCache.imLoginSuccess = false
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
            val mainIntent = intent
            val action = mainIntent?.action
            if (Intent.ACTION_MAIN == action) {
                AppUtils.finishActivity(this)
                return
            }
        }
        showPolicyDialogIfNeed()
    }



    /**
     * A null or empty list means all permissions were granted. Both branches run the same steps,
     * except that the identifier manager is skipped when READ_PHONE_STATE was denied. For example,
     * if only storage is denied, the identifier manager still initializes.
     */
    private fun onPermissionsChecked(deniedPermissionList: List<String>?) {
        // This runs before the branch, so it happens whatever permissions were granted.
        AppHolder.app.initX5Web()

        if (deniedPermissionList.isNullOrEmpty()) {
            // 全部权限已授予
            UserCache.migrateLegacyLogin()
            IdentifierManager.Instance.init(this@HLYSplashActivity)
            initLog()
            Analytics.init(this@HLYSplashActivity, 2)
            Analytics.setDebugLogEnabled(false)
            startCountDown()
        } else {
            // 有权限被拒绝
            UserCache.migrateLegacyLogin()
            if (!deniedPermissionList.contains(Manifest.permission.READ_PHONE_STATE)) {
                IdentifierManager.Instance.init(this@HLYSplashActivity)
            }
            initLog()
            Analytics.init(this@HLYSplashActivity, 2)
            Analytics.setDebugLogEnabled(false)
            startCountDown()
        }
    }


    /**
     * The checker lambda only launches a coroutine from getApplicationScope2() rather than this
     * activity's lifecycleScope. Logs are uploaded only when the request status is NORMAL, the
     * config is non-null and isUpload() is true; in every other case nothing is sent.
     */
    private fun initLog(){
        LogCreator.setUploader(UploadCallback())
        LogCreator.setUploadChecker {
            getApplicationScope2().launch(Dispatchers.Main) {
                val hlyReqRepoData = getNetResultWithStatus(Dispatchers.IO) {
                    ApiManager.Instance.hlyApi.logConfig(LogConfigReq())
                }
                if (hlyReqRepoData.netStatus == NetStatus.NORMAL){
                    val logConfig: LogConfigEntity? = hlyReqRepoData.data
                    if (logConfig != null) {
                        if (logConfig.isUpload()){
                            LogCreator.uploadLogs()
                        }
                    }
                }
            }
        }
    }


    /**
     * execute() is a blocking call, so this must run off the main thread; startCountDown calls it
     * on Dispatchers.IO. Every failure, whether no token, a non-success code or an exception, is
     * only logged and never stops navigation.
     */
    private fun refreshToken() {
        try {
            if (hasUserToken()) {
                val response =
                    ApiManager.Instance.loginApi.refreshToken(RefreshTokenReq(UserCache.getToken())).execute()
                if (!response.isSuccessful()) {
                    LogCreator.log("splash token refresh fail code: " + response.code() + " msg: " + response.message())
                }
            } else {
                LogCreator.log("splash token refresh fail cause not login")
            }
        } catch (e: Exception) {
            LogCreator.log("splash token refresh fail exception: " + e.message)
        }
    }




    /**
     * Without recorded consent, the lambda passed to showPolicyDialog requests the three
     * permissions and forwards the result to onPermissionsChecked. A grant passes null and a
     * denial passes the denied list.
     */
    private fun showPolicyDialogIfNeed() {
        if (!PolicyStore.isPolicyAgreed) {
            showPolicyDialog(this@HLYSplashActivity, {
                val permissionRequest = Permissions.with(this@HLYSplashActivity)
                    .request()
                    .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)

                permissionRequest.onGranted(object : PermissionCallback<List<String>> {
                    override fun onResult(data: List<String>) {
                        onPermissionsChecked(null)
                    }
                })

                permissionRequest.onDenied(object : PermissionCallback<List<String>> {
                    override fun onResult(data: List<String>) {
                        onPermissionsChecked(data)
                    }
                })

                // Both callbacks are registered before start() so that either outcome reaches
                // onPermissionsChecked.
                permissionRequest.start()
            }).show()
        } else {
            // 已同意政策，直接检查权限
            val deniedPermissions = java.util.ArrayList<String>()

            if (!Permissions.isGranted(this@HLYSplashActivity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                deniedPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            if (!Permissions.isGranted(this@HLYSplashActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                deniedPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            if (!Permissions.isGranted(this@HLYSplashActivity, Manifest.permission.READ_PHONE_STATE)) {
                deniedPermissions.add(Manifest.permission.READ_PHONE_STATE)
            }

            onPermissionsChecked(deniedPermissions)
        }
    }


    /**
     * lifecycleScope ties this work to the activity, so it is cancelled if the activity is
     * destroyed first.
     */
    private fun startCountDown() {
        lifecycleScope.launch(Dispatchers.IO) {
            val startRealTime = SystemClock.elapsedRealtime()
            refreshToken()
            val endRealTime = SystemClock.elapsedRealtime()
            //不足停留1s,则补齐
            val elapsed = endRealTime - startRealTime
            if (elapsed < 1000) {
                delay(1000 - elapsed)
            }
            // Navigation and finishing are UI work, so they switch to the main dispatcher.
            launch(Dispatchers.Main){
                // HLYWelcomeActivity clears this flag, so only launches before that reach the
                // welcome screen.
                if (PolicyStore.isFirstOpen) {
                    PageRouter.navigate(
                        this@HLYSplashActivity,
                        "welcome"
                    )
                } else {
                    PageRouter.navigate(
                        this@HLYSplashActivity,
                        "main"
                    )
                }
                // Finishing the splash keeps it out of the back stack behind the next page.
                AppUtils.finishActivity(this@HLYSplashActivity)
            }

        }
    }

    /**
     * This is a nested class, not an inner one, so it holds no reference to the activity. Both
     * methods run network calls with execute() and return false on any failure.
     */
    class UploadCallback :LogFileUploader{
        /**
         * The file is sent as the "file" part with text/plain under realFileName. Any exception
         * leaves response null, which returns false. The file is deleted only after a successful
         * response, and a failed delete still returns true.
         */
        override fun uploadFile(file: File, realFileName: String): Boolean {
            var response: Response<ResponseBody?>? = null
            try {
                val filePart: MultipartBody.Part = MultipartBody.Part.createFormData(
                    "file", realFileName,
                    RequestBody.create("text/plain".toMediaTypeOrNull(), file)
                )
                response = ApiManager.Instance.hlyApi.uploadLog(filePart).execute()
            } catch (_: Exception) {
            }
            if (response == null || !response.isSuccessful()) {
                return false
            }
            try {
                file.delete()
            } catch (_: Exception) {
                // 删除失败不影响上传结果
            }
            return true
        }

        /**
         * All files are zipped into the parent directory of the first file and sent as one part.
         * An empty list makes files[0] throw, and the outer catch then returns false. A null
         * parent also returns false.
         */
        override fun uploadFiles(files: List<File>): Boolean {
            try {
                val zipName = buildZipName()
                val zipFileName = (files[0].parent ?: return false) + File.separator + zipName
                val zipPaths: MutableList<String> = java.util.ArrayList<String>(files.size)
                for (file in files) {
                    zipPaths.add(file.absolutePath)
                }
                AppConfigUtils.zipFiles(zipPaths, zipFileName, true)
                val zipFile: File = File(zipFileName)

                var response: Response<ResponseBody?>? = null
                try {
                    val filePart: MultipartBody.Part = MultipartBody.Part.createFormData(
                        "file",
                        zipName,
                        RequestBody.create("multipart/form-data".toMediaTypeOrNull(), zipFile)
                    )
                    response = ApiManager.Instance.hlyApi.uploadLog(filePart).execute()
                } catch (_: Exception) {
                }
                if (response == null || !response.isSuccessful()) {
                    return false
                }
                try {
                    // Only the zip is deleted here after a successful upload.
                    zipFile.delete()
                } catch (_: Exception) {
                    // 删除失败不影响上传结果
                }
            } catch (e: Exception) {
                return false
            }
            return true
        }


        /**
         * The name uses the pattern yy-MM-dd_HH-mm-ss in the default locale. When the cached user
         * has a phone, the name is "User-", the masked phone, "-Time-", the time and ".zip".
         * Otherwise, or if building that name throws, it is just the time plus ".zip".
         */
        private fun buildZipName(): String {
            val appUser = UserCache.getUserInfo()
            //年-月-日_时-分-秒
            val dateTime = SimpleDateFormat("yy-MM-dd_HH-mm-ss", Locale.getDefault()).format(
                System.currentTimeMillis()
            )
            return try {
                val phone = appUser?.phone
                if (phone != null) {
                    "User-" + phone.hidePhoneMiddle() + "-Time-" + dateTime + ".zip"
                } else {
                    "$dateTime.zip"
                }
            } catch (e: Exception) {
                "$dateTime.zip"
            }
        }
    }
}
