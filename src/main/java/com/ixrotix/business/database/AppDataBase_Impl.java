/*
 * Builds and checks the SQLite schema for four tables of cached video and course data, clears
 * them, and hands out the data-access objects that read them. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates, drops, opens and validates the tables, then passes it to
 * the configured helper factory. The delegate's onOpen stores the opened database in mDatabase and
 * starts the tracker built by createInvalidationTracker. The four table names recur in the CREATE,
 * DROP, validation, tracking and DELETE statements, so renaming or adding a table means editing
 * each of those places. The four DAO getters lock on this instance and each creates its DAO
 * lazily, once.
 */
package com.ixrotix.business.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.cache.dao.CacheVideoDao;
import app.cache.dao.CachedVideoDao;
import app.cache.dao.CachedVideoDaoImpl;
import app.cache.dao.CourseStructureDao;
import app.cache.dao.CourseStructureDaoImpl;
import app.cache.dao.ExcellentCourseDao;
import app.cache.dao.ExcellentCourseDaoImpl;
import app.cache.dao.VideoCacheDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Volatile so that a DAO stored under the lock in its getter is seen fully built by threads that
  // read the field without the lock. Each of the four fields stays null until its getter first
  // runs.
  public volatile CacheVideoDao videoDao;

  public volatile CachedVideoDao cacheVideoDao;

  public volatile CourseStructureDao courseDao;

  public volatile ExcellentCourseDao excellentCourseDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(6) carries the schema version. The first of the two strings after the delegate is
    // the same value that createAllTables inserts into room_master_table, so the two must be kept
    // identical.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run against a database that already holds some of the tables
        // without failing. Every tbCacheVideo column is NOT NULL, so an insert must supply all 27
        // values, and downloadId alone is the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbCacheVideo` (`downloadId` INTEGER NOT NULL, `videoId` INTEGER NOT NULL, `subCharacterId` INTEGER NOT NULL, `characterId` INTEGER NOT NULL, `courseId` INTEGER NOT NULL, `unionCourseId` INTEGER NOT NULL, `livePackageId` INTEGER NOT NULL, `liveId` INTEGER NOT NULL, `playbackVideoId` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `fileUniqueId` TEXT NOT NULL, `downloadStatus` INTEGER NOT NULL, `title` TEXT NOT NULL, `totalSize` INTEGER NOT NULL, `downloadSize` INTEGER NOT NULL, `lastModify` INTEGER NOT NULL, `vid` TEXT NOT NULL, `progress` INTEGER NOT NULL, `definition` TEXT NOT NULL, `firstDotTime` INTEGER NOT NULL, `lastDotTime` INTEGER NOT NULL, `continuous` INTEGER NOT NULL, `dotTimeSet` TEXT NOT NULL, `videoDotTimeSet` TEXT NOT NULL, `videoPosition` INTEGER NOT NULL, `videoDuration` INTEGER NOT NULL, `intervalTime` INTEGER NOT NULL, PRIMARY KEY(`downloadId`))");
        // The key is the pair (courseId, type), so one courseId can appear once per type value.
        // Only type, courseId and haveGift are NOT NULL; the other nine columns accept null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbCachedVideoEntity` (`type` INTEGER NOT NULL, `cardType` INTEGER, `subject` TEXT, `courseId` INTEGER NOT NULL, `title` TEXT, `des` TEXT, `teacherHeader` TEXT, `teacherName` TEXT, `cachedDes` TEXT, `haveGift` INTEGER NOT NULL, `quarter` INTEGER, `sub_type` TEXT, PRIMARY KEY(`courseId`, `type`))");
        // tbCourseStructure and tbExcellentCourse have the same shape: a two-part integer key and
        // a NOT NULL json text, so each key pair holds exactly one stored document.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbCourseStructure` (`unionCourseId` INTEGER NOT NULL, `excellentCourseId` INTEGER NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`unionCourseId`, `excellentCourseId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbExcellentCourse` (`unionCourseId` INTEGER NOT NULL, `excellentCourseId` INTEGER NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`unionCourseId`, `excellentCourseId`))");
        // The master table keeps a single row with id 42. INSERT OR REPLACE rewrites that row on a
        // repeat run instead of adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd61450136b5dbefc84a323c9471bf57d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // This only drops the tables; nothing in this method recreates them.
        _db.execSQL("DROP TABLE IF EXISTS `tbCacheVideo`");
        _db.execSQL("DROP TABLE IF EXISTS `tbCachedVideoEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `tbCourseStructure`");
        _db.execSQL("DROP TABLE IF EXISTS `tbExcellentCourse`");
        // The null check covers the case where mCallbacks was never set. Each listener is told of
        // the destructive migration only after all four tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // This only forwards to the registered callbacks, because the tables themselves are made
        // in createAllTables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened database goes into the shared mDatabase field first, and change tracking
        // starts on it next, so both are in place before any callback's onOpen runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears full-text-search sync triggers from the database before any migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 27 equals the column count. Each Column takes a name, an affinity, a NOT
        // NULL flag, a primary-key position (0 means not a key) and a default value. downloadId
        // has position 1 because it is the only key column.
        final HashMap<String, TableInfo.Column> _columnsTbCacheVideo = new HashMap<String, TableInfo.Column>(27);
        _columnsTbCacheVideo.put("downloadId", new TableInfo.Column("downloadId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCacheVideo.put("videoId", new TableInfo.Column("videoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCacheVideo.put("subCharacterId", new TableInfo.Column("subCharacterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCacheVideo.put("characterId", new TableInfo.Column("characterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCacheVideo.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCacheVideo.put("unionCourseId", new TableInfo.Column("unionCourseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCacheVideo.put("livePackageId", new TableInfo.Column("livePackageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCacheVideo.put("liveId", new TableInfo.Column("liveId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCacheVideo.put("playbackVideoId", new TableInfo.Column("playbackVideoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCacheVideo.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCacheVideo.put("fileUniqueId", new TableInfo.Column("fileUniqueId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCacheVideo.put("downloadStatus", new TableInfo.Column("downloadStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCacheVideo.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCacheVideo.put("totalSize", new TableInfo.Column("totalSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCacheVideo.put("downloadSize", new TableInfo.Column("downloadSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCacheVideo.put("lastModify", new TableInfo.Column("lastModify", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCacheVideo.put("vid", new TableInfo.Column("vid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCacheVideo.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCacheVideo.put("definition", new TableInfo.Column("definition", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCacheVideo.put("firstDotTime", new TableInfo.Column("firstDotTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCacheVideo.put("lastDotTime", new TableInfo.Column("lastDotTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCacheVideo.put("continuous", new TableInfo.Column("continuous", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCacheVideo.put("dotTimeSet", new TableInfo.Column("dotTimeSet", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCacheVideo.put("videoDotTimeSet", new TableInfo.Column("videoDotTimeSet", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCacheVideo.put("videoPosition", new TableInfo.Column("videoPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCacheVideo.put("videoDuration", new TableInfo.Column("videoDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCacheVideo.put("intervalTime", new TableInfo.Column("intervalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty sets mean the table is expected to have no foreign keys and no indices. An
        // index added to the real table but not described here makes this check fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbCacheVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbCacheVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbCacheVideo = new TableInfo("tbCacheVideo", _columnsTbCacheVideo, _foreignKeysTbCacheVideo, _indicesTbCacheVideo);
        // TableInfo.read reads the live table's description from the database, which is then
        // compared with the expected one built above.
        final TableInfo _existingTbCacheVideo = TableInfo.read(_db, "tbCacheVideo");
        if (! _infoTbCacheVideo.equals(_existingTbCacheVideo)) {
          // The message carries both the expected and the found description, so a mismatch can be
          // diagnosed from that text alone.
          return new RoomOpenHelper.ValidationResult(false, "tbCacheVideo(com.ixrotix.business.database.entity.CacheVideoEntity).\n"
                  + " Expected:\n" + _infoTbCacheVideo + "\n"
                  + " Found:\n" + _existingTbCacheVideo);
        }
        final HashMap<String, TableInfo.Column> _columnsTbCachedVideoEntity = new HashMap<String, TableInfo.Column>(12);
        // courseId has key position 1 and type has position 2, in the same order as PRIMARY
        // KEY(`courseId`, `type`) in createAllTables.
        _columnsTbCachedVideoEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // A false NOT NULL flag matches the columns that createAllTables declares without NOT
        // NULL.
        _columnsTbCachedVideoEntity.put("cardType", new TableInfo.Column("cardType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCachedVideoEntity.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCachedVideoEntity.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCachedVideoEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCachedVideoEntity.put("des", new TableInfo.Column("des", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCachedVideoEntity.put("teacherHeader", new TableInfo.Column("teacherHeader", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCachedVideoEntity.put("teacherName", new TableInfo.Column("teacherName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCachedVideoEntity.put("cachedDes", new TableInfo.Column("cachedDes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCachedVideoEntity.put("haveGift", new TableInfo.Column("haveGift", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCachedVideoEntity.put("quarter", new TableInfo.Column("quarter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCachedVideoEntity.put("sub_type", new TableInfo.Column("sub_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbCachedVideoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbCachedVideoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbCachedVideoEntity = new TableInfo("tbCachedVideoEntity", _columnsTbCachedVideoEntity, _foreignKeysTbCachedVideoEntity, _indicesTbCachedVideoEntity);
        final TableInfo _existingTbCachedVideoEntity = TableInfo.read(_db, "tbCachedVideoEntity");
        if (! _infoTbCachedVideoEntity.equals(_existingTbCachedVideoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "tbCachedVideoEntity(com.ixrotix.business.database.entity.CachedVideoEntity).\n"
                  + " Expected:\n" + _infoTbCachedVideoEntity + "\n"
                  + " Found:\n" + _existingTbCachedVideoEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsTbCourseStructure = new HashMap<String, TableInfo.Column>(3);
        // unionCourseId has key position 1 and excellentCourseId position 2, following PRIMARY
        // KEY(`unionCourseId`, `excellentCourseId`).
        _columnsTbCourseStructure.put("unionCourseId", new TableInfo.Column("unionCourseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCourseStructure.put("excellentCourseId", new TableInfo.Column("excellentCourseId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCourseStructure.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbCourseStructure = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbCourseStructure = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbCourseStructure = new TableInfo("tbCourseStructure", _columnsTbCourseStructure, _foreignKeysTbCourseStructure, _indicesTbCourseStructure);
        final TableInfo _existingTbCourseStructure = TableInfo.read(_db, "tbCourseStructure");
        if (! _infoTbCourseStructure.equals(_existingTbCourseStructure)) {
          return new RoomOpenHelper.ValidationResult(false, "tbCourseStructure(com.ixrotix.business.database.entity.CourseStructureEntity).\n"
                  + " Expected:\n" + _infoTbCourseStructure + "\n"
                  + " Found:\n" + _existingTbCourseStructure);
        }
        // These columns repeat the tbCourseStructure layout but are checked as a separate table,
        // so a change to one table's shape has to be made in both places.
        final HashMap<String, TableInfo.Column> _columnsTbExcellentCourse = new HashMap<String, TableInfo.Column>(3);
        _columnsTbExcellentCourse.put("unionCourseId", new TableInfo.Column("unionCourseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbExcellentCourse.put("excellentCourseId", new TableInfo.Column("excellentCourseId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbExcellentCourse.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbExcellentCourse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbExcellentCourse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbExcellentCourse = new TableInfo("tbExcellentCourse", _columnsTbExcellentCourse, _foreignKeysTbExcellentCourse, _indicesTbExcellentCourse);
        final TableInfo _existingTbExcellentCourse = TableInfo.read(_db, "tbExcellentCourse");
        if (! _infoTbExcellentCourse.equals(_existingTbExcellentCourse)) {
          return new RoomOpenHelper.ValidationResult(false, "tbExcellentCourse(com.ixrotix.business.database.entity.ExcellentCourseEntity).\n"
                  + " Expected:\n" + _infoTbExcellentCourse + "\n"
                  + " Found:\n" + _existingTbExcellentCourse);
        }
        // This is reached only when every one of the four tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d61450136b5dbefc84a323c9471bf57d", "a910029aef69c0e0d004f519732daf92");
    // Opens the database under the configured name, with the callback above. The factory from the
    // configuration decides which helper implementation is created.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no shadow tables and no views. The four listed names
    // are the tables whose changes are tracked, so a table left off this list would not notify
    // observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbCacheVideo","tbCachedVideoEntity","tbCourseStructure","tbExcellentCourse");
  }

  @Override
  public void clearAllTables() {
    // Fails when called on the main thread, unless the database was configured to allow that,
    // because the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four DELETEs share one transaction. setTransactionSuccessful is reached only if every
      // statement succeeds, so either all tables are emptied or none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tbCacheVideo`");
      _db.execSQL("DELETE FROM `tbCachedVideoEntity`");
      _db.execSQL("DELETE FROM `tbCourseStructure`");
      _db.execSQL("DELETE FROM `tbExcellentCourse`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs on success and on failure alike, and the checkpoint and VACUUM run
      // only after it.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open. For example, when clearAllTables is called inside another transaction,
      // endTransaction here leaves the outer one open and inTransaction stays true.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CacheVideoDao videoDao() {
    // Double-checked locking: once the DAO exists, the unlocked read returns it quickly. The
    // second null test inside synchronized(this) stops two threads from each creating one. This
    // getter builds a VideoCacheDaoImpl over this database.
    if (videoDao != null) {
      return videoDao;
    } else {
      synchronized(this) {
        if(videoDao == null) {
          videoDao = new VideoCacheDaoImpl(this);
        }
        return videoDao;
      }
    }
  }

  @Override
  public CachedVideoDao cacheVideoDao() {
    // Uses the same lazy pattern as videoDao, returning one CachedVideoDaoImpl for the life of
    // this instance.
    if (cacheVideoDao != null) {
      return cacheVideoDao;
    } else {
      synchronized(this) {
        if(cacheVideoDao == null) {
          cacheVideoDao = new CachedVideoDaoImpl(this);
        }
        return cacheVideoDao;
      }
    }
  }

  @Override
  public CourseStructureDao courseDao() {
    // Uses the same lazy pattern, building one CourseStructureDaoImpl on first call and reusing it
    // afterwards.
    if (courseDao != null) {
      return courseDao;
    } else {
      synchronized(this) {
        if(courseDao == null) {
          courseDao = new CourseStructureDaoImpl(this);
        }
        return courseDao;
      }
    }
  }

  @Override
  public ExcellentCourseDao excellentCourseDao() {
    // Uses the same lazy pattern, building one ExcellentCourseDaoImpl on first call and reusing it
    // afterwards.
    if (excellentCourseDao != null) {
      return excellentCourseDao;
    } else {
      synchronized(this) {
        if(excellentCourseDao == null) {
          excellentCourseDao = new ExcellentCourseDaoImpl(this);
        }
        return excellentCourseDao;
      }
    }
  }
}
