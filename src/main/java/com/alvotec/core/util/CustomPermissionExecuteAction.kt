/*
 * Dialog click callback that lets the held permission request proceed by calling execute() on its
 * PermissionExecutor; the dialog argument is unused.
 */
package com.alvotec.core.util

import app.core.context.permission.PermissionExecutor
import com.afollestad.materialdialogs.MaterialDialog as DialogBuilder

/**
 * @desc : 自定义权限 确定操作
 */
class CustomPermissionExecuteAction(private val executor: PermissionExecutor) :
        (DialogBuilder) -> Unit {
    override fun invoke(dialogBuilder: DialogBuilder) {
        //执行操作
        this.executor.execute()
    }
}
