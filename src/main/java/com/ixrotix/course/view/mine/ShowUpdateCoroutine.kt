/*
 * Runs one version check and turns its outcome into a dialog. The request runs on the IO
 * dispatcher through getNetResultWithStatus, and then either an UpdateDialog or a one-button
 * message is shown in the caller's coroutine. Choosing update resets the dialog's progress to zero
 * and hands the file URL, the dialog and the fragment's lifecycleScope to the view model's
 * downloadApk.
 */
package com.ixrotix.course.view.mine

import androidx.lifecycle.lifecycleScope
import com.selvabex.huileya.R
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.ixrotix.business.data.raw.AppUpdateEntity
import com.ixrotix.business.dialog.showOneButtonDialog as showMessageDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import app.dialog2.UpdateDialog
import app.ui.util.getString2

class ShowUpdateCoroutine(
    val activity: BaseActivity,
    private val observer: SettingEventObserver
) {

    suspend fun run(scope: CoroutineScope) {
        val result =
            getNetResultWithStatus(Dispatchers.IO) { CheckUpdateCoroutine().invokeSuspend() }
        // If the scope was cancelled while the request ran, no dialog is shown.
        if (scope.isActive) {
            if (result.netStatus == NetStatus.NORMAL) {
                // The cast allows null, so a missing payload falls to the no-update message;
                // can_update must be exactly true.
                val value = result.data as AppUpdateEntity?
                if (value?.can_update == true) {
                    UpdateDialog(
                        activity,
                        observer.fragment.viewLifecycleOwner,
                        hint = value.content,
                        mustUpdate = value.force_update,
                        onUpdateClick = { dialog ->
                            dialog.updateProgress(0.0f)
                            observer.fragment.mViewModel.downloadApk(
                                value.file_url,
                                dialog,
                                observer.fragment.lifecycleScope
                            )
                        },
                        onCancelClick = DismissDialogAction
                    ).show()
                } else {
                    showMessageDialog(activity, getString2(R.string.no_need_update_version)).show()
                }
            } else {
                // A non-NORMAL network status shows the same no-update message as an up-to-date
                // result.
                showMessageDialog(activity, getString2(R.string.no_need_update_version)).show()
            }
        }
    }
}
