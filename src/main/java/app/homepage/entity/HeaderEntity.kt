/*
 * Carries a type string and an ad string as the homepage header row, whose itemType defaults to 6.
 */
package app.homepage.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 头部数据
 */
data class HeaderEntity(
    val type: String,
    val ad: String,
    override val itemType: Int = 6
) : MultiItemEntity {
    override fun toString(): String =
        "HuiLeYaHomePageItemHeaderEntity(type=$type, ad=$ad, itemType=$itemType)"
}
