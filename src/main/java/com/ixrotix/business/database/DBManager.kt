/*
 * Keeps one Room database open at a time and hands it out to callers. openDatabase builds it on
 * first use and again whenever the requested file name changes, registering the chain of
 * migrations that brings a file from version 1 up to 6. getUserDatabase derives the file name from
 * the cached user's id, so each user gets a separate cache file.
 */
package com.ixrotix.business.database

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.context.AppHolder
import app.session.UserCache

object DBManager {
    val instance get() = this
    /**
     * The database last built and the name it was built for; together they decide whether
     * openDatabase can reuse the instance.
     */
    private var database: AppDataBase? = null

    private var currentDbName: String = ""

    /**
     * Adds the cached-course table with a two-column primary key of courseId and type.
     */
    private val migration1To2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // A failing statement is printed and thrown again, so the version is not recorded as
            // upgraded.
            try {
                database.execSQL("CREATE TABLE IF NOT EXISTS `tbCachedVideoEntity` (`type` INTEGER NOT NULL, `cardType` INTEGER, `subject` TEXT, `courseId` INTEGER NOT NULL, `title` TEXT, `des` TEXT, `teacherHeader` TEXT, `teacherName` TEXT, `cachedDes` TEXT, `haveGift` INTEGER NOT NULL, `quarter` INTEGER, `sub_type` TEXT, PRIMARY KEY(`courseId`, `type`))")
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
    }

    /**
     * Creates the course structure table, keyed by the pair of course ids and holding a json text
     * column.
     */
    private val migration2To3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                database.execSQL("CREATE TABLE IF NOT EXISTS `tbCourseStructure` (`unionCourseId` INTEGER NOT NULL, `excellentCourseId` INTEGER NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`unionCourseId`, `excellentCourseId`))")
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
    }

    /**
     * Same shape as the version 3 table, but named tbExcellentCourse.
     */
    private val migration3To4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                database.execSQL("CREATE TABLE IF NOT EXISTS `tbExcellentCourse` (`unionCourseId` INTEGER NOT NULL, `excellentCourseId` INTEGER NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`unionCourseId`, `excellentCourseId`))")
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
    }

    private val migration4To5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                // Existing rows receive the literal default, because SQLite requires a default
                // when ALTER TABLE adds a NOT NULL column.
                database.execSQL("ALTER TABLE tbCacheVideo ADD COLUMN definition TEXT NOT NULL DEFAULT 'OD' ")
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
    }

    private val migration5To6 = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                // Each added column is NOT NULL with a default, so rows already present take those
                // defaults, with continuous starting at 1.
                database.execSQL("ALTER TABLE tbCacheVideo ADD COLUMN firstDotTime LONG NOT NULL DEFAULT 0 ")
                database.execSQL("ALTER TABLE tbCacheVideo ADD COLUMN lastDotTime LONG NOT NULL DEFAULT 0 ")
                database.execSQL("ALTER TABLE tbCacheVideo ADD COLUMN continuous INT NOT NULL DEFAULT 1 ")
                database.execSQL("ALTER TABLE tbCacheVideo ADD COLUMN dotTimeSet TEXT NOT NULL DEFAULT '' ")
                database.execSQL("ALTER TABLE tbCacheVideo ADD COLUMN videoDotTimeSet TEXT NOT NULL DEFAULT '' ")
                database.execSQL("ALTER TABLE tbCacheVideo ADD COLUMN videoPosition LONG NOT NULL DEFAULT 0 ")
                database.execSQL("ALTER TABLE tbCacheVideo ADD COLUMN videoDuration LONG NOT NULL DEFAULT 0 ")
                database.execSQL("ALTER TABLE tbCacheVideo ADD COLUMN intervalTime LONG NOT NULL DEFAULT 0 ")


                //创建新表
                val newTable = "CREATE TABLE IF NOT EXISTS `temp_tbCacheVideo` (`downloadId` INTEGER NOT NULL, `videoId` INTEGER NOT NULL, `subCharacterId` INTEGER NOT NULL, `characterId` INTEGER NOT NULL, `courseId` INTEGER NOT NULL, `unionCourseId` INTEGER NOT NULL, `livePackageId` INTEGER NOT NULL, `liveId` INTEGER NOT NULL, `playbackVideoId` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `fileUniqueId` TEXT NOT NULL, `downloadStatus` INTEGER NOT NULL, `title` TEXT NOT NULL, `totalSize` INTEGER NOT NULL, `downloadSize` INTEGER NOT NULL, `lastModify` INTEGER NOT NULL, `vid` TEXT NOT NULL, `progress` INTEGER NOT NULL, `definition` TEXT NOT NULL, `firstDotTime` INTEGER NOT NULL, `lastDotTime` INTEGER NOT NULL, `continuous` INTEGER NOT NULL, `dotTimeSet` TEXT NOT NULL, `videoDotTimeSet` TEXT NOT NULL, `videoPosition` INTEGER NOT NULL, `videoDuration` INTEGER NOT NULL, `intervalTime` INTEGER NOT NULL, PRIMARY KEY(`downloadId`))"
                database.execSQL(newTable)

                //把源表数据迁移到新表
                val insertSql = "INSERT INTO temp_tbCacheVideo (downloadId,videoId,subCharacterId,characterId,courseId,unionCourseId,livePackageId,liveId,playbackVideoId,filePath,fileUniqueId,downloadStatus,title,totalSize,downloadSize,lastModify,vid,progress,definition,firstDotTime,lastDotTime,continuous,dotTimeSet,videoDotTimeSet,videoPosition,videoDuration,intervalTime) SELECT downloadId,videoId,subCharacterId,characterId,courseId,unionCourseId,livePackageId,liveId,playbackVideoId,filePath,fileUniqueId,downloadStatus,title,totalSize,downloadSize,lastModify,vid,progress,definition,firstDotTime,lastDotTime,continuous,dotTimeSet,videoDotTimeSet,videoPosition,videoDuration,intervalTime FROM tbCacheVideo "
                // Copies every column by name, including the ones just added; a duplicate
                // downloadId in the source makes this insert fail, and the exception is rethrown.
                database.execSQL(insertSql)

                // The old table has to be dropped before the rename, because renaming onto a table
                // name that still exists fails.
                val dropSql = "DROP TABLE tbCacheVideo"
                //移除源表
                database.execSQL(dropSql)
                val reName = "ALTER TABLE temp_tbCacheVideo RENAME TO tbCacheVideo "
                //执行重命名
                database.execSQL(reName)
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
    }


    /**
     * Reuses the cached instance when the name matches: opening cache_video_7.db twice builds
     * once, and switching to cache_video_9.db builds a new instance and replaces the reference.
     */
    fun openDatabase(dbName: String): AppDataBase {
        if (database == null || currentDbName != dbName) {
            currentDbName = dbName
            database = Room.databaseBuilder(
                AppHolder.instance.getApp(), AppDataBase::class.java,
                dbName
            )
                .addMigrations(migration1To2, migration2To3, migration3To4, migration4To5, migration5To6)
                .build()
        }

        // Not null here, because the branch above assigns it whenever it was null.
        return database!!
    }


    fun getUserDatabase(): AppDataBase? {
        val info = UserCache.getUserInfo()
        // No user or no id means no database, so callers must handle null.
        if (info?.id == null) {
            return null
        }
        // A user id of 42 opens cache_video_42.db.
        return openDatabase("cache_video_" + UserCache.getUserInfo()?.id + ".db")
    }
}
