/*
 * Holds one playback-history record, with every field nullable so that partly filled data can
 * still be built or deserialized. Its helper methods turn the integer code fields into display
 * labels or boolean checks, so callers never compare raw codes themselves. It is Java-serializable
 * and declares its own version constant.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable
import java.math.BigDecimal

/**
 * 播放记录实体类
 */
data class ClassRecordEntity (
    var is_live: Int? = null, //是直播还是录播 1-直播 2-直播回放 3-录播
    var video_id: String? = null, //视频id
    var cover: String? = null, //封面图
    var course_id: Int? = null, //资源id
    var course_type: Int? = null, // 1-联报课，2-精品课 3-公开课 4-讲座 5-赠品课
    var excellent_id: Int? = null, //回放类型id（精品课，公开课）
    var chapter_parent_id: Int? = null, //父级_章节（联报课）
    var chapter_id: Int? = null, //子级_节（联报课）
    var url: String? = null, //视频地址
    var total_duration: Long? = null, //播放进度总时长
    var current_duration: Long? = null, // 设置的播放进度的当前时长
    var live_name: String? = null, //名称（直播用）
    var watch_time: String? = null, //观看时间
    var is_delete: Int? = null, // 是否被删除 1-已被删除
    var watch_radio: BigDecimal? = null, //观看进度百分比
    var live_id: Int? = null, //直播播放id（精品课和联报课用）
    var live_package_id: Int? = null, //直播套餐id（精品课和联报课用）
    var live_status: Int? = null, //直播状态 1-未开始 2-直播中 3-已暂停 4-回放生成中 5-回放已生成 6-直播异常
    var subject_ip_rname: String? = null, //ip皮肤的学科
    var is_expired: Int? = null //1：已过期
) : Serializable{
    /**
     * Maps course_type codes 1 to 5 to their labels; null or any other code gives an empty string.
     */
    fun getCourseType(): String {
        return when(course_type){
            1 -> {
                "联报课"
            }
            2 -> {
                "精品课"
            }
            3 -> {
                "公开课"
            }
            4 -> {
                "讲座"
            }
            5 ->{
                "赠品课"
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Same pattern for live_status 1 to 6; null or an unknown status yields "".
     */
    fun getLiveStatusStr(): String {
        return when(live_status){
            1 -> {
                "未开始"
            }
            2 -> {
                "直播中"
            }
            3 -> {
                "暂停中"
            } 4 -> {
                "回放生成中"
            } 5 -> {
                "回放已生成"
            } 6 -> {
                "直播异常"
            }
            else -> {
                ""
            }
        }
    }

    fun isDeleted():Boolean{
        return is_delete == 1
    }

    fun isExpired():Boolean{
        return is_expired == 1
    }

    fun isLivingStream():Boolean{
        return is_live == 1
    }

    /**
     * is_live 2 means live replay and 3 means recorded video; a null is_live makes all three
     * checks false.
     */
    fun isToPlayBackLiving(): Boolean{
        return is_live == 2
    }

    fun isToPlayBackVideo(): Boolean{
        return is_live == 3
    }

    /**
     * Status 3 (paused) also counts, so a paused broadcast is treated as still playing.
     */
    fun isPlayingLivingStream(): Boolean{
        return live_status == 2 || live_status == 3
    }

    /**
     * The inner return leaves the function directly; null or values of zero or less give false,
     * e.g. 0 gives false and 7 gives true.
     */
    fun haveChapterId(): Boolean {
        return chapter_id?.let {
            return it > 0
        } ?: false
    }

    companion object{
        /**
         * Java serialization uses this constant as the class version id instead of computing one
         * from the class shape.
         */
        const val serialVersionUID = -28116L
    }
}
