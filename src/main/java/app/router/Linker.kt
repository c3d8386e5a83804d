/*
 * Turns deep-link URLs under one scheme and host into route names plus extras, and attaches those
 * extras to a RouteCard with their declared types. PageRouter sets the base URL through setUrl
 * before it calls load with the shared linker map. link parses a matching URL into a RouteLink and
 * pulls out the request code and intent flag. attachExtras then converts each remaining string
 * parameter using the type recorded in mMap for that route.
 */
package app.router

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class Linker {
    var mScheme = ""
    var mHost = ""
    var mBaseScheme = ""
    var mBaseLik = ""
    /**
     * For each route name, holds the declared Type of each extra key; attachExtras ignores any
     * parameter whose route or key has no entry here.
     */
    val mMap = mutableMapOf<String, MutableMap<String, Type>>()

    fun setUrl(scheme: String, host: String) {
        this.mScheme = scheme
        this.mHost = host
        mBaseLik = "$scheme://$host"
        mBaseScheme = "$scheme://"
    }

    abstract fun load(linkers: MutableMap<String, Linker>)

    private fun getDeepUriByUrl(url: String) = if (isDeepLink(url)) Uri.parse(url) else null

    private fun isDeepLink(deepUrl: String): Boolean {
        return deepUrl.startsWith(mBaseLik)
    }

    /**
     * Copies the first value of each URI query parameter, then overlays first, so entries in first
     * win over query values with the same name.
     */
    private fun mergeQueryParams(uri: Uri, first: Map<String, String>?): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        val keys = uri.queryParameterNames
        keys.forEach { key -> uri.getQueryParameter(key)?.let { map[key] = it } }
        first?.let { map.putAll(it) }
        return map
    }

    /**
     * Removes is_for_result, and only when it parses as true also removes and parses request_code.
     * If is_for_result is absent or not "true", null is returned and any request_code stays in
     * params as an ordinary extra.
     */
    private fun getRequestCode(params: MutableMap<String, String>?): Int? {
        return params?.remove("is_for_result")?.toBoolean()?.let {
            return if (it) {
                params?.remove("request_code")?.toIntOrNull()
            } else null
        } ?: null
    }

    private fun getIntentFlag(params: MutableMap<String, String>?): Int? {
        return params?.remove("intent_flag")?.toIntOrNull()
    }

    fun link(url: String): RouteLink? {
        return getDeepUriByUrl(url)?.let { uri ->
            uri.lastPathSegment
        }?.let {
            val params = mergeQueryParams(Uri.parse(url), mutableMapOf())
            RouteLink(it, getRequestCode(params), getIntentFlag(params), params)
        }
    }

    fun attachExtras(routerName: String, map: Map<String, String>, card: RouteCard) {
        map.keys.forEach { key ->
            mMap[routerName]?.get(key)?.let {
                map[key]?.let { it1 -> attachSingle(key, it1, it, card) }
            }
        }
    }

    private fun attachSingle(key: String, value: String, type: Type, card: RouteCard) {
        try {
            // Types are matched by equality with boxed Java classes, so each branch covers one
            // exact type; a value that fails to parse becomes null, and the card method then puts
            // nothing.
            if (type == String::class.java) {
                card.withString(key, value)
            } else if (type == Boolean::class.javaObjectType) {
                card.withBoolean(key, value.toBoolean())
            } else if (type == Int::class.javaObjectType) {
                card.withInt(key, value.toIntOrNull())
            } else if (type == Long::class.javaObjectType) {
                card.withLong(key, value.toLongOrNull())
            } else if (type == Float::class.javaObjectType) {
                card.withFloat(key, value.toFloatOrNull())
            } else if (type == Double::class.javaObjectType) {
                card.withDouble(key, value.toDoubleOrNull())
            } else if (type == CharSequence::class.java) {
                card.withCharSequence(key, value)
            } else if (type == Byte::class.javaObjectType) {
                card.withByte(key, value.toByteOrNull())
            } else if (type == Short::class.javaObjectType) {
                card.withShort(key, value.toShortOrNull())
            } else if (type == Char::class.javaObjectType) {
                // An empty value throws here and is caught below, so the key is left out.
                card.withChar(key, value.get(0))
            } else if (type == Bundle::class.java) {
                card.withBundle(key, PageRouter.gson.fromJson(value, Bundle::class.java))
            } else {
                // For generic types the raw class decides between Serializable and Parcelable,
                // while Gson still receives the full type so type arguments are kept; a type that
                // is neither is skipped without adding an extra.
                val rawType = if (type is ParameterizedType)
                    (type as ParameterizedType).rawType
                else type
                if (Serializable::class.java.isAssignableFrom(rawType as Class<*>)) {
                    val data = PageRouter.gson.fromJson<Serializable>(value, type) as Serializable
                    card.withSerializable(key, data)
                } else if (Parcelable::class.java.isAssignableFrom(rawType)) {
                    val data = PageRouter.gson.fromJson<Parcelable>(value, type) as Parcelable
                    card.withParcelable(key, data)
                }
            }
        } catch (e: Exception) {
            // A parse or cast failure is logged and only this key is dropped; attachExtras goes on
            // with the remaining keys.
            ErrorLogger.logError(e.message)
        }
    }

    companion object {
        const val TEST = true
    }
}
