/*
 * Carries an optional list of note ids, null by default.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest
import java.io.Serializable

class DeleteNoteReq(

    /**
     * 笔记id列表
     */
    var note_id_list: List<Int>? = null

) : BaseRequest(), Serializable {
    companion object {
        /**
         * Fixed id keeps Java serialization compatible across builds.
         */
        const val serialVersionUID = -23L
    }
}
