package com.alvotec.core.ui.dialogs.autodismiss

import android.app.Dialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Dismisses [dialog] when [owner] is destroyed, so a dialog never outlives its page. It registers
 * itself on creation and removes itself once it has acted.
 */
class AutoDismissor(private val owner: LifecycleOwner, private val dialog: Dialog) : DefaultLifecycleObserver {

    init {
        owner.lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
