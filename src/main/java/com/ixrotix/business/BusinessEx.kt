/*
 * Top-level helpers for course and order screens: they format prices and ratings, turn numeric
 * codes into labels, draw course-type badges ahead of a title, fill gift rows, build share titles,
 * open pages and set up web views. For badges, bindCourseTypeViews sets each badge's visibility,
 * colour and background from courseType, cardType, endTime and payment, then calls
 * bindTextWithViews. That call picks one or two shown badges and hands off to postCalculatedText
 * or postCalculatedTextForTwoViews. Those post a task to the title view that reads the badges'
 * measured widths and prefixes the title with a one-character span built from that width. The only
 * shared state is read through global holders: UserCache for the token and Foundation for the
 * application context.
 */
package com.ixrotix.business

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import app.context.AppHolder as Foundation
import app.widget.TripleHolder
import app.context.toast.showToast
import app.ui.util.formatString
import app.ui.util.getColor
import app.ui.util.getString2
import app.ui.util.intOrZero
import app.router.PageRouter
import com.selvabex.huileya.R.color as ColorRes2
import app.drawable2.DrawableIds
import app.drawable2.HighlightSpan
import com.selvabex.huileya.R.id as IdRes2
import app.drawable2.SpanStyleHolder
import app.drawable2.StringResources
import app.session.UserCache
import com.ixrotix.business.data.raw.CourseEntity
import com.ixrotix.business.data.raw.CourseWithTeacherEntity
import com.ixrotix.business.data.raw.ShippingAddressEntity
import com.ixrotix.business.data.raw.UploadAddressEntity
import com.ixrotix.business.data.raw.WebLivingCourseEntity
import com.ixrotix.business.widget.HLYOrderConfirmCourseView
import com.ixrotix.business.widget.HLYOrderDetailCourseView
import java.math.BigDecimal
import java.text.DecimalFormat
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 将支付金额 BigDecimal 转为页面展示字符串
 * 如：3900.00 -> "3900"；3999.99 -> "3999.99"
 *
 * @param decimal 原始价格，可 null
 * @return 格式化后的展示字符串
 */
fun formatPrice(decimal: BigDecimal?): String {
    // 1. 处理 null 情况（默认返回 "0"）
    val displayStr = decimal?.run {
        // 统一保留2位小数 + 去除末尾多余0
        setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()
    } ?: "0"

    // 2. 二次过滤：防止 "3900.00" 这种特殊情况
    return if (displayStr.endsWith(".00")) {
        // Worked cases: 3999.99 stays "3999.99"; 12.50 becomes "12.5"; 1.005 rounds half-up to
        // "1.01"; null gives "0". This branch runs only if the stripped text still ends in ".00".
        // It keeps the text before the first dot, and any exception during the cut returns the
        // text unchanged.
        try {
            displayStr.substring(0, displayStr.indexOf("."))
        } catch (e: Exception) {
            displayStr
        }
    } else {
        displayStr
    }
}

/**
 * formatPrice called on the amount itself, as most callers write it.
 */
@JvmName("formatPriceOf")
fun BigDecimal?.formatPrice(): String = formatPrice(this)

/**
 * A null code returns null. Codes 1 and 2 map to fixed names, and every other value, including 0
 * and negatives, falls through to "H5".
 */
fun getClientTypeName(clientType: Int?): String? {
    if (clientType == null) return null
    return when (clientType) {
        1 -> "WXAPP"

        2 -> "ALIAPP"

        else -> "H5"
    }
}

/**
 * Codes 1 to 6 match the courseType values used by bindCourseTypeViews. Null or any other code
 * yields an empty string, never null, so callers always get text they can assign.
 */
fun getCourseTypeName(type: Int?): String {
    return when (type) {
        1 -> "联报课"
        2 -> "精品课"
        3 -> "公开课"
        4 -> "讲座"
        5 -> "赠品课"
        6 -> "免费视频课"
        else -> ""
    }
}

/**
 * Null, 0 and any value outside 1..4 return the card label, not an empty string.
 * bindCourseTypeViews filters out null and 0 before calling, so there only codes such as 5 or -1
 * reach that fallback.
 */
fun getSeasonName(season: Int?): String {
    return when (season) {
        1 -> "春季"
        2 -> "夏季"
        3 -> "秋季"
        4 -> "冬季"
        else -> "季卡"
    }
}

/**
 * 将ShippingAddressEntity转换为UploadAddressEntity
 */
fun ShippingAddressEntity?.toUploadAddress(): UploadAddressEntity? {
    // A null receiver gives a null result, so callers can chain this straight off an optional
    // address.
    if (this == null) return null
    // The two parts are joined with no separator, so "A区" plus "1号" becomes "A区1号".
    val detailAddress = address + detail_address
    // The entity's phone property is carried into the upload entity's mobile field.
    return UploadAddressEntity(content = detailAddress, name = name, mobile = phone)
}

/**
 * 绑定课程类型视图（课程类型 + 卡类型）
 * @param totalIconView 统一使用的icon视图
 * @param cardTypeView 卡类型文字视图
 * @param courseTypeView 课程类型文字视图（精品课、联报课等）
 * @param targetTextView 需要动态添加样式的TextView
 * @param goodsName 商品名称
 * @param offsetWidth 偏移量
 * @param courseType 课程类型（1-联报课 2-精品课 3-公开课 4-讲座 5-赠品课 6-免费视频课）
 * @param cardType 卡类型（2-季卡 3-半年卡 4-年卡）
 * @param endTime 季节（1-春季 2-夏季 3-秋季 4-冬季，为null或0则不显示）
 * @param typeName 课程类型的显示文字
 * @param payment 为 "3" 时精品课显示服务标签
 */
fun bindCourseTypeViews(
    totalIconView: TextView,
    cardTypeView: TextView,
    courseTypeView: TextView,
    targetTextView: TextView,
    goodsName: String?,
    offsetWidth: Int,
    courseType: Int?,
    cardType: Int?,
    endTime: Int?,
    typeName: String,
    payment: String?,
) {
    // 设置文字
    courseTypeView.text = typeName
    // Every branch sets the visibility of the badges it relies on and ends with exactly one
    // bindTextWithViews call. It passes only the badges left visible, so the title's leading gap
    // is sized from what is actually shown. Codes with no branch, such as 6 (free video course) or
    // null, land in the final else.
    when (courseType) {
        // INVISIBLE hides the two side badges but keeps their layout space. The title gap is
        // computed from totalIconView's width alone.
        4 -> {
            // 讲座：显示icon，左侧不显示额外内容
            cardTypeView.visibility = View.INVISIBLE
            courseTypeView.visibility = View.INVISIBLE
            totalIconView.visibility = View.VISIBLE
            totalIconView.text = "讲座"
            bindTextWithViews(targetTextView, goodsName ?: "", offsetWidth, totalIconView)
        }
        // Both badges are shown, so the gap uses their combined width. courseTypeView keeps the
        // typeName text set above.
        5 -> {
            // 赠品课：显示赠品课icon、赠品课文字、商品名称
            totalIconView.visibility = View.GONE
            cardTypeView.setBackgroundResource(DrawableIds.ic_card_gift)
            cardTypeView.setTextColor(getColor(ColorRes2.gift_course_color))
            cardTypeView.text = getString2(StringResources.gift_course)
            cardTypeView.visibility = View.VISIBLE
            courseTypeView.visibility = View.VISIBLE
            courseTypeView.setTextColor(getColor(ColorRes2.color_2a3034))
            courseTypeView.setBackgroundResource(DrawableIds.card_type_gift_bg)
            bindTextWithViews(targetTextView, goodsName ?: "", offsetWidth, courseTypeView, cardTypeView)
        }
        3 -> {
            // 公开课：显示icon，左侧不显示额外内容
            cardTypeView.visibility = View.INVISIBLE
            courseTypeView.visibility = View.INVISIBLE
            totalIconView.visibility = View.VISIBLE
            totalIconView.text = "公开课"
            bindTextWithViews(targetTextView, goodsName ?: "", offsetWidth, totalIconView)
        }
        // payment is compared as the string "3". Null or any other value takes the season-card
        // path below.
        2 -> {
             // 精品课：隐藏icon，显示服务或季节卡类型
            if (payment == "3") {
                totalIconView.visibility = View.GONE
                cardTypeView.text = getString2(StringResources.service)
                cardTypeView.setTextColor(getColor(ColorRes2.white))
                cardTypeView.setBackgroundResource(DrawableIds.ic_card_service)
                cardTypeView.visibility = View.VISIBLE
                courseTypeView.visibility = View.VISIBLE
                courseTypeView.setTextColor(getColor(ColorRes2.card_service_color))
                courseTypeView.setBackgroundResource(DrawableIds.card_type_service_bg)

                bindTextWithViews(targetTextView, goodsName ?: "", offsetWidth, courseTypeView, cardTypeView)
            } else {
                totalIconView.visibility = View.GONE
                //显示卡类型
                when {
                    // endTime carries a season code, and both null and 0 mean no season. For
                    // example, endTime 2 shows the summer label on the season background.
                    endTime != null && endTime != 0 -> {
                        cardTypeView.setBackgroundResource(DrawableIds.ic_card_season)
                        cardTypeView.setTextColor(getColor(ColorRes2.white))
                        val year = getSeasonName(endTime)
                        cardTypeView.text = year
                        cardTypeView.visibility = View.VISIBLE
                        courseTypeView.visibility = View.VISIBLE
                        courseTypeView.setTextColor(getColor(ColorRes2.color_8ca3bb))
                        courseTypeView.setBackgroundResource(DrawableIds.card_type_season_bg)
                        bindTextWithViews(targetTextView, goodsName ?: "", offsetWidth, courseTypeView, cardTypeView)
                    }
                    else -> {
                        // 无卡类型：courseTypeView 使用默认背景
                        cardTypeView.text = null
                        // Clearing the text and background and then hiding the card badge leaves
                        // only courseTypeView on its default background, so a single width is
                        // passed.
                        cardTypeView.background = null
                        cardTypeView.visibility = View.GONE
                        courseTypeView.visibility = View.VISIBLE
                        courseTypeView.setTextColor(getColor(ColorRes2.white))
                        courseTypeView.setBackgroundResource(DrawableIds.card_type_default_bg)
                        bindTextWithViews(targetTextView, goodsName ?: "", offsetWidth, courseTypeView)
                    }
                }
            }
        }

        // For a combined course the badge follows cardType. 1 shows no card badge; 2 shows the
        // fixed season-card string rather than a season from endTime; 3 is half-year; 4 is year.
        // Any other value, null included, falls back to the endTime season logic.
        1 -> {
            // 联报课：隐藏icon，按卡类型显示
            totalIconView.visibility = View.GONE
            when (cardType) {
                1 -> {
                    // 不显示卡类型：courseTypeView 使用默认背景
                    cardTypeView.text = null
                    cardTypeView.background = null
                    cardTypeView.visibility = View.GONE
                    courseTypeView.visibility = View.VISIBLE
                    courseTypeView.setTextColor(getColor(ColorRes2.white))
                    courseTypeView.setBackgroundResource(DrawableIds.card_type_default_bg)
                    bindTextWithViews(targetTextView, goodsName ?: "", offsetWidth, courseTypeView)
                }

                2 -> {
                    cardTypeView.setBackgroundResource(DrawableIds.ic_card_season)
                    cardTypeView.setTextColor(getColor(ColorRes2.white))
                    cardTypeView.text = getString2(StringResources.card_season)
                    cardTypeView.visibility = View.VISIBLE
                    courseTypeView.visibility = View.VISIBLE
                    courseTypeView.setTextColor(getColor(ColorRes2.color_8ca3bb))
                    courseTypeView.setBackgroundResource(DrawableIds.card_type_season_bg)
                    bindTextWithViews(targetTextView, goodsName ?: "", offsetWidth, courseTypeView, cardTypeView)
                }

                3 -> {
                    // 半年卡
                    cardTypeView.text = getString2(StringResources.card_half_year)
                    cardTypeView.setTextColor(getColor(ColorRes2.white))
                    cardTypeView.setBackgroundResource(DrawableIds.ic_card_half_year)
                    cardTypeView.visibility = View.VISIBLE
                    // 显示卡类型
                    courseTypeView.visibility = View.VISIBLE
                    courseTypeView.setTextColor(getColor(ColorRes2.color_ce9a50))
                    courseTypeView.setBackgroundResource(DrawableIds.card_type_half_year_bg)
                    bindTextWithViews(targetTextView, goodsName ?: "", offsetWidth, courseTypeView, cardTypeView)
                }

                4 -> {
                    // 年卡
                    cardTypeView.text = getString2(StringResources.card_year)
                    cardTypeView.setTextColor(getColor(ColorRes2.text_color_card_year))
                    cardTypeView.setBackgroundResource(DrawableIds.ic_card_year)
                    cardTypeView.visibility = View.VISIBLE
                    // 显示卡类型
                    courseTypeView.visibility = View.VISIBLE
                    courseTypeView.setTextColor(getColor(ColorRes2.color_2a3034))
                    courseTypeView.setBackgroundResource(DrawableIds.card_type_year_bg)
                    bindTextWithViews(targetTextView, goodsName ?: "", offsetWidth, courseTypeView, cardTypeView)
                }
                else -> {
                    // 其他卡类型：有季节时显示季节
                    if (endTime != null && endTime != 0) {
                        // This matches the season path of courseType 2 without the service option.
                        // With cardType null and endTime 3, the autumn label is shown.
                        cardTypeView.setBackgroundResource(DrawableIds.ic_card_season)
                        cardTypeView.setTextColor(getColor(ColorRes2.white))
                        val year = getSeasonName(endTime)
                        cardTypeView.text = year
                        cardTypeView.visibility = View.VISIBLE
                        // 显示卡类型
                        courseTypeView.visibility = View.VISIBLE
                        courseTypeView.setTextColor(getColor(ColorRes2.color_8ca3bb))
                        courseTypeView.setBackgroundResource(DrawableIds.card_type_season_bg)
                        bindTextWithViews(targetTextView, goodsName ?: "", offsetWidth, courseTypeView, cardTypeView)
                    } else {
                        // 无卡类型：courseTypeView 使用默认背景
                        cardTypeView.text = null
                        cardTypeView.background = null
                        cardTypeView.visibility = View.GONE
                        courseTypeView.visibility = View.VISIBLE
                        courseTypeView.setTextColor(getColor(ColorRes2.white))
                        courseTypeView.setBackgroundResource(DrawableIds.card_type_default_bg)
                        bindTextWithViews(targetTextView, goodsName ?: "", offsetWidth, courseTypeView)
                    }
                }
            }
        }

        else -> {
            // 其他课程类型：只显示课程类型，使用默认背景
            totalIconView.visibility = View.GONE
            // This covers courseType null, 6 and any unmapped code. Only the course-type label is
            // shown, on the default background, and the gap uses that one view.
            cardTypeView.text = null
            cardTypeView.background = null
            cardTypeView.visibility = View.GONE
            courseTypeView.visibility = View.VISIBLE
            courseTypeView.setTextColor(getColor(ColorRes2.white))
            courseTypeView.setBackgroundResource(DrawableIds.card_type_default_bg)
            bindTextWithViews(targetTextView, goodsName ?: "", offsetWidth, courseTypeView)
        }
    }
}


/**
 * 根据0-2个视图的宽度在文本前添加偏移量
 */
fun bindTextWithViews(
    targetTextView: TextView,
    goodsName: String,
    offsetWidth: Int,
    viewToOffset1: View? = null,
    viewToOffset2: View? = null
) {
    // If both views are given, the two-view variant sums their widths; if either one alone is
    // given, only its width is used. With both null no branch runs, so targetTextView keeps
    // whatever text it had.
    when {
        viewToOffset1 != null && viewToOffset2 != null -> {
            postCalculatedTextForTwoViews(targetTextView, viewToOffset1, viewToOffset2, offsetWidth, goodsName)
        }

        viewToOffset1 != null -> {
            postCalculatedText(targetTextView, viewToOffset1, offsetWidth, goodsName)
        }

        viewToOffset2 != null -> {
            postCalculatedText(targetTextView, viewToOffset2, offsetWidth, goodsName)
        }
    }
}

/**
 * 在布局完成后，以 targetView 的宽度加偏移量作为文本开头的占位宽度
 */
fun postCalculatedText(
    textView: TextView,
    targetView: View,
    offsetWidth: Int,
    text: String,
    vararg spans: SpanStyleHolder
) {
    // The cast succeeds only when the view's context is itself an Activity. For any other context
    // nothing is posted and the text is left unchanged.
    val activity = textView.context as? Activity
    if (activity != null) {
        // The work is deferred to the view's message queue so a pending layout can measure the
        // badge first. Read immediately, width can still be 0 before layout.
        textView.post {
            // A finishing Activity skips the update entirely, leaving its views untouched.
            if (activity.isFinishing) {
                return@post
            }
            // 开头的空格用于承载占位宽度
            val string = SpannableString(" $text")
            // The span covers index 0 only, which is the added leading space. HighlightSpan
            // receives the badge width plus offsetWidth, for example 60 + 8 = 68.
            string.setSpan(
                HighlightSpan(targetView.width.intOrZero() + offsetWidth),
                0,
                1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            if (!spans.isNullOrEmpty()) {
                spans.forEach { it.createStyle() }
            }
            // The text is assigned inside the posted task, so the caller sees the change only
            // after the task runs. Repeated binds land in posting order, and the last one wins.
            textView.text = string
        }
    }
}

/**
 * 在布局完成后，以两个视图的宽度之和加偏移量作为文本开头的占位宽度
 */
fun postCalculatedTextForTwoViews(
    textView: TextView,
    targetView1: View,
    targetView2: View,
    offsetWidth: Int,
    text: String,
    vararg spans: SpanStyleHolder
) {
    // The same Activity-only guard as the single-view variant applies: with no Activity context
    // nothing is scheduled.
    val activity = textView.context as? Activity
    if (activity != null) {
        textView.post {
            if (activity.isFinishing) {
                return@post
            }
            // 开头的空格用于承载占位宽度
            val string = SpannableString(" $text")
            // Both badge widths are added to the offset, for example 40 + 52 + 8 = 100, and the
            // result spans the single leading space.
            string.setSpan(
                HighlightSpan(targetView1.width.intOrZero() + targetView2.width.intOrZero() + offsetWidth),
                0,
                1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            if (!spans.isNullOrEmpty()) {
                spans.forEach { it.createStyle() }
            }
            textView.text = string
        }
    }
}

/**
 * 绑定二次确认下单页面（订单确认页面）的赠品展示
 */
fun HLYOrderConfirmCourseView.bindConfirmGifts(
    courses: List<CourseWithTeacherEntity>?,
    triple: TripleHolder<*>?,
    listener: View.OnClickListener?
) {
    // Null or empty input hides the row and also clears its tag and click listener, so no earlier
    // click target or payload remains on the view.
    if (courses.isNullOrEmpty()) {
        tvCourseMore.text = null
        tvCourseMoreCount.text = null
        clBottom.visibility = View.GONE
        clBottom.tag = null
        clBottom.setOnClickListener(null)
    } else {
        // 课程名称展示
        tvCourseMore.text = if (courses.size == 1) {
            // One gift shows its name alone; several names are joined with a full-width comma.
            courses[0].info?.name
        } else {
            courses.map { it.info?.name }.joinToString("，")
        }
        // 赠品数量
        tvCourseMoreCount.text = formatString(StringResources.x_x, courses.size)
        // 整体点击
        clBottom.visibility = View.VISIBLE
        // The triple is stored as the row's tag so a shared listener can read it back from the
        // clicked view.
        clBottom.tag = triple
        clBottom.setOnClickListener(listener)
    }
}

/**
 * 绑定订单详情页面的赠品展示
 */
fun HLYOrderDetailCourseView.bindDetailGifts(
    courses: List<CourseWithTeacherEntity>?,
    triple: TripleHolder<*>?,
    listener: View.OnClickListener?
) {
    // Same logic as bindConfirmGifts, applied to the order-detail view's own fields.
    if (courses.isNullOrEmpty()) {
        tvCourseMore.text = null
        tvCourseMoreCount.text = null
        clBottom.visibility = View.GONE
        clBottom.tag = null
        clBottom.setOnClickListener(null)
    } else {
        // 课程名称展示
        tvCourseMore.text = if (courses.size == 1) {
            courses[0].info?.name
        } else {
            courses.map { it.info?.name }.joinToString("，")
        }
        // 赠品数量
        tvCourseMoreCount.text = formatString(StringResources.x_x, courses.size)
        // 整体点击
        clBottom.visibility = View.VISIBLE
        clBottom.tag = triple
        clBottom.setOnClickListener(listener)
    }
}

/**
 * True only for 1; null and every other code give false.
 */
fun isFirstType(type: Int?): Boolean {
    return type == 1
}

/**
 * This is a cold flow, so each collector runs its own loop. It emits immediately and then once per
 * second, and it never completes by itself; the collecting coroutine's cancellation ends it at the
 * delay.
 */
fun countDownFlow(): Flow<Unit> = flow {
    while (true) {
        emit(Unit)
        delay(1000)
    }
}

// ==================== 打开网页课程页面 ====================

/**
 * 打开网页上课页面
 *
 * @param activity Activity实例
 * @param course 课程对象
 */
fun openLivingCourseWeb(
    activity: Activity,
    course: CourseEntity
) {
    // The student-course id is fixed at 0 here, matching the "0" passed as the string argument
    // below.
    val entity = WebLivingCourseEntity(
        id = course.live_id,
        livepackage_id = course.live_package_id,
        name = course.name,
        course_id = course.id,
        stu_course_id = 0,
        type = course.type
    )
    // All arguments are attached to the card before start is called, so the target page receives
    // the subject id, the student-course id and the serialized entity.
    val card = PageRouter.createCard(activity, "living")
    card.withString("arg_subject_id", course.subject_id.intOrZero().toString())
    card.withString("arg_stu_course_id", "0")
    card.withSerializable("arg_web_course_entity", entity)
    card.start()
}

/**
 * Navigation uses the application context, so it can be called without an Activity.
 */
fun openVerifyCodeLogin() {
    PageRouter.navigate(Foundation.getAppContext(), "verify_code_login")
}

// ==================== 打开微信 ====================

fun Context.openWechat() {
    // The launcher screen is targeted explicitly. If the app is missing, startActivity throws
    // ActivityNotFoundException, which the catch turns into a toast. FLAG_ACTIVITY_NEW_TASK lets a
    // non-Activity Context start it.
    try {
        val intent = Intent()
        intent.action = Intent.ACTION_MAIN
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.component = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
        startActivity(intent)
    } catch (e: Exception) {
        showToast(StringResources.open_wx_fail)
    }
}

/**
 * True only when the cached token is non-null and non-empty.
 */
fun hasUserToken(): Boolean {
    return UserCache.token.isNullOrEmpty().not()
}

/**
 * 构建免费视频课分享标题
 */
fun buildFreeVideoShareTitle(subjectIpName: String): String {
    // An empty subjectIpName is replaced by the app name, so the format argument is never blank.
    // The teacher, product, open-course and premium-course builders below use the same fallback.
    return formatString(
        StringResources.free_share_video_title,
        subjectIpName.ifEmpty { getString2(StringResources.app_name) }
    )
}

/**
 * 构建讲师分享标题
 * @param teacherName 讲师姓名
 */
fun buildTeacherShareTitle(teacherName: String, subjectIpName: String): String {
    return formatString(
        StringResources.teacher_share_title,
        teacherName,
        subjectIpName.ifEmpty { getString2(StringResources.app_name) }
    )
}

/**
 * 构建文章资讯分享标题
 */
fun buildInformationShareTitle(subjectIpName: String): String {
    // Unlike the other builders, an empty subjectIpName stays empty here, because ifEmpty returns
    // "".
    return formatString(
        StringResources.information_share_title,
        subjectIpName.ifEmpty { "" }
    )
}

/**
 * 构建商品分享标题
 * @param authorType 作者类型：2=学员，其他=讲师
 * @param authorName 作者名称
 */
fun buildProductShareTitle(authorType: Int, authorName: String, subjectIpName: String): String {
    // Only 2 selects the student label; every other value, including 0, selects the teacher label.
    val authorTypeText = if (authorType == 2) "学员" else "讲师"
    return formatString(
        StringResources.product_share_title,
        authorTypeText,
        authorName,
        subjectIpName.ifEmpty { getString2(StringResources.app_name) }
    )
}

/**
 * 构建公开课分享标题
 * @param teacherName 讲师姓名
 */
fun buildOpenCourseShareTitle(teacherName: String, subjectIpName: String): String {
    return formatString(
        StringResources.open_course_share_title,
        teacherName,
        subjectIpName.ifEmpty { getString2(StringResources.app_name) }
    )
}

/**
 * 构建精品课分享标题
 * @param teacherName 讲师姓名
 */
fun buildDelicacyCourseShareTitle(teacherName: String, subjectIpName: String): String {
    return formatString(
        StringResources.delicacy_course_share_title,
        teacherName,
        subjectIpName.ifEmpty { getString2(StringResources.app_name) }
    )
}

/**
 * 获取设备最大亮度
 */
fun getMaxScreenBrightness(): Int {
    // The framework integer is looked up by name in the "android" package. An id of 0 means it was
    // not found and keeps 255, and any exception also returns 255.
    return try {
        val packageName = "android"
        var maxBrightness = 255
        val resources = Resources.getSystem()
        val id =
            resources.getIdentifier("config_screenBrightnessSettingMaximum", "integer", packageName)
        if (id != 0) maxBrightness = resources.getInteger(id)
        maxBrightness
    } catch (e: Exception) {
        255
    }
}

/**
 * A null settings object returns without changes. JavaScript and DOM storage are enabled, and
 * loads bypass the cache through LOAD_NO_CACHE.
 */
fun initWebView(
    webView: WebView
) {
    val settings = webView.settings
    if (settings == null) return
    settings.javaScriptEnabled = true
    settings.javaScriptCanOpenWindowsAutomatically = true
    settings.pluginState = WebSettings.PluginState.ON
    settings.builtInZoomControls = true
    settings.setSupportZoom(false)
    settings.useWideViewPort = true
    settings.setAppCacheEnabled(true)
    settings.domStorageEnabled = true
    settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
    settings.loadWithOverviewMode = true
    settings.cacheMode = WebSettings.LOAD_NO_CACHE
    settings.domStorageEnabled = true
    settings.blockNetworkImage = false
    settings.setAppCacheMaxSize(1048576L)
    // The app-cache path comes from the application context's cacheDir, not from the web view's
    // own context.
    val context = Foundation.getAppContext()
    settings.setAppCachePath(context.cacheDir.absolutePath)
    settings.allowFileAccess = true
    settings.setAppCacheEnabled(true)
    settings.mediaPlaybackRequiresUserGesture = false
    // mixedContentMode is applied only from Lollipop on, since the setter does not exist on
    // earlier levels.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }
}

/**
 * Applies the same settings sequence as initWebView to the X5 web view classes, returning early
 * when settings are null. The cache and mixed-content modes are set as raw integers rather than
 * named constants.
 */
@SuppressLint("SetJavaScriptEnabled")
fun initX5WebView(
    webView: com.tencent.smtt.sdk.WebView
) {
    val settings = webView.settings ?: return
    settings.javaScriptEnabled = true
    settings.javaScriptCanOpenWindowsAutomatically = true
    settings.pluginState = com.tencent.smtt.sdk.WebSettings.PluginState.ON
    settings.builtInZoomControls = true
    settings.setSupportZoom(false)
    settings.useWideViewPort = true
    settings.setAppCacheEnabled(true)
    settings.domStorageEnabled = true
    settings.layoutAlgorithm =
        com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.SINGLE_COLUMN
    settings.loadWithOverviewMode = true
    // 不使用缓存
    settings.cacheMode = 2
    settings.domStorageEnabled = true
    settings.blockNetworkImage = false
    settings.setAppCacheMaxSize(1048576L)
    val context = Foundation.getAppContext()// 应用程序上下文
    settings.setAppCachePath(context.cacheDir.absolutePath)
    settings.allowFileAccess = true
    settings.setAppCacheEnabled(true)
    settings.mediaPlaybackRequiresUserGesture = false
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // 混合内容使用兼容模式
        settings.mixedContentMode = 2
    }
}

/**
 * 格式化评分（如 92 -> "9.2"）
 * 保留1位小数，null 视为 100 -> "10"
 */
fun formatRating(rating: Int?): String {
    // Null counts as 100 and gives "10"; 92 gives "9.2"; 90 gives "9" because "#" drops zero
    // digits; 5 gives ".5". Values above 100 are not clamped, so 101 gives "10.1". The separator
    // follows the default locale.
    val value = rating ?: 100
    val floatValue = value / 10f
    return DecimalFormat("##.#").format(floatValue)
}

/**
 * A null receiver or a layout without tv_retry does nothing.
 */
fun View?.setRetryClickListener(listener: View.OnClickListener) {
    this?.findViewById<TextView>(IdRes2.tv_retry)?.setOnClickListener(listener)
}

/**
 * Half-up rounding at scale 2, so 1.005 becomes 1.01 and 2.344 becomes 2.34. Unlike formatPrice,
 * trailing zeros are kept, so 3 becomes 3.00.
 */
fun BigDecimal.roundToTwoDecimals(): BigDecimal {
    return this.setScale(2, BigDecimal.ROUND_HALF_UP)
}
