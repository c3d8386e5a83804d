/*
 * Builds each page from a view config that subclasses fill in initViewConfig. It then sets the
 * layout, either through data binding or directly, and attaches loading, error and empty displays
 * to an optional anchor view. The hooks run in a fixed order: beforeSetLayout, initViewModel,
 * afterSetLayout, initPage. A saved-state flag, set in onSaveInstanceState or onStop and cleared
 * in onStart or onResume, makes key and back presses do nothing. Back presses go through the
 * registered handlers first, and activity results are forwarded to every fragment and its nested
 * children.
 */
package com.alvotec.core.base

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.context.AppHolder
import app.context.ResIds
import app.device.BundleHelper
import app.device.DeviceCompat
import app.device.FontScaleHelper
import app.ui.util.setStatusBarTransparent
import app.router.PageRouter
import com.alvotec.core.base.interf.DefaultViewConfig
import com.alvotec.core.base.interf.ViewConfigForms
import com.alvotec.core.base.interf.ViewDisplay
import com.alvotec.core.base.interf.ViewDisplayImp
import com.alvotec.core.lifecycle.LifecycleLogger

abstract class BaseActivity : AppCompatActivity(), ViewConfigForms {
    lateinit var mBinding: ViewDataBinding
    /**
     * While this is true, onKeyDown and onBackPressed ignore input.
     */
    private var mStateSaved = false
    lateinit var mViewDisplay: ViewDisplay
    /**
     * The provider is scoped to this activity, so getActivityViewModel returns the same instance
     * per class for the activity's lifetime.
     */
    private val mActivityProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ViewModelProvider(this) }
    val mViewConfig = DefaultViewConfig()
    /**
     * Handlers are kept in the order they are added; adding the same handler twice stores it
     * twice.
     */
    private val backPressHandlers = mutableListOf<IBackPressHandler>()


    override fun onCreate(savedInstanceState: Bundle?) {
        // These calls come before super.onCreate, so they act before the framework restores
        // fragments from savedInstanceState.
        DeviceCompat.applyCompat(this)
        BundleHelper.instance.fixClassLoader(this, savedInstanceState)
        FontScaleHelper.instance.resetFontScale(this)
        super.onCreate(savedInstanceState)
        mStateSaved = false
        mViewDisplay = ViewDisplayImp(this)
        PageRouter.bindPage(getModuleName(), this)
        // initViewConfig must set layoutId; if it is still -1, the next line throws
        // IllegalStateException.
        initViewConfig()

        if (mViewConfig.layoutId == -1) throw IllegalStateException("ViewConfig not set layoutId")
        if (mViewConfig.hideKeyboard) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }

        if (mViewConfig.windowNoTitle) {
            // A window feature must be requested before content is set, which is why this step
            // precedes setContentView below.
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        if (mViewConfig.needImmersion) {
            setStatusBarTransparent(window, mViewConfig.useDarkStatusTextColor)
        }

        if (AppHolder.instance.app.isDebug()) {
            // The page name is passed as a lambda, so it is read each time the logger uses it.
            lifecycle.addObserver(LifecycleLogger({ mViewConfig.pageName }))
        }

        beforeSetLayout()
        if (mViewConfig.useBinding) {
            // mBinding is assigned only on this branch; reading it when useBinding is false throws
            // UninitializedPropertyAccessException.
            mBinding = DataBindingUtil.setContentView<ViewDataBinding>(this, mViewConfig.layoutId)
            mBinding.lifecycleOwner = this
        } else {
            setContentView(mViewConfig.layoutId)
        }
        // When getAnchorView returns null, no error or empty displays are registered.
        getAnchorView()?.run {
            mViewDisplay.addAnchorView(this)
            mViewDisplay.addErrorDisplay(getErrorDisplay())
            mViewDisplay.addEmptyDisplay(getEmptyDisplay())
        }
        lifecycle.addObserver(mViewDisplay)

        initViewModel(savedInstanceState)
        afterSetLayout()
        initPage(savedInstanceState)
    }

    open fun getModuleName(): String = ""
    abstract fun initViewConfig()
    open fun beforeSetLayout() {

    }

    open fun afterSetLayout() {

    }

    open fun getAnchorView(): View? {
        return null
    }

    open fun getErrorDisplay(): View {
        return LayoutInflater.from(this).inflate(ResIds.common_error_cell, null)
    }

    open fun getEmptyDisplay(): View {
        return LayoutInflater.from(this).inflate(ResIds.common_empty_cell, null)
    }

    fun showLoading() {
        mViewDisplay.showLoadingDialog()
    }

    fun dismissLoading() {
        mViewDisplay.dismissLoadingDialog()
    }

    open fun initViewModel(savedInstanceState: Bundle?) {}
    open fun initPage(savedInstanceState: Bundle?) {}

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (Build.VERSION.SDK_INT >= 11) {
            mStateSaved = true
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the key while state is saved.
        if (mStateSaved) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onStart() {
        super.onStart()
        mStateSaved = false
    }

    override fun onResume() {
        super.onResume()
        mStateSaved = false
    }

    override fun onStop() {
        super.onStop()
        // Setting the flag here too keeps it set even if onSaveInstanceState did not run before
        // the stop.
        mStateSaved = true
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * 添加返回处理器
     */
    fun addBackPressHandler(handler: IBackPressHandler): Boolean {
        return backPressHandlers.add(handler)
    }

    /**
     * 添加返回处理器
     */
    fun addBackPressHandler(action: () -> Boolean) {
        // The wrapper object is not returned, so a handler added this way cannot be passed to
        // removeBackPressHandler later.
        backPressHandlers.add(object : IBackPressHandler {
            override fun handleBackPress(): Boolean {
                return action.invoke()
            }
        })
    }

    /**
     * 移除返回处理器，如果不存在，则忽略
     */
    fun removeBackPressHandler(handler: IBackPressHandler): Boolean {
        // Removes the first equal entry and returns false if there is none.
        return backPressHandlers.remove(handler)
    }

    /**
     * 后退处理
     */
    override fun onBackPressed() {
        if (mStateSaved) return
        // any stops at the first handler that returns true, so later handlers are not asked and
        // the default back action is skipped.
        if (backPressHandlers.any { it.handleBackPress() }) {
            return
        }
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 历史栈的Fragment
        val frList = mutableListOf<Fragment>()
        (0 until supportFragmentManager.fragments.size).forEach { index ->
            supportFragmentManager.fragments[index]?.run {
                frList.add(this)
            }
        }

        frList.forEach { fragment ->
            handleResult(fragment, requestCode, resultCode, data)
        }
    }

    /**
     * Walks depth-first: each fragment receives the result before its children. toList iterates
     * over a copy of the child list.
     */
    private fun handleResult(fragment: Fragment, requestCode: Int, resultCode: Int, data: Intent?) {
        fragment.onActivityResult(requestCode, resultCode, data)
        fragment.childFragmentManager.fragments.toList().forEach {
            handleResult(it, requestCode, resultCode, data)
        }
    }


    /**
     * 是否加载系统资源配置，默认为TRUE
     */
    open fun isNeedSystemResConfig(): Boolean {
        return true
    }

    override fun getResources(): Resources {
        // When false, the configuration is reset to defaults (for example fontScale 1) and applied
        // to the shared Resources object on every call.
        return if (isNeedSystemResConfig()) {
            super.getResources()
        } else {
            val resourceName = super.getResources()

            val configToChange = Configuration()
            configToChange.setToDefaults()
            resourceName.updateConfiguration(configToChange, resourceName.displayMetrics)
            resourceName
        }
    }

    fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T {
        return mActivityProvider.get(modelClass)
    }

}
