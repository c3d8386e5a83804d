/*
 * Shows the payment page for one order. It loads the amount and the payment methods for
 * orderNumber, lets the user pick a method (and an installment count where one is needed), asks
 * the server for payment data and passes it to a wallet SDK or a web payment page. A result comes
 * back in one of two ways: a broadcast handled by mZfbReceiver, or the callback dialog, which asks
 * for the order status using the stored paymentNo. Either way, showPaySuccess or showPayFailed
 * routes to a result page. refreshData also sets cancelPayEnabled and starts a countdown based on
 * the server's clock.
 */
package com.selvabex.hly.order

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.BaseFragment
import com.alvotec.core.base.IBackPressHandler
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.extension.loadUrl
import com.ixrotix.business.formatPrice
import com.ixrotix.business.getClientTypeName
import com.ixrotix.business.setRetryClickListener
import com.ixrotix.business.dialog.showLeavePayDialog
import com.ixrotix.business.dialog.showSimpleCallbackDialog
import com.ixrotix.business.data.req.GetOrderPayTypeReq
import com.ixrotix.business.data.req.OrderConfirmPayReq
import com.ixrotix.business.data.req.OrderPayResReq
import com.ixrotix.business.manager.ApiManager
import com.ixrotix.business.third_api.WXPayResult
import com.ixrotix.business.third_api.ZFBPayResult
import com.ixrotix.business.widget.HLYOrderPayTypeView
import com.ixrotix.business.widget.HLYOrderPayTypeViewUniteChecker
import com.selvabex.huileya.R
import app.ui.util.getString2
import app.ui.util.setupFragmentToolbar
import app.device.AppUtils
import app.device.TimeUtils
import app.router.PageRouter
import app.thirdapi.ThirdApiManager
import app.rtc.audio.Analytics
import app.context.toast.ToastUtil
import kotlinx.android.synthetic.main.f_hly_order_pay.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask

class HLYOrderPayFragment : BaseFragment() {

    override fun getModuleName(): String {
        return "HLY"
    }

    /**
     * Set before initPage runs. When it is null, initPage closes the screen before any receiver or
     * listener is registered, and onDestroy relies on that to decide whether to unregister.
     */
    var orderNumber: String? = null

    var couponId : String? = null

    /**
     * The value 2 changes how both results behave: success also passes couponId, and failure shows
     * a toast and closes instead of opening the failure page.
     */
    var orderType : Int? = null

    /**
     * Created in initPage and shown only after a payment is started. It is dismissed by either
     * result handler, or by its own callback when the status query does not find status "2".
     */
    private var payDialog:Dialog? = null

    /**
     * The cast is forced, so the first access must happen while attached to a BaseActivity. Lazy
     * creation means that first access is in refreshData, the confirm click or onDestroy.
     */
    private val mPayChecker by lazy { HLYOrderPayTypeViewUniteChecker((activity as? BaseActivity)!!) }

    private var countDownTimer: Timer? = null

    /**
     * Holds the value refreshData computed. The countdown ticks decrement a local copy, so
     * startCountDown called again from onViewCreated restarts from this value and not from the
     * last shown time.
     */
    private var remainMillis: Long? = null

    /**
     * True for plain orders and for the first installment; false for a later installment. When
     * false, the back press is not intercepted and the toolbar closes the page directly.
     */
    private var cancelPayEnabled = true

    /**
     * Taken from the confirm response. The payDialog status query needs it together with
     * orderNumber.
     */
    private var paymentNo:String? = null

    /**
     * Both extras are checked independently, so one intent carrying both would run both branches.
     * For Alipay, "9000" leads to success, "4000" to failure, and any other status only shows its
     * memo without leaving the page.
     */
    private val mZfbReceiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.getSerializableExtra("zfb_pay_res")?.let {
                (it as? ZFBPayResult)?.let { res ->
                    when(res.resultStatus){
                        "9000" ->{
                            //支付成功
                            showPaySuccess()
                        }
                        "4000" ->{
                            //支付失败
                            showPayFailed()

                        }
                        else ->{
                            ToastUtil.showToast(res.memo)
                        }
                    }
                }
            }
            // For WeChat, errCode 0 leads to success and every other code, including a null one,
            // leads to failure.
            intent?.getSerializableExtra("wx_pay_res")?.let {
                (it as? WXPayResult)?.let { res->
                    //0成功展示成功页面
                    if (res.errCode == 0){
                        showPaySuccess()
                    }else{
                        //展示失败页面
                        showPayFailed()
                    }
                }
            }
        }
    }

    /**
     * Uses the amount currently shown on screen, so it reflects the stage price chosen by the last
     * refresh.
     */
    private fun showPayFailed() {
        payDialog?.dismiss()
        if (orderType != 2) {
            PageRouter.createCard(activity ?: return, "order_pay_fail")
                .withString(
                    "arg_amount",
                    tv_order_amount.text.toString()
                )
                .withInt("arg_order_type", orderType)
                .start()
        } else {
            ToastUtil.showToastRes(R.string.pay_fail)
            AppUtils.finishActivity(activity)
        }
    }

     /**
      * The result page receives the order number and, for orderType 2 only, the coupon id. The
      * screen is then finished, so a later broadcast or dialog tap has nothing to act on.
      */
     private fun showPaySuccess(){
         payDialog?.dismiss()
        if (activity != null) {
            PageRouter.createCard(activity ?: return, "order_pay_success").apply {
                withString("arg_order_num", orderNumber)
                if (orderType == 2) {
                    withString("arg_coupon_id", couponId)
                }
                withInt("arg_order_type", orderType)
                start()
            }
            AppUtils.finishActivity(activity)
        }
    }

    override fun initViewConfig() {
        mViewConfig.apply {
            setNeedImmersion(true)
            setLayoutId(R.layout.f_hly_order_pay)
            setUseDarkStatusTextColor(true)
            setPageName(getString2(R.string.pay_order))
        }
    }

    /**
     * Wraps the base error view so that its retry button reloads the payment methods through
     * refreshData.
     */
    private val mErrorView by lazy {
        super.getErrorDisplay().apply {
            setRetryClickListener {
                refreshData()
            }
        }
    }

    override fun getErrorDisplay(): View {
        return mErrorView
    }

    override fun getAnchorView(): View {
        return fsrl_content
    }

    /**
     * The dialog callback runs the status query on IO and continues on Main. Only status "2"
     * counts as paid; any other status just dismisses the dialog so the user can choose again, and
     * a network failure shows the message and leaves the dialog open.
     */
    override fun initPage() {
        (activity as? BaseActivity)?.also {
            payDialog = showSimpleCallbackDialog(it){ d->
                lifecycleScope.launch(Dispatchers.Main) {
                    val res =  getNetResultWithStatus(Dispatchers.IO){
                        ApiManager.Instance.orderApi.orderStatus(OrderPayResReq(orderNumber, paymentNo))
                    }
                    if (res.netStatus == NetStatus.NORMAL){
                        //判断是否支付
                        val payRes = res.data
                        if (payRes?.status != "2"){
                            d.dismiss()
                            return@launch
                        }
                        showPaySuccess()
                    }else{
                        ToastUtil.showToast(res.msg)
                    }
                }
            }
        }
        if (orderNumber == null) {
            ToastUtil.showToastRes(R.string.order_info_not_exist)
            AppUtils.finishActivity(activity)
            return
        }
            // The toolbar back button and the system back handler share one rule: ask before
            // leaving while cancellation is allowed, otherwise leave.
            setupFragmentToolbar(
                this,
                bgRes = R.color.color_F8F8F9,
                titleColor = R.color.color_222222,
                leftClick = {
                    Analytics.instance.trackEvent("back_click")
                    if (cancelPayEnabled) {
                        showCancelDialog()
                    } else {
                        AppUtils.finishFragmentActivity(this)
                    }
                }
            )
        (activity as? BaseActivity)?.addBackPressHandler(backPressHandler)
        activity?.let {
            // From API 33 onward the receiver is registered as not exported, so only broadcasts
            // from this app reach it.
            val filter = IntentFilter("com.ixrotix.THIRD_API_BROADCAST")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.registerReceiver(mZfbReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                it.registerReceiver(mZfbReceiver, filter)
            }
        }
        fsrl_content.setOnRefreshListener {
            refreshData()
        }
        // Both checks must pass before any network call: a method must be selected, and methods
        // that need a sub-selection also need an installment count.
        tv_confirm_pay.setOnClickListener {
            val chooseEntity = mPayChecker.selectedEntity
            if (chooseEntity == null) {
                ToastUtil.showToastRes(R.string.please_choose_payment_type)
                return@setOnClickListener
            }
            val splitNum = mPayChecker.selectedStage
            if (mPayChecker.needsSubSelection() && splitNum == null) {
                ToastUtil.showToastRes(R.string.please_choose_split_munber)
                return@setOnClickListener
            }
            lifecycleScope.launch {
                // The loading dialog wraps the whole request and dispatch. It is dismissed at the
                // end whether the request failed, succeeded, or went straight to success.
                mViewDisplay.showLoadingDialog()
                val status =  getNetResultWithStatus(Dispatchers.IO){
                    ApiManager.Instance.orderApi.orderPaymentInfo(
                        OrderConfirmPayReq(
                            order_no = orderNumber,
                            pay_type = chooseEntity.id,
                            channel = getClientTypeName(chooseEntity.id),
                            installment_num = splitNum
                        )
                    )
                }
                if (status.netStatus != NetStatus.NORMAL){
                    ToastUtil.showToast(status.msg ?: getString2(R.string.create_pay_fail))
                }else{
                    (activity as? BaseActivity)?.let { act ->
                        val payRes = status.data
                        // is_pay 2 means no payment step is needed, so the page goes straight to
                        // success without storing paymentNo or showing payDialog.
                        if (payRes?.is_pay == 2){
                            showPaySuccess()
                        } else {
                            paymentNo = payRes?.payment_no
                            // Shown before handing off, so the user can ask for the status on
                            // return even if no broadcast arrives. Ids other than 1, 2, 23 and 24
                            // show the dialog but start nothing.
                            payDialog?.show()
                            when(chooseEntity.id){
                                1->{
                                    Analytics.instance.trackEvent("WeChatpay_click")
                                    ThirdApiManager.instance.payWechat(payRes?.wechat)
                                }
                                2->{
                                    Analytics.instance.trackEvent("alipay_click")
                                    ThirdApiManager.instance.payAlipay(act,payRes?.alipay?.ret ?: "")
                                }
                                // Ids 23 and 24 open the same web_pay card and differ only in
                                // which response field supplies the URL. An empty URL is passed
                                // when that field is missing.
                                23 ->{
                                    PageRouter.createCard(act,"web_pay")
                                        .withString("web_url",payRes?.jdpay?.ret ?: "")
                                        .withBoolean("web_show_title",false)
                                        .start()
                                }
                                24->{
                                    PageRouter.createCard(act,"web_pay")
                                        .withString("web_url",payRes?.huabei_fengyun?.ret ?: "")
                                        .withBoolean("web_show_title",false)
                                        .start()
                                }
                            }
                        }
                    }
                }
                mViewDisplay.dismissLoadingDialog()
            }
        }
        refreshData()
    }

    /**
     * The body runs only when handleNetStatus returns false. It sets the amount, the countdown and
     * cancelPayEnabled for one of three cases, then rebuilds the payment options. The refresh
     * indicator is turned off on every path.
     */
    private fun refreshData() {
        lifecycleScope.launch {
            val refreshLayout = fsrl_content
            refreshLayout?.isRefreshing = true
            val data = getNetResultWithStatus(Dispatchers.IO) {
                ApiManager.Instance.orderApi.orderPayType(GetOrderPayTypeReq(orderNumber))
            }
            if (!mViewDisplay.handleNetStatus(data.netStatus)) {
                val payTypeEntity = data.data
                payTypeEntity?.let {
                    if (it.stages.isNullOrEmpty()) {
                        cancelPayEnabled = true
                        tv_order_amount.text =
                            formatPrice(it.price)

                        tv_remain_time_hint.apply {
                            visibility = View.VISIBLE
                        }
                        tv_remain_time.apply {
                            visibility = View.VISIBLE
                        }
                        //普通订单，直接倒计时
                        val endMillis =
                            TimeUtils.parseDateTimeToMillis(it.created_at) + 30 * 60 * 1000
                        val currentMillis = TimeUtils.parseDateTimeToMillis(it.current_time)
                        remainMillis = endMillis - currentMillis
                        startCountDown()
                    } else {
                        //存在分期的情况
                        if (it.need_pay_phase == "1") {
                            //第一期，可以正常取消订单
                            cancelPayEnabled = true
                            val firstStep = it.stages?.get(0)
                            val secondStep = it.stages?.get(1)
                            tv_order_amount.text =
                                formatPrice(firstStep?.price)
                            tv_remain_time_hint.apply {
                                visibility = View.VISIBLE
                            }
                            tv_remain_time.apply {
                                visibility = View.VISIBLE
                            }
                            //计算通用订单，直接倒计时
                            val endMillis =
                                TimeUtils.parseDateTimeToMillis(it.created_at) + 30 * 60 * 1000
                            val currentMillis = TimeUtils.parseDateTimeToMillis(it.current_time)
                            remainMillis = endMillis - currentMillis
                            startCountDown()
                        } else {
                            // Every other phase shows the price of the second stage, hides the
                            // countdown and cancels any running timer. remainMillis is left as it
                            // was.
                            cancelPayEnabled = false
                            //第二期，不能取消
                            val lastStep = it.stages?.get(1)
                            tv_order_amount.text =
                                formatPrice(lastStep?.price)
                            tv_remain_time_hint.apply {
                                visibility = View.GONE
                            }
                            tv_remain_time.apply {
                                visibility = View.GONE
                            }
                            countDownTimer?.cancel()
                            countDownTimer = null
                        }
                    }
                    val llContent = ll_content
                    // Options are cleared and the checker is reset before re-adding, so repeated
                    // refreshes do not duplicate choices. Entries missing an id or a name are
                    // skipped.
                    llContent.removeAllViews()
                    mPayChecker.reset()
                    activity?.let { ac ->
                        it.display_payment_type?.forEach { entity ->
                            if (entity.id != null && entity.name != null) {
                                if (entity.is_stages != 1) {
                                    val pt = HLYOrderPayTypeView(ac).apply {
                                        layoutParams = LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                        )
                                        tvName.text = entity.name
                                        ivIcon.loadUrl(entity.icon)
                                    }
                                    // The third argument is true only for id 1.
                                    mPayChecker.addOption(pt, entity, entity?.id == 1)
                                    llContent.addView(pt)
                                } else {
                                    // An installment method is listed only when it has at least
                                    // one stages_item.
                                    if (entity.stages_item != null && entity.stages_item!!.isNotEmpty()) {
                                        val pt = HLYOrderPayTypeView(ac).apply {
                                            layoutParams = LinearLayout.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT
                                            )
                                            tvName.text = entity.name
                                            ivIcon.loadUrl(entity.icon)
                                        }
                                        mPayChecker.addOption(pt, entity, entity?.id == 1)
                                        llContent.addView(pt)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            refreshLayout?.isRefreshing = false
        }
    }

    private fun showCancelDialog() {
        (activity as? BaseActivity)?.let { showLeavePayDialog(it).show() }
    }

    /**
     * Does nothing while remainMillis is null. Any earlier timer is cancelled first, so at most
     * one timer runs. Ticks start immediately and repeat every second on the Timer thread, and
     * each tick posts its UI work to the main handler.
     */
    private fun startCountDown() {
        val remainMillis = this.remainMillis ?: return
        countDownTimer?.cancel()
        countDownTimer = null
        var miss = remainMillis
        countDownTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    mainHandler.post {
                        if (miss >= 0) {
                            val totalSeconds = miss / 1000
                            val minutes = totalSeconds / 60
                            val seconds = totalSeconds % 60
                            // Minutes are not padded and seconds are padded to two digits, so 307
                            // seconds shows as 5:07. A negative starting value goes straight to
                            // 00:00.
                            tv_remain_time.text =
                                "$minutes:${if (seconds > 9) seconds else "0$seconds"}"
                            miss -= 1000
                        } else {
                            // Clearing remainMillis stops onViewCreated from restarting an expired
                            // countdown.
                            this@HLYOrderPayFragment.stopCountDown()
                            tv_remain_time.text = "00:00"
                        }
                    }
                }
            }, 0, 1000)
        }
    }

    private fun stopCountDown(){
        countDownTimer?.cancel()
        countDownTimer = null
        remainMillis = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On first creation remainMillis is still null, so this only restarts the countdown when
        // the view is recreated after a refresh has already run.
        startCountDown()
    }

    private val backPressHandler = object : IBackPressHandler{
        // Returns true only when it has shown the leave dialog.
        override fun handleBackPress(): Boolean {
            Analytics.instance.trackEvent("back_click")
            if (cancelPayEnabled) {
                showCancelDialog()
                return true
            }
            return false
        }
    }

    override fun onDestroyView() {
        countDownTimer?.cancel()
        countDownTimer = null
        // Removes tick updates that are already queued, so none of them touches views after they
        // are destroyed.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        mPayChecker.reset()
        // Mirrors the registration in initPage, which happens only when orderNumber is non-null.
        if (orderNumber != null) {
            activity?.unregisterReceiver(mZfbReceiver)
        }
        super.onDestroy()
    }

    /**
     * Used from methods only, so declaring it after the other fields has no effect on its use.
     * Ticks are posted here to update views on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
}
