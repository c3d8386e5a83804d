/*
 * Drives a chat or bullet-comment list in a RecyclerView. It installs a portrait or landscape
 * adapter, then reacts to VideoChatVM LiveData through observer fields that addObservers registers
 * and removeObservers unregisters, with bulletMode choosing which streams are watched. Each data
 * observer records the adapter's last index before changing adapter.messages, refreshes the whole
 * list, then passes that old index to handleNewMessage. handleNewMessage either scrolls to the new
 * end or shows newMessageTip when the user has scrolled away. isNearBottom and isPlaying are state
 * written by two observers and read by others, and the scroll listener and the tip's click
 * listener hide the tip again.
 */
package com.selvabex.hly.video.plugin

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.hly.course.after.scrollToPositionSafely
import com.selvabex.hly.course.after.smoothScrollToPositionSafely
import com.selvabex.hly.video.viewmodel.VideoChatVM
import com.alvotec.core.livedata.Event
import com.alvotec.core.log.L
import com.ixrotix.business.data.raw.ChatMessageEntity
import com.ixrotix.business.widget.living.LivingBulletEntity

/**
 * 直播消息帮助类
 */
class MessageHelper(
    private val enableAutoScroll: Boolean,
    private val isPortrait: Boolean,
    activity: Activity,
    private val newMessageTip: View?,
    private val recyclerView: RecyclerView,
    private val onMessageType5: (() -> Unit)? = null,
    private val onMessageType6: (() -> Unit)? = null,
    private val onTimeCallback:(() -> Unit)? = null
) {

    /**
     * Chosen once from isPortrait; every observer below reads and mutates this adapter's messages.
     */
    private val adapter: MessageAdapter<*> =
        if (isPortrait) PortraitMessageAdapter() else LandscapeMessageAdapter()

    private val layoutManager: LinearLayoutManager = LinearLayoutManager(activity)

    /**
     * Hides the new-message tip once scrolling stops with the list's last item in view, so the tip
     * only stays while unseen messages remain below.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                newMessageTip?.apply {
                    if (this.isVisible) {

                        // 获取可视区域最后一个Item脚标
                        val viewLastPos = layoutManager.findLastVisibleItemPosition()

                        // A value of -1 means no item is currently laid out, so there is nothing
                        // left to point the user at.
                        if (viewLastPos == -1) {
                            isVisible = false
                        } else {

                            // 获取适配器最后一个Item脚标
                            val adapterLastPos = adapter.messages.activeListOrPlaceholder.size - 1

                            // For example, with 8 items the adapter's last index is 7; once the
                            // last visible index reaches 7, the tip goes.
                            if (viewLastPos >= adapterLastPos) {
                                isVisible = false
                            }
                        }
                    }
                }
            }
        }
    }

    init {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        // The listener is registered only when a tip view exists, because hiding that tip is its
        // only job.
        newMessageTip?.apply {
            recyclerView.addOnScrollListener(scrollListener)
        }

        newMessageTip?.setOnClickListener {
            scrollToLastAndHideTip()
        }
    }

    /**
     * Written by visibilityObserver from loadingState and compared against isPortrait in
     * handleNewMessage to decide whether the tip may appear.
     */
    private var isNearBottom = true

    private val visibilityObserver = object :Observer<Boolean>{
        override fun onChanged(value: Boolean) {
            isNearBottom = value

            // In portrait the list jumps to the end when the value becomes true; in landscape it
            // does so when the value becomes false.
            if(isNearBottom){
                if (isPortrait){
                    smoothScrollToLastAndHideTip()
                }
            }else{
                if (!isPortrait){
                    smoothScrollToLastAndHideTip()
                }
            }
        }
    }

    // 监听播放时间,根据播放时间发送弹幕
    @SuppressLint("NotifyDataSetChanged")
    private val videoTimeObserver = object :Observer<Long>{
        override fun onChanged(curTime: Long) {

            // 获取适配器最后一个Item脚标
            val adapterLastPos = adapter.messages.activeListOrPlaceholder.size - 1

            // The empty-history callback fires onTimeCallback only while isPlaying is true.
            adapter.messages.releaseHistoryUntil(curTime,messageAddCallback = {
                adapter.notifyDataSetChanged()

                handleNewMessage(adapterLastPos, null)
            }, historyListEmptyCallback = {
                if(this@MessageHelper.isPlaying){
                    onTimeCallback?.invoke()
                }
            })
        }
    }

    /**
     * Starts as true, so onTimeCallback can fire before any play-state event arrives.
     */
    @Volatile private var isPlaying = true
    private val playStateObserver = object : Observer<Event<Boolean>>{
        override fun onChanged(event: Event<Boolean>) {
            // An event whose content was already taken is ignored, so a redelivered event cannot
            // flip the play state again.
            event.getContentIfNotHandled()?.let {
                isPlaying = it
            }
        }

    }

    // 是否只展示弹幕
    @SuppressLint("NotifyDataSetChanged")
    private val listUpdateObserver = object :Observer<Boolean>{
        override fun onChanged(value: Boolean) {
            // Switches which list activeListOrPlaceholder returns; because the whole list changes,
            // it is fully refreshed and jumped to its end.
            adapter.messages.showingBullets = value
            adapter.notifyDataSetChanged()

            scrollToPositionSafely(adapter.messages.activeListOrPlaceholder.size -1, recyclerView)
        }
    }

    private val chatHistoryObserver = object :Observer<List<ChatMessageEntity>>{
        override fun onChanged(value: List<ChatMessageEntity>?) {
            value?.let {
                // An empty or null history list is dropped without touching the adapter.
                if(it.isNotEmpty()){
                    adapter.messages.addChatHistory(it)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private val bulletObserver = object :Observer<LivingBulletEntity>{
        override fun onChanged(value: LivingBulletEntity) {

            // 获取适配器最后一个Item脚标
            val adapterLastPos = adapter.messages.activeListOrPlaceholder.size - 1

            // Type 5 runs its callback and then follows the normal path. Type 6 runs its callback
            // and updates the list but never scrolls or shows the tip. Every other type, including
            // 3, goes through handleNewMessage.
            when (value.messageType) {
                5 -> {
                    onMessageType5?.invoke()

                    adapter.messages.handleBulletMessage(value)
                    adapter.notifyDataSetChanged()

                    handleNewMessage(adapterLastPos, value)
                }
                6 -> {
                    onMessageType6?.invoke()

                    adapter.messages.handleBulletMessage(value)
                    adapter.notifyDataSetChanged()
                }
                else -> {

                    adapter.messages.handleBulletMessage(value)
                    adapter.notifyDataSetChanged()

                    handleNewMessage(adapterLastPos, value)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private val bulletListObserver = object :Observer<List<LivingBulletEntity>>{
        override fun onChanged(data: List<LivingBulletEntity>) {
            // 获取适配器最后一个Item脚标
            val adapterLastPos = adapter.messages.activeListOrPlaceholder.size -1

            adapter.messages.setBulletEntities(data)
            adapter.notifyDataSetChanged()

            handleNewMessage(adapterLastPos,null)
        }
    }

    /**
     * adapterLastPos is the last index before the update. Type-3 messages jump to the end when
     * enableAutoScroll is set. Otherwise, if the old last item was visible or nothing was laid
     * out, the list scrolls to the new end. If the old last item was not visible, the list stays
     * put and may show the tip.
     */
    private fun handleNewMessage(adapterLastPos: Int, msg: LivingBulletEntity?) {
        if (enableAutoScroll && isSpecialMessage(msg)) {
            scrollToLastAndHideTip()
        } else {
            // 获取可视区域最后一个Item脚标
            val viewLastPos = layoutManager.findLastVisibleItemPosition()

            // 获取适配器最后一个Item脚标
            val adapterNewLastPos = adapter.messages.activeListOrPlaceholder.size - 1

            L.f("viewLastPos:${viewLastPos} adapterLastPos:$adapterLastPos adapterNewLastPos:$adapterNewLastPos","HLYMsgListFragment")

            if (viewLastPos == -1) {

                val diff = adapterNewLastPos - adapterLastPos
                // For example, an old last index of 4 and a new one of 16 gives a diff of 12, so
                // the list jumps with scrollToPositionSafely; a diff of 3 uses
                // smoothScrollToPositionSafely.
                if (diff >= 10) {
                    scrollToPositionSafely(adapterNewLastPos, recyclerView)
                } else {
                    smoothScrollToPositionSafely(adapterNewLastPos, recyclerView)
                }
            } else if (viewLastPos < adapterLastPos ){
                // The tip is shown only when isNearBottom equals isPortrait: in portrait when it
                // is true, in landscape when it is false.
                if(isNearBottom == isPortrait){
                    newMessageTip?.isVisible = true
                }
            }else {
                val diff = adapterNewLastPos - adapterLastPos
                if (diff >= 10) {
                    scrollToPositionSafely(adapterNewLastPos, recyclerView)
                } else {
                    smoothScrollToPositionSafely(adapterNewLastPos, recyclerView)
                }
            }
        }
    }

    /**
     * 移除观察者
     */
    fun removeObservers(videoChatVM: VideoChatVM,bulletMode:Boolean){
        // Pass the same bulletMode that was given to addObservers; otherwise the other mode's
        // observers stay attached. loadingState and switchState are removed in both modes.
        if(bulletMode){
            videoChatVM.bulletList.removeObserver(bulletListObserver)
            videoChatVM.latestBullet.removeObserver(bulletObserver)
            videoChatVM.loadingState.removeObserver(visibilityObserver)
            videoChatVM.switchState.removeObserver(listUpdateObserver)
        }else{
            videoChatVM.chatMessages.removeObserver(chatHistoryObserver)
            videoChatVM.progressTime.removeObserver(videoTimeObserver)
            videoChatVM.chatEvent.removeObserver(playStateObserver)
            videoChatVM.loadingState.removeObserver(visibilityObserver)
            videoChatVM.switchState.removeObserver(listUpdateObserver)
        }
    }

    /**
     * 添加观察者
     */
    fun addObservers(videoChatVM: VideoChatVM,lifecycleOwner: LifecycleOwner,bulletMode:Boolean){
        // Bullet mode watches the bullet list and latest bullet. Otherwise the chat history,
        // playback progress and play events are watched. Both modes watch loadingState and
        // switchState.
        if(bulletMode){
            videoChatVM.bulletList.observe(lifecycleOwner, bulletListObserver)
            videoChatVM.latestBullet.observe(lifecycleOwner,bulletObserver)
            videoChatVM.loadingState.observe(lifecycleOwner,visibilityObserver)
            videoChatVM.switchState.observe(lifecycleOwner,listUpdateObserver)
        }else{
            videoChatVM.chatMessages.observe(lifecycleOwner, chatHistoryObserver)
            videoChatVM.progressTime.observe(lifecycleOwner,videoTimeObserver)
            videoChatVM.chatEvent.observe(lifecycleOwner,playStateObserver)
            videoChatVM.loadingState.observe(lifecycleOwner,visibilityObserver)
            videoChatVM.switchState.observe(lifecycleOwner,listUpdateObserver)
        }
    }

    private fun isSpecialMessage(msg: LivingBulletEntity?): Boolean {
        // A null message yields false, so list-only updates never count as special.
        return msg?.messageType == 3
    }

    private fun smoothScrollToLastAndHideTip() {
        // Scrolls with scrollToPositionSafely, not the smooth variant, to the current last index.
        scrollToPositionSafely(adapter.messages.activeListOrPlaceholder.size - 1, recyclerView)
        newMessageTip?.isVisible = false
    }

    private fun scrollToLastAndHideTip() {
        // Uses smoothScrollToPositionSafely; it is called by the tip's click listener and for
        // special messages.
        smoothScrollToPositionSafely(adapter.messages.activeListOrPlaceholder.size - 1, recyclerView)
        newMessageTip?.isVisible = false
    }


}
