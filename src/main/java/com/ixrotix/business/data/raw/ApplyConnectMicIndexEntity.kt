/*
 * Pairs a user ID with the applicant's position; both default to null when absent.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class ApplyConnectMicIndexEntity(
    /**用户ID**/
    var user_id: Int? = null,

    /**申请人位置 **/
    var index: Int? = null
) : Serializable {
    companion object {
        const val serialVersionUID = -0x41.toLong()
    }

}
