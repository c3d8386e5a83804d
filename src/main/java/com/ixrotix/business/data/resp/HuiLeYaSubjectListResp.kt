package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseListResponse
import com.ixrotix.business.data.raw.HLYSubjectEntity

/**
 * 描述：学科分类
 */
class HuiLeYaSubjectListResp : BaseListResponse<HLYSubjectEntity>()
