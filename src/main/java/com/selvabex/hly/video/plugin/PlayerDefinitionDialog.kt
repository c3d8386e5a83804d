/*
 * Right-anchored dialog that lists the video definitions in data, highlights the current one and
 * hands a tapped entry to onDefinitionSelected before closing. onCreate sizes the window from
 * fullScreen and finds the index whose aliDefinitionText matches aliDefinition. It then binds a
 * BaseQuickAdapter whose rows compare their own position with that index. A click reads the entry
 * from the adapter's data at the clicked position.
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
import com.ixrotix.business.data.raw.VideoDefinitionEntity

import app.device.DisplayUtils
import app.ui.util.dpToPxDensity
import app.ui.util.getColor
import app.ui.util.setStatusBarTransparent
import app.widget.dialog.autodismiss.autoDismissDialog
import com.selvabex.huileya.R

import kotlin.ranges.coerceAtMost

/**
 * 播放器清晰度选择界面
 */
class PlayerDefinitionDialog(
    private val activity: BaseActivity,
    private val data: MutableList<VideoDefinitionEntity>,
    private val aliDefinition: String,
    private val fullScreen: Boolean,
    private val onDefinitionSelected: ((VideoDefinitionEntity) -> Unit)?
): Dialog(activity, R.style.RightSlideDialogStyle){

    /**
     * 选中的清晰度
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
        // Full screen gives a 350dp-wide panel as tall as the shorter screen side, e.g. 1080 on a
        // 1080x2340 screen; otherwise the dialog is a small 120x210dp popup.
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
        // Takes the first entry whose aliDefinitionText equals aliDefinition. With no match,
        // selectIndex stays 1, so a three-item list with no match still highlights the second row.
        for ((index, item) in data.withIndex()) {
            if (aliDefinition == item.aliDefinitionText) {
                selectIndex = index
                break
            }
        }
        val rv = findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager = LinearLayoutManager(rv.context)
        val definitionAdapter = object : BaseQuickAdapter<VideoDefinitionEntity, BaseViewHolder>(R.layout.item_multiple_and_definition, data) {
            override fun convert(holder: BaseViewHolder, item: VideoDefinitionEntity) {
                holder.setText(R.id.name, item.definitionText)
                // A row is highlighted only when its adapter position equals selectIndex, which
                // does not change while the dialog is shown.
                if (holder.adapterPosition == selectIndex) {
                    holder.setTextColor(R.id.name, getColor(R.color.color_B8E800))
                }else {
                    holder.setTextColor(R.id.name, getColor(R.color.white))
                }
                // In full screen, each row's name view is made dimen_60_dp tall, but only when its
                // layout params are ConstraintLayout params; otherwise the height is left as the
                // layout sets it.
                if (fullScreen) {
                    val nameText = holder.getView<View>(R.id.name)
                    val layoutParams = nameText?.layoutParams as? ConstraintLayout.LayoutParams
                    if (layoutParams != null) {
                        if (fullScreen) {
                            layoutParams.height = context.resources.getDimension(
                                R.dimen.dimen_60_dp
                            ).toInt()
                        }
                        nameText.layoutParams = layoutParams
                    }
                }
            }
        }
        // A single tap both reports the entry and closes the dialog.
        definitionAdapter.setOnItemClickListener { _, _, position ->
            onDefinitionSelected?.invoke(definitionAdapter.data[position])
            dismiss()
        }
        rv.adapter = definitionAdapter
    }
}
