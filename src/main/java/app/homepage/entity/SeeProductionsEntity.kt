/*
 * Wraps a nullable list of production entities as a homepage multi-type row; itemType defaults to
 * 4, and toString replaces the generated one.
 */
package app.homepage.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ixrotix.business.data.raw.HLYProductionsEntity

/**
 * 作品列表
 */
data class SeeProductionsEntity(
    var productions: List<HLYProductionsEntity>? = null,
    override val itemType: Int = 4
) : MultiItemEntity {
    override fun toString(): String =
        "HuiLeYaHomePageSeeProductionsEntity(productions=$productions, itemType=$itemType)"
}
