/*
 * Stores and reads CorporateUrlEntity rows through Room. The constructor builds an insert adapter,
 * a delete adapter, an update adapter and one shared clear-all statement, all on the same
 * RoomDatabase. Each write method wraps its adapter call in a begin/setSuccessful/end transaction,
 * so a batch either commits as a whole or rolls back as a whole. Columns are bound and read in one
 * fixed order, and a single DateConverters instance converts createdTime between a Date and a Long
 * timestamp in both directions. getAll does not touch the table until its returned Single is
 * subscribed.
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
import com.evtevia.eos.db.entity.CorporateUrlEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class CorporateUrlDAO_Impl extends CorporateUrlDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCorporateUrlEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCorporateUrlEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCorporateUrlEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  /**
   * Shared by the insert binder, the update binder and getAll, so the same Date-to-Long rule
   * applies on the way in and on the way back out.
   */
  private final DateConverters __dateConverters = new DateConverters();

  public CorporateUrlDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCorporateUrlEntity = new EntityInsertionAdapter<CorporateUrlEntity>(__db) {
      public String createQuery() {
        // INSERT OR REPLACE means a row that conflicts on a unique key is deleted and replaced
        // instead of raising an error; the delete and update statements below treat companyId as
        // the row's key.
        return "INSERT OR REPLACE INTO `CorporateUrlEntity`(`companyId`,`corporateAlias`,`locale`,`lang`,`country`,`webUrl`,`endpointUrl`,`createdTime`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Placeholders are 1-based and follow the column list in the query. For companyId 7 with a
      // null alias, slot 1 gets 7 and slot 2 gets NULL. Every nullable string takes the bindNull
      // branch, because bindString is only reached with a non-null value.
      public void bind(SupportSQLiteStatement stmt, CorporateUrlEntity value) {
        stmt.bindLong(1, value.getCompanyId());
        if (value.getCorporateAlias() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCorporateAlias());
        }
        if (value.getLocale() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocale());
        }
        if (value.getLang() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLang());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCountry());
        }
        if (value.getWebUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWebUrl());
        }
        if (value.getEndpointUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEndpointUrl());
        }

        final Long _tmp;
        // If the converter returns null, the column is stored as NULL rather than as 0, and getAll
        // reads it back as null.
        _tmp = __dateConverters.dateToTimestamp(value.getCreatedTime());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
      }
    };
    this.__deletionAdapterOfCorporateUrlEntity = new EntityDeletionOrUpdateAdapter<CorporateUrlEntity>(__db) {
      public String createQuery() {
        // Only companyId is bound, so every other field of the passed entity is ignored when
        // choosing the row to delete.
        return "DELETE FROM `CorporateUrlEntity` WHERE `companyId` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, CorporateUrlEntity value) {
        stmt.bindLong(1, value.getCompanyId());
      }
    };
    this.__updateAdapterOfCorporateUrlEntity = new EntityDeletionOrUpdateAdapter<CorporateUrlEntity>(__db) {
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint conflict throw. The exception skips
        // setTransactionSuccessful in update, so endTransaction rolls back every entity already
        // updated in that batch.
        return "UPDATE OR ABORT `CorporateUrlEntity` SET `companyId` = ?,`corporateAlias` = ?,`locale` = ?,`lang` = ?,`country` = ?,`webUrl` = ?,`endpointUrl` = ?,`createdTime` = ? WHERE `companyId` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, CorporateUrlEntity value) {
        stmt.bindLong(1, value.getCompanyId());
        if (value.getCorporateAlias() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCorporateAlias());
        }
        if (value.getLocale() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocale());
        }
        if (value.getLang() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLang());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCountry());
        }
        if (value.getWebUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWebUrl());
        }
        if (value.getEndpointUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEndpointUrl());
        }

        final Long _tmp;
        _tmp = __dateConverters.dateToTimestamp(value.getCreatedTime());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        // companyId is bound twice: slot 1 feeds SET and slot 9 feeds WHERE. The row is matched by
        // the entity's own id, and its id column is rewritten to that same value.
        stmt.bindLong(9, value.getCompanyId());
      }
    };
    // One compiled DELETE is reused across clearAll calls, so each acquire must be paired with a
    // release.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        final String query = "DELETE FROM CorporateUrlEntity";
        return query;
      }
    };
  }

  @Override
  public List<Long> insert(final CorporateUrlEntity... entities) {
    // If binding or executing any entity throws, setTransactionSuccessful is never reached and
    // endTransaction rolls back the whole batch.
    __db.beginTransaction();
    try {
      // Returns one row id per entity, in the same order as the arguments.
      List<Long> _result = __insertionAdapterOfCorporateUrlEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<CorporateUrlEntity> list) {
    __db.beginTransaction();
    try {
      // Same transaction and replace rules as insert, but the row ids are discarded.
      __insertionAdapterOfCorporateUrlEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CorporateUrlEntity... list) {
    __db.beginTransaction();
    try {
      // The DELETE runs once per entity. An entity whose companyId matches no row simply affects
      // zero rows and raises no error.
      __deletionAdapterOfCorporateUrlEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CorporateUrlEntity... list) {
    __db.beginTransaction();
    try {
      __updateAdapterOfCorporateUrlEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    // The statement is acquired before the transaction starts and released in finally after
    // endTransaction, so it goes back to the pool even when the delete fails.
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
  public Single<List<CorporateUrlEntity>> getAll() {
    final String _sql = "SELECT * FROM CorporateUrlEntity";
    // The query takes no arguments, so it reserves 0 bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing runs until subscription. The query then executes on the subscribing thread, and each
    // subscription reads the table afresh.
    return Single.fromCallable(new Callable<List<CorporateUrlEntity>>() {
      @Override
      public List<CorporateUrlEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once, before the loop. A missing column makes
          // getColumnIndexOrThrow throw IllegalArgumentException.
          final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("companyId");
          final int _cursorIndexOfCorporateAlias = _cursor.getColumnIndexOrThrow("corporateAlias");
          final int _cursorIndexOfLocale = _cursor.getColumnIndexOrThrow("locale");
          final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
          final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
          final int _cursorIndexOfWebUrl = _cursor.getColumnIndexOrThrow("webUrl");
          final int _cursorIndexOfEndpointUrl = _cursor.getColumnIndexOrThrow("endpointUrl");
          final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
          // Sized from the row count; an empty table yields an empty list rather than an error.
          final List<CorporateUrlEntity> _result = new ArrayList<CorporateUrlEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CorporateUrlEntity _item;
            final long _tmpCompanyId;
            _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
            final String _tmpCorporateAlias;
            _tmpCorporateAlias = _cursor.getString(_cursorIndexOfCorporateAlias);
            final String _tmpLocale;
            _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
            final String _tmpLang;
            _tmpLang = _cursor.getString(_cursorIndexOfLang);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            final String _tmpWebUrl;
            _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
            final String _tmpEndpointUrl;
            _tmpEndpointUrl = _cursor.getString(_cursorIndexOfEndpointUrl);
            final Date _tmpCreatedTime;
            final Long _tmp;
            // Cursor.getLong returns 0 for a NULL cell, so this check keeps a stored NULL
            // createdTime from turning into timestamp 0.
            if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedTime);
            }
            _tmpCreatedTime = __dateConverters.fromTimestamp(_tmp);
            _item = new CorporateUrlEntity(_tmpCompanyId,_tmpCorporateAlias,_tmpLocale,_tmpLang,_tmpCountry,_tmpWebUrl,_tmpEndpointUrl,_tmpCreatedTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object goes back to Room's pool only when this callable is finalized, so it
        // stays usable by every subscription of the same Single.
        _statement.release();
      }
    });
  }
}
