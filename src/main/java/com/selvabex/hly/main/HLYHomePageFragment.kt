/*
 * A home page fragment that loads a subject list, builds one custom tab and one pager page per
 * subject, and keeps tab and page selection in step in both directions. A scroll progress value
 * published by the activity's view model fades the status bar, title and tab strip backgrounds
 * toward white and swaps the slogan image and tab colours at the halfway mark. At start it also
 * checks for an update, shows a dialog, downloads the package through the view model and passes
 * the file to the installer. It finishes the activity if the install is canceled.
 */
package com.selvabex.hly.main


import com.selvabex.hly.R
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.selvabex.hly.main.viewmodel.HuiLeYaHomePageViewModel
import com.selvabex.hly.main.viewmodel.HuiLeYaMainViewModel
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.BaseFragment
import com.alvotec.core.util.InstallUtil
import com.ixrotix.business.widget.BetterViewPager
import app.ui.util.getString2
import app.ui.util.intOrZero
import app.device.AppUtils
import app.rtc.audio.Analytics
import app.dialog2.UpdateDialog

/**
 * Request codes given to installApk. On RESULT_OK only 2307 retries the install; on
 * RESULT_CANCELED either code finishes the activity.
 */
private const val REQUEST_CODE_INSTALL_INITIATIVE = 2307
private const val REQUEST_CODE_INSTALL_CANCEL = 2308

class HLYHomePageFragment : BaseFragment() {

    @JvmField
    var lastOffset = 0F

    /**
     * Set on every progress event, even when the redraw is skipped because the offset did not
     * change.
     */
    private var isPastHalfway = false

    /**
     * Setting any click listener makes the slogan view clickable, so taps on it are consumed
     * instead of reaching views behind it.
     */
    object EmptyClickListener: View.OnClickListener {
        override fun onClick(v: View?) {
            // do nothing
        }
    }

    override fun initViewConfig() {
        mViewConfig.apply {
            layoutId = R.layout.fragment_hui_le_ya_home_page
            useDarkStatusTextColor = true
        }
    }

    private val gson = Gson()

    private lateinit var parentViewModel: HuiLeYaMainViewModel
    private lateinit var mViewModel: HuiLeYaHomePageViewModel

    /**
     * Order matters here: view models first, then observers, then the two requests, so their
     * results arrive at registered observers. The requireView call at the end needs the fragment's
     * view to already exist.
     */
    override fun initViewModel() {
        super.initViewModel()
        parentViewModel = getActivityViewModel(HuiLeYaMainViewModel::class.java)
        mViewModel = getFragmentViewModel(HuiLeYaHomePageViewModel::class.java)
        mViewModel.registerLoading(this, mViewDisplay)

        // getContentIfNotHandled hands each progress event out once, so a re-delivered event does
        // not redraw again.
        parentViewModel.progressLiveData.observe(this) { event ->
            event.getContentIfNotHandled()?.let { progress ->
                applyScrollOffset(progress)
            }
        }

        mViewModel.messageLiveData.observe(this) { event ->
            event.getContentIfNotHandled()?.let { msg ->
                when (msg) {
                    "get_subject_success" -> {
                        // Tabs are built before the pager, and both size themselves from the same
                        // subjects list, so tab i and page i stay matched.
                        setupTabs()
                        setupViewPager()
                    }
                    "get_subject_error" -> {
                    }
                }
            }
        }

        mViewModel.run {
            this.updateInfo.observe(this@HLYHomePageFragment) {
                val activity = activity
                // The dialog appears only when the host is a BaseActivity and can_update is
                // exactly true; a null flag counts as no update.
                if (activity is BaseActivity && it != null && it.can_update == true) {
                    UpdateDialog(
                        activity,
                        viewLifecycleOwner,
                        it.content,
                        it.force_update,
                        onUpdateClick = { dialog ->
                            dialog.updateProgress(0f)
                            mViewModel.downloadApk(it.file_url, dialog,
                                this@HLYHomePageFragment.lifecycleScope)
                        },
                        onCancelClick = { dialog -> dialog.dismiss() }
                    ).show()
                }
            }
            // An empty path means nothing has been downloaded yet. A non-empty path starts the
            // install, which only runs when the host is an AppCompatActivity.
            this.apkPath.observe(this@HLYHomePageFragment) {
                if (it.isNotEmpty()) {
                    activity?.let { activity ->
                        if (activity is AppCompatActivity)
                            InstallUtil.instance.installApk(it, activity, REQUEST_CODE_INSTALL_INITIATIVE, REQUEST_CODE_INSTALL_CANCEL, true)
                    }
                }
            }
        }

        mViewModel.requestSubjectList()
        mViewModel.checkUpdate()

        requireView().findViewById<ImageView>(R.id.homePageSlogan).setOnClickListener(EmptyClickListener)
    }

    /**
     * Progress is treated as 0..1. For example, 0.3 blends 30% of the way from the transparent
     * colour to white and keeps the first slogan and white tab text. At 0.5 or more, the second
     * slogan, dark tab text and the second indicator are used.
     */
    private fun applyScrollOffset(progress: Float) {
        isPastHalfway = progress >= 0.5f

        if (lastOffset == progress) return
        lastOffset = progress

        val ctx = activity ?: return
        val baseColor = ContextCompat.getColor(ctx, R.color.transparent)
        val targetColor = ContextCompat.getColor(ctx, R.color.white)
        val color = blendColor(progress, baseColor, targetColor)

        // Below 0.05 the base colour is set directly rather than a blend of it, so small offsets
        // snap fully back to the starting look.
        if (progress >= 0.05) {
            requireView().findViewById<View>(R.id.statusBar).setBackgroundColor(color)
            requireView().findViewById<ConstraintLayout>(R.id.clTitle).setBackgroundColor(color)
            requireView().findViewById<ConstraintLayout>(R.id.clTabLayout).setBackgroundColor(color)
       } else {
            requireView().findViewById<View>(R.id.statusBar).setBackgroundColor(baseColor)
            requireView().findViewById<ConstraintLayout>(R.id.clTitle).setBackgroundColor(baseColor)
            requireView().findViewById<ConstraintLayout>(R.id.clTabLayout).setBackgroundColor(baseColor)
        }

        if (isPastHalfway) {
            requireView().findViewById<ImageView>(R.id.homePageSlogan).setImageResource(R.drawable.ic_hui_le_ya_home_page_slogan2)
        } else {
            requireView().findViewById<ImageView>(R.id.homePageSlogan).setImageResource(R.drawable.ic_hui_le_ya_home_page_slogan)
        }

        // Every tab's custom view is recoloured for the current half. Tabs without a custom view
        // are skipped.
        for (i in 0 until requireView().findViewById<TabLayout>(R.id.tabLayout).tabCount) {
            val tab = requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(i) ?: continue
            val view = tab.customView ?: continue
            val tabName = view.findViewById<TextView>(R.id.tabName)
            val xLargeTabName = view.findViewById<TextView>(R.id.xLargeTabName)
            val indicator = view.findViewById<View>(R.id.indicator)

            val white = ContextCompat.getColor(ctx, R.color.white)
            val color_333 = ContextCompat.getColor(ctx, R.color.text_color_333)
            val color_8A61FF = ContextCompat.getColor(ctx, R.color.color_8A61FF)

            if (isPastHalfway) {
                tabName.setTextColor(color_333)
                xLargeTabName.setTextColor(color_8A61FF)
                indicator.setBackgroundResource(R.drawable.ic_hui_le_ya_home_page_indicator2)
            } else {
                tabName.setTextColor(white)
                xLargeTabName.setTextColor(white)
                indicator.setBackgroundResource(R.drawable.ic_hui_le_ya_home_page_indicator1)
            }
        }
    }

    /**
     * Linear interpolation per channel: ratio 0 returns color1 and ratio 1 returns color2. For
     * example, red 0 to 255 at ratio 0.5 gives 127.5, which toInt truncates to 127. Alpha is
     * blended the same way, so a transparent start fades in.
     */
    fun blendColor(ratio: Float, color1: Int, color2: Int): Int {
        val r = Color.red(color1) + (Color.red(color2) - Color.red(color1)) * ratio
        val b = Color.blue(color1) + (Color.blue(color2) - Color.blue(color1)) * ratio
        val g = Color.green(color1) + (Color.green(color2) - Color.green(color1)) * ratio
        val a = Color.alpha(color1) + ratio * (Color.alpha(color2) - Color.alpha(color1))
        return Color.argb(a.toInt(), r.toInt(), g.toInt(), b.toInt())
    }

    /**
     * Handles results from installer requests started with the two codes above.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(resultCode) {
            Activity.RESULT_OK-> {
                when(requestCode) {
                    REQUEST_CODE_INSTALL_INITIATIVE -> {
                        // After a successful return from the first request, the install is tried
                        // again with the path already downloaded.
                        mViewModel.apkPath.value?.let {
                            activity?.let { activity ->
                                if (activity is AppCompatActivity) {
                                    InstallUtil.instance.installApk(it, activity, REQUEST_CODE_INSTALL_INITIATIVE, REQUEST_CODE_INSTALL_CANCEL, true)
                                }
                            }
                        }
                    }
                }
            }
            // Canceling from either install request closes the activity, so the page cannot be
            // kept open without installing.
            Activity.RESULT_CANCELED -> {
                when(requestCode) {
                    REQUEST_CODE_INSTALL_INITIATIVE,REQUEST_CODE_INSTALL_CANCEL -> {
                        AppUtils.finishActivity(activity)
                    }
                }
            }
        }
    }

    /**
     * Countdowns live in the activity-scoped view model, so this fragment stops them when it is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        parentViewModel.cancelAllCountDowns()
    }

    /**
     * The selected listener is added only after all tabs exist, so the automatic selection of the
     * first added tab does not reach it. The explicit i == 0 binding covers that first tab
     * instead.
     */
    private fun setupTabs() {
        requireView().findViewById<TabLayout>(R.id.tabLayout).tabMode = TabLayout.MODE_SCROLLABLE

        for (i in 0 until mViewModel.subjects.size) {
            val rootView = LayoutInflater.from(activity).inflate(R.layout.item_hui_le_ya_homepage_tab,
                requireView().findViewById<TabLayout>(R.id.tabLayout), false)
            val newTab = requireView().findViewById<TabLayout>(R.id.tabLayout).newTab()
            newTab.customView = rootView
            requireView().findViewById<TabLayout>(R.id.tabLayout).addTab(newTab)
            bindTab(rootView, i == 0, i)
        }

        requireView().findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    // Moving the pager here fires onPageSelected, which selects this same tab
                    // again. That lands in onTabReselected, which does nothing, so the two
                    // listeners do not loop.
                    bindTab(it, true, tab.position)
                }

                tab?.let {
                    val position = it.position
                    requireView().findViewById<BetterViewPager>(R.id.viewPager).currentItem = position
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.let { bindTab(it, false, tab.position) }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun bindTab(
        rootView: View,
        selected: Boolean,
        position: Int
    ) {
        // Guards against a tab position beyond the current subjects list.
        if (position >= mViewModel.subjects.size) return
        val tabName = rootView.findViewById<TextView>(R.id.tabName)
        val xLargeTabName = rootView.findViewById<TextView>(R.id.xLargeTabName)
        val indicator = rootView.findViewById<View>(R.id.indicator)
        tabName.text = mViewModel.subjects[position].name
        xLargeTabName.text = mViewModel.subjects[position].name
        // A selected tab shows the large name with the indicator; an unselected one shows only the
        // normal name.
        if (selected) {
            tabName.visibility = View.GONE
            xLargeTabName.visibility = View.VISIBLE
            indicator.visibility = View.VISIBLE
        } else {
            tabName.visibility = View.VISIBLE
            xLargeTabName.visibility = View.GONE
            indicator.visibility = View.GONE
        }
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page; neighbouring pages are
     * created but held below the resumed state.
     */
    private fun setupViewPager() {
        requireView().findViewById<BetterViewPager>(R.id.viewPager).apply {
            adapter = object : FragmentStatePagerAdapter(
                childFragmentManager,
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {
                override fun getItem(position: Int): Fragment {
                    // Each call builds a fresh page fragment. Its arguments carry the subject id,
                    // with intOrZero giving 0 when no number can be read, and the whole subject
                    // list as JSON.
                    val fragment = HLYDelicacySelectFragment::class.java.newInstance()
                    val bundle = Bundle()
                    bundle.putInt(
                        "arg_subject_ip_id",
                        mViewModel.subjects[position].id.intOrZero()
                    )
                    bundle.putString(
                        "arg_hly_subject_tabs",
                        gson.toJson(
                            mViewModel.subjects.filter { 
                                // The JSON list leaves out any subject whose name equals the
                                // delicacy_select string, while the pager count still includes it.
                                it.name != getString2(R.string.delicacy_select)
                            }
                        )
                    )
                    fragment.arguments = bundle
                    return fragment
                }
                override fun getCount(): Int {
                    return mViewModel.subjects.size
                }
            }
            addOnPageChangeListener(object: ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // Logged on every page change, including ones started by a tab tap, since
                    // those also move the pager.
                    Analytics.instance.trackEvent("home_courseIP_click")
                    requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(position)?.select()
                }
            })
        }
    }
}
