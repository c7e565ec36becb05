/*
 * Stores and reads user records in the UserEntity table of a Room database, mapping each
 * UserEntity field to one of thirteen columns. The constructor builds reusable statement objects:
 * an insert-or-replace adapter, delete and update adapters keyed on id, and three shared
 * single-purpose UPDATE statements matched on both id and companyId. Every write method runs
 * inside a begin / setTransactionSuccessful / end transaction, so an exception partway through a
 * batch rolls back the whole batch. The three readers run the same newest-row-per-company query
 * and differ only in how they deliver it: a direct nullable entity, an RxJava Single of a list, or
 * a Flowable that reruns when UserEntity changes. createdTime passes through the one shared
 * DateConverters instance as a Long in both directions.
 */
package com.evtevia.eos.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtevia.eos.db.converter.DateConverters;
import com.evtevia.eos.db.entity.UserEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The adapter fields are declared with raw types, so calls such as insertAndReturnIdsList on them
 * raise unchecked warnings that this annotation hides.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDAO_Impl extends UserDAO {
  // The database that every adapter, shared statement, transaction and query in this class is
  // bound to; it is passed to each adapter in the constructor.
  private final RoomDatabase __db;

  // Insert uses INSERT OR REPLACE, so inserting an entity whose id already exists overwrites that
  // row instead of failing.
  private final EntityInsertionAdapter __insertionAdapterOfUserEntity;

  // The only conversion point between Date and the Long stored in createdTime, used by the insert
  // and update binders and by all three readers.
  private final DateConverters __dateConverters = new DateConverters();

  // Deletes match on id alone; the entity's other fields play no part in which row is removed.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUserEntity;

  // Updates use UPDATE OR ABORT, so a constraint violation aborts the statement and the exception
  // reaches the surrounding transaction.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUserEntity;

  // The three shared statements are compiled once and handed out with acquire and returned with
  // release, so a method must bind all of its arguments after acquiring and release in a finally
  // block.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAccessToken;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAutoLogin;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAccessToken;

  public UserDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order here fixes the bind indexes below: 1 is id, 10 is autoLogin, 13 is
        // createdTime. Adding or reordering a column means changing both the column list and every
        // index in bind.
        return "INSERT OR REPLACE INTO `UserEntity`(`id`,`companyId`,`login`,`name`,`email`,`jobCode`,`langKey`,`country`,`timeZone`,`autoLogin`,`password`,`accessToken`,`createdTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // id and companyId are primitive longs and are bound directly; the string columns below
        // are checked one by one because bindString does not accept null, so a null field is bound
        // as SQL NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCompanyId());
        if (value.getLogin() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLogin());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getJobCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getJobCode());
        }
        if (value.getLangKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLangKey());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCountry());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTimeZone());
        }
        final int _tmp;
        // SQLite has no boolean type, so autoLogin is stored as 1 or 0; the readers turn it back
        // with a != 0 test.
        _tmp = value.getAutoLogin() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getPassword() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPassword());
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAccessToken());
        }
        final Long _tmp_1;
        // When the converter yields null for createdTime, the column is bound as NULL instead of a
        // number.
        _tmp_1 = __dateConverters.dateToTimestamp(value.getCreatedTime());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
      }
    };
    // Only the id is bound, so a detached entity carrying just the right id is enough to delete
    // its row.
    this.__deletionAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `UserEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is written, and the row is found by the 14th placeholder, so
        // an entity can only update the row that already carries its own id.
        return "UPDATE OR ABORT `UserEntity` SET `id` = ?,`companyId` = ?,`login` = ?,`name` = ?,`email` = ?,`jobCode` = ?,`langKey` = ?,`country` = ?,`timeZone` = ?,`autoLogin` = ?,`password` = ?,`accessToken` = ?,`createdTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCompanyId());
        if (value.getLogin() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLogin());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getJobCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getJobCode());
        }
        if (value.getLangKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLangKey());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCountry());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTimeZone());
        }
        final int _tmp;
        _tmp = value.getAutoLogin() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getPassword() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPassword());
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAccessToken());
        }
        final Long _tmp_1;
        _tmp_1 = __dateConverters.dateToTimestamp(value.getCreatedTime());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        // The 14th parameter is the WHERE id. For an entity with id 7 the statement becomes SET id
        // = 7, ... WHERE id = 7, which leaves the key unchanged; if no row has id 7, nothing
        // changes and no error is raised.
        stmt.bindLong(14, value.getId());
      }
    };
    this.__preparedStmtOfUpdateAccessToken = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Requiring companyId as well as id means a matching id under a different company is left
        // untouched.
        final String _query = "UPDATE UserEntity SET accessToken = ? WHERE id = ? AND companyId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAutoLogin = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE UserEntity SET autoLogin = ? WHERE id = ? AND companyId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAccessToken = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The token is cleared with a literal null in the SQL, so this statement has only two
        // placeholders: id first, then companyId.
        final String _query = "UPDATE UserEntity SET accessToken = null WHERE id = ? AND companyId = ?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insert(final UserEntity... entity) {
    // If any bind or insert throws, setTransactionSuccessful is skipped and endTransaction rolls
    // back every row inserted so far in this call.
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfUserEntity.insertAndReturnIdsList(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<UserEntity> objects) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserEntity.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UserEntity... entity) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserEntity... entity) {
    __db.beginTransaction();
    try {
      __updateAdapterOfUserEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAccessToken(final long userId, final long companyId, final String accessToken) {
    // The argument indexes follow the placeholder order in the SQL: token, then user id, then
    // company id.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAccessToken.acquire();
    int _argIndex = 1;
    if (accessToken == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accessToken);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, companyId);
    // The transaction starts only after binding, so a bind failure leaves no transaction open.
    __db.beginTransaction();
    try {
      // executeUpdateDelete gives the number of rows changed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction in the finally block, so the shared statement goes back
      // for reuse whether the update succeeded or threw.
      __preparedStmtOfUpdateAccessToken.release(_stmt);
    }
  }

  @Override
  public int updateAutoLogin(final long userId, final long companyId, final boolean autoLogin) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAutoLogin.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = autoLogin ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, companyId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAutoLogin.release(_stmt);
    }
  }

  @Override
  public int deleteAccessToken(final long userId, final long companyId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAccessToken.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, companyId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAccessToken.release(_stmt);
    }
  }

  @Override
  public UserEntity getLastLoginOfCorporate(final long companyId) {
    final String _sql = "SELECT * FROM UserEntity where companyId = ? ORDER BY createdTime DESC LIMIT 1";
    // Takes a pooled query sized for one bind argument; it must be released after use, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, companyId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name because SELECT * gives no fixed position; a renamed or
      // missing column throws here before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("companyId");
      final int _cursorIndexOfLogin = _cursor.getColumnIndexOrThrow("login");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfJobCode = _cursor.getColumnIndexOrThrow("jobCode");
      final int _cursorIndexOfLangKey = _cursor.getColumnIndexOrThrow("langKey");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfTimeZone = _cursor.getColumnIndexOrThrow("timeZone");
      final int _cursorIndexOfAutoLogin = _cursor.getColumnIndexOrThrow("autoLogin");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfAccessToken = _cursor.getColumnIndexOrThrow("accessToken");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
      final UserEntity _result;
      // LIMIT 1 means at most one row, so the first row is the whole result; an empty cursor makes
      // the method return null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpCompanyId;
        _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
        final String _tmpLogin;
        _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpJobCode;
        _tmpJobCode = _cursor.getString(_cursorIndexOfJobCode);
        final String _tmpLangKey;
        _tmpLangKey = _cursor.getString(_cursorIndexOfLangKey);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        final String _tmpTimeZone;
        _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
        final boolean _tmpAutoLogin;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAutoLogin);
        _tmpAutoLogin = _tmp != 0;
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        final String _tmpAccessToken;
        _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
        final Date _tmpCreatedTime;
        final Long _tmp_1;
        // isNull is checked first so that a NULL createdTime stays null, rather than depending on
        // what getLong returns for a NULL column.
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedTime);
        }
        _tmpCreatedTime = __dateConverters.fromTimestamp(_tmp_1);
        _result = new UserEntity(_tmpId,_tmpCompanyId,_tmpLogin,_tmpName,_tmpEmail,_tmpJobCode,_tmpLangKey,_tmpCountry,_tmpTimeZone,_tmpAutoLogin,_tmpPassword,_tmpAccessToken,_tmpCreatedTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, and both run even when
      // reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<UserEntity>> getLastLoginOfCorporateSingle(final long companyId) {
    final String _sql = "SELECT * FROM UserEntity where companyId = ? ORDER BY createdTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, companyId);
    return Single.fromCallable(new Callable<List<UserEntity>>() {
      @Override
      public List<UserEntity> call() throws Exception {
        // The query runs inside call, on whatever scheduler the subscriber uses, not on the thread
        // that called the method.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("companyId");
          final int _cursorIndexOfLogin = _cursor.getColumnIndexOrThrow("login");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfJobCode = _cursor.getColumnIndexOrThrow("jobCode");
          final int _cursorIndexOfLangKey = _cursor.getColumnIndexOrThrow("langKey");
          final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
          final int _cursorIndexOfTimeZone = _cursor.getColumnIndexOrThrow("timeZone");
          final int _cursorIndexOfAutoLogin = _cursor.getColumnIndexOrThrow("autoLogin");
          final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
          final int _cursorIndexOfAccessToken = _cursor.getColumnIndexOrThrow("accessToken");
          final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
          // The list is sized from the cursor count, which LIMIT 1 keeps at 0 or 1.
          final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCompanyId;
            _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
            final String _tmpLogin;
            _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpJobCode;
            _tmpJobCode = _cursor.getString(_cursorIndexOfJobCode);
            final String _tmpLangKey;
            _tmpLangKey = _cursor.getString(_cursorIndexOfLangKey);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            final String _tmpTimeZone;
            _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            final boolean _tmpAutoLogin;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAutoLogin);
            _tmpAutoLogin = _tmp != 0;
            final String _tmpPassword;
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            final String _tmpAccessToken;
            _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
            final Date _tmpCreatedTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedTime);
            }
            _tmpCreatedTime = __dateConverters.fromTimestamp(_tmp_1);
            _item = new UserEntity(_tmpId,_tmpCompanyId,_tmpLogin,_tmpName,_tmpEmail,_tmpJobCode,_tmpLangKey,_tmpCountry,_tmpTimeZone,_tmpAutoLogin,_tmpPassword,_tmpAccessToken,_tmpCreatedTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the bound statement stays with the callable
          // so that later subscriptions can run it again.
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
  public Flowable<List<UserEntity>> getLastLoginOfCorporateFlowable(final long companyId) {
    final String _sql = "SELECT * FROM UserEntity where companyId = ? ORDER BY createdTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, companyId);
    // Only the UserEntity table is observed, so writes to other tables never cause this query to
    // run again.
    return RxRoom.createFlowable(__db, new String[]{"UserEntity"}, new Callable<List<UserEntity>>() {
      @Override
      public List<UserEntity> call() throws Exception {
        // Each rerun queries with the same statement bound to the companyId given when the method
        // was called.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("companyId");
          final int _cursorIndexOfLogin = _cursor.getColumnIndexOrThrow("login");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfJobCode = _cursor.getColumnIndexOrThrow("jobCode");
          final int _cursorIndexOfLangKey = _cursor.getColumnIndexOrThrow("langKey");
          final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
          final int _cursorIndexOfTimeZone = _cursor.getColumnIndexOrThrow("timeZone");
          final int _cursorIndexOfAutoLogin = _cursor.getColumnIndexOrThrow("autoLogin");
          final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
          final int _cursorIndexOfAccessToken = _cursor.getColumnIndexOrThrow("accessToken");
          final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
          final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
          // Rows are mapped in the same column order as the other readers, with autoLogin read
          // back from 1 or 0 and createdTime from a nullable Long.
          while(_cursor.moveToNext()) {
            final UserEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCompanyId;
            _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
            final String _tmpLogin;
            _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpJobCode;
            _tmpJobCode = _cursor.getString(_cursorIndexOfJobCode);
            final String _tmpLangKey;
            _tmpLangKey = _cursor.getString(_cursorIndexOfLangKey);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            final String _tmpTimeZone;
            _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            final boolean _tmpAutoLogin;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAutoLogin);
            _tmpAutoLogin = _tmp != 0;
            final String _tmpPassword;
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            final String _tmpAccessToken;
            _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
            final Date _tmpCreatedTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedTime);
            }
            _tmpCreatedTime = __dateConverters.fromTimestamp(_tmp_1);
            _item = new UserEntity(_tmpId,_tmpCompanyId,_tmpLogin,_tmpName,_tmpEmail,_tmpJobCode,_tmpLangKey,_tmpCountry,_tmpTimeZone,_tmpAutoLogin,_tmpPassword,_tmpAccessToken,_tmpCreatedTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor of each run is closed here, while the statement stays held for the next
          // change notification.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
