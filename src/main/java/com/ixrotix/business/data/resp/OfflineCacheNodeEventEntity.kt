package com.ixrotix.business.data.resp

//核心：监听节点选中或者反选 事件
data class OfflineCacheNodeEventEntity(
    val id: Int? = null,
    val selectAll: Boolean? = false,
    val isLiveVideo: Boolean? = false
)
