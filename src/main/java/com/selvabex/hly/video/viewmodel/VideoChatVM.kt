/*
 * Exposes playback chat records to the UI through LiveData, fetching them page by page with a
 * paging helper set to 500 records per page.
 */
package com.selvabex.hly.video.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alvotec.core.base.BaseViewModel
import com.alvotec.core.livedata.Event
import com.ixrotix.business.data.raw.ChatMessageEntity
import com.ixrotix.business.data.req.GetLivingPlayBackChatRecordReq
import com.ixrotix.business.manager.ApiManager
import com.ixrotix.business.widget.living.LivingBulletEntity

class VideoChatVM : BaseViewModel() {
    val loadingState = MutableLiveData<Boolean>()
    val chatEvent = MutableLiveData<Event<Boolean>>()
    val chatMessages = MutableLiveData<List<ChatMessageEntity>>()
    val latestBullet = MutableLiveData<LivingBulletEntity>()
    val bulletList = MutableLiveData<List<LivingBulletEntity>>()
    val progressTime = MutableLiveData<Long>()
    val tipText = MutableLiveData<String>()
    val switchState = MutableLiveData<Boolean>()
    private val pagingHelper: PagingApiLoadHelper<GetLivingPlayBackChatRecordReq, ChatMessageEntity> =
        PagingApiLoadHelper<GetLivingPlayBackChatRecordReq, ChatMessageEntity>(viewModelScope).apply {
            pageSize = 500
        }

    /**
     * Each call loads only the next page for the given playback id and replaces chatMessages with
     * that page rather than appending to it. chatEvent carries whether more pages remain. Once the
     * last page has arrived, further calls do nothing because the helper's hasMore guard returns
     * early.
     */
    fun requestVideoChatData(playbackId: Int?) {
        pagingHelper.tryLoadMore(
            req = GetLivingPlayBackChatRecordReq(playbackId),
            {
                ApiManager.Instance.playbackApi.chatRecordList(it)
            },
            loadMoreDataCallback = { data, hasMore ->
                chatMessages.value = data
                chatEvent.value = Event(hasMore)
            }
        )
    }
}
