package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.UserCourseLiveEntity

import java.io.Serializable

/**
 * 描述：获取用户直播信息
 */
class GetUserCourseLiveListResp : BaseResponse<List<UserCourseLiveEntity>>(), Serializable
