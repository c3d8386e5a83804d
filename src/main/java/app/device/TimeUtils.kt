/*
 * Formats epoch-millisecond timestamps and durations into display strings, and parses "yyyy-MM-dd
 * HH:mm:ss" text back to milliseconds. The date functions share the single SimpleDateFormat
 * mFormat. Each one locks it, applies its own pattern, and formats or parses inside the lock,
 * because SimpleDateFormat is not thread-safe and one call's pattern would otherwise leak into
 * another. The duration functions build a fresh Formatter on each call instead. Failures become an
 * empty string when formatting and 0 when parsing. TimeUtils and the extension functions forward
 * to these top-level functions.
 */
package app.device

import java.text.SimpleDateFormat
import java.util.Formatter
import java.util.Locale

@JvmField
val mFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

fun formatPattern(pattern:String,time: Long?): String {
    return try {
        synchronized(mFormat) {
            mFormat.applyPattern(pattern)
            // DateFormat.format rejects a null Long with IllegalArgumentException. So null input,
            // like an invalid pattern, yields an empty string.
            mFormat.format(time)
        }
    } catch (e:Exception){
        ""
    }
}
/**
 * 格式化时间
 */
fun formatDurationWithHours(timeMs: Long?): String {
    val formatBuilder = StringBuilder()
    val formatter = Formatter(formatBuilder, Locale.getDefault())
    var mTimeMs = timeMs ?: 0L
    // 未设置时间的标记值
    if (mTimeMs == -9223372036854775807L) {
        mTimeMs = 0
    }
    val prefix = if (mTimeMs < 0) "-" else ""
    // Adding 500 before dividing rounds to the nearest second: 1499 ms gives 1 s and 1500 ms gives
    // 2 s. For 3,725,400 ms the total is 3725 s, which splits into 1 h, 2 min and 5 s and prints
    // "1:02:05". For 65,000 ms there are no hours, so it prints "01:05", and -65,000 ms prints
    // "-01:05".
    var totalSeconds = (Math.abs(mTimeMs) + 500) / 1000
    val seconds = totalSeconds % 60
    val minutes = totalSeconds / 60 % 60
    val hours = totalSeconds / 3600
    formatBuilder.setLength(0)
    return if (hours > 0) {
        formatter.format("%s%d:%02d:%02d", prefix, hours, minutes, seconds).toString()
    } else {
        formatter.format("%s%02d:%02d", prefix, minutes, seconds).toString()
    }
}

fun formatDurationHms(timeMs: Long?): String {
    val formatBuilder = StringBuilder()
    val formatter = Formatter(formatBuilder, Locale.getDefault())
    var mTimeMs = timeMs ?: 0L
    // 未设置时间的标记值
    if (mTimeMs == -9223372036854775807L) {
        mTimeMs = 0
    }
    val prefix = if (mTimeMs < 0) "-" else ""
    var totalSeconds = (Math.abs(mTimeMs) + 500) / 1000
    val seconds = totalSeconds % 60
    val minutes = totalSeconds / 60 % 60
    val hours = totalSeconds / 3600
    formatBuilder.setLength(0)
    // Hours are always shown and padded to two digits: 65,000 ms gives "00:01:05".
    return formatter.format("%s%02d:%02d:%02d", prefix, hours, minutes, seconds).toString()
}


/**
 * 格式化时间为时分
 */
fun formatHourMinute(timeMs: Long?): String {
    return try {
        synchronized(mFormat) {
            mFormat.applyPattern("HH:mm")
            mFormat.format(timeMs)
        }
    } catch (e: Exception) {
        ""
    }

}

fun formatDurationShort(timeMs: Long?): String {
    if (timeMs==null){
        return ""
    }
    val formatBuilder = StringBuilder()
    val formatter = Formatter(formatBuilder, Locale.getDefault())
    val prefix = ""
    // The value is taken as whole seconds with no rounding: 3725 gives "1:02:05" and 65 gives
    // "01:05". Null gives an empty string.
    val totalSeconds = timeMs
    val seconds = totalSeconds % 60
    val minutes = totalSeconds / 60 % 60
    val hours = totalSeconds / 3600
    formatBuilder.setLength(0)
    return if (hours > 0) {
        formatter.format("%s%d:%02d:%02d", prefix, hours, minutes, seconds).toString()
    } else {
        formatter.format("%s%02d:%02d", prefix, minutes, seconds).toString()
    }
}


/**
 * 格式化时间为日期 yyyy/MM/dd
 */
fun formatDate(time: Long?): String {
    return try {
        synchronized(mFormat) {
            mFormat.applyPattern("yyyy/MM/dd")
            mFormat.format(time)
        }
    } catch (e: Exception) {
        ""
    }

}

/**
 * 格式化时间为日期时分 yyyy/MM/dd HH:mm
 */
fun formatDateMinute(timeMs: Long?): String {
    return try {
        synchronized(mFormat) {
            mFormat.applyPattern("yyyy/MM/dd HH:mm")
            mFormat.format(timeMs)
        }
    } catch (e: Exception) {
        ""
    }

}


/**
 * 格式化时间为年月 yyyy-MM
 */
fun formatYearMonth(timeMs: Long?): String {
    return try {
        synchronized(mFormat) {
            mFormat.applyPattern("yyyy-MM")
            mFormat.format(timeMs)
        }
    } catch (e: Exception) {
        ""
    }

}

fun formatDateOnly(time: Long?): String {
    return try {
        synchronized(mFormat) {
            mFormat.applyPattern("yyyy-MM-dd")
            mFormat.format(time)
        }
    } catch (e: Exception) {
        ""
    }

}

fun formatDateMinuteDash(timeMs: Long?): String {
    return try {
        synchronized(mFormat) {
            mFormat.applyPattern("yyyy-MM-dd HH:mm")
            mFormat.format(timeMs)
        }
    } catch (e: Exception) {
        ""
    }

}

/**
 * 格式化时间为 yyyy-MM-dd HH:mm:ss
 */
fun formatDateTime(timeMs: Long?): String {
    return try {
        synchronized(mFormat) {
            mFormat.applyPattern("yyyy-MM-dd HH:mm:ss")
            mFormat.format(timeMs)
        }
    } catch (e: Exception) {
        ""
    }

}

fun parseDateTimeToLong(text:String): Long? {
    return try {
        synchronized(mFormat) {
            mFormat.applyPattern("yyyy-MM-dd HH:mm:ss")
            // parse throws ParseException for text that doesn't match, and the catch turns that
            // into 0 rather than null. SimpleDateFormat is lenient by default, so out-of-range
            // fields roll over instead of failing.
            val date = mFormat.parse(text)
            date?.time
        }
    } catch (e: Exception) {
        0
    }
}

/**
 * Parses the same way as parseDateTimeToLong, but null text also returns 0 and the result is never
 * null.
 */
fun parseDateTimeToMillis(text:String?): Long {
    if (text == null) {
        return 0
    }
    return try {
        synchronized(mFormat) {
            mFormat.applyPattern("yyyy-MM-dd HH:mm:ss")
            val date = mFormat.parse(text)
            date?.time?:0
        }
    } catch (e: Exception) {
        0
    }
}

/*
 * The extension forms and the TimeUtils.x form under which the code calls the helpers above.
 */
@JvmName("parseDateTimeToLongOf")
fun String?.parseDateTimeToLong(): Long? = TimeUtils.parseDateTimeToLong(this)

@JvmName("formatDateOnlyOf")
fun Long?.formatDateOnly(): String = formatDateOnly(this)

@JvmName("formatDateMinuteOf")
fun Long?.formatDateMinute(): String = formatDateMinute(this)

/**
 * Each member forwards with the full app.device prefix. Inside the object an unqualified name
 * would resolve to the member itself and call it recursively.
 */
object TimeUtils {
    val instance get() = this

    fun formatPattern(pattern: String, time: Long?): String = app.device.formatPattern(pattern, time)
    fun formatDurationWithHours(timeMs: Long?): String = app.device.formatDurationWithHours(timeMs)
    fun formatDurationHms(timeMs: Long?): String = app.device.formatDurationHms(timeMs)
    fun formatHourMinute(timeMs: Long?): String = app.device.formatHourMinute(timeMs)
    fun formatDurationShort(timeMs: Long?): String = app.device.formatDurationShort(timeMs)
    fun formatDate(time: Long?): String = app.device.formatDate(time)
    fun formatDateMinute(timeMs: Long?): String = app.device.formatDateMinute(timeMs)
    fun formatYearMonth(timeMs: Long?): String = app.device.formatYearMonth(timeMs)
    fun formatDateOnly(time: Long?): String = app.device.formatDateOnly(time)
    fun formatDateMinuteDash(timeMs: Long?): String = app.device.formatDateMinuteDash(timeMs)
    fun formatDateTime(timeMs: Long?): String = app.device.formatDateTime(timeMs)

    /** Null text, like unparseable text, yields 0. */
    fun parseDateTimeToLong(text: String?): Long? = if (text == null) 0 else app.device.parseDateTimeToLong(text)
    fun parseDateTimeToMillis(text: String?): Long = app.device.parseDateTimeToMillis(text)

    /** Date-time text to milliseconds (see parseDateTimeToLong). */
    fun String.gt(): Long? = parseDateTimeToLong(this)
}
