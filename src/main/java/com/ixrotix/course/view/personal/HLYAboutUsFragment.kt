/*
 * Fragment page that hands its "arg_content" argument to a bound view model, along with a loading
 * flag read from the app-wide getUseX5Web setting.
 */
package com.ixrotix.course.view.personal

import com.selvabex.huileya.R
import com.alvotec.core.base.BaseFragment
import com.ixrotix.course.viewmodel.AboutUsContentViewModel
import app.context.AppHolder

class HLYAboutUsFragment : BaseFragment() {

    lateinit var mViewModel: AboutUsContentViewModel

    override fun initViewConfig() {
        mViewConfig.setLayoutId(R.layout.fragment_about_us)
        mViewConfig.isUseDarkStatusTextColor = true
        mViewConfig.isUseBinding = true
    }

    override fun initViewModel() {
        super.initViewModel()
        // Missing arguments and a missing key both give an empty string.
        val content = arguments?.getString("arg_content") ?: ""
        mViewModel = getFragmentViewModel(AboutUsContentViewModel::class.java)
        mViewModel.loading.set(AppHolder.instance.app.getUseX5Web())
        mViewModel.content.set(content)
        mBinding.setVariable(15, mViewModel)
    }

    override fun onDestroy() {
        // Marks the view model empty before the base class tears the fragment down.
        mViewModel.empty.set(true)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
