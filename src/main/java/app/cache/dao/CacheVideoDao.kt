/*
 * Room data access for the tbCacheVideo table. Rows are inserted or replaced, updated and deleted
 * as entities, looked up by id combinations, by downloadId or by downloadStatus, and changed in
 * place by two UPDATE statements. Several queries compare downloadStatus with the literal 8, and
 * getUnfinishedVideos selects exactly the rows those queries leave out.
 */
package app.cache.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.cache.entity.CacheVideoEntity

@Dao
interface CacheVideoDao {
    /**
     * A row whose key already exists is replaced by the new one rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVideos(vararg videos: CacheVideoEntity)

    @Delete
    fun deleteVideos(vararg videos: CacheVideoEntity)

    @Query("SELECT * FROM tbCacheVideo WHERE downloadStatus = 8")
    fun getDownloadedVideos(): List<CacheVideoEntity>

    /**
     * Returns null when no row matches all five ids at once.
     */
    @Query("SELECT * FROM tbCacheVideo WHERE courseId =:courseId AND subCharacterId=:subCharacterId AND characterId=:characterId AND videoId=:videoId AND unionCourseId =:unionCourseId")
    fun getVideoByIds(
        courseId: Int,
        subCharacterId: Int,
        characterId: Int,
        videoId: Int,
        unionCourseId: Int
    ): CacheVideoEntity?

    @Query("SELECT * FROM tbCacheVideo WHERE downloadId = :id")
    fun getVideoByDownloadId(id: Long): CacheVideoEntity?

    @Update
    fun updateVideos(vararg videos: CacheVideoEntity)

    /**
     * Moves every row with downloadStatus 2 to 4 in one statement and leaves all other statuses
     * untouched.
     */
    @Query("UPDATE tbCacheVideo SET downloadStatus = 4 WHERE downloadStatus = 2")
    fun resetDownloadingStatus()

    @Query("SELECT * FROM tbCacheVideo WHERE unionCourseId in (:unionCourseIds) AND downloadStatus = 8")
    fun getVideosByUnionCourseIds(vararg unionCourseIds: Int): List<CacheVideoEntity>

    @Query("SELECT * FROM tbCacheVideo WHERE courseId =:courseId AND unionCourseId =:unionCourseId AND livePackageId =:livePackageId AND liveId =:liveId")
    fun getVideoByLive(
        courseId: Int,
        unionCourseId: Int,
        livePackageId: Int,
        liveId: Int
    ): CacheVideoEntity?

    @Query("SELECT * FROM tbCacheVideo WHERE firstDotTime != 0 AND intervalTime !=0")
    fun getVideosWithDotTime(): List<CacheVideoEntity>

    @Query("UPDATE tbCacheVideo SET totalSize =:size WHERE downloadId =:downloadId")
    fun updateTotalSize(downloadId: Long, size: Long)

    /**
     * Only rows with unionCourseId 0 are returned, so a video with a nonzero unionCourseId never
     * appears here even if its courseId is listed.
     */
    @Query("SELECT*FROM tbCacheVideo WHERE courseId in (:courseIds) And downloadStatus = 8 AND unionCourseId = 0")
    fun getVideosByCourseIds(vararg courseIds: Int): List<CacheVideoEntity>

    @Query("SELECT * FROM tbCacheVideo WHERE downloadStatus = :status")
    fun getVideosByStatus(status: Int): List<CacheVideoEntity>

    /**
     * Deletes the rows whose downloadId is among the given values.
     */
    @Query("DELETE FROM tbCacheVideo WHERE downloadId in (:unionCourseIds)")
    fun deleteVideosByDownloadIds(vararg unionCourseIds: Long)

    @Query("SELECT * FROM tbCacheVideo WHERE downloadStatus != 8")
    abstract fun getUnfinishedVideos(): List<CacheVideoEntity>?
}
