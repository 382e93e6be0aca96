/*
 * Supplies the concrete database. createOpenHelper builds a SQLite open helper whose delegate
 * creates, drops and validates the chant table and stores an identity hash that Room checks when
 * the database opens. The DAO is created on first use and then shared. The invalidation tracker
 * watches the chant table, so LiveData queries refresh after writes, and clearAllTables empties
 * the table and compacts the file.
 */
package com.syvitro.hanumanchalisa.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class HanumanChalisaDatabase_Impl extends HanumanChalisaDatabase {
  private volatile ChantDao _chantDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is given version 1 and the identity hash, and a database file whose stored hash
    // differs is rejected when it is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chant` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `totalCount` INTEGER NOT NULL, `type` TEXT, `currentCount` INTEGER NOT NULL, `column1` TEXT, `column2` TEXT, `column3` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A fixed-id row written with INSERT OR REPLACE keeps just one identity record in the
        // table.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"2903a3a7ef714100812878ea5102a30c\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `chant`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set before the user callbacks run, so any
        // query a callback runs works and any change it makes is tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // TableInfo.Column takes the name, the type, a NOT NULL flag and the primary key position;
        // id is at position 1 and every other column at 0.
        final HashMap<String, TableInfo.Column> _columnsChant = new HashMap<String, TableInfo.Column>(8);
        _columnsChant.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsChant.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsChant.put("totalCount", new TableInfo.Column("totalCount", "INTEGER", true, 0));
        _columnsChant.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsChant.put("currentCount", new TableInfo.Column("currentCount", "INTEGER", true, 0));
        _columnsChant.put("column1", new TableInfo.Column("column1", "TEXT", false, 0));
        _columnsChant.put("column2", new TableInfo.Column("column2", "TEXT", false, 0));
        _columnsChant.put("column3", new TableInfo.Column("column3", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChant = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChant = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChant = new TableInfo("chant", _columnsChant, _foreignKeysChant, _indicesChant);
        final TableInfo _existingChant = TableInfo.read(_db, "chant");
        // Any difference between the expected and the actual chant schema, such as a missing
        // column or changed nullability, stops the open with IllegalStateException.
        if (! _infoChant.equals(_existingChant)) {
          throw new IllegalStateException("Migration didn't properly handle chant(com.syvitro.hanumanchalisa.database.Chant).\n"
                  + " Expected:\n" + _infoChant + "\n"
                  + " Found:\n" + _existingChant);
        }
      }
    }, "2903a3a7ef714100812878ea5102a30c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `chant`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the log back into the main file.
      // VACUUM runs only outside a transaction because SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "chant");
  }

  @Override
  public ChantDao chantDao() {
    // The volatile field lets the fast path skip locking, and the synchronized recheck ensures two
    // threads cannot each create a ChantDao_Impl.
    if (_chantDao != null) {
      return _chantDao;
    } else {
      synchronized(this) {
        if(_chantDao == null) {
          _chantDao = new ChantDao_Impl(this);
        }
        return _chantDao;
      }
    }
  }
}
