package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.TeacherGradeListEntity

/**
 * 描述：查询老师年级
 */
class GetTeacherGradesResp : BaseResponse<TeacherGradeListEntity>()
