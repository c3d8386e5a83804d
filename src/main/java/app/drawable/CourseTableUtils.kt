/*
 * Course-table helpers that turn integer status, course-type and payment codes into text, a
 * background resource and a Lottie status icon, plus formatters for durations, badge counts and
 * comma lists. Statuses 2 to 5 get the in-status background, while the text and the animation
 * split them into 1 for not started, 2–3 for live and 4–5 for replay. Most helpers are extensions
 * on nullable receivers, so raw model fields can be passed straight in. CourseTableUtils exposes
 * the same functions as plain methods that take the receiver as the first argument.
 */
package app.drawable

import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.ui.util.dpToPx
import app.ui.util.getString2
import com.airbnb.lottie.LottieAnimationView
import com.ixrotix.business.bindTextWithViews

/**
 * 课表业务扩展函数：文案拼装、状态判断、动画控制。
 */
fun bindCourseLabel(title: TextView, label: TextView, course: String?, teacher: String?) {
    if (teacher.isNullOrEmpty()) {
        // INVISIBLE rather than GONE keeps the label's space in the layout.
        label.visibility = View.INVISIBLE
        title.text = course.orEmpty()
    } else {
        // 有标签：显示标签
        label.text = teacher
        label.visibility = View.VISIBLE
        val text = (course ?: "")
        // With a teacher set, the course text and label are laid out together through
        // bindTextWithViews with a 4 dp gap.
        bindTextWithViews(title, text, dpToPx(4), label)
    }
}

fun Int?.getStatusBackground(): Int {
    return when (this) {
        // Null, 1 and any other code fall to the out-of-status background.
        2, 3, 4, 5 -> DrawableResources.course_table_in_status_bg
        else -> DrawableResources.course_table_out_status_bg
    }
}

fun Int?.getDefaultColor(): Int {
    // The receiver is ignored, so every status, null included, gives white.
    return Color.WHITE
}

fun Int?.getStatusText(): String {
    return when (this) {
        1 -> getString2(StringIds.not_start)
        2, 3 -> getString2(StringIds.in_living)
        4, 5 -> getString2(StringIds.watch_replay)
        else -> getString2(StringIds.live_exception)
    }
}

/**
 * 课程类型文案:
 * 优先使用联合课(audiVideoType>0),其次使用整型类型;若传的是字符串code,可单独映射。
 */
fun Int?.getCourseTypeText(audiVideoType: Int = 0): String {
    // A positive audiVideoType wins over the type. For example, type 3 with audiVideoType 1 gives
    // the unite-course text, not open course.
    if (audiVideoType > 0) return getString2(StringIds.unite_course)
    return when (this) {
        1 -> getString2(StringIds.unite_course)
        2 -> getString2(StringIds.high_quality_courses)
        3 -> getString2(StringIds.open_course)
        4 -> getString2(StringIds.chair_course)
        5 -> getString2(StringIds.gift_course_2)
        6 -> getString2(StringIds.free)
        else -> ""
    }
}

/** 字符串code的课程类型文案 */
fun String?.getCourseTypeTextByCode(audiVideoType: Int): String {
    if (audiVideoType > 0) return getString2(StringIds.unite_course)
    // Unlike the Int version, there is no "6" mapping here, so "6" gives an empty string.
    return when (this) {
        "1" -> getString2(StringIds.unite_course)
        "2" -> getString2(StringIds.high_quality_courses)
        "3" -> getString2(StringIds.open_course)
        "4" -> getString2(StringIds.chair_course)
        "5" -> getString2(StringIds.gift_course_2)
        else -> ""
    }
}

fun Int?.getPayStatusText(): String {
    return when (this) {
        1 -> getString2(StringIds.wait_pay)
        2 -> getString2(StringIds.already_pay)
        3 -> "待支付"
        4 -> "已逾期"
        5 -> getString2(StringIds.refunding)
        6 -> getString2(StringIds.already_refund)
        7 -> "部分退款中"
        8 -> "部分退款完成"
        9 -> getString2(StringIds.already_cancel)
        else -> ""
    }
}

fun String?.splitToList(): List<String> {
    if (this.isNullOrEmpty()) return emptyList()
    val list = ArrayList<String>()
    try {
        // Parts are not trimmed and empty parts are kept: "a, b,,c" gives ["a", " b", "", "c"].
        val temp = this.split(",")
        list.addAll(temp)
    } catch (E: Exception) {
    }
    return list
}

fun Int?.setLiveAnimation(view: LottieAnimationView, showReplayIcon: Boolean = true) {
    when (this) {
        // Status 1 and unknown statuses hide the view and stop any running animation.
        1 -> {
            view.visibility = View.GONE
            // view.cancelAnimation() runs in every branch before any new state is applied.
            view.cancelAnimation()
        }
        2, 3 -> {
            view.visibility = View.VISIBLE
            view.cancelAnimation()
            view.setImageAssetsFolder("anim/")
            view.setAnimation("anim/living.json")
            // The live animation loops until another status calls cancelAnimation().
            view.repeatCount = ValueAnimator.INFINITE
            view.playAnimation()
        }
        4, 5 -> {
            view.cancelAnimation()
            if (showReplayIcon) {
                view.visibility = View.VISIBLE
                // Setting an image resource replaces the Lottie composition with the static replay
                // icon.
                view.setImageResource(DrawableResources.ic_course_table_watch_replay)
            } else {
                view.visibility = View.GONE
            }
        }
        else -> {
            view.visibility = View.GONE
            view.cancelAnimation()
        }
    }
}

/**
 * 播放时长格式化助手，将 value （毫秒） 转化为 MM:SS 的形式
 */
fun formatDuration(value: Long): String {
    // Integer division drops partial seconds, and minutes are not wrapped into hours. For example,
    // 125999 ms gives 125 s, that is 2 min 5 s, shown as "02:05", and 3723000 ms gives "62:03".
    val seconds = value / 1000
    val minutes = seconds / 60
    val restSeconds = seconds % 60
    return "${padTwoDigits(minutes)}:${padTwoDigits(restSeconds)}"
}

/** 通用角标数量文案：≤0 返回 "0"；1-99原值；≥100 返回 "99+"；null 返回空 */
fun formatBadgeCount(badgeCount: Int?): String {
    return when {
        badgeCount == null -> ""
        // Examples: 0 or -3 give "0", 42 gives "42", and 150 gives "99+".
        badgeCount <= 0 -> "0"
        badgeCount in 1..99 -> badgeCount.toString()
        badgeCount >= 100 -> "99+"
        else -> ""
    }
}

/**
 * 7 becomes "07", while 12 and 100 stay as they are.
 */
fun padTwoDigits(value: Long) = if (value > 9) value.toString() else "0$value"

/**
 * The CourseTableUtils.x(receiver, ...) form callers use for the helpers above.
 */
object CourseTableUtils {
    /**
     * instance returns the object itself.
     */
    val instance get() = this

    /**
     * The package-qualified call is needed here: without it the name would resolve to this member
     * and call itself.
     */
    fun bindCourseLabel(title: TextView, label: TextView, course: String?, teacher: String?) =
        app.drawable.bindCourseLabel(title, label, course, teacher)
    fun getStatusBackground(status: Int?): Int = status.getStatusBackground()
    fun getDefaultColor(status: Int?): Int = status.getDefaultColor()
    fun getStatusText(status: Int?): String = status.getStatusText()
    fun getCourseTypeText(type: Int?, audiVideoType: Int = 0): String = type.getCourseTypeText(audiVideoType)
    /**
     * Same as getCourseTypeText with audiVideoType 0, so only the type code decides the label.
     */
    fun getCourseTypeLabel(type: Int?): String = type.getCourseTypeText()
    fun getCourseTypeTextByCode(code: String?, audiVideoType: Int): String = code.getCourseTypeTextByCode(audiVideoType)
    fun getPayStatusText(status: Int?): String = status.getPayStatusText()
    fun splitToList(text: String?): List<String> = text.splitToList()
    fun setLiveAnimation(status: Int?, view: LottieAnimationView, showReplayIcon: Boolean = true) =
        status.setLiveAnimation(view, showReplayIcon)
    fun formatDuration(value: Long): String = app.drawable.formatDuration(value)
    fun formatBadgeCount(badgeCount: Int?): String = app.drawable.formatBadgeCount(badgeCount)
}
