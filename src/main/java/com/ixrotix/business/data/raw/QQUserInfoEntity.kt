/*
 * A serializable holder of four nullable strings, openId, nickname, imgUrl and gender, all
 * defaulting to null.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class QQUserInfoEntity(
    var openId:String?=null,
    var nickname:String?=null,
    var imgUrl:String?=null,
    var gender:String?=null
) : Serializable {
    companion object {
        private const val serialVersionUID = -0x2cL
    }
}
