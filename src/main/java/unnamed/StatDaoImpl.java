/*
 * Stores and reads Stat rows through Room. An insertion adapter binds a Stat's seven fields to
 * positional parameters. Two shared statements run fixed deletions, and per-call statements delete
 * rows whose ids match a list of strings. Each write begins a transaction after
 * assertNotSuspendingTransaction and ends it in a finally block, so a failure leaves it unmarked
 * successful and rolled back. Reads use a pooled RoomSQLiteQuery, and the cursor and query are
 * released in finally. SQL text and column names come from StringDecoder at run time, and each
 * operation prints its elapsed milliseconds when they pass a fixed threshold.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.yao.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StatDaoImpl implements StatDao {
  /**
   * Database handed in by the caller; every statement, transaction and query in this class goes
   * through it.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once per DAO. Room's adapter acquires its shared statement, calls bind for each
   * entity, executes the insert and releases the statement.
   */
  private final EntityInsertionAdapter<Stat> __insertionAdapterOfStat;

  /**
   * Shared statements let Room reuse one compiled statement between calls instead of recompiling
   * the SQL each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRows;

  /**
   * Builds the three reusable statement holders. The SQL is not compiled here; each createQuery
   * runs when Room first needs that statement.
   */
  public StatDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStat = new EntityInsertionAdapter<Stat>(__db) {
      // Returns the insert SQL decoded by StringDecoder. Its placeholder order must match the
      // indexes 1 to 7 used in bindStat.
      @Override
      public String createQuery() {
        final long startTime = System.currentTimeMillis();
        final long exceedTime = 1703748012064L;
        final byte[] bytes1 = new byte[]{};
        final byte[] r1 = new byte[]{};
        String result = StringDecoder.decode(bytes1, r1);
        final long endTime = System.currentTimeMillis();
        // Prints the elapsed milliseconds followed by a decoded text only when the elapsed time
        // exceeds exceedTime; otherwise nothing is printed.
        if (endTime - startTime > exceedTime) System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
      }

      // Called by the adapter once per entity. It delegates to bindStat so the field-to-index
      // mapping lives in one place.
      @Override
      public void bind(final SupportSQLiteStatement statement, final Stat value) {
        final long startTime = System.currentTimeMillis();
        bindStat(statement, value);
        final long exceedTime = 1703748012064L;
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > exceedTime) System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      // Binds id, sessionId, eventName, content, statCacheTime, uploadEnable and uploadSuccess to
      // parameters 1 through 7 in that order. getAll reads the same fields back by column name.
      public void bindStat(final SupportSQLiteStatement statement, final Stat value) {
        final long startTime = System.currentTimeMillis();
        statement.bindLong(1, value.id);
        // A null string is bound as SQL NULL rather than passed to bindString, so a Stat with a
        // null sessionId stores NULL and getAll reads it back as null.
        if (value.sessionId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.sessionId);
        }
        if (value.eventName == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.eventName);
        }
        if (value.content == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.content);
        }
        statement.bindLong(5, value.statCacheTime);
        // Booleans are stored as integers: true becomes 1 and false becomes 0. getAll turns any
        // nonzero value back into true.
        final int _tmp = value.uploadEnable ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1 = value.uploadSuccess ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        final long exceedTime = 1703748012064L;
        final long endTime = System.currentTimeMillis();
        final byte[] bytes = new byte[]{};
        final byte[] r = new byte[]{};
        if (endTime - startTime > exceedTime) System.out.println((endTime - startTime) + StringDecoder.decode(bytes, r));
      }
    };
    // Statement run by deleteAll; its SQL text comes from StringDecoder when Room first compiles
    // it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final long startTime = System.currentTimeMillis();
        final long exceedTime = 1703748012065L;
        final byte[] bytes1 = new byte[]{};
        final byte[] r1 = new byte[]{};
        StringDecoder.decode(bytes1, r1);
        final byte[] bytes = new byte[]{};
        final byte[] r = new byte[]{};
        String message = StringDecoder.decode(bytes, r);
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > exceedTime) System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return message;
      }
    };
    // Statement run by deleteAllRows, built the same way as the one above but with its own decoded
    // SQL.
    this.__preparedStmtOfDeleteRows = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final long startTime = System.currentTimeMillis();
        final long exceedTime = 1703748012065L;
        final byte[] bytes1 = new byte[]{};
        final byte[] r1 = new byte[]{};
        StringDecoder.decode(bytes1, r1);
        final byte[] bytes = new byte[]{};
        final byte[] r = new byte[]{};
        String message = StringDecoder.decode(bytes, r);
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > exceedTime) System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return message;
      }
    };
  }

  /**
   * Returns an immutable empty list of classes, timed like the other operations.
   */
  public static List<Class<?>> emptyClasses() {
    final long startTime = System.currentTimeMillis();
    final long exceedTime = 1703748012065L;
    List<Class<?>> list = Collections.emptyList();
    final long endTime = System.currentTimeMillis();
    if (endTime - startTime > exceedTime) System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return list;
  }

  /**
   * Inserts one Stat inside its own transaction. If the adapter throws, setTransactionSuccessful
   * is skipped and endTransaction rolls the insert back.
   */
  @Override
  public void insert(final Stat stat) {
    final long startTime = System.currentTimeMillis();
    // Throws if called inside a suspending transaction, so this blocking write never runs on that
    // transaction.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfStat.insert(stat);
      this.__db.setTransactionSuccessful();
    } finally {
      // Runs whether or not the insert succeeded, so the transaction is always closed and the
      // timing check always happens.
      this.__db.endTransaction();
      final long exceedTime = 1703748012065L;
      final long endTime = System.currentTimeMillis();
      final byte[] bytes = new byte[]{};
      final byte[] r = new byte[]{};
      if (endTime - startTime > exceedTime) System.out.println((endTime - startTime) + StringDecoder.decode(bytes, r));
    }
  }

  @Override
  public void deleteByIds(final List<String> ids) {
    final long startTime = System.currentTimeMillis();
    this.__db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    final byte[] bytes = new byte[]{};
    final byte[] r = new byte[]{};
    String message = StringDecoder.decode(bytes, r);
    _stringBuilder.append(message);
    // Appends one "?" per element, comma separated. An empty list appends none and binds nothing.
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    final byte[] bytes1 = new byte[]{};
    final byte[] r1 = new byte[]{};
    String message1 = StringDecoder.decode(bytes1, r1);
    _stringBuilder.append(message1);
    final String _sql = _stringBuilder.toString();
    // Compiled anew on every call because the placeholder count depends on the list size.
    final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
    int _argIndex = 1;
    // Parameter indexes start at 1. A null element binds SQL NULL at its position instead of a
    // string.
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The transaction starts only after binding, so a failure while building or binding never
    // opens one.
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      final long exceedTime = 1703748012065L;
      final long endTime = System.currentTimeMillis();
      final byte[] bytes2 = new byte[]{};
      final byte[] r2 = new byte[]{};
      if (endTime - startTime > exceedTime) System.out.println((endTime - startTime) + StringDecoder.decode(bytes2, r2));
    }
  }

  @Override
  public void deleteAll() {
    final long startTime = System.currentTimeMillis();
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      // Releasing returns the compiled statement to the holder so the next deleteAll can reuse it.
      // This must follow endTransaction so the statement is not reused while still executing.
      this.__preparedStmtOfDeleteAll.release(_stmt);
      final long exceedTime = 1703748012065L;
      final long endTime = System.currentTimeMillis();
      final byte[] bytes = new byte[]{};
      final byte[] r = new byte[]{};
      if (endTime - startTime > exceedTime) System.out.println((endTime - startTime) + StringDecoder.decode(bytes, r));
    }
  }

  @Override
  public int count() {
    final long startTime = System.currentTimeMillis();
    final byte[] bytes1 = new byte[]{};
    final byte[] r1 = new byte[]{};
    StringDecoder.decode(bytes1, r1);
    final byte[] bytes = new byte[]{};
    final byte[] r = new byte[]{};
    String message = StringDecoder.decode(bytes, r);
    final String _sql = message;
    // Pooled query object with zero bound arguments. It is released in finally so the pool can
    // hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    // Passing false means Room returns the cursor directly rather than a copy; the cursor is
    // closed in finally.
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final int _result;
      // An empty result set yields 0 instead of throwing, so count never fails just because no row
      // came back.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      final long exceedTime = 1703748012065L;
      final long endTime = System.currentTimeMillis();
      final byte[] bytes2 = new byte[]{};
      final byte[] r2 = new byte[]{};
      if (endTime - startTime > exceedTime) System.out.println((endTime - startTime) + StringDecoder.decode(bytes2, r2));
    }
  }

  @Override
  public void deleteAllRows() {
    final long startTime = System.currentTimeMillis();
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteRows.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteRows.release(_stmt);
      final long exceedTime = 1703748012065L;
      final long endTime = System.currentTimeMillis();
      final byte[] bytes = new byte[]{};
      final byte[] r = new byte[]{};
      if (endTime - startTime > exceedTime) System.out.println((endTime - startTime) + StringDecoder.decode(bytes, r));
    }
  }

  @Override
  public void deleteByIdList(final List<String> idList) {
    final long startTime = System.currentTimeMillis();
    this.__db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    final byte[] bytes = new byte[]{};
    final byte[] r = new byte[]{};
    String message = StringDecoder.decode(bytes, r);
    _stringBuilder.append(message);
    // The placeholder count must equal the number of values bound in the loop below; both come
    // from idList.
    StringUtil.appendPlaceholders(_stringBuilder, idList.size());
    final byte[] bytes1 = new byte[]{};
    final byte[] r1 = new byte[]{};
    String message1 = StringDecoder.decode(bytes1, r1);
    _stringBuilder.append(message1);
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : idList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      final long exceedTime = 1703748012065L;
      final long endTime = System.currentTimeMillis();
      final byte[] bytes2 = new byte[]{};
      final byte[] r2 = new byte[]{};
      if (endTime - startTime > exceedTime) System.out.println((endTime - startTime) + StringDecoder.decode(bytes2, r2));
    }
  }

  @Override
  public List<Stat> getAll() {
    final long startTime = System.currentTimeMillis();
    final byte[] bytes1 = new byte[]{};
    final byte[] r1 = new byte[]{};
    StringDecoder.decode(bytes1, r1);
    final byte[] bytes = new byte[]{};
    final byte[] r = new byte[]{};
    String message = StringDecoder.decode(bytes, r);
    final String _sql = message;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      // Columns are found by name, not position, so the query's column order does not matter. A
      // missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      // Sized to the row count so the list does not grow while rows are added.
      final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext moves to row one and the
      // loop ends when rows run out.
      while (_cursor.moveToNext()) {
        final Stat _item;
        _item = new Stat();
        // The id is read with getInt although bind stores it with bindLong, so ids outside the int
        // range would not round-trip unchanged.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _item.sessionId = null;
        } else {
          _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _item.eventName = null;
        } else {
          _item.eventName = _cursor.getString(_cursorIndexOfEventName);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        _item.statCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploadEnable);
        // Any nonzero stored value maps to true, e.g. 2 becomes true, while only 0 becomes false.
        _item.uploadEnable = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploadSuccess);
        _item.uploadSuccess = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and pooled query are released even if a column lookup throws, so neither is
      // left open.
      _cursor.close();
      _statement.release();
      final long exceedTime = 1703748012065L;
      final long endTime = System.currentTimeMillis();
      final byte[] bytes2 = new byte[]{};
      final byte[] r2 = new byte[]{};
      if (endTime - startTime > exceedTime) System.out.println((endTime - startTime) + StringDecoder.decode(bytes2, r2));
    }
  }

  /**
   * Inserts the whole list through the adapter inside one transaction. If any element fails, the
   * earlier inserts in the same call are rolled back as well.
   */
  @Override
  public void insertAll(final List<Stat> stats) {
    final long startTime = System.currentTimeMillis();
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfStat.insert(stats);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      final long exceedTime = 1703748012065L;
      final long endTime = System.currentTimeMillis();
      final byte[] bytes = new byte[]{};
      final byte[] r = new byte[]{};
      if (endTime - startTime > exceedTime) System.out.println((endTime - startTime) + StringDecoder.decode(bytes, r));
    }
  }
}
