/*
 * Shows the account's logged-in devices in two lists, mobile and PC, backed by
 * DeviceManageViewModel. initViewModel creates the view model, calls loadData, gives each
 * RecyclerView the list held in the matching LiveData, and then observes both. Each update shows
 * or hides that section's header and redraws its adapter. Tapping a device opens a confirm dialog
 * whose confirm action calls offline.
 */
package com.ixrotix.course.view.personal

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.getString2
import app.ui.util.setupActivityToolbar
import com.selvabex.huileya.R
import com.alvotec.core.base.BaseActivity
import com.ixrotix.business.data.raw.DeviceManageEntity
import com.ixrotix.business.dialog.showTwoButtonDialog as showDeviceOfflineDialog
import com.ixrotix.course.view.personal.adapter.DeviceManageAdapter
import com.ixrotix.course.viewmodel.DeviceManageViewModel
import kotlinx.android.synthetic.main.activity_device_manage.*

class HLYDeviceManageActivity : BaseActivity() {

    override fun initPage(savedInstanceState: Bundle?) {
        super.initPage(savedInstanceState)
        setupActivityToolbar(this, titleColor = R.color.color_222222, bgRes = R.color.color_F8F8F9)
    }

    override fun initViewConfig() {
        mViewConfig.apply {
            setLayoutId(R.layout.activity_device_manage)
            setUseDarkStatusTextColor(true)
            setUseBinding(true)
            setPageName(getString2(R.string.login_device_manage))
        }
    }

    lateinit var mViewModel: DeviceManageViewModel

    override fun initViewModel(savedInstanceState: Bundle?) {
        super.initViewModel(savedInstanceState)
        mViewModel = getActivityViewModel(DeviceManageViewModel::class.java)
        mViewModel.registerLoading(this, mViewDisplay)
        mBinding.setVariable(15, mViewModel)
        mViewModel.loadData()
        // Both LiveData values must be non-null here, or !! throws. The adapter keeps this same
        // list object, so notifyDataSetChanged only shows changes made to that instance.
        rvMobile.initRv(mViewModel.mobileData.value!!)
        rvPC.initRv(mViewModel.pcData.value!!)
        mViewModel.mobileData.observe(this, Observer<List<DeviceManageEntity>> {
            // An empty list hides the section header; for example, with no PC entries only the
            // mobile header stays visible.
            if (it.isEmpty()) {
                mobileOnline.visibility = View.GONE
            } else {
                mobileOnline.visibility = View.VISIBLE
            }
            rvMobile.adapter?.notifyDataSetChanged()
        })
        mViewModel.pcData.observe(this, Observer<List<DeviceManageEntity>> {
            if (it.isEmpty()) {
                pcOnline.visibility = View.GONE
            } else {
                pcOnline.visibility = View.VISIBLE
            }
            rvPC.adapter?.notifyDataSetChanged()
        })
    }

    // As a RecyclerView extension, this refers to the list, so the activity is reached through
    // this@HLYDeviceManageActivity.
    fun RecyclerView.initRv(list: MutableList<DeviceManageEntity>) {
        layoutManager = LinearLayoutManager(this@HLYDeviceManageActivity)
        adapter = DeviceManageAdapter(list) {
            // The trailing lambda runs on confirm and asks the view model to take the device
            // offline.
            showDeviceOfflineDialog(this@HLYDeviceManageActivity, getString2(R.string.device_offline_tip), getString2(R.string.cancel), getString2(R.string.sure)) {
                mViewModel.offline(it)
            }.show()
        }
    }

    override fun getModuleName(): String {
        return "APP"
    }

}
