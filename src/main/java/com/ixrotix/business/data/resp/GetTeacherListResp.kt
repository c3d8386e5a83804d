package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.TeacherListEntity

/**
 * 描述：查询老师分页列表
 */
class GetTeacherListResp : BaseResponse<TeacherListEntity>()
