/*
 * Wraps a nullable open-course-with-teacher entity as a homepage multi-type row; itemType defaults
 * to 2, and toString replaces the generated data-class version.
 */
package app.homepage.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ixrotix.business.data.raw.HLYOpenCourseWithTeacherEntity

/**
 * 公开课
 */
data class OpenClassEntity(
    val openCourse: HLYOpenCourseWithTeacherEntity?,
    override val itemType: Int = 2
) : MultiItemEntity {
    override fun toString(): String =
        "HuiLeYaHomePageOpenClassEntity(openCourse=$openCourse, itemType=$itemType)"
}
