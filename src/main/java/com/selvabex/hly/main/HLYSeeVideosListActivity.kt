/*
 * Lists videos grouped by subject in a fixed-width TabLayout paired with a pager. The subject list
 * arrives as a JSON string in tabsJson and is parsed with Gson. The parsed subjects are stored in
 * the shared SeeVideosViewModel before it builds the tabs and pages. Finally, the tab matching
 * selectedSubjectId is selected.
 */
package com.selvabex.hly.main

import android.os.Bundle
import app.context.toast.ToastUtil
import app.ui.util.getString2
import app.ui.util.setupActivityToolbar
import com.selvabex.huileya.R
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvabex.hly.main.viewmodel.SeeVideosViewModel
import com.alvotec.core.base.BaseActivity
import com.ixrotix.business.data.raw.HLYSubjectEntity
import com.ixrotix.business.widget.BetterViewPager

class HLYSeeVideosListActivity : BaseActivity() {

    /**
     * Expected to hold a JSON array of HLYSubjectEntity and to be set before initViewModel runs.
     */
    var tabsJson: String? = null
    var selectedSubjectId: Int? = null

    private lateinit var mViewModel: SeeVideosViewModel

    override fun initPage(bundle: Bundle?) {
        super.initPage(bundle)
        setupActivityToolbar(
            this,
            titleColor = R.color.color_222222,
            bgRes = R.color.white
        )
    }

    override fun initViewConfig() {
        mViewConfig.layoutId = R.layout.activity_see_videos_list
        mViewConfig.useDarkStatusTextColor = true
        mViewConfig.pageName = getString2(R.string.see_video)
    }

    override fun initViewModel(bundle: Bundle?) {
        super.initViewModel(bundle)
        mViewModel = getActivityViewModel(SeeVideosViewModel::class.java)
        // With no data to show, the screen toasts an error and closes itself.
        if (tabsJson.isNullOrBlank()) {
            ToastUtil.show("数据异常,请稍后重试")
            finish()
            return
        }
        // The TypeToken subclass supplies the full generic type, so Gson returns a list of
        // HLYSubjectEntity and not untyped maps.
        val tabs = Gson().fromJson<List<HLYSubjectEntity>>(tabsJson, SubjectListType().type)
        if (tabs.isEmpty()) return
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        tabLayout.tabMode = TabLayout.MODE_FIXED
        // The subjects are added first because initTabLayoutAndViewPager receives only the views
        // and the fragment manager, so the tab data reaches it through the view model.
        mViewModel.subjects.addAll(tabs)
        val viewPager = findViewById<BetterViewPager>(R.id.viewPager)
        mViewModel.initTabLayoutAndViewPager(tabLayout, supportFragmentManager, viewPager)
        // Preselect the tab of the given subject
        val selectedIndex = tabs.indexOfFirst { value -> value.id == selectedSubjectId }
        if (selectedIndex >= 0) {
            findViewById<TabLayout>(R.id.tabLayout).getTabAt(selectedIndex)?.select()
        }
    }

    class SubjectListType : TypeToken<List<HLYSubjectEntity>>() {}

    override fun getModuleName(): String = "HLY"
}
