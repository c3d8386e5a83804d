package com.ixrotix.course.view.web

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.gson.reflect.TypeToken
import com.selvabex.huileya.R
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.util.ImageSaveUtil
import com.ixrotix.business.data.req.GetCourseDetailReq
import com.ixrotix.business.download.WebDownloadEntity
import com.ixrotix.business.manager.ApiManager
import com.ixrotix.business.openWechat
import app.context.toast.ToastUtil
import app.device.AppUtils
import app.session.OrderCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WebActivity : AppCompatActivity() {
    inner class JsInterface {
        private inner class CopyTextRunnable(private val text: String?) : Runnable {
            override fun run() {
                AppUtils.copyToClipboard(text)
                ToastUtil.showToast(R.string.copy_success)
            }
        }

        private inner class AddToCartRunnable(private val courseId: String) : Runnable {
            override fun run() {
                // The lookup is tied to this activity's lifecycle, so it is cancelled and adds
                // nothing if the activity is destroyed first.
                lifecycleScope.launch {
                    var courseEntity =
                            getNetResultWithStatus(Dispatchers.IO) {
                                ApiManager.Instance.getCourseApi()
                                        .courseDetail(GetCourseDetailReq(courseId.toInt()))
                            }
                                    .data
                    // When the request yields no data, the cart is left unchanged.
                    if (courseEntity != null) {
                        withContext(Dispatchers.IO) { OrderCache.addOrder(courseEntity) }
                    }
                }
            }
        }

        private inner class ImageSaveRunnable(private val url: String) : Runnable {
            override fun run() {
                // The callback runs once the image has been saved
                ImageSaveUtil.saveImage(this@WebActivity, url, {
                    ToastUtil.showToast(R.string.image_save_success)
                    openWechat(this@WebActivity)
                })
            }
        }

        /**
         * The subclass keeps the generic element type at runtime, which Gson needs to parse a JSON
         * array into this list.
         */
        inner class WebDownloadListType : TypeToken<List<WebDownloadEntity?>?>()
    }
}
