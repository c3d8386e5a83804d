package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.TeacherEntity

/**
 * 描述：获取老师详情
 */
class GetTeacherDetailResp :BaseResponse<TeacherEntity>()
