/*
 * Shows one tab of a paged order list, filtered by a status string from the fragment arguments,
 * with pull-to-refresh, automatic load-more and a header row for statuses "0" and "1". initPage
 * gets both view models first, loads data, registers observers and then builds the RecyclerView.
 * The adapter is built from the list view model's orderList, so that value must already be
 * non-null. Row buttons report integer action codes, which open cancel, pay, staged-pay, delete or
 * detail flows. After each load the fragment ends or completes load-more, starts a countdown on
 * the activity view model for every class order and redraws; countdown ticks then update single
 * rows in place.
 */
package com.ixrotix.course.view.personal

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selvabex.huileya.R
import com.alvotec.core.base.BaseFragment
import com.alvotec.core.livedata.Event
import com.ixrotix.business.data.raw.ClassInnerOrderEntity
import com.ixrotix.business.data.raw.ClassOrderEntity
import com.ixrotix.business.dialog.showCancelPayOrderDialog
import com.ixrotix.business.dialog.payStagesOrderDialog
import com.ixrotix.course.view.personal.adapter.OrderListAdapter
import com.ixrotix.course.viewmodel.MyOrderListViewModel
import com.ixrotix.course.viewmodel.MyOrderViewModel
import app.device.DisplayUtils
import app.router.PageRouter
import app.ui.empty.EmptyViewHelper
import app.context.toast.ToastUtil
import kotlinx.android.synthetic.main.fragment_order_list.*

class HLYOrderListFragment : BaseFragment() {


    // Scoped to the host activity, so its message and countdown events come from there; it is
    // assigned in initPage before initEvent reads it.
    lateinit var mActivityViewModel: MyOrderViewModel
    lateinit var mListViewModel: MyOrderListViewModel

    fun getOrderListAdapter(): OrderListAdapter {
        // orderList.value is force-unwrapped, so calling this before the view model holds a list
        // throws. The callback gets an action code and a possibly null entity; codes other than 0
        // to 4 do nothing.
        return OrderListAdapter(mListViewModel.orderList.value!!) { buttonAction, entity ->
            when (buttonAction) {
                // In the dialog, action 0 cancels only when the order has a number, action 1 opens
                // payment with order type 1, and any other value does nothing.
                0 ->
                    showCancelPayOrderDialog(activity!!) { action ->
                        if (action == 0) {
                            entity?.order_no?.let {
                                mListViewModel.cancelOrder(it)
                            }

                        } else if (action == 1) {
                            //跳转支付页面
                            PageRouter.createCard(activity!!, "hly_order_pay")
                                .withString("arg_order_num", entity?.order_no ?: "")
                                .withInt("arg_order_type", 1)
                                .start()
                        }

                    }.show()

                // Opens payment directly; a missing order number is passed as an empty string
                // rather than stopping the navigation.
                1 ->
                    PageRouter.createCard(activity!!, "hly_order_pay")
                        .withString("arg_order_num", entity?.order_no ?: "")
                        .withInt("arg_order_type", 1)
                        .start()

                2 -> {
                    // The staged-pay dialog needs the entity itself, so a null entity ends the tap
                    // here with a toast.
                    if (entity == null) {
                        ToastUtil.showToast("订单异常")
                        return@OrderListAdapter
                    }

                    // Courses found here are written back onto the entity, so later taps on the
                    // same row skip the search.
                    if (entity.showStageCourses.isNullOrEmpty()) {
                        //需要查找对应的课程
                        entity.showStageCourses = findCoursesByOrderNo(entity.order_no)
                    }

                    // Whatever the dialog passes to its callback is ignored; each callback opens
                    // the detail page for this order.
                    payStagesOrderDialog(activity!!, entity) { it ->
                        PageRouter.createCard(activity!!, "hly_order_detail")
                            .withString("arg_order_num", entity.order_no ?: "")
                            .start()

                    }.show()
                }


                // Without an order number nothing is deleted and no message is shown.
                3 ->
                    entity?.order_no?.let {
                        mListViewModel.deleteOrder(it)
                    }

                // Unlike the pay routes, detail opens only when an order number exists.
                4 -> {
                    entity?.order_no?.let {
                        PageRouter.createCard(activity!!, "hly_order_detail")
                            .withString("arg_order_num", it)
                            .start()
                    }
                }

            }
        }
    }

    // Collects courses from every loaded class order whose number matches, adding each order's
    // single course before its courses list. Example: one match with course A and courses [B, C]
    // gives [A, B, C]. A blank number or an empty order list gives an empty list.
    private fun findCoursesByOrderNo(orderNo: String?): List<ClassInnerOrderEntity> {
        val result = mutableListOf<ClassInnerOrderEntity>()

        if (orderNo.isNullOrBlank()) {
            return result
        }

        val orders = mListViewModel.orderList.value
        if (orders.isNullOrEmpty()) {
            return result
        }

        orders.forEach { entity ->
            if (entity is ClassOrderEntity && entity.order_no == orderNo) {

                entity.course?.let { result.add(it) }

                entity.courses
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { result.addAll(it) }

            }
        }

        return result
    }

    // The order matters: the view models must exist before any observer or adapter reads them.
    override fun initPage() {
        super.initPage()
        mActivityViewModel = getActivityViewModel(MyOrderViewModel::class.java)
        mListViewModel = getFragmentViewModel(MyOrderListViewModel::class.java)

        // A missing argument becomes an empty string, which matches no header status.
        val status = arguments?.getString("status") ?: ""

        // A true value on the app-wide bus reloads this tab with its own status and false is
        // ignored. Binding to viewLifecycleOwner ends the observation with the view.
        LiveEventBus.get("order_list_refresh", Boolean::class.java)
            .observe(viewLifecycleOwner, Observer {
                if (it) {
                    mListViewModel.loadData(status)
                }
            })

        mListViewModel.loadData(status)
        initEvent(status)

        //初始化 RecyclerView
        rvOrder.let { recyclerView ->
            val hasHeader = status == "0" || status == "1"

            recyclerView.layoutManager =
                LinearLayoutManager(recyclerView.context)

            (recyclerView.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false


            // With a header, position 0 (the header) gets a 16dp top and 0 bottom, position 1 gets
            // a 16dp top and an 8dp bottom, and later rows get 0 top and 8dp bottom. Without a
            // header, only position 0 gets the 16dp top.
            recyclerView.addItemDecoration(
                object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        outRect.bottom = DisplayUtils.instance.dpToPx(recyclerView.context, 8f)
                        val position = parent.getChildAdapterPosition(view)
                        if (hasHeader) {
                            if (position <= 1) {
                                outRect.top = DisplayUtils.instance.dpToPx(recyclerView.context, 16f)
                                if (position == 0) {
                                    outRect.bottom = 0
                                }
                            } else {
                                outRect.top = 0
                            }
                        } else {
                            if (position == 0) {
                                outRect.top = DisplayUtils.instance.dpToPx(recyclerView.context, 16f)
                            } else {
                                outRect.top = 0
                            }
                        }
                    }
                }
            )

            // The label lets the block use the adapter as this while recyclerView stays reachable
            // from the outer let.
            getOrderListAdapter().run adapterBlock@{

                loadMoreModule.setOnLoadMoreListener {
                    mListViewModel.loadData(status, false)
                }

                // Load-more stays off while the first page does not fill the screen. Auto
                // load-more calls loadData(status, false) when the list is scrolled to its end.
                loadMoreModule.isEnableLoadMoreIfNotFullPage =
                    false
                loadMoreModule.isAutoLoadMore = true
                recyclerView.adapter = this
                // The header shifts every order's adapter position by headerLayoutCount, which the
                // countdown update adds back.
                if (hasHeader) {
                    val layoutInflater = LayoutInflater.from(recyclerView.context)
                    val titleInflate: View =
                        layoutInflater.inflate(R.layout.header_order_list, recyclerView, false)
                    addHeaderView(titleInflate)


                }
            }
        }

    }

    // Sets the layout the base fragment inflates and asks for dark status-bar text.
    override fun initViewConfig() {
        mViewConfig.run {
            layoutId = R.layout.fragment_order_list
            useDarkStatusTextColor = true
        }
    }

    fun initEvent(status: String) {

        mActivityViewModel.run {
            // Reads content directly instead of getContentIfNotHandled, so each delivery of
            // "edit_data_success" reloads the list; other messages are ignored.
            messageEvents.observe(viewLifecycleOwner, Observer {
                when (it.content) {
                    "edit_data_success" -> {
                        mListViewModel.loadData(status)
                    }
                }
            })

            // Stops at the first class order whose number matches the tick and copies its
            // countdown. If the fragment is resumed, only that row is redrawn with the
            // "update_time" payload. Example: the third order with one header is adapter position
            // 3. When not resumed, the value is still stored, but the loop keeps scanning the
            // remaining orders.
            countDownEvents.observe(viewLifecycleOwner, Observer { event ->
                event?.content?.let { entity ->

                    val dataList = mListViewModel.orderList.value!!
                    for (index in 0 until dataList.size) {
                        val item = dataList[index]

                        if (item is ClassOrderEntity && entity.order == item.order_no) {
                            item.countDown = entity.countDown
                            if (isResumed) {
                                rvOrder.run {

                                    adapter?.let { rv ->
                                        (rv as? OrderListAdapter)?.let { ca ->
                                            ca.notifyItemChanged(
                                                index + (ca.headerLayoutCount),
                                                "update_time"
                                            )
                                        }
                                    }
                                }

                                return@Observer
                            }
                        }
                    }
                }
            })
        }


        // getContentIfNotHandled lets each event act only once, even if it is delivered again.
        mListViewModel.events.observe(viewLifecycleOwner, object : Observer<Event<String>> {
            override fun onChanged(t: Event<String>) {
                t.getContentIfNotHandled()?.let {
                    when (it) {
                        "edit_data_success" -> {
                            // Passes the edit success up to the activity view model, whose
                            // messageEvents observer above reloads on that text.
                            mActivityViewModel.postEditSuccess()
                        }

                        "load_data_finish" -> {
                            //数据加载完成
                            rvOrder.run {
                                adapter?.let { rv ->
                                    (rv as? OrderListAdapter)?.let { ca ->
                                        if (!mListViewModel.hasMore) {
                                            // Marks the list as ended when no pages remain;
                                            // loadMoreComplete below still resets the loading
                                            // state.
                                            ca.loadMoreModule.loadMoreEnd(true)
                                        }

                                        ca.loadMoreModule.loadMoreComplete()


                                        ca.data.forEach { entity ->
                                            if (entity is ClassOrderEntity) {
                                                // Starts a countdown for each class order now in the
                                                // adapter, which later feeds the countDownEvents
                                                // observer.
                                                mActivityViewModel.startCountDown(entity)
                                            }
                                        }

                                        ca.notifyDataSetChanged()
                                        // Shows the empty state when the list is empty; whether
                                        // retry appears follows the view model's loading flag, and
                                        // retry reloads with the true flag.
                                        EmptyViewHelper.showEmptyState(
                                            rvOrder,
                                            showRetry = mListViewModel.loading
                                        ) {
                                            mListViewModel.loadData(status, true)
                                        }

                                    }

                                }
                            }
                            // Stops the pull-to-refresh spinner once loading finishes, whatever
                            // the outcome.
                            swipe.run {
                                isRefreshing = false
                            }
                        }

                    }
                }

            }
        })


        // A pull reloads with the true flag, and the spinner stays on until "load_data_finish"
        // arrives.
        swipe.run {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener {
                swipe.isRefreshing = true
                mListViewModel.loadData(status, true)
            }
        }
    }

    // Only calls super, so the observers depend on viewLifecycleOwner for cleanup.
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
