package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.TeacherListEntity

/**
 * 描述：查询付款成功后的老师列表
 */
class GetPaySuccessTeacherListResp : BaseResponse<TeacherListEntity>()
