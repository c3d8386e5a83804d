/*
 * Hosts a two-page learning screen: a horizontal tab strip above a view pager holding the full
 * course list and the course table. Adapters, layout manager and page listener reach the layout as
 * data-binding variables. Tab names and counts live in a view model from getActivityViewModel.
 * Tapping a tab jumps the pager without animation, and swiping the pager selects the matching tab
 * and scrolls the strip to it. A count posted to selectedEvent becomes the second tab's badge.
 */
package com.selvabex.hly.learn

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.context.AppHolder
import com.selvabex.huileya.BR
import app.drawable.CourseTableUtils
import com.selvabex.huileya.R.id as IdRes
import app.drawable.LayoutRes
import app.drawable.StringIds
import app.rtc.audio.Analytics
import app.ui.util.applyStatusBarPadding
import app.ui.util.dpToPx
import app.ui.util.getString2
import com.selvabex.hly.course.after.smoothScrollToPositionSafely
import com.alvotec.core.base.BaseFragment
import com.alvotec.core.base.BaseViewModel
import com.alvotec.core.livedata.Event

class HLYLearnFragment : BaseFragment() {

    private val viewModel by lazy {
        getActivityViewModel(HLYLearnModel::class.java)
    }

    override fun initViewConfig() {
        mViewConfig.apply {
            setLayoutId(LayoutRes.f_hly_learn)
            setNeedImmersion(true)
            setUseDarkStatusTextColor(true)
            setUseBinding(true)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initViewModel() {
        Analytics.instance.onEvent("learning_allcourse_view")
        mBinding.setVariable(BR.viewModel, viewModel)
        mBinding.setVariable(BR.topAdapter, topAdapter)
        mBinding.setVariable(BR.layoutManager, topLayoutManager)
        mBinding.setVariable(BR.pageChangeListener, pageChangeListener)
        mBinding.setVariable(BR.pagerAdapter, pagerAdapter)
        view?.findViewById<View>(IdRes.v_anchor)?.applyStatusBarPadding()
        // getContentIfNotHandled yields the count only for an event not yet handled. The count is
        // dropped when fewer than two tabs exist.
        viewModel.selectedEvent.observe(this, Observer { event ->
            event.getContentIfNotHandled()?.let { total ->
                if (viewModel.tabs.size() >= 2) {
                    viewModel.tabs.get(1).count = total
                    topAdapter.notifyDataSetChanged()
                }
            }
        })
    }

    override fun getModuleName(): String {
        return "HLY"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(p0: Int) {
        }

        override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
        }

        // Page 1 is the course table, so only its view is logged. The strip's selection and scroll
        // then follow the pager, so a swipe and a tab tap end in the same state.
        override fun onPageSelected(p0: Int) {
            if (p0 == 1) {
                Analytics.instance.onEvent("learning_liveschedule_view")
            }
            topAdapter.selectPage(p0)
            val recyclerView = requireView().findViewById<RecyclerView>(IdRes.rv_top)
            smoothScrollToPositionSafely(p0, recyclerView)
        }
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed. Off-screen
     * pages may be destroyed and rebuilt through getItem.
     */
    private val pagerAdapter by lazy {
        object :
            FragmentStatePagerAdapter(
                childFragmentManager,
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {
            /**
             * Position 0 builds the full course list and every other position the course table.
             * getCount limits positions to 0 and 1.
             */
            override fun getItem(p0: Int): Fragment {
                return if (p0 == 0) {
                    HLYLearnAllFragment()
                } else {
                    HLYCourseTableFragment()
                }
            }

            override fun getCount(): Int {
                return 2
            }

        }
    }

    private val topLayoutManager by lazy {
        LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
    }

    /**
     * The selected-tab typeface is loaded from app assets once, on first use. The callback's
     * setCurrentItem also fires onPageSelected, which calls selectPage again with the same
     * position.
     */
    private val topAdapter by lazy {
        TopAdapter(
            viewModel,
            Typeface.createFromAsset(AppHolder.getApp().assets, "incline_x_large.ttf")
        ) {
            view?.findViewById<ViewPager>(IdRes.vp_content)
                ?.setCurrentItem(it, false)
        }
    }

    /**
     * Tabs are keyed 0 and 1 to match pager positions, and the badge observer writes the count of
     * key 1.
     */
    class HLYLearnModel : BaseViewModel() {
        val tabs = SparseArray<TabItem>().apply {
            put(0, TabItem(getString2(StringIds.total)))
            put(1, TabItem(getString2(StringIds.live_table)))
        }

        val selectedEvent = MutableLiveData<Event<Int>>()
    }

    class TabItem(val name: String, var count: Int = 0)

    class TopAdapter(
        val mVM: HLYLearnModel,
        private val mCheckFace: Typeface,
        private val mCallback: (position: Int) -> Unit,
    ) : RecyclerView.Adapter<TopHolder>() {
        var selectedPosition = 0

        /**
         * Reads the position from the row's tag. A tap on the tab already selected does nothing;
         * otherwise the selection changes before the callback moves the pager.
         */
        private val clickListener = View.OnClickListener {
            val position = it.tag as? Int ?: return@OnClickListener
            if (selectedPosition == position) {
                return@OnClickListener
            }
            selectedPosition = position
            mCallback(position)
            notifyDataSetChanged()
        }

        /**
         * The selected tab gets the asset typeface at 28sp, dark text, no top margin and a visible
         * indicator. Others get bold default at 22sp, grey text and a 6dp top margin. An exception
         * during binding is caught and the row is left as it stands.
         */
        override fun onBindViewHolder(holder: TopHolder, position: Int) {
            try {
                val item = mVM.tabs.get(position)
                holder.title.setText(item.name)
                if (selectedPosition == position) {
                    holder.title.typeface = mCheckFace
                    holder.title.setTextColor(0xFF222222.toInt())
                    holder.title.textSize = 28F
                    (holder.title.layoutParams as? ConstraintLayout.LayoutParams)?.let { lp ->
                        lp.topMargin = 0
                        holder.title.layoutParams = lp
                    }
                    holder.indicator.visibility = View.VISIBLE
                } else {
                    holder.title.setTextColor(0xFFBDBDBD.toInt())
                    holder.title.textSize = 22F
                    holder.title.typeface = Typeface.DEFAULT_BOLD
                    (holder.title.layoutParams as? ConstraintLayout.LayoutParams)?.let { lp ->
                        lp.topMargin = dpToPx(6)
                        holder.title.layoutParams = lp
                    }
                    holder.indicator.visibility = View.INVISIBLE
                }

                // Any count above zero shows the badge; INVISIBLE rather than GONE keeps the
                // badge's space in the layout.
                if (item.count > 0) {
                    holder.countView.text = CourseTableUtils.formatBadgeCount(item.count)
                    holder.countView.visibility = View.VISIBLE
                } else {
                    holder.countView.visibility = View.INVISIBLE
                }

                // Storing the position in the tag lets one shared listener serve every row.
                holder.itemView.tag = position
                holder.itemView.setOnClickListener(clickListener)
            } catch (e: Exception) {
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopHolder {
            return TopHolder(
                LayoutInflater.from(parent.context).inflate(
                    LayoutRes.item_learn_top,
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            return mVM.tabs.size()
        }

        /**
         * Out-of-range positions, such as 2 with two tabs, are ignored. Unlike a tap, this never
         * calls back into the pager.
         */
        fun selectPage(position: Int) {
            val size = mVM.tabs.size()
            if (position < 0 || size <= position) {
                return
            }
            selectedPosition = position
            notifyDataSetChanged()
        }
    }

    class TopHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title = view.findViewById<TextView>(IdRes.tv_tab)
        val indicator = view.findViewById<View>(IdRes.v_bottom)
        val countView = view.findViewById<TextView>(IdRes.tv_count)
    }
}
