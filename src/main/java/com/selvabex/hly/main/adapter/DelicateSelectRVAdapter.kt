/*
 * Binds a home-page feed of mixed entries into a RecyclerView, choosing one of seven layouts by
 * each entry's itemType (0 to 6) and filling it in convert. Types 0 and 4 each host a nested
 * horizontal list with its own child adapter, scroll listener and item decoration. Types 1, 2, 3
 * and 5 are single course or news cards, and type 6 is a section header. Taps are not handled here
 * but passed out as an integer code plus the tapped object: primaryCallback gets section buttons
 * and card actions, and secondaryCallback gets entries inside the nested lists. When a holder is
 * recycled, onViewRecycled cancels any CountDownTimer left as a tag on its openClassTime view.
 */
package com.selvabex.hly.main.adapter

import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvotec.core.extension.loadUrlInCircleWithPlaceHolder
import com.alvotec.core.extension.loadUrlWithRoundWithDefault
import com.alvotec.core.log.L
import com.ixrotix.business.formatPrice
import com.ixrotix.business.postCalculatedText
import app.context.AppHolder
import app.ui.util.dpToPx
import app.ui.util.formatCount
import app.ui.util.formatString
import app.ui.util.getColor
import app.ui.util.getDrawable
import app.ui.util.getString
import app.device.DisplayUtils
import app.device.SpanUtils
import com.selvabex.huileya.R
import app.drawable.padTwoDigits
import app.homepage.entity.GoldTeacherEntity
import com.ixrotix.business.data.raw.TeacherEntity
import com.ixrotix.business.data.raw.HLYProductionsEntity
import app.homepage.entity.HeaderEntity
import app.homepage.entity.LatestNewsEntity
import app.homepage.entity.OpenClassEntity
import app.homepage.entity.QualityCourseEntity
import app.homepage.entity.SeeProductionsEntity
import app.homepage.entity.SeeVideoEntity

/**
 * Both callbacks are nullable, so every tap is silently dropped when the owner passes null. The
 * list goes to the base adapter, and convert reads it back through data.
 */
class DelicateSelectRVAdapter(
    list: MutableList<MultiItemEntity>,
    private val primaryCallback: ((Int, Any) -> Unit)?,
    private val secondaryCallback: ((Int, Any) -> Unit)?,
) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(list),
    LoadMoreModule {

    /**
     * This value is read once per adapter from the app context and truncated to whole pixels. It
     * is passed to loadUrlWithRoundWithDefault with every cover URL.
     */
    private val itemSpacing = AppHolder.appContext.resources.getDimension(R.dimen.dimen_6_dp).toInt()

    /**
     * These keys must match the itemType values the entities report, since convert switches on the
     * same numbers.
     */
    init {
        addItemType(0, R.layout.item_hui_le_ya_home_page_gold_teacher)
        addItemType(1, R.layout.item_hui_le_ya_home_page_see_video)
        addItemType(2, R.layout.item_hui_le_ya_home_page_open_class)
        addItemType(3, R.layout.item_hui_le_ya_home_page_quality_course)
        addItemType(4, R.layout.item_hui_le_ya_home_page_see_productions)
        addItemType(5, R.layout.item_hui_le_ya_home_page_latest_news)
        addItemType(6, R.layout.item_hui_le_ya_home_page_type_header)
    }

    /**
     * Each branch casts with as? and binds only inside let. An entity whose class does not match
     * its itemType, or whose inner object is null, leaves the reused view showing whatever it held
     * before.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (item.itemType) {
            0 -> {
                (item as? GoldTeacherEntity)?.let { g ->
                    val recyclerView = holder.getView<RecyclerView>(R.id.rv)
                    // A fresh LinearLayoutManager and child adapter are built on every bind, so
                    // the nested list starts over from this entry's data each time the holder is
                    // reused.
                    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
                    // Holders are reused, so the count check stops decorations from stacking;
                    // without it, each rebind would add another copy.
                    if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(GoldTeacherItemDecoration(8f))
                    // A null teacher list becomes an empty list, giving an empty nested row
                    // instead of a failure.
                    val data = g.teachers ?: arrayListOf()
                    val homePageTeacherAdapter = HomePageTeacherAdapter(data as MutableList<TeacherEntity>)
                    homePageTeacherAdapter.setOnItemClickListener(object : OnItemClickListener {
                        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                            // The click reads from the same list the child adapter was built with,
                            // so position picks out the tapped teacher.
                            secondaryCallback?.invoke(0, data[position])
                        }
                    })
                    recyclerView.adapter = homePageTeacherAdapter
                    val itemOffsetWidth = DisplayUtils.dpToPx(recyclerView.context, 278f)
                    val itemPadding = DisplayUtils.dpToPx(recyclerView.context, 8f)
                    // Clearing first leaves exactly one scroll listener on a reused RecyclerView,
                    // built from the 278dp and 8dp values converted to pixels above.
                    recyclerView.clearOnScrollListeners()
                    recyclerView.addOnScrollListener(GoldTeacherScrollListener(itemOffsetWidth, itemPadding))
                    holder.getView<View>(R.id.all).setOnClickListener {
                        // Primary code 0 with an empty string is this section's all button, while
                        // secondary code 0 carries a single teacher. The two are told apart only
                        // by which callback fires.
                        primaryCallback?.invoke(0, "")
                    }
                }
            }

            1 -> {
                (item as? SeeVideoEntity)?.freeCourse?.let { f ->
                    holder.getView<ImageView>(R.id.frame).loadUrlWithRoundWithDefault(
                        f.cover,
                        itemSpacing,
                        placeholder = R.mipmap.ic_hly_homepage_frame_placeholder
                    )
                    holder.setText(R.id.pageView, f.hits.formatCount())
                    val typeTv = holder.getView<TextView>(R.id.type)
                    val title = holder.getView<TextView>(R.id.title)
                    typeTv.text = f.subject_ip_name
                    // The type label's text is set first because postCalculatedText receives that
                    // label together with the title, a 7dp value and the name. A null name is
                    // passed as an empty string.
                    postCalculatedText(title, typeTv, dpToPx(7), f.name ?: "")
                    holder.getView<ImageView>(R.id.ivHeader).loadUrlInCircleWithPlaceHolder(
                        f.teacher_info?.head_img,
                        R.mipmap.ic_teacher_default,
                    )
                    holder.setText(R.id.teacherName, f.teacher_info?.name)
                    // The spacer is hidden when the previous entry is a section header. This reads
                    // data at adapterPosition minus one, so the card expects another item to sit
                    // before it in the list.
                    holder.setGone(R.id.space, data[holder.adapterPosition - 1].itemType == 6)
                }
            }

            2 -> {
                (item as? OpenClassEntity)?.openCourse?.let { f ->
                    holder.getView<ImageView>(R.id.frame).loadUrlWithRoundWithDefault(
                        f.cover,
                        itemSpacing,
                        placeholder = R.mipmap.ic_hly_homepage_frame_placeholder
                    )
                    holder.setText(R.id.applyNum, R.string.x_num_applied.formatString(f.buy_num.toString()))
                    val typeTv = holder.getView<TextView>(R.id.type)
                    val title = holder.getView<TextView>(R.id.title)
                    typeTv.text = f.subject_ip_name
                    postCalculatedText(title, typeTv, dpToPx(7), f.name ?: "")
                    val openClassTime = holder.getView<TextView>(R.id.openClassTime)
                    val startLiveStatus = f.live_status
                    // Live status 1 with a nonzero tempTime selects the countdown style; any other
                    // combination shows the plain start time.
                    val icClock: Drawable?
                    if (f.tempTime == 0L || startLiveStatus != 1) {
                        openClassTime.text = R.string.x_time_open_course.formatString("${f.live_start_time}")
                        openClassTime.setTextColor(R.color.color_9A9A9A.getColor())
                        // Each style property the countdown branch changes is reset here.
                        // Otherwise a reused holder could keep the red background, padding and
                        // clock spacing from an earlier card.
                        openClassTime.background = null
                        openClassTime.setPadding(0, 0, 0, 0)
                        openClassTime.compoundDrawablePadding = 0
                        icClock = null
                    } else {
                        icClock = ContextCompat.getDrawable(context, R.mipmap.ic_open_list_clock)
                        // setCompoundDrawables draws nothing for a drawable without bounds, so the
                        // clock is sized to its intrinsic dimensions first.
                        icClock?.setBounds(0, 0, icClock.intrinsicWidth, icClock.intrinsicHeight)
                        openClassTime.setTextColor(R.color.color_FF3B2F.getColor())
                        // tempTime is divided by 1000 to get whole seconds; for example, 3723000
                        // becomes 3723 and is formatted by formatDuration.
                        openClassTime.text = R.string.open_course_start_remain.formatString(formatDuration(f.tempTime / 1000))
                        openClassTime.setBackgroundResource(R.drawable.corner_7_color_fff2f2)
                        openClassTime.setPadding(dpToPx(5), 0, dpToPx(5), 0)
                        openClassTime.compoundDrawablePadding = dpToPx(2)
                    }

                    // This runs after both branches, so a null icClock also clears a clock left by
                    // an earlier bind.
                    openClassTime.setCompoundDrawables(icClock, null, null, null)
                    holder.getView<ImageView>(R.id.ivHeader).loadUrlInCircleWithPlaceHolder(
                        f.teacher_info?.head_img,
                        R.mipmap.ic_teacher_default,
                    )
                    holder.setText(R.id.teacherName, f.teacher_info?.name)
                    val signUp = holder.getView<TextView>(R.id.signUp)
                    val clSignUp = holder.getView<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clSignUp)
                    val backgroundRes: Int
                    val colorRes: Int
                    val icon: Drawable?
                    when (f.live_status) {
                        //还未开始
                        1 -> {
                            // Before the live starts, is_buy 2 shows the already-signed-up text
                            // and any other value offers free sign-up. Both cases use the outlined
                            // purple style.
                            when (f.is_buy) {
                                2 -> {
                                    signUp.text = R.string.already_sign_up.getString()
                                }

                                else -> {
                                    signUp.text = R.string.free_sign_up.getString()
                                }
                            }
                            icon = null
                            backgroundRes = R.drawable.white_solid_corner_12_purple_stroke1
                            colorRes = R.color.color_8A61FF
                        }
                        //正在直播
                        2 -> {
                            when (f.is_buy) {
                                2 -> {
                                    signUp.text = R.string.in_living.getString()
                                    icon = R.mipmap.ic_course_living.getDrawable()
                                    icon?.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
                                    // Only a bought course during a live broadcast gets the filled
                                    // purple style with the living icon; non-buyers still see free
                                    // sign-up in the outlined style.
                                    backgroundRes = R.drawable._8a61ff_solid_corner_12
                                    colorRes = R.color.white
                                }

                                else -> {
                                    signUp.text = R.string.free_sign_up.getString()
                                    icon = null
                                    backgroundRes = R.drawable.white_solid_corner_12_purple_stroke1
                                    colorRes = R.color.color_8A61FF
                                }
                            }
                        }
                        //已结束
                        3 -> {
                            // Ended lives and any unknown live_status share the filled style and
                            // differ only in text.
                            signUp.text = R.string.already_end.getString()
                            backgroundRes = R.drawable._8a61ff_solid_corner_12
                            colorRes = R.color.white
                            icon = null
                        }

                        else -> {
                            signUp.text = R.string.live_exception.getString()
                            backgroundRes = R.drawable._8a61ff_solid_corner_12
                            colorRes = R.color.white
                            icon = null
                        }
                    }

                    // Every branch above assigns icon, background and colour, so these lines
                    // always replace the previous card's sign-up look.
                    signUp.setCompoundDrawables(icon, null, null, null)
                    clSignUp.setBackgroundResource(backgroundRes)
                    signUp.setTextColor(colorRes.getColor())
                    holder.getView<View>(R.id.signUp).setOnClickListener {
                        // The whole course object goes out under code 3 whatever the live state,
                        // so this adapter does not decide what the button does.
                        primaryCallback?.invoke(3, f)
                    }
                    holder.setGone(R.id.space, data[holder.adapterPosition - 1].itemType == 6)
                }
            }

            3 -> {
                (item as? QualityCourseEntity)?.qualityCourse?.let { f ->
                    holder.getView<ImageView>(R.id.frame).loadUrlWithRoundWithDefault(
                        f.cover,
                        itemSpacing,
                        placeholder = R.mipmap.ic_hly_homepage_quality_course_placeholder
                    )
                    val typeTv = holder.getView<TextView>(R.id.type)
                    val title = holder.getView<TextView>(R.id.title)
                    typeTv.text = f.subject_ip_name
                    postCalculatedText(title, typeTv, dpToPx(7), f.name ?: "")
                    holder.setText(R.id.des, f.getDescription())
                    // The currency sign sits at index 0. The span from 1 to the end scales only
                    // the price digits, by about four thirds.
                    val priceStr = "￥${f.price?.formatPrice()}"
                    val spannableStr = SpannableStringBuilder(priceStr)
                    SpanUtils.setRelativeSizeSpan(1, spannableStr.length, 1.3333334f, spannableStr)
                    holder.getView<TextView>(R.id.price).text = spannableStr
                    holder.getView<ImageView>(R.id.ivHeader).loadUrlInCircleWithPlaceHolder(
                        f.teacher_info?.head_img,
                        R.mipmap.ic_teacher_default,
                    )
                    holder.setText(R.id.teacherName, f.teacher_info?.name)
                    holder.getView<View>(R.id.toSee).setOnClickListener {
                        // Code 4 carries the quality course itself.
                        primaryCallback?.invoke(4, f)
                    }
                    holder.setGone(R.id.space, data[holder.adapterPosition - 1].itemType == 6)
                }
            }

            4 -> {
                (item as? SeeProductionsEntity)?.let { s ->
                    val recyclerView = holder.getView<RecyclerView>(R.id.rv)
                    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
                    // Productions reuse the teacher row's decoration and scroll listener classes,
                    // with 12f spacing and a 200dp offset instead of 8f and 278dp.
                    if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(GoldTeacherItemDecoration(12f))
                    val data = s.productions ?: arrayListOf()
                    val homePageProductionsAdapter = HomePageProductionsAdapter(data as MutableList<HLYProductionsEntity>)
                    homePageProductionsAdapter.setOnItemClickListener(object : OnItemClickListener {
                        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                            secondaryCallback?.invoke(4, data[position])
                        }
                    })
                    recyclerView.adapter = homePageProductionsAdapter
                    val itemOffsetWidth = DisplayUtils.dpToPx(recyclerView.context, 200f)
                    val itemPadding = DisplayUtils.dpToPx(recyclerView.context, 12f)
                    recyclerView.clearOnScrollListeners()
                    recyclerView.addOnScrollListener(GoldTeacherScrollListener(itemOffsetWidth, itemPadding))
                    holder.getView<View>(R.id.all).setOnClickListener {
                        // Primary code 5 is the productions all button, while secondary code 4 is
                        // a single production.
                        primaryCallback?.invoke(5, "")
                    }
                }
            }

            // The type label shows subject_ip_alias and falls back to subject_ip_name only when
            // the alias is null.
            5 -> {
                (item as? LatestNewsEntity)?.news?.let { n ->
                    holder.setText(R.id.type, n.subject_ip_alias ?: n.subject_ip_name)
                    holder.setText(R.id.title, n.title)
                    holder.setText(R.id.time, n.showTime)
                    holder.setText(R.id.pageView, n.hits.formatCount())
                    holder.getView<ImageView>(R.id.frame).loadUrlWithRoundWithDefault(
                        n.cover_img_url,
                        itemSpacing,
                        placeholder = R.mipmap.ic_hly_homepage_news_placeholder
                    )
                    // This uses the same header check as the other card types, with the same need
                    // for a preceding item.
                    holder.setGone(R.id.space, data[holder.adapterPosition - 1].itemType == 6)
                }
            }

            6 -> {
                (item as? HeaderEntity)?.let { h ->
                    holder.setText(R.id.type, h.type)
                    holder.setText(R.id.typeAd, h.ad)
                    holder.getView<View>(R.id.more).setOnClickListener {
                        // Header taps send code 1 with the HeaderEntity itself, so the receiver
                        // gets the tapped section's header object.
                        primaryCallback?.invoke(1, h)
                    }
                }
            }
        }
    }

    /**
     * Splits a second count into hours, minutes and seconds, with hours not wrapped at 24. For
     * 3723: 3723 / 3600 = 1 hour, 3723 % 3600 = 123 and 123 / 60 = 2 minutes, and 3723 % 60 = 3
     * seconds. Each part goes through padTwoDigits, and the parts are joined with colons.
     */
    fun formatDuration(totalSeconds: Long): String {
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val secs = totalSeconds % 60

        return "${padTwoDigits(hours)}:${padTwoDigits(minutes)}:${padTwoDigits(secs)}"
    }


    override fun onViewRecycled(holder: BaseViewHolder) {
        // getViewOrNull returns null for layouts without openClassTime, so only those cards are
        // checked. The tag stored under R.id.count_down_timer is cancelled only if it is a
        // CountDownTimer, so it stops ticking before the view shows another item.
        holder.getViewOrNull<TextView>(R.id.openClassTime)?.getTag(R.id.count_down_timer)?.let {
            if (it is CountDownTimer) {
                L.logger("取消倒计时...")
                it.cancel()
            }
        }
        // The base call runs after the timer is cancelled, as the holder goes back to the pool.
        super.onViewRecycled(holder)
    }
}
