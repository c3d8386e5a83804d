@file:JvmName("CallFormsKt")

package app.ui.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.Window
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.context.AppHolder
import java.math.BigDecimal

/*
 * The other call forms (extension or plain, function or property, other names) under which the
 * code reaches the helpers of this package. Each one hands over to the helper it names.
 */

// region strings, colours, drawables

@JvmName("getString2Of")
fun @receiver:StringRes Int.getString2(): String = getString2(this)

@JvmName("formatStringOf")
fun @receiver:StringRes Int.formatString(vararg args: Any): String = AppHolder.getAppContext().getString(this, *args)

fun getString(@StringRes id: Int): String = getString2(id)

@JvmName("getStringOf")
fun @receiver:StringRes Int.getString(): String = getString2(this)

fun @receiver:StringRes Int.string(): String = getString2(this)

fun @receiver:StringRes Int.toResString(): String = getString2(this)

val @receiver:StringRes Int.stringOfId: String get() = getString2(this)

fun getResString(@StringRes id: Int): String = getString2(id)

fun resString(@StringRes id: Int): String = getString2(id)

fun getStringRes(@StringRes id: Int): String = getString2(id)

fun getStringByResId(@StringRes id: Int): String = getString2(id)

fun getResColor(@ColorRes id: Int): Int = getColor(id)

@JvmName("getColorOf")
fun @receiver:ColorRes Int.getColor(): Int = getColor(this)

@JvmName("getDrawableOf")
fun @receiver:DrawableRes Int.getDrawable(): Drawable? = getDrawable(this)

fun loadDrawable(@DrawableRes id: Int): Drawable? = getDrawable(id)

// endregion

// region numbers

@JvmName("intOrZeroOf")
fun intOrZero(value: Int?): Int = value.intOrZero()

val Int?.intOrZero: Int get() = this ?: 0

fun Int?.orZero(): Int = this ?: 0

fun Int?.gi(): Int = this ?: 0

fun String?.toIntOrZero(): Int = this?.toIntOrNull() ?: 0

@JvmName("longOrZeroOf")
fun longOrZero(value: Long?): Long = value.longOrZero()

val Long?.longOrZero: Long get() = this ?: 0L

@JvmName("bigDecimalOrZeroOf")
fun bigDecimalOrZero(value: BigDecimal?): BigDecimal = value.bigDecimalOrZero()

@JvmName("isZeroLongOf")
fun Long?.isZeroLong(): Boolean = isZeroLong(this)

@JvmName("formatCountOf")
fun Int?.formatCount(): String = formatCount(this)

@JvmName("objectToMapOf")
fun objectToMap(value: Any?): Map<String, Any?>? = value.objectToMap()

@JvmName("hidePhoneMiddleOf")
fun String.hidePhoneMiddle(): String? = app.ui.util.hidePhoneMiddle(this)

// endregion

// region sizes and screen

@JvmName("dpToPxOf")
fun Int.dpToPx(): Int = dpToPx(this)

val Int.dpToPx: Int get() = dpToPx(this)

val Int.dp: Int get() = dpToPx(this)

val Float.dpToPxFloat: Float get() = dpToPxFloat(this)

@JvmName("dpToPxDensityOf")
fun Int.dpToPxDensity(): Int = dpToPxDensity(this)

@JvmName("spToPxOf")
fun Int.spToPx(): Int = spToPx(this)

val Int.spToPx: Int get() = spToPx(this)

@JvmName("getStatusBarHeightOf")
fun getStatusBarHeight(context: Context): Int = context.getStatusBarHeight()

@JvmName("getScreenWidthOf")
fun getScreenWidth(context: Context): Int = context.getScreenWidth()

@JvmName("getScreenHeightOf")
fun getScreenHeight(context: Context): Int = context.getScreenHeight()

fun getScreenHeight(): Int = AppHolder.getAppContext().getScreenHeight()

@JvmName("setStatusBarTransparentOf")
fun Window.setStatusBarTransparent(lightStatusBar: Boolean = false) =
    setStatusBarTransparent(this, lightStatusBar)

@JvmName("applyStatusBarPaddingOf")
fun View.applyStatusBarPadding() = applyStatusBarPadding(this)

@JvmName("removeStatusBarPaddingOf")
fun View.removeStatusBarPadding() = removeStatusBarPadding(this)

// endregion
