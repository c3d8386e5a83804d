package base.permission

import app.core.context.permission.PermissionAction

/**
 * A callback for refused permissions (e.g. NoCallPermissionCallback). It is a PermissionAction, so
 * it can be handed to PermissionHelper's onDenied directly.
 */
interface PermissionCallback<T> : PermissionAction<T> {
    fun onPermissionDenied(data: T)

    override fun onAction(data: T) = onPermissionDenied(data)
}
