/*
 * Dialog click callback, typed as Function1 so it fits a MaterialDialog button, that refuses the
 * held permission request through executor.cancel().
 */
package com.alvotec.core.util

import app.core.context.permission.PermissionExecutor
import com.afollestad.materialdialogs.MaterialDialog as DialogBuilder

/**
 * @desc : 存储权限 拒绝操作
 */
class StoragePermissionCancelAction(private val executor: PermissionExecutor) :
        Function1<DialogBuilder, Unit> {
    override fun invoke(dialogBuilder: DialogBuilder) {
        //拒绝操作
        this.executor.cancel()
    }
}
