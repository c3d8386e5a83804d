/*
 * Request that carries the error text err, the only required value, plus optional ids that default
 * to null.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

data class SubmitPlayerErrorReq(
    var user_id:Int?=null,
    var live_id:Int?=null,
    var err:String,
    var client_type:Int?=null,
    var union_course_id:Int?=null,
    var excellent_course_id:Int?=null,
    var livepackage_id:Int?=null,
    var chapter_id:Int?=null,
    var subchapter_id:Int?=null,
    var video_id:String?=null,
):BaseRequest()
