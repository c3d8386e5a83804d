/*
 * Holds the nullable fields of a group custom message body: text, user type, seq, live room ID,
 * user and teacher names, user ID, head image and lianmai, all defaulting to null.
 */
package com.ixrotix.business.util

import java.io.Serializable

class GroupCustomMessageContent(
    var text: String? = null,
    var  user_type: Int? = null,
    var seq: String? = null,
    //直播间ID
    var  live_id: String? = null,
    var user_name: String? = null,
    var teacher_name: String? = null,
    var  user_id: String? = null,
    var head_img: String? = null,
    var lianmai: String? = null) : Serializable {

    companion object {
        const val serialVersionUID = -76475081670231L
    }
}
