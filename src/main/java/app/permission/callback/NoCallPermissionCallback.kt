/*
 * A singleton permission callback that shows a fixed toast on denial and never reads the list of
 * denied permissions.
 */
package app.permission.callback

import base.permission.PermissionCallback
import app.context.toast.ToastUtil

/**
 * 没有拨打电话权限时的提示
 */
object NoCallPermissionCallback : PermissionCallback<List<String>> {
    override fun onPermissionDenied(data: List<String>) {
        ToastUtil.show("暂无拨打电话权限!")
    }
}
