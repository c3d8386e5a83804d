/*
 * Shows the help center: question categories loaded by HelpCenterViewModel, a feedback link that
 * routes to the feedback page, and a footer phone number that opens the dialer. initPage gives the
 * adapter the same list object the ViewModel holds. Because of this, loadData's in-place additions
 * reach the adapter, and the data observer only needs to call notifyDataSetChanged. Tapping the
 * number first checks the SIM state, then requests CALL_PHONE if it is not granted, and then dials
 * the hotline.
 */
package com.selvabex.hly.feedback

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setupFragmentToolbar
import app.ui.util.toResString
import app.core.context.permission.PermissionAction
import app.core.context.permission.PermissionHelper as PermissionManager
import app.context.toast.showToastText
import app.router.PageRouter
import com.selvabex.huileya.R.color as ColorRes2
import com.selvabex.huileya.R.id as IdRes2
import app.drawable.LayoutRes
import app.drawable.StringIds
import app.permission.callback.NoCallPermissionCallback
import com.alvotec.core.base.BaseFragment
import kotlinx.android.synthetic.main.m_help_center.*

class HLYHelpCenterFragment : BaseFragment(), View.OnClickListener {
    override fun initViewConfig() {
        mViewConfig.apply {
            layoutId = LayoutRes.m_help_center
            isUseDarkStatusTextColor = true
            pageName = StringIds.help_center.toResString()
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        mViewModel = getFragmentViewModel(HelpCenterViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    lateinit var mViewModel: HelpCenterViewModel

    override fun initPage() {
        super.initPage()

        tv_feedback.setOnClickListener(this)

        setupFragmentToolbar(
            this, bgRes = ColorRes2.white,
            titleColor = ColorRes2.color_222222,
        )

        // Registered before loadData runs, so the loaded result redraws the list.
        mViewModel.data.observe(this) {
            rv.adapter?.notifyDataSetChanged()
        }

        rv.layoutManager = LinearLayoutManager(activity)

        // Never null here, because the ViewModel starts data with an empty list; the adapter
        // shares this instance, not a copy.
        val data25 = mViewModel.data.value!!

        val rvAdapter = HelpCenterRVAdapter(data25)

        val footer: View =
            LayoutInflater.from(activity).inflate(LayoutRes.h_footer, rv, false)
        // The footer is added once, after the adapter exists and before it is attached.
        footer.findViewById<TextView>(IdRes2.phoneNum).setOnClickListener(CallClickListener(rv, this))
        rvAdapter.addFooterView(footer)

        rv.adapter = rvAdapter

        mViewModel.loadData()

    }

    override fun getModuleName() = "HLY"

    override fun onClick(v: View?) {
        if (v?.id == tv_feedback.id) {
            PageRouter.navigate(context, "hly_feedback")
        }
    }

    // Keeps the fragment so it can call its private dial checks; the RecyclerView only supplies
    // the context for the permission check and request.
    class CallClickListener(private val recyclerView: RecyclerView, private val fragment: HLYHelpCenterFragment) : View.OnClickListener {
        override fun onClick(view: View?) {
            if (!fragment.canDialFrom()) {
                showToastText("当前设备不可拨打电话")
                return
            }
            if (ContextCompat.checkSelfPermission(
                    recyclerView.context!!,
                    Manifest.permission.CALL_PHONE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // If the user grants the permission, the dialer opens; a denial is passed to
                // NoCallPermissionCallback.
                PermissionManager.with(recyclerView.context)
                    .permissions().permission(Manifest.permission.CALL_PHONE)
                    .onGranted(object : PermissionAction<List<String>> {
                        override fun onAction(data: List<String>) {
                            fragment.dialFrom()
                        }
                    })
                    .onDenied(NoCallPermissionCallback).start()
            } else {
                fragment.dialFrom()
            }
        }
    }

    private fun dialFrom() {
        // Nothing happens when getHost() returns null.
        getHost()?.let {
            val intent = Intent(Intent.ACTION_DIAL)
            val data = Uri.parse("tel:${StringIds.consumer_hotline_num.toResString()}")
            intent.data = data
            startActivity(intent)
        }
    }

    // Returns false when the SIM is absent or in an unknown state. It also returns false when the
    // service lookup or cast throws, for example when the fragment has no context.
    private fun canDialFrom(): Boolean {

        try {
            val telMgr = context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val simState = telMgr.simState
            // calls are possible unless the SIM is missing or its state is unknown
            val result = when (simState) {
                TelephonyManager.SIM_STATE_UNKNOWN, TelephonyManager.SIM_STATE_ABSENT -> false
                else -> true
            }
            return result
        } catch (e: Exception) {
        }
        return false
    }
}
