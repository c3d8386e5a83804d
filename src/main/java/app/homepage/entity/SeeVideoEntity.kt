/*
 * Wraps a nullable free-course-with-teacher entity as a homepage multi-type row; itemType defaults
 * to 1, and toString replaces the generated one.
 */
package app.homepage.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ixrotix.business.data.raw.HLYFreeCourseWithTeacherEntity

/**
 * 免费视频课
 */
data class SeeVideoEntity(
    var freeCourse: HLYFreeCourseWithTeacherEntity? = null,
    override val itemType: Int = 1
) : MultiItemEntity {
    override fun toString(): String =
        "HuiLeYaHomePageSeeVideoEntity(freeCourse=$freeCourse, itemType=$itemType)"
}
