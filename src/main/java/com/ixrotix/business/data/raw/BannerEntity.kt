/*
 * Describes one banner: its image, the action on tap, the linked course or place, its display
 * window and its sort order; every field is nullable and defaults to null.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class BannerEntity(
    var  /**动作类型，取值见 ACTION_***/
        action_id: Int? = null,
    var  /**点击量**/
        click_count: Int? = null,
    var  /**在线人数**/
        user_count: Int? = null,
    var  /**创建时间**/
        created_at: String? = null,
    var  /**下线时间**/
        down_time: String? = null,
    var  /**ID**/
        id: Int? = null,
    var  /**课程类型**/
        course_type: Int? = null,
    var  /**图片地址**/
        image_url: String? = null,
    var  /**跳转链接**/
        jump_link: String? = null,
    var  /**活动名称**/
        name: String? = null,
    var  /**上线时间**/
        on_time: String? = null,
    var  /**场地id**/
        place_id: Int? = null,
    var  /**场地**/
        place: String? = null,
    var  /**备注**/
        remark: String? = null,
    var  /**排序**/
        sort: Int? = null,
    var  /**更新时间**/
        updated_at: String? = null,
    var course_id: Int? = null
) : Serializable {
    /**
     * The ACTION_ codes are the values action_id is documented to take; nothing here checks that a
     * received value is one of them.
     */
    companion object {
        /**跳转课程**/
        const val ACTION_COURSE = 2
        /**跳转链接**/
        const val ACTION_JUMP = 3
        /**仅展示Banner**/
        const val ACTION_SHOW = 1
        /**
         * Const and explicitly typed Long, so it becomes the static serialVersionUID field that
         * Java serialization checks.
         */
        const val serialVersionUID: Long = -291715333113L
    }
}
