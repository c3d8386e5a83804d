/*
 * Room data access for tbCachedVideoEntity: entities are written with replace-on-conflict and read
 * back as the whole table, with no filter.
 */
package app.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixrotix.business.database.entity.CachedVideoEntity

@Dao
interface CachedVideoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCachedVideos(vararg config: CachedVideoEntity)

    @Query("SELECT * FROM tbCachedVideoEntity")
    fun getAllCachedVideos(): List<CachedVideoEntity>?
}
