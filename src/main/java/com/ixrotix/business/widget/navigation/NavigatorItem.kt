/*
 * A tab cell that pairs a RedNumIconLayout icon with a text label, both looked up after inflation.
 * The parent drives it through bind, the badge setters and setSelected. Selection passes the
 * selected state to the icon and switches the label between the shared selected and unselected
 * colours and between bold and normal weight.
 */
package com.ixrotix.business.widget.navigation

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.util.getColor
import com.selvabex.huileya.R

class NavigatorItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * These are assigned only in onFinishInflate, so every method here must run after the item is
     * inflated from XML; earlier use throws UninitializedPropertyAccessException.
     */
    private lateinit var mIconView: RedNumIconLayout
    private lateinit var mNameView: TextView

    fun bind(imageAssetsFolder: String, assetName: String, name: String) {
        mIconView.setLottie(imageAssetsFolder, assetName)
        mNameView.text = name
    }


    fun getNameView(): View {
        return mNameView
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        mIconView = findViewById(R.id.iv_icon)
        mNameView = findViewById(R.id.tv_name)
    }

    fun setContentTranslationX(translationX: Float) {
        mIconView.translationX = translationX
        mNameView.translationX = translationX
    }

    fun setIconGravity(iconGravity: Int) {
        mIconView.iconGravity = iconGravity
    }


    fun setIsShowRedNum(isShow: Boolean) {
        mIconView.setIsShowRedNum(isShow)
    }

    fun setRedNum(num: Int) {
        mIconView.setRedNum(num)
    }

    fun setRedNumTextSize(textSize: Float) {
        mIconView.setRedNumTextSize(textSize)
    }

    fun setRedNumTranslation(translationX: Float, translationY: Float) {
        mIconView.setRedNumTranslation(translationX, translationY)
    }


    /**
     * super.setSelected also dispatches the flag to the child views; after that the icon is set
     * explicitly and the label is restyled.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        this.mIconView.isSelected = selected
        if (selected) {
            this.mNameView.setTextColor(selectedTextColor)
            this.mNameView.setTypeface(null, Typeface.BOLD)
        } else {
            this.mNameView.setTextColor(unselectedTextColor)
            this.mNameView.setTypeface(null, Typeface.NORMAL)
        }
    }

    companion object {
        /**
         * This is resolved once and shared by all items; because it is a var, reassigning it
         * changes the colour used by any later setSelected(true) call on any item.
         */
        var selectedTextColor = getColor(R.color.kt_text_color_2d)
        val unselectedTextColor = getColor(R.color.kt_text_color_c3)
    }
}
