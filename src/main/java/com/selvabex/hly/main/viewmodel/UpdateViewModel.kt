/*
 * Checks the server for an app update and downloads the update package, reporting both through
 * LiveData. checkUpdate fetches on the IO dispatcher and publishes to updateInfo on the main
 * thread. downloadApk recreates an empty target file, streams into it while moving the dialog's
 * progress bar, and posts the path to apkPath once the download reports done. Download errors
 * instead go to a crash report and a toast, and close the dialog.
 */
package com.selvabex.hly.main.viewmodel

import android.os.Build
import android.os.Environment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.EnvConfig
import app.download.ProgressListener
import app.context.AppHolder
import app.context.toast.ToastUtil
import app.dialog2.UpdateDialog
import com.selvabex.huileya.R
import com.alvotec.core.base.BaseViewModel
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.util.DownloadUtil
import com.tencent.bugly.crashreport.CrashReport
import com.ixrotix.business.data.raw.AppUpdateEntity
import com.ixrotix.business.data.req.CheckAppUpdateReq
import com.ixrotix.business.manager.ApiManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class UpdateViewModel: BaseViewModel(){

    /**
     * Posted only when the progress listener reports done, never on a download error.
     */
    val apkPath = MutableLiveData<String>()
    val updateInfo = MutableLiveData<AppUpdateEntity>()

    /**
     * 检查更新
     */
    fun checkUpdate(){
        viewModelScope.launch(Dispatchers.Main) {
            val resp = getNetResultWithStatus(context = Dispatchers.IO) {
                ApiManager.homePageApi.checkAppVersion(CheckAppUpdateReq(
                    // The same fixed request as the settings page's update check.
                    version = "1.2.4",
                    base_id = 1,
                    app_id = EnvConfig.instance.getWebUrl(),
                ))
            }
            // A failed check still publishes a value, null, so an observer gets a result either
            // way; setValue is usable here because the coroutine runs on Dispatchers.Main.
            if (resp.netStatus === NetStatus.NORMAL) {
                updateInfo.setValue(resp.data)
            }else{
                updateInfo.setValue(null)
            }
        }
    }

    /**
     * 下载apk
     */
    fun downloadApk(downloadUrl: String?, dialog: UpdateDialog, lifecycleCoroutineScope: LifecycleCoroutineScope){
        if(downloadUrl.isNullOrEmpty()) {
            ToastUtil.show(R.string.apk_download_url_is_empty)
            dialog.dismiss()
            return
        }

        //保存文件到手机
        val downloadPath = if(Build.VERSION.SDK_INT >  24) {
            AppHolder.app.filesDir.absolutePath + File.separator + "xijing.apk"
        } else {
            Environment.getExternalStorageDirectory().toString() + File.separator + "xijing.apk"
        }

        val file = File(downloadPath)

        //下载前先清除本地安装包
        if(file.exists()){
            file.delete()
        }

        file.createNewFile()

        DownloadUtil.instance.download(
            url = downloadUrl,
            file = file,
            listener = object : ProgressListener {
                override fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean) {
                    // When done is true the bar is forced to full whatever the counts say;
                    // otherwise it is the fraction read, e.g. 512 of 2048 bytes gives 0.25.
                    val progress = if (done) 1f else bytesRead.toFloat() / contentLength
                    dialog.updateProgress(progress)
                    if(done) {
                        dialog.dismiss()
                        apkPath.postValue(downloadPath)
                    }
                }
            },
            scope = lifecycleCoroutineScope,
            errorListener = {
                e: Throwable ->
                CrashReport.postCatchedException(Exception("UpdateViewModel downloadApk", e))
                ToastUtil.show(R.string.download_error_please_check_net_link)
                dialog.dismiss()
            }
        )
    }
}
