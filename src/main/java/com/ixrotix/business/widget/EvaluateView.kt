/*
 * Shows a single-choice rating row of five options, each an icon plus a label, and both halves of
 * an option are clickable. The view itself is the click listener for all ten children. onClick
 * first clears every option with reset, then highlights the tapped pair, stores its score in
 * selectResult and passes that score to the optional callback. getSelectResult reads the same
 * field, so a caller can either poll it or listen for changes.
 */
package com.ixrotix.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.selvabex.huileya.R.color as ColorRes
import app.drawable2.DrawableIds
import com.selvabex.huileya.R.id as IdRes
import app.drawable2.LayoutResources
import app.ui.util.getColor

/**
 * 对评价的选择，1最不喜欢，2不喜欢，3一般，4喜欢 ，5最喜欢
 */
class EvaluateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private val ivDislikeMost: ImageView;
    private val ivDislike: ImageView;
    private val ivNormal: ImageView;
    private val ivLike: ImageView;
    private val ivLikeMost: ImageView;
    private val tvDislikeMost: TextView;
    private val tvDislike: TextView;
    private val tvNormal: TextView;
    private val tvLike: TextView;
    private val tvLikeMost: TextView;

    /**
     * A value of -1 means no option is selected; it holds until the first click and is restored by
     * reset.
     */
    private var selectResult: Int = -1
    /**
     * Only one callback is kept; a later registration replaces the earlier one.
     */
    private var selectChangeListener: ((Int) -> Unit)? = null
    /**
     * Both label colours are resolved once, when the view is constructed.
     */
    private val selectedTextColor = getColor(ColorRes.kt_text_color_40)
    private val defaultTextColor = getColor(ColorRes.kt_text_color_96)
    init {
        LayoutInflater.from(context).inflate(LayoutResources.v_evaluate, this)
        ivDislikeMost = findViewById(IdRes.iv_dislike_most)
        // Every icon and label shares this one listener, and onClick tells them apart by view id.
        ivDislikeMost.setOnClickListener(this)
        ivDislike = findViewById(IdRes.iv_dislike)
        ivDislike.setOnClickListener(this)
        ivNormal = findViewById(IdRes.iv_normal)
        ivNormal.setOnClickListener(this)
        ivLike = findViewById(IdRes.iv_like)
        ivLike.setOnClickListener(this)
        ivLikeMost = findViewById(IdRes.iv_like_most)
        ivLikeMost.setOnClickListener(this)
        tvDislikeMost = findViewById(IdRes.tv_dislike_most)
        tvDislikeMost.setOnClickListener(this)
        tvDislike = findViewById(IdRes.tv_dislike)
        tvDislike.setOnClickListener(this)
        tvNormal = findViewById(IdRes.tv_normal)
        tvNormal.setOnClickListener(this)
        tvLike = findViewById(IdRes.tv_like)
        tvLike.setOnClickListener(this)
        tvLikeMost = findViewById(IdRes.tv_like_most)
        tvLikeMost.setOnClickListener(this)
    }

    /**
     * Puts all five icons back to their unselected drawables, all labels back to the default
     * colour, and the score back to -1. onClick relies on this to keep exactly one option
     * highlighted.
     */
    private fun reset() {
        selectResult = -1
        ivDislikeMost.setImageResource(DrawableIds.ic_e_super_dislike)
        ivDislike.setImageResource(DrawableIds.ic_e_dislike)
        ivNormal.setImageResource(DrawableIds.ic_e_normal)
        ivLike.setImageResource(DrawableIds.ic_e_help)
        ivLikeMost.setImageResource(DrawableIds.ic_e_super_zan)
        tvDislikeMost.setTextColor(defaultTextColor)
        tvDislike.setTextColor(defaultTextColor)
        tvNormal.setTextColor(defaultTextColor)
        tvLike.setTextColor(defaultTextColor)
        tvLikeMost.setTextColor(defaultTextColor)
    }

    /**
     * Example: tapping the label of the fourth option calls reset, matches the fourth branch,
     * swaps in its selected icon, colours its label and stores 4, then calls the callback with 4.
     * Tapping the same option again selects it again instead of clearing it, and the callback
     * fires again with 4.
     */
    override fun onClick(v: View?) {
        // A null view is ignored: nothing is reset and no callback is made.
        v?.let {
            val id = it.id
            // If the id matches no branch, every option is left cleared and -1 is reported.
            reset()
            if (id == ivDislikeMost.id || id == tvDislikeMost.id) {
                ivDislikeMost.setImageResource(DrawableIds.ic_e_super_dislike_select)
                tvDislikeMost.setTextColor(selectedTextColor)
                selectResult = 1
            } else if (id == ivDislike.id || id == tvDislike.id) {
                ivDislike.setImageResource(DrawableIds.ic_e_dislike_select)
                tvDislike.setTextColor(selectedTextColor)
                selectResult = 2
            } else if (id == ivNormal.id || id == tvNormal.id) {
                ivNormal.setImageResource(DrawableIds.ic_e_normal_select)
                tvNormal.setTextColor(selectedTextColor)
                selectResult = 3
            } else if (id == ivLike.id || id == tvLike.id) {
                ivLike.setImageResource(DrawableIds.ic_e_help_select)
                tvLike.setTextColor(selectedTextColor)
                selectResult = 4
            } else if (id == ivLikeMost.id || id == tvLikeMost.id) {
                ivLikeMost.setImageResource(DrawableIds.ic_e_super_zan_select)
                tvLikeMost.setTextColor(selectedTextColor)
                selectResult = 5
            }
            // The callback fires on every handled click, even when the score has not changed.
            selectChangeListener?.invoke(selectResult)
        }
    }

    /**
     * Registering does not call the listener with the current score.
     */
    fun setOnSelectChangeListener(listener: (Int) -> Unit) {
        selectChangeListener = listener
    }

    /**
     * Returns -1 until an option has been tapped.
     */
    fun getSelectResult() = selectResult

}
