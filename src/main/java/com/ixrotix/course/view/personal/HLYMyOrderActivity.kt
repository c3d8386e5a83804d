/*
 * Lists the user's orders in three tabs, each a ViewPager page holding an HLYOrderListFragment
 * that learns its status from its position. Tab clicks move the pager and pager swipes select the
 * tab, so either side drives the other, and updateTabView restyles whichever tab gains or loses
 * selection. initViewModel builds the tabs, then the adapter, then applies initialTab; the pager
 * must have pages before its current item can be set. onDestroy asks the view model to cancel its
 * timers.
 */
package com.ixrotix.course.view.personal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.util.getStatusBarHeight
import com.google.android.material.tabs.TabLayout
import com.selvabex.huileya.R
import com.alvotec.core.base.BaseActivity
import com.ixrotix.course.viewmodel.MyOrderViewModel
import kotlinx.android.synthetic.main.activity_my_order.*

/**
 * 我的订单列表
 */
class HLYMyOrderActivity: BaseActivity() {
    //region -- 变量 --

    lateinit var mViewModel: MyOrderViewModel
    
    // Optional starting tab, read once in initViewModel; null or a value outside 0..3 leaves the
    // first tab showing.
    var initialTab: Int? = null
    
    // Array order fixes each tab's position, the page count and each page's status: "待支付" sits at
    // index 1, so its page gets status "1".
    private val tabTitles = arrayOf("全部", "待支付", "已支付")
    
    //endregion

    //region -- 初始化 --
    override fun getModuleName(): String = "APP"

    override fun initViewConfig() {
        mViewConfig.setLayoutId(R.layout.activity_my_order)
        mViewConfig.setUseBinding(true)
        mViewConfig.setUseDarkStatusTextColor(true)
    }

    override fun initViewModel(savedInstanceState: Bundle?) {
        super.initViewModel(savedInstanceState)       
        // 初始化ViewModel并设置数据绑定
        mViewModel = getActivityViewModel(MyOrderViewModel::class.java)
        mBinding.setVariable(15, mViewModel)        
        // 设置状态栏高度
        mBinding.root.setPadding(0, getStatusBarHeight(this), 0, 0)        
        // 设置标签栏
        setupTabs()        
        // 设置ViewPager
        setupViewPager()        
        // 根据传入的tab参数切换到对应标签
        initialTab?.let { tab -> val finalTab = tab
            if (finalTab in 0..3) {
                // Moving the pager fires onPageSelected, which selects and restyles the matching
                // tab.
                vpOrder.currentItem = finalTab
            }
        }        
        // 关闭按钮点击事件
        ivClose.setOnClickListener {
            finish()
        }
    }


    //endregion

    //region -- 设置标签栏 --

    private fun setupTabs() {
        // 添加Tab
        for (i in tabTitles.indices) {
            val customView = LayoutInflater.from(this)
                .inflate(R.layout.my_order_tab_custom_view, tabLayout, false)
            val tab = tabLayout.newTab()
            tab.customView = customView
            // TabLayout selects the first tab added on its own, but no listener exists yet, so the
            // loop styles tab 0 as selected itself.
            tabLayout.addTab(tab)
            
            // 设置初始状态和文字
            updateTabView(customView, i == 0, i)
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // 更新选中状态的样式
                tab?.customView?.let { tabView ->
                    updateTabView(tabView, true, -1)
                }
                
                // A click moves the pager; the pager then calls select() on this same tab, which
                // TabLayout reports as a reselect rather than a new selection.
                tab?.position?.let { position ->
                    vpOrder.currentItem = position
                }
            }
            
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // 更新未选中状态的样式
                tab?.customView?.let { tabView ->
                    updateTabView(tabView, false, -1)
                }
            }
            
            // Left empty, so the pager's echo of a click ends here instead of bouncing between the
            // two listeners.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()

        // mViewModel is lateinit, so this relies on initViewModel having run first.
        mViewModel.cancelAllTimers()
    }

    /**
     * 更新Tab视图的样式
     * @param tabView Tab的自定义视图
     * @param isSelected 是否被选中
     * @param position Tab的位置 只有这个position不为-1的时候才进行文本更新操作
     */
    private fun updateTabView(tabView: View, isSelected: Boolean, position: Int) {
        val tabNameTextView = tabView.findViewById<TextView>(R.id.tabName)
        val indicatorView = tabView.findViewById<View>(R.id.indicator)

        // Creation passes the real index to set the title once; the listeners pass -1 to change
        // only colour, weight and indicator.
        if(position != -1) {
             tabNameTextView.text = tabTitles[position]
        }
        if (isSelected) {
            tabNameTextView.setTextColor(app.ui.util.getColor(R.color.text_color_333))
            indicatorView.visibility = View.VISIBLE
            tabNameTextView.typeface = android.graphics.Typeface.DEFAULT_BOLD
        } else {
            tabNameTextView.setTextColor(app.ui.util.getColor(R.color.color_666666))
            // INVISIBLE rather than GONE keeps the indicator's space, so the tab's size doesn't
            // shift between states.
            indicatorView.visibility = View.INVISIBLE
            tabNameTextView.typeface = android.graphics.Typeface.DEFAULT
        }
    }

    //endregion

    //region -- 设置ViewPager --

    private fun setupViewPager() {
        // 设置预加载页面数
        vpOrder.offscreenPageLimit = 0

        // With this behaviour only the shown page's fragment reaches RESUMED, and the state
        // adapter may destroy off-screen fragments, calling getItem again when they return.
        vpOrder.adapter = object : FragmentStatePagerAdapter(supportFragmentManager,FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getItem(position: Int): Fragment {
                // Reflection needs HLYOrderListFragment to have a public no-argument constructor.
                val fragment = HLYOrderListFragment::class.java.newInstance()
                val bundle = Bundle()
                // 根据位置设置订单状态
                val status = position.toString()
                bundle.putString("status", status)
                fragment.arguments = bundle
                return fragment
            }
        }
        vpOrder.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                tabLayout.getTabAt(position)?.select()
            }
        })
    }

    //endregion
}
