/*
 * Builds a bottom-sheet dialog that lists deposit cards under two tabs: usable (can_use 1) and not
 * usable (can_use 0). A tab strip at the top and a two-page ViewPager are linked both ways.
 * Picking a tab moves the pager, and a swipe highlights the matching tab. Each page is a
 * RecyclerView of SelectDepositCell rows built from the same deposits list, split by
 * filterByCanUse. Selection is stored on the DepositItem objects themselves, so the caller's list
 * carries the choice after the dialog closes. resCallback runs on each dismiss.
 */
package com.selvabex.hly.order

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.selvabex.huileya.R.color as ColorRes
import com.selvabex.huileya.R.id as IdRes
import app.drawable.LayoutRes
import app.drawable.StringIds
import com.selvabex.huileya.R.style as StyleRes
import app.order.confirm.AmountTag
import app.order.confirm.DepositItem
import app.ui.util.getScreenWidth
import app.ui.util.getString2
import app.widget.dialog.autodismiss.autoDismissDialog
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.easy.LmAdapter
import com.ixrotix.business.widget.HorizontalItemChooseView

/**
 * The type argument only picks the title: 1 shows the activity deposit title, any other value the
 * course deposit title.
 */
internal fun depositDialog(
    activity: BaseActivity,
    deposits: List<DepositItem>,
    type: Int = 0,
    resCallback: () -> Unit,
): Dialog {
    // An anonymous Dialog subclass, so its members can reach activity, deposits, type and
    // resCallback directly.
    return object : Dialog(activity, StyleRes.BottomSlideDialogStyle) {

        /**
         * The same listener is shared by both pages. A click only changes selection when the
         * view's tag is an AmountTag whose first field is 1 and whose third holds a
         * SelectDepositCell with a DepositItem; any other tag is ignored.
         */
        private val listItemClickListener = View.OnClickListener { view ->
            view?.tag?.let { fTag ->
                (fTag as? AmountTag)?.let { tag ->
                    if (tag.first == 1) {
                        tag.third?.let { sCell ->
                            (sCell as? SelectDepositCell)?.let { cell ->
                                (cell.data as? DepositItem)?.let {
                                    cell.adapter?.apply {
                                        // The new state is read before the loop clears every item;
                                        // otherwise tapping a selected card could never unselect
                                        // it.
                                        val newState = !it.selected
                                        // Clears selection on every item in this cell's adapter
                                        // only, so at most one card per page ends up selected. For
                                        // example, tapping a selected card clears everything and
                                        // leaves none selected. Tapping an unselected card clears
                                        // the others and selects just that one.
                                        items.forEach {
                                            (it.data as? DepositItem)?.selected =
                                                false
                                        }
                                        it.selected = newState
                                        // Rebinds the whole list so the previously selected row
                                        // also redraws as unselected.
                                        notifyDataSetChanged()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Returns deposits in their original order whose can_use equals the argument. For example,
         * can 1 gives the usable tab and can 0 the other tab; any other can_use value appears on
         * neither page.
         */
        private fun filterByCanUse(can: Int): List<DepositItem> {
            val rt = ArrayList<DepositItem>()
            deposits.forEach {
                if (it.deposit.can_use == can) rt.add(it)
            }
            return rt
        }

        /**
         * Builds page 0: a RecyclerView of usable deposits. The view is added to the pager
         * container here, which instantiateItem relies on, and destroyItem later removes it.
         */
        private fun usableListView(parent: ViewGroup): View {
            val context = parent.context
            return LayoutInflater.from(context)
                .inflate(LayoutRes.d_coupon_recyclerview, parent, false).apply {
                    if (this is androidx.recyclerview.widget.RecyclerView) {
                        //show deposits
                        val adapter = LmAdapter().apply {
                            // Both placeholder cells get a white background so an empty page
                            // matches the sheet.
                            emptyCellProvider.setBackgroundRes(ColorRes.white)
                            errorCellProvider.setBackgroundResId(ColorRes.white)
                        }

                        val showList = filterByCanUse(1)
                        adapter.apply {
                            // The list is rebuilt from scratch between prepareSnapshot and
                            // dispatchDiff(true). With no usable deposits, a single empty cell is
                            // shown instead of rows.
                            prepareSnapshot()
                            clear()
                            if (showList.isEmpty()) {
                                showEmptyCell()
                            } else {
                                showList.forEach { depositItem ->
                                    addItem(
                                        SelectDepositCell(
                                            depositItem,
                                            1,
                                            listItemClickListener
                                        )
                                    )
                                }
                            }
                            dispatchDiff(true)
                        }

                        this.adapter = adapter
                        this.layoutManager =
                            androidx.recyclerview.widget.LinearLayoutManager(parent.context)
                    }
                }.also { parent.addView(it) }
        }

        /**
         * Builds page 1 the same way as the usable page, but with can_use 0 and a cell flag of 0.
         */
        private fun unusableListView(parent: ViewGroup): View {
            val context = parent.context
            return LayoutInflater.from(context)
                .inflate(LayoutRes.d_coupon_recyclerview, parent, false).apply {
                    if (this is androidx.recyclerview.widget.RecyclerView) {
                        //show deposits
                        val adapter = LmAdapter().apply {
                            emptyCellProvider.setBackgroundRes(ColorRes.white)
                            errorCellProvider.setBackgroundResId(ColorRes.white)
                        }

                        val showList = filterByCanUse(0)
                        adapter.apply {
                            prepareSnapshot()
                            clear()
                            if (showList.isEmpty()) {
                                showEmptyCell()
                            } else {
                                showList.forEach { depositItem ->
                                    addItem(
                                        SelectDepositCell(
                                            depositItem,
                                            0,
                                            listItemClickListener
                                        )
                                    )
                                }
                            }
                            dispatchDiff(true)
                        }

                        this.adapter = adapter
                        this.layoutManager =
                            androidx.recyclerview.widget.LinearLayoutManager(parent.context)
                    }
                }.also { parent.addView(it) }
        }

        /**
         * resCallback runs after every dismiss path, including the cancel text and any dismissal
         * started elsewhere.
         */
        override fun dismiss() {
            super.dismiss()
            resCallback()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(LayoutRes.d_coupon)
            autoDismissDialog(activity)
            window?.apply {
                // A transparent window background lets the layout's own background shape show,
                // pinned to the bottom of the screen.
                setBackgroundDrawable(ColorDrawable(0))
                setGravity(Gravity.BOTTOM)
                attributes?.apply {
                    // The sheet spans the full screen width; the height attribute is left as it
                    // was.
                    width = getScreenWidth(activity)
                    height = height
                }
                // Dims the content behind the sheet to 39 percent.
                setDimAmount(0.39f)
            }

            //title
            findViewById<TextView>(IdRes.tv_title).apply {
                setText(
                    if (type == 1)
                        StringIds.activity_deposit
                    else
                        StringIds.course_deposit
                )
            }

            findViewById<TextView>(IdRes.tv_cancel).setOnClickListener {
                this.dismiss()
            }

            val pager = findViewById<ViewPager>(IdRes.vp_bottom)
            findViewById<HorizontalItemChooseView>(IdRes.hicv_top).apply {
                // The label order fixes the page order: index 0 is the usable page and index 1 the
                // unusable page, matching instantiateItem.
                val VPData = listOf(
                    getString2(StringIds.can_use_deposit_card),
                    getString2(StringIds.can_not_use_deposit_card)
                )
                // The first label starts selected, matching the pager's initial page 0.
                setDataList(VPData.mapIndexed { index, _ ->
                    HorizontalItemChooseView.ChooseItem(VPData[index], index == 0)
                })

                setDataFormat(object : HorizontalItemChooseView.TextFormatter {
                    override fun format(data: Any): String {
                        // Items are plain label strings; any other type shows as empty text.
                        return data as? String ?: ""
                    }
                })

                setItemCallback(
                    object : HorizontalItemChooseView.ItemCallback {
                        override fun onItemSelected(data: Any) {
                            (data as? String)?.let {
                                // Maps the selected label back to its page index and jumps there
                                // without animation.
                                VPData.indexOf(it).apply {
                                    pager.setCurrentItem(this, false)
                                }
                            }
                        }
                    }
                )
            }.apply {
                pager.apply {
                    // A limit of 1 keeps the second page alive next to the current one, so both
                    // lists stay built while switching.
                    offscreenPageLimit = 1
                    adapter = object : PagerAdapter() {

                        // Always exactly two pages, one per label in VPData.
                        override fun getCount(): Int = 2

                        // instantiateItem returns the page view itself, so a page matches only its
                        // own view.
                        override fun isViewFromObject(view: View, o: Any): Boolean = view == o

                        override fun instantiateItem(container: ViewGroup, position: Int): Any {
                            return if (position == 0)
                                usableListView(container)
                            else
                                unusableListView(container)
                        }

                        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                            (obj as? View)?.let {
                                container.removeView(it)
                            }
                        }
                    }

                    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageScrolled(
                            p0: Int,
                            p1: Float,
                            p2: Int,
                        ) {
                        }

                        // A swipe updates the tab strip, keeping tab and page in step in both
                        // directions.
                        override fun onPageSelected(p0: Int) {
                            setChooseItem(p0)
                        }

                        override fun onPageScrollStateChanged(p0: Int) {
                        }

                    })
                }
            }
        }
    }
}
