/*
 * Dispatches string events from the settings view model to confirmation dialogs, page routes and
 * session teardown. Events whose getContentIfNotHandled returns null are skipped. Confirm dialogs
 * run LogoutAction, EmptyAction or UploadLogAction from their right button, and those callbacks
 * reach back into the fragment through this observer's fragment field. Update checking is handed
 * to ShowUpdateCoroutine inside the fragment's lifecycleScope.
 */
package com.ixrotix.course.view.mine

import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.selvabex.huileya.R
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.livedata.Event
import com.alvotec.core.log.upload.LogCreator
import com.ixrotix.business.dialog.showTwoButtonDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.session.UserCache
import app.ui.util.getString2
import app.router.PageRouter

class SettingEventObserver(val fragment: HLYSettingFragment) : Observer<Event<String>> {

    override fun onChanged(t: Event<String>) {

        t.getContentIfNotHandled()?.let {
            when (it) {
                "logout" -> {
                    // A dialog needs a BaseActivity host; otherwise the event is dropped without
                    // feedback.
                    fragment.activity?.let { it as? BaseActivity }?.let { hostActivity ->
                        showTwoButtonDialog(
                            hostActivity,
                            getString2(R.string.are_sure_logout),
                            getString2(R.string.cancel),
                            getString2(R.string.sure),
                            rightCallback = LogoutAction(this)
                        ).show()
                    }
                }

                "logout_success" -> {
                    // Session state is cleared before routing, so main starts with no token, phone
                    // or user info, and with IM marked logged out.
                    LogCreator.writeLog("TTTT clear token cause setting logout")
                    UserCache.setToken(null)
                    UserCache.setPhone(null)
                    UserCache.setUserInfo(null)
                    UserCache.setImLoginSuccess(false)
                    // NEW_TASK with CLEAR_TASK removes the whole back stack, so back cannot return
                    // to the logged-in settings screen.
                    PageRouter.navigate(
                        fragment.activity,
                        "main",
                        flags = FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK
                    )
                    // Passing zero for both animations makes the switch to main appear instant.
                    fragment.activity?.overridePendingTransition(0, 0)
                }

                "to_clear_cache" -> {
                    // Confirming runs EmptyAction, so this dialog itself clears nothing.
                    fragment.activity?.let { it as? BaseActivity }?.let { hostActivity ->
                        showTwoButtonDialog(
                            hostActivity,
                            getString2(R.string.clear_cache_tip),
                            getString2(R.string.cancel),
                            getString2(R.string.sure),
                            rightCallback = EmptyAction
                        ).show()
                    }
                }

                "to_account_safe_setting" -> {
                    // apply only guards against a null activity; navigate still receives
                    // fragment.activity directly.
                    fragment.activity?.apply {
                        PageRouter.navigate(
                            fragment.activity,
                            "account_safe_setting"
                        )
                    }
                }

                "to_update_version" -> {
                    fragment.activity?.let { it as? BaseActivity }?.run {
                        // Launched on Main so dialogs can appear after the IO-dispatched check;
                        // destroying the fragment cancels its lifecycleScope and the check with
                        // it.
                        fragment.lifecycleScope.launch(Dispatchers.Main) {
                            ShowUpdateCoroutine(
                                this@run,
                                this@SettingEventObserver
                            ).run(this@launch)
                        }
                    }
                }

                "upload_log" -> {
                    // show sits outside run, so a host that is not a BaseActivity yields null and
                    // no dialog.
                    fragment.activity?.let { it as? BaseActivity }?.run {
                        showTwoButtonDialog(
                            this,
                            getString2(R.string.confirm_upload),
                            getString2(R.string.cancel),
                            getString2(R.string.confirm),
                            rightCallback = UploadLogAction(this@SettingEventObserver)
                        )
                    }?.show()
                }

                "about_brand" -> {
                    PageRouter.navigate(fragment.activity!!, "about_us")
                }

                "debug_tool" -> {
                    PageRouter.navigate(fragment.activity, "debug_tool")
                }

                else -> {

                }
            }
        }
    }
}
