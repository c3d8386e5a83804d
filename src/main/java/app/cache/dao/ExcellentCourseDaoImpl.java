/*
 * Keeps excellent course records in tbExcellentCourse as one JSON string per pair of unionCourseId
 * and excellentCourseId. insertExcellentCourses writes batches through an adapter built once in
 * the constructor. getExcellentCourse fetches a single record by that pair.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cache.entity.ExcellentCourseEntity;

public final class ExcellentCourseDaoImpl implements ExcellentCourseDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ExcellentCourseEntity> __insertionAdapterOfExcellentCourseEntity;

  public ExcellentCourseDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExcellentCourseEntity = new EntityInsertionAdapter<ExcellentCourseEntity>(__db) {
      @Override
      public String createQuery() {
        // A row clashing on a key constraint is replaced rather than rejected, so the latest write
        // for that key wins.
        return "INSERT OR REPLACE INTO `tbExcellentCourse` (`unionCourseId`,`excellentCourseId`,`json`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExcellentCourseEntity value) {
        stmt.bindLong(1, value.getUnionCourseId());
        stmt.bindLong(2, value.getExcellentCourseId());
        // A null json is stored as SQL NULL instead of being passed to bindString.
        if (value.getJson() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getJson());
        }
      }
    };
  }

  @Override
  public void insertExcellentCourses(final ExcellentCourseEntity... excellentCourseEntities) {
    __db.assertNotSuspendingTransaction();
    // The batch commits only if every entity is inserted; otherwise endTransaction discards all of
    // it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfExcellentCourseEntity.insert(excellentCourseEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ExcellentCourseEntity getExcellentCourse(final int unionCourseId,
      final int excellentCourseId) {
    final String _sql = "SELECT * FROM tbExcellentCourse WHERE unionCourseId=? AND excellentCourseId=?";
    // Acquired from Room's pool with room for two arguments, bound next in WHERE order: 1 is
    // unionCourseId and 2 is excellentCourseId.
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
      final ExcellentCourseEntity _result;
      // moveToFirst fails on an empty result, which yields null. If several rows matched, only the
      // first is mapped.
      if (_cursor.moveToFirst()) {
        final int _tmpUnionCourseId;
        _tmpUnionCourseId = _cursor.getInt(_cursorIndexOfUnionCourseId);
        final int _tmpExcellentCourseId;
        _tmpExcellentCourseId = _cursor.getInt(_cursorIndexOfExcellentCourseId);
        final String _tmpJson;
        _tmpJson = _cursor.getString(_cursorIndexOfJson);
        _result = new ExcellentCourseEntity(_tmpUnionCourseId,_tmpExcellentCourseId,_tmpJson);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup in finally keeps the cursor from leaking and returns the statement to the pool on
      // every path.
      _cursor.close();
      _statement.release();
    }
  }
}
