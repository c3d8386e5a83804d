/*
 * Stores and looks up course structure records in tbCourseStructure, each a JSON string keyed by
 * the pair unionCourseId and excellentCourseId. insertCourseStructures writes through an insertion
 * adapter built once in the constructor. getCourseStructure reads back at most one record for a
 * given pair.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cache.entity.CourseStructureEntity;

public final class CourseStructureDaoImpl implements CourseStructureDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<CourseStructureEntity> __insertionAdapterOfCourseStructureEntity;

  public CourseStructureDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCourseStructureEntity = new EntityInsertionAdapter<CourseStructureEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets a row that clashes on a key constraint overwrite the stored one instead
        // of failing, so the latest write wins.
        return "INSERT OR REPLACE INTO `tbCourseStructure` (`unionCourseId`,`excellentCourseId`,`json`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseStructureEntity value) {
        stmt.bindLong(1, value.getUnionCourseId());
        stmt.bindLong(2, value.getExcellentCourseId());
        // json may be null and is then stored as SQL NULL; both ids are always bound as numbers.
        if (value.getJson() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getJson());
        }
      }
    };
  }

  @Override
  public void insertCourseStructures(final CourseStructureEntity... courseStructureEntities) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole array, so a failure partway through rolls back the rows
    // already inserted in this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseStructureEntity.insert(courseStructureEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CourseStructureEntity getCourseStructure(final int unionCourseId, final int excellentCourseId) {
    final String _sql = "SELECT * FROM tbCourseStructure WHERE unionCourseId=? AND excellentCourseId=?";
    // Two placeholders: unionCourseId binds to position 1 and excellentCourseId to position 2,
    // matching their order in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unionCourseId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, excellentCourseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUnionCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "unionCourseId");
      final int _cursorIndexOfExcellentCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "excellentCourseId");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final CourseStructureEntity _result;
      // Only the first matching row is used. No match returns null, so callers must check for
      // null.
      if (_cursor.moveToFirst()) {
        final int _tmpUnionCourseId;
        _tmpUnionCourseId = _cursor.getInt(_cursorIndexOfUnionCourseId);
        final int _tmpExcellentCourseId;
        _tmpExcellentCourseId = _cursor.getInt(_cursorIndexOfExcellentCourseId);
        final String _tmpJson;
        _tmpJson = _cursor.getString(_cursorIndexOfJson);
        _result = new CourseStructureEntity(_tmpUnionCourseId,_tmpExcellentCourseId,_tmpJson);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Always closes the cursor and releases the pooled query, even if reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }
}
