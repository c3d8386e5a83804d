/*
 * Hosts the main screen. Tapping a bottom-bar tab, after a login check, feeds an index into
 * MainViewModel.status, and an observer turns each delivered index into a fragment swap inside
 * fl_content. Index 0 shows the home page, 1 the learn tab and any other value the personal
 * center. Each fragment is created once, found again by its tag, and then hidden or shown. The
 * selected index is kept in homeIndex, saved to the instance state, and restored from that state
 * or from a new intent's extra. A network listener and a screen receiver are registered in
 * initViewModel and removed in onDestroy.
 */
package com.ixrotix.course.view

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.selvabex.hly.learn.HLYLearnFragment
import com.selvabex.hly.main.HLYHomePageFragment
import com.selvabex.hly.main.HLYPersonalCenterFragment
import com.selvabex.huileya.R
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.BaseFragment
import com.alvotec.core.livedata.Event
import com.ixrotix.business.hasUserToken
import com.ixrotix.business.openVerifyCodeLogin
import com.ixrotix.business.download.AliDownloadUtils
import com.ixrotix.business.process.KeepAliveManager
import com.ixrotix.business.util.CacheDotUtils
import com.ixrotix.course.viewmodel.MainViewModel
import app.device.NetworkChangeListener
import app.device.NetworkMonitor
import app.rtc.audio.Analytics
import app.session.UserCache
import app.thirdapi.ThirdApiManager
import app.ui.util.getString2
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HLYMainActivity : BaseActivity() {

    /**
     * This is assigned in initViewModel, and onNewIntent, onDestroy and tab taps all read it, so
     * they rely on initViewModel having run first.
     */
    private lateinit var mViewModel: MainViewModel
    /**
     * Holds the last selected tab index. It is null until a status is delivered or an intent sets
     * it, and it is saved as 0 while null.
     */
    var homeIndex: Int? = null
    /**
     * Holds the fragment now shown, or null before the first swap. The observer compares its type
     * so that re-selecting the visible tab does nothing.
     */
    private var currentFragment: BaseFragment? = null
    var netStatusListener: NetworkChangeListener? = null

    override fun getModuleName(): String = "APP"

    override fun initPage(savedInstanceState: Bundle?) {
        super.initPage(savedInstanceState)
        nl_bottom.setItemClickCallBack(tabSelectListener)
        Analytics.instance.logEvent("home_view")
    }

    override fun initViewConfig() {
        mViewConfig.apply {
            setLayoutId(R.layout.activity_main)
            setPageName(getString2(R.string.main_page))
            setUseDarkStatusTextColor(true)
            setUseBinding(true)
        }
    }

    override fun initViewModel(savedInstanceState: Bundle?) {
        ThirdApiManager.instance.initSdks(this)
        mViewModel = getActivityViewModel(MainViewModel::class.java)
        // 15 is the data-binding variable id the layout binds the view model to
        mBinding.setVariable(15, mViewModel)
        // Acts only when getContentIfNotHandled returns an index. It then records the index,
        // highlights the tab, and swaps fragments unless one of the target type is already
        // current.
        mViewModel.status.observe(this) {
            it.getContentIfNotHandled()?.also { status ->
                homeIndex = status
                nl_bottom.setSelected(status)
                when (status) {
                    0 -> {
                        if (currentFragment !is HLYHomePageFragment)
                            showFragment("homePage")
                    }

                    1 -> {
                        if (currentFragment !is HLYLearnFragment)
                            showFragment("learn")
                    }

                    else -> {
                        if (currentFragment !is HLYPersonalCenterFragment)
                            showFragment("mine")
                    }
                }
            }
        }

        loadData()

        // Chooses the starting tab: a homeIndex that is already set wins, then an Int under
        // arg_home_index in the saved state, and otherwise 0. For example, a restored bundle
        // holding 2 opens the personal center.
        mViewModel.setStatus(
            when {
                homeIndex != null -> {
                    // homeIndex is a mutable var, so the elvis yields a non-null Int even though
                    // the branch has just checked it.
                    homeIndex ?: 0
                }

                savedInstanceState != null -> {
                    val index = savedInstanceState["arg_home_index"]
                    if (index is Int) index else 0
                }

                else -> 0
            }
        )

        // Status 1 is ignored. For any other status, downloads are paused when AliDownloadUtils is
        // not enabled and useOperatorNetwork is not true.
        netStatusListener = object : NetworkChangeListener {
            override fun onChanged(netStatus: Int) {
                when (netStatus) {
                    1 -> {
                        // no action for this status
                    }

                    else -> {
                        if (!AliDownloadUtils.instance.isEnabled() && UserCache.useOperatorNetwork != true) {
                            // Runs in lifecycleScope, so the pause is cancelled if the activity is
                            // destroyed first.
                            lifecycleScope.launch(Dispatchers.Main) {
                                AliDownloadUtils.instance.pauseAllTask()
                            }
                        }
                    }
                }
            }
        }
        netStatusListener?.also { NetworkMonitor.instance.addListener(it) }

        //进程防杀
        KeepAliveManager.registerScreenReceiver(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A missing extra gives 0, while a null intent leaves homeIndex null and falls back to the
        // current status content, then 0. For example, an extra of 1 shows the learn tab even if
        // the status held 0.
        homeIndex = intent?.getIntExtra("arg_home_index", 0)
        val index = homeIndex ?: mViewModel.status.value?.content ?: 0
        mViewModel.status.value = Event(index)
        mViewModel.setStatus(index)
        loadData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The same key is read back in initViewModel when the activity is recreated.
        super.onSaveInstanceState(outState.apply {
            putInt("arg_home_index", homeIndex ?: 0)
        })
    }

    override fun onResume() {
        super.onResume()
        if (hasUserToken()) {
            CacheDotUtils.submitAllCacheDot()
        }
    }

    override fun onDestroy() {
        // The player, the network listener and the screen receiver are all released before
        // super.onDestroy.
        mViewModel.releasePlayer()
        netStatusListener?.also { NetworkMonitor.instance.removeListener(it) }
        //移除防杀广播
        KeepAliveManager.unregisterScreenReceiver(this)
        super.onDestroy()
    }

    /**
     * Reuses a fragment the FragmentManager already holds under the tag, such as after recreation,
     * or otherwise creates one and adds it to fl_content. The outgoing fragment is hidden and
     * capped at STARTED while the incoming one may reach RESUMED, so only the visible tab is
     * resumed.
     */
    private fun showFragment(tag: String) {
        val targetFragment = supportFragmentManager.findFragmentByTag(tag) as? BaseFragment
        val ft = supportFragmentManager.beginTransaction()
        val cf = currentFragment
        if (targetFragment != null) {
            //目标fragment不为null
            if (cf != null) {
                //当前fragment不为null
                ft
                    .hide(cf)
                    .setMaxLifecycle(cf, Lifecycle.State.STARTED)
                    .show(targetFragment)
                    .setMaxLifecycle(targetFragment, Lifecycle.State.RESUMED)
                    .commitNowAllowingStateLoss()
            } else {
                // This branch commits asynchronously and the others commit now, yet
                // currentFragment is updated at once in both cases.
                ft
                    .show(targetFragment)
                    .setMaxLifecycle(targetFragment, Lifecycle.State.RESUMED)
                    .commitAllowingStateLoss()
            }
            currentFragment = targetFragment
        } else {
            val addFragment = createFragment(tag)
            if (cf == null) {
                //，当前fragment为null,且不加入回退栈
                ft.add(R.id.fl_content, addFragment, tag)
                    .show(addFragment)
                    .commitNowAllowingStateLoss()
            } else {
                //,当前fragment不为空,且不加入回退栈
                ft
                    .hide(cf)
                    .setMaxLifecycle(cf, Lifecycle.State.STARTED)
                    .add(R.id.fl_content, addFragment, tag)
                    .show(addFragment)
                    .commitNowAllowingStateLoss()
            }
            currentFragment = addFragment
        }
    }

    /**
     * Any tag other than homePage or learn yields the personal center, which matches the "mine"
     * tag passed by the observer.
     */
    private fun createFragment(tag: String): BaseFragment {
        return when (tag) {
            "homePage" -> HLYHomePageFragment()
            "learn" -> HLYLearnFragment()
            else -> HLYPersonalCenterFragment()
        }
    }

    /**
     * Without a user token, a tap opens code login and leaves the status unchanged; otherwise
     * setStatus drives the observer above.
     */
    private val tabSelectListener: (index: Int) -> Unit = {
        if (!hasUserToken()) {
            openVerifyCodeLogin()
        } else {
            mViewModel.setStatus(it)
        }
    }

    /**
     * Called both from initViewModel and from onNewIntent, so the player key is initialized again
     * on every new intent.
     */
    private fun loadData() {
        mViewModel.initPlayerKey()
    }
}
