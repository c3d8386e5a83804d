/*
 * Shows an order confirmation screen for a list of courses or for an upgrade course, lets the user
 * pick coupons and deposits, and submits the order. initPage sets up the toolbar and views.
 * loadAdapterData then fetches usable coupons for the course ids on a background dispatcher and
 * builds label, course and pay-info cells on the main thread. Taps on cells arrive in onClick
 * through a CopyTag stored in the view's tag; coupon and deposit choices are written into the
 * shared couponHandler, and the pay-info cell is redrawn. On submit, those couponHandler
 * selections and the pay cell's computed amount go into an OrderSubmitReq, and the reply decides
 * which page opens next.
 */
package com.selvabex.hly.order

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.bigDecimalOrZero
import app.ui.util.formatString
import app.ui.util.getResString
import app.ui.util.intOrZero
import app.ui.util.setupActivityToolbar
import app.context.toast.ToastUtil
import app.device.finishActivity
import app.router.PageRouter
import app.drawable2.PageUrls
import app.rtc.audio.Analytics
import com.selvabex.huileya.R
import app.order.confirm.CopyTag
import app.order.confirm.OrderLabelItem
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.easy.LmAdapter
import com.alvotec.core.extension.getNetResultWithStatus
import com.tencent.bugly.crashreport.CrashReport
import com.ixrotix.business.data.raw.CourseWithTeacherEntity
import com.ixrotix.business.data.raw.OrderSubmitCourseEntity
import com.ixrotix.business.data.raw.OrderSubmitCouponEntity
import com.ixrotix.business.data.raw.OrderSubmitDepositEntity
import com.ixrotix.business.data.raw.ShippingAddressEntity
import com.ixrotix.business.data.raw.UpgradeCourseEntity
import com.ixrotix.business.data.req.OrderSubmitReq
import com.ixrotix.business.dialog.showCourseTeacherSelectDialog
import com.ixrotix.business.formatPrice
import com.ixrotix.business.manager.ApiManager
import com.ixrotix.business.toUploadAddress
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The public fields are only read here, never set. courses is read once in initPage through
 * initViews and loadAdapterData, so it must be filled before then. A non-null upgradeCourse
 * switches submission to the upgrade call and to the remark and invoice fields.
 */
class HLYOrderConfirmActivity : BaseActivity(), View.OnClickListener {
    override fun getModuleName(): String = "HLY"

    var courses: ArrayList<CourseWithTeacherEntity>? = null
    var upgradeCourse: UpgradeCourseEntity? = null
    var remark: String? = null
    var invoiceTitle: String? = null
    var taxNumber: String? = null
    /**
     * couponHandler holds the chosen coupons and deposits. onClick edits it and the submit request
     * reads it, so whatever it holds at the moment of the tap is what gets sent.
     */
    private val couponHandler = CouponHandler()
    private val adapter: LmAdapter = LmAdapter()
    private var shippingAddress: ShippingAddressEntity? = null

    override fun initPage(savedInstanceState: Bundle?) {

        Analytics.logEvent("confirmorder_view")

        // The toolbar back arrow logs the same event as onBackPressed, so both ways out are
        // counted alike.
        setupActivityToolbar(
            this,
            titleColor = R.color.text_color_333,
            bgRes = R.color.white,
            leftClick = {
                Analytics.logEvent("confirmorder_back_click")
                finishActivity()
            }
        )

        // initViews attaches the adapter and click listeners. loadAdapterData fills that adapter
        // asynchronously, so the list starts empty and submit cannot proceed until the pay cell
        // exists.
        initViews()
        loadAdapterData()

    }

    override fun initViewConfig() {
        mViewConfig.run {
            needImmersion = true
            useDarkStatusTextColor = true
            pageName = getResString(R.string.confirm_order)
            layoutId = R.layout.hly_order_confirm
        }
    }

    override fun onBackPressed() {
        Analytics.logEvent("confirmorder_back_click")
        super.onBackPressed()
    }

    /**
     * Handles two kinds of click: cells that carry a CopyTag in their view tag, and the agreement
     * and submit TextViews registered in initViews. A tagged view is handled by its first value
     * and then returns, so it never reaches the id checks.
     */
    override fun onClick(view: View?) {
        val copyTag = view?.tag as? CopyTag
        if (copyTag != null) {
            // The first value selects the action: 0 opens course details, 2 and 3 open the course
            // and activity coupon dialogs, and 5 opens the deposit dialog. Any other value does
            // nothing.
            when (copyTag.first) {
                0 -> {
                    when (copyTag.second) {
                        // A second value of 1 means third holds a list of courses, so a selection
                        // dialog is shown and the picked course's detail page opens. Because of
                        // type erasure, the cast only checks that third is a List.
                        1 -> {
                            (copyTag.third as? List<CourseWithTeacherEntity>)?.let { teacherList ->
                                showCourseTeacherSelectDialog(this, teacherList) { data, _ ->
                                    PageRouter.createCard(this@HLYOrderConfirmActivity, "web")
                                        .withString("web_url", "${PageUrls.courseDetailUrl}?courseId=${data.info?.id}&source=hly_android")
                                        .withBoolean("refresh_when_resume", true)
                                        .withBoolean("web_show_title", false)
                                        .start()
                                }.show()
                            }
                        }

                        // A second value of 0 opens the detail page of the single course in third
                        // directly, with the same web page flags as the list case.
                        0 -> {
                            (copyTag.third as? CourseWithTeacherEntity)?.let { entity ->
                                PageRouter.createCard(this@HLYOrderConfirmActivity, "web")
                                    .withString("web_url", "${PageUrls.courseDetailUrl}?courseId=${entity.info?.id}&source=hly_android")
                                    .withBoolean("refresh_when_resume", true)
                                    .withBoolean("web_show_title", false)
                                    .start()
                            }
                        }
                    }
                }

                2 -> {
                    // course coupon selection
                    val payInfoCell = copyTag.third as? PayInfoCell ?: return
                    // Both coupon lists are required even though the dialog shows only one,
                    // because the callback clears the other list's selections. If either list is
                    // null, the tap is ignored.
                    val totalBean = payInfoCell.data as? OrderConfirmTotal
                    val courseCoupons = totalBean?.confirmCourseCoupons ?: return
                    val activityCoupons = totalBean.confirmActivityCoupons ?: return
                    couponDialog(this, courseCoupons, 0) {
                        // Only a selected coupon of type 1 counts here. When one is found, every
                        // activity coupon is deselected and couponHandler.courseCoupons is reduced
                        // to that single coupon. Example: if a type 2 coupon was applied, picking
                        // a type 1 coupon leaves courseCoupons holding only the type 1 coupon.
                        // When nothing is selected, only type 1 entries are removed and any type 2
                        // entry stays.
                        val findCoupon = courseCoupons.firstOrNull { it.selected && it.coupon.type == 1 }
                        if (findCoupon != null) {
                            for (element in activityCoupons) {
                                element.selected = false
                            }
                            couponHandler.courseCoupons.clear()
                            couponHandler.courseCoupons.add(findCoupon.coupon)
                        } else {
                            couponHandler.courseCoupons.removeAll { it.type == 1 }
                        }
                        // Any exception from locating or refreshing the pay cell is posted to
                        // CrashReport instead of propagating out of the dialog callback.
                        try {
                            adapter.notifyItemChanged(adapter.indexOfItem(payInfoCell))
                        } catch (e: Exception) {
                            CrashReport.postCatchedException(Exception("Order confirm choose course coupon error ${e.message}"))
                        }
                    }.show()
                }

                3 -> {
                    // activity coupon selection
                    val payInfoCell = copyTag.third as? PayInfoCell ?: return
                    val totalBean = payInfoCell.data as? OrderConfirmTotal
                    val courseCoupons = totalBean?.confirmCourseCoupons ?: return
                    val activityCoupons = totalBean.confirmActivityCoupons ?: return
                    couponDialog(this, activityCoupons, 1) {
                        // This mirrors the course coupon case with type 2. A selected activity
                        // coupon deselects all course coupons and becomes the only entry in
                        // couponHandler.courseCoupons, so that list holds both kinds. Deselecting
                        // removes only type 2 entries.
                        val findCoupon = activityCoupons.firstOrNull { it.selected && it.coupon.type == 2 }
                        if (findCoupon != null) {
                            for (element in courseCoupons) {
                                element.selected = false
                            }
                            couponHandler.courseCoupons.clear()
                            couponHandler.courseCoupons.add(findCoupon.coupon)
                        } else {
                            couponHandler.courseCoupons.removeAll { it.type == 2 }
                        }
                        try {
                            adapter.notifyItemChanged(adapter.indexOfItem(payInfoCell))
                        } catch (e: Exception) {
                            CrashReport.postCatchedException(Exception("Order confirm choose activity coupon error ${e.message}"))
                        }
                    }.show()
                }

                5 -> {
                    //选择保证金
                    val payInfoCell = copyTag.third as? PayInfoCell ?: return
                    val totalBean = payInfoCell.data as? OrderConfirmTotal
                    val depositList = totalBean?.confirmDeposits ?: return
                    // Deposits are not exclusive. All type 1 deposits are dropped and every
                    // selected type 1 entry is added back, so several can be held at once, while
                    // deposits of other types are kept.
                    depositDialog(this, depositList) {
                        couponHandler.deposits.removeAll { it.type == 1 }
                        for (confirmDepositBean in depositList) {
                            if (confirmDepositBean.selected && confirmDepositBean.deposit.type == 1) {
                                couponHandler.deposits.add(confirmDepositBean.deposit)
                            }
                        }
                        try {
                            adapter.notifyItemChanged(adapter.indexOfItem(payInfoCell))
                        } catch (e: Exception) {
                            CrashReport.postCatchedException(Exception("Order confirm choose deposit error ${e.message}"))
                        }
                    }.show()
                }
            }
            return
        }

        when (view?.id) {
            // The ids are looked up from the views on each click. A null view gives a null id,
            // which matches neither branch.
            findViewById<TextView>(R.id.tv_agreement).id -> {
                // The agreement page receives subject_ip_id from the first course only; with no
                // courses, the value passed is null.
                PageRouter.createCard(this, "hly_order_agreement")
                    .withInt("arg_subject_ip_id", this.courses?.firstOrNull()?.info?.subject_ip_id)
                    .start()
            }

            findViewById<TextView>(R.id.tv_submit).id -> {
                Analytics.logEvent("confirmorder_confrim_click")
                // Submitting needs the pay cell and a calculated selection, because getPayAmount
                // supplies front_price. If loadAdapterData has not added the cell yet, or
                // isCalculated is false, the user is asked to retry.
                val payInfoCell = adapter.items.firstOrNull { it is PayInfoCell } as? PayInfoCell
                if (payInfoCell == null) {
                    ToastUtil.show(R.string.please_retry_later)
                    return
                }
                if (!payInfoCell.selection.isCalculated) {
                    ToastUtil.show(R.string.please_retry_later)
                    return
                }
                // The loading dialog is shown before the request and dismissed after the result
                // has been handled, on both the success and failure paths.
                lifecycleScope.launch {
                    mViewDisplay.showLoadingDialog()
                    getNetResultWithStatus(Dispatchers.IO) {
                        // A normal order sends the couponHandler coupons and deposits plus
                        // front_price. An upgrade instead sends remark, credit_code and
                        // company_name, with no coupons, deposits or front price. Both use
                        // source_type 1 and take_number 1.
                        if (upgradeCourse == null) {
                            ApiManager.orderApi.submitOrder(
                                OrderSubmitReq(
                                    source_type = 1,
                                    take_number = 1,
                                    address = shippingAddress.toUploadAddress(),
                                    course = orderSubmitCourses?.toMutableList(),
                                    front_price = payInfoCell.selection.getPayAmount()
                                ).apply {
                                    // The coupon and deposit lists are set only when non-empty;
                                    // otherwise those request fields keep the OrderSubmitReq
                                    // defaults. Each entry passes the id twice, followed by
                                    // user_coupon_id.
                                    if (couponHandler.courseCoupons.isNotEmpty()) {
                                        coupon = couponHandler.courseCoupons.map { OrderSubmitCouponEntity(it.id, it.id, it.user_coupon_id) }.toMutableList()
                                    }
                                    if (couponHandler.deposits.isNotEmpty()) {
                                        deposit = couponHandler.deposits.map { OrderSubmitDepositEntity(it.id, it.id, it.user_coupon_id) }.toMutableList()
                                    }
                                }
                            )
                        } else {
                            ApiManager.orderApi.upgradeOrder(
                                OrderSubmitReq(
                                    source_type = 1,
                                    take_number = 1,
                                    address = shippingAddress.toUploadAddress(),
                                    course = orderSubmitCourses?.toMutableList(),
                                    remark = remark,
                                    credit_code = taxNumber,
                                    company_name = invoiceTitle
                                )
                            )
                        }
                    }.let {
                        // On success the screen returns RESULT_OK and closes. It then opens the
                        // pay success page when is_pay is 2, and otherwise opens the pay page for
                        // the order number with order type 1.
                        if (it.netStatus == NetStatus.NORMAL) {
                            setResult(RESULT_OK)
                            finishActivity()
                            if (it.data?.is_pay == 2) {
                                PageRouter.createCard(this@HLYOrderConfirmActivity, "order_pay_success")
                                    .withString("arg_order_num", it.data?.order_no)
                                    .start()
                            } else {
                                PageRouter.createCard(this@HLYOrderConfirmActivity, "hly_order_pay")
                                    .withString("arg_order_num", it.data?.order_no)
                                    .withInt("arg_order_type", 1)
                                    .start()
                            }
                        } else {
                            // A failure shows the server message, or a fallback string when there
                            // is none. One specific error code also closes the screen with
                            // RESULT_OK and opens the order list at index 1.
                            ToastUtil.show(it.msg ?: getResString(R.string.order_submit_fail))
                            if (it.code == "00600010005") {
                                setResult(RESULT_OK)
                                finishActivity()
                                PageRouter.createCard(this@HLYOrderConfirmActivity, "my_order")
                                    .withInt("arg_index", 1)
                                    .start()
                            }
                        }
                    }
                    mViewDisplay.dismissLoadingDialog()
                }
            }
        }

    }

    private fun loadAdapterData() {
        // The coupons are fetched off the main thread. Changes are staged after prepareSnapshot
        // and only reach the RecyclerView through dispatchDiff on the main thread.
        lifecycleScope.launch(Dispatchers.Default) {
            val courseIds = arrayListOf<Int>()
            // Courses without an info or id are skipped, so the coupon query may receive fewer ids
            // than there are courses.
            courses?.forEach { courseIds.add(it.info?.id ?: return@forEach) }
            // The result may be null; the wrap and filter calls below receive its fields through
            // safe calls.
            val data = couponHandler.getUseCouponList(courseIds)

            withContext(Dispatchers.Main) {
            adapter.prepareSnapshot()
            // With no courses, no cells are staged, so neither a course list nor a pay cell
            // appears and submit keeps asking the user to retry.
            if (!courses.isNullOrEmpty()) {

                adapter.add(OrderLabelItem(getResString(R.string.course_info)))

                // Both totals add the same price values, so they stay equal, and a missing price
                // counts as zero. Example: prices 99 and null give 99 for each total.
                var origTotalPrice = BigDecimal.valueOf(0.0)
                var courseTotalPrice = BigDecimal.valueOf(0.0)
                courses?.forEach {
                    origTotalPrice = origTotalPrice.add(it.info?.price.bigDecimalOrZero())
                    courseTotalPrice = courseTotalPrice.add(it.info?.price.bigDecimalOrZero())
                    adapter.add(CourseItemCell(it, lifecycleScope, this@HLYOrderConfirmActivity))
                }

                //启用优惠券
                val confirmTotalBean = OrderConfirmTotal(
                    courses?.size.intOrZero(),
                    origTotalPrice,
                    courseTotalPrice,
                    couponHandler.wrapCouponList(data?.course_coupon),
                    couponHandler.wrapCoupons(data?.activity_coupon),
                    couponHandler.wrapDeposits(data?.deposit)
                )
                // The best-coupon and best-deposit filters run on couponHandler after
                // OrderConfirmTotal has been built from the same raw data.
                couponHandler.filterBestCoupons(data)
                couponHandler.filterBestDeposits(data?.deposit)

                val payInfoCell = PayInfoCell(confirmTotalBean, this@HLYOrderConfirmActivity)
                // Whenever the pay cell reports an amount, this writes it into the bottom bar,
                // formatted with formatPrice inside the dollar_x string.
                payInfoCell.amountCallback = {
                    findViewById<TextView>(R.id.tv_should_pay_amount).text = formatString(R.string.dollar_x, it.formatPrice())
                }
                adapter.add(payInfoCell)

            }

            // This runs whether or not cells were added, so the snapshot prepared above is always
            // dispatched.
            adapter.dispatchDiff(mapToUiThread = true)
            }
        }
    }

    /**
     * The value is rebuilt on each read. Without an upgrade course it maps every course to its id
     * and type, keeping null ids, and returns null when courses is null. With an upgrade course it
     * is a single entry built from course_id and type, and courses is ignored.
     */
    private val orderSubmitCourses: List<OrderSubmitCourseEntity>?
        get() {
            return if (upgradeCourse == null) {
                val tmpCourses = courses ?: return null
                val courseList = arrayListOf<OrderSubmitCourseEntity>()
                tmpCourses.forEach {
                    courseList.add(OrderSubmitCourseEntity(it.info?.id, type = it.info?.type))
                }
                courseList
            } else {
                listOf(
                    OrderSubmitCourseEntity(
                        upgradeCourse?.course_id,
                        type = upgradeCourse?.type
                    )
                )
            }
        }
    private fun initViews() {
        // The count is set once at startup and shows 0 when courses is null.
        findViewById<TextView>(R.id.tv_count).text = formatString(R.string.total_x_course_comma, courses?.size.intOrZero())

        findViewById<TextView>(R.id.tv_agreement).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_submit).setOnClickListener(this)

        val rvContent = findViewById<RecyclerView>(R.id.rv_content)
        rvContent.layoutManager = LinearLayoutManager(this)
        rvContent.adapter = adapter
    }
}
