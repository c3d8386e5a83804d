/*
 * Holds one JSON string for each pair of unionCourseId and excellentCourseId in Room table
 * tbCourseStructure, with the pair as the composite primary key.
 */
package app.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "tbCourseStructure", primaryKeys = ["unionCourseId", "excellentCourseId"])
class CourseStructureEntity(
    @ColumnInfo
    var unionCourseId: Int,

    @ColumnInfo
    var excellentCourseId: Int,

    @ColumnInfo
    var json: String
) {
    override fun toString(): String {
        return "CourseStructureEntity(unionCourseId=$unionCourseId, excellentCourseId=$excellentCourseId, json=$json)"
    }

    override fun hashCode(): Int {
        var result = unionCourseId
        result = 31 * result + excellentCourseId
        result = 31 * result + (json?.hashCode() ?: 0)
        return result
    }

    /**
     * json is compared too, so two instances with the same key pair but different text are
     * unequal; this matches hashCode, which mixes json in after the two ids.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CourseStructureEntity) return false

        if (unionCourseId != other.unionCourseId) return false
        if (excellentCourseId != other.excellentCourseId) return false
        if (json != other.json) return false

        return true
    }
}
