/*
 * Dialog click callback that cancels the held permission request by calling cancel() on its
 * PermissionExecutor; the dialog argument is unused.
 */
package com.alvotec.core.util

import app.core.context.permission.PermissionExecutor
import com.afollestad.materialdialogs.MaterialDialog as DialogBuilder

/**
 * @desc : 自定义权限 取消操作
 */
class CustomPermissionCancelAction(private val executor: PermissionExecutor) :
        (DialogBuilder) -> Unit {
    override fun invoke(dialogBuilder: DialogBuilder) {
        //取消操作
        this.executor.cancel()
    }
}
