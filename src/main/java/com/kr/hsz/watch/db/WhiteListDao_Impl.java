/*
 * Implements the whitelist data access on top of Room. The constructor prepares one statement
 * adapter per write operation. Each overridden method either runs its write inside a database
 * transaction or returns a Flow that re-runs a SELECT. insertAll and updateWhitelist block the
 * calling thread, while insertWhitelist, delete and deleteAll take a Continuation and hand their
 * work to CoroutinesRoom.execute. The three query methods bind any arguments once. They then turn
 * every cursor row into a fresh WhiteListBean through the same column-by-column mapping, and emit
 * again whenever a write through this database touches the whitelist table.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WhiteListDao_Impl implements WhiteListDao {
  // The one database that every adapter, transaction and query in this class runs against.
  private final RoomDatabase __db;

  // Insert adapter behind insertAll. OR REPLACE means a bean whose id matches an existing row
  // overwrites that row instead of failing, so insertAll also works as an upsert by id.
  private final EntityInsertionAdapter<WhiteListBean> __insertionAdapterOfWhiteListBean;

  // Insert adapter behind insertWhitelist. OR ABORT makes a clashing id raise a constraint error.
  // That error leaves the transaction in insertWhitelist before it is marked successful, so
  // nothing is written.
  private final EntityInsertionAdapter<WhiteListBean> __insertionAdapterOfWhiteListBean_1;

  private final EntityDeletionOrUpdateAdapter<WhiteListBean> __deletionAdapterOfWhiteListBean;

  // Update adapter used only by updateWhitelist. It rewrites every column of the row whose id
  // equals the bean's id.
  private final EntityDeletionOrUpdateAdapter<WhiteListBean> __updateAdapterOfWhiteListBean;

  // Shared statement behind deleteAll. Each call acquires it and must release it so that later
  // calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WhiteListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWhiteListBean = new EntityInsertionAdapter<WhiteListBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks the id itself, and any other id
        // is stored as given. A fresh bean with id 0 gets a new id, while a bean with id 7 writes
        // row 7, replacing that row here if it exists.
        return "INSERT OR REPLACE INTO `whitelist` (`id`,`phone`,`userName`,`level`,`shockTimes`,`fromContacts`,`canReminder`,`createTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WhiteListBean value) {
        // Placeholders are bound by position in the column order of the SQL above, 1 for id
        // through 8 for createTime. Each nullable String is bound as SQL NULL when the field is
        // null.
        stmt.bindLong(1, value.id);
        if (value.phone == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.phone);
        }
        if (value.userName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.userName);
        }
        stmt.bindLong(4, value.level);
        stmt.bindLong(5, value.shockTimes);
        stmt.bindLong(6, value.fromContacts);
        stmt.bindLong(7, value.canReminder);
        if (value.createTime == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.createTime);
        }
      }
    };
    this.__insertionAdapterOfWhiteListBean_1 = new EntityInsertionAdapter<WhiteListBean>(__db) {
      @Override
      public String createQuery() {
        // Same column list, binding and nullif rule as the REPLACE insert; only the conflict
        // clause differs.
        return "INSERT OR ABORT INTO `whitelist` (`id`,`phone`,`userName`,`level`,`shockTimes`,`fromContacts`,`canReminder`,`createTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WhiteListBean value) {
        stmt.bindLong(1, value.id);
        if (value.phone == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.phone);
        }
        if (value.userName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.userName);
        }
        stmt.bindLong(4, value.level);
        stmt.bindLong(5, value.shockTimes);
        stmt.bindLong(6, value.fromContacts);
        stmt.bindLong(7, value.canReminder);
        if (value.createTime == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.createTime);
        }
      }
    };
    this.__deletionAdapterOfWhiteListBean = new EntityDeletionOrUpdateAdapter<WhiteListBean>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the other fields of the passed bean play no part. A bean whose
        // id matches no row deletes nothing and raises no error.
        return "DELETE FROM `whitelist` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WhiteListBean value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfWhiteListBean = new EntityDeletionOrUpdateAdapter<WhiteListBean>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, and id is bound twice, at position 1 and again at 9 for the
        // WHERE, so the row keeps its id. For example, a bean with id 4 runs SET id = 4, … WHERE
        // id = 4.
        return "UPDATE OR ABORT `whitelist` SET `id` = ?,`phone` = ?,`userName` = ?,`level` = ?,`shockTimes` = ?,`fromContacts` = ?,`canReminder` = ?,`createTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WhiteListBean value) {
        stmt.bindLong(1, value.id);
        if (value.phone == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.phone);
        }
        if (value.userName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.userName);
        }
        stmt.bindLong(4, value.level);
        stmt.bindLong(5, value.shockTimes);
        stmt.bindLong(6, value.fromContacts);
        stmt.bindLong(7, value.canReminder);
        if (value.createTime == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.createTime);
        }
        stmt.bindLong(9, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so executing it clears the whole table in one statement.
        final String _query = "DELETE FROM whitelist";
        return _query;
      }
    };
  }

  // Blocks the calling thread and refuses to run inside a suspending Room transaction. All beans
  // go in one transaction, so if any insert throws, endTransaction rolls back the ones already
  // written. An empty argument list writes nothing.
  @Override
  public void insertAll(final WhiteListBean... whiteListBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWhiteListBean.insert(whiteListBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertWhitelist(final WhiteListBean whiteListBean,
      Continuation<? super Long> continuation) {
    // Suspends the caller. Because the second argument is true, CoroutinesRoom.execute runs the
    // Callable on Room's transaction executor and resumes the continuation with its result.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the rowid SQLite gave the new row. The passed bean's id field is not updated,
          // so a caller that needs the new id must take it from this result.
          long _result = __insertionAdapterOfWhiteListBean_1.insertAndReturnId(whiteListBean);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final WhiteListBean whiteListBean,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of deleted rows that handle returns is dropped; the caller only sees Unit or
          // an exception.
          __deletionAdapterOfWhiteListBean.handle(whiteListBean);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking, like insertAll. The result is the number of rows changed: 1 when a row has the
  // bean's id, and 0 when none does, in which case nothing is inserted.
  @Override
  public int updateWhitelist(final WhiteListBean mWhiteListBean) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfWhiteListBean.handle(mWhiteListBean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is taken before the transaction starts and released in finally
        // after it ends. This way it goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  // Nothing is queried here; the SELECT runs inside the Flow's Callable below. Because whitelist
  // is the observed table, each committed change to it through this database runs the query again
  // and emits a new full list. There is no ORDER BY, so the row order is whatever SQLite returns.
  @Override
  public Flow<List<WhiteListBean>> getAll() {
    final String _sql = "SELECT * FROM whitelist";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"whitelist"}, new Callable<List<WhiteListBean>>() {
      @Override
      public List<WhiteListBean> call() throws Exception {
        // The cursor is opened for each emission and closed in finally, even when a column lookup
        // below throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the order in which SELECT * returns them does not
          // matter. A missing column throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfShockTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "shockTimes");
          final int _cursorIndexOfFromContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "fromContacts");
          final int _cursorIndexOfCanReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "canReminder");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          // Sized to the row count up front. An empty table yields an empty list, never null.
          final List<WhiteListBean> _result = new ArrayList<WhiteListBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WhiteListBean _item;
            _item = new WhiteListBean();
            // isEdit is not a column, so every loaded bean starts with isEdit false.
            _item.id = _cursor.getInt(_cursorIndexOfId);
            // String columns check for SQL NULL first so that a NULL comes back as a Java null;
            // the int columns are read directly.
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _item.phone = null;
            } else {
              _item.phone = _cursor.getString(_cursorIndexOfPhone);
            }
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _item.userName = null;
            } else {
              _item.userName = _cursor.getString(_cursorIndexOfUserName);
            }
            _item.level = _cursor.getInt(_cursorIndexOfLevel);
            _item.shockTimes = _cursor.getInt(_cursorIndexOfShockTimes);
            _item.fromContacts = _cursor.getInt(_cursorIndexOfFromContacts);
            _item.canReminder = _cursor.getInt(_cursorIndexOfCanReminder);
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _item.createTime = null;
            } else {
              _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only when the Callable is garbage-collected, not after a run, because the Flow
      // may run the same bound query any number of times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Builds the IN list with one placeholder per id. For [3, 7] the SQL becomes SELECT * FROM
  // whitelist WHERE id IN (?,?), with 3 bound at position 1 and 7 at position 2. Ids with no row
  // are skipped, and duplicate ids still give one bean per matching row.
  @Override
  public Flow<List<WhiteListBean>> loadAllByIds(final int[] id) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM whitelist WHERE id IN (");
    final int _inputSize = id.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Values are bound once here, when the Flow is created, so changing the array afterwards does
    // not change what later emissions query.
    for (int _item : id) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"whitelist"}, new Callable<List<WhiteListBean>>() {
      @Override
      public List<WhiteListBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfShockTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "shockTimes");
          final int _cursorIndexOfFromContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "fromContacts");
          final int _cursorIndexOfCanReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "canReminder");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final List<WhiteListBean> _result = new ArrayList<WhiteListBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WhiteListBean _item_1;
            _item_1 = new WhiteListBean();
            _item_1.id = _cursor.getInt(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _item_1.phone = null;
            } else {
              _item_1.phone = _cursor.getString(_cursorIndexOfPhone);
            }
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _item_1.userName = null;
            } else {
              _item_1.userName = _cursor.getString(_cursorIndexOfUserName);
            }
            _item_1.level = _cursor.getInt(_cursorIndexOfLevel);
            _item_1.shockTimes = _cursor.getInt(_cursorIndexOfShockTimes);
            _item_1.fromContacts = _cursor.getInt(_cursorIndexOfFromContacts);
            _item_1.canReminder = _cursor.getInt(_cursorIndexOfCanReminder);
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _item_1.createTime = null;
            } else {
              _item_1.createTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            _result.add(_item_1);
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

  // Matches the stored phone text exactly, so a number saved with spaces or dashes will not match
  // one saved without them. Rows come back highest id first.
  @Override
  public Flow<List<WhiteListBean>> findByPhone(final String phone) {
    final String _sql = "SELECT * FROM whitelist where phone = ? order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null phone is bound as SQL NULL, and phone = NULL is never true in SQL, so that Flow emits
    // only empty lists.
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"whitelist"}, new Callable<List<WhiteListBean>>() {
      @Override
      public List<WhiteListBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfShockTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "shockTimes");
          final int _cursorIndexOfFromContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "fromContacts");
          final int _cursorIndexOfCanReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "canReminder");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final List<WhiteListBean> _result = new ArrayList<WhiteListBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WhiteListBean _item;
            _item = new WhiteListBean();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _item.phone = null;
            } else {
              _item.phone = _cursor.getString(_cursorIndexOfPhone);
            }
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _item.userName = null;
            } else {
              _item.userName = _cursor.getString(_cursorIndexOfUserName);
            }
            _item.level = _cursor.getInt(_cursorIndexOfLevel);
            _item.shockTimes = _cursor.getInt(_cursorIndexOfShockTimes);
            _item.fromContacts = _cursor.getInt(_cursorIndexOfFromContacts);
            _item.canReminder = _cursor.getInt(_cursorIndexOfCanReminder);
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _item.createTime = null;
            } else {
              _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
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

  // Every mapped field is an int or a String, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
