/*
 * Renders the course title row of a list from a CourseWithTeacherEntity: createViewHolder inflates
 * the layout, and bindViewHolder fills in the title and labels, type, open time, prices, sign-up
 * count, device area and teacher info. The clickable views are the device area, the teacher icon
 * and the teacher name. Each gets a ViewTagPayload tag and shares the single listener passed in,
 * which can tell them apart by the tag's first value. courseTypeLabel and formatTeachingTime turn
 * raw entity strings into display text during the bind. Binding does nothing when the data is not
 * a CourseWithTeacherEntity.
 */
package app.course.cell

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.drawable.CourseTableUtils
import app.drawable.DrawableResources
import com.selvabex.huileya.R.id as IdRes2
import app.drawable.LayoutRes
import app.drawable.StringIds
import app.list.BaseContentProvider
import app.device.TimeUtils
import app.ui.util.formatString
import app.ui.util.getString2
import app.ui.util.intOrZero
import app.ui.util.spToPx
import com.selvabex.hly.course.bindLabels
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.alvotec.core.extension.loadUrlInCircleWithPlaceHolder
import com.ixrotix.business.data.raw.CourseWithTeacherEntity
import com.ixrotix.business.formatPrice
import java.util.Calendar
import java.util.Date

class CourseTitleCell(data: CourseWithTeacherEntity, private val clickListener: View.OnClickListener) : BaseContentProvider(data) {
    override fun getViewType() = 1

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself while the
        // parent's layout params still apply.
        val itemView = LayoutInflater.from(parent.context).inflate(LayoutRes.c_hly_oc_title, parent, false)
        return BaseRecyclerViewHolder(itemView)
    }

    override fun bindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        (data as? CourseWithTeacherEntity)?.also {
            viewHolder.getView<TextView>(IdRes2.tv_title).apply title@{
                viewHolder.getView<TextView>(IdRes2.tv_title_label).apply {
                    // Title and label are bound together from the course name and subject alias,
                    // each falling back to an empty string when info or the field is null.
                    CourseTableUtils.bindCourseLabel(this@title, this, it.info?.name ?: "", it.info?.subject_ip_alias ?: "")
                }
            }
            viewHolder.getView<TextView>(IdRes2.tv_course_label).apply {
                text = CourseTableUtils.getCourseTypeText(it.info?.type)
            }
            viewHolder.getView<TextView>(IdRes2.tv_course_time).apply {
                // The start time goes through formatTeachingTime, which returns the raw string, or
                // an empty one, when it cannot be parsed.
                text = formatString(StringIds.course_open_time_colon_x, formatTeachingTime(it.info?.teaching_start_time))
            }
            viewHolder.getView<TextView>(IdRes2.tv_price).apply {
                val content = formatString(StringIds.dollar_x, formatPrice(it.info?.price))
                val spannableString = SpannableString(content)
                // Only the first character of the formatted price gets a 12sp absolute size, and
                // the rest keeps the TextView's own size. Inclusive-exclusive means text inserted
                // at index 0 would take this size too.
                val firstCharSize = spToPx(12)
                val firstCharSpan = AbsoluteSizeSpan(firstCharSize)
                spannableString.setSpan(firstCharSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                text = spannableString
            }
            viewHolder.getView<TextView>(IdRes2.tv_original_price).apply {
                text = formatString(StringIds.x_dollar, formatPrice(it.info?.show_price))
            }
            viewHolder.getView<TextView>(IdRes2.tv_course_type).apply {
                text = courseTypeLabel(it.info?.sub_type ?: "")
            }
            viewHolder.getView<FrameLayout>(IdRes2.fl_device).apply {
                // Tag code 2 with the whole entity lets the shared listener recognise a tap on the
                // device area.
                tag = ViewTagPayload(2, third = it)
                setOnClickListener(clickListener)
            }
            viewHolder.getView<TextView>(IdRes2.tv_buy_count).apply {
                text = formatString(StringIds.x_people_already_sign_up, intOrZero(it.info?.buy_num))
            }
            // One payload object, code 3 with the teacher, is shared by the icon and the name, so
            // a tap on either looks the same to the listener.
            val teacherPayload = ViewTagPayload(3, third = it.teacher)

            viewHolder.getView<ImageView>(IdRes2.iv_teacher_icon).apply {
                loadUrlInCircleWithPlaceHolder(it.teacher?.head_img, DrawableResources.ic_teacher_default)
                tag = teacherPayload
                setOnClickListener(clickListener)
            }
            viewHolder.getView<TextView>(IdRes2.tv_teacher_name).apply {
                text = it.teacher?.name
                tag = teacherPayload
                setOnClickListener(clickListener)
            }
            // Visibility is set in both branches because the holder may be reused from a row that
            // was in the other state.
            CourseTableUtils.splitToList(it.teacher?.label).also { tempArray ->
                if (tempArray.isEmpty()) {
                    viewHolder.getView<androidx.recyclerview.widget.RecyclerView>(IdRes2.rv_labels).visibility = View.GONE
                } else {
                    viewHolder.getView<androidx.recyclerview.widget.RecyclerView>(IdRes2.rv_labels).apply {
                        bindLabels(tempArray)
                        visibility = View.VISIBLE
                    }
                }
            }
        }
    }


    /**
     * Splits on commas and matches whole tokens. "1,2" gives the combined label, "1" the live
     * label and "2" the video label. Anything else gives the service label, including the empty
     * string, which splits into one empty token. A token with a space, such as " 2", does not
     * match.
     */
    fun courseTypeLabel(text: String): String {
        val textArray = text.split(",")
        return when {
            textArray.contains("1") && textArray.contains("2") -> getString2(StringIds.video_and_live_course)
            textArray.contains("1") -> getString2(StringIds.live_course2)
            textArray.contains("2") -> getString2(StringIds.video_course2)
            else -> getString2(StringIds.service)
        }
    }

    /**
     * Builds the result as the first space-separated token, then the weekday label, then the
     * second token. The weekday comes from parsing the whole string with TimeUtils into a
     * Calendar. Null text, a null parse result, or a missing second token all land in the catch,
     * which returns the raw text, or empty for null.
     */
    fun formatTeachingTime(text: String?): String {
        try {
            return if (text != null) {
                val textArray = text.split(" ")
                val startLong = TimeUtils.parseDateTimeToLong(text)
                val teachingDayOfWeek = Calendar.getInstance().apply {
                    if (startLong != null) {
                        this.time = Date(startLong)
                    } else {
                        throw NullPointerException()
                    }

                }.get(Calendar.DAY_OF_WEEK)
                // Each Calendar weekday constant picks its label, already padded with " · " on
                // both sides so it can sit between the date and time parts.
                val teachingDay = when (teachingDayOfWeek) {
                    Calendar.SUNDAY -> " · 周日 · "
                    Calendar.MONDAY -> " · 周一 · "
                    Calendar.TUESDAY -> " · 周二 · "
                    Calendar.WEDNESDAY -> " · 周三 · "
                    Calendar.THURSDAY -> " · 周四 · "
                    Calendar.FRIDAY -> " · 周五 · "
                    Calendar.SATURDAY -> " · 周六 · "
                    else -> " · 周日 · "
                }
                "${textArray[0]}$teachingDay${textArray[1]}"
            } else {
                throw NullPointerException()
            }
        } catch (e: Exception) {
            return text ?: ""
        }
    }
}
