/*
 * Uses the list-response base, with course entities as its item type.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseListResponse
import com.ixrotix.business.data.raw.CouponUsefulCourseEntity

class GetCouponUsefulCoursesResp : BaseListResponse<CouponUsefulCourseEntity>()
