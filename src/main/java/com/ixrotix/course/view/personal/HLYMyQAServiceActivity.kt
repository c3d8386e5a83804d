/*
 * Lists the user's Q&A services in three tabs, each a ViewPager page holding an
 * HLYMyQAServiceFragment whose integer status equals its position (0 all, 1 in service, 2
 * expired). initViewModel creates the view model, asks it to load data, then builds the tabs and
 * the adapter. After that, tab clicks and page swipes keep each other in step through two
 * listeners. Selection is marked by text size and colour, and the screen always opens on the first
 * tab.
 */
package com.ixrotix.course.view.personal

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.util.getString2
import app.ui.util.setupActivityToolbar
import com.google.android.material.tabs.TabLayout
import com.selvabex.huileya.R
import com.alvotec.core.base.BaseActivity
import com.ixrotix.course.viewmodel.MyQAServiceViewModel
import kotlinx.android.synthetic.main.activity_my_qa_service.*

/**
 * 我的问答服务列表
 */
class HLYMyQAServiceActivity:BaseActivity( ) {
    //region -- 变量 --

    lateinit var mViewModel: MyQAServiceViewModel
    // Index order sets the tab positions, the page count and each page's status number.
    private val tabTitles = arrayOf("全部", "服务中", "已到期")
    //endregion

    //region -- 初始化 --

    override fun initPage(savedInstanceState: Bundle?) {
        super.initPage(savedInstanceState)
        // Toolbar with only a title colour and a white background; no right-hand action is
        // configured.
        setupActivityToolbar(
            this,
            titleColor = R.color.color_222222,
            bgRes = R.color.white,
                            )
    }

    override fun initViewConfig() {
        mViewConfig.setLayoutId(R.layout.activity_my_qa_service)
        mViewConfig.setPageName(getString2(R.string.my_qa_service))
        mViewConfig.setUseDarkStatusTextColor(true)
        mViewConfig.setUseBinding(true)
    }

    override fun getModuleName(): String = "APP"

    override fun initViewModel(savedInstanceState: Bundle?) {
        super.initViewModel(savedInstanceState)

        // 初始化ViewModel并设置数据绑定
        mViewModel = getActivityViewModel(MyQAServiceViewModel::class.java)
        mBinding.setVariable(15, mViewModel)
        // Loading is requested once here, before any page exists, not per tab.
        mViewModel.loadData()
        setupTabs()
        setupViewPager()
    }

    //endregion

    //region -- 设置标签栏 --
    private fun setupTabs() {
        // 添加Tab
        for (i in tabTitles.indices) {
            val customView = LayoutInflater.from(this)
                    .inflate(R.layout.my_order_tab_custom_view,tabLayout, false)
            val tab = tabLayout.newTab()
            tab.customView = customView
            // The first addTab is auto-selected before the listener below exists, so tab 0 gets
            // its selected style from the loop instead.
            tabLayout.addTab(tab)

            // 设置初始状态和文字
            updateTabView(customView, i == 0, i)
        }
        tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // 更新选中状态的样式
                tab?.customView?.let { tabView ->
                    updateTabView(tabView, true, -1)
                }

                // The resulting page change calls select() on this tab again, which TabLayout
                // treats as a reselect; onTabReselected stays empty so the exchange stops there.
                tab?.position?.let { position ->
                    vpService.currentItem = position
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // 更新未选中状态的样式
                tab?.customView?.let { tabView ->
                    updateTabView(tabView, false, -1)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * 更新Tab视图的样式 位置为-1 是为了方便不更新文本的变更
     * @param tabView Tab的自定义视图
     * @param isSelected 是否被选中
     * @param position Tab的位置 只有这个position不为-1的时候才进行文本更新操作
     */
    private fun updateTabView(tabView: View, isSelected: Boolean, position: Int) {
        val tabNameTextView = tabView.findViewById<TextView>(R.id.tabName)
        val indicatorView = tabView.findViewById<View>(R.id.indicator)

        // Example: creation calls this with 1 and the tab reads "服务中"; later listener calls with
        // -1 keep that text.
        if (position != -1) {
            tabNameTextView.text = tabTitles[position]
        }

        if (isSelected) {
            tabNameTextView.setTextColor(app.ui.util.getColor(R.color.text_color_333))
            // Selection shows as 17sp against 14sp for the others, plus colour and the indicator.
            tabNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,17f)
            indicatorView.visibility = View.VISIBLE
        } else {
            tabNameTextView.setTextColor(app.ui.util.getColor(R.color.color_9A9A9A))
            tabNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f)
            // INVISIBLE keeps the indicator's space, so the custom view's layout doesn't change
            // between states.
            indicatorView.visibility = View.INVISIBLE
        }
    }

    //endregion

    //region -- 设置ViewPager --
    private fun setupViewPager() {
        // 设置预加载页面数
        vpService.offscreenPageLimit = 0
        // Only the shown page's fragment is resumed, and the state adapter may destroy off-screen
        // fragments and call getItem again to rebuild them.
        vpService.adapter = object : FragmentStatePagerAdapter(supportFragmentManager,FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getItem(position: Int): Fragment {
                // Reflection needs HLYMyQAServiceFragment to have a public no-argument
                // constructor.
                val fragment = HLYMyQAServiceFragment::class.java.newInstance()
                val bundle = Bundle()
                // 根据位置设置服务状态
                when (position) {
                    0 -> {
                        bundle.putInt("status", 0)
                    }
                    1 -> {
                        bundle.putInt("status", 1)
                    }
                    2 -> {
                        bundle.putInt("status", 2)
                    }

                }
                fragment.arguments = bundle
                return fragment
            }
        }
        // 设置页面切换监听
        vpService.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // A swipe selects the tab; onTabSelected then sets currentItem to the page already
            // showing, which changes nothing.
            override fun onPageSelected(position: Int) {
                tabLayout.getTabAt(position)?.select()
            }
        })
    }
    //endregion
}
