/*
 * Watches network type changes through NetworkMonitor and turns them into a prompt. When status 2
 * arrives and mobile data has not been allowed, the listener calls onNetDisconnected and shows a
 * yes/no dialog. The user's answer is stored in mobileDataAllowed and passed to
 * onNetAllowedChanged. The flag starts from UserCache in initPage and is reset to false on status
 * 1. Nothing is watched until a subclass calls startNetMonitor.
 */
package com.selvabex.hly.video.ls

import android.app.Dialog
import android.os.Bundle
import app.device.NetworkChangeListener
import app.device.NetworkMonitor
import app.drawable.StringIds
import app.session.UserCache
import app.ui.util.getString2
import com.alvotec.core.base.BaseActivity
import com.selvabex.huileya.R
import com.ixrotix.business.dialog.showTwoButtonDialog

/**
 *  监听网络状态改变
 */
abstract class BaseNetStatusActivity : BaseActivity() {

    private val netStatusListener = NetStatusListener()
    private var registered: Boolean = false
    private var mobileDataAllowed = false

    /**
     * Built on first access, so one dialog is created and reused. Both buttons store the choice
     * before reporting it.
     */
    val hintDialog: Dialog by lazy {
        showTwoButtonDialog(
            this,
            getString2(StringIds.not_wifi_hint),
            getString2(R.string.no),
            getString2(R.string.yes),
            leftCallback = {
                mobileDataAllowed = false
                onNetAllowedChanged(mobileDataAllowed)
            },
            rightCallback = {
                mobileDataAllowed = true
                onNetAllowedChanged(mobileDataAllowed)
            })
    }

    override fun initPage(savedInstanceState: Bundle?) {
        super.initPage(savedInstanceState)
        // Only a stored true enables mobile data up front; null or false keep the prompt active.
        mobileDataAllowed = (UserCache.isUseOperatorNetwork == true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removal is only needed after startNetMonitor has added the listener.
        if (registered) {
            NetworkMonitor.removeListener(netStatusListener)
        }
    }

    fun startNetMonitor() {
        // The flag makes repeated calls no-ops, so the listener is added at most once.
        if (registered) {
            return
        }
        registered = true
        NetworkMonitor.addListener(netStatusListener)
        // Reports the current type at once instead of waiting for the next change.
        netStatusListener.onChanged(NetworkMonitor.getNetworkType())
    }

    open fun onNetDisconnected() {}

    /**
     * Returning true makes the listener ignore every status.
     */
    open fun isNetCheckSkipped(): Boolean {
        return false
    }

    abstract fun onNetAllowedChanged(allowed: Boolean)


    private inner class NetStatusListener : NetworkChangeListener {
        override fun onChanged(status: Int) {
            if (isNetCheckSkipped()) {
                return
            }
            when (status) {
                2 -> {
                    if (!mobileDataAllowed) {
                        onNetDisconnected()
                        // Keeps a second show from being issued while the dialog is already
                        // visible.
                        if (!hintDialog.isShowing) {
                            hintDialog.show()
                        }
                    }
                }
                1 -> {
                    // 切换wifi后重置，下次再切数据则再次提示
                    mobileDataAllowed = false
                }
            }
        }
    }

}
