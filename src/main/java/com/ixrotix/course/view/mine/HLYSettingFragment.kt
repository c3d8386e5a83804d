/*
 * Hosts the settings screen by binding a SettingViewModel to the f_setting layout and reacting to
 * that view model's LiveData. Strings from navigateEvent go to SettingEventObserver, and
 * SettingBooleanObserver mirrors the operator-network switch into UserCache. A non-empty
 * downloadPathLive starts APK installation. Install results come back through onActivityResult
 * with request codes 2307 and 2308, which either retry the install or close the activity.
 */
package com.ixrotix.course.view.mine

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Color
import android.text.method.LinkMovementMethod
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.selvabex.huileya.R
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.BaseFragment
import com.alvotec.core.util.InstallUtil
import com.ixrotix.business.dialog.showOfflineCacheUseDialog
import com.ixrotix.course.viewmodel.SettingViewModel
import kotlinx.android.synthetic.main.f_setting.*
import app.session.UserCache
import app.device.AppUtils
import app.ui.util.getString2
import app.ui.util.setupFragmentToolbar

class HLYSettingFragment : BaseFragment() {

    /**
     * Assigned in initViewModel; any access before that throws, so every observer and lifecycle
     * callback here depends on initViewModel having run.
     */
    lateinit var mViewModel: SettingViewModel
    /**
     * Built on first use, so each fragment instance hands the same LogUploadListener to every log
     * upload.
     */
    val logUploadListener by lazy { LogUploadListenerProvider(this).invoke() }

    override fun initPage() {
        setupFragmentToolbar(
            this,
            titleColor = R.color.color_222222,
            bgRes = R.color.color_F8F8F9
        )
    }


    override fun initViewConfig() {
        mViewConfig.apply {
            setLayoutId(R.layout.f_setting)
            pageName = getString2(R.string.setting)
            useBinding = true
            useDarkStatusTextColor = true
        }
    }

    override fun initViewModel() {
        super.initViewModel()

        mViewModel = getFragmentViewModel(SettingViewModel::class.java)
        // A null useOperatorNetwork counts as off because of the == true comparison.
        mViewModel.checkedLive.value = UserCache.useOperatorNetwork == true
        // Cache size and version label are fixed strings, not computed from storage or the
        // package.
        mViewModel.cacheText.set("0.0MB")
        mViewModel.versionText.set("V1.2.4")

        // data binding variable id of the layout's view model
        mBinding.setVariable(15, mViewModel)

        // Only a non-empty path starts installation, and nothing happens if the host is not an
        // AppCompatActivity.
        mViewModel.downloadPathLive.observe(
            this,
            Observer { path ->
                if (path.isNotEmpty()) {
                    activity?.let { it as? AppCompatActivity }?.let { hostActivity ->
                        // 2307 and 2308 are the request codes InstallUtil reports back through onActivityResult
                        InstallUtil.instance.installApk(
                            path,
                            hostActivity,
                            2307,
                            2308,
                            true
                        )
                    }
                }
            })

        // The shared observer writes the current value and each later change back to
        // UserCache.useOperatorNetwork.
        mViewModel.checkedLive.observe(this, SettingBooleanObserver.instance)

        initEvent()
        // Runs only for a BaseActivity host and a non-null cached pwd_status. When it is false, a
        // prompt appears whose right button opens password setup. In every case observableFlag
        // takes the status.
        activity?.let { it as? BaseActivity }?.let { hostActivity ->
            UserCache.userInfo?.let { userInfo ->
                userInfo.pwd_status?.let { pwdStatus ->
                    if (!pwdStatus) {
                        showOfflineCacheUseDialog(
                            hostActivity,
                            getString2(R.string.to_setting_password_tip),
                            getString2(R.string.not_now),
                            getString2(R.string.to_setting),
                            null,
                            SetPasswordAction(hostActivity, this)
                        ).show()
                    }
                    mViewModel.observableFlag.set(pwdStatus)
                }
            }
        }

        // Makes links in the agreement text clickable, and the transparent highlight hides the
        // press colour.
        tvAgreement.movementMethod = LinkMovementMethod.getInstance();
        tvAgreement.highlightColor = Color.TRANSPARENT;

    }

    private fun initEvent() {
        mViewModel.navigateEvent.observe(this, SettingEventObserver(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            // On success for 2307, installApk is retried with the last download path using the
            // same request codes.
            if (requestCode == 2307) {
                mViewModel.downloadPathLive.value?.let { path ->
                    activity?.let { it as? AppCompatActivity }?.let { hostActivity ->
                        InstallUtil.instance.installApk(
                            path,
                            hostActivity,
                            2307,
                            2308,
                            true
                        )
                    }
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            // Cancelling either install step finishes the host activity; other codes and results
            // are ignored.
            if (requestCode == 2307 || requestCode == 2308) {
                AppUtils.finishActivity(activity);
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-read on each resume so a password set on the routed page shows up; a null user or
        // status counts as false.
        mViewModel.observableFlag.set(UserCache.userInfo?.pwd_status == true)
    }


    override fun getModuleName(): String {
        return "APP"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
