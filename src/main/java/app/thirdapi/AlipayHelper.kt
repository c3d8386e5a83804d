/*
 * Runs an Alipay payment on a new thread, because PayTask.payV2 blocks until the payment finishes.
 * It then logs the wrapped ZFBPayResult and broadcasts it under the zfb_pay_res extra.
 */
package app.thirdapi

import android.app.Activity
import android.content.Intent
import com.alipay.sdk.app.PayTask
import com.alvotec.core.log.L
import com.ixrotix.business.third_api.ZFBPayResult
import app.context.AppHolder

object AlipayHelper {
    fun pay(activity: Activity, orderInfo: String) {
        Thread(object : Runnable {
            override fun run() {
                val alipay = PayTask(activity)
                val result = alipay.payV2(orderInfo, true)
                val res = ZFBPayResult(result)
                L.log(res.toString())
                val app = AppHolder.getApp()
                val intent = Intent("com.ixrotix.THIRD_API_BROADCAST")
                // Limiting the broadcast to the app's own package keeps it to receivers inside
                // this app.
                intent.setPackage(app.packageName)
                intent.putExtra("zfb_pay_res", res)
                app.sendBroadcast(intent)
            }
        }).start()
    }
}
