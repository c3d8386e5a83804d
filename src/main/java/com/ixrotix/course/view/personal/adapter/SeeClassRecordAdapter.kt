/*
 * Binds study-record rows. A record whose is_delete is not 0 shows only a delete tip. A record
 * whose isDeleted() is true gets the out-of-date image with blank progress and time. Other records
 * load a rounded cover and show either the live status or a watched percentage, plus the watch
 * time and the course type. Tapping anywhere on the row passes the record to the optional
 * listener.
 */
package com.ixrotix.course.view.personal.adapter

import android.widget.ImageView
import android.widget.TextView
import app.context.AppHolder
import app.ui.util.formatString
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvabex.huileya.R
import com.alvotec.core.extension.loadUrlWithRound
import com.ixrotix.business.data.raw.ClassRecordEntity
import com.ixrotix.business.postCalculatedText
import java.math.BigDecimal

/**
 * 学习记录
 */
class SeeClassRecordAdapter(list: MutableList<ClassRecordEntity>,
                            private val itemClickListener: ((ClassRecordEntity) -> Unit)?) :
    BaseQuickAdapter<ClassRecordEntity, BaseViewHolder>(R.layout.item_see_class_record,list),LoadMoreModule {
    /**
     * Read once per adapter from the application resources, then passed with the label view to
     * postCalculatedText for every row.
     */
    private val cornerRadius = AppHolder.app.resources.getDimension(R.dimen.dimen_6_dp).toInt()
    override fun convert(holder: BaseViewHolder, item: ClassRecordEntity) {
        val frameView = holder.getView<ImageView>(R.id.frame)
        val labelView = holder.getView<TextView>(R.id.label)
        val videoNameView = holder.getView<TextView>(R.id.videoName)
        // 是否已删除
        holder.setVisible(R.id.clContent,(item.is_delete != null && item.is_delete == 0) )
        holder.setVisible(R.id.deleteTip,(item.is_delete == null || item.is_delete != 0))

        // isDeleted() is checked apart from is_delete. It switches the delete mark against the
        // cover and type views.
        holder.setVisible(R.id.delete,item.isDeleted())
        holder.setVisible(R.id.frame,!item.isDeleted())
        holder.setVisible(R.id.type,!item.isDeleted())

        // 科目
        labelView.text = item.subject_ip_rname ?: ""
        // 课次名称
        postCalculatedText(videoNameView,labelView,cornerRadius,item.live_name ?: "")

        // Expired rows clear progress and time explicitly because recycled holders would otherwise
        // keep another record's text.
        if (item.isDeleted()) {
            frameView.setImageResource(R.mipmap.ic_study_record_out_of_date)
            holder.setText(R.id.studyProgress, "")
            holder.setText(R.id.time, "")
        } else {
            // 封面
            frameView.loadUrlWithRound(item.cover, context.resources.getDimension(R.dimen.dimen_6_dp).toInt())
            // 学习进度
            if (item.isLivingStream() && item.isPlayingLivingStream()) {
                holder.setText(R.id.studyProgress,item.getLiveStatusStr())
            } else {
                // watch_radio is treated as a fraction: 0.456 becomes 45.6, rounds half up to 46
                // and shows as 46%. A null value or anything under 0.01 falls through to the
                // under-1% text.
                if (item.watch_radio != null && item.watch_radio!! >= BigDecimal("0.01")) {
                    holder.setText(R.id.studyProgress, formatString(R.string.already_study_x,
                        "${item.watch_radio?.multiply(BigDecimal("100"))?.setScale(0, BigDecimal.ROUND_HALF_UP)}%"))
                } else {
                    holder.setText(R.id.studyProgress,"不足1%")
                }
            }

            holder.setText(R.id.time,item.watch_time)
            holder.setText(R.id.type,item.getCourseType())
            // This replaces the earlier type visibility, so an empty course type leaves no blank
            // tag.
            holder.setVisible(R.id.type, item.getCourseType().isNotEmpty())
        }

        holder.itemView.setOnClickListener {
            itemClickListener?.invoke(item)
        }
    }
}
