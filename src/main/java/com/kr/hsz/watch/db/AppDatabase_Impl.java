/*
 * Implements AppDatabase on Room's SQLite helper: it creates, drops and validates the whitelist,
 * screen_time and screen_time_level tables, builds the open helper and invalidation tracker, and
 * lazily creates one DAO of each kind. Room calls createOpenHelper with the configuration. The
 * RoomOpenHelper delegate then runs createAllTables for a new database and onValidateSchema when
 * opening one. Its onOpen stores the database and starts invalidation tracking. Each DAO getter
 * builds its implementation at most once, under the instance lock.
 */
package com.kr.hsz.watch.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // These fields are volatile so that the unlocked fast path in the getters sees a DAO that
  // another thread has fully built.
  private volatile WhiteListDao _whiteListDao;

  private volatile ScreenTimeDao _screenTimeDao;

  private volatile ScreenTimeLevelDao _screenTimeLevelDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the Delegate is the schema version and matches version = 1 on AppDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The columns marked NOT NULL here are the ones that onValidateSchema expects with notNull
        // set to true. The two lists must change together with the entity classes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `whitelist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `phone` TEXT, `userName` TEXT, `level` INTEGER NOT NULL, `shockTimes` INTEGER NOT NULL, `fromContacts` INTEGER NOT NULL, `canReminder` INTEGER NOT NULL, `createTime` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `screen_time` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `use_time` INTEGER NOT NULL, `level` INTEGER NOT NULL, `canUseTime` INTEGER NOT NULL, `isEnable` INTEGER NOT NULL, `create_time` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `screen_time_level` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `level` INTEGER NOT NULL)");
        // room_master_table keeps a single row under a fixed id. Its stored string is the same one
        // passed to the delegate below, and Room compares against it on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ce09451ad0ae8d16193f6cb0f0e2b5b4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the three entity tables but not room_master_table, then tells each registered
        // callback that a destructive migration happened.
        _db.execSQL("DROP TABLE IF EXISTS `whitelist`");
        _db.execSQL("DROP TABLE IF EXISTS `screen_time`");
        _db.execSQL("DROP TABLE IF EXISTS `screen_time_level`");
        // Null-checked because mCallbacks may be unset.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before invalidation tracking starts. Both happen before the registered
        // callbacks run, so those callbacks see a ready database.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each expected column records its name, type, notNull flag and primary-key position,
        // which is 1 for id and 0 otherwise. The capacity of 8 matches the eight columns.
        final HashMap<String, TableInfo.Column> _columnsWhitelist = new HashMap<String, TableInfo.Column>(8);
        _columnsWhitelist.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhitelist.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhitelist.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhitelist.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhitelist.put("shockTimes", new TableInfo.Column("shockTimes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhitelist.put("fromContacts", new TableInfo.Column("fromContacts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhitelist.put("canReminder", new TableInfo.Column("canReminder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhitelist.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWhitelist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWhitelist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWhitelist = new TableInfo("whitelist", _columnsWhitelist, _foreignKeysWhitelist, _indicesWhitelist);
        // TableInfo.read inspects the real table. Any difference in a column, foreign key or index
        // fails validation with both descriptions in the message; for example, a whitelist table
        // without canReminder would fail.
        final TableInfo _existingWhitelist = TableInfo.read(_db, "whitelist");
        if (! _infoWhitelist.equals(_existingWhitelist)) {
          return new RoomOpenHelper.ValidationResult(false, "whitelist(com.kr.hsz.watch.db.WhiteListBean).\n"
                  + " Expected:\n" + _infoWhitelist + "\n"
                  + " Found:\n" + _existingWhitelist);
        }
        // screen_time has six columns. Its create_time column is TEXT, while the column of the
        // same name in screen_time_level is INTEGER.
        final HashMap<String, TableInfo.Column> _columnsScreenTime = new HashMap<String, TableInfo.Column>(6);
        _columnsScreenTime.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScreenTime.put("use_time", new TableInfo.Column("use_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScreenTime.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScreenTime.put("canUseTime", new TableInfo.Column("canUseTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScreenTime.put("isEnable", new TableInfo.Column("isEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScreenTime.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScreenTime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScreenTime = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScreenTime = new TableInfo("screen_time", _columnsScreenTime, _foreignKeysScreenTime, _indicesScreenTime);
        final TableInfo _existingScreenTime = TableInfo.read(_db, "screen_time");
        if (! _infoScreenTime.equals(_existingScreenTime)) {
          return new RoomOpenHelper.ValidationResult(false, "screen_time(com.kr.hsz.watch.db.ScreenTimeBean).\n"
                  + " Expected:\n" + _infoScreenTime + "\n"
                  + " Found:\n" + _existingScreenTime);
        }
        // screen_time_level has four columns, and all of them are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsScreenTimeLevel = new HashMap<String, TableInfo.Column>(4);
        _columnsScreenTimeLevel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScreenTimeLevel.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScreenTimeLevel.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScreenTimeLevel.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScreenTimeLevel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScreenTimeLevel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScreenTimeLevel = new TableInfo("screen_time_level", _columnsScreenTimeLevel, _foreignKeysScreenTimeLevel, _indicesScreenTimeLevel);
        final TableInfo _existingScreenTimeLevel = TableInfo.read(_db, "screen_time_level");
        if (! _infoScreenTimeLevel.equals(_existingScreenTimeLevel)) {
          return new RoomOpenHelper.ValidationResult(false, "screen_time_level(com.kr.hsz.watch.db.ScreenTimeLevelBean).\n"
                  + " Expected:\n" + _infoScreenTimeLevel + "\n"
                  + " Found:\n" + _existingScreenTimeLevel);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ce09451ad0ae8d16193f6cb0f0e2b5b4", "faf3a460d757f383ae2bedb55b431c71");
    // The helper uses the name from the configuration, which AppDatabase sets to kr_watch.db, and
    // routes open events to the callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration decides which SQLite helper is actually used; this class
    // only supplies the name and the callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so only the three listed tables are observed for
    // changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "whitelist","screen_time","screen_time_level");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls made from the main thread, because deleting and vacuuming block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three DELETE statements run in one transaction, so a failure part-way through leaves
      // every table as it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `whitelist`");
      _db.execSQL("DELETE FROM `screen_time`");
      _db.execSQL("DELETE FROM `screen_time_level`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, even after a failure. The checkpoint flushes the write-ahead log.
      // VACUUM is skipped while an outer transaction is still open, because SQLite refuses VACUUM
      // inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO reports the type converters it needs, and Room checks these against the converters
    // registered on the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WhiteListDao.class, WhiteListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScreenTimeDao.class, ScreenTimeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScreenTimeLevelDao.class, ScreenTimeLevelDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returns an empty set because no auto-migration specs are declared.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Returns an empty list because there are no automatic migrations.
    return Arrays.asList();
  }

  @Override
  public WhiteListDao getWhiteListDao() {
    // Fast path without locking once the DAO exists.
    if (_whiteListDao != null) {
      return _whiteListDao;
    } else {
      synchronized(this) {
        // The DAO is checked again under the lock, so two first callers cannot build two DAOs.
        if(_whiteListDao == null) {
          _whiteListDao = new WhiteListDao_Impl(this);
        }
        return _whiteListDao;
      }
    }
  }

  @Override
  public ScreenTimeDao getScreenTimeDao() {
    // Same double-checked pattern as getWhiteListDao.
    if (_screenTimeDao != null) {
      return _screenTimeDao;
    } else {
      synchronized(this) {
        if(_screenTimeDao == null) {
          _screenTimeDao = new ScreenTimeDao_Impl(this);
        }
        return _screenTimeDao;
      }
    }
  }

  @Override
  public ScreenTimeLevelDao getScreenTimeLevelDao() {
    // Same double-checked pattern as getWhiteListDao.
    if (_screenTimeLevelDao != null) {
      return _screenTimeLevelDao;
    } else {
      synchronized(this) {
        if(_screenTimeLevelDao == null) {
          _screenTimeLevelDao = new ScreenTimeLevelDao_Impl(this);
        }
        return _screenTimeLevelDao;
      }
    }
  }
}
