/*
 * Null-to-zero helpers plus reflection that flattens an object into a field-name map, keeping
 * primitive and String fields as they are and turning other values into array text or Gson JSON.
 */
package app.ui.util

import com.google.gson.Gson
import java.math.BigDecimal

val gson = Gson()

fun isPrimitive(c: Class<*>?): Boolean {
    // Int::class.java and the others are the primitive classes, so boxed fields such as Int? fail
    // this check and are stored as JSON text, for example 5 as the string "5".
    return c == String::class.java ||
            c == Int::class.java ||
            c == Long::class.java ||
            c == Boolean::class.java ||
            c == Float::class.java ||
            c == Double::class.java ||
            c == Short::class.java ||
            c == Char::class.java ||
            c == Byte::class.java
}

fun isZeroLong(value: Long?): Boolean {
    return value != null && value == 0L
}

fun Float?.floatOrZero(): Float {
    return this ?: 0f
}

fun Int?.intOrZero(): Int {
    return this ?: 0
}

fun Long?.longOrZero(): Long {
    return this ?: 0L
}

fun BigDecimal?.bigDecimalOrZero(): BigDecimal {
    return this ?: BigDecimal.valueOf(0.0)
}

fun arrayToString(typeName: String, value: Any?): String? {
    return when (typeName) {
        "[I" -> (value as? IntArray)?.joinToString()
        "[J" -> (value as? LongArray)?.joinToString()
        "[F" -> (value as? FloatArray)?.joinToString()
        "[Z" -> (value as? BooleanArray)?.joinToString()
        "[D" -> (value as? DoubleArray)?.joinToString()
        "[S" -> (value as? ShortArray)?.joinToString()
        "[C" -> (value as? CharArray)?.joinToString()
        "[B" -> (value as? ByteArray)?.joinToString()
        else -> null
    }
}

/**
 * Collects the non-null fields of the object and its superclasses; values that are
 * not primitives or strings are stored as joined text (arrays) or as JSON.
 */
fun Any?.objectToMap(): Map<String, Any?>? {
    if (this == null) {
        return null;
    }
    val map: MutableMap<String, Any?> = HashMap()
    var clazz: Class<*>? = this.javaClass
    // Subclass fields are read first, so a superclass field with the same name overwrites that
    // entry.
    while (clazz != Object::class.java) {
        // declaredFields also lists static fields, which are collected like instance fields unless
        // excluded by name.
        clazz?.declaredFields?.forEach { field ->
            field.isAccessible = true
            if (field.name != "serialVersionUID" && field.name != "\$change" && field.name != "Companion") {
                var value = field.get(this)
                if (value != null) {
                    val key = field.name;
                    val type = field.type
                    if (!isPrimitive(type)) {
                        if (type.isArray) {
                            value = arrayToString(type.name, value)
                        } else {
                            value = gson.toJson(value)
                        }
                    }
                    map.put(key, value)
                }
            }
        }
        clazz = clazz?.superclass
    }
    return map;
}

/**
 * Counts of ten thousand or more are shown in units of ten thousand with a "w" suffix.
 */
fun formatCount(count: Int?): String {
    if (count == null) {
        return "0"
    }
    // Integer division gives 0 for -9999 to 9999, which print as is; 12345 becomes 12845 / 10000 =
    // 1.2845, shown as "1.3w".
    return if (count / 10000 == 0) {
        count.toString()
    } else{
        try {
            String.format("%.1f", (count + 500).toFloat() / 10000) + "w"
        }catch (e:Exception){
            return "0"
        }
    }
}
