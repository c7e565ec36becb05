/*
 * Stores, changes and reads rows of the PushBtnEntity table through a RoomDatabase, each row
 * holding a button id, name, url and the push id it belongs to. The constructor builds one
 * prepared-statement adapter each for insert, delete and update, and the write methods run those
 * adapters inside a transaction. Both readers select the rows for one pushId and turn each cursor
 * row into a PushBtnEntity. One reader returns a Flowable that reruns the query when the table
 * changes, while the other queries once on the calling thread.
 */
package com.evtevia.eos.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtevia.eos.db.entity.PushBtnEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PushBtnDAO_Impl extends PushBtnDAO {
  private final RoomDatabase __db;

  // Statement adapters are built once here and bind one entity per execution, so each write method
  // only has to wrap them in a transaction.
  private final EntityInsertionAdapter __insertionAdapterOfPushBtnEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPushBtnEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPushBtnEntity;

  public PushBtnDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPushBtnEntity = new EntityInsertionAdapter<PushBtnEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a btnId of 0 into NULL before it reaches the table. INSERT OR REPLACE swaps
        // out any existing row that clashes on a key instead of failing.
        return "INSERT OR REPLACE INTO `PushBtnEntity`(`btnId`,`name`,`url`,`pushId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PushBtnEntity value) {
        // Values are bound in the order of the column list above: 1 btnId, 2 name, 3 url, 4
        // pushId. A null name or url is stored as SQL NULL.
        stmt.bindLong(1, value.getBtnId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        stmt.bindLong(4, value.getPushId());
      }
    };
    this.__deletionAdapterOfPushBtnEntity = new EntityDeletionOrUpdateAdapter<PushBtnEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PushBtnEntity` WHERE `btnId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PushBtnEntity value) {
        stmt.bindLong(1, value.getBtnId());
      }
    };
    this.__updateAdapterOfPushBtnEntity = new EntityDeletionOrUpdateAdapter<PushBtnEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint violation. A row is found by its
        // btnId, so an entity whose btnId matches no row changes nothing.
        return "UPDATE OR ABORT `PushBtnEntity` SET `btnId` = ?,`name` = ?,`url` = ?,`pushId` = ? WHERE `btnId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PushBtnEntity value) {
        stmt.bindLong(1, value.getBtnId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        stmt.bindLong(4, value.getPushId());
        // btnId fills both the SET list and the WHERE key. For an entity with btnId 7, the
        // statement becomes SET btnId = 7 ... WHERE btnId = 7, so the id itself is never changed.
        stmt.bindLong(5, value.getBtnId());
      }
    };
  }

  @Override
  public List<Long> insert(PushBtnEntity... pushBtnEntity) {
    // Without setTransactionSuccessful, endTransaction in the finally block rolls back. An
    // exception part way through a batch therefore leaves no entity written.
    __db.beginTransaction();
    try {
      // Row ids come back in the same order as the arguments.
      List<Long> _result = __insertionAdapterOfPushBtnEntity.insertAndReturnIdsList(pushBtnEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<PushBtnEntity> pushBtnEntityList) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPushBtnEntity.insert(pushBtnEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(PushBtnEntity... pushBtnEntity) {
    __db.beginTransaction();
    try {
      // Each entity is deleted by its own execution of the statement, keyed only on btnId. Its
      // other fields are ignored.
      __deletionAdapterOfPushBtnEntity.handleMultiple(pushBtnEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(PushBtnEntity... pushBtnEntity) {
    __db.beginTransaction();
    try {
      __updateAdapterOfPushBtnEntity.handleMultiple(pushBtnEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<PushBtnEntity>> getAllPushBtnEntity(final long pushId) {
    final String _sql = "SELECT * FROM PushBtnEntity WHERE pushId = ?";
    // A pooled query with one argument slot. It has to be released to return to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pushId);
    // The callable runs again whenever PushBtnEntity is invalidated, and each run emits a fresh
    // list.
    return RxRoom.createFlowable(__db, new String[]{"PushBtnEntity"}, new Callable<List<PushBtnEntity>>() {
      @Override
      public List<PushBtnEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfBtnId = _cursor.getColumnIndexOrThrow("btnId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfPushId = _cursor.getColumnIndexOrThrow("pushId");
          // The cursor's row count presizes the list. With no matching rows, an empty list is
          // emitted rather than null.
          final List<PushBtnEntity> _result = new ArrayList<PushBtnEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PushBtnEntity _item;
            final long _tmpBtnId;
            _tmpBtnId = _cursor.getLong(_cursorIndexOfBtnId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final long _tmpPushId;
            _tmpPushId = _cursor.getLong(_cursorIndexOfPushId);
            // Arguments follow the constructor's order: btnId, name, url, pushId.
            _item = new PushBtnEntity(_tmpBtnId,_tmpName,_tmpUrl,_tmpPushId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement stays bound for as long as the Flowable can rerun it, so it is released
        // only when this callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public List<PushBtnEntity> getAllPushBtnEntityNormal(final long pushId) {
    final String _sql = "SELECT * FROM PushBtnEntity WHERE pushId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pushId);
    // Runs on the caller's thread and returns a one-off snapshot that does not follow later
    // changes.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfBtnId = _cursor.getColumnIndexOrThrow("btnId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfPushId = _cursor.getColumnIndexOrThrow("pushId");
      final List<PushBtnEntity> _result = new ArrayList<PushBtnEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PushBtnEntity _item;
        final long _tmpBtnId;
        _tmpBtnId = _cursor.getLong(_cursorIndexOfBtnId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final long _tmpPushId;
        _tmpPushId = _cursor.getLong(_cursorIndexOfPushId);
        _item = new PushBtnEntity(_tmpBtnId,_tmpName,_tmpUrl,_tmpPushId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the statement goes back to the pool. That way the pooled
      // statement is not reused while this query still reads from it.
      _statement.release();
    }
  }
}
