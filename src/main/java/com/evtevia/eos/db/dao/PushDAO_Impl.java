/*
 * Stores push messages and answers push queries on a Room database. Writes go through prepared
 * adapters or shared statements, each inside its own transaction. Reads return RxJava Flowables or
 * a paging DataSource.Factory over PushEntity, and each Flowable binds its arguments once when the
 * method is called. Through RxRoom, each Flowable then re-runs that same statement whenever a
 * table it lists changes. The chat queries attach each push's PushBtnEntity rows by collecting
 * push ids in a LongSparseArray and filling it through a batched IN query. Dates pass through
 * DateConverters as Long timestamps, and booleans are stored as 1 or 0.
 */
package com.evtevia.eos.db.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtevia.eos.db.converter.DateConverters;
import com.evtevia.eos.db.entity.PushBtnEntity;
import com.evtevia.eos.db.entity.PushEntity;
import com.evtevia.eos.db.result.PushChatTemplate;
import com.evtevia.eos.db.result.PushGroup;
import com.evtevia.eos.db.result.UnReadTuple;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PushDAO_Impl extends PushDAO {
  // Database on which every statement, query and transaction in this class runs.
  private final RoomDatabase __db;

  // Writes whole PushEntity rows with INSERT OR REPLACE, so an entity whose id already exists
  // replaces that row instead of failing the insert.
  private final EntityInsertionAdapter __insertionAdapterOfPushEntity;

  // Converts createdTime between Date and the Long stored in the column, both when binding writes
  // and when reading cursors.
  private final DateConverters __dateConverters = new DateConverters();

  // Deletes by primary key, so only the entity's id matters for which row goes.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPushEntity;

  // Rewrites every column of the row whose id matches the entity's id; UPDATE OR ABORT makes a
  // constraint failure abort that statement.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPushEntity;

  // These four statements are compiled once and reused: each method acquires its statement, binds
  // it, runs it and releases it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCompanyId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReadByCompanyId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  // All adapters and statements are built here once and only hold query text and binding code
  // until a method uses them.
  public PushDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPushEntity = new EntityInsertionAdapter<PushEntity>(__db) {
      @Override
      public String createQuery() {
        // The twelve placeholders follow the column order that bind() fills, so a new column needs
        // the list and bind() changed together.
        return "INSERT OR REPLACE INTO `PushEntity`(`id`,`userId`,`userCompanyId`,`title`,`body`,`channelName`,`requireLoginPage`,`landingType`,`targetUrl`,`imageUrl`,`createdTime`,`isRead`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PushEntity value) {
        // Strings bind NULL when absent. The two booleans and the date are converted first, since
        // SQLite has no boolean or date type.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getUserCompanyId());
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBody());
        }
        if (value.getChannelName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChannelName());
        }
        final int _tmp;
        // true is stored as 1 and false as 0, and the readers below turn any nonzero value back
        // into true.
        _tmp = value.getRequireLoginPage() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getLandingType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLandingType());
        }
        if (value.getTargetUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTargetUrl());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImageUrl());
        }
        final Long _tmp_1;
        // A null result from dateToTimestamp stores NULL in createdTime.
        _tmp_1 = __dateConverters.dateToTimestamp(value.getCreatedTime());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.isRead() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
      }
    };
    // Its bind() binds only the id, so delete ignores the entity's other fields.
    this.__deletionAdapterOfPushEntity = new EntityDeletionOrUpdateAdapter<PushEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PushEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PushEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPushEntity = new EntityDeletionOrUpdateAdapter<PushEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `PushEntity` SET `id` = ?,`userId` = ?,`userCompanyId` = ?,`title` = ?,`body` = ?,`channelName` = ?,`requireLoginPage` = ?,`landingType` = ?,`targetUrl` = ?,`imageUrl` = ?,`createdTime` = ?,`isRead` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PushEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getUserCompanyId());
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBody());
        }
        if (value.getChannelName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChannelName());
        }
        final int _tmp;
        _tmp = value.getRequireLoginPage() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getLandingType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLandingType());
        }
        if (value.getTargetUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTargetUrl());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImageUrl());
        }
        final Long _tmp_1;
        _tmp_1 = __dateConverters.dateToTimestamp(value.getCreatedTime());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.isRead() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        // Parameter 13 is the WHERE id. As SET also writes id, the row keeps its key: an entity
        // with id 42 binds 42 at position 1 and at position 13.
        stmt.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByCompanyId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every push of the company, whatever its userId.
        final String _query = "DELETE FROM PushEntity WHERE userCompanyId= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReadByCompanyId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks all of the company's pushes as read for every user, since userId is not part of
        // the condition.
        final String _query = "UPDATE PushEntity SET isRead = 1 WHERE userCompanyId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PushEntity WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PushEntity";
        return _query;
      }
    };
  }

  // All entities go in one transaction, so a failure part way leaves none written. The list holds
  // one row id per entity, in argument order.
  @Override
  public List<Long> insert(final PushEntity... entity) {
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfPushEntity.insertAndReturnIdsList(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<PushEntity> objects) {
    __db.beginTransaction();
    try {
      // Same single transaction as insert, without collecting row ids; an empty list commits a
      // transaction that writes nothing.
      __insertionAdapterOfPushEntity.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PushEntity... entity) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity, and an id with no row deletes nothing and
      // raises no error.
      __deletionAdapterOfPushEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PushEntity... entity) {
    __db.beginTransaction();
    try {
      // Runs the update once per entity inside the transaction, and an entity whose id has no row
      // changes nothing.
      __updateAdapterOfPushEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByCompanyId(final long companyId) {
    // The statement is acquired and bound before the transaction starts. It is released in finally
    // after endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCompanyId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, companyId);
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if the delete returned, so endTransaction commits
      // in that case and rolls back otherwise.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByCompanyId.release(_stmt);
    }
  }

  @Override
  public void updateReadByCompanyId(final long companyId) {
    // Same order as deleteByCompanyId: acquire, bind, transaction, then release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadByCompanyId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, companyId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReadByCompanyId.release(_stmt);
    }
  }

  @Override
  public void deleteById(final long pushId) {
    // The row is chosen by primary key, so at most one push is removed; an unknown id removes
    // nothing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, pushId);
    __db.beginTransaction();
    try {
      // The push's PushBtnEntity rows go with it through the foreign key's ON DELETE CASCADE.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void clearAll() {
    // Nothing to bind; the whole table is emptied in one transaction.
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
  public Flowable<List<PushEntity>> getAllPushEntity() {
    // Newest push first. Rows with a NULL createdTime sort after all dated rows, because SQLite
    // orders NULL lowest and DESC reverses that.
    final String _sql = "SELECT * FROM PushEntity ORDER BY createdTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable runs again on each change to PushEntity, reusing the statement acquired above
    // and reading the whole table into a fresh list every time.
    return RxRoom.createFlowable(__db, new String[]{"PushEntity"}, new Callable<List<PushEntity>>() {
      @Override
      public List<PushEntity> call() throws Exception {
        // Runs on whatever thread the Flowable is subscribed on; the cursor is closed in finally
        // even when a column lookup throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow throws IllegalArgumentException if a column the entity needs is
          // missing from the result.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfUserCompanyId = _cursor.getColumnIndexOrThrow("userCompanyId");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
          final int _cursorIndexOfChannelName = _cursor.getColumnIndexOrThrow("channelName");
          final int _cursorIndexOfRequireLoginPage = _cursor.getColumnIndexOrThrow("requireLoginPage");
          final int _cursorIndexOfLandingType = _cursor.getColumnIndexOrThrow("landingType");
          final int _cursorIndexOfTargetUrl = _cursor.getColumnIndexOrThrow("targetUrl");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
          final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
          final int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
          // Sized to the row count so the list is allocated once per run.
          final List<PushEntity> _result = new ArrayList<PushEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PushEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final long _tmpUserCompanyId;
            _tmpUserCompanyId = _cursor.getLong(_cursorIndexOfUserCompanyId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            final String _tmpChannelName;
            _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
            final boolean _tmpRequireLoginPage;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRequireLoginPage);
            _tmpRequireLoginPage = _tmp != 0;
            final String _tmpLandingType;
            _tmpLandingType = _cursor.getString(_cursorIndexOfLandingType);
            final String _tmpTargetUrl;
            _tmpTargetUrl = _cursor.getString(_cursorIndexOfTargetUrl);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final Date _tmpCreatedTime;
            final Long _tmp_1;
            // createdTime is checked for NULL first, so a NULL column reaches fromTimestamp as
            // null and not as a number.
            if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedTime);
            }
            _tmpCreatedTime = __dateConverters.fromTimestamp(_tmp_1);
            final boolean _tmpIsRead;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_2 != 0;
            // Constructor arguments follow the table's column order, so reordering PushEntity's
            // constructor means changing this call.
            _item = new PushEntity(_tmpId,_tmpUserId,_tmpUserCompanyId,_tmpTitle,_tmpBody,_tmpChannelName,_tmpRequireLoginPage,_tmpLandingType,_tmpTargetUrl,_tmpImageUrl,_tmpCreatedTime,_tmpIsRead);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query statement is released only when this Callable is finalized, so it lives as long
      // as the Flowable that holds it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<PushGroup>> getGroupByCompanyIds(final List<Long> companyIds,
      final long userId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One row per company: unReadCnt counts rows with isRead 0 and COUNT(*) counts all rows. For
    // example, pushes read, unread and unread in company 7 give unReadCnt 2 and totCnt 3.
    // channelName, body and createdTime are bare columns, so SQLite takes them from one row of the
    // group, which the SQL does not choose.
    _stringBuilder.append("SELECT userCompanyId, userId, channelName , body,  sum(case when isRead = 0 then 1 else 0 end ) AS unReadCnt, COUNT(*) AS totCnt, createdTime  FROM PushEntity WHERE userCompanyId IN(");
    final int _inputSize = companyIds.size();
    // One placeholder per company id, so two ids produce IN(?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND userId =");
    _stringBuilder.append("?");
    _stringBuilder.append(" GROUP BY userCompanyId  ORDER BY createdTime DESC");
    final String _sql = _stringBuilder.toString();
    // Company ids take positions 1 to N and the user id position N + 1. With ids [7, 9] the
    // statement binds 7 at 1, 9 at 2 and userId at 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The list is read here, when the method is called, so changing it afterwards does not change
    // what the Flowable queries.
    for (Long _item : companyIds) {
      // A null element binds NULL, which an IN test never matches, so it adds no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, userId);
    // Re-runs the grouped query on any PushEntity change, so counts update when pushes are
    // inserted, read or deleted.
    return RxRoom.createFlowable(__db, new String[]{"PushEntity"}, new Callable<List<PushGroup>>() {
      @Override
      public List<PushGroup> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUserCompanyId = _cursor.getColumnIndexOrThrow("userCompanyId");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfChannelName = _cursor.getColumnIndexOrThrow("channelName");
          final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
          final int _cursorIndexOfUnReadCnt = _cursor.getColumnIndexOrThrow("unReadCnt");
          final int _cursorIndexOfTotCnt = _cursor.getColumnIndexOrThrow("totCnt");
          final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
          // One PushGroup per grouped row, in the createdTime order of each group's chosen row.
          final List<PushGroup> _result = new ArrayList<PushGroup>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PushGroup _item_1;
            final String _tmpChannelName;
            _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            final int _tmpTotCnt;
            // Read by alias, so renaming unReadCnt or totCnt in the SQL makes
            // getColumnIndexOrThrow throw.
            _tmpTotCnt = _cursor.getInt(_cursorIndexOfTotCnt);
            final int _tmpUnReadCnt;
            _tmpUnReadCnt = _cursor.getInt(_cursorIndexOfUnReadCnt);
            // corporateKey is no column of the query, so it keeps its null.
            final String _tmpCorporateKey;
            _tmpCorporateKey = null;
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final long _tmpUserCompanyId;
            _tmpUserCompanyId = _cursor.getLong(_cursorIndexOfUserCompanyId);
            final Date _tmpCreatedTime;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedTime);
            }
            _tmpCreatedTime = __dateConverters.fromTimestamp(_tmp);
            // PushGroup's constructor order differs from the column order: channel, body, total,
            // unread, key, user, company, then date.
            _item_1 = new PushGroup(_tmpChannelName,_tmpBody,_tmpTotCnt,_tmpUnReadCnt,_tmpCorporateKey,_tmpUserId,_tmpUserCompanyId,_tmpCreatedTime);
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

  @Override
  public Flowable<List<PushChatTemplate>> getPushChatsByCompanyIdASC(final long companyId,
      final long userId) {
    // Oldest first, so a chat lists the pushes of one company and one user in the order they were
    // created.
    final String _sql = "SELECT * FROM PushEntity WHERE userCompanyId = ? AND userId= ? ORDER BY createdTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, companyId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    // PushBtnEntity is observed too, so adding or removing a button re-runs the query even when no
    // push changes.
    return RxRoom.createFlowable(__db, new String[]{"PushBtnEntity","PushEntity"}, new Callable<List<PushChatTemplate>>() {
      @Override
      public List<PushChatTemplate> call() throws Exception {
        // @Transaction: the pushes and their buttons are read in one transaction, so they match.
        __db.beginTransaction();
        try {
          // The cursor is opened inside the read transaction and closed before it ends, by the
          // nested finally blocks.
          final Cursor _cursor = __db.query(_statement);
          try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfUserCompanyId = _cursor.getColumnIndexOrThrow("userCompanyId");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
            final int _cursorIndexOfChannelName = _cursor.getColumnIndexOrThrow("channelName");
            final int _cursorIndexOfRequireLoginPage = _cursor.getColumnIndexOrThrow("requireLoginPage");
            final int _cursorIndexOfLandingType = _cursor.getColumnIndexOrThrow("landingType");
            final int _cursorIndexOfTargetUrl = _cursor.getColumnIndexOrThrow("targetUrl");
            final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
            final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
            final int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
            // First pass: one empty button list per push id, so the batched fetch below knows
            // which ids to ask for and where to put each button.
            final LongSparseArray<ArrayList<PushBtnEntity>> _collectionButtons = new LongSparseArray<ArrayList<PushBtnEntity>>();
            while (_cursor.moveToNext()) {
              // A repeated id reuses the list already in the map, so each id is asked for once.
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<PushBtnEntity> _tmpButtonsCollection = _collectionButtons.get(_tmpKey);
              if (_tmpButtonsCollection == null) {
                _tmpButtonsCollection = new ArrayList<PushBtnEntity>();
                _collectionButtons.put(_tmpKey, _tmpButtonsCollection);
              }
            }
            // Rewinds to before the first row so the second loop starts again at row 0. Without
            // it, moveToNext would find the cursor past the end and no chats would be built.
            _cursor.moveToPosition(-1);
            // Fills the lists in place. The same list objects stay in the map, so the second pass
            // picks them up by id.
            __fetchRelationshipPushBtnEntityAscomEvteviaEosDbEntityPushBtnEntity(_collectionButtons);
            final List<PushChatTemplate> _result = new ArrayList<PushChatTemplate>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final PushChatTemplate _item;
              final PushEntity _tmpPush;
              // The push is null only when every column of the row is NULL; otherwise all twelve
              // columns are read into a PushEntity.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUserCompanyId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfBody) && _cursor.isNull(_cursorIndexOfChannelName) && _cursor.isNull(_cursorIndexOfRequireLoginPage) && _cursor.isNull(_cursorIndexOfLandingType) && _cursor.isNull(_cursorIndexOfTargetUrl) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfCreatedTime) && _cursor.isNull(_cursorIndexOfIsRead))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpUserId;
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                final long _tmpUserCompanyId;
                _tmpUserCompanyId = _cursor.getLong(_cursorIndexOfUserCompanyId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpBody;
                _tmpBody = _cursor.getString(_cursorIndexOfBody);
                final String _tmpChannelName;
                _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
                final boolean _tmpRequireLoginPage;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfRequireLoginPage);
                _tmpRequireLoginPage = _tmp != 0;
                final String _tmpLandingType;
                _tmpLandingType = _cursor.getString(_cursorIndexOfLandingType);
                final String _tmpTargetUrl;
                _tmpTargetUrl = _cursor.getString(_cursorIndexOfTargetUrl);
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                final Date _tmpCreatedTime;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedTime);
                }
                _tmpCreatedTime = __dateConverters.fromTimestamp(_tmp_1);
                final boolean _tmpIsRead;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
                _tmpIsRead = _tmp_2 != 0;
                _tmpPush = new PushEntity(_tmpId,_tmpUserId,_tmpUserCompanyId,_tmpTitle,_tmpBody,_tmpChannelName,_tmpRequireLoginPage,_tmpLandingType,_tmpTargetUrl,_tmpImageUrl,_tmpCreatedTime,_tmpIsRead);
              }  else  {
                _tmpPush = null;
              }
              ArrayList<PushBtnEntity> _tmpButtonsCollection_1 = null;
              // The id is read again here to find this push's list in the map filled above.
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpButtonsCollection_1 = _collectionButtons.get(_tmpKey_1);
              // A missing list becomes a new empty one, so every chat gets a non-null button list.
              if (_tmpButtonsCollection_1 == null) {
                _tmpButtonsCollection_1 = new ArrayList<PushBtnEntity>();
              }
              // Each chat pairs the push with its buttons, and the buttons keep the order in which
              // the fetch returned them.
              _item = new PushChatTemplate();
              _item.setPush(_tmpPush);
              _item.setButtons(_tmpButtonsCollection_1);
              _result.add(_item);
            }
            // Marked successful only after every row is built; an exception skips this, and
            // endTransaction then ends the read without it.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<PushChatTemplate>> getPushChatsByCompanyIdASC(final long companyId) {
    // Same two-pass load of pushes and buttons as the overload above, but for every user of the
    // company, so the only argument is companyId at position 1.
    final String _sql = "SELECT * FROM PushEntity WHERE userCompanyId = ? ORDER BY createdTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, companyId);
    return RxRoom.createFlowable(__db, new String[]{"PushBtnEntity","PushEntity"}, new Callable<List<PushChatTemplate>>() {
      @Override
      public List<PushChatTemplate> call() throws Exception {
        // @Transaction: the pushes and their buttons are read in one transaction, so they match.
        __db.beginTransaction();
        try {
          final Cursor _cursor = __db.query(_statement);
          try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfUserCompanyId = _cursor.getColumnIndexOrThrow("userCompanyId");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
            final int _cursorIndexOfChannelName = _cursor.getColumnIndexOrThrow("channelName");
            final int _cursorIndexOfRequireLoginPage = _cursor.getColumnIndexOrThrow("requireLoginPage");
            final int _cursorIndexOfLandingType = _cursor.getColumnIndexOrThrow("landingType");
            final int _cursorIndexOfTargetUrl = _cursor.getColumnIndexOrThrow("targetUrl");
            final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
            final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
            final int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
            final LongSparseArray<ArrayList<PushBtnEntity>> _collectionButtons = new LongSparseArray<ArrayList<PushBtnEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<PushBtnEntity> _tmpButtonsCollection = _collectionButtons.get(_tmpKey);
              if (_tmpButtonsCollection == null) {
                _tmpButtonsCollection = new ArrayList<PushBtnEntity>();
                _collectionButtons.put(_tmpKey, _tmpButtonsCollection);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipPushBtnEntityAscomEvteviaEosDbEntityPushBtnEntity(_collectionButtons);
            final List<PushChatTemplate> _result = new ArrayList<PushChatTemplate>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final PushChatTemplate _item;
              final PushEntity _tmpPush;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUserCompanyId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfBody) && _cursor.isNull(_cursorIndexOfChannelName) && _cursor.isNull(_cursorIndexOfRequireLoginPage) && _cursor.isNull(_cursorIndexOfLandingType) && _cursor.isNull(_cursorIndexOfTargetUrl) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfCreatedTime) && _cursor.isNull(_cursorIndexOfIsRead))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpUserId;
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                final long _tmpUserCompanyId;
                _tmpUserCompanyId = _cursor.getLong(_cursorIndexOfUserCompanyId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpBody;
                _tmpBody = _cursor.getString(_cursorIndexOfBody);
                final String _tmpChannelName;
                _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
                final boolean _tmpRequireLoginPage;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfRequireLoginPage);
                _tmpRequireLoginPage = _tmp != 0;
                final String _tmpLandingType;
                _tmpLandingType = _cursor.getString(_cursorIndexOfLandingType);
                final String _tmpTargetUrl;
                _tmpTargetUrl = _cursor.getString(_cursorIndexOfTargetUrl);
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                final Date _tmpCreatedTime;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedTime);
                }
                _tmpCreatedTime = __dateConverters.fromTimestamp(_tmp_1);
                final boolean _tmpIsRead;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
                _tmpIsRead = _tmp_2 != 0;
                _tmpPush = new PushEntity(_tmpId,_tmpUserId,_tmpUserCompanyId,_tmpTitle,_tmpBody,_tmpChannelName,_tmpRequireLoginPage,_tmpLandingType,_tmpTargetUrl,_tmpImageUrl,_tmpCreatedTime,_tmpIsRead);
              }  else  {
                _tmpPush = null;
              }
              ArrayList<PushBtnEntity> _tmpButtonsCollection_1 = null;
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpButtonsCollection_1 = _collectionButtons.get(_tmpKey_1);
              if (_tmpButtonsCollection_1 == null) {
                _tmpButtonsCollection_1 = new ArrayList<PushBtnEntity>();
              }
              _item = new PushChatTemplate();
              _item.setPush(_tmpPush);
              _item.setButtons(_tmpButtonsCollection_1);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<UnReadTuple> getUnReadCnt() {
    // Counts unread pushes over all companies and users. An aggregate with no GROUP BY yields
    // exactly one row, so the count is 0 rather than missing when nothing is unread.
    final String _sql = "SELECT COUNT(isRead) as unReadCnt FROM PushEntity where isRead = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"PushEntity"}, new Callable<UnReadTuple>() {
      @Override
      public UnReadTuple call() throws Exception {
        // Re-runs on each PushEntity change, so marking pushes read lowers the emitted count.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUnReadCnt = _cursor.getColumnIndexOrThrow("unReadCnt");
          final UnReadTuple _result;
          // moveToFirst succeeds whenever the aggregate row exists, so the null branch is reached
          // only for an empty cursor.
          if(_cursor.moveToFirst()) {
            final int _tmpUnReadCnt;
            _tmpUnReadCnt = _cursor.getInt(_cursorIndexOfUnReadCnt);
            _result = new UnReadTuple(_tmpUnReadCnt);
          } else {
            _result = null;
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
  public Flowable<List<PushEntity>> getUnReadMessage(final List<Long> companyIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Unread pushes of the listed companies for any user; with no ORDER BY the row order is
    // whatever SQLite returns.
    _stringBuilder.append("SELECT * FROM PushEntity where isRead = 0 and userCompanyId IN(");
    final int _inputSize = companyIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No extra argument here, so N company ids bind at positions 1 to N.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : companyIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    return RxRoom.createFlowable(__db, new String[]{"PushEntity"}, new Callable<List<PushEntity>>() {
      @Override
      public List<PushEntity> call() throws Exception {
        // Rows are mapped column by column exactly as in getAllPushEntity.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfUserCompanyId = _cursor.getColumnIndexOrThrow("userCompanyId");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
          final int _cursorIndexOfChannelName = _cursor.getColumnIndexOrThrow("channelName");
          final int _cursorIndexOfRequireLoginPage = _cursor.getColumnIndexOrThrow("requireLoginPage");
          final int _cursorIndexOfLandingType = _cursor.getColumnIndexOrThrow("landingType");
          final int _cursorIndexOfTargetUrl = _cursor.getColumnIndexOrThrow("targetUrl");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
          final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
          final int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
          final List<PushEntity> _result = new ArrayList<PushEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PushEntity _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final long _tmpUserCompanyId;
            _tmpUserCompanyId = _cursor.getLong(_cursorIndexOfUserCompanyId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            final String _tmpChannelName;
            _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
            final boolean _tmpRequireLoginPage;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRequireLoginPage);
            _tmpRequireLoginPage = _tmp != 0;
            final String _tmpLandingType;
            _tmpLandingType = _cursor.getString(_cursorIndexOfLandingType);
            final String _tmpTargetUrl;
            _tmpTargetUrl = _cursor.getString(_cursorIndexOfTargetUrl);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final Date _tmpCreatedTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedTime);
            }
            _tmpCreatedTime = __dateConverters.fromTimestamp(_tmp_1);
            final boolean _tmpIsRead;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_2 != 0;
            _item_1 = new PushEntity(_tmpId,_tmpUserId,_tmpUserCompanyId,_tmpTitle,_tmpBody,_tmpChannelName,_tmpRequireLoginPage,_tmpLandingType,_tmpTargetUrl,_tmpImageUrl,_tmpCreatedTime,_tmpIsRead);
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

  @Override
  public Flowable<List<PushEntity>> getUnReadMessage(final List<Long> companyIds,
      final long userId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM PushEntity where isRead = 0 and userCompanyId IN(");
    final int _inputSize = companyIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Same as the overload above with one more condition: the user id goes last, after the N
    // placeholders.
    _stringBuilder.append(") and userId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : companyIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // userId sits at N + 1 whatever the loop did, so with three ids it binds at 4.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, userId);
    return RxRoom.createFlowable(__db, new String[]{"PushEntity"}, new Callable<List<PushEntity>>() {
      @Override
      public List<PushEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfUserCompanyId = _cursor.getColumnIndexOrThrow("userCompanyId");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
          final int _cursorIndexOfChannelName = _cursor.getColumnIndexOrThrow("channelName");
          final int _cursorIndexOfRequireLoginPage = _cursor.getColumnIndexOrThrow("requireLoginPage");
          final int _cursorIndexOfLandingType = _cursor.getColumnIndexOrThrow("landingType");
          final int _cursorIndexOfTargetUrl = _cursor.getColumnIndexOrThrow("targetUrl");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
          final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
          final int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
          final List<PushEntity> _result = new ArrayList<PushEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PushEntity _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final long _tmpUserCompanyId;
            _tmpUserCompanyId = _cursor.getLong(_cursorIndexOfUserCompanyId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            final String _tmpChannelName;
            _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
            final boolean _tmpRequireLoginPage;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRequireLoginPage);
            _tmpRequireLoginPage = _tmp != 0;
            final String _tmpLandingType;
            _tmpLandingType = _cursor.getString(_cursorIndexOfLandingType);
            final String _tmpTargetUrl;
            _tmpTargetUrl = _cursor.getString(_cursorIndexOfTargetUrl);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final Date _tmpCreatedTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedTime);
            }
            _tmpCreatedTime = __dateConverters.fromTimestamp(_tmp_1);
            final boolean _tmpIsRead;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_2 != 0;
            _item_1 = new PushEntity(_tmpId,_tmpUserId,_tmpUserCompanyId,_tmpTitle,_tmpBody,_tmpChannelName,_tmpRequireLoginPage,_tmpLandingType,_tmpTargetUrl,_tmpImageUrl,_tmpCreatedTime,_tmpIsRead);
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

  @Override
  public DataSource.Factory<Integer, PushEntity> getAllPushEntityDataSource() {
    // No ORDER BY, so pages follow SQLite's row order for the table and not createdTime.
    final String _sql = "SELECT * FROM PushEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The statement is bound once here and shared by every DataSource the factory creates.
    return new DataSource.Factory<Integer, PushEntity>() {
      @Override
      public LimitOffsetDataSource<PushEntity> create() {
        // Each page runs the query with LIMIT/OFFSET; a change to PushEntity invalidates the source.
        return new LimitOffsetDataSource<PushEntity>(__db, _statement, false , "PushEntity") {
          // Turns one page's cursor into entities the same way as getAllPushEntity, starting from
          // the cursor's current position.
          @Override
          protected List<PushEntity> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfUserId = cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfUserCompanyId = cursor.getColumnIndexOrThrow("userCompanyId");
            final int _cursorIndexOfTitle = cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfBody = cursor.getColumnIndexOrThrow("body");
            final int _cursorIndexOfChannelName = cursor.getColumnIndexOrThrow("channelName");
            final int _cursorIndexOfRequireLoginPage = cursor.getColumnIndexOrThrow("requireLoginPage");
            final int _cursorIndexOfLandingType = cursor.getColumnIndexOrThrow("landingType");
            final int _cursorIndexOfTargetUrl = cursor.getColumnIndexOrThrow("targetUrl");
            final int _cursorIndexOfImageUrl = cursor.getColumnIndexOrThrow("imageUrl");
            final int _cursorIndexOfCreatedTime = cursor.getColumnIndexOrThrow("createdTime");
            final int _cursorIndexOfIsRead = cursor.getColumnIndexOrThrow("isRead");
            // Capacity is the page's row count, not the table's.
            final List<PushEntity> _res = new ArrayList<PushEntity>(cursor.getCount());
            while(cursor.moveToNext()) {
              final PushEntity _item;
              final long _tmpId;
              _tmpId = cursor.getLong(_cursorIndexOfId);
              final long _tmpUserId;
              _tmpUserId = cursor.getLong(_cursorIndexOfUserId);
              final long _tmpUserCompanyId;
              _tmpUserCompanyId = cursor.getLong(_cursorIndexOfUserCompanyId);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              final String _tmpBody;
              _tmpBody = cursor.getString(_cursorIndexOfBody);
              final String _tmpChannelName;
              _tmpChannelName = cursor.getString(_cursorIndexOfChannelName);
              final boolean _tmpRequireLoginPage;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfRequireLoginPage);
              _tmpRequireLoginPage = _tmp != 0;
              final String _tmpLandingType;
              _tmpLandingType = cursor.getString(_cursorIndexOfLandingType);
              final String _tmpTargetUrl;
              _tmpTargetUrl = cursor.getString(_cursorIndexOfTargetUrl);
              final String _tmpImageUrl;
              _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
              final Date _tmpCreatedTime;
              final Long _tmp_1;
              if (cursor.isNull(_cursorIndexOfCreatedTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getLong(_cursorIndexOfCreatedTime);
              }
              _tmpCreatedTime = __dateConverters.fromTimestamp(_tmp_1);
              final boolean _tmpIsRead;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfIsRead);
              _tmpIsRead = _tmp_2 != 0;
              _item = new PushEntity(_tmpId,_tmpUserId,_tmpUserCompanyId,_tmpTitle,_tmpBody,_tmpChannelName,_tmpRequireLoginPage,_tmpLandingType,_tmpTargetUrl,_tmpImageUrl,_tmpCreatedTime,_tmpIsRead);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  // Fills the given lists with the PushBtnEntity rows whose pushId is a key of the map. It only
  // adds to the existing lists and returns nothing, so callers read the results from their own
  // map.
  private void __fetchRelationshipPushBtnEntityAscomEvteviaEosDbEntityPushBtnEntity(final LongSparseArray<ArrayList<PushBtnEntity>> _map) {
    if (_map.isEmpty()) {
      // No keys means no query at all, so an empty IN list is never sent.
      return;
    }
    // SQLite takes at most MAX_BIND_PARAMETER_CNT arguments, so a larger map is fetched in parts.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<PushBtnEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<PushBtnEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      // The size is read once, and the loop walks keys by index in the map's key order.
      final int _limit = _map.size();
      // Splits the keys into chunks of the limit and recurses on each. If the limit is 999, then
      // 2100 keys run as 999, 999 and a last 102.
      while(_mapIndex < _limit) {
        // The chunk maps hold the caller's list objects, not copies, so buttons added during
        // recursion land in the original map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipPushBtnEntityAscomEvteviaEosDbEntityPushBtnEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<PushBtnEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the remainder that did not fill a whole chunk.
      if(_tmpIndex > 0) {
        __fetchRelationshipPushBtnEntityAscomEvteviaEosDbEntityPushBtnEntity(_tmpInnerMap);
      }
      // Returns here because the chunks have covered every key; falling through would send the
      // whole map in one statement.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The columns are named one by one, so the indexes below match the arguments of
    // PushBtnEntity's constructor.
    _stringBuilder.append("SELECT `btnId`,`name`,`url`,`pushId` FROM `PushBtnEntity` WHERE `pushId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys bind in the map's own order, one per placeholder, at positions 1 to size.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Runs on the caller's thread and, from the chat queries, inside their read transaction.
    final Cursor _cursor = __db.query(_stmt);
    try {
      final int _itemKeyIndex = _cursor.getColumnIndex("pushId");
      // Without a pushId column nothing can be matched to a push, so the lists are left as they
      // are.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfBtnId = _cursor.getColumnIndexOrThrow("btnId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfPushId = _cursor.getColumnIndexOrThrow("pushId");
      while(_cursor.moveToNext()) {
        // Rows with a NULL pushId belong to no push and are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // A pushId that is not a key has no list and its row is ignored.
          ArrayList<PushBtnEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final PushBtnEntity _item_1;
            final long _tmpBtnId;
            _tmpBtnId = _cursor.getLong(_cursorIndexOfBtnId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final long _tmpPushId;
            _tmpPushId = _cursor.getLong(_cursorIndexOfPushId);
            // Each button is appended to its push's list in cursor order, so a push with three
            // buttons gets a list of three.
            _item_1 = new PushBtnEntity(_tmpBtnId,_tmpName,_tmpUrl,_tmpPushId);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Cursor and statement are both released in finally, including on the early return above.
      _cursor.close();
      _stmt.release();
    }
  }
}
