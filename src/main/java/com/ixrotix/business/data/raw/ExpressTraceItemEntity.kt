/*
 * Holds one logistics trace step; every field is nullable with a null default, so a partly filled
 * record is valid.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class ExpressTraceItemEntity(
    //物流
    var title: String? = null,
    //物流时间
    var time: String? = null,
    //物流描述
    var remark: String? = null,
    /**
     * 快递公司编号
     */
    var com: String? = null,
    /**
     * 物流单号
     */
    var waybill: String? = null,
    //配送员
    var courier: String? = null,
    //配送员电话
    var courierTel: String? = null,
    //状态
    var state: String? = null,
) : Serializable {

    companion object {
        /**
         * Fixed serialization version; changing it stops previously serialized instances from
         * being read back.
         */
        const val serialVersionUID: Long = -0x64a3
    }
}
