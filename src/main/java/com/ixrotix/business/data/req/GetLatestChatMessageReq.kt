/*
 * Plain data holder, not a BaseRequest subclass, with required live_id and count.
 */
package com.ixrotix.business.data.req

data class GetLatestChatMessageReq(
    val live_id: Int,
    val count: Int
)
