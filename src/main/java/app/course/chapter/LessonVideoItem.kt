/*
 * Binds one lesson video row inside a course chapter: a numbered title, an mm:ss duration, the
 * teacher name and a study-progress line built from study_duration against duration. Locked videos
 * (is_lock 1) are greyed, have their progress hidden and get no click. Unlocked ones get a CellTag
 * holding the VideoItemData and the shared listener. The bottom divider depends on this row's
 * index in the adapter and the next row's view type.
 */
package app.course.chapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.selvabex.huileya.R
import app.list.BaseContentProvider
import app.ui.util.longOrZero
import app.ui.util.toVisibility
import com.alvotec.core.easy.BaseRecyclerViewHolder
import kotlin.math.roundToInt

class LessonVideoItem(data: VideoItemData, val teacherName: String, private val clickListener: View.OnClickListener) : BaseContentProvider(data) {

    /**
     * Compared against the next item's view type when deciding whether to show the divider.
     */
    private val VIEW_TYPE = 7

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.c_hly_video, parent, false)
        return BaseRecyclerViewHolder(view)
    }

    override fun getViewType(): Int = VIEW_TYPE

    override fun bindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        (data as? VideoItemData)?.let { data ->
            val name = viewHolder.getView(R.id.tv_name) as TextView
            val duration = viewHolder.getView(R.id.tv_duration) as TextView
            val position = data.position
            // The index is zero-padded to two digits: position 3 gives "03." and position 12 gives
            // "12.". A null name leaves just the prefix.
            name.text = "${if (position < 10) "0$position" else position.toString()}.${data.entity.name ?: ""}"
            val durationLong: Long = data.entity.duration.longOrZero()
            // Splits the duration by 60. For example, 125 gives 2 and 5, shown as "02:05", and
            // minutes above 99 print all their digits.
            val minute: Long = (durationLong / 60)
            val second: Long = (durationLong % 60)
            duration.text = "${if (minute < 10) "0$minute" else minute.toString()}:${if (second < 10) "0$second" else second.toString()}"
            val lockImg = viewHolder.getView(R.id.iv_lock) as ImageView
            val lastLearn = viewHolder.getView(R.id.tv_last_learn) as TextView
            val teacherNameView = viewHolder.getView(R.id.tv_teacher_name) as TextView
            teacherNameView.text = teacherName
            val studyInfo1 = viewHolder.getView<View>(R.id.tv_split_1)
            val studyInfo2 = viewHolder.getView(R.id.tv_learn_duration) as TextView
            val studyInfo3 = viewHolder.getView<View>(R.id.tv_split_2)
            val studyInfo4 = viewHolder.getView(R.id.tv_learn_hint) as TextView
            if (data.entity.is_lock != 1) {
                name.setTextColor(0xff333333.toInt())
                lockImg.visibility = View.GONE
                lastLearn.visibility = if (data.entity.is_last_watch == 1) View.VISIBLE else View.GONE
                val studyDuration = data.entity.study_duration.longOrZero()
                if (durationLong == 0L) {   // 分母是 0，显示等待学习
                    studyInfo1.visibility = View.VISIBLE
                    studyInfo2.visibility = View.VISIBLE
                    studyInfo3.visibility = View.GONE
                    studyInfo4.visibility = View.GONE
                    studyInfo2.text = "等待学习"
                } else {
                    // Float ratio of studied to total duration, so a study_duration larger than
                    // duration gives more than 1 and falls into the finished branch.
                    val percent: Float = studyDuration * 1.0F / durationLong
                    if (percent == 0F) {   // 未开始学习
                        studyInfo1.visibility = View.VISIBLE
                        studyInfo2.visibility = View.VISIBLE
                        studyInfo3.visibility = View.GONE
                        studyInfo4.visibility = View.GONE
                        studyInfo2.text = "等待学习"
                    } else {
                        // For example, 5 of 600 gives about 0.0083 and lands here, so the studied
                        // time is shown alongside the fixed label.
                        if (percent <= 0.01F) {     // 学习百分比 <= 1%，显示不足 1%
                            studyInfo1.visibility = View.VISIBLE
                            studyInfo2.visibility = View.VISIBLE
                            studyInfo3.visibility = View.VISIBLE
                            studyInfo4.visibility = View.VISIBLE
                            val leaedMinute: Long = (studyDuration / 60)
                            val leaedSecond: Long = (studyDuration % 60)
                            studyInfo2.text = "已学到${if (leaedMinute < 10) "0$leaedMinute" else leaedMinute.toString()}:${if (leaedSecond < 10) "0$leaedSecond" else leaedSecond.toString()}"
                            studyInfo4.text = "不足1%"
                        } else {
                            // The finished state starts at 0.98, so 590 of 600 (about 0.983)
                            // already shows as done with no percentage.
                            if (percent >= 0.98F) { //  学习百分比 >= 98%，显示已学完
                                studyInfo1.visibility = View.VISIBLE
                                studyInfo2.visibility = View.VISIBLE
                                studyInfo3.visibility = View.GONE
                                studyInfo4.visibility = View.GONE
                                studyInfo2.text = "已学完"
                            } else {
                                studyInfo1.visibility = View.VISIBLE
                                studyInfo2.visibility = View.VISIBLE
                                studyInfo3.visibility = View.VISIBLE
                                studyInfo4.visibility = View.VISIBLE
                                val leaedMinute: Long = (studyDuration / 60)
                                val leaedSecond: Long = (studyDuration % 60)
                                studyInfo2.text = "已学到${if (leaedMinute < 10) "0$leaedMinute" else leaedMinute.toString()}:${if (leaedSecond < 10) "0$leaedSecond" else leaedSecond.toString()}"
                                // For example, 30 of 600 gives 0.05, shown as 5% next to the
                                // studied time 00:30.
                                studyInfo4.text = "${(percent * 100).roundToInt()}%"
                            }
                        }
                    }
                }
                // Tag and listener are set only for unlocked rows. The locked branch clears both,
                // so a recycled row cannot be clicked.
                viewHolder.itemView.tag = CellTag(6, third = data)
                viewHolder.itemView.setOnClickListener(clickListener)
            } else {
                name.setTextColor(0xff9a9a9a.toInt())
                lockImg.visibility = View.VISIBLE
                lastLearn.visibility = View.GONE
                viewHolder.getView<View>(R.id.tv_learn_duration)
                studyInfo1.visibility = View.GONE
                studyInfo2.visibility = View.GONE
                studyInfo3.visibility = View.GONE
                studyInfo4.visibility = View.GONE
                viewHolder.itemView.tag = null
                viewHolder.itemView.setOnClickListener(null)
            }
            // These lookups need the item to be in an adapter. If there is none, or either value
            // is -1, the method returns and the divider keeps its previous visibility.
            val position1 = adapter?.indexOf(this) ?: -1
            val size = adapter?.items?.size ?: -1
            if (position1 == -1 || size == -1) return
            val divider: View = viewHolder.getView(R.id.v_divider)
            // The last row always shows its divider. Otherwise the divider shows only when the
            // next item's view type is at least this row's 7, so a following video row keeps it
            // and a lower-typed row hides it. A null next item also shows it.
            if (position1 + 1 == size) {
                divider.visibility = View.VISIBLE
            } else {
                adapter?.items?.get(position1 + 1)?.let {
                    divider.visibility = (it.getViewType() >= getViewType()).toVisibility()
                } ?: run {
                    divider.visibility = View.VISIBLE
                }
            }
        }
    }
}
