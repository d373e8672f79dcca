/*
 * Stores and reads screen_time_level rows for ScreenTimeLevelBean through Room on SQLite. The
 * constructor prepares the statement adapters, every write runs inside a transaction, and the
 * queries return Flows that re-run after writes to screen_time_level. Only the varargs insert
 * blocks the caller's thread; the single insert and both deletes suspend through
 * CoroutinesRoom.execute. All four columns are numeric, so no NULL handling is needed when binding
 * or reading rows.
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

public final class ScreenTimeLevelDao_Impl implements ScreenTimeLevelDao {
  private final RoomDatabase __db;

  /**
   * Used only by insertScreenTimeLevel; a clashing id aborts the insert with an exception.
   */
  private final EntityInsertionAdapter<ScreenTimeLevelBean> __insertionAdapterOfScreenTimeLevelBean;

  /**
   * Used only by insertAllScreenTimeLevel; a clashing id replaces the stored row.
   */
  private final EntityInsertionAdapter<ScreenTimeLevelBean> __insertionAdapterOfScreenTimeLevelBean_1;

  private final EntityDeletionOrUpdateAdapter<ScreenTimeLevelBean> __deletionAdapterOfScreenTimeLevelBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllScreenTimeLevel;

  public ScreenTimeLevelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScreenTimeLevelBean = new EntityInsertionAdapter<ScreenTimeLevelBean>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is sent as NULL; every other column is a primitive and always binds a number,
        // including create_time, which here is a long rather than text.
        return "INSERT OR ABORT INTO `screen_time_level` (`id`,`time`,`create_time`,`level`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScreenTimeLevelBean value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.time);
        stmt.bindLong(3, value.create_time);
        stmt.bindLong(4, value.level);
      }
    };
    this.__insertionAdapterOfScreenTimeLevelBean_1 = new EntityInsertionAdapter<ScreenTimeLevelBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `screen_time_level` (`id`,`time`,`create_time`,`level`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScreenTimeLevelBean value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.time);
        stmt.bindLong(3, value.create_time);
        stmt.bindLong(4, value.level);
      }
    };
    this.__deletionAdapterOfScreenTimeLevelBean = new EntityDeletionOrUpdateAdapter<ScreenTimeLevelBean>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id alone; the bean's other fields play no part.
        return "DELETE FROM `screen_time_level` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScreenTimeLevelBean value) {
        stmt.bindLong(1, value.id);
      }
    };
    // Removes every row of screen_time_level.
    this.__preparedStmtOfDeleteAllScreenTimeLevel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from screen_time_level";
        return _query;
      }
    };
  }

  @Override
  public void insertAllScreenTimeLevel(final ScreenTimeLevelBean... mScreenTime) {
    // Blocking call that refuses to run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All beans are written in one transaction, so a failure partway through rolls back the
      // earlier rows too.
      __insertionAdapterOfScreenTimeLevelBean_1.insert(mScreenTime);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertScreenTimeLevel(final ScreenTimeLevelBean mScreenTime,
      Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Yields the rowid of the inserted row; a duplicate id throws and rolls the transaction
          // back.
          long _result = __insertionAdapterOfScreenTimeLevelBean.insertAndReturnId(mScreenTime);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteScreenTimeLevel(final ScreenTimeLevelBean mScreenTime,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The deleted-row count is dropped, so a bean whose id is absent goes unreported.
          __deletionAdapterOfScreenTimeLevelBean.handle(mScreenTime);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllScreenTimeLevel(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released in the finally, so the shared statement is
        // returned even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllScreenTimeLevel.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllScreenTimeLevel.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<ScreenTimeLevelBean>> getAllScreenTimeLevel() {
    final String _sql = "SELECT * FROM screen_time_level";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the Callable after writes to screen_time_level; each emission is a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"screen_time_level"}, new Callable<List<ScreenTimeLevelBean>>() {
      @Override
      public List<ScreenTimeLevelBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final List<ScreenTimeLevelBean> _result = new ArrayList<ScreenTimeLevelBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ScreenTimeLevelBean _item;
            _item = new ScreenTimeLevelBean();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.time = _cursor.getLong(_cursorIndexOfTime);
            // create_time is read back as a long, the same type it was bound with.
            _item.create_time = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.level = _cursor.getInt(_cursorIndexOfLevel);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Release waits for the Callable's finalization because the Flow keeps reusing this query.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<ScreenTimeLevelBean>> findScreenTimeLevelByCreateTime(final Long create_time) {
    // IN with a single placeholder holds exactly one value, so this is an equality test: an
    // argument of 5 matches only rows whose create_time is 5.
    final String _sql = "SELECT * FROM screen_time_level WHERE create_time IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and nothing equals NULL in SQL, so the Flow then emits only
    // empty lists.
    if (create_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, create_time);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"screen_time_level"}, new Callable<List<ScreenTimeLevelBean>>() {
      @Override
      public List<ScreenTimeLevelBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final List<ScreenTimeLevelBean> _result = new ArrayList<ScreenTimeLevelBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ScreenTimeLevelBean _item;
            _item = new ScreenTimeLevelBean();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.time = _cursor.getLong(_cursorIndexOfTime);
            _item.create_time = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.level = _cursor.getInt(_cursorIndexOfLevel);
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
    // Empty because every column maps directly to a primitive field.
    return Collections.emptyList();
  }
}
