package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseListResponse
import com.ixrotix.business.data.raw.LiveNoteEntity

import java.io.Serializable

/**
 * 描述：直播笔记列表
 */
class LiveNoteListResp : BaseListResponse<LiveNoteEntity>(), Serializable
