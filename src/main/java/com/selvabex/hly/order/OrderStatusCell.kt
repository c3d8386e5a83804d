/*
 * Supplies the status header row of an order detail list: the status text, a status background
 * image and, for unpaid orders, a remaining-time countdown. The deadline comes from the entity's
 * created_at and current_time. The remaining time is kept in remainMillis and reduced by 1000 on
 * each emission of countDownFlow, which is collected in the lifecycle scope. Once it reaches zero,
 * the countdown stops, a timeout toast appears and true is posted on the order_list_refresh event
 * bus channel. The countdown job is cancelled on every bind and on detach.
 */
package com.selvabex.hly.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import app.device.TimeUtils
import app.drawable.CourseTableUtils
import app.drawable.DrawableResources
import com.selvabex.huileya.R.id as IdRes2
import app.drawable.LayoutRes
import app.drawable.StringIds
import app.list.BaseContentProvider
import app.context.toast.ToastUtil
import app.ui.util.formatString
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.ixrotix.business.countDownFlow
import com.ixrotix.business.data.raw.OrderDetailEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class OrderStatusCell(
    entity: OrderDetailEntity, val scope: LifecycleCoroutineScope
) : BaseContentProvider(entity) {
    /**
     * Fixed view type 10, returned by getItemViewType.
     */
    @JvmField
    val viewType = 10
    override fun getItemViewType(): Int {
        return viewType
    }

    private var job: Job? = null
    /**
     * Remaining milliseconds for the active countdown. startCountDown recomputes it from the
     * entity on every bind.
     */
    private var remainMillis = 0L
    private fun startCountDown(
        entity: OrderDetailEntity, actionCallback: (Long) -> Unit
    ) {
        // Unpaid orders expire 30 minutes after creation
        val creatTime = TimeUtils.parseDateTimeToMillis(
            entity.created_at
        ) + 1800000L
        // Both times come from the entity, not the device clock. For example, created 10:00:00 and
        // current 10:29:50 give a deadline of 10:30:00 and a remainMillis of 10000.
        val now =
            TimeUtils.parseDateTimeToMillis(
                entity.current_time
            )

        remainMillis = creatTime - now
        job = countDownFlow()
            .flowOn(Dispatchers.Default)
            .onEach {
                // The subtraction happens before the callback, so from 10000 the callback sees
                // 9000, then 8000, down to 0. Because onEach sits after flowOn, it runs in the
                // scope's context rather than on Default.
                remainMillis -= 1000
                actionCallback(remainMillis)
            }.launchIn(scope)

    }

    private fun cancelCountDown() {
        try {
            job?.cancel()
        } catch (e: Exception) {
        } finally {
            job = null
        }
    }

    override fun onDetach() {
        super.onDetach()
        cancelCountDown()
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.c_hly_order_status, parent, false)
        return BaseRecyclerViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        (data as? OrderDetailEntity)?.let { item ->
            viewHolder.getView<TextView>(IdRes2.tv_status).text =
                CourseTableUtils.getPayStatusText(item.status)
            val remainTimeTv = viewHolder.getView<TextView>(IdRes2.tv_remain_time)
            // Stopping any earlier countdown before branching keeps two jobs from updating the
            // same reused TextView. It also ends the countdown for every status other than 1.
            cancelCountDown()
            when (item.status) {
                1/**待支付**/ -> {
                    remainTimeTv.visibility = View.VISIBLE
                    startCountDown(item) {
                        // A remainder already at or below zero at bind time times out on the first
                        // emission.
                        if (it <= 0) {
                            cancelCountDown()
                            ToastUtil.show(StringIds.wait_pay_order_time_out)
                            // Posting true on this channel happens right after the toast, in the
                            // same callback that stopped the countdown.
                            LiveEventBus.get<Boolean>("order_list_refresh").post(true)
                        } else {
                            remainTimeTv.text =  formatString(StringIds.order_remian_x_time,CourseTableUtils.formatDuration(it))
                        }
                    }

                }

                2, 6/**已支付**/ -> {
                    remainTimeTv.visibility = View.GONE
                }

                9/**已取消**/ -> {
                    remainTimeTv.visibility = View.GONE
                }

                else -> {
                    remainTimeTv.visibility = View.GONE
                }
            }
            viewHolder.getView<ImageView>(IdRes2.iv_status_bg).setImageResource(
                when (item.status) {
                    // Status 0 shares the unpaid background, but only status 1 shows the countdown
                    // above. Unknown statuses also fall back to the unpaid background.
                    0, 1/**待支付**/ -> {
                        DrawableResources.order_wait_pay_bg
                    }

                    2, 6/**已支付**/ -> {
                        DrawableResources.order_pay_success_bg
                    }

                    9/**已取消**/ -> {
                        DrawableResources.order_cancel_bg
                    }

                    else -> {
                        DrawableResources.order_wait_pay_bg
                    }
                }
            )

        }
    }
}
