/*
 * Wraps one Intent aimed at a route's target and starts it from the given Context. The constructor
 * chooses the component and launch flags once. The with methods then add extras, and start sends
 * the intent, asking for a result when both a request code and an Activity context are present.
 * EMPTY, built with no context, stands for an unresolved route, and start ignores it.
 */
package app.router

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.alvotec.router_link.router.CommonActivity
import java.io.Serializable

class RouteCard constructor(
    cls: Class<*>,
    context: Context?,
    name: String,
    private val requestCode: Int? = null,
    private val intentFlag: Int? = null
) {
    private val context: Context?
    private val intent: Intent = Intent()
    private val routeName: String
    private val targetClass: Class<*>

    companion object {
        // Shared placeholder that PageRouter returns for unknown routes or a null context; its
        // intent has no component.
        @JvmField
        val EMPTY = RouteCard(Any::class.java, null, "empty")

        @JvmStatic
        fun getEmpty(): RouteCard {
            return EMPTY
        }
    }

    /**
     * Activity and Service targets are launched directly. Any other class is treated as a page
     * hosted by PageRouter's default activity, or by CommonActivity when none is set, and the host
     * receives the route name as the page_name extra. With a null context the intent is left
     * empty.
     */
    init {
        var isContextOfActivity = false
        this.targetClass = cls
        isContextOfActivity = context is Activity
        // This local Boolean shadows the targetClass property; the checks below read the property
        // through this.targetClass.
        var targetClass = false
        targetClass =
            Activity::class.java.isAssignableFrom(this.targetClass) //android.app.Activity or its subclass,
        var targetClassService = false
        targetClassService = Service::class.java.isAssignableFrom(this.targetClass)
        this.context = context
        if (this.context != null) {
            if (!targetClass && !targetClassService) {
                val defaultActivityClass = PageRouter.getDefaultActivityClass()
                val component = defaultActivityClass
                    ?: CommonActivity::class.java
                intent.setComponent(ComponentName(this.context, component))
                intent.putExtra("page_name", name)
            } else {
                intent.setComponent(ComponentName(this.context, this.targetClass))
            }
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; a
            // Service target never gets this flag.
            if (!isContextOfActivity && !targetClassService) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Caller flags are added on top of the flags set above rather than replacing them.
            intentFlag?.let { flag ->
                intent.addFlags(flag)
            }
        }
        this.routeName = name
    }

    fun start() {
        // Compared against the shared EMPTY instance; RouteCard does not override equals, so this
        // is an identity check.
        if (this == getEmpty()) {
            return
        }
        // A request code is honoured only with an Activity context; otherwise the intent goes
        // through startActivity and no result is delivered.
        requestCode?.let { requestCode ->
            if (context is Activity) {
                context.startActivityForResult(intent, requestCode)
                return
            }
        }
        context?.startActivity(intent)
    }

    /**
     * Each with method puts nothing for a null value and returns this, so calls can be chained.
     */
    fun withBoolean(name: String, value: Boolean?): RouteCard {
        value?.let { intent.putExtra(name, value) }
        return this
    }

    fun withBundle(name: String, value: Bundle?): RouteCard {
        value?.let { intent.putExtra(name, value) }
        return this
    }

    fun withByte(name: String, value: Byte?): RouteCard {
        value?.let { intent.putExtra(name, value) }
        return this
    }

    fun withChar(name: String, value: Char?): RouteCard {
        value?.let { intent.putExtra(name, value) }
        return this
    }

    fun withCharSequence(name: String, value: CharSequence?): RouteCard {
        value?.let { intent.putExtra(name, value) }
        return this
    }

    fun withDouble(name: String, value: Double?): RouteCard {
        value?.let { intent.putExtra(name, value) }
        return this
    }

    fun withFloat(name: String, value: Float?): RouteCard {
        value?.let { intent.putExtra(name, value) }
        return this
    }

    fun withInt(name: String, value: Int?): RouteCard {
        value?.let { intent.putExtra(name, value) }
        return this
    }

    fun withLong(name: String, value: Long?): RouteCard {
        value?.let { intent.putExtra(name, value) }
        return this
    }

    fun withParcelable(name: String, value: Parcelable?): RouteCard {
        value?.let { intent.putExtra(name, value) }
        return this
    }

    fun withSerializable(name: String, value: Serializable?): RouteCard {
        value?.let { intent.putExtra(name, value) }
        return this
    }

    fun withShort(name: String, value: Short?): RouteCard {
        value?.let { intent.putExtra(name, value) }
        return this
    }

    fun withString(name: String, value: String?): RouteCard {
        value?.let { intent.putExtra(name, value) }
        return this
    }

    /**
     * Puts a value of any of the kinds above, picked by its type; null puts nothing.
     */
    fun withExtra(name: String, value: Any?): RouteCard {
        // Branch order matters: String is matched before CharSequence, Bundle before Parcelable,
        // and Parcelable before Serializable, so each value takes its most specific put. A value
        // of any other type adds nothing.
        when (value) {
            is Boolean -> withBoolean(name, value)
            is Int -> withInt(name, value)
            is Long -> withLong(name, value)
            is Float -> withFloat(name, value)
            is Double -> withDouble(name, value)
            is Short -> withShort(name, value)
            is Byte -> withByte(name, value)
            is Char -> withChar(name, value)
            is String -> withString(name, value)
            is CharSequence -> withCharSequence(name, value)
            is Bundle -> withBundle(name, value)
            is Parcelable -> withParcelable(name, value)
            is Serializable -> withSerializable(name, value)
        }
        return this
    }

    /** The form callers of PageRouter.build use for start. */
    fun navigate() = start()
}
