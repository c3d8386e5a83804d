package com.ixrotix.business.data.raw

import java.io.Serializable

/**
 * 服务器返回信息
 * 课程章节 视频信息实体类
 */
data class UserCourseVideoEntity(
    var chapter_id: Int? = null,//章节id
    var course_id: Int? = null,//课程id
    var cover: String? = null,//封面
    var created_at: String? = null,//创建时间
    var deleted_at: String? = null,//删除时间
    var id: Int? = null,//视频id
    var is_audition: Int? = null,//是否可试学
    var is_last_watch: Int? = null,//是否是最后一次观看
    var name: String? = null,//名称
    var duration: Long? = null,//视频总时长
    var is_lock: Int? = null,//是否已锁定
    var is_cache: Int? = null,//是否已缓存  NO_CACHE 100=未缓存; IS_CACHE 99=已缓存
    var sort: Int? = null,//排序
    var status: Int? = null,
    var size: Int? = null,//视频大小
    var updated_at: String? = null,//更新时间
    var url: String? = null,//视频url
    var video_id: String? = null,//视频标识
    var study_duration: Long? = null,//学习时长

) : Serializable {
    companion object {
        /**
         * Kept fixed so serialized instances still deserialize after fields change; altering it
         * breaks reading earlier ones.
         */
        const val serialVersionUID: Long = -4649653L
        const val IS_CACHE = 99//是否已缓存
        const val NO_CACHE = 100//未缓存
    }

    /**
     * Caller-supplied ids are passed through unchanged, nulls included; this video's own id
     * becomes id.
     */
    fun toWebCourseEntity(
        planId: Int?,//学习计划id
        orderId: Int?,//订单id
        studyId: Int?,//课程学习表id
        userId: Int?,//登录用户id
    ): WebCourseEntity {
        // isCache becomes 1 only when is_cache equals IS_CACHE (99); NO_CACHE, null or any other
        // value gives 0.
        return WebCourseEntity(
            type = userId,
            id = id,
            unioncourse_id = studyId,
            course_id = course_id,
            chapter_id = planId,
            subchapter_id = orderId,
            video_id = video_id,
            is_lock = is_lock,
            is_cache = if (is_cache == IS_CACHE) 1 else 0,
            duration = duration,
            current_duration = study_duration,
            video_name = name
            )
    }
}
