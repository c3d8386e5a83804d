/*
 * Hosts a ViewPager2 of fragments that is driven by a RadioGroup tab strip, with data-binding
 * adapters that link the two in both directions. Checking a radio button moves the pager to that
 * child's index and restyles every tab, giving the checked one bold text and a bottom indicator.
 * Checking a tab also turns off the view model's edit mode. When a page is selected, the matching
 * radio button is checked. An optional initial tab is applied by a delayed check, so setInitialTab
 * has to run before initViewModel.
 */
package com.selvabex.hly.cache

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.ui.util.applyStatusBarPadding
import com.selvabex.huileya.BR
import app.drawable.DrawableResources
import app.drawable.LayoutRes
import com.selvabex.huileya.R.id as ViewIds
import com.selvabex.hly.cache.adapter.FragmentPagerAdapter
import com.selvabex.hly.viewmodel.CacheVideoViewModel
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.livedata.Event

class CacheVideoActivity : BaseActivity() {
    private lateinit var mViewModel: CacheVideoViewModel
    private val handler = android.os.Handler(android.os.Looper.getMainLooper())
    private var initialTab: Int? = null

    override fun initViewConfig() {
        mViewConfig.apply {
            layoutId = LayoutRes.activity_cache_video
            useBinding = true
            useDarkStatusTextColor = true
        }
    }

    override fun initViewModel(savedInstanceState: Bundle?) {
        super.initViewModel(savedInstanceState)
        mViewModel = getActivityViewModel(CacheVideoViewModel::class.java)
        // The adapter is put on the view model before the binding variable is set, so
        // bindFragmentAdapter receives a non-empty adapter.
        mViewModel.adapter = FragmentPagerAdapter(this)

        mBinding.setVariable(BR.viewModel, mViewModel)
        
        // 处理状态栏内边距
        val titleBarLayout = findViewById<ConstraintLayout>(ViewIds.titleBar)

        // Pads the title bar by the status bar height so it is not drawn under it.
        applyStatusBarPadding(titleBarLayout)
        
        // 如果需要设置初始标签，在视图初始化完成后延迟设置
        if (initialTab == 1) {
            handler.postDelayed({
                findViewById<RadioButton>(ViewIds.cachingRadio).isChecked = true
            }, 200)
        }

        findViewById<View>(ViewIds.ivClose).setOnClickListener {
            finish()
        }
    }

    override fun getModuleName(): String {
        return "HLY"
    }
    
    /**
     * This is read only in initViewModel, so a value set after that point is ignored.
     */
    fun setInitialTab(tabIndex: Int?) {
        this.initialTab = tabIndex
    }

    companion object {

        /**
         * 设置ViewPager适配器
         */
        @JvmStatic
        @BindingAdapter("bindFragmentAdapter")
        fun bindPagerAdapter(vp: ViewPager2, pagerAdapter: FragmentPagerAdapter) {
            vp.adapter = pagerAdapter
            // The offscreen limit of 1 keeps one neighbouring page created on each side.
            vp.offscreenPageLimit = 1 // 保持1个预加载
            vp.setPageTransformer(MarginPageTransformer(0))
            // Swiping is turned off, so pages change only through the radio group or in code.
            vp.isUserInputEnabled = false
        }

        /**
         * 设置页面变化监听
         */
        @JvmStatic
        @BindingAdapter("bindRadioGroup")
        fun bindRadioGroup(vp: ViewPager2, rg: RadioGroup) {
            vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The page position is used directly as a child index, so the group's children
                    // must be in the same order as the pages.
                    val button = rg.getChildAt(position) as RadioButton
                    button.isChecked = true
                }
            })
        }

        /**
         * 设置指示器
         */
        @JvmStatic
        @BindingAdapter(value = ["bindViewPager", "bindViewModel"], requireAll = true)
        fun bindRadioGroupWithPager(
            rg: RadioGroup,
            vp: ViewPager2,
            viewModel: CacheVideoViewModel
        ) {
            val drawableUnselected = ContextCompat.getDrawable(
                rg.context, DrawableResources.ic_hui_le_ya_home_page_indicator1
            )?.apply {
                // setCompoundDrawables uses the drawable's existing bounds, so the bounds are set
                // to the intrinsic size here.
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }

            val drawableSelected = ContextCompat.getDrawable(
                rg.context, DrawableResources.ic_hui_le_ya_home_page_indicator2
            )?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }

            rg.setOnCheckedChangeListener(
                CheckedChangeListener(vp, drawableSelected, drawableUnselected, viewModel)
            )
        }

        /**
         * 单选按钮选中监听器
         */
        class CheckedChangeListener(
            private val pager: ViewPager2,
            private val selectedIcon: Drawable?,
            private val unselectedIcon: Drawable?,
            private val viewModel: CacheVideoViewModel
        ) : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
                for (i in 0 until radioGroup.childCount) {
                    // Children that are not radio buttons are skipped, but they still take up an
                    // index. The pager item is therefore the child index, not a count of radio
                    // buttons.
                    val rb = radioGroup.getChildAt(i) as? RadioButton ?: continue
                    if (rb.id == checkedId) {
                        pager.currentItem = i
                        // The indicator is placed in the bottom drawable slot, under the label.
                        rb.setCompoundDrawables(null, null, null, selectedIcon)
                        rb.typeface = Typeface.DEFAULT_BOLD
                    } else {
                        rb.setCompoundDrawables(null, null, null, unselectedIcon)
                        rb.typeface = Typeface.DEFAULT
                    }
                }

                // Switching tabs leaves edit mode. The one-off Event lets observers react once to
                // the change.
                if (viewModel.editMode.get()){
                    viewModel.editMode.set(false)
                    viewModel.editModeEvent.value = Event(false)
                }
            }
        }
    }

    override fun onDestroy() {
        // Removes a pending delayed check so it cannot touch views after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
