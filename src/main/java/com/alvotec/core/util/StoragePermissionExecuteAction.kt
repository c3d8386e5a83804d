/*
 * Dialog click callback, typed as Function1 so it fits a MaterialDialog button, that lets the held
 * permission request proceed through executor.execute().
 */
package com.alvotec.core.util

import app.core.context.permission.PermissionExecutor
import com.afollestad.materialdialogs.MaterialDialog as DialogBuilder

/**
 * @desc : 存储权限 同意操作
 */
class StoragePermissionExecuteAction(private val executor: PermissionExecutor) :
        Function1<DialogBuilder, Unit> {
    override fun invoke(dialogBuilder: DialogBuilder) {
        //同意操作
        this.executor.execute()
    }
}
