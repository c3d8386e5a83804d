/*
 * Wraps one nullable latest-news entity as a homepage multi-type row, with itemType 5 by default
 * and a hand-written toString.
 */
package app.homepage.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ixrotix.business.data.raw.HLYLatestNewsEntity

/**
 * 最新资讯
 */
data class LatestNewsEntity(
    var news: HLYLatestNewsEntity? = null,
    override val itemType: Int = 5
) : MultiItemEntity {
    override fun toString(): String =
        "HuiLeYaHomePageLatestNewsEntity(news=$news, itemType=$itemType)"
}
