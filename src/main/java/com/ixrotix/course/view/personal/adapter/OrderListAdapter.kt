/*
 * Binds a paged order list in which each row is laid out as one of three kinds (item types 1, 2
 * and 3), with prices drawn as colored and resized spans. Row taps and buttons are reported to the
 * owner through the onItemAction callback as an integer code plus the order. The code is 0 for
 * cancel, 1 for pay, 2 for stage payment, 3 for delete and 4 for a row tap. For type 1 rows, the
 * owner can refresh only the countdown label by notifying with the "update_time" payload. This
 * avoids rebuilding the nested course list on every tick.
 */
package com.ixrotix.course.view.personal.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.device.SpanUtils
import app.device.TimeUtils
import app.ui.util.dpToPx
import app.ui.util.formatString
import app.ui.util.getColor
import app.ui.util.getDrawable
import app.ui.util.getString2
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvabex.huileya.R
import com.alvotec.core.extension.loadUrlInCircleWithPlaceHolder
import com.alvotec.core.extension.loadUrlWithRound
import com.ixrotix.business.bindCourseTypeViews
import com.ixrotix.business.data.raw.ClassInnerOrderEntity
import com.ixrotix.business.data.raw.ClassOrderEntity
import com.ixrotix.business.formatPrice
import com.ixrotix.business.getCourseTypeName
import com.ixrotix.business.postCalculatedText

/**
 * onItemAction may be null. In that case every listener below does nothing on click.
 */
class OrderListAdapter(
    list: MutableList<MultiItemEntity>,
    private val onItemAction: ((Int, ClassOrderEntity) -> Unit)?
) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(list), LoadMoreModule {
    /**
     * The type numbers must match the itemType reported by each MultiItemEntity. A type with no
     * registered layout here has no row layout.
     */
    init {
        addItemType(1, R.layout.item_unpaid_order)
        addItemType(2, R.layout.item_paid_order)
        addItemType(3, R.layout.item_by_stages_order)
    }


    /**
     * The label is shown only for an unpaid order with a nonzero countdown. For example, countDown
     * 0 hides it even if the order is unpaid. INVISIBLE, rather than GONE, keeps the row height
     * the same while the label comes and goes. The countdown is formatted with a
     * minutes-and-seconds pattern.
     */
    fun updateAutoCancel(countDown: Long, isUnpaidOrder: Boolean, view: TextView) {
        if (isUnpaidOrder && countDown != 0L) {
            view.visibility = View.VISIBLE
            view.text = formatString(
                R.string.X_auto_cancel_order, TimeUtils.formatPattern(
                    "mm分ss秒", countDown
                )
            )
        } else {
            view.visibility = View.INVISIBLE
        }

    }

    /**
     * Full bind, used when there is no payload. Every branch sets all of its views on each call,
     * because rows are recycled and values from an earlier order would otherwise stay visible.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        // Items that are not ClassOrderEntity become null here, and each branch then returns
        // without binding anything.
        val entity = item as? ClassOrderEntity
        when (item.itemType) {
            1 -> {
                entity ?: return
                holder.setText(
                    R.id.orderNo, formatString(R.string.order_num, entity.order_no ?: "")
                )
                val status = holder.getView<TextView>(R.id.status)
                setOrderStatus(status, entity.status ?: 0)
                //计算字符串长度
                val dueText = formatString(
                    R.string.due, formatPrice(entity.price)
                )
                // The span offsets below are fixed character positions. Characters from index 4 to
                // the end turn red, and characters 0 to 5 shrink to 75%. For a 10-character text,
                // indices 4 to 9 are red. If the leading text of R.string.due changes length,
                // different characters get styled.
                val firstLen = dueText.length
                val now =
                    SpannableStringBuilder(dueText)
                SpanUtils.instance.setForegroundColorSpan(
                    4,
                    firstLen,
                    now,
                    getColor(R.color.theme_red)
                )  //设置字体颜色为红色

                SpanUtils.instance.setRelativeSizeSpan(
                    0,
                    5,
                    0.75f,
                    now
                )
                holder.setText(R.id.due, now)//设置给TextView

                //合计
                holder.setText(
                    R.id.totalPrice,
                    formatString(R.string.total_price, formatPrice(entity.price))
                )

                //自动取消订单
                updateAutoCancel(
                    entity.countDown ?: 0L,
                    entity.isUnpaidOrder,
                    holder.getView(R.id.autoCancel)
                )

                //课程列表
                val inner = holder.getView<RecyclerView>(R.id.rvInner)
                // Turning off vertical scrolling keeps the nested list from scrolling on its own
                // inside the outer list.
                inner.layoutManager = object : LinearLayoutManager(inner.context) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                // Falls back only when courses is null. The single course, if any, is wrapped into
                // a one-element list, so both null gives an empty inner list. A non-null but empty
                // courses list is used as it is, and course is ignored.
                var list = entity.courses
                if (list == null) {
                    list = ArrayList<ClassInnerOrderEntity>().apply {
                        entity.course?.let { add(it) }
                    }
                }

                // A new inner adapter is made on each bind, so a recycled row never keeps the
                // previous order's courses.
                inner.adapter = InnerListAdapter(list.toMutableList())

                // The nested RecyclerView would otherwise take the touches. Forwarding them to the
                // row view lets a tap on the course list act as a row tap (action 4).
                inner.setOnTouchListener(
                    TouchForwarder(
                        entity = entity, adapter = this, holder = holder
                    )
                )

                // A canceled order hides the cancel button, and the same button below switches
                // between delete and pay.
                val isCanCelOrder = entity.isCanceledOrder
                holder.setVisible(
                    R.id.cancelOrder, !isCanCelOrder
                )

                //删除订单 或者 立即支付
                if (isCanCelOrder) {
                    // Text, background and text color are all reset in both branches, so a
                    // recycled row never mixes the two button styles.
                    holder.setText(R.id.payOrDelete, getString2(R.string.delete))
                    holder.setBackgroundResource(
                        R.id.payOrDelete, R.drawable.bg_btn_order_cancel_order
                    )


                    holder.setTextColor(
                        R.id.payOrDelete, getColor(R.color.color_8A61FF)
                    )
                } else {
                    holder.setText(R.id.payOrDelete, getString2(R.string.immediate_payment))
                    holder.setBackgroundResource(
                        R.id.payOrDelete,
                        R.drawable.bg_btn_order_immediate_payment
                    )

                    holder.setTextColor(
                        R.id.payOrDelete, getColor(R.color.white)
                    )
                }

                holder.getView<View>(R.id.cancelOrder)?.setOnClickListener(
                    OnCancelClickListener(
                        entity = entity, adapter = this, holder = holder
                    )
                )

                // The canceled flag is read once at bind time. If the order changes, a rebind is
                // needed before the button sends the other action code.
                holder.getView<View>(R.id.payOrDelete)
                    ?.setOnClickListener(
                        OnPayOrDeleteClickListener(
                            isCanCelOrder, entity, this, holder
                        )
                    )

                holder.itemView.setOnClickListener(
                    OnOrderItemClickListener(
                        entity = entity, adapter = this, holder = holder
                    )
                )
            }

            2 -> {
                entity ?: return
                holder.setText(
                    R.id.orderNo, formatString(R.string.order_num, entity.order_no ?: "")
                )
                // A single course takes priority over the list. If course is null, the first entry
                // of courses is used, if there is one.
                val course = entity.course ?: entity.courses?.firstOrNull()
                // When there is neither a single course nor any listed course, the course views
                // keep whatever they showed before.
                if (course != null) {
                    holder.setText(R.id.courseType, getCourseTypeName(course.type))
                    holder.getView<ImageView>(R.id.frame).loadUrlWithRound(
                        course.cover,
                        radius = context.resources.getDimension(R.dimen.dimen_6_dp).toInt()
                    )

                    val launchTv = holder.getView<TextView>(R.id.type)
                    launchTv.text = course.subject_ip_alias
                    val orderName = holder.getView<TextView>(R.id.orderName)

                    // The name view is filled together with the alias label and a 7dp value, so
                    // its text is laid out relative to that label.
                    postCalculatedText(
                        orderName, launchTv, dpToPx(7), course.course_name ?: ""
                    )

                    holder.setText(
                        R.id.classDes,
                        "${course.video_num}节视频课 | ${course.live_num}节直播课"
                    )
                    //老师头像
                    holder.getView<ImageView>(R.id.ivHeader)
                        .loadUrlInCircleWithPlaceHolder(
                            url = course.teacher_avatar, holderRes = R.mipmap.ic_teacher_default
                        )
                    holder.setText(R.id.teacherName, course.teacher_name)

                    // Only the first character, the currency sign, is shrunk to 80% of the price
                    // text size.
                    val price = holder.getView<TextView>(R.id.price)
                    val priceStr =
                        SpannableStringBuilder("￥" + formatPrice(course.origin_price))
                    SpanUtils.instance.setRelativeSizeSpan(0, 1, 0.8f, priceStr)
                    price.text = priceStr

                }


                // Status, paid amount and click handling are bound even when there is no course.
                val status = holder.getView<TextView>(R.id.status)
                setOrderStatus(status, entity.status ?: 0)

                //实际支付
                val dueText =
                    formatString(R.string.actual_payment, formatPrice(entity.payed_price))
                //去掉末尾的 .00
                val strNew = try {
                    // Drops a trailing ".00". For example, a formatted "12.00" ending becomes
                    // "12", while "12.50" is kept. Because the check comes first, the text is at
                    // least three characters long before the cut.
                    if (dueText.endsWith(".00")) dueText.substring(
                        0,
                        dueText.length - 3
                    ) else dueText
                } catch (_: Exception) {
                    dueText
                }
                // The spans use the trimmed length, so the red range ends at the real last
                // character.
                val firstLen = strNew.length
                val now = SpannableStringBuilder(strNew)
                SpanUtils.instance.setForegroundColorSpan(
                    4,
                    firstLen,
                    now,
                    getColor(R.color.theme_red)
                )  //设置字体颜色为红色

                SpanUtils.instance.setRelativeSizeSpan(
                    0,
                    5,
                    0.75f,
                    now
                )
                holder.setText(R.id.actualPayment, now)//设置给TextView

                // A row tap on a paid order sends action 4, the same code as the other row kinds.
                holder.itemView.setOnClickListener(
                    OnPayClickListener(
                        entity = entity, adapter = this, holder = holder
                    )
                )
            }

            3 -> {
                entity ?: return
                holder.setText(
                    R.id.orderNo, formatString(R.string.order_num, entity.order_no ?: "")
                )

                // Same choice as type 2: the single course first, otherwise the first listed
                // course.
                val course = entity.course ?: entity.courses?.firstOrNull()
                if (course != null) {
                    val ivLabel = holder.getView<TextView>(R.id.ivClassLabel)
                    val lBgTv = holder.getView<TextView>(R.id.subject)
                    val totalIcon = holder.getView<TextView>(R.id.totalIcon)
                    val orderName = holder.getView<TextView>(R.id.orderName)

                    // The course name, type, card type, quarter, subject alias and sub type are
                    // all passed to one shared helper, which fills the four label views.
                    bindCourseTypeViews(
                        totalIcon,
                        ivLabel,
                        lBgTv,
                        orderName,
                        course.course_name,
                        dpToPx(4),
                        course.type,
                        course.card_type,
                        course.quarter,
                        course.subject_ip_alias ?: "",
                        course.sub_type
                    )

                    holder.setText(
                        R.id.classDes,
                        "${course.video_num}节视频课 | ${course.live_num}节直播课"
                    )
                }
                val status = holder.getView<TextView>(R.id.status)
                setOrderStatus(status, entity.status ?: 0)


                val stages = entity.stages
                // Stage lines are filled only when there are exactly two stages. With any other
                // count, including null, these views keep what they showed before. The stage count
                // text below is always formatted with 2.
                if (stages != null) {
                    if (stages.size == 2) {
                        val firstStage = stages[0]
                        val secondStage = stages[1]
                        holder.setText(
                            R.id.firstStage,
                            formatString(R.string.stage_pay, firstStage.phase ?: "", firstStage.price ?: "")
                        )
                        // A missing phase or price is formatted as an empty string instead of
                        // failing.
                        setStageStatus(firstStage.status, holder.getView(R.id.firstStageStatus))
                        setStageStatus(secondStage.status, holder.getView(R.id.secondStageStatus))
                        holder.setText(
                            R.id.secondStage, formatString(R.string.stage_pay, secondStage.phase?:"", secondStage.price?:"")
                        )
                    }
                }
                //计算字符串长度
                val dueText = formatString(
                    R.string.due, formatPrice(entity.price)
                )
                val firstLen = dueText.length
                val now =
                    SpannableStringBuilder(dueText)
                SpanUtils.instance.setForegroundColorSpan(
                    4,
                    firstLen,
                    now,
                    getColor(R.color.theme_red)
                )  //设置字体颜色为红色

                SpanUtils.instance.setRelativeSizeSpan(
                    0,
                    5,
                    0.75f,
                    now
                )
                holder.setText(R.id.due, now)//设置给TextView

                //分期总数量
                holder.setText(R.id.stageNo, formatString(R.string.X_stage, 2))

                // The stage pay button sends action 2. A row tap sends action 4.
                holder.getView<View>(R.id.stagesPay)?.setOnClickListener(
                    OnStagesPayClickListener(
                        entity = entity, adapter = this, holder = holder
                    )
                )

                holder.itemView.setOnClickListener(
                    OnStagedOrderItemClickListener(
                        entity = entity, adapter = this, holder = holder
                    )
                )
            }
        }
    }

    /**
     * Partial bind. This override does nothing when payloads is empty, and it reads only the first
     * payload. Only "update_time" on a type 1 row has an effect: it rewrites the countdown label
     * and leaves the rest of the row untouched.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            when (payloads[0]) {
                "update_time" -> {
                    if (item.itemType == 1) {
                        val entity = item as? ClassOrderEntity
                        entity?.let {
                            updateAutoCancel(
                                entity.countDown ?: 0L,
                                entity.isUnpaidOrder,
                                holder.getView(R.id.autoCancel)
                            )
                        }
                    }
                }
            }
        }

    }

    /**
     * Maps stage status 1 to 4 to a label and color. Statuses 1, 3 and 4 share one color and 2
     * uses another. Null or any other value leaves the view's text and color as they were.
     */
    fun setStageStatus(status: Int?, view: TextView) {
        when (status) {
            1 -> {
                view.text = getString2(R.string.not_pay)
                view.setTextColor(getColor(R.color.color_fed033))
            }

            2 -> {
                view.text = getString2(R.string.paid)
                view.setTextColor(getColor(R.color.kt_text_color_96))
            }

            3 -> {
                view.text = getString2(R.string.already_cancel)
                view.setTextColor(getColor(R.color.color_fed033))
            }

            4 -> {
                view.text = getString2(R.string.already_out_time)
                view.setTextColor(getColor(R.color.color_fed033))
            }
        }
    }

    /**
     * Maps an order status to a label and color, and for unpaid orders to a leading icon. Statuses
     * 5 and 7 both show the refunding label. Any unknown status gives an empty label, which hides
     * the view.
     */
    fun setOrderStatus(view: TextView, status: Int) {
        val name: CharSequence
        // type is set to 1 or 2 only for statuses 1 and 2, and only type 1 adds an icon.
        var type = 0
        val textColor: Int
        when (status) {
            1 -> {
                //未支付
                name = getString2(R.string.unpaid)
                textColor = R.color.text_color_333
                type = 1
            }

            2 -> {
                //已支付
                name = "已支付"
                textColor = R.color.color_9a9a9a
                type = 2
            }

            3 -> {
                //分期中
                name = "分期中"
                textColor = R.color.color_9a9a9a
            }

            4 -> {
                //已超时
                name = getString2(R.string.already_out_time)
                textColor = R.color.color_9a9a9a
            }

            5, 7 -> {
                //退款中
                name = getString2(R.string.refunding)
                textColor = R.color.color_9a9a9a
            }

            6 -> {
                //退款完成
                name = "退款完成"
                textColor = R.color.color_9a9a9a
            }

            8 -> {
                //部分退款完成
                name = "部分退款完成"
                textColor = R.color.color_9a9a9a
            }

            9 -> {
                //已取消
                name = getString2(R.string.already_cancel)
                textColor = R.color.color_9a9a9a
            }

            else -> {
                name = ""
                textColor = R.color.color_9a9a9a
            }
        }
        // INVISIBLE keeps the status area's space in the row even when there is no label.
        if (name.isEmpty()) view.visibility = View.INVISIBLE else view.visibility = View.VISIBLE
        view.text = name
        view.setTextColor(
            getColor(textColor)
        )
        // setCompoundDrawables draws a drawable only with bounds already set, so the icon gets its
        // intrinsic size first.
        var nav: Drawable? = null
        if (type == 1) nav = getDrawable(R.mipmap.ic_order_point1)
        if (nav != null) {
            nav!!.setBounds(
                0, 0, nav!!.intrinsicWidth, nav!!.intrinsicHeight
            )
        }
        // Passing null for every status except unpaid clears an icon left over from a recycled
        // row.
        view.setCompoundDrawables(
            nav, null, null, null
        )
    }


    //取消订单
    private class OnCancelClickListener(
        private val entity: ClassOrderEntity,
        private val adapter: OrderListAdapter,
        holder: BaseViewHolder
    ) :
        View.OnClickListener {
        /**
         * Sends action 0 for the order whose row was bound.
         */
        override fun onClick(v: View) {
            adapter.onItemAction?.invoke(0, entity)
        }

    }

    //把内部列表的触摸事件转给整个条目
    private class TouchForwarder(
        private val entity: ClassOrderEntity,
        private val adapter: OrderListAdapter,
        private val holder: BaseViewHolder
    ) : View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // Returns the row view's own result, so the inner list counts the event as handled
            // whenever the row does.
            return holder.itemView.onTouchEvent(event)
        }
    }

    //立即支付 或删除订单
    private class OnPayOrDeleteClickListener(
        private val canceledOrder: Boolean,
        private val entity: ClassOrderEntity,
        private val adapter: OrderListAdapter,
        holder: BaseViewHolder
    ) : View.OnClickListener {
        /**
         * The flag was captured at bind time: canceled orders send 3, and all other orders send 1.
         */
        override fun onClick(v: View) {
            if (canceledOrder)
                adapter.onItemAction?.invoke(3, entity)
            else adapter.onItemAction?.invoke(1, entity)
        }

    }

    //未支付订单条目点击
    private class OnOrderItemClickListener(
        private val entity: ClassOrderEntity, private val adapter: OrderListAdapter, holder: BaseViewHolder
    ) : View.OnClickListener {
        /**
         * Unpaid rows report a row tap as action 4.
         */
        override fun onClick(v: View) {
            adapter.onItemAction?.invoke(4, entity)
        }

    }

    //已支付订单条目点击
    private class OnPayClickListener(
        private val entity: ClassOrderEntity, private val adapter: OrderListAdapter, holder: BaseViewHolder
    ) : View.OnClickListener {
        /**
         * Paid rows use the same code 4 as the other row kinds, so the receiver must tell them
         * apart by the order itself.
         */
        override fun onClick(v: View) {
            adapter.onItemAction?.invoke(4, entity)
        }
    }

    //分期订单条目点击
    private class OnStagedOrderItemClickListener(
        private val entity: ClassOrderEntity,
        private val adapter: OrderListAdapter,
        holder: BaseViewHolder
    ) : View.OnClickListener {
        /**
         * Staged rows also send 4 on a row tap.
         */
        override fun onClick(v: View) {
            adapter.onItemAction?.invoke(4, entity)
        }

    }

    //去支付分期
    private class OnStagesPayClickListener(
        private val entity: ClassOrderEntity,
        private val adapter: OrderListAdapter,
        holder: BaseViewHolder
    ) : View.OnClickListener {
        /**
         * Sends 2 to start paying a stage of this order.
         */
        override fun onClick(v: View) {
            adapter.onItemAction?.invoke(2, entity)
        }

    }

    /**
     * Binds one course per row inside an unpaid order, with the same fields and price styling as a
     * type 2 row. It sets no click listeners, so taps reach the row only through the touch
     * forwarding.
     */
    class InnerListAdapter(list: MutableList<ClassInnerOrderEntity>) :
        BaseQuickAdapter<ClassInnerOrderEntity, BaseViewHolder>(
            R.layout.item_unpaid_inner_item, list
        ) {
        /**
         * Every field is written on each bind, so a recycled inner row never shows an earlier
         * course.
         */
        override fun convert(holder: BaseViewHolder, item: ClassInnerOrderEntity) {
            holder.setText(R.id.courseType, getCourseTypeName(item.type))

            holder.getView<ImageView>(R.id.frame).loadUrlWithRound(
                item.cover,
                radius = context.resources.getDimension(R.dimen.dimen_6_dp).toInt()
            )

            val launchTv = holder.getView<TextView>(R.id.type)
            launchTv.text = item.subject_ip_alias
            val orderName = holder.getView<TextView>(R.id.orderName)

            postCalculatedText(
                orderName, launchTv, dpToPx(7), item.course_name ?: ""
            )

            holder.setText(
                R.id.classDes, "${item.video_num}节视频课 | ${item.live_num}节直播课"
            )
            //老师头像
            holder.getView<ImageView>(R.id.ivHeader).loadUrlInCircleWithPlaceHolder(
                url = item.teacher_avatar, holderRes = R.mipmap.ic_teacher_default
            )
            holder.setText(R.id.teacherName, item.teacher_name)

            val price = holder.getView<TextView>(R.id.price)
            val priceStr =
                SpannableStringBuilder("￥" + formatPrice(item.origin_price))
            // Only the currency sign at index 0 is shrunk to 80%, matching the paid row.
            SpanUtils.instance.setRelativeSizeSpan(0, 1, 0.8f, priceStr)
            price.text = priceStr
        }
    }

}
