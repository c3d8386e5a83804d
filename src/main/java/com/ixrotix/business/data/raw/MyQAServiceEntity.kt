/*
 * Wraps a list of SubjectQAEntity that defaults to null, so callers must tell null apart from an
 * empty list.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

/**
 * Description:我的问答服务
 */
data class MyQAServiceEntity(
    val list: List<SubjectQAEntity>? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = -322137L
    }
}
