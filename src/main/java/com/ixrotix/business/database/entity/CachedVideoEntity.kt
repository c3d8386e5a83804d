/*
 * Room row for a cached video course, keyed by the pair courseId and type, so one courseId can
 * hold one row per type. The check flag is marked @Ignore, so Room never stores it and it lives
 * only in memory.
 */
package com.ixrotix.business.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import java.io.Serializable

@Entity(tableName = "tbCachedVideoEntity", primaryKeys = ["courseId", "type"])
data class CachedVideoEntity(
    @Ignore
    var check: Boolean = false,
    @ColumnInfo
    var type: Int,
    @ColumnInfo
    var cardType: Int? = null,
    @ColumnInfo
    var subject: String? = null,
    @ColumnInfo
    var courseId: Int,
    @ColumnInfo
    var title: String? = null,
    @ColumnInfo
    var des: String? = null,
    @ColumnInfo
    var teacherHeader: String? = null,
    @ColumnInfo
    var teacherName: String? = null,
    @ColumnInfo
    var cachedDes: String? = null,
    @ColumnInfo
    var haveGift: Boolean = false,

    @ColumnInfo
    var quarter: Int? = null,
    @ColumnInfo
    var sub_type: String? = null
) : Serializable {

    /**
     * Builds an instance with no arguments by giving 0 to every Int and empty strings to the text
     * fields, so cardType and quarter start at 0 rather than null.
     */
    constructor() : this(false, 0, 0, "", 0, "", "", "", "", "", false, 0, "")

    /**
     * 是否为联报课
     */
    val isUnionCourse: Boolean get() {
        return type == 1
    }

    companion object {
        const val serialVersionUID = -85L
    }
}
