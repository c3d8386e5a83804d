/*
 * Room data access for tbCourseStructure, which stores structures with replace-on-conflict and
 * reads one back by its unionCourseId and excellentCourseId pair.
 */
package app.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.cache.entity.CourseStructureEntity

@Dao
interface CourseStructureDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCourseStructures(vararg structures: CourseStructureEntity)

    /**
     * Returns null when no row has both ids.
     */
    @Query("SELECT * FROM tbCourseStructure WHERE unionCourseId=:unionCourseId AND excellentCourseId=:excellentCourseId")
    fun getCourseStructure(unionCourseId: Int, excellentCourseId: Int): CourseStructureEntity?
}
