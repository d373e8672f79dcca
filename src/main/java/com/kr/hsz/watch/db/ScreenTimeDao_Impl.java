/*
 * Stores and reads screen_time rows for ScreenTimeBean through Room on top of SQLite. The
 * constructor prepares one reusable statement adapter for each kind of write. Each DAO method runs
 * one of these adapters inside a transaction. The blocking methods run on the caller's thread,
 * while the Continuation-taking ones pass a Callable to CoroutinesRoom.execute so the work runs
 * suspended. The three queries return Flows whose Callable maps each cursor row into a fresh bean
 * and re-runs when the screen_time table changes. Beans are written and read field by field, with
 * the boolean stored as 1 or 0.
 */
package com.kr.hsz.watch.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class ScreenTimeDao_Impl implements ScreenTimeDao {
  private final RoomDatabase __db;

  /**
   * Used only by insertScreenTime; its ABORT conflict rule makes a clashing id throw rather than
   * overwrite the stored row.
   */
  private final EntityInsertionAdapter<ScreenTimeBean> __insertionAdapterOfScreenTimeBean;

  /**
   * Used only by insertAllScreenTime; REPLACE means a row whose id already exists is removed and
   * the new values are written in its place.
   */
  private final EntityInsertionAdapter<ScreenTimeBean> __insertionAdapterOfScreenTimeBean_1;

  private final EntityDeletionOrUpdateAdapter<ScreenTimeBean> __deletionAdapterOfScreenTimeBean;

  private final EntityDeletionOrUpdateAdapter<ScreenTimeBean> __updateAdapterOfScreenTimeBean;

  /**
   * Shared statement for wiping the table; each use must be bracketed by acquire and release so
   * the compiled statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllScreenTime;

  public ScreenTimeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScreenTimeBean = new EntityInsertionAdapter<ScreenTimeBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL before it reaches the table; any other id, e.g.
        // 5, is bound as 5.
        return "INSERT OR ABORT INTO `screen_time` (`id`,`use_time`,`level`,`canUseTime`,`isEnable`,`create_time`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScreenTimeBean value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.use_time);
        stmt.bindLong(3, value.level);
        stmt.bindLong(4, value.canUseTime);
        final int _tmp;
        // SQLite has no boolean column type, so true is stored as 1 and false as 0; the readers
        // below map any nonzero value back to true.
        _tmp = value.isEnable ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // create_time is the only nullable field, so it needs an explicit NULL bind; the other
        // fields are primitives and always bind a value.
        if (value.create_time == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.create_time);
        }
      }
    };
    this.__insertionAdapterOfScreenTimeBean_1 = new EntityInsertionAdapter<ScreenTimeBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `screen_time` (`id`,`use_time`,`level`,`canUseTime`,`isEnable`,`create_time`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScreenTimeBean value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.use_time);
        stmt.bindLong(3, value.level);
        stmt.bindLong(4, value.canUseTime);
        final int _tmp;
        _tmp = value.isEnable ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.create_time == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.create_time);
        }
      }
    };
    this.__deletionAdapterOfScreenTimeBean = new EntityDeletionOrUpdateAdapter<ScreenTimeBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `screen_time` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScreenTimeBean value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfScreenTimeBean = new EntityDeletionOrUpdateAdapter<ScreenTimeBean>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: slot 1 sets the key to the bean's own id and slot 7 selects the
        // row, so the key never changes and a bean whose id matches no row updates nothing.
        return "UPDATE OR ABORT `screen_time` SET `id` = ?,`use_time` = ?,`level` = ?,`canUseTime` = ?,`isEnable` = ?,`create_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScreenTimeBean value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.use_time);
        stmt.bindLong(3, value.level);
        stmt.bindLong(4, value.canUseTime);
        final int _tmp;
        _tmp = value.isEnable ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.create_time == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.create_time);
        }
        stmt.bindLong(7, value.id);
      }
    };
    // No WHERE clause, so executing it removes every row in screen_time.
    this.__preparedStmtOfDeleteAllScreenTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from screen_time";
        return _query;
      }
    };
  }

  @Override
  public void insertAllScreenTime(final ScreenTimeBean... mScreenTime) {
    // Fails at once when called inside a suspending coroutine transaction, because this method
    // blocks its thread instead of suspending.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole varargs array is written inside one transaction, so either every bean lands or,
      // on an exception, none does.
      __insertionAdapterOfScreenTimeBean_1.insert(mScreenTime);
      // Without this mark endTransaction rolls back; it is skipped when insert throws, which is
      // what undoes partial writes.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertScreenTime(final ScreenTimeBean mScreenTime,
      Continuation<? super Long> continuation) {
    // true runs the Callable as a transaction on Room's transaction executor, and the caller's
    // coroutine resumes with its result.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the rowid of the new row; a duplicate id throws because of the ABORT rule, and
          // the transaction is rolled back.
          long _result = __insertionAdapterOfScreenTimeBean.insertAndReturnId(mScreenTime);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteScreenTime(final ScreenTimeBean mScreenTime,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Matches on id only, so the bean's other fields are ignored; the deleted-row count is
          // discarded, so deleting a missing id finishes silently.
          __deletionAdapterOfScreenTimeBean.handle(mScreenTime);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public int updateScreenTime(final ScreenTimeBean mScreenTime) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, 1 when the id exists and 0 when it does not,
      // and that number becomes the method's result.
      _total +=__updateAdapterOfScreenTimeBean.handle(mScreenTime);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteAllScreenTime(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken before the transaction and handed back in the finally after
        // endTransaction, so it is released even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllScreenTime.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllScreenTime.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<ScreenTimeBean>> getAllScreenTime() {
    final String _sql = "SELECT * FROM screen_time";
    // There are no arguments to bind; the pooled query object is kept until the Callable below is
    // finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means reads run outside a transaction; listing screen_time makes the Flow re-run the
    // Callable after writes to that table, so collectors see each insert, update or delete.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"screen_time"}, new Callable<List<ScreenTimeBean>>() {
      @Override
      public List<ScreenTimeBean> call() throws Exception {
        // Each run opens a new cursor and closes it in the finally, even when a column lookup
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once per run, not once per row; a missing column throws
          // here instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "use_time");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfCanUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "canUseTime");
          final int _cursorIndexOfIsEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnable");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          // Presized to the row count; an empty table yields an empty list, never null.
          final List<ScreenTimeBean> _result = new ArrayList<ScreenTimeBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ScreenTimeBean _item;
            _item = new ScreenTimeBean();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.use_time = _cursor.getLong(_cursorIndexOfUseTime);
            _item.level = _cursor.getInt(_cursorIndexOfLevel);
            _item.canUseTime = _cursor.getInt(_cursorIndexOfCanUseTime);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEnable);
            // Any nonzero value reads as true, matching the 1 or 0 written by the adapters.
            _item.isEnable = _tmp != 0;
            // The isNull check keeps a NULL create_time as a Java null.
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _item.create_time = null;
            } else {
              _item.create_time = _cursor.getString(_cursorIndexOfCreateTime);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled RoomSQLiteQuery only when the Callable is garbage collected, since
        // the Flow may re-run the query until then.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<ScreenTimeBean>> findScreenTimeByCreateTime(final String create_time) {
    // LIKE treats % and _ in the argument as wildcards and ignores case for ASCII letters; no
    // wildcard is added here, so "abc" matches only whole values, while "abc%" matches every
    // create_time starting with abc.
    final String _sql = "SELECT * FROM screen_time WHERE create_time LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and LIKE NULL is never true, so the Flow then emits only empty
    // lists.
    if (create_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Bound once when the Flow is built; each re-run after a table change reuses this value.
      _statement.bindString(_argIndex, create_time);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"screen_time"}, new Callable<List<ScreenTimeBean>>() {
      @Override
      public List<ScreenTimeBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "use_time");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfCanUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "canUseTime");
          final int _cursorIndexOfIsEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnable");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final List<ScreenTimeBean> _result = new ArrayList<ScreenTimeBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ScreenTimeBean _item;
            _item = new ScreenTimeBean();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.use_time = _cursor.getLong(_cursorIndexOfUseTime);
            _item.level = _cursor.getInt(_cursorIndexOfLevel);
            _item.canUseTime = _cursor.getInt(_cursorIndexOfCanUseTime);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEnable);
            _item.isEnable = _tmp != 0;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _item.create_time = null;
            } else {
              _item.create_time = _cursor.getString(_cursorIndexOfCreateTime);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<ScreenTimeBean>> getScreenUseTime(final String create_time) {
    // Same filter as findScreenTimeByCreateTime, but rows come back sorted by use_time, smallest
    // first; rows with equal use_time have no defined order.
    final String _sql = "SELECT * FROM screen_time WHERE create_time LIKE ? ORDER BY use_time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (create_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, create_time);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"screen_time"}, new Callable<List<ScreenTimeBean>>() {
      @Override
      public List<ScreenTimeBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "use_time");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfCanUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "canUseTime");
          final int _cursorIndexOfIsEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnable");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final List<ScreenTimeBean> _result = new ArrayList<ScreenTimeBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ScreenTimeBean _item;
            _item = new ScreenTimeBean();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.use_time = _cursor.getLong(_cursorIndexOfUseTime);
            _item.level = _cursor.getInt(_cursorIndexOfLevel);
            _item.canUseTime = _cursor.getInt(_cursorIndexOfCanUseTime);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEnable);
            _item.isEnable = _tmp != 0;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _item.create_time = null;
            } else {
              _item.create_time = _cursor.getString(_cursorIndexOfCreateTime);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column maps directly to a primitive, String or boolean field, so no type
    // converters are needed.
    return Collections.emptyList();
  }
}
