/*
 * Java-serializable request whose three fields all default to null.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

import java.io.Serializable

class UpdateNoteReq(
    var note_id:Int?=null,
    var note_content:String?=null,
    var note_image_url:String?=null
):BaseRequest(), Serializable{
    companion object {
        /**
         * Java serialization checks this version id, so changing it breaks reading older
         * serialized instances.
         */
        const val serialVersionUID: Long = -14476
    }
}
