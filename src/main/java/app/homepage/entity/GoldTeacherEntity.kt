/*
 * Wraps a nullable teacher list as one homepage multi-type row, with itemType 0 by default and a
 * hand-written toString.
 */
package app.homepage.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ixrotix.business.data.raw.TeacherEntity

/**
 * 名家名师
 */
data class GoldTeacherEntity(
    var teachers: List<TeacherEntity>?,
    override val itemType: Int = 0
) : MultiItemEntity {
    override fun toString(): String =
        "HuiLeYaHomePageGoldTeacherEntity(teachers=$teachers, itemType=$itemType)"
}
