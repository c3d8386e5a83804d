/*
 * Shows a bottom-sheet dialog with two swipeable pages of coupons, those with can_use 1 and those
 * with can_use 0, under a two-title tab strip. The tab callback moves the pager and the pager's
 * page listener moves the tab, so either control keeps the other in step. Taps inside a page
 * change the selected flag on the shared CouponItem objects. Every dismiss then invokes
 * resCallback so the caller can read those flags.
 */
package com.selvabex.hly.order

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.util.getScreenWidth
import app.ui.util.getString2
import app.widget.dialog.autodismiss.autoDismissDialog
import com.selvabex.huileya.R
import app.order.confirm.CouponItem
import app.order.confirm.DetailTag
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.easy.LmAdapter
import com.ixrotix.business.widget.HorizontalItemChooseView

internal class CouponDialog(
    private val activity: BaseActivity,
    private val source: Int,
    private val coupons: List<CouponItem>,
    private val resCallback: ()->Unit,
    context: Context,
    themeResId: Int
) : Dialog(context, themeResId) {

    /**
     * Keeps coupons whose can_use equals the given value exactly, so a coupon with any value other
     * than 1 or 0 appears on neither page.
     */
    private fun filterCoupons(canUse: Int): List<CouponItem> {
        return coupons.filter { it.coupon.can_use == canUse }
    }

    // 选中一张券时取消同列表中其它券的选中状态
    private val clickListener = View.OnClickListener { view ->
        val detailTag = view?.tag as? DetailTag?: return@OnClickListener
        // Only taps whose tag's first element is 1 are handled; anything else, or a tag, cell or
        // data of the wrong type, is ignored.
        if(detailTag.first != 1) return@OnClickListener
        val cell = detailTag.third as? SelectCouponCell?: return@OnClickListener
        val couponItem = cell.data as? CouponItem?: return@OnClickListener
        val adapter = cell.adapter?: return@OnClickListener
        // The toggled value is taken before every item in this adapter is cleared, so the list
        // stays single-choice: tapping the selected coupon leaves all unselected, and tapping
        // another leaves only that one selected. Items in the other page's adapter are untouched.
        val selected = !couponItem.selected
        for(itm in adapter.items){
            val item = itm.data as? CouponItem?: continue
            item.selected = false
        }
        couponItem.selected = selected
        adapter.notifyDataSetChanged()
    }

    private fun buildUsablePage(parent: ViewGroup): View {
        val ctx = parent.context
        val view = LayoutInflater.from(ctx).inflate(R.layout.d_coupon_recyclerview, parent, false)
        if (view is RecyclerView) {
            val adapter = LmAdapter()
            adapter.emptyCellProvider.setBackgroundRes(R.color.white)
            adapter.errorCellProvider.setBackgroundResId(R.color.white)

            val usable = filterCoupons(1)
            adapter.prepareSnapshot()
            adapter.clear()
            // An empty filter result shows the adapter's empty cell, given a white background
            // above, instead of no rows.
            if (usable.isEmpty()) {
                adapter.showEmptyCell()
            } else {
                for (itm in usable) {
                    adapter.addCell(SelectCouponCell(itm, 1, clickListener))
                }
            }
            adapter.dispatchDiff(true)

            view.adapter = adapter
            view.layoutManager = LinearLayoutManager(ctx)
        }
        // destroyItem removes this same view and isViewFromObject matches it, so the method must
        // both attach it to the container and return it, even when the root is not a RecyclerView.
        parent.addView(view)
        return view
    }

    override fun dismiss() {
        super.dismiss()
        // Runs after every dismiss call, whether from the cancel button or elsewhere, so a second
        // dismiss also runs the callback again.
        resCallback()
    }

    private fun buildUnusablePage(parent: ViewGroup): View {
        val ctx = parent.context
        val view = LayoutInflater.from(ctx).inflate(R.layout.d_coupon_recyclerview, parent, false)
        if (view is RecyclerView) {
            val adapter = LmAdapter()
            adapter.emptyCellProvider.setBackgroundRes(R.color.white)
            adapter.errorCellProvider.setBackgroundResId(R.color.white)

            val unusable = filterCoupons(0)
            adapter.prepareSnapshot()
            adapter.clear()
            if (unusable.isEmpty()) {
                adapter.showEmptyCell()
            } else {
                for (itm in unusable) {
                    adapter.addCell(SelectCouponCell(itm, 0, clickListener))
                }
            }
            adapter.dispatchDiff(true)

            view.adapter = adapter
            view.layoutManager = LinearLayoutManager(ctx)
        }
        parent.addView(view)
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.d_coupon)

        autoDismissDialog(this, activity)

        val win = getWindow()
        if (win != null) {
            // Transparent window background, pinned to the bottom and stretched to the screen
            // width, with a 0.39 dim behind it.
            win.setBackgroundDrawable(ColorDrawable(0))
            win.setGravity(Gravity.BOTTOM)
            val wlp = win.getAttributes()
            if (wlp != null) {
                wlp.width = getScreenWidth(activity)
                wlp.height = wlp.height
            }
            win.setDimAmount(0.39f)
        }

        val tvTitle = findViewById<TextView>(R.id.tv_title)
        // A source of 1 gives the activity-coupon title; any other value gives the course-coupon
        // title.
        tvTitle.setText(if (source == 1) R.string.activity_coupon else R.string.course_coupon)

        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        tvCancel.setOnClickListener { it -> dismiss() }

        val hicv = findViewById<HorizontalItemChooseView>(R.id.hicv_top)
        val vp = findViewById<ViewPager>(R.id.vp_bottom)

        // prepare items
        val titles = listOf(getString2(R.string.can_use_coupon), getString2(R.string.can_not_use_coupon))
        // Index 0, the usable tab, starts chosen, matching the pager's initial page 0.
        val items = titles.mapIndexed { index, s -> HorizontalItemChooseView.ChooseItem(s, index == 0) }
        hicv.setDataList(items)

        // formatter
        hicv.setDataFormat(CouponDataFormat())

        // item callback to sync with ViewPager
        hicv.setItemCallback(PagerSyncCallback(titles, vp))

        // pager adapter
        vp.offscreenPageLimit = 1
        vp.adapter = object : PagerAdapter() {
            // Position 0 is always the usable page and 1 the unusable page; with
            // offscreenPageLimit 1 and two pages, both stay built once created.
            override fun getCount(): Int = 2
            override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                return if (position == 0) buildUsablePage(container) else buildUnusablePage(container)
            }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                if (obj is View) {
                    container.removeView(obj)
                }
            }
        }

        // page change -> update chooser selection
        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}
            override fun onPageSelected(p0: Int) {
                hicv.setChooseItem(p0)
            }
            override fun onPageScrollStateChanged(p0: Int) {}
        })
    }

    class CouponDataFormat : HorizontalItemChooseView.TextFormatter {
        override fun format(data: Any): String = data as? String ?: ""
    }

    class PagerSyncCallback(
        private val list: List<String>,
        private val pager: ViewPager
    ) : HorizontalItemChooseView.ItemCallback {
        override fun onItemSelected(data: Any) {
            if (data is String) {
                // The chosen title is mapped back to its index in titles, so tab order must match
                // page order; the jump is immediate, with no smooth scroll.
                val idx = list.indexOf(data)
                pager.setCurrentItem(idx, false)
            }
        }
    }

}
