package com.ixrotix.business.process

import android.app.Activity
import android.os.Bundle
import android.view.Gravity

/**
 * The one-pixel page KeepAliveManager starts when the screen goes off and finishes when it comes
 * back on.
 */
class OnePieceActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setGravity(Gravity.START or Gravity.TOP)
        window.attributes = window.attributes.apply {
            x = 0
            y = 0
            width = 1
            height = 1
        }
        KeepAliveManager.setActivity(this)
    }
}
