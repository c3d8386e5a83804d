/*
 * Response wrapper whose data is the playback selection chapter list.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse

class PlaybackSelectionsResp : BaseResponse<PlaybackSelectionsListEntity>()
