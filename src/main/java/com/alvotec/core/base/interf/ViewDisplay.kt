/*
 * Contract for swapping an anchor view with empty or error placeholders according to NetStatus,
 * and for showing a loading dialog; implementations can observe lifecycle events.
 */
package com.alvotec.core.base.interf

import android.app.Dialog
import android.view.View

import androidx.lifecycle.LifecycleObserver

interface ViewDisplay: LifecycleObserver {
    fun addAnchorView(anchorView: View)
    fun addEmptyDisplay(emptyView: View)
    fun addErrorDisplay(errorView: View)
    fun changeToError()
    fun changeToEmpty()
    fun resetAnchor()
    fun handleNetStatus(netStatus: NetStatus):Boolean
    fun setLoadingDialog(dialog: Dialog)
    fun showLoadingDialog()
    fun dismissLoadingDialog()

}
