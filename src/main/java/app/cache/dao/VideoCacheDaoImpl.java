/*
 * Stores and reads CacheVideoEntity rows in the SQLite table tbCacheVideo through Room's runtime
 * helpers. The constructor builds reusable insert, delete and update adapters plus two shared
 * fixed-SQL statements. The write methods run these inside a database transaction, so a batch
 * commits or rolls back as one. Read methods take a pooled RoomSQLiteQuery, bind their arguments
 * and walk the cursor, rebuilding each entity from 27 columns in one fixed order; they then close
 * the cursor and return the query to the pool. Several reads and one reset are keyed on
 * downloadStatus values 2, 4 and 8, and rows are identified by downloadId.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cache.entity.CacheVideoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements CacheVideoDao by wiring Room statements directly. Every field is final and set once
 * in the constructor, so one instance can serve its database for as long as that database is open.
 * Three places must stay in step: the 27-column order fixed in the insert and update SQL, their
 * bind positions, and the CacheVideoEntity constructor arguments in each read. Adding or moving a
 * column means editing all of them together.
 */
public final class VideoCacheDaoImpl implements CacheVideoDao {
    /**
     * The database that every adapter, shared statement and query in this class is bound to. It
     * also owns the transactions opened by the write methods, so begin, success and end must all
     * be called on this same object.
     */
    public final RoomDatabase database;

    /**
     * Runs the INSERT OR REPLACE for insertVideos and reuses one compiled statement across calls.
     * An entity that clashes with an existing row on a key or unique column replaces that row
     * instead of raising a conflict.
     */
    public final EntityInsertionAdapter<CacheVideoEntity> insertionAdapter;

    /**
     * Deletes one row per entity, matched by downloadId alone; it is used by deleteVideos, and the
     * other 26 fields of each entity play no part.
     */
    public final EntityDeletionOrUpdateAdapter<CacheVideoEntity> deletionAdapter;

    /**
     * Rewrites every column of the row matched by downloadId; it is used by updateVideos. The OR
     * ABORT conflict clause makes a constraint violation throw, which ends the whole batch.
     */
    public final EntityDeletionOrUpdateAdapter<CacheVideoEntity> updateAdapter;

    /**
     * Shared statement with fixed SQL and no parameters, run by resetDownloadingStatus. Room hands
     * out the same compiled statement whenever it is not already in use.
     */
    public final SharedSQLiteStatement resetStatusStatement;

    /**
     * Shared two-parameter statement run by updateTotalSize. Both parameters are re-bound on every
     * call, so no value from an earlier call survives into the next one.
     */
    public final SharedSQLiteStatement updateTotalSizeStatement;

    /**
     * Only builds the adapters and statements; no SQL is compiled here. Each createQuery string is
     * compiled later, when Room first acquires that statement. A typo in one of them therefore
     * surfaces on the first call of the method that uses it, not at construction.
     */
    public VideoCacheDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<CacheVideoEntity>(database) {
            @Override
            public String createQuery() {
                // Lists 27 columns and 27 placeholders, and bind below fills positions 1 to 27 in
                // exactly this column order. With OR REPLACE, a row that clashes on a key or
                // unique column is removed and the new values written, so insertVideos also acts
                // as an upsert. A replaced row is not merged: every column comes from the new
                // entity.
                return "INSERT OR REPLACE INTO `tbCacheVideo` (`downloadId`,`videoId`,`subCharacterId`,`characterId`,`courseId`,`unionCourseId`,`livePackageId`,`liveId`,`playbackVideoId`,`filePath`,`fileUniqueId`,`downloadStatus`,`title`,`totalSize`,`downloadSize`,`lastModify`,`vid`,`progress`,`definition`,`firstDotTime`,`lastDotTime`,`continuous`,`dotTimeSet`,`videoDotTimeSet`,`videoPosition`,`videoDuration`,`intervalTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CacheVideoEntity value) {
                // Primitive getters go straight to bindLong. Both int and long values travel as
                // SQLite 64-bit integers, so the position number, not the Java type, decides which
                // column receives a value.
                statement.bindLong(1, value.getDownloadId());
                statement.bindLong(2, value.getVideoId());
                statement.bindLong(3, value.getSubCharacterId());
                statement.bindLong(4, value.getCharacterId());
                statement.bindLong(5, value.getCourseId());
                statement.bindLong(6, value.getUnionCourseId());
                statement.bindLong(7, value.getLivePackageId());
                statement.bindLong(8, value.getLiveId());
                statement.bindLong(9, value.getPlaybackVideoId());
                // String fields may be null, and Android's SQLite binding rejects a null passed to
                // bindString with an IllegalArgumentException. Each nullable text column therefore
                // chooses between bindNull and bindString explicitly. The same pattern repeats for
                // positions 11, 13, 17, 19, 23 and 24.
                if (value.getFilePath() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getFilePath());
                }
                if (value.getFileUniqueId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getFileUniqueId());
                }
                // Position 12 carries downloadStatus, the value later matched by the status
                // filters: 2 and 4 in the reset, and 8 in getDownloadedVideos and the reads that
                // share its condition.
                statement.bindLong(12, value.getDownloadStatus());
                if (value.getTitle() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getTitle());
                }
                // Positions 14 to 16 are read back with getLong in every query here, so whatever
                // is bound to them keeps its full 64-bit range on the way back out.
                statement.bindLong(14, value.getTotalSize());
                statement.bindLong(15, value.getDownloadSize());
                statement.bindLong(16, value.getLastModify());
                if (value.getVid() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getVid());
                }
                statement.bindLong(18, value.getProgress());
                if (value.getDefinition() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getDefinition());
                }
                statement.bindLong(20, value.getFirstDotTime());
                statement.bindLong(21, value.getLastDotTime());
                statement.bindLong(22, value.getContinuous());
                if (value.getDotTimeSet() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, value.getDotTimeSet());
                }
                if (value.getVideoDotTimeSet() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, value.getVideoDotTimeSet());
                }
                statement.bindLong(25, value.getVideoPosition());
                statement.bindLong(26, value.getVideoDuration());
                // Position 27 is the last placeholder. If a column is added, the SQL, this method
                // and the update binder all need the new position. Binding past the placeholder
                // count makes SQLite report an index out of range, and a placeholder left unbound
                // is stored as NULL.
                statement.bindLong(27, value.getIntervalTime());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<CacheVideoEntity>(database) {
            @Override
            public String createQuery() {
                // Matches on downloadId only. An entity whose downloadId has no row deletes
                // nothing and raises no error.
                return "DELETE FROM `tbCacheVideo` WHERE `downloadId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CacheVideoEntity value) {
                // Only getDownloadId is read here, so the other fields of the passed entity have
                // no effect on which row is removed.
                statement.bindLong(1, value.getDownloadId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<CacheVideoEntity>(database) {
            @Override
            public String createQuery() {
                // Sets all 27 columns, then uses a 28th placeholder in the WHERE clause. UPDATE
                // affects only existing rows, so an entity with no matching downloadId changes
                // nothing and is not inserted. On a constraint violation, OR ABORT undoes just
                // this statement and throws. The transaction in updateVideos then rolls back the
                // earlier entities as well.
                return "UPDATE OR ABORT `tbCacheVideo` SET `downloadId` = ?,`videoId` = ?,`subCharacterId` = ?,`characterId` = ?,`courseId` = ?,`unionCourseId` = ?,`livePackageId` = ?,`liveId` = ?,`playbackVideoId` = ?,`filePath` = ?,`fileUniqueId` = ?,`downloadStatus` = ?,`title` = ?,`totalSize` = ?,`downloadSize` = ?,`lastModify` = ?,`vid` = ?,`progress` = ?,`definition` = ?,`firstDotTime` = ?,`lastDotTime` = ?,`continuous` = ?,`dotTimeSet` = ?,`videoDotTimeSet` = ?,`videoPosition` = ?,`videoDuration` = ?,`intervalTime` = ? WHERE `downloadId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CacheVideoEntity value) {
                // Positions 1 to 27 mirror the insert binder exactly. Keeping the two blocks
                // identical is what lets one entity be inserted and later updated with the same
                // column mapping.
                statement.bindLong(1, value.getDownloadId());
                statement.bindLong(2, value.getVideoId());
                statement.bindLong(3, value.getSubCharacterId());
                statement.bindLong(4, value.getCharacterId());
                statement.bindLong(5, value.getCourseId());
                statement.bindLong(6, value.getUnionCourseId());
                statement.bindLong(7, value.getLivePackageId());
                statement.bindLong(8, value.getLiveId());
                statement.bindLong(9, value.getPlaybackVideoId());
                if (value.getFilePath() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getFilePath());
                }
                if (value.getFileUniqueId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getFileUniqueId());
                }
                statement.bindLong(12, value.getDownloadStatus());
                if (value.getTitle() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getTitle());
                }
                statement.bindLong(14, value.getTotalSize());
                statement.bindLong(15, value.getDownloadSize());
                statement.bindLong(16, value.getLastModify());
                if (value.getVid() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getVid());
                }
                statement.bindLong(18, value.getProgress());
                if (value.getDefinition() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getDefinition());
                }
                statement.bindLong(20, value.getFirstDotTime());
                statement.bindLong(21, value.getLastDotTime());
                statement.bindLong(22, value.getContinuous());
                if (value.getDotTimeSet() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, value.getDotTimeSet());
                }
                if (value.getVideoDotTimeSet() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, value.getVideoDotTimeSet());
                }
                statement.bindLong(25, value.getVideoPosition());
                statement.bindLong(26, value.getVideoDuration());
                statement.bindLong(27, value.getIntervalTime());
                // Position 28 feeds WHERE downloadId = ?. It is bound from the same getter as
                // position 1, so the key column is rewritten with its own value. An update through
                // this adapter can never move a row to a new downloadId; changing the key takes a
                // delete followed by an insert.
                statement.bindLong(28, value.getDownloadId());
            }
        };
        this.resetStatusStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Moves every row with downloadStatus 2 to 4 in one statement, leaving rows in any
                // other state untouched. With no parameters the SQL text is fixed, so the same
                // compiled statement can be reused on each call.
                return "UPDATE tbCacheVideo SET downloadStatus = 4 WHERE downloadStatus = 2";
            }
        };
        this.updateTotalSizeStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Placeholder 1 is the new totalSize and placeholder 2 the downloadId to match.
                // updateTotalSize binds them in that order; swapping them would update the wrong
                // row, if any, with the wrong value.
                return "UPDATE tbCacheVideo SET totalSize =? WHERE downloadId =?";
            }
        };
    }

    /**
     * Inserts or replaces each given entity inside one transaction. Either every element of the
     * varargs array is written or, if one insert throws, none are. An empty array opens and
     * commits an empty transaction and changes nothing.
     */
    @Override
    public void insertVideos(CacheVideoEntity... videoEntities) {
        // This is Room's guard for blocking calls while a suspending transaction is active. If
        // that transaction belongs to another thread, Room throws here rather than let this call
        // wait on the connection that transaction holds.
        this.database.assertNotSuspendingTransaction();
        // beginTransaction must be matched by endTransaction on the same thread. The try/finally
        // below guarantees that match even when an insert throws.
        this.database.beginTransaction();
        try {
            // The adapter binds and executes its shared insert once per array element, in array
            // order. If two elements clash on a key, the later one replaces the earlier.
            this.insertionAdapter.insert(videoEntities);
            // Marks the batch for commit and is reached only after every insert has returned;
            // endTransaction then commits. If an exception skips this line, endTransaction rolls
            // the batch back instead.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes the row for each entity's downloadId within one transaction. Entities with no
     * matching row are skipped silently, and an exception part-way through rolls back the
     * deletions already made in this call.
     */
    @Override
    public void deleteVideos(CacheVideoEntity... videoEntities) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handleMultiple runs the delete once per element and returns the number of affected
            // rows, which this method discards. Callers cannot tell from here how many rows were
            // actually removed.
            this.deletionAdapter.handleMultiple(videoEntities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns every row whose downloadStatus is exactly 8. The SQL has no ORDER BY, so rows come
     * in whatever order SQLite yields them. An empty table or no match gives an empty list, never
     * null.
     */
    @Override
    public List<CacheVideoEntity> getDownloadedVideos() {
        final String _sql = "SELECT * FROM tbCacheVideo WHERE downloadStatus = 8";
        // Takes a RoomSQLiteQuery sized for zero arguments from Room's shared pool. It must be
        // handed back with release in the finally block; after that another query may reuse it, so
        // it must not be touched again.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        // Runs the query on the calling thread. Passing false asks Room not to copy the cursor
        // into memory first, and the null means there is no cancellation signal. The cursor
        // therefore stays live against the database until it is closed below.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column positions are resolved by name once, before the loop. getColumnIndexOrThrow
            // throws IllegalArgumentException if a column is missing, so a table lacking any of
            // these 27 names fails here instead of producing partial entities.
            final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
            final int _cursorIndexOfSubCharacterId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCharacterId");
            final int _cursorIndexOfCharacterId = CursorUtil.getColumnIndexOrThrow(_cursor, "characterId");
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
            final int _cursorIndexOfUnionCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "unionCourseId");
            final int _cursorIndexOfLivePackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "livePackageId");
            final int _cursorIndexOfLiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "liveId");
            final int _cursorIndexOfPlaybackVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "playbackVideoId");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfFileUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUniqueId");
            final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
            final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
            final int _cursorIndexOfLastModify = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModify");
            final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "definition");
            final int _cursorIndexOfFirstDotTime = CursorUtil.getColumnIndexOrThrow(_cursor, "firstDotTime");
            final int _cursorIndexOfLastDotTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDotTime");
            final int _cursorIndexOfContinuous = CursorUtil.getColumnIndexOrThrow(_cursor, "continuous");
            final int _cursorIndexOfDotTimeSet = CursorUtil.getColumnIndexOrThrow(_cursor, "dotTimeSet");
            final int _cursorIndexOfVideoDotTimeSet = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDotTimeSet");
            final int _cursorIndexOfVideoPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPosition");
            final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
            final int _cursorIndexOfIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalTime");
            // Sizes the list from the cursor's row count, so a result of, say, 40 rows is
            // collected without the list having to grow.
            final List<CacheVideoEntity> _result = new ArrayList<CacheVideoEntity>(_cursor.getCount());
            // A fresh cursor sits before the first row, so moveToNext both advances and tests
            // whether another row exists. The loop body runs once per matched row and not at all
            // for an empty result.
            while (_cursor.moveToNext()) {
                final CacheVideoEntity _item;
                final long _tmpDownloadId;
                // Each column is read by its resolved index with a getter that matches the
                // entity's field type. getLong is used for downloadId and the size, time and
                // position fields; getInt for the ids, status, progress and continuous; getString
                // for the text columns.
                _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
                final int _tmpVideoId;
                _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
                final int _tmpSubCharacterId;
                _tmpSubCharacterId = _cursor.getInt(_cursorIndexOfSubCharacterId);
                final int _tmpCharacterId;
                _tmpCharacterId = _cursor.getInt(_cursorIndexOfCharacterId);
                final int _tmpCourseId;
                _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
                final int _tmpUnionCourseId;
                _tmpUnionCourseId = _cursor.getInt(_cursorIndexOfUnionCourseId);
                final int _tmpLivePackageId;
                _tmpLivePackageId = _cursor.getInt(_cursorIndexOfLivePackageId);
                final int _tmpLiveId;
                _tmpLiveId = _cursor.getInt(_cursorIndexOfLiveId);
                final int _tmpPlaybackVideoId;
                _tmpPlaybackVideoId = _cursor.getInt(_cursorIndexOfPlaybackVideoId);
                final String _tmpFilePath;
                // Text columns come back through getString, the reading side of the bindNull or
                // bindString choice made when the row was written.
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                final String _tmpFileUniqueId;
                _tmpFileUniqueId = _cursor.getString(_cursorIndexOfFileUniqueId);
                final int _tmpDownloadStatus;
                _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final long _tmpTotalSize;
                _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
                final long _tmpDownloadSize;
                _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
                final long _tmpLastModify;
                _tmpLastModify = _cursor.getLong(_cursorIndexOfLastModify);
                final String _tmpVid;
                _tmpVid = _cursor.getString(_cursorIndexOfVid);
                final int _tmpProgress;
                _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                final String _tmpDefinition;
                _tmpDefinition = _cursor.getString(_cursorIndexOfDefinition);
                final long _tmpFirstDotTime;
                _tmpFirstDotTime = _cursor.getLong(_cursorIndexOfFirstDotTime);
                final long _tmpLastDotTime;
                _tmpLastDotTime = _cursor.getLong(_cursorIndexOfLastDotTime);
                final int _tmpContinuous;
                _tmpContinuous = _cursor.getInt(_cursorIndexOfContinuous);
                final String _tmpDotTimeSet;
                _tmpDotTimeSet = _cursor.getString(_cursorIndexOfDotTimeSet);
                final String _tmpVideoDotTimeSet;
                _tmpVideoDotTimeSet = _cursor.getString(_cursorIndexOfVideoDotTimeSet);
                final long _tmpVideoPosition;
                _tmpVideoPosition = _cursor.getLong(_cursorIndexOfVideoPosition);
                final long _tmpVideoDuration;
                _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
                final long _tmpIntervalTime;
                _tmpIntervalTime = _cursor.getLong(_cursorIndexOfIntervalTime);
                // Arguments follow the same 27-column order as the insert and update SQL. Many
                // neighbouring arguments share a type, so a swap here would still compile and
                // silently put values into the wrong fields.
                _item = new CacheVideoEntity(_tmpDownloadId,_tmpVideoId,_tmpSubCharacterId,_tmpCharacterId,_tmpCourseId,_tmpUnionCourseId,_tmpLivePackageId,_tmpLiveId,_tmpPlaybackVideoId,_tmpFilePath,_tmpFileUniqueId,_tmpDownloadStatus,_tmpTitle,_tmpTotalSize,_tmpDownloadSize,_tmpLastModify,_tmpVid,_tmpProgress,_tmpDefinition,_tmpFirstDotTime,_tmpLastDotTime,_tmpContinuous,_tmpDotTimeSet,_tmpVideoDotTimeSet,_tmpVideoPosition,_tmpVideoDuration,_tmpIntervalTime);
                _result.add(_item);
            }
            // The list is built fresh for the caller and not cached, so each call runs the query
            // again and sees the table as it is now.
            return _result;
        } finally {
            // The finally block closes the cursor and returns the pooled query whether the loop
            // finished or a read threw. Every read method in this class closes before it releases.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up the single row matching all five ids at once and returns it, or null when none
     * match. Each condition is an equality, so a caller passing 0 for an id matches only rows that
     * stored 0 there, not any value.
     */
    @Override
    public CacheVideoEntity getVideoByIds(int courseId, int subCharacterId, int characterId,
            int videoId, int unionCourseId) {
        final String _sql = "SELECT * FROM tbCacheVideo WHERE courseId =? AND subCharacterId=? AND characterId=? AND videoId=? AND unionCourseId =?";
        // Asks the pool for a query that holds five arguments, one per placeholder in the SQL
        // above.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        // Binding follows the placeholder order in the SQL, which here matches the parameter
        // order: courseId, subCharacterId, characterId, videoId, then unionCourseId. For example,
        // getVideoByIds(10, 3, 2, 77, 0) binds 10 at position 1, 3 at 2, 2 at 3, 77 at 4 and 0 at
        // 5.
        _statement.bindLong(_argIndex, courseId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, subCharacterId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, characterId);
        _argIndex = 4;
        _statement.bindLong(_argIndex, videoId);
        _argIndex = 5;
        _statement.bindLong(_argIndex, unionCourseId);
        this.database.assertNotSuspendingTransaction();
        // Stays null unless the cursor has a row, which is how a miss is reported to the caller.
        CacheVideoEntity _result = null;
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // The 27 name lookups run even when the cursor turns out to be empty, because they
            // depend only on the result's columns, not on its rows.
            final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
            final int _cursorIndexOfSubCharacterId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCharacterId");
            final int _cursorIndexOfCharacterId = CursorUtil.getColumnIndexOrThrow(_cursor, "characterId");
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
            final int _cursorIndexOfUnionCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "unionCourseId");
            final int _cursorIndexOfLivePackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "livePackageId");
            final int _cursorIndexOfLiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "liveId");
            final int _cursorIndexOfPlaybackVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "playbackVideoId");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfFileUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUniqueId");
            final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
            final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
            final int _cursorIndexOfLastModify = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModify");
            final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "definition");
            final int _cursorIndexOfFirstDotTime = CursorUtil.getColumnIndexOrThrow(_cursor, "firstDotTime");
            final int _cursorIndexOfLastDotTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDotTime");
            final int _cursorIndexOfContinuous = CursorUtil.getColumnIndexOrThrow(_cursor, "continuous");
            final int _cursorIndexOfDotTimeSet = CursorUtil.getColumnIndexOrThrow(_cursor, "dotTimeSet");
            final int _cursorIndexOfVideoDotTimeSet = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDotTimeSet");
            final int _cursorIndexOfVideoPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPosition");
            final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
            final int _cursorIndexOfIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalTime");
            // moveToFirst reads only the first row. If several rows share these five ids, the rest
            // are ignored, and which one comes first is up to SQLite because there is no ORDER BY.
            if (_cursor.moveToFirst()) {
                final long _tmpDownloadId;
                _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
                final int _tmpVideoId;
                _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
                final int _tmpSubCharacterId;
                _tmpSubCharacterId = _cursor.getInt(_cursorIndexOfSubCharacterId);
                final int _tmpCharacterId;
                _tmpCharacterId = _cursor.getInt(_cursorIndexOfCharacterId);
                final int _tmpCourseId;
                _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
                final int _tmpUnionCourseId;
                _tmpUnionCourseId = _cursor.getInt(_cursorIndexOfUnionCourseId);
                final int _tmpLivePackageId;
                _tmpLivePackageId = _cursor.getInt(_cursorIndexOfLivePackageId);
                final int _tmpLiveId;
                _tmpLiveId = _cursor.getInt(_cursorIndexOfLiveId);
                final int _tmpPlaybackVideoId;
                _tmpPlaybackVideoId = _cursor.getInt(_cursorIndexOfPlaybackVideoId);
                final String _tmpFilePath;
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                final String _tmpFileUniqueId;
                _tmpFileUniqueId = _cursor.getString(_cursorIndexOfFileUniqueId);
                final int _tmpDownloadStatus;
                _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final long _tmpTotalSize;
                _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
                final long _tmpDownloadSize;
                _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
                final long _tmpLastModify;
                _tmpLastModify = _cursor.getLong(_cursorIndexOfLastModify);
                final String _tmpVid;
                _tmpVid = _cursor.getString(_cursorIndexOfVid);
                final int _tmpProgress;
                _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                final String _tmpDefinition;
                _tmpDefinition = _cursor.getString(_cursorIndexOfDefinition);
                final long _tmpFirstDotTime;
                _tmpFirstDotTime = _cursor.getLong(_cursorIndexOfFirstDotTime);
                final long _tmpLastDotTime;
                _tmpLastDotTime = _cursor.getLong(_cursorIndexOfLastDotTime);
                final int _tmpContinuous;
                _tmpContinuous = _cursor.getInt(_cursorIndexOfContinuous);
                final String _tmpDotTimeSet;
                _tmpDotTimeSet = _cursor.getString(_cursorIndexOfDotTimeSet);
                final String _tmpVideoDotTimeSet;
                _tmpVideoDotTimeSet = _cursor.getString(_cursorIndexOfVideoDotTimeSet);
                final long _tmpVideoPosition;
                _tmpVideoPosition = _cursor.getLong(_cursorIndexOfVideoPosition);
                final long _tmpVideoDuration;
                _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
                final long _tmpIntervalTime;
                _tmpIntervalTime = _cursor.getLong(_cursorIndexOfIntervalTime);
                _result = new CacheVideoEntity(_tmpDownloadId,_tmpVideoId,_tmpSubCharacterId,_tmpCharacterId,_tmpCourseId,_tmpUnionCourseId,_tmpLivePackageId,_tmpLiveId,_tmpPlaybackVideoId,_tmpFilePath,_tmpFileUniqueId,_tmpDownloadStatus,_tmpTitle,_tmpTotalSize,_tmpDownloadSize,_tmpLastModify,_tmpVid,_tmpProgress,_tmpDefinition,_tmpFirstDotTime,_tmpLastDotTime,_tmpContinuous,_tmpDotTimeSet,_tmpVideoDotTimeSet,_tmpVideoPosition,_tmpVideoDuration,_tmpIntervalTime);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Fetches the row with the given downloadId, or null if there is none. No status filter
     * applies, so a row in any downloadStatus can be returned.
     */
    @Override
    public CacheVideoEntity getVideoByDownloadId(long downloadId) {
        final String _sql = "SELECT * FROM tbCacheVideo WHERE downloadId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // downloadId is a long and is bound with bindLong at full width; the int-keyed lookups
        // widen their ints to long through the same call.
        _statement.bindLong(_argIndex, downloadId);
        this.database.assertNotSuspendingTransaction();
        CacheVideoEntity _result = null;
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
            final int _cursorIndexOfSubCharacterId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCharacterId");
            final int _cursorIndexOfCharacterId = CursorUtil.getColumnIndexOrThrow(_cursor, "characterId");
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
            final int _cursorIndexOfUnionCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "unionCourseId");
            final int _cursorIndexOfLivePackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "livePackageId");
            final int _cursorIndexOfLiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "liveId");
            final int _cursorIndexOfPlaybackVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "playbackVideoId");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfFileUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUniqueId");
            final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
            final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
            final int _cursorIndexOfLastModify = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModify");
            final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "definition");
            final int _cursorIndexOfFirstDotTime = CursorUtil.getColumnIndexOrThrow(_cursor, "firstDotTime");
            final int _cursorIndexOfLastDotTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDotTime");
            final int _cursorIndexOfContinuous = CursorUtil.getColumnIndexOrThrow(_cursor, "continuous");
            final int _cursorIndexOfDotTimeSet = CursorUtil.getColumnIndexOrThrow(_cursor, "dotTimeSet");
            final int _cursorIndexOfVideoDotTimeSet = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDotTimeSet");
            final int _cursorIndexOfVideoPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPosition");
            final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
            final int _cursorIndexOfIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalTime");
            // Delete and update also key on downloadId, so this lookup shows exactly the row those
            // operations will touch for the same id.
            if (_cursor.moveToFirst()) {
                final long _tmpDownloadId;
                _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
                final int _tmpVideoId;
                _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
                final int _tmpSubCharacterId;
                _tmpSubCharacterId = _cursor.getInt(_cursorIndexOfSubCharacterId);
                final int _tmpCharacterId;
                _tmpCharacterId = _cursor.getInt(_cursorIndexOfCharacterId);
                final int _tmpCourseId;
                _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
                final int _tmpUnionCourseId;
                _tmpUnionCourseId = _cursor.getInt(_cursorIndexOfUnionCourseId);
                final int _tmpLivePackageId;
                _tmpLivePackageId = _cursor.getInt(_cursorIndexOfLivePackageId);
                final int _tmpLiveId;
                _tmpLiveId = _cursor.getInt(_cursorIndexOfLiveId);
                final int _tmpPlaybackVideoId;
                _tmpPlaybackVideoId = _cursor.getInt(_cursorIndexOfPlaybackVideoId);
                final String _tmpFilePath;
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                final String _tmpFileUniqueId;
                _tmpFileUniqueId = _cursor.getString(_cursorIndexOfFileUniqueId);
                final int _tmpDownloadStatus;
                _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final long _tmpTotalSize;
                _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
                final long _tmpDownloadSize;
                _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
                final long _tmpLastModify;
                _tmpLastModify = _cursor.getLong(_cursorIndexOfLastModify);
                final String _tmpVid;
                _tmpVid = _cursor.getString(_cursorIndexOfVid);
                final int _tmpProgress;
                _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                final String _tmpDefinition;
                _tmpDefinition = _cursor.getString(_cursorIndexOfDefinition);
                final long _tmpFirstDotTime;
                _tmpFirstDotTime = _cursor.getLong(_cursorIndexOfFirstDotTime);
                final long _tmpLastDotTime;
                _tmpLastDotTime = _cursor.getLong(_cursorIndexOfLastDotTime);
                final int _tmpContinuous;
                _tmpContinuous = _cursor.getInt(_cursorIndexOfContinuous);
                final String _tmpDotTimeSet;
                _tmpDotTimeSet = _cursor.getString(_cursorIndexOfDotTimeSet);
                final String _tmpVideoDotTimeSet;
                _tmpVideoDotTimeSet = _cursor.getString(_cursorIndexOfVideoDotTimeSet);
                final long _tmpVideoPosition;
                _tmpVideoPosition = _cursor.getLong(_cursorIndexOfVideoPosition);
                final long _tmpVideoDuration;
                _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
                final long _tmpIntervalTime;
                _tmpIntervalTime = _cursor.getLong(_cursorIndexOfIntervalTime);
                _result = new CacheVideoEntity(_tmpDownloadId,_tmpVideoId,_tmpSubCharacterId,_tmpCharacterId,_tmpCourseId,_tmpUnionCourseId,_tmpLivePackageId,_tmpLiveId,_tmpPlaybackVideoId,_tmpFilePath,_tmpFileUniqueId,_tmpDownloadStatus,_tmpTitle,_tmpTotalSize,_tmpDownloadSize,_tmpLastModify,_tmpVid,_tmpProgress,_tmpDefinition,_tmpFirstDotTime,_tmpLastDotTime,_tmpContinuous,_tmpDotTimeSet,_tmpVideoDotTimeSet,_tmpVideoPosition,_tmpVideoDuration,_tmpIntervalTime);
            }
            // A null here means no row was found, as opposed to a row whose fields are empty;
            // callers must check for it before use.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Overwrites the full row for each entity's downloadId inside one transaction. An entity with
     * no stored row is skipped rather than inserted; insertVideos is the method that creates a
     * record that may not exist yet.
     */
    @Override
    public void updateVideos(CacheVideoEntity... videoEntities) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The shared UPDATE OR ABORT runs once per element, and the affected-row count
            // returned by handleMultiple is dropped. A constraint error on any element throws out
            // of here before setTransactionSuccessful, rolling back the elements updated before
            // it.
            this.updateAdapter.handleMultiple(videoEntities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Sets downloadStatus to 4 on every row currently at 2, as a single statement in its own
     * transaction. If no row is at 2, the table is left unchanged and no error is raised.
     */
    @Override
    public void resetDownloadingStatus() {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction starts and released only after
        // endTransaction, in the finally block. That returns it to Room even if the update throws.
        // While it is held, any other caller gets a separately compiled statement rather than this
        // one mid-use.
        final SupportSQLiteStatement _stmt = this.resetStatusStatement.acquire();
        this.database.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows changed, which is discarded. Callers
            // therefore cannot learn how many rows moved from 2 to 4.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.resetStatusStatement.release(_stmt);
        }
    }

    /**
     * Returns rows whose unionCourseId is any of the given values and whose downloadStatus is 8.
     * The IN list needs one placeholder per argument, so the SQL text is built on each call rather
     * than stored.
     */
    @Override
    public List<CacheVideoEntity> getVideosByUnionCourseIds(int... unionCourseId) {
        // Room's StringUtil supplies a fresh builder. The SELECT is assembled in pieces because
        // the number of placeholders depends on the array length.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("*");
        _stringBuilder.append(" FROM tbCacheVideo WHERE unionCourseId in (");
        final int _inputSize = unionCourseId.length;
        // appendPlaceholders writes comma-separated question marks, one per id. For {3, 7} the SQL
        // becomes SELECT * FROM tbCacheVideo WHERE unionCourseId in (?,?) AND downloadStatus = 8.
        // An empty array leaves the list empty, SQLite treats an empty IN list as false, and no
        // rows come back.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND downloadStatus = 8");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the number of placeholders. It decides which size of pooled
        // query is used, and binding past it would fail.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Placeholders are numbered from 1 in array order: for {3, 7}, position 1 gets 3 and
        // position 2 gets 7. A duplicate id only repeats a value in the IN list; a row still
        // matches once and appears once.
        for (int _item : unionCourseId) {
            _statement.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
            final int _cursorIndexOfSubCharacterId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCharacterId");
            final int _cursorIndexOfCharacterId = CursorUtil.getColumnIndexOrThrow(_cursor, "characterId");
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
            final int _cursorIndexOfUnionCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "unionCourseId");
            final int _cursorIndexOfLivePackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "livePackageId");
            final int _cursorIndexOfLiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "liveId");
            final int _cursorIndexOfPlaybackVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "playbackVideoId");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfFileUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUniqueId");
            final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
            final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
            final int _cursorIndexOfLastModify = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModify");
            final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "definition");
            final int _cursorIndexOfFirstDotTime = CursorUtil.getColumnIndexOrThrow(_cursor, "firstDotTime");
            final int _cursorIndexOfLastDotTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDotTime");
            final int _cursorIndexOfContinuous = CursorUtil.getColumnIndexOrThrow(_cursor, "continuous");
            final int _cursorIndexOfDotTimeSet = CursorUtil.getColumnIndexOrThrow(_cursor, "dotTimeSet");
            final int _cursorIndexOfVideoDotTimeSet = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDotTimeSet");
            final int _cursorIndexOfVideoPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPosition");
            final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
            final int _cursorIndexOfIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalTime");
            // Rows are collected in SQLite's return order, which has no tie to the order of the
            // ids passed in.
            final List<CacheVideoEntity> _result = new ArrayList<CacheVideoEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CacheVideoEntity _item_1;
                final long _tmpDownloadId;
                _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
                final int _tmpVideoId;
                _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
                final int _tmpSubCharacterId;
                _tmpSubCharacterId = _cursor.getInt(_cursorIndexOfSubCharacterId);
                final int _tmpCharacterId;
                _tmpCharacterId = _cursor.getInt(_cursorIndexOfCharacterId);
                final int _tmpCourseId;
                _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
                final int _tmpUnionCourseId;
                _tmpUnionCourseId = _cursor.getInt(_cursorIndexOfUnionCourseId);
                final int _tmpLivePackageId;
                _tmpLivePackageId = _cursor.getInt(_cursorIndexOfLivePackageId);
                final int _tmpLiveId;
                _tmpLiveId = _cursor.getInt(_cursorIndexOfLiveId);
                final int _tmpPlaybackVideoId;
                _tmpPlaybackVideoId = _cursor.getInt(_cursorIndexOfPlaybackVideoId);
                final String _tmpFilePath;
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                final String _tmpFileUniqueId;
                _tmpFileUniqueId = _cursor.getString(_cursorIndexOfFileUniqueId);
                final int _tmpDownloadStatus;
                _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final long _tmpTotalSize;
                _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
                final long _tmpDownloadSize;
                _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
                final long _tmpLastModify;
                _tmpLastModify = _cursor.getLong(_cursorIndexOfLastModify);
                final String _tmpVid;
                _tmpVid = _cursor.getString(_cursorIndexOfVid);
                final int _tmpProgress;
                _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                final String _tmpDefinition;
                _tmpDefinition = _cursor.getString(_cursorIndexOfDefinition);
                final long _tmpFirstDotTime;
                _tmpFirstDotTime = _cursor.getLong(_cursorIndexOfFirstDotTime);
                final long _tmpLastDotTime;
                _tmpLastDotTime = _cursor.getLong(_cursorIndexOfLastDotTime);
                final int _tmpContinuous;
                _tmpContinuous = _cursor.getInt(_cursorIndexOfContinuous);
                final String _tmpDotTimeSet;
                _tmpDotTimeSet = _cursor.getString(_cursorIndexOfDotTimeSet);
                final String _tmpVideoDotTimeSet;
                _tmpVideoDotTimeSet = _cursor.getString(_cursorIndexOfVideoDotTimeSet);
                final long _tmpVideoPosition;
                _tmpVideoPosition = _cursor.getLong(_cursorIndexOfVideoPosition);
                final long _tmpVideoDuration;
                _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
                final long _tmpIntervalTime;
                _tmpIntervalTime = _cursor.getLong(_cursorIndexOfIntervalTime);
                _item_1 = new CacheVideoEntity(_tmpDownloadId,_tmpVideoId,_tmpSubCharacterId,_tmpCharacterId,_tmpCourseId,_tmpUnionCourseId,_tmpLivePackageId,_tmpLiveId,_tmpPlaybackVideoId,_tmpFilePath,_tmpFileUniqueId,_tmpDownloadStatus,_tmpTitle,_tmpTotalSize,_tmpDownloadSize,_tmpLastModify,_tmpVid,_tmpProgress,_tmpDefinition,_tmpFirstDotTime,_tmpLastDotTime,_tmpContinuous,_tmpDotTimeSet,_tmpVideoDotTimeSet,_tmpVideoPosition,_tmpVideoDuration,_tmpIntervalTime);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Finds one row by courseId, unionCourseId, livePackageId and liveId, returning null if none
     * match. Unlike the reads fixed to status 8, it has no downloadStatus condition, so a row in
     * any status can be returned.
     */
    @Override
    public CacheVideoEntity getVideoByLive(int courseId, int unionCourseId, int livePackageId,
            int liveId) {
        // The SQL's placeholders run courseId, unionCourseId, livePackageId, liveId, the same
        // order as the method's arguments, and the binds below follow them position by position.
        final String _sql = "SELECT * FROM tbCacheVideo WHERE courseId =? AND unionCourseId =? AND livePackageId =? AND liveId =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, courseId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, unionCourseId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, livePackageId);
        _argIndex = 4;
        _statement.bindLong(_argIndex, liveId);
        this.database.assertNotSuspendingTransaction();
        CacheVideoEntity _result = null;
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
            final int _cursorIndexOfSubCharacterId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCharacterId");
            final int _cursorIndexOfCharacterId = CursorUtil.getColumnIndexOrThrow(_cursor, "characterId");
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
            final int _cursorIndexOfUnionCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "unionCourseId");
            final int _cursorIndexOfLivePackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "livePackageId");
            final int _cursorIndexOfLiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "liveId");
            final int _cursorIndexOfPlaybackVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "playbackVideoId");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfFileUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUniqueId");
            final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
            final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
            final int _cursorIndexOfLastModify = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModify");
            final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "definition");
            final int _cursorIndexOfFirstDotTime = CursorUtil.getColumnIndexOrThrow(_cursor, "firstDotTime");
            final int _cursorIndexOfLastDotTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDotTime");
            final int _cursorIndexOfContinuous = CursorUtil.getColumnIndexOrThrow(_cursor, "continuous");
            final int _cursorIndexOfDotTimeSet = CursorUtil.getColumnIndexOrThrow(_cursor, "dotTimeSet");
            final int _cursorIndexOfVideoDotTimeSet = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDotTimeSet");
            final int _cursorIndexOfVideoPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPosition");
            final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
            final int _cursorIndexOfIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalTime");
            // If no row matches, this branch is skipped and the null assigned before the query is
            // returned.
            if (_cursor.moveToFirst()) {
                final long _tmpDownloadId;
                _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
                final int _tmpVideoId;
                _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
                final int _tmpSubCharacterId;
                _tmpSubCharacterId = _cursor.getInt(_cursorIndexOfSubCharacterId);
                final int _tmpCharacterId;
                _tmpCharacterId = _cursor.getInt(_cursorIndexOfCharacterId);
                final int _tmpCourseId;
                _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
                final int _tmpUnionCourseId;
                _tmpUnionCourseId = _cursor.getInt(_cursorIndexOfUnionCourseId);
                final int _tmpLivePackageId;
                _tmpLivePackageId = _cursor.getInt(_cursorIndexOfLivePackageId);
                final int _tmpLiveId;
                _tmpLiveId = _cursor.getInt(_cursorIndexOfLiveId);
                final int _tmpPlaybackVideoId;
                _tmpPlaybackVideoId = _cursor.getInt(_cursorIndexOfPlaybackVideoId);
                final String _tmpFilePath;
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                final String _tmpFileUniqueId;
                _tmpFileUniqueId = _cursor.getString(_cursorIndexOfFileUniqueId);
                final int _tmpDownloadStatus;
                _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final long _tmpTotalSize;
                _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
                final long _tmpDownloadSize;
                _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
                final long _tmpLastModify;
                _tmpLastModify = _cursor.getLong(_cursorIndexOfLastModify);
                final String _tmpVid;
                _tmpVid = _cursor.getString(_cursorIndexOfVid);
                final int _tmpProgress;
                _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                final String _tmpDefinition;
                _tmpDefinition = _cursor.getString(_cursorIndexOfDefinition);
                final long _tmpFirstDotTime;
                _tmpFirstDotTime = _cursor.getLong(_cursorIndexOfFirstDotTime);
                final long _tmpLastDotTime;
                _tmpLastDotTime = _cursor.getLong(_cursorIndexOfLastDotTime);
                final int _tmpContinuous;
                _tmpContinuous = _cursor.getInt(_cursorIndexOfContinuous);
                final String _tmpDotTimeSet;
                _tmpDotTimeSet = _cursor.getString(_cursorIndexOfDotTimeSet);
                final String _tmpVideoDotTimeSet;
                _tmpVideoDotTimeSet = _cursor.getString(_cursorIndexOfVideoDotTimeSet);
                final long _tmpVideoPosition;
                _tmpVideoPosition = _cursor.getLong(_cursorIndexOfVideoPosition);
                final long _tmpVideoDuration;
                _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
                final long _tmpIntervalTime;
                _tmpIntervalTime = _cursor.getLong(_cursorIndexOfIntervalTime);
                _result = new CacheVideoEntity(_tmpDownloadId,_tmpVideoId,_tmpSubCharacterId,_tmpCharacterId,_tmpCourseId,_tmpUnionCourseId,_tmpLivePackageId,_tmpLiveId,_tmpPlaybackVideoId,_tmpFilePath,_tmpFileUniqueId,_tmpDownloadStatus,_tmpTitle,_tmpTotalSize,_tmpDownloadSize,_tmpLastModify,_tmpVid,_tmpProgress,_tmpDefinition,_tmpFirstDotTime,_tmpLastDotTime,_tmpContinuous,_tmpDotTimeSet,_tmpVideoDotTimeSet,_tmpVideoPosition,_tmpVideoDuration,_tmpIntervalTime);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns rows whose firstDotTime and intervalTime are both nonzero, with no status condition.
     * A row with either value at 0 is left out: firstDotTime 120 with intervalTime 0 is excluded,
     * while 120 with 30 is included.
     */
    @Override
    public List<CacheVideoEntity> getVideosWithDotTime() {
        // The comparisons against 0 also drop a row where either column is NULL, because in SQL
        // NULL != 0 yields NULL rather than true.
        final String _sql = "SELECT * FROM tbCacheVideo WHERE firstDotTime != 0 AND intervalTime !=0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
            final int _cursorIndexOfSubCharacterId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCharacterId");
            final int _cursorIndexOfCharacterId = CursorUtil.getColumnIndexOrThrow(_cursor, "characterId");
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
            final int _cursorIndexOfUnionCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "unionCourseId");
            final int _cursorIndexOfLivePackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "livePackageId");
            final int _cursorIndexOfLiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "liveId");
            final int _cursorIndexOfPlaybackVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "playbackVideoId");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfFileUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUniqueId");
            final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
            final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
            final int _cursorIndexOfLastModify = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModify");
            final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "definition");
            final int _cursorIndexOfFirstDotTime = CursorUtil.getColumnIndexOrThrow(_cursor, "firstDotTime");
            final int _cursorIndexOfLastDotTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDotTime");
            final int _cursorIndexOfContinuous = CursorUtil.getColumnIndexOrThrow(_cursor, "continuous");
            final int _cursorIndexOfDotTimeSet = CursorUtil.getColumnIndexOrThrow(_cursor, "dotTimeSet");
            final int _cursorIndexOfVideoDotTimeSet = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDotTimeSet");
            final int _cursorIndexOfVideoPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPosition");
            final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
            final int _cursorIndexOfIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalTime");
            final List<CacheVideoEntity> _result = new ArrayList<CacheVideoEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CacheVideoEntity _item_2;
                final long _tmpDownloadId;
                _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
                final int _tmpVideoId;
                _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
                final int _tmpSubCharacterId;
                _tmpSubCharacterId = _cursor.getInt(_cursorIndexOfSubCharacterId);
                final int _tmpCharacterId;
                _tmpCharacterId = _cursor.getInt(_cursorIndexOfCharacterId);
                final int _tmpCourseId;
                _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
                final int _tmpUnionCourseId;
                _tmpUnionCourseId = _cursor.getInt(_cursorIndexOfUnionCourseId);
                final int _tmpLivePackageId;
                _tmpLivePackageId = _cursor.getInt(_cursorIndexOfLivePackageId);
                final int _tmpLiveId;
                _tmpLiveId = _cursor.getInt(_cursorIndexOfLiveId);
                final int _tmpPlaybackVideoId;
                _tmpPlaybackVideoId = _cursor.getInt(_cursorIndexOfPlaybackVideoId);
                final String _tmpFilePath;
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                final String _tmpFileUniqueId;
                _tmpFileUniqueId = _cursor.getString(_cursorIndexOfFileUniqueId);
                final int _tmpDownloadStatus;
                _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final long _tmpTotalSize;
                _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
                final long _tmpDownloadSize;
                _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
                final long _tmpLastModify;
                _tmpLastModify = _cursor.getLong(_cursorIndexOfLastModify);
                final String _tmpVid;
                _tmpVid = _cursor.getString(_cursorIndexOfVid);
                final int _tmpProgress;
                _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                final String _tmpDefinition;
                _tmpDefinition = _cursor.getString(_cursorIndexOfDefinition);
                final long _tmpFirstDotTime;
                _tmpFirstDotTime = _cursor.getLong(_cursorIndexOfFirstDotTime);
                final long _tmpLastDotTime;
                _tmpLastDotTime = _cursor.getLong(_cursorIndexOfLastDotTime);
                final int _tmpContinuous;
                _tmpContinuous = _cursor.getInt(_cursorIndexOfContinuous);
                final String _tmpDotTimeSet;
                _tmpDotTimeSet = _cursor.getString(_cursorIndexOfDotTimeSet);
                final String _tmpVideoDotTimeSet;
                _tmpVideoDotTimeSet = _cursor.getString(_cursorIndexOfVideoDotTimeSet);
                final long _tmpVideoPosition;
                _tmpVideoPosition = _cursor.getLong(_cursorIndexOfVideoPosition);
                final long _tmpVideoDuration;
                _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
                final long _tmpIntervalTime;
                _tmpIntervalTime = _cursor.getLong(_cursorIndexOfIntervalTime);
                _item_2 = new CacheVideoEntity(_tmpDownloadId,_tmpVideoId,_tmpSubCharacterId,_tmpCharacterId,_tmpCourseId,_tmpUnionCourseId,_tmpLivePackageId,_tmpLiveId,_tmpPlaybackVideoId,_tmpFilePath,_tmpFileUniqueId,_tmpDownloadStatus,_tmpTitle,_tmpTotalSize,_tmpDownloadSize,_tmpLastModify,_tmpVid,_tmpProgress,_tmpDefinition,_tmpFirstDotTime,_tmpLastDotTime,_tmpContinuous,_tmpDotTimeSet,_tmpVideoDotTimeSet,_tmpVideoPosition,_tmpVideoDuration,_tmpIntervalTime);
                _result.add(_item_2);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Writes a new totalSize to the row with the given downloadId in its own transaction, leaving
     * every other column as stored. An unknown downloadId updates nothing and raises no error.
     */
    @Override
    public void updateTotalSize(long downloadId, long totalSize) {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired before binding. Both of its parameters are overwritten
        // just below, so nothing from an earlier call is carried over.
        final SupportSQLiteStatement _stmt = this.updateTotalSizeStatement.acquire();
        int _argIndex = 1;
        // The method's arguments (downloadId, totalSize) come in the reverse order of the SQL's
        // placeholders, so totalSize goes to 1 and downloadId to 2. updateTotalSize(42, 1048576)
        // runs SET totalSize = 1048576 WHERE downloadId = 42.
        _stmt.bindLong(_argIndex, totalSize);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, downloadId);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Release follows endTransaction inside the finally, so the statement goes back to
            // Room for the next call even on failure.
            this.updateTotalSizeStatement.release(_stmt);
        }
    }

    /**
     * Returns rows whose courseId is in the given set, whose downloadStatus is 8 and whose
     * unionCourseId is 0. A row with a nonzero unionCourseId is excluded even when its courseId
     * matches.
     */
    @Override
    public List<CacheVideoEntity> getVideosByCourseIds(int... courseIds) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT");
        _stringBuilder.append("*");
        _stringBuilder.append("FROM tbCacheVideo WHERE courseId in (");
        final int _inputSize = courseIds.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // Both extra conditions are fixed text, so only the courseIds vary. For {5, 6}, the filter
        // ends courseId in (?,?) And downloadStatus = 8 AND unionCourseId = 0, with 5 and 6 bound
        // to positions 1 and 2.
        _stringBuilder.append(") And downloadStatus = 8 AND unionCourseId = 0");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Each id is bound in array order starting at position 1. An empty array yields an empty
        // IN list and so an empty result.
        for (int _item : courseIds) {
            _statement.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
            final int _cursorIndexOfSubCharacterId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCharacterId");
            final int _cursorIndexOfCharacterId = CursorUtil.getColumnIndexOrThrow(_cursor, "characterId");
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
            final int _cursorIndexOfUnionCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "unionCourseId");
            final int _cursorIndexOfLivePackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "livePackageId");
            final int _cursorIndexOfLiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "liveId");
            final int _cursorIndexOfPlaybackVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "playbackVideoId");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfFileUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUniqueId");
            final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
            final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
            final int _cursorIndexOfLastModify = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModify");
            final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "definition");
            final int _cursorIndexOfFirstDotTime = CursorUtil.getColumnIndexOrThrow(_cursor, "firstDotTime");
            final int _cursorIndexOfLastDotTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDotTime");
            final int _cursorIndexOfContinuous = CursorUtil.getColumnIndexOrThrow(_cursor, "continuous");
            final int _cursorIndexOfDotTimeSet = CursorUtil.getColumnIndexOrThrow(_cursor, "dotTimeSet");
            final int _cursorIndexOfVideoDotTimeSet = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDotTimeSet");
            final int _cursorIndexOfVideoPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPosition");
            final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
            final int _cursorIndexOfIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalTime");
            final List<CacheVideoEntity> _result = new ArrayList<CacheVideoEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CacheVideoEntity _item_3;
                final long _tmpDownloadId;
                _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
                final int _tmpVideoId;
                _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
                final int _tmpSubCharacterId;
                _tmpSubCharacterId = _cursor.getInt(_cursorIndexOfSubCharacterId);
                final int _tmpCharacterId;
                _tmpCharacterId = _cursor.getInt(_cursorIndexOfCharacterId);
                final int _tmpCourseId;
                _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
                final int _tmpUnionCourseId;
                _tmpUnionCourseId = _cursor.getInt(_cursorIndexOfUnionCourseId);
                final int _tmpLivePackageId;
                _tmpLivePackageId = _cursor.getInt(_cursorIndexOfLivePackageId);
                final int _tmpLiveId;
                _tmpLiveId = _cursor.getInt(_cursorIndexOfLiveId);
                final int _tmpPlaybackVideoId;
                _tmpPlaybackVideoId = _cursor.getInt(_cursorIndexOfPlaybackVideoId);
                final String _tmpFilePath;
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                final String _tmpFileUniqueId;
                _tmpFileUniqueId = _cursor.getString(_cursorIndexOfFileUniqueId);
                final int _tmpDownloadStatus;
                _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final long _tmpTotalSize;
                _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
                final long _tmpDownloadSize;
                _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
                final long _tmpLastModify;
                _tmpLastModify = _cursor.getLong(_cursorIndexOfLastModify);
                final String _tmpVid;
                _tmpVid = _cursor.getString(_cursorIndexOfVid);
                final int _tmpProgress;
                _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                final String _tmpDefinition;
                _tmpDefinition = _cursor.getString(_cursorIndexOfDefinition);
                final long _tmpFirstDotTime;
                _tmpFirstDotTime = _cursor.getLong(_cursorIndexOfFirstDotTime);
                final long _tmpLastDotTime;
                _tmpLastDotTime = _cursor.getLong(_cursorIndexOfLastDotTime);
                final int _tmpContinuous;
                _tmpContinuous = _cursor.getInt(_cursorIndexOfContinuous);
                final String _tmpDotTimeSet;
                _tmpDotTimeSet = _cursor.getString(_cursorIndexOfDotTimeSet);
                final String _tmpVideoDotTimeSet;
                _tmpVideoDotTimeSet = _cursor.getString(_cursorIndexOfVideoDotTimeSet);
                final long _tmpVideoPosition;
                _tmpVideoPosition = _cursor.getLong(_cursorIndexOfVideoPosition);
                final long _tmpVideoDuration;
                _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
                final long _tmpIntervalTime;
                _tmpIntervalTime = _cursor.getLong(_cursorIndexOfIntervalTime);
                _item_3 = new CacheVideoEntity(_tmpDownloadId,_tmpVideoId,_tmpSubCharacterId,_tmpCharacterId,_tmpCourseId,_tmpUnionCourseId,_tmpLivePackageId,_tmpLiveId,_tmpPlaybackVideoId,_tmpFilePath,_tmpFileUniqueId,_tmpDownloadStatus,_tmpTitle,_tmpTotalSize,_tmpDownloadSize,_tmpLastModify,_tmpVid,_tmpProgress,_tmpDefinition,_tmpFirstDotTime,_tmpLastDotTime,_tmpContinuous,_tmpDotTimeSet,_tmpVideoDotTimeSet,_tmpVideoPosition,_tmpVideoDuration,_tmpIntervalTime);
                _result.add(_item_3);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row whose downloadStatus equals the argument. The status is bound as a
     * parameter rather than written into the SQL, so this method can read any status, including
     * those the other reads hardcode.
     */
    @Override
    public List<CacheVideoEntity> getVideosByStatus(int downloadStatus) {
        final String _sql = "SELECT * FROM tbCacheVideo WHERE downloadStatus = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Because the status is a parameter, one SQL string serves every value;
        // getVideosByStatus(8) returns the same rows as getDownloadedVideos.
        _statement.bindLong(_argIndex, downloadStatus);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
            final int _cursorIndexOfSubCharacterId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCharacterId");
            final int _cursorIndexOfCharacterId = CursorUtil.getColumnIndexOrThrow(_cursor, "characterId");
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
            final int _cursorIndexOfUnionCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "unionCourseId");
            final int _cursorIndexOfLivePackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "livePackageId");
            final int _cursorIndexOfLiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "liveId");
            final int _cursorIndexOfPlaybackVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "playbackVideoId");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfFileUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUniqueId");
            final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
            final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
            final int _cursorIndexOfLastModify = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModify");
            final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "definition");
            final int _cursorIndexOfFirstDotTime = CursorUtil.getColumnIndexOrThrow(_cursor, "firstDotTime");
            final int _cursorIndexOfLastDotTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDotTime");
            final int _cursorIndexOfContinuous = CursorUtil.getColumnIndexOrThrow(_cursor, "continuous");
            final int _cursorIndexOfDotTimeSet = CursorUtil.getColumnIndexOrThrow(_cursor, "dotTimeSet");
            final int _cursorIndexOfVideoDotTimeSet = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDotTimeSet");
            final int _cursorIndexOfVideoPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPosition");
            final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
            final int _cursorIndexOfIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalTime");
            final List<CacheVideoEntity> _result = new ArrayList<CacheVideoEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CacheVideoEntity _item_4;
                final long _tmpDownloadId;
                _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
                final int _tmpVideoId;
                _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
                final int _tmpSubCharacterId;
                _tmpSubCharacterId = _cursor.getInt(_cursorIndexOfSubCharacterId);
                final int _tmpCharacterId;
                _tmpCharacterId = _cursor.getInt(_cursorIndexOfCharacterId);
                final int _tmpCourseId;
                _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
                final int _tmpUnionCourseId;
                _tmpUnionCourseId = _cursor.getInt(_cursorIndexOfUnionCourseId);
                final int _tmpLivePackageId;
                _tmpLivePackageId = _cursor.getInt(_cursorIndexOfLivePackageId);
                final int _tmpLiveId;
                _tmpLiveId = _cursor.getInt(_cursorIndexOfLiveId);
                final int _tmpPlaybackVideoId;
                _tmpPlaybackVideoId = _cursor.getInt(_cursorIndexOfPlaybackVideoId);
                final String _tmpFilePath;
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                final String _tmpFileUniqueId;
                _tmpFileUniqueId = _cursor.getString(_cursorIndexOfFileUniqueId);
                final int _tmpDownloadStatus;
                _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final long _tmpTotalSize;
                _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
                final long _tmpDownloadSize;
                _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
                final long _tmpLastModify;
                _tmpLastModify = _cursor.getLong(_cursorIndexOfLastModify);
                final String _tmpVid;
                _tmpVid = _cursor.getString(_cursorIndexOfVid);
                final int _tmpProgress;
                _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                final String _tmpDefinition;
                _tmpDefinition = _cursor.getString(_cursorIndexOfDefinition);
                final long _tmpFirstDotTime;
                _tmpFirstDotTime = _cursor.getLong(_cursorIndexOfFirstDotTime);
                final long _tmpLastDotTime;
                _tmpLastDotTime = _cursor.getLong(_cursorIndexOfLastDotTime);
                final int _tmpContinuous;
                _tmpContinuous = _cursor.getInt(_cursorIndexOfContinuous);
                final String _tmpDotTimeSet;
                _tmpDotTimeSet = _cursor.getString(_cursorIndexOfDotTimeSet);
                final String _tmpVideoDotTimeSet;
                _tmpVideoDotTimeSet = _cursor.getString(_cursorIndexOfVideoDotTimeSet);
                final long _tmpVideoPosition;
                _tmpVideoPosition = _cursor.getLong(_cursorIndexOfVideoPosition);
                final long _tmpVideoDuration;
                _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
                final long _tmpIntervalTime;
                _tmpIntervalTime = _cursor.getLong(_cursorIndexOfIntervalTime);
                _item_4 = new CacheVideoEntity(_tmpDownloadId,_tmpVideoId,_tmpSubCharacterId,_tmpCharacterId,_tmpCourseId,_tmpUnionCourseId,_tmpLivePackageId,_tmpLiveId,_tmpPlaybackVideoId,_tmpFilePath,_tmpFileUniqueId,_tmpDownloadStatus,_tmpTitle,_tmpTotalSize,_tmpDownloadSize,_tmpLastModify,_tmpVid,_tmpProgress,_tmpDefinition,_tmpFirstDotTime,_tmpLastDotTime,_tmpContinuous,_tmpDotTimeSet,_tmpVideoDotTimeSet,_tmpVideoPosition,_tmpVideoDuration,_tmpIntervalTime);
                _result.add(_item_4);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes every row whose downloadId is in the given array, as one statement in one
     * transaction. Ids with no row are ignored, and a duplicate id has no extra effect.
     */
    @Override
    public void deleteVideosByDownloadIds(long... downloadIds) {
        // The suspending-transaction check runs before any SQL is built, so a call from the wrong
        // context fails without compiling anything.
        this.database.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The DELETE is assembled per call because its IN list needs one placeholder per id; three
        // ids give DELETE FROM tbCacheVideo WHERE downloadId in (?,?,?).
        _stringBuilder.append("DELETE FROM tbCacheVideo WHERE downloadId in (");
        final int _inputSize = downloadIds.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Unlike the other writes, this compiles a new statement on each call instead of using a
        // SharedSQLiteStatement, since the SQL text changes with the number of ids.
        final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
        int _argIndex = 1;
        // Ids are bound from position 1 in array order: for {5, 9, 12}, position 1 gets 5,
        // position 2 gets 9 and position 3 gets 12.
        for (long _item : downloadIds) {
            _stmt.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        // The single DELETE runs inside a transaction, so either every listed row goes or, if the
        // statement throws, none do.
        this.database.beginTransaction();
        try {
            // The count of deleted rows returned here is discarded.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns every row whose downloadStatus is anything other than 8, the complement of
     * getDownloadedVideos. Between the two lists, each row with a non-NULL status appears in
     * exactly one.
     */
    @Override
    public List<CacheVideoEntity> getUnfinishedVideos() {
        // Rows at status 2 and at 4 both pass this filter. Running resetDownloadingStatus
        // therefore leaves this list's membership unchanged and alters only the status value each
        // entity carries.
        final String _sql = "SELECT * FROM tbCacheVideo WHERE downloadStatus != 8";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
            final int _cursorIndexOfSubCharacterId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCharacterId");
            final int _cursorIndexOfCharacterId = CursorUtil.getColumnIndexOrThrow(_cursor, "characterId");
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
            final int _cursorIndexOfUnionCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "unionCourseId");
            final int _cursorIndexOfLivePackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "livePackageId");
            final int _cursorIndexOfLiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "liveId");
            final int _cursorIndexOfPlaybackVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "playbackVideoId");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfFileUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUniqueId");
            final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
            final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
            final int _cursorIndexOfLastModify = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModify");
            final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "definition");
            final int _cursorIndexOfFirstDotTime = CursorUtil.getColumnIndexOrThrow(_cursor, "firstDotTime");
            final int _cursorIndexOfLastDotTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDotTime");
            final int _cursorIndexOfContinuous = CursorUtil.getColumnIndexOrThrow(_cursor, "continuous");
            final int _cursorIndexOfDotTimeSet = CursorUtil.getColumnIndexOrThrow(_cursor, "dotTimeSet");
            final int _cursorIndexOfVideoDotTimeSet = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDotTimeSet");
            final int _cursorIndexOfVideoPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPosition");
            final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
            final int _cursorIndexOfIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalTime");
            final List<CacheVideoEntity> _result = new ArrayList<CacheVideoEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CacheVideoEntity _item_5;
                final long _tmpDownloadId;
                _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
                final int _tmpVideoId;
                _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
                final int _tmpSubCharacterId;
                _tmpSubCharacterId = _cursor.getInt(_cursorIndexOfSubCharacterId);
                final int _tmpCharacterId;
                _tmpCharacterId = _cursor.getInt(_cursorIndexOfCharacterId);
                final int _tmpCourseId;
                _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
                final int _tmpUnionCourseId;
                _tmpUnionCourseId = _cursor.getInt(_cursorIndexOfUnionCourseId);
                final int _tmpLivePackageId;
                _tmpLivePackageId = _cursor.getInt(_cursorIndexOfLivePackageId);
                final int _tmpLiveId;
                _tmpLiveId = _cursor.getInt(_cursorIndexOfLiveId);
                final int _tmpPlaybackVideoId;
                _tmpPlaybackVideoId = _cursor.getInt(_cursorIndexOfPlaybackVideoId);
                final String _tmpFilePath;
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                final String _tmpFileUniqueId;
                _tmpFileUniqueId = _cursor.getString(_cursorIndexOfFileUniqueId);
                final int _tmpDownloadStatus;
                _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final long _tmpTotalSize;
                _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
                final long _tmpDownloadSize;
                _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
                final long _tmpLastModify;
                _tmpLastModify = _cursor.getLong(_cursorIndexOfLastModify);
                final String _tmpVid;
                _tmpVid = _cursor.getString(_cursorIndexOfVid);
                final int _tmpProgress;
                _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                final String _tmpDefinition;
                _tmpDefinition = _cursor.getString(_cursorIndexOfDefinition);
                final long _tmpFirstDotTime;
                _tmpFirstDotTime = _cursor.getLong(_cursorIndexOfFirstDotTime);
                final long _tmpLastDotTime;
                _tmpLastDotTime = _cursor.getLong(_cursorIndexOfLastDotTime);
                final int _tmpContinuous;
                _tmpContinuous = _cursor.getInt(_cursorIndexOfContinuous);
                final String _tmpDotTimeSet;
                _tmpDotTimeSet = _cursor.getString(_cursorIndexOfDotTimeSet);
                final String _tmpVideoDotTimeSet;
                _tmpVideoDotTimeSet = _cursor.getString(_cursorIndexOfVideoDotTimeSet);
                final long _tmpVideoPosition;
                _tmpVideoPosition = _cursor.getLong(_cursorIndexOfVideoPosition);
                final long _tmpVideoDuration;
                _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
                final long _tmpIntervalTime;
                _tmpIntervalTime = _cursor.getLong(_cursorIndexOfIntervalTime);
                _item_5 = new CacheVideoEntity(_tmpDownloadId,_tmpVideoId,_tmpSubCharacterId,_tmpCharacterId,_tmpCourseId,_tmpUnionCourseId,_tmpLivePackageId,_tmpLiveId,_tmpPlaybackVideoId,_tmpFilePath,_tmpFileUniqueId,_tmpDownloadStatus,_tmpTitle,_tmpTotalSize,_tmpDownloadSize,_tmpLastModify,_tmpVid,_tmpProgress,_tmpDefinition,_tmpFirstDotTime,_tmpLastDotTime,_tmpContinuous,_tmpDotTimeSet,_tmpVideoDotTimeSet,_tmpVideoPosition,_tmpVideoDuration,_tmpIntervalTime);
                _result.add(_item_5);
            }
            return _result;
        } finally {
            // Closing the cursor frees its window, and releasing returns the query to Room's pool.
            // Both run even if building an entity throws.
            _cursor.close();
            _statement.release();
        }
    }
}
