/*
 * Room data access for tbExcellentCourse: courses are stored with replace-on-conflict and fetched
 * one at a time by unionCourseId and excellentCourseId.
 */
package app.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.cache.entity.ExcellentCourseEntity

@Dao
interface ExcellentCourseDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertExcellentCourses(vararg courses: ExcellentCourseEntity)

    /**
     * Returns null when no row matches both ids.
     */
    @Query("SELECT * FROM tbExcellentCourse WHERE unionCourseId=:unionCourseId AND excellentCourseId=:excellentCourseId")
    fun getExcellentCourse(unionCourseId: Int, excellentCourseId: Int): ExcellentCourseEntity?
}
