/*
 * Stores and reads LnbConfigEntity key/value settings through Room. The constructor builds an
 * insert adapter, a delete adapter, an update adapter and a shared clear-all statement on one
 * RoomDatabase. Each write method wraps its adapter call in a transaction, so a batch commits or
 * rolls back as a unit. Rows are mapped in one fixed column order, with enable stored as 1 or 0
 * and createdTime converted through one DateConverters instance. The table can be read lazily
 * through a Single or at once on the calling thread.
 */
package com.evtevia.eos.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtevia.eos.db.converter.DateConverters;
import com.evtevia.eos.db.entity.LnbConfigEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class LnbDAO_Impl extends LnbDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfLnbConfigEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLnbConfigEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLnbConfigEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  /**
   * Shared by both binders and both read methods, so stored timestamps and rebuilt Dates use the
   * same conversion.
   */
  private final DateConverters __dateConverters = new DateConverters();

  public LnbDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLnbConfigEntity = new EntityInsertionAdapter<LnbConfigEntity>(__db) {
      public String createQuery() {
        // INSERT OR REPLACE replaces a conflicting row instead of failing; the delete and update
        // statements below treat `key` as the row's identity.
        return "INSERT OR REPLACE INTO `LnbConfigEntity`(`key`,`value`,`enable`,`createdTime`) VALUES (?,?,?,?)";
      }

      // Placeholder order matches the column list: key, then value, then enable, then createdTime.
      // A null key or value is bound as SQL NULL.
      public void bind(SupportSQLiteStatement stmt, LnbConfigEntity value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
        final int _tmp;
        // The boolean is stored as an integer, so true is written as 1 and false as 0.
        _tmp = value.getEnable() ? 1 : 0;
        stmt.bindLong(3, _tmp);

        final Long _tmp_1;
        // A null result from the converter stores NULL in createdTime rather than 0.
        _tmp_1 = __dateConverters.dateToTimestamp(value.getCreatedTime());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfLnbConfigEntity = new EntityDeletionOrUpdateAdapter<LnbConfigEntity>(__db) {
      public String createQuery() {
        return "DELETE FROM `LnbConfigEntity` WHERE `key` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, LnbConfigEntity value) {
        // A null key binds NULL, and in SQL `key = NULL` is never true, so such an entity deletes
        // no row.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    this.__updateAdapterOfLnbConfigEntity = new EntityDeletionOrUpdateAdapter<LnbConfigEntity>(__db) {
      public String createQuery() {
        // UPDATE OR ABORT throws on a constraint conflict. update then skips
        // setTransactionSuccessful, and the whole batch rolls back.
        return "UPDATE OR ABORT `LnbConfigEntity` SET `key` = ?,`value` = ?,`enable` = ?,`createdTime` = ? WHERE `key` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, LnbConfigEntity value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
        final int _tmp;
        _tmp = value.getEnable() ? 1 : 0;
        stmt.bindLong(3, _tmp);

        final Long _tmp_1;
        _tmp_1 = __dateConverters.dateToTimestamp(value.getCreatedTime());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        // The key is bound a second time for the WHERE clause in slot 5, so the row is matched by
        // the entity's own key.
        if (value.getKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKey());
        }
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        // Runs with no bind arguments, so the same compiled statement can be reused on every
        // clearAll call.
        final String query = "DELETE FROM LnbConfigEntity";
        return query;
      }
    };
  }

  @Override
  public List<Long> insert(final LnbConfigEntity... entities) {
    __db.beginTransaction();
    try {
      // Returns one row id per entity in argument order. Any exception skips
      // setTransactionSuccessful, so no entity from the batch is kept.
      List<Long> _result = __insertionAdapterOfLnbConfigEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<LnbConfigEntity> list) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfLnbConfigEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LnbConfigEntity... list) {
    __db.beginTransaction();
    try {
      // Runs the keyed DELETE once per entity. Entities whose key matches no row affect nothing
      // and raise no error.
      __deletionAdapterOfLnbConfigEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LnbConfigEntity... list) {
    __db.beginTransaction();
    try {
      __updateAdapterOfLnbConfigEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public Single<List<LnbConfigEntity>> getAllLnbConfigSingle() {
    final String _sql = "SELECT * FROM LnbConfigEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Deferred until subscription. Each subscriber triggers a fresh query on its own subscribing
    // thread.
    return Single.fromCallable(new Callable<List<LnbConfigEntity>>() {
      @Override
      public List<LnbConfigEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up once by name; a missing column throws
          // IllegalArgumentException before any row is read.
          final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
          final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
          final int _cursorIndexOfEnable = _cursor.getColumnIndexOrThrow("enable");
          final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
          final List<LnbConfigEntity> _result = new ArrayList<LnbConfigEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LnbConfigEntity _item;
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
            final boolean _tmpEnable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnable);
            // Any non-zero stored value reads as true, so 1 or 2 give true. 0 gives false, and so
            // does a NULL cell, since getInt returns 0 for it.
            _tmpEnable = _tmp != 0;
            final Date _tmpCreatedTime;
            final Long _tmp_1;
            // Needed because getLong returns 0 for a NULL cell, which would otherwise become a
            // Date at timestamp 0 instead of null.
            if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedTime);
            }
            _tmpCreatedTime = __dateConverters.fromTimestamp(_tmp_1);
            _item = new LnbConfigEntity(_tmpKey,_tmpValue,_tmpEnable,_tmpCreatedTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is released only when this callable is finalized, so it stays bound for
        // repeated subscriptions of the same Single.
        _statement.release();
      }
    });
  }

  @Override
  public List<LnbConfigEntity> getAllLnbConfig() {
    final String _sql = "SELECT * FROM LnbConfigEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfEnable = _cursor.getColumnIndexOrThrow("enable");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
      final List<LnbConfigEntity> _result = new ArrayList<LnbConfigEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LnbConfigEntity _item;
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        final boolean _tmpEnable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp != 0;
        final Date _tmpCreatedTime;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedTime);
        }
        _tmpCreatedTime = __dateConverters.fromTimestamp(_tmp_1);
        _item = new LnbConfigEntity(_tmpKey,_tmpValue,_tmpEnable,_tmpCreatedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed first and the query released second, both in finally, so the pooled
      // query is returned even if mapping a row throws.
      _statement.release();
    }
  }
}
