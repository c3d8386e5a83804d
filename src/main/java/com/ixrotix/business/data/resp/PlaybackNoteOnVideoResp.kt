package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.widget.living.PlayBackNoteRespEntity

//视频笔记的数据
class PlaybackNoteOnVideoResp: BaseResponse<PlayBackNoteRespEntity>()
