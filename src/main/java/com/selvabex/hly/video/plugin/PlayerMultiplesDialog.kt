/*
 * Right-anchored dialog that offers five fixed playback speeds from 0.75x to 1.75x, highlights the
 * one equal to currentMultiple and passes a tapped speed to onMultipleSelected before closing.
 * onCreate sizes the window from fullScreen and builds display labels in the same order as
 * multiples. It then binds those labels to a BaseQuickAdapter. A click position indexes multiples
 * directly, so the labels and the speeds must keep the same order and length.
 */
package com.selvabex.hly.video.plugin

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvotec.core.base.BaseActivity

import app.device.DisplayUtils
import app.ui.util.dpToPxDensity
import app.ui.util.formatString
import app.ui.util.getColor
import app.ui.util.setStatusBarTransparent
import app.widget.dialog.autodismiss.autoDismissDialog
import com.selvabex.huileya.R

import kotlin.ranges.coerceAtMost

/**
 * 播放倍速选择dialog
 */
class PlayerMultiplesDialog(
    private val activity: BaseActivity,
    private val fullScreen: Boolean,
    private val currentMultiple: Float?,
    private val onMultipleSelected: ((Float) -> Unit)?
): Dialog(activity, R.style.RightSlideDialogStyle){

    /**
     * 倍速列表
     */
    private val multipleNumbers = mutableListOf<String>()
    /**
     * 倍速列表
     */
    private val multiples = floatArrayOf(0.75f, 1.0f, 1.25f, 1.5f, 1.75f)

    /**
     * 选中的倍速
     */
    private var selectIndex = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.living_multiple_and_definition_view)
        autoDismissDialog(this, activity)
        val screenWidth = DisplayUtils.instance.getScreenWidth(activity)
        val screenHeight = DisplayUtils.instance.getScreenHeight(activity)
        val statusHeight = DisplayUtils.instance.getStatusBarHeight(activity)
        // 测量宽高
        val modeWidth = if (fullScreen) {
            dpToPxDensity(350)
        }else {
            dpToPxDensity(120)
        }
        // Full screen gives a panel 350dp wide and as tall as the shorter screen side; otherwise
        // the dialog is a 120x210dp popup.
        val modHeight = if (fullScreen) {
            screenWidth.coerceAtMost(screenHeight)
        }else {
            dpToPxDensity(210)
        }
        window?.run {
            if (fullScreen) {
                setStatusBarTransparent()
            }
            setDimAmount(0f)
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            if (fullScreen) {
                setGravity(8388661)
            }else {
                setGravity(8388661)
            }
            attributes?.run {
                // 手动设置dialog 大小
                width = modeWidth
                height = modHeight
            }
        }

        // Each speed becomes a label built from the x_multiple string and the float's toString,
        // e.g. 1.25f gives "1.25" and 1.0f gives "1.0". Exact float equality picks selectIndex,
        // and a null or unmatched currentMultiple leaves it at 1, which is the 1.0 row.
        for ((index, item) in multiples.withIndex()) {
            multipleNumbers.add(formatString(R.string.x_multiple, item.toString()))
            if (currentMultiple == item) {
                selectIndex = index
            }
        }
        val rv = findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager = LinearLayoutManager(rv.context)
        val multipleAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_multiple_and_definition, multipleNumbers) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(R.id.name, item)
                // Each row compares its adapter position with selectIndex to choose between the
                // highlight colour and white text.
                if (holder.adapterPosition == selectIndex) {
                    holder.setTextColor(R.id.name, getColor(R.color.color_B8E800))
                }else {
                    holder.setTextColor(R.id.name, getColor(R.color.white))
                }
                // In full screen, each row's name view is made dimen_60_dp tall when it uses
                // ConstraintLayout params.
                if (fullScreen) {
                    val nameText = holder.getView<View>(R.id.name)
                    val layoutParams = nameText?.layoutParams as? ConstraintLayout.LayoutParams
                    if (layoutParams != null) {
                        if (fullScreen) {
                            layoutParams.height = context.resources.getDimension(R.dimen.dimen_60_dp).toInt()
                        }
                        nameText.layoutParams = layoutParams
                    }
                }
            }
        }
        // The position maps back to the float in multiples instead of parsing the label, and then
        // the dialog closes.
        multipleAdapter.setOnItemClickListener { _, _, position ->
            onMultipleSelected?.invoke(multiples[position])
            dismiss()
        }
        rv.adapter = multipleAdapter
    }
}
