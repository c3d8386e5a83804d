/*
 * Extension helpers that load images into ImageViews with Glide, plus one bitmap loader that is
 * not tied to any view. Each ImageView loader first checks the view's context through
 * runIfContextAlive, so no request starts for a destroyed or finishing Activity. It then passes
 * the url through resolveUrl, applies its crop, rounding and placeholder options, and hands the
 * view to Glide. The placeholder color value and addPlaceHolder are also used by the Load*Action
 * classes in this package.
 */
package com.alvotec.core.extension

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.selvabex.huileya.R.color as ThemeAttr
import app.context.AppHolder
import app.ui.util.PlaceholderDrawable
import app.ui.util.getColor
import app.common.base.widget.drawable.RoundedPlaceholderDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop as i_2

/**
 * Read once, when this file's top-level properties are first initialized, and passed as a color to
 * the RoundedPlaceholderDrawable and ColorDrawable placeholders.
 */
val placeholderResId = getColor(ThemeAttr.image_placeholder)

/**
 * Sets the shared PlaceholderDrawable.placeholder on an options chain and returns the options, so
 * it can be chained like Glide's own builders.
 */
fun RequestOptions.addPlaceHolder(): RequestOptions {
    return this.placeholder(PlaceholderDrawable.placeholder)
}

/**
 * 检测 Context 是否可用
 */
fun isContextAlive(context: Context?): Boolean {
    if (context == null) return false
    // Only an Activity can be rejected here; any other non-null context, such as an Application,
    // always passes.
    if (context is Activity) {
        if (context.isDestroyed || context.isFinishing) {
            return false
        }
    }
    return true
}

/**
 * 加载图片的统一入口，确保 Context 有效
 */
fun runIfContextAlive(context: Context?, action: () -> Unit) {
    // The action runs synchronously on the caller's thread; when the check fails it is dropped
    // with no callback or error.
    if (isContextAlive(context)) {
        action()
    }
}

/**
 * 使用Glide加载网络原图至Bitmap
 *
 * @param url      地址文件
 * @param callBack Bitmap
 */
fun loadUrlAsBitmap(url: String?, callBack: (Bitmap) -> Unit) {
    // Uses the application context, so the request is not cancelled with an Activity and no alive
    // check is made; callBack fires only on success, and a failed load reports nothing.
    Glide.with(AppHolder.getApp())
        .asBitmap()
        .load(url ?: "")
        .into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callBack(resource)
            }
        })
}

/**
 * 使用Glide加载网络图片
 * @param url Url地址
 */
fun ImageView.loadUrl(url: String?) {
    runIfContextAlive(context) {
        Glide.with(this)
            .load(resolveUrl(url, width, height, this))
            .into(this)
    }
}

/**
 * 使用Glide加载带圆角的网络图片
 * @param url Url地址
 * @param radius 圆角半径
 * @param margin 边距
 */
fun ImageView.loadUrlWithRound(url: String?, radius: Int, margin: Int = 0, placeHolderDrawable: RoundedPlaceholderDrawable = RoundedPlaceholderDrawable(radius, placeholderResId)) {
    runIfContextAlive(context) {
        // CenterCrop runs before the rounding, so the corners are cut on the cropped frame; the
        // default placeholder is a new RoundedPlaceholderDrawable with the same radius on each
        // call.
        Glide.with(this)
            .load(resolveUrl(url, width, height, this))
            .apply(RequestOptions.bitmapTransform(
                MultiTransformation(
                    i_2(),
                    RoundedCornersTransformation(radius, margin)
                )
            ).placeholder(placeHolderDrawable))
            .into(this)
    }
}

/**
 * 使用Glide加载带圆角的网络图片
 * @param url Url地址
 * @param radius 圆角半径
 */
fun ImageView.loadUrlWithRoundWithDefault(url: String?, radius: Int, margin: Int = 0, placeholder: Int? = null) {

    runIfContextAlive(context) {
        val options = RequestOptions.bitmapTransform(
            MultiTransformation(
                i_2(),
                RoundedCornersTransformation(radius, margin)
            )
        )
        // There are two branches because the placeholder is either a drawable built from radius or
        // a resource id, and these use different Glide overloads.
        if (placeholder == null) {
            Glide.with(this)
                .load(resolveUrl(url, width, height, this))
                .apply(options.placeholder(RoundedPlaceholderDrawable(radius, placeholderResId)))
                .into(this)
        } else {
            Glide.with(this)
                .load(resolveUrl(url, width, height, this))
                .apply(options.placeholder(placeholder))
                .into(this)
        }
    }
}

/**
 * 使用Glide加载图片，并指定加载图片的尺寸
 * @param url Url地址
 * @param width 宽度
 * @param height 高度
 */
fun ImageView.loadUrlWithSize(url: String?, width: Int, height: Int) {
    runIfContextAlive(context) {
        // Here width and height are the parameters, not the view's size; for example, 200 and 100
        // reach resolveUrl and request a 200x100 decode through overrideOf.
        Glide.with(this)
            .load(resolveUrl(url, width, height, this))
            .apply(RequestOptions.overrideOf(width, height).addPlaceHolder())
            .into(this)
    }
}

/**
 * 使用Glide加载只有上半圆角的网络图片
 * @param url Url地址
 * @param radius 圆角半径
 */
fun ImageView.loadUrlWithTopRound(url: String?, radius: Int, margin: Int = 0) {
    runIfContextAlive(context) {
        // CornerType.TOP rounds only the two top corners, and no placeholder is set.
        Glide.with(this)
            .load(resolveUrl(url, width, height, this))
            .apply(RequestOptions.bitmapTransform(
                MultiTransformation(
                    i_2(),
                    RoundedCornersTransformation(radius, margin, RoundedCornersTransformation.CornerType.TOP)
                )
            ))
            .into(this)
    }
}


/**
 * 使用Glide加载图片成为圆形，会占位
 * @param url Url地址
 * @param holderRes 占位ID
 */
fun ImageView.loadUrlInCircleWithPlaceHolder(url: String?, holderRes: Int) {
    runIfContextAlive(context) {
        Glide.with(this)
            .load(resolveUrl(url, width, height, this))
            .apply(RequestOptions.circleCropTransform().placeholder(holderRes))
            .into(this)
    }
}

/**
 * 返回实际加载的地址，目前原样返回
 */
fun resolveUrl(url: String?, width: Int, height: Int, imageView: ImageView): String? {
    // Returns url exactly as given, null included, so every loader passes the caller's value
    // straight to Glide.
    return url
}
