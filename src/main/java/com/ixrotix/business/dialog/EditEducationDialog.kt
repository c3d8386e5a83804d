/*
 * Bottom dialog that lists education entries by name. Tapping a row passes the entry at that
 * position to onSelected and dismisses; cancel only dismisses. The adapter holds a mutable copy of
 * educations, while the click handler indexes the original list. The two stay aligned only while
 * the adapter's copy keeps the same order and size.
 */
package com.ixrotix.business.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvotec.core.base.BaseActivity
import com.ixrotix.business.data.raw.EducationEntity
import com.selvabex.huileya.R
import app.device.DisplayUtils
import app.widget.dialog.autodismiss.autoDismissDialog

class EditEducationDialog(
    private val activity: BaseActivity,
    private val educations: List<EducationEntity>,
    private val onSelected: ((EducationEntity) -> Unit)?,
    context: Context,
    theme: Int
): Dialog(context, theme) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_edit_education)
        autoDismissDialog(this, activity)

        window?.apply {
            setBackgroundDrawable(ColorDrawable(0x00000000))
            setGravity(Gravity.BOTTOM)
            setDimAmount(0.4f)
            // The width comes from the screen width, so the sheet spans edge to edge at the bottom
            // with a transparent background.
            attributes?.width = DisplayUtils.getScreenWidth(activity)
        }

        val rv: RecyclerView = findViewById(R.id.rv)
        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = object: BaseQuickAdapter<EducationEntity, BaseViewHolder>(R.layout.item_education, educations.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: EducationEntity) {
                holder.setText(R.id.name, item.name)
            }
        }
        // The listener is attached by casting the adapter back from RecyclerView.Adapter. The
        // is-check always passes here, because the adapter was just set to a BaseQuickAdapter.
        rv.adapter?.let {
            if (it is BaseQuickAdapter<*, *>) {
                @Suppress("UNCHECKED_CAST")
                (it as BaseQuickAdapter<EducationEntity, *>).setOnItemClickListener { _, _, i ->
                    onSelected?.invoke(educations[i])
                    dismiss()
                }
            }
        }

        findViewById<View>(R.id.cancel).setOnClickListener {
            dismiss()
        }
    }
}
