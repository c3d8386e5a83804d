/*
 * Binds each subject Q&A entry into a row of item_my_qa_service. The status label's text, colour
 * and background come from item.status. The row also shows the alias, a title placed through
 * postCalculatedText next to the type view, the description, the remaining days, the end date, and
 * the teacher's avatar and name. Every view is written on each bind, so recycled rows keep no
 * earlier values.
 */
package com.ixrotix.course.view.personal.adapter

import android.widget.ImageView
import android.widget.TextView
import app.ui.util.dpToPx
import app.ui.util.formatString
import app.ui.util.getColor
import app.ui.util.getString2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvabex.huileya.R
import com.alvotec.core.extension.loadUrlInCircleWithPlaceHolder
import com.ixrotix.business.data.raw.SubjectQAEntity
import com.ixrotix.business.postCalculatedText

class MyQAServiceAdapter(list: MutableList<SubjectQAEntity>) :
    BaseQuickAdapter<SubjectQAEntity, BaseViewHolder>(
        R.layout.item_my_qa_service, list
    ) {

    override fun convert(holder: BaseViewHolder, item: SubjectQAEntity) {
        val status = holder.getView<TextView>(R.id.status)
        val type = holder.getView<TextView>(R.id.type)
        val title = holder.getView<TextView>(R.id.title)

        val bg: Int
        // Only status 1 gets the in-service styling. Any other value, including 0 or an unknown
        // code, gets the second styling.
        if (item.status == 1) {
            status.text = getString2(R.string.in_service)
            status.setTextColor(getColor(R.color.text_color_333))
            bg = R.drawable.bg_qa_service1
        } else {
            status.text = getString2(R.string.was_due)
            status.setTextColor(getColor(R.color.white))
            bg = R.drawable.bg_qa_service2
        }
        status.setBackgroundResource(bg)
        type.text = item.subject_ip_alias

        // The title view, the type view and a 7dp value are passed in. A null course name is
        // passed as an empty string.
        postCalculatedText(title, type, 7.dpToPx(), item.course_name.orEmpty())

        holder.setText(R.id.des, item.des)
            .setText(R.id.timeLeft, formatString(R.string.time_left_x, "${item.surplus_days}"))
            .setText(R.id.endServiceDate, formatString(R.string.end_service_date, item.serve_end_time))

        // When teacher_info is null, the loader gets a null URL and the name is set to null.
        // ic_teacher_default is the placeholder.
        holder.getView<ImageView>(R.id.ivHeader).loadUrlInCircleWithPlaceHolder(
            item.teacher_info?.avatar,
            R.mipmap.ic_teacher_default
        )
        holder.setText(R.id.teacherName, item.teacher_info?.name)
    }

}
