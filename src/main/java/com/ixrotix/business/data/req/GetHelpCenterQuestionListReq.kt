/*
 * Paging request whose defaults are page 1 and page_size 100.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

data class GetHelpCenterQuestionListReq(
    val page:Int = 1,
    val page_size:Int = 100
) : BaseRequest()
