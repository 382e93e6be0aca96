/*
 * Implements ChantDao on top of a RoomDatabase. Writes go through two prepared-statement adapters
 * built once in the constructor, and each write method wraps its adapter call in a transaction.
 * Reads acquire a pooled RoomSQLiteQuery, run it, copy each cursor row into a new Chant by column
 * name, and release the statement in a finally block. getChants instead returns LiveData whose
 * compute step reruns the same query whenever the invalidation tracker reports a change to the
 * chant table. The column order in each SQL string must match the bind indexes in its adapter.
 */
package com.syvitro.hanumanchalisa.database;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ChantDao_Impl implements ChantDao {
  private final RoomDatabase __db;

  /**
   * Compiles its INSERT once per DAO and rebinds it for every entity passed to insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfChant;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfChant;

  public ChantDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChant = new EntityInsertionAdapter<Chant>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a fresh Chant with the default id gets the
        // next AUTOINCREMENT value. An id such as 5 is stored as 5, and if row 5 already exists OR
        // ABORT fails the statement with a constraint error.
        return "INSERT OR ABORT INTO `chant`(`id`,`name`,`totalCount`,`type`,`currentCount`,`column1`,`column2`,`column3`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chant value) {
        // Bind indexes 1 to 8 follow the column list in createQuery; the title property is written
        // to the name column.
        stmt.bindLong(1, value.getId());
        // Each nullable text property is bound with bindNull when absent, so it is stored as SQL
        // NULL.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        stmt.bindLong(3, value.getTotalCount());
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        stmt.bindLong(5, value.getCurrentCount());
        if (value.getColumn1() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getColumn1());
        }
        if (value.getColumn2() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getColumn2());
        }
        if (value.getColumn3() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getColumn3());
        }
      }
    };
    this.__updateAdapterOfChant = new EntityDeletionOrUpdateAdapter<Chant>(__db) {
      @Override
      public String createQuery() {
        // Index 1 rewrites id to the same value that is bound at index 9, so the row is located
        // and keeps its existing id. A Chant whose id matches no row changes nothing and raises no
        // error.
        return "UPDATE OR ABORT `chant` SET `id` = ?,`name` = ?,`totalCount` = ?,`type` = ?,`currentCount` = ?,`column1` = ?,`column2` = ?,`column3` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chant value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        stmt.bindLong(3, value.getTotalCount());
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        stmt.bindLong(5, value.getCurrentCount());
        if (value.getColumn1() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getColumn1());
        }
        if (value.getColumn2() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getColumn2());
        }
        if (value.getColumn3() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getColumn3());
        }
        stmt.bindLong(9, value.getId());
      }
    };
  }

  @Override
  public void insertChant(Chant chant) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChant.insert(chant);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertChant(Chant... chant) {
    // All rows of one call share a transaction, so a duplicate id in, say, the third Chant also
    // undoes the first two.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChant.insert(chant);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Chant chant) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is dropped here.
      __updateAdapterOfChant.handle(chant);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Chant>> getChants() {
    final String _sql = "SELECT * FROM chant";
    // This statement is not released after one run: compute reuses it on every refresh, and it is
    // released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Chant>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Chant> compute() {
        // The observer is created on the first compute and held in a field because the tracker
        // keeps only a weak reference to it. Without the field it could be collected, and updates
        // would stop.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("chant") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Marks the LiveData stale so that compute runs again and posts a fresh list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks one of these
          // columns.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfTotalCount = _cursor.getColumnIndexOrThrow("totalCount");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfCurrentCount = _cursor.getColumnIndexOrThrow("currentCount");
          final int _cursorIndexOfColumn1 = _cursor.getColumnIndexOrThrow("column1");
          final int _cursorIndexOfColumn2 = _cursor.getColumnIndexOrThrow("column2");
          final int _cursorIndexOfColumn3 = _cursor.getColumnIndexOrThrow("column3");
          // The list is sized from the cursor's row count; an empty table yields an empty list,
          // never null.
          final List<Chant> _result = new ArrayList<Chant>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Chant _item;
            _item = new Chant();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _item.setTotalCount(_cursor.getInt(_cursorIndexOfTotalCount));
            _item.setType(_cursor.getString(_cursorIndexOfType));
            _item.setCurrentCount(_cursor.getInt(_cursorIndexOfCurrentCount));
            _item.setColumn1(_cursor.getString(_cursorIndexOfColumn1));
            _item.setColumn2(_cursor.getString(_cursorIndexOfColumn2));
            _item.setColumn3(_cursor.getString(_cursorIndexOfColumn3));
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
    }.getLiveData();
  }

  @Override
  public List<Chant> getChantList() {
    final String _sql = "SELECT * FROM chant";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs synchronously on the caller's thread. The database is built with
    // allowMainThreadQueries, so this call is permitted from the UI thread.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfTotalCount = _cursor.getColumnIndexOrThrow("totalCount");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCurrentCount = _cursor.getColumnIndexOrThrow("currentCount");
      final int _cursorIndexOfColumn1 = _cursor.getColumnIndexOrThrow("column1");
      final int _cursorIndexOfColumn2 = _cursor.getColumnIndexOrThrow("column2");
      final int _cursorIndexOfColumn3 = _cursor.getColumnIndexOrThrow("column3");
      final List<Chant> _result = new ArrayList<Chant>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Chant _item;
        _item = new Chant();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setTotalCount(_cursor.getInt(_cursorIndexOfTotalCount));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setCurrentCount(_cursor.getInt(_cursorIndexOfCurrentCount));
        _item.setColumn1(_cursor.getString(_cursorIndexOfColumn1));
        _item.setColumn2(_cursor.getString(_cursorIndexOfColumn2));
        _item.setColumn3(_cursor.getString(_cursorIndexOfColumn3));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the statement to Room's shared pool; it must not be used after this.
      _statement.release();
    }
  }

  @Override
  public Chant getChant(String name) {
    // LIKE without wildcards matches case-insensitively for ASCII, so "hanuman chalisa" finds a
    // row named "Hanuman Chalisa". Any % or _ in the argument acts as a wildcard.
    final String _sql = "SELECT * FROM chant WHERE name like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and name LIKE NULL is never true, so the method returns null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfTotalCount = _cursor.getColumnIndexOrThrow("totalCount");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCurrentCount = _cursor.getColumnIndexOrThrow("currentCount");
      final int _cursorIndexOfColumn1 = _cursor.getColumnIndexOrThrow("column1");
      final int _cursorIndexOfColumn2 = _cursor.getColumnIndexOrThrow("column2");
      final int _cursorIndexOfColumn3 = _cursor.getColumnIndexOrThrow("column3");
      final Chant _result;
      // Only the first matching row is read. When several rows match, the query does not fix which
      // one comes first.
      if(_cursor.moveToFirst()) {
        _result = new Chant();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setTotalCount(_cursor.getInt(_cursorIndexOfTotalCount));
        _result.setType(_cursor.getString(_cursorIndexOfType));
        _result.setCurrentCount(_cursor.getInt(_cursorIndexOfCurrentCount));
        _result.setColumn1(_cursor.getString(_cursorIndexOfColumn1));
        _result.setColumn2(_cursor.getString(_cursorIndexOfColumn2));
        _result.setColumn3(_cursor.getString(_cursorIndexOfColumn3));
      } else {
        // No match gives null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getChantCount() {
    final String _sql = "SELECT COUNT(*) FROM chant";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) returns exactly one row even on an empty table, so the 0 fallback covers only an
      // empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
