/*
 * Query that carries its own page and page_size fields instead of inheriting paging from a base
 * list request.
 */
package com.ixrotix.business.data.req

data class GetSeeClassRecordReq(
    //最近看课，day-最近一天; week-最近一周; all-所有; other-其它
    val type:String,
    //是否看完了
    val is_finish:Int,
    val page:Int,
    val page_size:Int
){
    /**
     * Accepted values for type.
     */
    companion object{
        const val DAY = "day"
        const val WEEK = "week"
        const val ALL = "all"
        const val OTHER = "other"
    }
}
