/*
 * A fragment that shows chat messages from the activity-scoped VideoChatVM, with MessageHelper
 * owning the list and its observers. The showInputBar flag picks the mode in initPage: interactive
 * mode shows an input bar, and read-only mode hides it. The flag must be set through
 * setShowInputBar before initPage runs, and onDestroy passes the same flag when it removes the
 * observers. In interactive mode, message type 5 from the helper switches the bar to a muted hint
 * and type 6 switches it back. Tapping the bar opens an input dialog, and the submitted text is
 * written to viewModel.tipText.
 */
package com.selvabex.hly.video.plugin

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.Gravity
import android.view.View
import com.selvabex.huileya.R
import com.selvabex.hly.video.viewmodel.VideoChatVM
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.BaseFragment
import kotlinx.android.synthetic.main.f_hly_msg_list.*

class HLYMsgListFragment :
    BaseFragment(),
    View.OnClickListener {

    // Obtained from the activity, so it is shared with the host screen.
    lateinit var viewModel: VideoChatVM
    private lateinit var messageHelper: MessageHelper

    // 是否显示底部输入框
    private var showInputBar = true

    // Kept so that showMutedHint can close an open dialog; it is cleared when the dialog is
    // dismissed.
    private var inputDialog: Dialog? = null

    // Call this before initPage. If it changes later, onDestroy removes observers with a flag that
    // differs from the one used to add them.
    fun setShowInputBar(show: Boolean) {
        showInputBar = show
    }

    override fun initViewConfig() {
        mViewConfig.setChildFragmentConfig()
        mViewConfig.apply {
            layoutId = R.layout.f_hly_msg_list
        }
    }

    override fun initPage() {
        viewModel = getActivityViewModel(VideoChatVM::class.java)
        messageHelper = MessageHelper(
            showInputBar, true, activity!!, cl_new_msg,
            rv_msg_list,
            onMessageType5 = {
                // 设置为被禁言状态
                showMutedHint()
            },
            onMessageType6 = {
                showInteractHint()
            })

        // 显示输入栏，并监听消息
        if (showInputBar) {
            bindMessageList()
        } else {
            bindMessageListReadOnly()
        }
    }

    fun onCountChanged(count: Int?) {

    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindMessageList() {

        // 订阅消息数据
        messageHelper.addObservers(viewModel, this, true)
        // 显示默认状态
        showInteractHint()
    }

    fun bindMessageListReadOnly() {
        fl_input.visibility = View.GONE
        messageHelper.addObservers(viewModel, this, false)
    }

    fun showInteractHint() {
        tv_input.text = "互动吧~"
        tv_input.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
        fl_input.setOnClickListener(this)
    }

    fun showMutedHint() {
        // Closes any open input dialog so that a muted user cannot keep typing; removing the click
        // listener below also stops a new dialog from opening.
        inputDialog?.dismiss()
        tv_input.run {
            text = "您已被禁言"
            gravity = Gravity.CENTER
        }
        fl_input.setOnClickListener(null)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            fl_input.id -> {
                val activity = activity as? BaseActivity ?: return
                inputDialog = PortraitChatInputDialog(activity, "互动吧~") {
                    viewModel.tipText.value = it
                }.also {
                    it.setOnDismissListener {
                        // Dropping the reference means a later mute does not dismiss a dialog that
                        // is already gone.
                        inputDialog = null
                    }
                    it.show()
                }
            }
        }
    }

    override fun onDestroy() {
        // Observers are removed before super.onDestroy, using the flag that initPage used.
        messageHelper.removeObservers(viewModel, showInputBar)
        super.onDestroy()
    }
}
