/*
 * Shares the ShareDialog's title, content, url and bitmap through WeiboShareHelper.shareWebpage,
 * with tumb_default as an extra drawable argument. A new helper is created and registered with the
 * dialog's activity on every call.
 */
package com.ixrotix.business.dialog

import android.graphics.Bitmap
import com.selvabex.huileya.R
import app.thirdapi.WeiboShareHelper

class ShareWeiboHandler(private val listener: ShareDialog.ItemClickListener) : Function1<Bitmap, Unit> {

    override fun invoke(bitmap: Bitmap) {
        val shareDialog = listener.dialog
        val shareHelper = WeiboShareHelper().apply { register(shareDialog.activity) }
        shareHelper.shareWebpage(
            shareDialog.title,
            shareDialog.content,
            shareDialog.url,
            bitmap,
            R.drawable.tumb_default
        )
    }

}
