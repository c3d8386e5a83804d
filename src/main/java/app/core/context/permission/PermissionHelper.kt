/*
 * A request is built in steps. from or with gives PermissionOptions, and its request, permission
 * or permissions gives a PermissionRequest. Callbacks are set on that request, and start runs it.
 * start checks the permissions again, may show the rationale, and then calls ask, whose result
 * callback picks onGranted or onDenied. hasAlwaysDenied and SettingPage cover permissions the
 * dialog can no longer grant.
 */
package app.core.context.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.lifecycle.ActivityStack
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runtime permissions: PermissionHelper.from(context).runtimePermissions().request(perms), then
 * onGranted / rationale / onDenied and start(). The system dialog is asked for through the
 * activity's result registry, so the answer comes back through the page's own
 * onRequestPermissionsResult. A context that is no activity uses the activity on top.
 */
object PermissionHelper {

    @JvmStatic
    fun from(context: Context): PermissionOptions = PermissionOptions(context)

    @JvmStatic
    fun with(context: Context): PermissionOptions = PermissionOptions(context)

    @JvmStatic
    fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * True when one of the permissions is refused and the system will no longer ask for it (the
     * user chose "don't ask again"), so only the settings page can grant it.
     */
    @JvmStatic
    fun hasAlwaysDenied(context: Context, deniedPermissions: List<String>): Boolean {
        // With no activity available, the answer is false.
        val activity = (context as? Activity) ?: ActivityStack.getTopActivity() ?: return false
        return deniedPermissions.any {
            // A permission counts only if it is refused now and the system also gives no rationale
            // for it.
            !isGranted(activity, it) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        }
    }

    /**
     * Only a ComponentActivity has the result registry ask needs. If the top activity is not one,
     * the result is null.
     */
    internal fun activityOf(context: Context): ComponentActivity? =
        (context as? ComponentActivity) ?: (ActivityStack.getTopActivity() as? ComponentActivity)
}

/**
 * The step between the helper and the request; the several names callers use lead to the same.
 */
class PermissionOptions(private val context: Context) {
    /**
     * The no-argument names return the same object, so chains such as
     * from(ctx).runtime().permission(...) work.
     */
    fun runtimePermissions(): PermissionOptions = this
    fun runtime(): PermissionOptions = this
    fun permissions(): PermissionOptions = this
    fun request(): PermissionOptions = this

    /**
     * The order and any duplicates of the array are kept in the list.
     */
    fun request(permissions: Array<String>): PermissionRequest = PermissionRequest(context, permissions.toList())
    fun permission(vararg permissions: String): PermissionRequest = PermissionRequest(context, permissions.toList())
    fun permissions(vararg permissions: String): PermissionRequest = PermissionRequest(context, permissions.toList())

    fun settingPage(): SettingPage = SettingPage(context)
}

/**
 * The app's page in the system settings, where refused permissions can be granted.
 */
class SettingPage(private val context: Context) {
    fun open(requestCode: Int) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", context.packageName, null))
        // From an activity, requestCode comes back to that page. Any other context needs the
        // new-task flag to start an activity.
        if (context is Activity) {
            context.startActivityForResult(intent, requestCode)
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}

class PermissionRequest(private val context: Context, private val permissions: List<String>) {
    private var granted: ((List<String>) -> Unit)? = null
    private var denied: ((List<String>) -> Unit)? = null
    private var rationale: PermissionRationale<List<String>>? = null

    /**
     * Each on* call replaces the earlier callback for that outcome. An interface action is wrapped
     * in a lambda.
     */
    fun onGranted(action: PermissionAction<List<String>>): PermissionRequest = apply { granted = { action.onAction(it) } }
    fun onGranted(action: (List<String>) -> Unit): PermissionRequest = apply { granted = action }
    fun onDenied(action: PermissionAction<List<String>>): PermissionRequest = apply { denied = { action.onAction(it) } }
    fun onDenied(action: (List<String>) -> Unit): PermissionRequest = apply { denied = action }
    fun rationale(rationale: PermissionRationale<List<String>>): PermissionRequest = apply { this.rationale = rationale }

    fun start() {
        // Example: asking for CAMERA and RECORD_AUDIO when CAMERA is already granted gives
        // deniedNow = [RECORD_AUDIO]. Only that one is asked, yet onGranted later receives both.
        val deniedNow = permissions.filter { !PermissionHelper.isGranted(context, it) }
        if (deniedNow.isEmpty()) {
            granted?.invoke(permissions)
            return
        }
        val activity = PermissionHelper.activityOf(context)
        if (activity == null) {
            // With no onDenied set, the request ends silently.
            denied?.invoke(deniedNow)
            return
        }
        val showRationale = rationale
        // The rationale is shown only if one is set and the system says at least one denied
        // permission should be explained. Otherwise the dialog opens directly.
        if (showRationale != null && deniedNow.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }) {
            showRationale.showRationale(context, deniedNow, object : PermissionExecutor {
                // execute asks for the list computed before the rationale, without checking again.
                override fun execute() = ask(activity, deniedNow)
                override fun cancel() { denied?.invoke(deniedNow) }
            })
        } else {
            ask(activity, deniedNow)
        }
    }

    private fun ask(activity: ComponentActivity, toAsk: List<String>) {
        // The shared counter gives each request its own registry key, so requests running at the
        // same time do not replace each other's callback.
        val key = "permission_request_" + counter.incrementAndGet()
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        // A launcher registered straight on the registry is not tied to the lifecycle, so it must
        // be unregistered by hand. The callback does this first.
        launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher?.unregister()
            // A permission is refused only if the result map does not report it true and a fresh
            // check also fails. A missing entry for a permission that is already granted does not
            // count as refused.
            val refused = toAsk.filter { result[it] != true && !PermissionHelper.isGranted(activity, it) }
            if (refused.isEmpty()) granted?.invoke(permissions) else denied?.invoke(refused)
        }
        launcher.launch(toAsk.toTypedArray())
    }

    private companion object {
        /**
         * There is one counter for the whole process, shared by every request.
         */
        val counter = AtomicInteger()
    }
}
