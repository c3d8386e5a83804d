/*
 * Builds the app's pop-up dialogs through one factory function per dialog. Most factories return
 * an anonymous Dialog subclass whose onCreate sets the layout, calls autoDismissDialog with the
 * host activity, sizes and places the window, and binds views to the caller's callbacks. Android
 * runs onCreate only on the first show() or create(), so none of this setup happens until the
 * caller shows the returned dialog; the factories themselves never call show().
 * showDatePickerDialog is the exception: it builds its picker and shows it, returning nothing.
 * Results go back as callback arguments (integer codes or displayed strings); a few dialogs act
 * directly, finishing the activity or posting an event.
 */
package com.ixrotix.business.dialog

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.device.DisplayUtils
import app.device.SpanUtils
import app.device.finishActivity
import app.ui.util.dpToPx
import app.ui.util.formatString
import app.ui.util.getColor
import app.ui.util.getScreenWidth
import app.ui.util.getString2
import app.widget.dialog.autodismiss.autoDismissDialog
import com.github.chrisbanes.photoview.PhotoView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.extension.loadUrl
import com.ixrotix.business.R
import com.ixrotix.business.data.raw.CityEntity
import com.ixrotix.business.data.raw.ClassInnerOrderEntity
import com.ixrotix.business.data.raw.ClassOrderEntity
import com.ixrotix.business.data.raw.CourseWithTeacherEntity
import com.ixrotix.business.data.raw.EducationEntity
import com.ixrotix.business.data.raw.HLYSubjectEntity
import com.ixrotix.business.data.raw.OrderStage
import com.ixrotix.business.formatPrice
import app.session.UserCache
import app.session.PolicyStore
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

//隐私政策授权弹窗
fun showPolicyDialog(
    activity: BaseActivity
    , agreeAction: (() -> Unit)? = null
    , noAgreeAction: (() -> Unit)? = null

): Dialog = object : Dialog(activity) {
    // All setup is deferred to onCreate, so the views looked up here exist only after the dialog
    // has been shown once.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(com.ixrotix.business.R.layout.d_policy)
        autoDismissDialog(this, activity)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With outside touches ignored here and back presses swallowed below, the two buttons are
        // the only way to close this dialog.
        setCanceledOnTouchOutside(false)

        // A single listener serves both buttons and branches on the id of the clicked view.
        val clickListener = View.OnClickListener {
            when (it.id) {
                // Disagree never calls dismiss(); it calls finishActivity on the host and then
                // runs noAgreeAction.
                com.ixrotix.business.R.id.btn_disagree -> {
                    finishActivity(activity)
                    noAgreeAction?.invoke()
                }

                // The stored flag is set before agreeAction runs, so code in agreeAction that
                // reads PolicyStore already sees the agreed state.
                com.ixrotix.business.R.id.btn_agree -> {

                    PolicyStore.setPolicyAgreed(true)
                    agreeAction?.invoke()
                    dismiss()
                }

            }
        }
        findViewById<TextView>(com.ixrotix.business.R.id.btn_agree).setOnClickListener(clickListener)
        findViewById<TextView>(com.ixrotix.business.R.id.btn_disagree).setOnClickListener(clickListener)

        // The clickable ranges are fixed character offsets into whatever text the layout gives
        // tv_content_bottom. If that text is reworded, the offsets must be moved with it. setSpan
        // throws IndexOutOfBoundsException when the text is shorter than 17 characters.
        findViewById<TextView>(com.ixrotix.business.R.id.tv_content_bottom).apply {
            val spanString = SpannableString(text)
            // Ends are exclusive, so 4..10 covers characters 4 to 9 (six characters) and 11..17
            // covers 11 to 16; character 10 stays plain.
            spanString.setSpan(PrivacyClickSpan(), 4, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanString.setSpan(AgreementClickSpan(), 11, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // LinkMovementMethod is what routes taps on the text to clickable spans; without it
            // the text shows but the ranges cannot be tapped.
            movementMethod = LinkMovementMethod.getInstance()
            spanString.setSpan(ForegroundColorSpan(getColor(com.ixrotix.business.R.color.color_8A61FF)), 4, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanString.setSpan(ForegroundColorSpan(getColor(com.ixrotix.business.R.color.color_8A61FF)), 11, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text = spanString
        }

    }

    // Left empty on purpose so the back key cannot close the dialog and skip the agree or disagree
    // choice.
    override fun onBackPressed() {

    }
}

//修改密码完成弹窗
fun showPasswordSetSuccessDialog(activity: BaseActivity, content: String, callback: (() -> Unit)?): Dialog {
    // The content string fills the title view; the button runs the callback before dismissing, and
    // outside touches are ignored.
    val dialog = object : Dialog(activity) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            setContentView(com.ixrotix.business.R.layout.dialog_set_pwd_success)
            autoDismissDialog(this, activity)
            // 270dp is converted to pixels for the current display, so the dialog keeps the same
            // physical width on any density.
            val width = DisplayUtils.instance.dpToPx(activity, 270f)
            window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                attributes?.run { this.width = width }
            }

            findViewById<TextView>(com.ixrotix.business.R.id.title).text = content

            // The callback runs before dismiss(), so it still sees the dialog as showing.
            findViewById<TextView>(com.ixrotix.business.R.id.btn).setOnClickListener {
                callback?.invoke()
                dismiss()
            }

            setCanceledOnTouchOutside(false)

        }

    }
    return dialog

}


//分享弹窗
fun shareDialog(activity: BaseActivity, title: String, desc: String, url: String
                    , shareIconUrl: String? = null, source: String = ""): Dialog {
    // shareIconUrl is mapped to an empty string when null, and the arguments are reordered to
    // match ShareDialog's constructor; activity is passed twice, once in each of two parameter
    // slots.
    return ShareDialog(activity, shareIconUrl ?: "", source, title, desc, url, activity, com.ixrotix.business.R.style.BottomSlideDialogStyle)

}

//检测设备弹窗
fun showAdaptDeviceDialog(activity: BaseActivity): Dialog {

    // A full-width sheet held at the bottom of the screen whose only wired control is cancel.
    val dialog = object : Dialog(activity, com.ixrotix.business.R.style.BottomSlideDialogStyle) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            setContentView(com.ixrotix.business.R.layout.dialog_adapt_device)
            autoDismissDialog(this, activity)
            // The transparent window background lets the layout's own drawable set the visible
            // shape instead of the default dialog frame.
            window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.BOTTOM)
                attributes?.run {
                    width = DisplayUtils.instance.getScreenWidth(activity)
                }
            }

            // No callback is taken, so the caller learns nothing about how the sheet was closed.
            findViewById<View>(com.ixrotix.business.R.id.cancel).setOnClickListener { dismiss() }

        }

    }

    return dialog

}


//选择性别弹窗
fun showChangeSexDialog(activity: BaseActivity, callback: ((select: String) -> Unit)?): Dialog {

    // The callback receives the localized text of the male or female string resource, not a code,
    // so callers must compare against those same resources.
    val dialog = object : Dialog(activity) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            setContentView(com.ixrotix.business.R.layout.dialog_change_sexy)
            autoDismissDialog(this, activity)

            window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.BOTTOM)
                attributes?.run {
                    width = DisplayUtils.instance.getScreenWidth(activity)
                }
            }

            findViewById<TextView>(com.ixrotix.business.R.id.male).setOnClickListener {
                callback?.invoke(getString2(com.ixrotix.business.R.string.male))
                dismiss()
            }

            findViewById<TextView>(com.ixrotix.business.R.id.female).setOnClickListener {
                callback?.invoke(getString2(com.ixrotix.business.R.string.female))
                dismiss()
            }

            // Cancel dismisses without calling the callback, and outside touches are ignored, so a
            // callback call always means one of the two choices was made.
            findViewById<View>(com.ixrotix.business.R.id.cancel).setOnClickListener { dismiss() }

            setCanceledOnTouchOutside(false)
        }

    }

    return dialog
}


//日期选择器弹窗
fun showDatePickerDialog(
    activity: BaseActivity,
    startDate: Calendar? = null,
    endDate: Calendar? = null,
    itemsVisibleCount: Int = 5,
    type: BooleanArray = booleanArrayOf(true, true, true, false, false, false),
    textSize: Int = 20,
    lineSpacingMultiplier: Float = 3f,
    textColorOut: Int = com.ixrotix.business.R.color.text_color_black_1,
    textColorCenter: Int = com.ixrotix.business.R.color.text_color_black_1,
    cancelTextAppearanceId: Int? = null,
    submitTextAppearanceId: Int? = null,
    onSelected: ((date: Date) -> Unit)? = null,
) {
    // 选择器在构建完成后才赋值，按钮点击时再取用
    var pvOptions: com.bigkoo.pickerview.view.TimePickerView? = null
    // pvOptions is still null here; the cancel and submit handlers read it only at click time,
    // after it has been assigned below.
    val pvNoLinkOptions = com.bigkoo.pickerview.builder.TimePickerBuilder(activity, object : com.bigkoo.pickerview.listener.OnTimeSelectListener {
        override fun onTimeSelect(date: Date, v: View?) {
            onSelected?.invoke(date)
        }
    })
    // The range is applied only when both ends are given; passing one bound alone leaves the
    // picker unbounded.
    if (startDate != null && endDate != null) {
        pvNoLinkOptions.setRangDate(startDate, endDate)
    }
    // The six booleans pick the visible columns in order: year, month, day, hour, minute, second.
    // The default shows year, month and day only.
    pvNoLinkOptions.setType(type)
    pvNoLinkOptions.setItemVisibleCount(itemsVisibleCount)
    pvNoLinkOptions.setContentTextSize(textSize)
    // isDialog(true) makes the picker host itself in a Dialog; that is the dialog whose window is
    // resized after build().
    pvNoLinkOptions.isDialog(true)
    pvNoLinkOptions.setOutSideCancelable(false)
    pvNoLinkOptions.setTextColorOut(ContextCompat.getColor(activity, textColorOut))
    pvNoLinkOptions.setTextColorCenter(ContextCompat.getColor(activity, textColorCenter))
    pvNoLinkOptions.setLineSpacingMultiplier(lineSpacingMultiplier)

    // The custom layout replaces the picker's own title bar, so cancel and submit must be wired
    // here by hand or the picker could not be confirmed or closed.
    pvNoLinkOptions.setLayoutRes(com.ixrotix.business.R.layout.normal_date_picker_view,
        object : com.bigkoo.pickerview.listener.CustomListener {
            override fun customLayout(v: View) {
                val tvCancel: View = v.findViewById(com.ixrotix.business.R.id.cancel)
                val tvSubmit: View = v.findViewById(com.ixrotix.business.R.id.sure)
                // Despite their names, these ids are applied as background resources, not text
                // appearances; a null id keeps the layout's background.
                cancelTextAppearanceId?.run {
                    tvCancel.setBackgroundResource(cancelTextAppearanceId)
                }
                submitTextAppearanceId?.run {
                    tvSubmit.setBackgroundResource(submitTextAppearanceId)
                }

                tvCancel.setOnClickListener {
                    pvOptions?.dismiss()
                }
                // returnData() delivers the current wheel values to the OnTimeSelectListener and
                // so to onSelected; dismissing without it closes the picker with no result.
                tvSubmit.setOnClickListener {
                    pvOptions?.run {
                        returnData()
                        dismiss()
                    }
                }
            }
        })
    // Assigning the built picker to pvOptions is what gives the button handlers something to act
    // on; before this line their safe calls do nothing.
    val picker = pvNoLinkOptions.build()
    pvOptions = picker

    // The picker's dialog window is pinned to the bottom and stretched to full screen width.
    picker.dialog?.window?.run {
        setGravity(Gravity.BOTTOM)
        attributes?.run {
            width = DisplayUtils.instance.getScreenWidth(activity)
        }
    }

    // The side margins are cleared only when the container uses FrameLayout.LayoutParams. The
    // params are set back on the view so the change is applied, letting the sheet reach both
    // screen edges.
    picker.dialogContainerLayout?.run {
        this.layoutParams?.let {
            (it as? FrameLayout.LayoutParams)?.apply {
                leftMargin = 0
                rightMargin = 0
                this@run.layoutParams = this
            }

        }
    }
    // The picker is shown straight away, unlike the other factories, which leave show() to the
    // caller.
    picker.show()
}

//切换清晰度弹窗
fun showChangeDefinitionDialog(activity: BaseActivity, callback: ((definition: String) -> Unit)?): Dialog {
    // Four quality options plus cancel share one helper. The option whose text matches the cached
    // definition is coloured, and any tap reports the tapped view's text.
    val dialog = object : Dialog(activity, com.ixrotix.business.R.style.dialog_transparent) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            setContentView(com.ixrotix.business.R.layout.dialog_offline_cache_change_definition)
            autoDismissDialog(this, activity)
            window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                attributes?.run {
                    width = DisplayUtils.instance.getScreenWidth(activity)
                    setGravity(Gravity.BOTTOM)
                }
            }
            // For one view id: colour it when its text matches
            // UserCache.cacheDefinition.definitionText, then make a tap pass its displayed text to
            // the callback and dismiss.
            fun highlightDefinition(@IdRes id: Int) {
                val textView = findViewById<TextView>(id)
                // The match is against the visible label, so the layout labels and the cached
                // definitionText must be the same strings for the highlight to appear.
                if (textView != null && textView.text == UserCache.cacheDefinition.definitionText) {
                    textView.setTextColor(getColor(com.ixrotix.business.R.color.color_8A61FF))
                }
                // The text is read from the clicked view at click time; a view that is not a
                // TextView still dismisses but reports nothing.
                findViewById<View>(id).setOnClickListener {
                    (it as? TextView)?.let { clicked ->
                        callback?.invoke(clicked.text.toString())
                    }
                    dismiss()
                }
            }

            highlightDefinition(com.ixrotix.business.R.id.superDefinition)
            highlightDefinition(com.ixrotix.business.R.id.highDefinition)
            highlightDefinition(com.ixrotix.business.R.id.standardDefinition)
            highlightDefinition(com.ixrotix.business.R.id.fluencyDefinition)
            // The cancel view goes through the same helper, so it receives the same click handling
            // as the four options.
            highlightDefinition(com.ixrotix.business.R.id.cancel)
        }
    }
    return dialog

}

//授权弹窗
fun showAuthorizeDialog(activity: BaseActivity, content: String, callback: (() -> Unit)?): Dialog {
    // Reuses the password-success layout and the same 270dp width, but replaces the button label
    // with a fixed string.
    val dialog = object : Dialog(activity) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            setContentView(com.ixrotix.business.R.layout.dialog_set_pwd_success)
            autoDismissDialog(this, activity)
            val width = DisplayUtils.instance.dpToPx(activity, 270f)
            window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                attributes?.run { this.width = width }
            }

            findViewById<TextView>(com.ixrotix.business.R.id.title).text = content

            // The label is set in code, overriding whatever text the shared layout gives this
            // button.
            findViewById<TextView>(com.ixrotix.business.R.id.btn).run {
                text = "去授权"
                setOnClickListener {
                    callback?.invoke()
                    dismiss()
                }
            }
            setCanceledOnTouchOutside(false)
        }

    }
    return dialog

}

//离线缓存操作弹窗
fun showOfflineCacheUseDialog(activity: BaseActivity, content: String,
                              leftText: String? = null,
                              rightText: String? = null,
                              leftCallback: (() -> Unit)? = null,
                              rightCallback: (() -> Unit)? = null): Dialog {
    // Either button may be given custom text and a callback; with null text the layout's label
    // stays, and every tap dismisses afterwards.
    val dialog = object : Dialog(activity) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            setContentView(com.ixrotix.business.R.layout.dialog_offline_cache_use_operator)
            autoDismissDialog(this, activity)
            val screenWidth = DisplayUtils.instance.getScreenWidth(activity)
            val screenHeight = DisplayUtils.instance.getScreenHeight(activity)

            window?.run {
                attributes?.run {
                    // Using the smaller screen side keeps the width the same in portrait and
                    // landscape. For example, on 1080x2340 pixels at density 3, 60dp is 180px,
                    // giving 1080 - 180 = 900px.
                    width = screenWidth.coerceAtMost(screenHeight) - DisplayUtils.instance.dpToPx(activity, 60f)
                }
                // The rounded white drawable replaces the window background only when it resolves;
                // otherwise the style's background stays.
                activity.getDrawable(com.ixrotix.business.R.drawable.white_solid_corner_16)?.let {
                    setBackgroundDrawable(it)
                }
            }

            findViewById<TextView>(com.ixrotix.business.R.id.text).text = content

            // Safe calls mean a layout without this button skips the setup instead of crashing.
            findViewById<TextView>(com.ixrotix.business.R.id.leftBnt)?.run {
                leftText?.let { text = leftText }
                setOnClickListener { leftCallback?.invoke(); dismiss() }
            }

            findViewById<TextView>(com.ixrotix.business.R.id.rightBnt)?.run {
                rightText?.let { text = rightText }
                setOnClickListener { rightCallback?.invoke(); dismiss() }

            }

            setCanceledOnTouchOutside(false)

        }

    }

    return dialog
}

//取消支付订单弹窗
fun showCancelPayOrderDialog(activity: FragmentActivity, callback: ((operatorType: Int) -> Unit)?): Dialog {
    // Reports 0 for the cancel button and 1 for immediate payment, then dismisses; outside touches
    // are ignored.
    return object : Dialog(activity, com.ixrotix.business.R.style.dialog_transparent) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            setContentView(com.ixrotix.business.R.layout.dialog_cancel_pay_order)
            autoDismissDialog(this, activity)
            window?.run {
                attributes?.run {
                    width = DisplayUtils.instance.getScreenWidth(activity)
                }
            }

            // Both views are looked up with safe calls, so a missing view leaves that code
            // unreachable instead of throwing.
            findViewById<View>(com.ixrotix.business.R.id.cancel)?.setOnClickListener {
                callback?.invoke(0)
                dismiss()
            }

            findViewById<View>(com.ixrotix.business.R.id.immediatePayment)?.setOnClickListener {
                callback?.invoke(1)
                dismiss()
            }
            setCanceledOnTouchOutside(false)

        }

    }
}

//城市选择弹窗
fun chooseCityDialog(activity: BaseActivity, data: List<CityEntity>
                         , enableStudent: Boolean

                         , callback: ((provinceId: Int?, cityId: Int?, districtId: Int?,
                                       provinceName: String, cityName: String, areaName: String) -> Unit)?): Dialog {
    // A thin wrapper: the list, student flag and callback go straight to ChooseCityDialog, shown
    // later by the caller with the bottom-slide style.
    val dialog = ChooseCityDialog(activity, data, callback, enableStudent, activity, com.ixrotix.business.R.style.BottomSlideDialogStyle)
    return dialog
}

//教育经历弹窗
fun editEducationDialog(activity: BaseActivity, list: List<EducationEntity>, callback: ((data: EducationEntity) -> Unit)?): Dialog {

    // Wraps EditEducationDialog with the bottom-slide style; the selected EducationEntity comes
    // back through the callback.
    val dialog = EditEducationDialog(activity, list, callback, activity, com.ixrotix.business.R.style.BottomSlideDialogStyle)
    return dialog
}

//课程弹窗
fun courseBottomDialog(activity: BaseActivity, height: Int): Dialog {
    // height is in pixels and is applied as is to the window, so callers must convert from dp
    // themselves.
    return object : Dialog(activity, com.ixrotix.business.R.style.BottomSlideDialogStyle) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            setContentView(com.ixrotix.business.R.layout.d_course_bottom)
            autoDismissDialog(this, activity)
            window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.BOTTOM)
                attributes?.run {
                    width = activity.getScreenWidth()
                    this.height = height
                }
            }
            val viewPager: ViewPager = findViewById(com.ixrotix.business.R.id.vp_content)
            findViewById<TextView>(com.ixrotix.business.R.id.tv_cancel).setOnClickListener {
                dismiss()
            }
            // A limit of 1 keeps one page on each side of the current page built while swiping.
            viewPager.offscreenPageLimit = 1
            viewPager.adapter = CourseBottomPagerAdapter()
        }
    }
}

//课程老师筛选弹窗
fun showCourseTeacherSelectDialog(activity: BaseActivity, datas: List<CourseWithTeacherEntity>, callback: ((selectItem: CourseWithTeacherEntity, dialog: Dialog) -> Unit)?): Dialog {
    // The callback receives the dialog as well as the chosen item, so the caller decides when to
    // dismiss it.
    val dialog = GiftCoursesDialog(activity, callback, datas, activity, com.ixrotix.business.R.style.BottomSlideDialogStyle)
    return dialog

}

//课程筛选弹窗
fun couponCourseFilterDialog(activity: BaseActivity, curSelectIndex: Int, datas: List<HLYSubjectEntity>, callback: ((selectItem: HLYSubjectEntity) -> Unit)?): Dialog {
    // curSelectIndex is passed on so CouponCourseFilterDialog can start from the current
    // selection.
    val dialog = CouponCourseFilterDialog(activity, callback, datas, curSelectIndex, activity, com.ixrotix.business.R.style.BottomSlideDialogStyle)

    return dialog

}

/**
 * 反馈成功弹框
 */
fun showFeedbackSuccessDialog(activity: BaseActivity): Dialog {
    // Confirming posts true to the LiveEventBus channel "feedback_success" and dismisses; the
    // caller gets no direct callback.
    val dialog = object : Dialog(activity, com.ixrotix.business.R.style.BottomSlideDialogStyle) {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(com.ixrotix.business.R.layout.d_feedback_succ)
            autoDismissDialog(this, activity)
            // Outside touches may close this dialog, and that path skips the event post, so
            // observers of "feedback_success" hear only about the confirm button.
            setCanceledOnTouchOutside(true)

            window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                attributes?.run {
                    // Leaves 64dp in total, so 32dp on each side when the window is centred.
                    width = DisplayUtils.instance.getScreenWidth(activity) - 64.dpToPx()
                }
            }

            // The channel key is a plain string; observers must use the same "feedback_success"
            // key and a Boolean type to receive the post.
            findViewById<View>(com.ixrotix.business.R.id.tv_confirm).setOnClickListener {
                LiveEventBus.get<Boolean>("feedback_success").post(true)
                dismiss()
            }

        }


    }
    return dialog
}


/**
 * Shows start and end times and optional content in a bottom sheet; center narrows the title and
 * content with side margins.
 */
fun showLivingFinishedDialog(activity: BaseActivity, start: String, end: String, content: String, center: Boolean, callback: (() -> Unit)?): Dialog {
    val dialog = object : Dialog(activity, com.ixrotix.business.R.style.BottomSlideDialogStyle) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            setContentView(R.layout.dialog_living_finished)
            autoDismissDialog(this, activity)
            window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.BOTTOM)
                attributes?.run {
                    width = DisplayUtils.instance.getScreenWidth(activity)
                }
            }
            findViewById<TextView>(R.id.startTime).text = formatString(com.ixrotix.business.R.string.start_time_x, start)
            findViewById<TextView>(R.id.endTime).text = formatString(com.ixrotix.business.R.string.end_time_x, end)
            findViewById<TextView>(R.id.homeworkContent).text = content
            // isBlank() also treats whitespace-only content as empty, hiding the whole content
            // block instead of showing an empty box.
            if (content.isBlank()) {
                findViewById<View>(R.id.clContent).visibility = View.GONE
            }

            findViewById<TextView>(R.id.knew).setOnClickListener {
                callback?.invoke()
                dismiss()
            }

            // The 46dp margins are applied only when the view's layout params support margins. The
            // params are set back on the view so the new margins take effect.
            if (center) {
                val title = findViewById<View>(R.id.title)
                (title.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.marginStart = DisplayUtils.instance.dpToPx(activity, 46f)
                    params.marginEnd = DisplayUtils.instance.dpToPx(activity, 46f)
                    title.layoutParams = params
                }
                val contentView = findViewById<View>(R.id.content)
                (contentView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.marginStart = DisplayUtils.instance.dpToPx(activity, 46f)
                    params.marginEnd = DisplayUtils.instance.dpToPx(activity, 46f)
                    contentView.layoutParams = params
                }

            }

            setCanceledOnTouchOutside(false)

        }

    }

    return dialog
}


// 回调参数：0 相册，1 拍照，2 查看
fun showEditUserHeadPortraitDialog(
    activity: BaseActivity, callback: ((Int) -> Unit)?
): Dialog {
    // Reports 0, 1 or 2 for the three choices listed above; cancel dismisses without a callback.
    val dialog = object : Dialog(activity, com.ixrotix.business.R.style.BottomSlideDialogStyle) {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            setContentView(com.ixrotix.business.R.layout.dialog_edit_user_head_portrait)
            autoDismissDialog(this, activity)
            window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.BOTTOM)
                // 0.4 sets how strongly the screen behind the sheet is darkened.
                setDimAmount(0.4f)
                attributes?.run {
                    width = DisplayUtils.instance.getScreenWidth(activity)
                }
            }

            findViewById<View>(com.ixrotix.business.R.id.photoAlbum).setOnClickListener {
                callback?.invoke(0)
                dismiss()
            }

            findViewById<View>(com.ixrotix.business.R.id.takePhoto).setOnClickListener {
                callback?.invoke(1)
                dismiss()
            }

            findViewById<View>(com.ixrotix.business.R.id.lookOver).setOnClickListener {
                callback?.invoke(2)
                dismiss()
            }

            findViewById<View>(com.ixrotix.business.R.id.cancel).setOnClickListener {
                dismiss()
            }
            setCanceledOnTouchOutside(false)
        }


    }
    return dialog
}


// 作业弹窗
fun showHomeworkDialog(
    activity: BaseActivity, homework: String
): Dialog {
    // Shows the homework text with one dismiss button; no callback is taken, and the outside-touch
    // setting is left untouched.
    val dialog = object : Dialog(activity) {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            setContentView(R.layout.d_homework)
            autoDismissDialog(this, activity)
            window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                attributes?.run {
                    width = DisplayUtils.instance.getScreenWidth(activity) - 64.dpToPx()
                }
            }
            findViewById<TextView>(R.id.tv_content).text = homework

            findViewById<TextView>(R.id.tv_i_know).setOnClickListener {
                dismiss()
            }

        }


    }
    return dialog
}

/**
 * 离开支付页确认弹窗
 */
fun showLeavePayDialog(activity: BaseActivity): Dialog {
    // Leave calls finishActivity on the host without dismissing first; continue just dismisses.
    val dialog = object : Dialog(activity) {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            setContentView(R.layout.d_leave_pay)
            autoDismissDialog(this, activity)
            window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                attributes?.run {
                    width = DisplayUtils.instance.getScreenWidth(activity) - 48.dpToPx()
                }
            }

            val tvLeave: TextView = findViewById(R.id.tv_leave)
            val tvContinuePay: TextView = findViewById(R.id.tv_continue_pay)

            // The branches compare the clicked id against the two bound views' ids, so the layout
            // must give them distinct ids.
            val clickListener = View.OnClickListener {
                when (it.id) {
                    tvLeave.id -> {
                        finishActivity(activity)
                    }
                    tvContinuePay.id -> {
                        dismiss()
                    }
                    else -> {

                    }
                }

            }
            tvLeave.setOnClickListener(clickListener)
            tvContinuePay.setOnClickListener(clickListener)

        }

    }
    return dialog
}

/**
 * 学习数据打印弹窗
 */
fun showLearnDataPrintDialog(activity: BaseActivity, callback: (() -> Unit)?): Dialog {
    // Cancel only dismisses; the send view runs the callback, then dismisses.
    val dialog = object : Dialog(activity) {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            setContentView(R.layout.d_learn_data_print)
            autoDismissDialog(this, activity)
            window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                attributes?.run {
                    width = DisplayUtils.instance.getScreenWidth(activity) - 24.dpToPx()
                }
            }


            val tvCancel = findViewById<TextView>(R.id.tv_cancel)
            val tvSend = findViewById<TextView>(R.id.tv_send)

            // Only tvCancel and tvSend get this listener, so the else branch is reached only by a
            // tap on tvSend.
            val clickListener = View.OnClickListener {
                when (it.id) {

                    tvCancel.id -> {
                        dismiss()
                    }
                    else -> {
                        callback?.invoke()
                        dismiss()
                    }
                }
            }
            tvCancel.setOnClickListener(clickListener)
            tvSend.setOnClickListener(clickListener)

        }

    }
    return dialog
}

fun showCallbackDialog(activity: BaseActivity, message: String?, callback: ((dialog:Dialog) -> Unit)?): Dialog {
    // A null message is passed on as an empty string; the callback receives the dialog itself.
    val dialog = ExpandNoteImageDialog(activity, message ?: "", callback, activity)
    return dialog
}

fun showSimpleCallbackDialog(activity: BaseActivity, callback: ((dialog:Dialog) -> Unit)?): Dialog {
    // PayStatusDialog gets the callback and activity; the factory adds no setup of its own.
    val dialog = PayStatusDialog(activity, callback, activity)
    return dialog
}


/**
 * Two scrolling lists pick a grade and a graduating class; confirming sends both selected strings
 * to the callback.
 */
fun showEditUserGradeDialog(
    activity: BaseActivity, callback: ((grade: String, period: String) -> Unit)? = null
): Dialog {
    val dialog = object : Dialog(activity, com.ixrotix.business.R.style.BottomSlideDialogStyle) {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            setContentView(com.ixrotix.business.R.layout.dialog_edit_user_grade)
            autoDismissDialog(this, activity)
            window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.BOTTOM)
                attributes?.run {
                    width = DisplayUtils.instance.getScreenWidth(activity)
                }
            }
            val rvGrade = findViewById<RecyclerView>(com.ixrotix.business.R.id.rvGrade)
            val rvPeriod = findViewById<RecyclerView>(com.ixrotix.business.R.id.rvPeriod)
            // The adapters are read at click time, not here, so attaching them further down still
            // works.
            findViewById<View>(com.ixrotix.business.R.id.sure).setOnClickListener {
                // An empty string is reported when the adapter is not an EditUserInfoDialogAdapter
                // or has no selected item.
                val grade = (rvGrade.adapter as? EditUserInfoDialogAdapter)?.getSelectedItem() ?: ""
                val period = (rvPeriod.adapter as? EditUserInfoDialogAdapter)?.getSelectedItem() ?: ""
                callback?.invoke(grade, period)
                dismiss()
            }

            // 首尾空项用于让可选项能滚动到中间位置
            val gradeData = arrayListOf<String>().apply {
                // One blank entry before and two after the real grades; the two real options sit
                // at indexes 1 and 2.
                add("")
                add("初中")
                add("高中")
                add("")
                add("")
            }

            // The adapter is attached first and then handed to a scroll listener built with a 50dp
            // value, so scrolling and the adapter's selected item can stay in step.
            rvGrade.layoutManager = LinearLayoutManager(activity)
            EditUserInfoDialogAdapter(
                gradeData, 1
            ).also { rvGrade.adapter = it }.let { adapter ->
                rvGrade.addOnScrollListener(
                    UserInfoScrollListener(
                        adapter,
                        DisplayUtils.instance.dpToPx(activity, 50f)
                    )
                )

            }

            // Same padding as the grade list: one leading and two trailing blanks around five
            // graduating classes at indexes 1 to 5.
            val periodData = arrayListOf<String>().apply {
                add("")
                add("2019届")
                add("2020届")
                add("2021届")
                add("2022届")
                add("2023届")
                add("")
                add("")
            }
            rvPeriod.layoutManager = LinearLayoutManager(activity)
            EditUserInfoDialogAdapter(
                periodData, 1
            ).also { rvPeriod.adapter = it }.let { adapter ->
                rvPeriod.addOnScrollListener(
                    UserInfoScrollListener(
                        adapter,
                        DisplayUtils.instance.dpToPx(activity, 50f)
                    )
                )

            }


        }



    }
    return dialog
}


/**
 * 反馈图片预览弹框
 */
fun showFeedbackImageDialog(activity: BaseActivity, path: String): Dialog {
    // Shows the image at path in a zoomable PhotoView; an outside touch closes it.
    val dialog = object : Dialog(activity) {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(com.ixrotix.business.R.layout.dialog_feed_back_img)
            autoDismissDialog(this, activity)
            window?.run {
                attributes?.run {
                    // Leaves 28dp in total across the screen width.
                    width = DisplayUtils.instance.getScreenWidth(activity) - DisplayUtils.instance.dpToPx(activity, 28f)
                }
            }
            findViewById<PhotoView>(com.ixrotix.business.R.id.photoView).loadUrl(path)
            setCanceledOnTouchOutside(true)

        }


    }
    return dialog
}

/**
 * Shows a head portrait from a bitmap or a URL. A long press on the image brings up a bottom
 * action panel, and saving is delegated to saveCallback.
 */
fun showExpandHeadPortraitDialog(
    activity: BaseActivity, headPortraitUrl: String? = null, headPortraitBitmap: Bitmap? = null,
    saveCallback: (() -> Unit)? = null
): Dialog {
    val dialog = object : Dialog(activity) {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            setContentView(R.layout.dialog_expand_user_head_portrait)
            autoDismissDialog(this, activity)

            window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                attributes?.run {
                    width = DisplayUtils.instance.getScreenWidth(activity)
                    setGravity(Gravity.BOTTOM)
                }
            }


            val imageView: ImageView = findViewById(R.id.img)
            val clBottom: ConstraintLayout = findViewById(R.id.clBottom)

            // A non-null bitmap wins; the URL is loaded only when no bitmap was given.
            headPortraitBitmap?.run {
                imageView.setImageBitmap(headPortraitBitmap)

            } ?: run {

                imageView.loadUrl(headPortraitUrl)
            }

            // The long press is what opens the panel; cancel uses the paired listener on the same
            // panel.
            imageView.setOnLongClickListener(ShowBottomOnLongClickListener(clBottom))

            findViewById<View>(R.id.cancel).setOnClickListener(HideBottomOnClickListener(clBottom))

            // After saveCallback runs, the panel is made invisible but the dialog stays open.
            findViewById<View>(R.id.save).setOnClickListener {
                saveCallback?.invoke()
                clBottom.visibility = View.INVISIBLE
            }

            // isShown is false once the panel or any ancestor is hidden, so a tap on the
            // placeholder closes the dialog only while the panel is not showing.
            findViewById<View>(R.id.placeholder).setOnClickListener {
                if (!clBottom.isShown) {
                    dismiss()
                }
            }

        }
    }
    return dialog
}

/**
 * Shows one message and one button; the button runs the callback and then dismisses.
 */
fun showOneButtonDialog(
    activity: BaseActivity, content: String, btnText: String? = null, callback: (() -> Unit)? = null
): Dialog {
    val dialog = object : Dialog(activity, com.ixrotix.business.R.style.dialog_transparent) {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            setContentView(com.ixrotix.business.R.layout.dialog_only_content_one_btn)
            autoDismissDialog(this, activity)
            window?.run {
                attributes?.run {
                    width = DisplayUtils.instance.getScreenWidth(activity)
                }
                setDimAmount(0.4f)
            }

            findViewById<TextView>(com.ixrotix.business.R.id.title).text = content

            findViewById<TextView>(com.ixrotix.business.R.id.btn)?.apply {
                // A null or blank btnText keeps the layout's default label.
                if (!btnText.isNullOrBlank()) {
                    text = btnText
                }
                setOnClickListener {
                    callback?.invoke()
                    dismiss()
                }
            }

            setCanceledOnTouchOutside(false)
        }


    }
    return dialog
}


/**
 * The two labels are required and always replace the layout text; each button runs its own
 * optional callback and then dismisses.
 */
fun showTwoButtonDialog(
    activity: BaseActivity, content: String, leftBtnText: String, rightBntText: String,
    leftCallback: (() -> Unit)? = null, rightCallback: (() -> Unit)? = null
): Dialog {
    val dialog = object : Dialog(activity, com.ixrotix.business.R.style.dialog_transparent) {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            setContentView(com.ixrotix.business.R.layout.dialog_only_content_two_btn)
            autoDismissDialog(this, activity)
            val screenWidth = DisplayUtils.instance.getScreenWidth(activity)
            val screenHeight = DisplayUtils.instance.getScreenHeight(activity)
            window?.run {
                attributes?.run {
                    // The smaller screen side keeps the width the same in both orientations, with
                    // no margin subtracted, unlike the offline-cache dialog.
                    width = screenWidth.coerceAtMost(screenHeight)
                }
            }

            findViewById<TextView>(com.ixrotix.business.R.id.title).text = content

            findViewById<TextView>(com.ixrotix.business.R.id.leftBnt)?.apply {
                text = leftBtnText
                setOnClickListener {
                    leftCallback?.invoke()
                    dismiss()
                }
            }
            findViewById<TextView>(com.ixrotix.business.R.id.rightBnt)?.apply {
                text = rightBntText
                setOnClickListener {
                    rightCallback?.invoke()
                    dismiss()
                }
            }
            setCanceledOnTouchOutside(false)
        }


    }
    return dialog
}

// 回调参数：1 查看详情，2 立即支付
fun payStagesOrderDialog(activity: FragmentActivity, order: ClassOrderEntity?
                             , callback: ((operatorType: Int) -> Unit)?): Dialog {
    // Shows the total still owed on a staged order, a list of the staged courses, and two actions;
    // closing with ivClose reports nothing.
    return object : Dialog(activity) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            setContentView(com.ixrotix.business.R.layout.dialog_pay_stages_order)
            autoDismissDialog(this, activity)
            window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                attributes?.run {
                    width = DisplayUtils.instance.getScreenWidth(activity)
                }
            }

            val ivClose: ImageView = findViewById(com.ixrotix.business.R.id.ivClose)
            val finalPayment: TextView = findViewById(com.ixrotix.business.R.id.finalPayment)
            val rv: RecyclerView = findViewById(com.ixrotix.business.R.id.rv)
            val seeDetails: TextView = findViewById(com.ixrotix.business.R.id.seeDetails)
            val sumTo: TextView = findViewById(com.ixrotix.business.R.id.sumTo)
            val finalPaymentTv: TextView = findViewById(com.ixrotix.business.R.id.immediatePayment)

            // A null order gives null stages and no courses, so the dialog still opens, showing a
            // zero total and an empty list.
            val stages: List<OrderStage>? = order?.stages
            var currentStagesPrice = BigDecimal(0.0)
            // Only stages with status 1 are summed. For example, status-1 prices 100 and 50.5 and
            // a status-0 price of 30 give 150.5.
            if (!stages.isNullOrEmpty()) {
                for (item in stages) {
                    if (item.status == 1) {
                        // When building a BigDecimal from a stage's price throws, that stage adds
                        // zero instead of aborting the whole dialog.
                        try {
                            currentStagesPrice = currentStagesPrice.add(BigDecimal(item.price))
                        } catch (e: Exception) {
                            currentStagesPrice = currentStagesPrice.add(BigDecimal(0.0))
                        }
                    }
                }
            }
            // The same total feeds both lines: the final-payment text here and the sum-to text
            // below.
            val finalPaymentStr = formatString(com.ixrotix.business.R.string.need_pay_final_payment, formatPrice(currentStagesPrice))
            val finalPaymentSpan = SpannableStringBuilder(finalPaymentStr)
            // Colouring starts after the full-width colon "：". If the formatted string has none,
            // indexOf gives -1, the start becomes 0, and the whole string turns red.
            SpanUtils.instance.setForegroundColorSpan(finalPaymentStr.indexOf("：") + 1, finalPaymentStr.length, finalPaymentSpan, getColor(com.ixrotix.business.R.color.theme_red))
            finalPayment.text = finalPaymentSpan

            val sumToStr = formatString(com.ixrotix.business.R.string.sum_to, formatPrice(currentStagesPrice))
            val sumToSpan = SpannableStringBuilder(sumToStr)
            // Same rule as above, applied to the sum-to line.
            SpanUtils.instance.setForegroundColorSpan(sumToStr.indexOf("：") + 1, sumToStr.length, sumToSpan, getColor(com.ixrotix.business.R.color.theme_red))
            sumTo.text = sumToSpan

            rv.layoutManager = LinearLayoutManager(activity)
            // Adds 14dp below every item, including the last one.
            rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.bottom = DisplayUtils.instance.dpToPx(activity, 14f)
                }
            })

            // A null order or a null course list falls back to an empty list, so the adapter
            // always gets a non-null list.
            val showStageCourses: List<ClassInnerOrderEntity> = order?.showStageCourses ?: arrayListOf()
            val adapter = PayStagesOrderAdapter(showStageCourses, com.ixrotix.business.R.layout.item_stages_payorder_course, showStageCourses.toMutableList())
            rv.adapter = adapter
            // With 5 or more courses, the list is capped at 150dp and scrolls; with fewer, it
            // keeps the height the layout gives it.
            if (showStageCourses.size >= 5) {
                val layoutParams = rv.layoutParams
                layoutParams.height = DisplayUtils.instance.dpToPx(activity, 150f)
                rv.layoutParams = layoutParams
            }

            ivClose.setOnClickListener {
                dismiss()
            }

            // 1 and 2 go to the callback before dismiss(); the close icon dismisses without any
            // callback.
            seeDetails.setOnClickListener {
                callback?.invoke(1)
                dismiss()
            }

            finalPaymentTv.setOnClickListener {
                callback?.invoke(2)
                dismiss()
            }

            setCanceledOnTouchOutside(false)

        }
    }

}
