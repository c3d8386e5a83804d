/*
 * These are top-level calls that forward to ToastUtil. Only showToast with a yOffset differs: it
 * goes to showAtBottom, that many dp above the edge. With a null offset it shows a plain toast.
 * Java callers reach these through ToastKt.
 */
@file:JvmName("ToastKt")

package app.context.toast

import androidx.annotation.StringRes

/*
 * The plain and extension call forms of ToastUtil used across the code.
 */

fun showToast(text: CharSequence?, yOffset: Float? = null) {
    if (yOffset == null) ToastUtil.show(text) else ToastUtil.showAtBottom(text, yOffset)
}

fun showToast(@StringRes resId: Int) = ToastUtil.show(resId)

@JvmName("showToastOf")
fun CharSequence?.showToast() = ToastUtil.show(this)

fun CharSequence?.toast() = ToastUtil.show(this)

fun show(text: CharSequence?) = ToastUtil.show(text)

fun shortToast(text: CharSequence?) = ToastUtil.show(text)

fun showToastText(text: CharSequence?) = ToastUtil.show(text)

fun showTextToast(text: CharSequence?) = ToastUtil.show(text)
