/*
 * Shows the subjects as a full-width list anchored to the bottom of the screen. Tapping a row
 * passes its subject to onSelected and dismisses the dialog. The row at selectedPosition is drawn
 * bold and purple, and the others are plain and dark grey. A subject with a null id is labelled
 * with the total string instead of its name. Each row's subject reaches one shared click listener
 * through the view tag.
 */
package com.ixrotix.business.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.huileya.R
import app.ui.util.getScreenWidth
import app.ui.util.getString2
import app.widget.dialog.autodismiss.autoDismissDialog
import com.alvotec.core.base.BaseActivity
import com.ixrotix.business.data.raw.HLYSubjectEntity

/**
 * 优惠券适用课程科目筛选弹窗（底部列表）
 */
class CouponCourseFilterDialog(
    private val activity: BaseActivity,
    private val onSelected: ((HLYSubjectEntity) -> Unit)?,
    private val subjects: List<HLYSubjectEntity>,
    private var selectedPosition: Int,
    context: Context,
    theme: Int
) : Dialog(context, theme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.d_coupon_course_filter)
        autoDismissDialog(this, activity)
        window?.apply {
            // A transparent window lets the layout's own background show, and the 0.39 dim darkens
            // the screen behind.
            setBackgroundDrawable(ColorDrawable(0x00000000))
            setGravity(Gravity.BOTTOM)
            attributes?.width = getScreenWidth(activity)
            setDimAmount(0.39f)
        }

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        val rv = findViewById<RecyclerView>(R.id.rv_content)
        rv.layoutManager = LinearLayoutManager(activity)

        // All rows share this listener. The tag is read at click time, so a recycled row reports
        // the subject it is bound to now. A tag that is not an HLYSubjectEntity does nothing and
        // leaves the dialog open.
        val itemClick = View.OnClickListener {
            val item = it.tag as? HLYSubjectEntity
            if (item != null) {
                onSelected?.invoke(item)
                dismiss()
            }
        }

        rv.adapter = object : RecyclerView.Adapter<CouponCourseFilterHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponCourseFilterHolder {
                val v = LayoutInflater.from(activity).inflate(
                    R.layout.item_coupon_course_filter, parent, false
                )
                return CouponCourseFilterHolder(v)
            }

            override fun getItemCount(): Int = subjects.size

            override fun onBindViewHolder(holder: CouponCourseFilterHolder, position: Int) {
                val item = subjects[position]
                // A subject with no id is shown as the total entry, whatever its name holds.
                holder.nameView.text = if (item.id == null) getString2(R.string.total) else item.name

                // selectedPosition is never changed by a tap, because the dialog closes right
                // after a selection.
                val isSelected = position == selectedPosition
                holder.nameView.typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                // The ARGB literals are Long values past Int range, so toInt() is needed;
                // 0xFF8A61FF becomes a negative Int with full alpha.
                holder.nameView.setTextColor(if (isSelected) 0xFF8A61FF.toInt() else 0xFF222222.toInt())

                holder.itemView.tag = item
                holder.itemView.setOnClickListener(itemClick)
            }
        }
    }
}
