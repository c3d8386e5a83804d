package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

/**
 * 获取关于我们
 */
data class GetAboutUsReq(var type: Int) : BaseRequest()
