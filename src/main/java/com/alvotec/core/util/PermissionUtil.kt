/*
 * Wraps a runtime permission helper in one-call helpers. requestPermissions adapts three caller
 * lambdas into the helper's callback types and starts the request. jumpToSettingPage shows a
 * dialog that sends the user to the app's settings page when permissions are always denied. The
 * rationale lambda receives the PermissionExecutor, which a dialog action can resume with
 * execute() or abort with cancel().
 */
package com.alvotec.core.util

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.context.StringRes2
import app.device.AppUtils
import app.core.context.permission.PermissionAction
import app.core.context.permission.PermissionExecutor
import app.core.context.permission.PermissionHelper
import app.core.context.permission.PermissionRationale
import app.core.context.permission.request.PermissionText
import app.ui.util.formatString
import app.widget.dialog.createDialog
import app.widget.dialog.showIfAllowed

/**
 * @desc : 权限工具类
 */
object PermissionUtil {

    /**
     * 请求权限
     */
    fun requestPermissions(
        context: Context?,
        permissions: Array<String>,
        onGranted: (grantList: List<String>) -> Unit,
        rationale: (context: Context, list: List<String>, executor: PermissionExecutor) -> Unit,
        onDenied: (deniedList: List<String>) -> Unit
    ) {
        // With no context nothing is requested, and none of the three callbacks ever fires.
        if (context == null) {
            return
        }
        // All three callbacks are attached before start(). Each lambda is wrapped in an adapter
        // class below because the helper expects its own interface types.
        val request = PermissionHelper.from(context).runtimePermissions().request(permissions)
        request.onGranted(GrantCallback(onGranted))
        request.rationale(RationaleCallback(rationale))
        request.onDenied(DenyCallback(onDenied))
        request.start()
    }

    /**
     * Builds the settings prompt. The denied permissions are turned into display names, joined
     * with joinToString's default ", " separator and formatted into jump_setting_activity. For
     * example, names A and B give the argument "A, B".
     */
    fun buildDeniedMessage(context: Context, deniedPermissions: List<String>): String {
        val permissionNames = PermissionText.transformText(context, deniedPermissions)
        val permissions = permissionNames.joinToString()
        return formatString(StringRes2.jump_setting_activity, permissions)
    }

    /**
     * 跳转到设置页，让用户自己授权
     */
    fun jumpToSettingPage(
        context: Context?,
        deniedPermissions: List<String>
    ) {
        // A null context returns at once, so no dialog is shown.
        if (context == null) {
            return
        }
        //当用户拒绝了, 直接引导用户到设置界面
        if (PermissionHelper.hasAlwaysDenied(context, deniedPermissions)) {
            // The dialog is built only when the helper reports the permissions as always denied;
            // otherwise this method does nothing. The context is passed as the lifecycle owner
            // only if it is one, otherwise null.
            val dialog = createDialog(context, context as? LifecycleOwner)
            dialog.message(
                    text = buildDeniedMessage(context, deniedPermissions)
            )
            //点击取消
            dialog.negativeButton(StringRes2.cancel) {
                // Cancelling finishes the screen only when the context is an Activity; for other
                // contexts this handler does nothing more.
                if (context is Activity) {
                    //关闭Activity
                    AppUtils.finishActivity(context)
                }
            }
            //点击去授权
            dialog.positiveButton(StringRes2.grant_permission) {
                //跳转到应用设置界面
                PermissionHelper.from(context).runtimePermissions().settingPage().open(0)
            }
            dialog.showIfAllowed()
        }
    }

    /**
     * GrantCallback, RationaleCallback and DenyCallback pass the helper's arguments unchanged to
     * the stored lambdas.
     */
    class GrantCallback(private val onGranted: (grantList: List<String>) -> Unit) :
            PermissionAction<List<String>> {
        override fun onAction(grantList: List<String>) {
            this.onGranted(grantList)
        }
    }

    class RationaleCallback(private val rationale: (context: Context, list: List<String>, executor: PermissionExecutor) -> Unit) :
            PermissionRationale<List<String>> {
        override fun showRationale(context: Context, list: List<String>, executor: PermissionExecutor) {
            this.rationale(context, list, executor)
        }
    }

    class DenyCallback(private val onDenied: (deniedList: List<String>) -> Unit) :
            PermissionAction<List<String>> {
        override fun onAction(deniedList: List<String>) {
            this.onDenied(deniedList)
        }
    }

}
