/*
 * Wraps a single required password string in a BaseRequest subclass.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

data class CheckPwdSuccessReq(val password: String):BaseRequest()
