/*
 * Wraps a nullable excellent-course-with-teacher entity as a homepage multi-type row; itemType
 * defaults to 3, and toString replaces the generated data-class version.
 */
package app.homepage.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ixrotix.business.data.raw.HLYExcellentCourseWithTeacherEntity

/**
 * 优质好课
 */
data class QualityCourseEntity(
    var qualityCourse: HLYExcellentCourseWithTeacherEntity? = null,
    override val itemType: Int = 3
) : MultiItemEntity {
    override fun toString(): String =
        "HuiLeYaHomePageQualityCourseEntity(qualityCourse=$qualityCourse, itemType=$itemType)"
}
