/*
 * Specializes BaseResponse so its payload is a list of SubjectEntity.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.SubjectEntity

class GetSubjectListResp : BaseResponse<List<SubjectEntity>>()
