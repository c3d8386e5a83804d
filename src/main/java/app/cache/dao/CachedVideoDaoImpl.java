/*
 * Persists CachedVideoEntity rows in tbCachedVideoEntity through Room and reads them all back. The
 * constructor builds one insertion adapter on the shared database. insertCachedVideos reuses that
 * adapter to bind each entity's twelve fields by position inside one transaction.
 * getAllCachedVideos resolves the same columns by name and rebuilds entities with setters.
 * Nullable Integer and String fields are stored as SQL NULL and haveGift as 0 or 1, so the write
 * and read paths must keep the same column set and encodings.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixrotix.business.database.entity.CachedVideoEntity;

import java.util.ArrayList;
import java.util.List;

public final class CachedVideoDaoImpl implements CachedVideoDao {
  /**
   * Shared by the insertion adapter and every query in this class, so all work goes through one
   * Room database instance.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<CachedVideoEntity> __insertionAdapterOfCachedVideoEntity;

  public CachedVideoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Built once and reused: Room compiles the INSERT from createQuery and calls bind for each
    // entity. OR REPLACE makes a row that clashes on a key constraint overwrite the stored row
    // instead of failing.
    this.__insertionAdapterOfCachedVideoEntity = new EntityInsertionAdapter<CachedVideoEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tbCachedVideoEntity` (`type`,`cardType`,`subject`,`courseId`,`title`,`des`,`teacherHeader`,`teacherName`,`cachedDes`,`haveGift`,`quarter`,`sub_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedVideoEntity value) {
        // Indices 1 to 12 follow the column order in createQuery, so adding or moving a column
        // means renumbering every bind below.
        stmt.bindLong(1, value.getType());
        // cardType is a boxed Integer, so null is bound as SQL NULL. Passing it straight to
        // bindLong would unbox null and throw.
        if (value.getCardType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCardType());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubject());
        }
        stmt.bindLong(4, value.getCourseId());
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getDes() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDes());
        }
        if (value.getTeacherHeader() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTeacherHeader());
        }
        if (value.getTeacherName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTeacherName());
        }
        if (value.getCachedDes() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCachedDes());
        }
        final int _tmp;
        // Stored as 1 for true and 0 for false; the read path treats any nonzero value as true.
        _tmp = value.getHaveGift() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getQuarter() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getQuarter());
        }
        if (value.getSub_type() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSub_type());
        }
      }
    };
    // The delete adapter is built but never kept or used.
    new EntityDeletionOrUpdateAdapter<CachedVideoEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tbCachedVideoEntity` WHERE `courseId` = ? AND `type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedVideoEntity value) {
        stmt.bindLong(1, value.getCourseId());
        stmt.bindLong(2, value.getType());
      }
    };
  }

  @Override
  public void insertCachedVideos(final CachedVideoEntity... cachedVideoEntities) {
    __db.assertNotSuspendingTransaction();
    // All entities go in one transaction. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the whole batch back; an empty array commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCachedVideoEntity.insert(cachedVideoEntities);
      __db.setTransactionSuccessful();
    } finally {
      // Sits in finally so every beginTransaction is matched, even when insert throws.
      __db.endTransaction();
    }
  }

  @Override
  public List<CachedVideoEntity> getAllCachedVideos() {
    final String _sql = "SELECT * FROM tbCachedVideoEntity";
    // Room pools query objects; this one takes no arguments and must be released in the finally
    // block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name once before the loop, so the column order of SELECT * does
      // not matter, and a missing column throws instead of reading the wrong field.
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
      final int _cursorIndexOfTeacherHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "teacherHeader");
      final int _cursorIndexOfTeacherName = CursorUtil.getColumnIndexOrThrow(_cursor, "teacherName");
      final int _cursorIndexOfCachedDes = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedDes");
      final int _cursorIndexOfHaveGift = CursorUtil.getColumnIndexOrThrow(_cursor, "haveGift");
      final int _cursorIndexOfQuarter = CursorUtil.getColumnIndexOrThrow(_cursor, "quarter");
      final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
      // Sized from the row count; an empty table yields an empty list, never null.
      final List<CachedVideoEntity> _result = new ArrayList<CachedVideoEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CachedVideoEntity _item;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final Integer _tmpCardType;
        // The NULL check keeps a missing cardType as null rather than turning it into a number;
        // quarter is handled the same way below.
        if (_cursor.isNull(_cursorIndexOfCardType)) {
          _tmpCardType = null;
        } else {
          _tmpCardType = _cursor.getInt(_cursorIndexOfCardType);
        }
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpDes;
        _tmpDes = _cursor.getString(_cursorIndexOfDes);
        final String _tmpTeacherHeader;
        _tmpTeacherHeader = _cursor.getString(_cursorIndexOfTeacherHeader);
        final String _tmpTeacherName;
        _tmpTeacherName = _cursor.getString(_cursorIndexOfTeacherName);
        final String _tmpCachedDes;
        _tmpCachedDes = _cursor.getString(_cursorIndexOfCachedDes);
        final boolean _tmpHaveGift;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHaveGift);
        _tmpHaveGift = _tmp != 0;
        final Integer _tmpQuarter;
        if (_cursor.isNull(_cursorIndexOfQuarter)) {
          _tmpQuarter = null;
        } else {
          _tmpQuarter = _cursor.getInt(_cursorIndexOfQuarter);
        }
        final String _tmpSub_type;
        _tmpSub_type = _cursor.getString(_cursorIndexOfSubType);
        // Built with the no-argument constructor and filled through setters, one per column read
        // above.
        _item = new CachedVideoEntity();
        _item.setType(_tmpType);
        _item.setCardType(_tmpCardType);
        _item.setSubject(_tmpSubject);
        _item.setCourseId(_tmpCourseId);
        _item.setTitle(_tmpTitle);
        _item.setDes(_tmpDes);
        _item.setTeacherHeader(_tmpTeacherHeader);
        _item.setTeacherName(_tmpTeacherName);
        _item.setCachedDes(_tmpCachedDes);
        _item.setHaveGift(_tmpHaveGift);
        _item.setQuarter(_tmpQuarter);
        _item.setSub_type(_tmpSub_type);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws, closing the cursor and returning the query object to Room's
      // pool.
      _cursor.close();
      _statement.release();
    }
  }
}
