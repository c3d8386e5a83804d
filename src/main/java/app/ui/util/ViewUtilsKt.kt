/*
 * Toolbar and status-bar helpers for screens built on BaseActivity or BaseFragment.
 * applyStatusBarPadding and removeStatusBarPadding are a pair: the first puts the status bar
 * height into the top padding and adds it to the height, and the second takes the current top
 * padding back off. The two setup functions locate the toolbar views by fixed ids and fill in the
 * page name from mViewConfig. They also wire the back, right-title and right-image buttons and can
 * add the same status-bar offset. toVisibility maps optional flags to View visibility constants.
 */
package app.ui.util

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import app.context.AppHolder
import com.selvabex.huileya.R.id as ViewIds
import app.device.DisplayUtils
import app.device.finishActivity
import app.device.finishFragmentActivity
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.BaseFragment

/**
 * This replaces the top padding rather than adding to it. The height is raised by the same amount,
 * so the content keeps its size below the status bar.
 */
fun applyStatusBarPadding(view: View) {
    val statusHeight = DisplayUtils.getStatusBarHeight(AppHolder.getApp())
    view.setPadding(
        view.paddingLeft,
        statusHeight,
        view.paddingRight,
        view.paddingBottom
    )
    val layoutParams = view.layoutParams
    // The height grows on every call, so applying this twice to one view doubles the offset.
    layoutParams.height += statusHeight
    view.layoutParams = layoutParams
}

fun removeStatusBarPadding(view: View) {
    // This treats the whole current top padding as the added status bar height. It only restores
    // the view if applyStatusBarPadding set that padding.
    val statusHeight = view.paddingTop
    view.setPadding(
        view.paddingLeft,
        0,
        view.paddingRight,
        view.paddingBottom
    )
    val layoutParams = view.layoutParams
    layoutParams.height -= statusHeight
    view.layoutParams = layoutParams
}

/**
 * Only true gives VISIBLE. null or false gives INVISIBLE, or GONE when gone is true.
 */
fun Boolean?.toVisibility(gone: Boolean = false): Int = when (this == true) {
    true -> View.VISIBLE
    else -> when (gone) {
        true -> View.GONE
        else -> View.INVISIBLE
    }
}

fun setupActivityToolbar(
    activity: BaseActivity,
    needImmersion: Boolean = activity.mViewConfig.needImmersion,
    titleColor: Int? = null,
    leftVisible: Boolean = true,
    leftImgRes: Int? = null,
    bgRes: Int? = null,
    rightTitleVisible: Boolean = false,
    @StringRes rightTitleRes: Int? = null,
    @ColorRes rightTitleColor: Int? = null,
    rightImgVisible: Boolean = false,
    @DrawableRes rightImgRes: Int? = null,
    leftClick: (() -> Unit)? = null,
    rightClick: (() -> Unit)? = null
) {
    // The function returns without doing anything if the activity layout has no view with id tb.
    val toolBar: ViewGroup = activity.findViewById<Toolbar>(ViewIds.tb) ?: return
    // 左侧返回按钮
    val leftImgView = toolBar.findViewById<ImageView>(ViewIds.tb_left_img).apply {
        // invoke returns Unit, which is non-null, so finishActivity runs only when no leftClick
        // was passed.
        setOnClickListener { leftClick?.invoke() ?: activity.finishActivity() }
        // toVisibility is called without gone, so a hidden back button stays INVISIBLE and keeps
        // its space.
        visibility = leftVisible.toVisibility()
    }
    leftImgRes?.let { leftImgView.setImageResource(it) }
    // 标题字体颜色
    toolBar.findViewById<TextView>(ViewIds.tb_center_title).apply {
        titleColor?.let { setTextColor(getResColor(it)) }
        text = activity.mViewConfig.pageName
    }
    // 背景色
    bgRes?.let { toolBar.setBackgroundResource(it) }
    // 是否启用沉浸式
    if (needImmersion) {
        val statusBarHeight: Int = DisplayUtils.getStatusBarHeight(AppHolder.getApp())
        // 为了解决沉浸式占位, 直接修改原对象
        toolBar.setPadding(
            toolBar.paddingLeft,
            statusBarHeight,
            toolBar.paddingRight,
            toolBar.paddingBottom
        )
        // Like the padding helper, the height is increased on every call with immersion on, so
        // this should run once per toolbar.
        toolBar.layoutParams.height += statusBarHeight
    }
    // 右侧按钮(标题和图片)
    if (rightTitleVisible) {
        toolBar.findViewById<TextView>(ViewIds.tb_right_title).apply {
            rightTitleRes?.let { setText(it) }
            rightTitleColor?.let { setTextColor(getResColor(it)) }
            visibility = View.VISIBLE
            // One rightClick is shared by the title and the image. No listener is set when
            // rightClick is null.
            rightClick?.let { action -> setOnClickListener { action() } }
        }
    }
    if (rightImgVisible) {
        toolBar.findViewById<ImageView>(ViewIds.tb_right_img).apply {
            // The drawable is set as the view's background, not its image.
            rightImgRes?.let { setBackgroundResource(it) }
            visibility = View.VISIBLE
            rightClick?.let { action -> setOnClickListener { action() } }
        }
    }
}

fun setupFragmentToolbar(
    fragment: BaseFragment,
    needImmersion: Boolean = fragment.mViewConfig.needImmersion,
    leftVisible: Boolean = true,
    leftImgRes: Int? = null,
    bgRes: Int? = null,
    rightTitleVisible: Boolean = false,
    titleColor: Int? = null,
    @StringRes rightTitleRes: Int? = null,
    @ColorRes rightTitleColor: Int? = null,
    rightImgVisible: Boolean = false,
    @DrawableRes rightImgRes: Int? = null,
    leftClick: (() -> Unit)? = null,
    rightClick: (() -> Unit)? = null
) {
    // The function returns quietly if the fragment has no view yet, such as before onCreateView,
    // or if the toolbar id is absent.
    val toolBar: ViewGroup = fragment.view?.findViewById<Toolbar>(ViewIds.tb) ?: return
    // 左侧返回按钮
    val leftImgView = toolBar.findViewById<ImageView>(ViewIds.tb_left_img).apply {
        // The default back action finishes the fragment's activity through finishFragmentActivity.
        setOnClickListener { leftClick?.invoke() ?: fragment.finishFragmentActivity() }
        visibility = leftVisible.toVisibility()
    }
    leftImgRes?.let { leftImgView.setImageResource(it) }
    // 标题字体颜色
    toolBar.findViewById<TextView>(ViewIds.tb_center_title).apply {
        titleColor?.let { setTextColor(getResColor(it)) }
        text = fragment.mViewConfig.pageName
    }
    // 背景色
    bgRes?.let { toolBar.setBackgroundResource(it) }
    // 是否启用沉浸式
    if (needImmersion) {
        val statusBarHeight: Int = DisplayUtils.getStatusBarHeight(AppHolder.getApp())
        // 为了解决沉浸式占位, 直接修改原对象
        toolBar.setPadding(
            toolBar.paddingLeft,
            statusBarHeight,
            toolBar.paddingRight,
            toolBar.paddingBottom
        )
        // The height is added again on each call, matching setupActivityToolbar.
        toolBar.layoutParams.height += statusBarHeight
    }
    // 右侧按钮(标题和图片)
    if (rightTitleVisible) {
        toolBar.findViewById<TextView>(ViewIds.tb_right_title).apply {
            rightTitleRes?.let { setText(it) }
            rightTitleColor?.let { setTextColor(getResColor(it)) }
            visibility = View.VISIBLE
            rightClick?.let { action -> setOnClickListener { action() } }
        }
    }
    if (rightImgVisible) {
        // As in the activity version, a visible right image gets its drawable as a background and
        // uses the shared rightClick.
        toolBar.findViewById<ImageView>(ViewIds.tb_right_img).apply {
            rightImgRes?.let { setBackgroundResource(it) }
            visibility = View.VISIBLE
            rightClick?.let { action -> setOnClickListener { action() } }
        }
    }
}
