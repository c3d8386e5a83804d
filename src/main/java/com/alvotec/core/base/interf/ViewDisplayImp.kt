/*
 * Swaps a registered anchor view for an empty or error view by inserting the placeholder at the
 * anchor's index in the same parent and hiding the anchor; resetAnchor undoes the swap. Views must
 * be registered through the add methods first, and each change method returns early when its views
 * are missing. When registered on a lifecycle, it drops its views and dismisses the dialog on
 * destroy.
 */
package com.alvotec.core.base.interf

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import app.device.AppUtils
import app.widget.dialog.LoadingDialog

class ViewDisplayImp(private val mContext:Context? = null): ViewDisplay {

    private var mAnchorView: View? = null
    private var mEmptyView: View? = null
    private var mErrorView: View? = null
    private var mLoadingDialog: Dialog? = null

    private fun defaultLoadingDialog():LoadingDialog?{
        return mContext?.let { LoadingDialog(it, null, true) }
    }

    override fun addAnchorView(anchorView: View){
        mAnchorView = anchorView
    }

    override fun addEmptyDisplay(emptyView: View){
        mEmptyView = emptyView
    }

    override fun addErrorDisplay(errorView: View){
        mErrorView = errorView

    }

    override fun changeToError() {
        val lastView = mAnchorView?:return
        val errorView = mErrorView?:return
        // An attached error view means this swap has already happened, so repeated calls do
        // nothing.
        if (errorView.parent!=null) return
        // If the anchor has no parent, the empty view's parent is used instead; the empty view is
        // removed first so only one placeholder shows.
        val parent = lastView.parent?:mEmptyView?.parent
        if (parent is ViewGroup){
            parent.removeView(mEmptyView)
            errorView.layoutParams = lastView.layoutParams
            // Inserting at the anchor's index puts the placeholder just before the hidden anchor,
            // with the same layout params, so it takes the anchor's slot.
            val lastViewIndex = parent.indexOfChild(lastView)
            if (lastViewIndex!=-1){
                lastView.visibility = View.GONE
                parent.addView(errorView,lastViewIndex)
            }
        }

    }

    override fun changeToEmpty() {
        val lastView = mAnchorView?:return
        val emptyView = mEmptyView?:return
        if (emptyView.parent!=null) return
        val parent = lastView.parent?:mErrorView?.parent
        if (parent is ViewGroup){
            parent.removeView(mErrorView)
            emptyView.layoutParams = lastView.layoutParams
            val lastViewIndex = parent.indexOfChild(lastView)
            if (lastViewIndex!=-1){
                lastView.visibility = View.GONE
                parent.addView(emptyView,lastViewIndex)
            }
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy(){
        mAnchorView = null
        mEmptyView = null
        mErrorView = null
        dismissLoadingDialog()

    }


    override fun dismissLoadingDialog() {
        AppUtils.dismissDialog(mLoadingDialog)
    }

    /**
     * Returns true for EMPTY and EXCEPTION, where a placeholder was requested, and false for
     * NORMAL, after the anchor is restored.
     */
    override fun handleNetStatus(netStatus: NetStatus): Boolean {
        var result = true
        when(netStatus){
            NetStatus.EMPTY ->{
                changeToEmpty()
            }
            NetStatus.EXCEPTION ->{
                changeToError()
            }
            NetStatus.NORMAL ->{
                resetAnchor()
                result = false
            }

        }
        return  result

    }


    override fun resetAnchor() {
        val lastView = mAnchorView
        lastView?:return
        // A visible anchor means no placeholder is showing, so there is nothing to undo.
        if (lastView.visibility == View.VISIBLE) return
        val parent = mErrorView?.parent?:mEmptyView?.parent
        if (parent is ViewGroup){
            parent.removeView(mEmptyView)
            parent.removeView(mErrorView)
            lastView?.visibility = View.VISIBLE
        }
    }

    override fun setLoadingDialog(dialog: Dialog) {
        this.mLoadingDialog = dialog
    }

    override fun showLoadingDialog() {
        // Any showing dialog is dismissed first; a default LoadingDialog is built only when none
        // was set and a context exists.
        dismissLoadingDialog()
        if (mLoadingDialog == null){
            mLoadingDialog = defaultLoadingDialog()
        }
        mLoadingDialog?.show()


    }
}
