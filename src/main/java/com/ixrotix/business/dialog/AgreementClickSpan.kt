/*
 * Makes a span of text open the URL in HostConfig's agreementUrl in the in-app "web" card, with
 * the title shown and the immersion flag set, and draws the span without an underline.
 */
package com.ixrotix.business.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.drawable2.HostConfig
import app.router.PageRouter

class AgreementClickSpan : ClickableSpan() {

    override fun onClick(widget: View) {
        PageRouter.createCard(widget.context, "web").apply {
            withString("web_url", HostConfig.instance.agreementUrl)
            withBoolean("web_show_title", true)
            withBoolean("web_need_immersion", true)
        }.start()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Runs after super, which applies the link colour and underline, so only the underline is
        // turned off and the colour stays.
        ds.isUnderlineText = false
    }
}
