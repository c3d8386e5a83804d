/*
 * Types the open-course sign-up reply as a base response.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.OpenCourseSignUpEntity

class OpenCourseSignUpResp: BaseResponse<OpenCourseSignUpEntity>()
