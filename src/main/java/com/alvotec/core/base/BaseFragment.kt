/*
 * Base fragment that builds its view from a DefaultViewConfig, which the subclass fills in
 * initViewConfig. onCreateView binds the page to PageRouter, checks the layout id, can make the
 * status bar transparent, and inflates through either DataBinding or a plain inflater.
 * onViewCreated then builds the ViewDisplay for empty and error states, records whether state was
 * restored, and calls initViewModel before initPage. ViewModels come from the fragment's own
 * provider or from the host BaseActivity.
 */
package com.alvotec.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.context.ResIds
import app.ui.util.setStatusBarTransparent
import app.router.PageRouter
import com.alvotec.core.base.interf.DefaultViewConfig
import com.alvotec.core.base.interf.ViewConfigForms
import com.alvotec.core.base.interf.ViewDisplay
import com.alvotec.core.base.interf.ViewDisplayImp

/**
 *This is Fragment base for set Lifecircle
 */
abstract class BaseFragment : Fragment(), ViewConfigForms {

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mViewDisplay: ViewDisplay
    /**
     * Set in onDestroy and read by doOnNextFrame, so posted actions are dropped once the fragment
     * is destroyed.
     */
    private var isDestroyed = false

    // DataBinding的对象
    lateinit var mBinding: ViewDataBinding


    //Fragment装载
    private val mFragmentProvider: ViewModelProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ViewModelProvider(this)
    }

    /**
     * 当前Fragment是否已经恢复，需要子类使用，
     */
    var isRecovered = false

    // 在下一帧执行，页面销毁后不再执行
    fun doOnNextFrame(action: () -> Unit) {
        // Posts to the view's queue, so nothing is scheduled while the view is null, before
        // onCreateView or after the view is destroyed.
        view?.post {
            if (!isDestroyed) {
                action()
            }
        }
    }

    /**
     * 统一的样式
     */
    val mViewConfig = DefaultViewConfig()

    abstract fun initViewConfig()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        PageRouter.bindPage(getModuleName(), this)
        initViewConfig()
        // A layoutId still at -1 after initViewConfig stops view creation with
        // IllegalStateException instead of inflating nothing.
        if (mViewConfig.layoutId == -1) {
            throw IllegalStateException("ViewConfig not set layoutId")
        }
        if (mViewConfig.needImmersion) {
            setStatusBarTransparent(
                activity?.window, mViewConfig.useDarkStatusTextColor
            )
        }
        // mBinding is assigned only on this branch; with useBinding false, reading mBinding throws
        // UninitializedPropertyAccessException.
        val returnView = if (mViewConfig.useBinding) {
            mBinding = DataBindingUtil.inflate(
                layoutInflater, mViewConfig.layoutId, container, false
            )
            // Lets binding expressions observe LiveData, tied to the fragment's lifecycle.
            mBinding.lifecycleOwner = this
            mBinding.root
        } else {
            layoutInflater.inflate(mViewConfig.layoutId, container, false)
        }

        return returnView
    }

    /**
     * 返回页面所属模块的名字，默认为空
     */
    open fun getModuleName(): String {
        return ""
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewDisplay = ViewDisplayImp(context)
        // The empty and error views are created and attached only when a subclass supplies an
        // anchor view.
        getAnchorView()?.let {
            mViewDisplay.addAnchorView(it)
            mViewDisplay.addErrorDisplay(getErrorDisplay())
            mViewDisplay.addEmptyDisplay(getEmptyDisplay())
        }
        // The display observes the view lifecycle, and each new view gets a fresh ViewDisplay on
        // its next onViewCreated.
        viewLifecycleOwner.lifecycle.addObserver(mViewDisplay)
        // True when the fragment is rebuilt from saved state, for example after a configuration
        // change.
        isRecovered = savedInstanceState != null
        initViewModel()
        initPage()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onDestroy() {
        isDestroyed = true
        super.onDestroy()
    }

    open fun getEmptyDisplay(): View {
        // Inflated with a null parent, so layout params set on the cell's root view are dropped.
        return LayoutInflater.from(context)
            .inflate(ResIds.common_empty_cell, null)
    }

    open fun getErrorDisplay(): View {
        return LayoutInflater.from(context)
            .inflate(ResIds.common_error_cell, null)
    }

    /**
     * 获取被添加empty 和error view 的view
     */
    open fun getAnchorView():View? {
        return null
    }

    open fun initViewModel() {

    }

    open fun initPage() {

    }

    /**
     * 这里获取的是当前的FragmentViewModel
     */
    fun <T : ViewModel> getFragmentViewModel(modelClass: Class<T>): T {
        return mFragmentProvider.get(modelClass)
    }

    /**
     * 获取Activity的ViewModel，Activity不是BaseActivity时获取当前Fragment的ViewModel
     */
    fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T {
        // Without a BaseActivity host, or when detached, this falls back to the fragment's own
        // scope, so the ViewModel is not shared with the activity.
        activity?.let {
            if (it is BaseActivity) {
                return it.getActivityViewModel(modelClass)
            }
        }
        return getFragmentViewModel(modelClass)
    }

}
