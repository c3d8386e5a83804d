/*
 * Wraps PermissionHelper's request builder in a chain: with() keeps the context, permissions()
 * creates the PermissionRequest, onGranted and onDenied attach callbacks to that same request and
 * return the wrapper for more chaining, and start() hands the request to PermissionHelper.
 */
package app.framework.base.permission

import android.content.Context
import app.core.context.permission.PermissionAction
import app.core.context.permission.PermissionHelper
import app.core.context.permission.PermissionRequest

/**
 * The form the splash page asks for permissions in:
 * Permissions.with(ctx).request().permissions(...).onGranted(cb).onDenied(cb).start(),
 * carried out by PermissionHelper.
 */
object Permissions {

    @JvmStatic
    fun with(context: Context): Options = Options(context)

    @JvmStatic
    fun isGranted(context: Context, permission: String): Boolean = PermissionHelper.isGranted(context, permission)

    class Options(private val context: Context) {
        // Adds no setting. It returns the same Options so the chain reads the way the splash page
        // writes it.
        fun request(): Options = this
        fun permissions(vararg permissions: String): Request =
            Request(PermissionHelper.from(context).request(arrayOf(*permissions)))
    }

    class Request(private val request: PermissionRequest) {
        fun onGranted(callback: PermissionCallback<List<String>>): Request = apply {
            request.onGranted(Forward(callback))
        }

        fun onDenied(callback: PermissionCallback<List<String>>): Request = apply {
            request.onDenied(Forward(callback))
        }

        fun start() = request.start()
    }

    /**
     * Adapts a PermissionCallback to PermissionAction, passing the permission list on unchanged.
     */
    private class Forward(private val callback: PermissionCallback<List<String>>) : PermissionAction<List<String>> {
        override fun onAction(data: List<String>) = callback.onResult(data)
    }
}

/**
 * Receives the granted or the denied permissions of a Permissions request.
 */
interface PermissionCallback<T> {
    fun onResult(data: T)
}
