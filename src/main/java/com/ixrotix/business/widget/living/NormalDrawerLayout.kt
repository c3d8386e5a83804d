/*
 * FrameLayout that holds drawer panels parked just outside the screen. Drawers come from the XML
 * attributes (a layout plus a gravity that defaults to END) or from setDrawerLayouts;
 * inflateDrawerViews inflates each layout id at most once and records the view in mViewsMap.
 * Setting a callback hands it every view inflated so far, so drawers added after that are not
 * reported.
 */
package com.ixrotix.business.widget.living

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.device.DisplayUtils
import com.selvabex.huileya.R.styleable as StyleableRes
import app.live.ui.node.DrawerLayoutEntity
import app.live.ui.node.ViewClickListener
import com.alvotec.core.log.L

class NormalDrawerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * May hold the same layout id more than once; the map check during inflation stops a second
     * view.
     */
    private val drawerLayouts: MutableList<DrawerLayoutEntity> = mutableListOf()
    /**
     * Keyed by layout id; only inflated views go in, so a key here means the view was added.
     */
    private val mViewsMap = HashMap<Int, View?>()
    private var viewsCallback: ViewClickListener? = null

    init {
        // Without attributes nothing is inflated until setDrawerLayouts is called.
        if (null != attrs) {
            val dsa =
                context.getTheme()
                    .obtainStyledAttributes(attrs, StyleableRes.NormalDrawerLayout, 0, 0)
            try {
                val layoutResId =
                    dsa.getResourceId(StyleableRes.NormalDrawerLayout_default_drawer_layout, 0)
                val gravity = dsa.getInt(
                    StyleableRes.NormalDrawerLayout_default_drawer_gravity,
                    Gravity.END
                )

                // A missing attribute yields id 0 and no default drawer.
                if (layoutResId != 0) {
                    drawerLayouts.add(
                        DrawerLayoutEntity(
                            layoutResId,
                            gravity
                        )
                    )
                }
                inflateDrawerViews()
            } finally {
                // Recycled in finally so the typed array is released even if inflation throws.
                dsa.recycle()
            }
        }
    }

    /**
     * MATCH_PARENT (-1) sizes become the full screen size, then a margin moves the panel past the
     * matching edge. Example: END with width 300 on a 1080 px wide screen sets leftMargin 1080,
     * right of the screen; START sets leftMargin -300. Gravities other than these four get no
     * margin.
     */
    private fun inflateDrawerViews() {
        val screenWidth = DisplayUtils.getScreenWidth(context)
        val screenHeight = DisplayUtils.getScreenHeight(context)
        drawerLayouts.forEach { entity ->
            if (mViewsMap[entity.layoutId] == null) {
                LayoutInflater.from(context).inflate(entity.layoutId, this, false)?.also {
                    val layoutParams = it.layoutParams as LayoutParams
                    // 获取视图高度
                    val drawerHeight =
                        if (layoutParams.height == -1) screenHeight else layoutParams.height// 默认抽屉高度
                    // 获取视图宽度
                    val drawerWidth =
                        if (layoutParams.width == -1) screenWidth else layoutParams.width // 默认抽屉宽度
                    layoutParams.apply {
                        height = drawerHeight
                        width = drawerWidth
                    }
                    val gravity = entity.gravity
                    when (gravity) {
                        Gravity.TOP -> layoutParams.topMargin = -drawerHeight
                        Gravity.BOTTOM -> layoutParams.topMargin = screenHeight
                        Gravity.END -> layoutParams.leftMargin = screenWidth
                        Gravity.START -> {
                            layoutParams.leftMargin = -drawerWidth
                        }
                    }
                    it.layoutParams = layoutParams
                    addView(it)
                    mViewsMap[entity.layoutId] = it

                }
            }

        }

    }

    /**
     * 设置抽屉视图
     * @param layouts 抽屉视图集合,可以set多种抽屉视图,但是会都添加到当前视图,因此控制显示和隐藏时要判断是哪一个视图
     */
    fun setDrawerLayouts(layouts: List<DrawerLayoutEntity>?) {
        // Null or empty input changes nothing.
        if (layouts.isNullOrEmpty()) return
        layouts.filter {
            // Entries need an edge gravity and a non-zero id; rejected ones are only logged.
            val valid = it.isEdgeGravity() && it.layoutId != 0
            if (!valid) {
                L.debug("gravity or layout is not correct ...")
            }
            valid
        }.also {
            // If every entry was rejected, nothing is added or inflated.
            if (it.isEmpty()) {
                return
            }
            this.drawerLayouts.addAll(it)
            inflateDrawerViews()
        }
    }

    /**
     * 设置侧滑内部视图点击事件,可以set多种抽屉视图,但是会都添加到当前视图,因此控制显示和隐藏时要判断是哪一个视图
     */
    fun setDrawerViewsCallback(viewsCallback: ViewClickListener?) {
        // Null and the already-set instance are ignored.
        if (viewsCallback == null || viewsCallback == this.viewsCallback) {
            return
        }
        this.viewsCallback = viewsCallback
        // Calls onItemClick once per inflated view with its layout id, at registration time.
        for (layoutId in mViewsMap.keys) {
            mViewsMap[layoutId]?.also {
                this.viewsCallback?.onItemClick(layoutId, it)
            }

        }
    }
}
