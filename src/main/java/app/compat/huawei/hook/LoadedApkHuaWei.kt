package app.compat.huawei.hook

import android.app.Application
import android.content.Context
import android.os.Build

/**
 * Huawei's ROM counts the broadcast receivers an app registers and kills the app past a limit
 * unless the package is on the whitelist kept in LoadedApk's receiver resource. This puts the app
 * on that whitelist. Failures surface as exceptions to the caller.
 */
object LoadedApkHuaWei {

    @JvmStatic
    fun hookHuaWeiVerifier(application: Application) {
        val baseContext: Context = application.baseContext
        val packageInfo = readField(baseContext, "mPackageInfo") ?: return
        val receiverResource = readField(packageInfo, "mReceiverResource") ?: return
        val packageName = application.packageName
        val whiteListField = findField(receiverResource.javaClass, "mWhiteList") ?: return
        val whiteList = whiteListField.get(receiverResource)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            @Suppress("UNCHECKED_CAST")
            val list = (whiteList as? MutableList<String>) ?: ArrayList<String>().also {
                whiteListField.set(receiverResource, it)
            }
            if (!list.contains(packageName)) list.add(packageName)
        } else {
            val old = (whiteList as? Array<*>)?.filterIsInstance<String>() ?: emptyList()
            if (!old.contains(packageName)) {
                whiteListField.set(receiverResource, (old + packageName).toTypedArray())
            }
        }
    }

    private fun readField(target: Any, name: String): Any? =
        findField(target.javaClass, name)?.get(target)

    private fun findField(start: Class<*>, name: String): java.lang.reflect.Field? {
        var cls: Class<*>? = start
        while (cls != null) {
            try {
                return cls.getDeclaredField(name).apply { isAccessible = true }
            } catch (e: NoSuchFieldException) {
                cls = cls.superclass
            }
        }
        return null
    }
}
