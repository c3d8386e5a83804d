/*
 * Lays out a LottieAnimationView icon with a RedNumView badge over its top-right corner. The icon
 * can show a one-shot asset animation, a URL or a drawable, and the badge's number, text size and
 * border are forwarded to RedNumView. Styled attributes set the initial image, horizontal centring
 * and vertical gravity. onMeasure widens the view by half the badge while the badge is visible.
 * onLayout places the icon first and then positions the badge from the icon's edges.
 */
package com.ixrotix.business.widget.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.alvotec.core.extension.loadUrl
import android.graphics.drawable.Drawable
import com.selvabex.huileya.R

class RedNumIconLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ViewGroup(context, attrs, defStyleAttr) {
    private val icon: LottieAnimationView = LottieAnimationView(context)
    /**
     * Any running animation is cancelled before the assets are switched, and repeatCount 0 plays
     * the new animation once.
     */
    fun setLottie(imageAssetsFolder: String, assetName: String) {
        icon.cancelAnimation()
        icon.setImageAssetsFolder(imageAssetsFolder)
        icon.setAnimation(assetName)
        icon.repeatCount = 0
        icon.playAnimation()
    }

    fun setImageUrl(url: String) {
        icon.loadUrl(url)
    }

    fun setImageDrawable(drawable: Drawable?) {
        icon.setImageDrawable(drawable)
    }

    fun setImageResource(resource: Int) {
        icon.setImageResource(resource)

    }

    val numView: RedNumView = RedNumView(context)
    /**
     * The setter only stores the value, so a change shows on the next layout pass.
     */
    var iconGravity = Gravity.CENTER
        set(value) {
            field = value
        }
    private var centerIcon = false


    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RedNumIconLayout)
        val src = typedArray.getResourceId(R.styleable.RedNumIconLayout_rdi_icon_src, 0)
        centerIcon = typedArray.getBoolean(R.styleable.RedNumIconLayout_rdi_center, false)
        iconGravity = typedArray.getInt(R.styleable.RedNumIconLayout_rdi_icon_gravity, Gravity.CENTER)
        typedArray.recycle()
        icon.setImageResource(src)

        // The icon is added before the badge, so the badge draws on top of it.
        addView(icon)
        addView(numView)
    }

    fun setIsShowRedNum(isShow: Boolean) {
        // INVISIBLE rather than GONE keeps the badge measured; requestLayout is needed because the
        // wrapped width depends on the badge's visibility.
        if (isShow) numView.visibility = VISIBLE
        else numView.visibility = INVISIBLE
        requestLayout()
    }

    fun setRedNum(num: Int) {
        numView.setRedNum(num)
    }

    fun setRedNumTextSize(textSize: Float) {
        numView.setTextSize(textSize)
    }

    fun setBorderWidth(borderWidth: Float) {
        numView.setBorderWidth(borderWidth)
    }

    fun setRedNumTranslation(translationX: Float, translationY: Float) {
        numView.translationX = translationX
        numView.translationY = translationY
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Without centerIcon the icon starts at paddingLeft; any iconGravity other than TOP or
        // BOTTOM centres the icon vertically.
        val left = (if (centerIcon) (measuredWidth - icon.measuredWidth) / 2f else paddingLeft.toFloat()).toInt()
        val top = when (iconGravity) {
            Gravity.TOP -> 0
            Gravity.BOTTOM -> measuredHeight - icon.measuredHeight
            else -> (measuredHeight - icon.measuredHeight) / 2
        }
        val right = left + icon.measuredWidth
        val bottom = top + icon.measuredHeight
        icon.layout(left, top, right, bottom)
        // Example: an icon with right 60 and top 0 and a 20x20 badge puts the badge at 50..70 by
        // -10..10, so it reaches above and beyond the icon.
        val numLeft = icon.right - numView.measuredWidth / 2
        val numTop = icon.top - numView.measuredHeight / 2
        val numRight = numLeft + numView.measuredWidth
        val numBottom = numTop + numView.measuredHeight
        //数字的中心落在图标右上角
        numView.layout(numLeft, numTop, numRight, numBottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 测量所有子视图
        val aty = MeasureSpec.AT_MOST
        val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(widthMeasureSpec, aty)
        val childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(heightMeasureSpec, aty)
        icon.measure(childWidthMeasureSpec, childHeightMeasureSpec)
        numView.measure(childWidthMeasureSpec, childHeightMeasureSpec)

        // 根据子视图计算自身宽度
        val newWidthMeasureSpec = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            // An exact width from the parent is kept as it is.
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY)
        } else {
            // Otherwise the width is the icon plus padding, plus half the badge when it is
            // visible; an icon of 48 and a badge of 16 with no padding give 56.
            if (numView.visibility == VISIBLE) {
                val w = icon.measuredWidth + numView.measuredWidth / 2 + paddingLeft + paddingRight
                MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY)
            } else {
                val w = icon.measuredWidth + paddingLeft + paddingRight
                MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY)
            }
        }

        // The height spec passes unchanged to the base measurement.
        super.onMeasure(newWidthMeasureSpec, heightMeasureSpec)
    }
}
