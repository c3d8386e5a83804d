/*
 * Shares the ShareDialog's title, content, url and the given bitmap through shareToWechat with
 * type = 1; unlike the session handler, it logs no analytics event.
 */
package com.ixrotix.business.dialog

import android.graphics.Bitmap
import app.thirdapi.ThirdApiManager

class ShareWechatTimelineHandler(private val listener: ShareDialog.ItemClickListener) :
    Function1<Bitmap, Unit> {

    override fun invoke(bitmap: Bitmap) {
        val shareDialog = listener.dialog
        ThirdApiManager.instance.shareToWechat(
            shareDialog.title,
            shareDialog.content, shareDialog.url,
            bitmap, type = 1
        )
    }

}
