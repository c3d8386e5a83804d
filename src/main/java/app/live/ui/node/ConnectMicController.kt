/*
 * Drives the connect-mic UI of a live page: an apply bubble, a landscape connecting view and a
 * portrait connecting view. Their visibility, icon and constraint placement follow shared flags:
 * isIdle, isConnectPending, hasConnectError, isPortraitMode, isInteractionLocked and isFullScreen.
 * bind attaches the views and anchor ids. showApply leaves the idle state, showConnecting and
 * showConnectFailure move between pending and error, and dismissConnection or resetAll unwind
 * them. User taps and state changes are reported outward through callback.
 */
package app.live.ui.node

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.context.AppHolder
import com.selvabex.huileya.R.dimen as DimenRes
import app.context.toast.ToastUtil
import app.live.base.ui.node.ConnectMicCallback
import com.ixrotix.business.widget.living.ApplyConnectMICView
import com.ixrotix.business.widget.living.ConnectingMICView
import com.ixrotix.business.widget.living.PortraitConnectingMICView

/**
 * 连麦页面的控制器。
 * 负责控制连麦相关的 UI。
 *
 * @param callback 连麦状态变化的回调接口
 */
class ConnectMicController(
    var callback: ConnectMicCallback?
) {

    // ——————————————————————————————————— 连麦气泡相关UI ———————————————————————————————————————————————————

    var applyView: ApplyConnectMICView? = null
        set(value) {
            // The equality check stops a repeated assignment of the same view from reinstalling
            // its listener. A tap while locked only shows a toast. Otherwise the bubble is
            // disabled first, so further taps do nothing until setApplyEnabled(true) runs.
            if (field != value) {
                field = value
                value?.setOnClickListener {
                    if (isInteractionLocked) {
                        ToastUtil.showToast("老师未开启连麦")
                        return@setOnClickListener
                    }
                    setApplyEnabled(false)
                    // In portrait mode the tap cancels the application; otherwise it requests
                    // permission.
                    if (isPortraitMode) {
                        callback?.onCancelApply()
                    } else {
                        callback?.onRequestPermission()
                    }
                }
            }
        }

    /**
     * Dimensions are read once at construction from AppHolder's context, so that context must
     * already exist when the controller is built.
     */
    private val topMarginPx =
        AppHolder.getContext().resources.getDimension(DimenRes.dimen_50_dp).toInt()
    private val marginEndPx =
        AppHolder.getContext().resources.getDimension(DimenRes.dimen_6_dp).toInt()
    private val bottomMarginSmallPx =
        AppHolder.getContext().resources.getDimension(DimenRes.dimen_75_dp).toInt()  // 连麦状态
    /**
     * In full screen, the larger bottom margin is used while hasConnectError is true and the
     * smaller one otherwise.
     */
    private val bottomMarginLargePx =
        AppHolder.getContext().resources.getDimension(DimenRes.dimen_115_dp).toInt() // 呼叫失败

    fun setApplyEnabled(enabled: Boolean) {
        applyView?.isEnabled = enabled
    }

    var connectingView: ConnectingMICView? = null
        set(value) {
            // Each new connecting view receives this controller and the current portrait view. For
            // this reason, bind sets portraitConnectingView before connectingView, and a portrait
            // view assigned afterwards is not passed on.
            if (field != value) {
                field = value
                value?.setController(this)
                value?.setPortraitView(portraitConnectingView)
            }
        }

    var portraitConnectingView: PortraitConnectingMICView? = null
        set(value) {
            if (field != value) {
                field = value
            }
        }

    var bottomAnchorId: Int? = null
    var topAnchorId: Int? = null
    var isPortraitMode = false
    var isInteractionLocked = false

    var isConnectPending = false
    var hasConnectError = false

    var isMicOn = false

    /**
     * Records the state and passes 1 to the connecting view when the mic is on, 0 when it is off.
     */
    fun updateMicState(micOn: Boolean) {
        isMicOn = micOn
        if (micOn) {
            connectingView?.applyMicState(1)
        } else {
            connectingView?.applyMicState(0)
        }
    }

    var isFullScreen = false
    /**
     * Starts true, only showApply clears it and only resetAll sets it again. While it is set,
     * setPortraitMode, showConnecting and showConnectFailure just hide every view.
     */
    var isIdle = true


    fun bind(
        portraitConnectingView: PortraitConnectingMICView?,
        apply: ApplyConnectMICView?,
        connectingView: ConnectingMICView?,
        applyAnchorId: Int?,
        portraitAnchorId: Int?
    ) {
        // Anchors are stored before the views so that later layout calls can use them. The view
        // setters then install the listener and the controller link.
        bottomAnchorId = applyAnchorId
        topAnchorId = portraitAnchorId
        this.portraitConnectingView = portraitConnectingView
        this.applyView = apply
        this.connectingView = connectingView
    }

    private val savedVisibilities = HashMap<View, Int>()
    fun applyFullScreenLayout(fullScreen: Boolean) {
        this.isFullScreen = fullScreen
        // Passing isIdle locks interaction with icon 3 while idle. Otherwise it unlocks, and the
        // icon follows portrait mode.
        setApplyStatus(isIdle)
        savedVisibilities.clear()
        if (isIdle || isConnectPending) {
            applyView?.visibility = View.GONE
        } else {
            applyView?.visibility = View.VISIBLE
        }
        // Full screen pins the bubble to the bottom-end of the bottom anchor with double the end
        // margin. The windowed branch pins it to the top-end of the top anchor. Either branch does
        // nothing if its anchor id is null or the params are not ConstraintLayout params.
        if (fullScreen) {
            bottomAnchorId?.let { id ->
                applyView?.layoutParams.let { rawLayoutParams ->
                    val constraintLayoutParams = rawLayoutParams as? ConstraintLayout.LayoutParams
                    if (constraintLayoutParams != null) {
                        // Unsetting the top constraint matters: if top and bottom were both
                        // constrained, ConstraintLayout would centre the bubble between them
                        // instead of holding it at the bottom.
                        constraintLayoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                        constraintLayoutParams.bottomToBottom = id
                        constraintLayoutParams.endToEnd = id
                        constraintLayoutParams.topMargin = 0
                        constraintLayoutParams.marginEnd = marginEndPx * 2
                        // For example, after a failed call hasConnectError is true, so the bubble
                        // sits the dimen_115_dp distance above the anchor bottom instead of
                        // dimen_75_dp.
                        constraintLayoutParams.bottomMargin =
                            if (hasConnectError) bottomMarginLargePx else bottomMarginSmallPx
                        applyView?.layoutParams = constraintLayoutParams
                    }
                }
            }
        } else {
            topAnchorId?.let { id ->
                applyView?.layoutParams.let { rawLayoutParams ->
                    val constraintLayoutParams =
                        rawLayoutParams as? ConstraintLayout.LayoutParams
                    if (constraintLayoutParams != null) {
                        // 绑定到锚点视图的顶部
                        constraintLayoutParams.topToTop = id
                        // 取消底部约束
                        constraintLayoutParams.bottomToBottom =
                            ConstraintLayout.LayoutParams.UNSET
                        // 绑定到锚点视图的右边
                        constraintLayoutParams.endToEnd = id
                        // 设置顶部和右边距
                        constraintLayoutParams.topMargin = topMarginPx
                        constraintLayoutParams.marginEnd = marginEndPx
                        constraintLayoutParams.bottomMargin = 0
                        // 应用修改
                        applyView?.layoutParams = constraintLayoutParams
                    }
                }
            }
        }
        // While connecting or after an error, the connecting view is told whether full screen is
        // on. Otherwise both connecting views are hidden.
        if (isConnectPending || hasConnectError) {
            connectingView?.setLandscapeShown(fullScreen)
        } else {
            connectingView?.visibility = View.GONE
            portraitConnectingView?.visibility = View.GONE
        }
        // Both volume indicators are set inactive on every layout change.
        connectingView?.animateVolume(isVolume1 = false, isActive = false)
        connectingView?.animateVolume(isVolume1 = true, isActive = false)
    }

    fun resetConnectingState() {
        applyView?.refresh()
        connectingView?.resetTimer()
    }

    /**
     * onLeave receives the portrait flag as it was before the reset, because isPortraitMode is not
     * cleared here. The final setApplyStatus(true) leaves interaction locked.
     */
    fun resetAll() {// 连麦状态更新为idle
        isConnectPending = false
        hasConnectError = false
        isMicOn = false
        isIdle = true
        callback?.onLeave(isPortraitMode)
        setApplyStatus(true)
        hideAllViews()
        connectingView?.resetTimer()
        resetConnectingState()
    }


    /**
     * Ends a pending call, notifying showConnectMicEnd and clearing portrait mode, and hides the
     * connecting view after an error. Once portrait mode is false, setPortraitMode(false, 0) runs
     * and shows the bubble with icon 1, unless the controller is locked or idle.
     */
    fun dismissConnection() {
        if (isConnectPending) {
            isConnectPending = false
            connectingView?.resetTimer()
            callback?.showConnectMicEnd()
            isMicOn = false
            resetConnectingState()
            isPortraitMode = false
        }
        if (hasConnectError) {
            hasConnectError = false
            connectingView?.visibility = View.GONE
        }
        if (!isPortraitMode) {
            setPortraitMode(byUser = false, state = 0)
        }
        connectingView?.resetOffset()
        updateApplyBottomMargin()
    }

    /**
     * The lock check comes first, so a locked controller keeps its views and icon unchanged even
     * when idle.
     */
    fun setPortraitMode(byUser: Boolean, state: Int) {
        if (isInteractionLocked) return
        if (isIdle) {
            hideAllViews()
            return
        }
        applyView?.visibility = View.VISIBLE
        if (!isConnectPending && !hasConnectError) {
            connectingView?.visibility = View.GONE
            portraitConnectingView?.visibility = View.GONE
        }
        // The portrait flag follows byUser, so a call with byUser false always leaves portrait
        // mode.
        isPortraitMode = byUser
        if (isPortraitMode) {
            applyView?.updateIcon(2)
        } else {
            applyView?.updateIcon(1)
        }
    }

    /**
     * Any nonzero statusCode sets the error flag and ends the pending state. Code 0 clears the
     * error flag and keeps isConnectPending as it was, for example still true after
     * showConnecting.
     */
    fun showConnectFailure(
        failedText: String,
        statusCode: Int,
        text1: String,
        text2: String
    ) {
        if (isIdle) {
            hideAllViews()
            return
        }
        hasConnectError = statusCode != 0
        if (hasConnectError) {
            isConnectPending = false
        }
        connectingView?.updateCallState(isConnected = true, isFull = isFullScreen, text1, text2)
        updateApplyBottomMargin()
    }

    /**
     * Marks the call pending, clears any error and hides the bubble before telling the callback
     * onJoin. The margin update only has an effect in full screen.
     */
    fun showConnecting(text1: String, text2: String) {
        if (isIdle) {
            hideAllViews()
            return
        }
        applyView?.visibility = View.GONE
        isConnectPending = true
        hasConnectError = false
        connectingView?.updateCallState(
            isConnected = false,
            isFull = isFullScreen,
            text1,
            text2
        )
        callback?.onJoin()
        updateApplyBottomMargin()
    }

    /**
     * Unlocks interaction, then forces icon 1 whatever setApplyStatus chose for portrait mode.
     */
    fun showApply() {
        isIdle = false
        setApplyStatus(false)
        applyView?.visibility = View.VISIBLE
        applyView?.updateIcon(1)
        updateApplyBottomMargin()
    }

    fun setConnectingState(speaker: Boolean, self: Boolean) {
        connectingView?.animateVolume(speaker, self)
    }

    /**
     * 隐藏所有与连麦相关的视图。
     */
    fun hideAllViews() {
        applyView?.visibility = View.GONE
        connectingView?.visibility = View.GONE
        portraitConnectingView?.visibility = View.GONE
    }

    /**
     * 更新连麦申请按钮的底部边距。
     */
    fun updateApplyBottomMargin() {
        // Only the full-screen layout anchors the bubble to the bottom. The windowed layout keeps
        // its zero bottom margin.
        if (!isFullScreen) return
        val layoutParams = applyView?.layoutParams ?: return
        (layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.bottomMargin = if (hasConnectError) bottomMarginLargePx else bottomMarginSmallPx
            applyView?.layoutParams = it
        }
    }

    /**
     * 设置连麦申请按钮的状态。
     *
     * @param enabled 是否锁定交互
     */
    fun setApplyStatus(enabled: Boolean) {
        // true locks interaction and shows icon 3. false unlocks and shows icon 2 in portrait mode
        // or icon 1 otherwise.
        isInteractionLocked = enabled
        if (enabled) {
//            老师未开启 icon
            applyView?.updateIcon(3)
        } else if (isPortraitMode) {
            applyView?.updateIcon(2)
        } else {
            applyView?.updateIcon(1)
        }
    }

}
