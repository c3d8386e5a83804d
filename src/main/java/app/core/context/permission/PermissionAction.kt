package app.core.context.permission

/**
 * Receives the result of a permission request: the granted or the denied permissions.
 */
interface PermissionAction<T> {
    fun onAction(data: T)
}

/**
 * Lets the user be told why permissions are needed before they are asked for; the executor then
 * goes on with the request (execute) or gives it up, which reports the permissions as denied
 * (cancel).
 */
interface PermissionRationale<T> {
    fun showRationale(context: android.content.Context, data: T, executor: PermissionExecutor)
}

interface PermissionExecutor {
    fun execute()
    fun cancel()
}
