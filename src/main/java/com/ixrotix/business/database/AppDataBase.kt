/*
 * Declares the Room database behind the video cache: four entity tables at schema version 6, each
 * table reached through its own DAO accessor.
 */
package com.ixrotix.business.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.cache.dao.CacheVideoDao
import app.cache.dao.CachedVideoDao
import app.cache.dao.CourseStructureDao
import app.cache.dao.ExcellentCourseDao
import app.cache.entity.CacheVideoEntity
import app.cache.entity.CourseStructureEntity
import app.cache.entity.ExcellentCourseEntity
import com.ixrotix.business.database.entity.CachedVideoEntity

/**
 * Raising version past 6 needs a matching Migration registered in DBManager, where only the steps
 * from 1 to 6 are added.
 */
@Database(
    entities = [CacheVideoEntity::class, CachedVideoEntity::class,CourseStructureEntity::class,ExcellentCourseEntity::class], version = 6, exportSchema = false)
/**数据库*/
abstract class AppDataBase : RoomDatabase() {
    /**
     * Returns CacheVideoDao, whereas cacheVideoDao below returns CachedVideoDao; the accessor
     * names are close but the types differ.
     */
    abstract fun videoDao(): CacheVideoDao

    abstract fun cacheVideoDao(): CachedVideoDao
    /**章节课程列表*/
    abstract fun courseDao(): CourseStructureDao

    abstract fun excellentCourseDao(): ExcellentCourseDao
}
