/*
 * Builds and manages the app's SQLite storage through Room for five tables: users, push messages,
 * push buttons, LnbConfigEntity entries and corporate URLs. createOpenHelper wraps a delegate that
 * creates, drops and checks those tables, and turns on foreign keys each time the file is opened.
 * createInvalidationTracker names the same five tables so change observers cover them.
 * clearAllTables empties them in one transaction. The DAO getters each build one DAO per database
 * instance on first use and pass it this database, so every DAO shares its open helper and
 * transaction state.
 */
package com.evtevia.eos.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.evtevia.eos.db.dao.CorporateUrlDAO;
import com.evtevia.eos.db.dao.CorporateUrlDAO_Impl;
import com.evtevia.eos.db.dao.LnbDAO;
import com.evtevia.eos.db.dao.LnbDAO_Impl;
import com.evtevia.eos.db.dao.PushBtnDAO;
import com.evtevia.eos.db.dao.PushBtnDAO_Impl;
import com.evtevia.eos.db.dao.PushDAO;
import com.evtevia.eos.db.dao.PushDAO_Impl;
import com.evtevia.eos.db.dao.UserDAO;
import com.evtevia.eos.db.dao.UserDAO_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FluxDatabase_Impl extends FluxDatabase {

    // Each DAO field stays null until its getter first runs. It is volatile so the getter's
    // unsynchronized fast-path read sees a fully constructed DAO that another thread published.
    private volatile UserDAO _userDAO;
    private volatile PushDAO _pushDAO;
    private volatile PushBtnDAO _pushBtnDAO;
    private volatile LnbDAO _lnbDAO;
    private volatile CorporateUrlDAO _corporateUrlDAO;

    // The RoomDatabase base class calls this during initialization with the builder's
    // configuration. The delegate below is wrapped in a RoomOpenHelper callback, which is attached
    // to a helper configuration carrying the context and database name, and the configuration's
    // factory turns that into the helper returned.
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper invokes these delegate methods when SQLite creates, upgrades or opens the
        // file. It also compares the hash stored in room_master_table with the first hash string
        // passed at the end of this constructor.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            public void createAllTables(SupportSQLiteDatabase _db) {
                // PushEntity.userId references UserEntity even though UserEntity is created later;
                // SQLite checks foreign keys only when rows change, so table creation order does
                // not matter. Because of NO ACTION, deleting a user who still has pushes fails
                // while foreign_keys is on.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PushEntity` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `userCompanyId` INTEGER NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `channelName` TEXT NOT NULL, `requireLoginPage` INTEGER NOT NULL, `landingType` TEXT, `targetUrl` TEXT, `imageUrl` TEXT, `createdTime` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`userId`) REFERENCES `UserEntity`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LnbConfigEntity` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, `enable` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, PRIMARY KEY(`key`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CorporateUrlEntity` (`companyId` INTEGER NOT NULL, `corporateAlias` TEXT NOT NULL, `locale` TEXT NOT NULL, `lang` TEXT NOT NULL, `country` TEXT NOT NULL, `webUrl` TEXT NOT NULL, `endpointUrl` TEXT NOT NULL, `createdTime` INTEGER NOT NULL, PRIMARY KEY(`companyId`))");
                // btnId is AUTOINCREMENT, so SQLite assigns button ids. ON DELETE CASCADE removes
                // a push's buttons when the push row is deleted, but only on connections where
                // onOpen has enabled foreign keys.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PushBtnEntity` (`btnId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `pushId` INTEGER NOT NULL, FOREIGN KEY(`pushId`) REFERENCES `PushEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UserEntity` (`id` INTEGER NOT NULL, `companyId` INTEGER NOT NULL, `login` TEXT NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `jobCode` TEXT, `langKey` TEXT, `country` TEXT, `timeZone` TEXT, `autoLogin` INTEGER NOT NULL, `password` TEXT NOT NULL, `accessToken` TEXT, `createdTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table is created after the entity tables, and its row holds the same
                // hash string that is passed to RoomOpenHelper below. That is how later opens tell
                // whether the file matches this schema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"16ce4f791abb29fad30e18ce9c8e18ec\")");
            }

            // Only the five entity tables are dropped; room_master_table stays, and
            // createAllTables overwrites its row with INSERT OR REPLACE.
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `PushEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `LnbConfigEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `CorporateUrlEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `PushBtnEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `UserEntity`");
            }

            // Runs after the tables exist and passes the new database to each registered callback
            // in list order. mCallbacks is null when the builder registered none, so nothing runs
            // then.
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // mDatabase is set first so base-class methods called from the later steps or from
            // callbacks have a database to use.
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                _db.execSQL("PRAGMA foreign_keys = ON");
                // The invalidation tracker is set up on this connection before the user callbacks
                // run.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // For each table, builds the expected TableInfo (columns, foreign keys, indices),
            // reads the real one with TableInfo.read, and throws IllegalStateException showing
            // both when they differ. Tables are checked in creation order, so the first mismatch
            // ends validation.
            protected void validateMigration(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsPushEntity = new HashMap<String, TableInfo.Column>(12);
                // The Column arguments are name, type, not-null flag and primary-key position. id
                // gets position 1 as the only key column, and every other column gets 0.
                _columnsPushEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsPushEntity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
                _columnsPushEntity.put("userCompanyId", new TableInfo.Column("userCompanyId", "INTEGER", true, 0));
                _columnsPushEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0));
                _columnsPushEntity.put("body", new TableInfo.Column("body", "TEXT", true, 0));
                _columnsPushEntity.put("channelName", new TableInfo.Column("channelName", "TEXT", true, 0));
                _columnsPushEntity.put("requireLoginPage", new TableInfo.Column("requireLoginPage", "INTEGER", true, 0));
                // landingType, targetUrl and imageUrl pass false for not-null because their CREATE
                // statement declares them TEXT without NOT NULL.
                _columnsPushEntity.put("landingType", new TableInfo.Column("landingType", "TEXT", false, 0));
                _columnsPushEntity.put("targetUrl", new TableInfo.Column("targetUrl", "TEXT", false, 0));
                _columnsPushEntity.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0));
                _columnsPushEntity.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0));
                _columnsPushEntity.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPushEntity = new HashSet<TableInfo.ForeignKey>(1);
                // The ForeignKey arguments are the referenced table, the on-delete action, the
                // on-update action, the local columns and the referenced columns. Here userId maps
                // to UserEntity.id with NO ACTION for both, as in createAllTables.
                _foreignKeysPushEntity.add(new TableInfo.ForeignKey("UserEntity", "NO ACTION", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesPushEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPushEntity = new TableInfo("PushEntity", _columnsPushEntity, _foreignKeysPushEntity, _indicesPushEntity);
                final TableInfo _existingPushEntity = TableInfo.read(_db, "PushEntity");
                // TableInfo equality compares the table name, columns, foreign keys and indices.
                // Any edit to a CREATE statement above must be mirrored in these expected values,
                // or an upgraded database fails here.
                if (!_infoPushEntity.equals(_existingPushEntity)) {
                    throw new IllegalStateException("Migration didn't properly handle PushEntity(com.evtevia.eos.db.entity.PushEntity).\n"
                            + " Expected:\n" + _infoPushEntity + "\n"
                            + " Found:\n" + _existingPushEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsLnbConfigEntity = new HashMap<String, TableInfo.Column>(4);
                // LnbConfigEntity is keyed by the text column key, so its key position is 1 and
                // there are no foreign keys.
                _columnsLnbConfigEntity.put("key", new TableInfo.Column("key", "TEXT", true, 1));
                _columnsLnbConfigEntity.put("value", new TableInfo.Column("value", "TEXT", true, 0));
                _columnsLnbConfigEntity.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0));
                _columnsLnbConfigEntity.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLnbConfigEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLnbConfigEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLnbConfigEntity = new TableInfo("LnbConfigEntity", _columnsLnbConfigEntity, _foreignKeysLnbConfigEntity, _indicesLnbConfigEntity);
                final TableInfo _existingLnbConfigEntity = TableInfo.read(_db, "LnbConfigEntity");
                if (!_infoLnbConfigEntity.equals(_existingLnbConfigEntity)) {
                    throw new IllegalStateException("Migration didn't properly handle LnbConfigEntity(com.evtevia.eos.db.entity.LnbConfigEntity).\n"
                            + " Expected:\n" + _infoLnbConfigEntity + "\n"
                            + " Found:\n" + _existingLnbConfigEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsCorporateUrlEntity = new HashMap<String, TableInfo.Column>(8);
                // CorporateUrlEntity uses companyId as its primary key, so each company has at
                // most one stored row.
                _columnsCorporateUrlEntity.put("companyId", new TableInfo.Column("companyId", "INTEGER", true, 1));
                _columnsCorporateUrlEntity.put("corporateAlias", new TableInfo.Column("corporateAlias", "TEXT", true, 0));
                _columnsCorporateUrlEntity.put("locale", new TableInfo.Column("locale", "TEXT", true, 0));
                _columnsCorporateUrlEntity.put("lang", new TableInfo.Column("lang", "TEXT", true, 0));
                _columnsCorporateUrlEntity.put("country", new TableInfo.Column("country", "TEXT", true, 0));
                _columnsCorporateUrlEntity.put("webUrl", new TableInfo.Column("webUrl", "TEXT", true, 0));
                _columnsCorporateUrlEntity.put("endpointUrl", new TableInfo.Column("endpointUrl", "TEXT", true, 0));
                _columnsCorporateUrlEntity.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCorporateUrlEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCorporateUrlEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCorporateUrlEntity = new TableInfo("CorporateUrlEntity", _columnsCorporateUrlEntity, _foreignKeysCorporateUrlEntity, _indicesCorporateUrlEntity);
                final TableInfo _existingCorporateUrlEntity = TableInfo.read(_db, "CorporateUrlEntity");
                if (!_infoCorporateUrlEntity.equals(_existingCorporateUrlEntity)) {
                    throw new IllegalStateException("Migration didn't properly handle CorporateUrlEntity(com.evtevia.eos.db.entity.CorporateUrlEntity).\n"
                            + " Expected:\n" + _infoCorporateUrlEntity + "\n"
                            + " Found:\n" + _existingCorporateUrlEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsPushBtnEntity = new HashMap<String, TableInfo.Column>(4);
                // btnId is the primary key at position 1; its AUTOINCREMENT is not part of what is
                // compared.
                _columnsPushBtnEntity.put("btnId", new TableInfo.Column("btnId", "INTEGER", true, 1));
                _columnsPushBtnEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                _columnsPushBtnEntity.put("url", new TableInfo.Column("url", "TEXT", true, 0));
                _columnsPushBtnEntity.put("pushId", new TableInfo.Column("pushId", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPushBtnEntity = new HashSet<TableInfo.ForeignKey>(1);
                // The on-delete argument comes before on-update, so CASCADE here matches ON DELETE
                // CASCADE ON UPDATE NO ACTION in the CREATE statement.
                _foreignKeysPushBtnEntity.add(new TableInfo.ForeignKey("PushEntity", "CASCADE", "NO ACTION", Arrays.asList("pushId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesPushBtnEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPushBtnEntity = new TableInfo("PushBtnEntity", _columnsPushBtnEntity, _foreignKeysPushBtnEntity, _indicesPushBtnEntity);
                final TableInfo _existingPushBtnEntity = TableInfo.read(_db, "PushBtnEntity");
                if (!_infoPushBtnEntity.equals(_existingPushBtnEntity)) {
                    throw new IllegalStateException("Migration didn't properly handle PushBtnEntity(com.evtevia.eos.db.entity.PushBtnEntity).\n"
                            + " Expected:\n" + _infoPushBtnEntity + "\n"
                            + " Found:\n" + _existingPushBtnEntity);
                }
                // The initial capacity of 13 equals the number of UserEntity columns put below.
                final HashMap<String, TableInfo.Column> _columnsUserEntity = new HashMap<String, TableInfo.Column>(13);
                _columnsUserEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsUserEntity.put("companyId", new TableInfo.Column("companyId", "INTEGER", true, 0));
                _columnsUserEntity.put("login", new TableInfo.Column("login", "TEXT", true, 0));
                _columnsUserEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                _columnsUserEntity.put("email", new TableInfo.Column("email", "TEXT", true, 0));
                _columnsUserEntity.put("jobCode", new TableInfo.Column("jobCode", "TEXT", false, 0));
                _columnsUserEntity.put("langKey", new TableInfo.Column("langKey", "TEXT", false, 0));
                _columnsUserEntity.put("country", new TableInfo.Column("country", "TEXT", false, 0));
                _columnsUserEntity.put("timeZone", new TableInfo.Column("timeZone", "TEXT", false, 0));
                _columnsUserEntity.put("autoLogin", new TableInfo.Column("autoLogin", "INTEGER", true, 0));
                _columnsUserEntity.put("password", new TableInfo.Column("password", "TEXT", true, 0));
                _columnsUserEntity.put("accessToken", new TableInfo.Column("accessToken", "TEXT", false, 0));
                _columnsUserEntity.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserEntity = new TableInfo("UserEntity", _columnsUserEntity, _foreignKeysUserEntity, _indicesUserEntity);
                final TableInfo _existingUserEntity = TableInfo.read(_db, "UserEntity");
                if (!_infoUserEntity.equals(_existingUserEntity)) {
                    throw new IllegalStateException("Migration didn't properly handle UserEntity(com.evtevia.eos.db.entity.UserEntity).\n"
                            + " Expected:\n" + _infoUserEntity + "\n"
                            + " Found:\n" + _existingUserEntity);
                }
            }
        }, "16ce4f791abb29fad30e18ce9c8e18ec", "36b43ee8efd7feb22fba1d852b39cb14");
        // Only the context, name and callback are set; the callback is what routes create, open
        // and upgrade events into the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The helper is built by the factory carried in the configuration rather than a fixed
        // implementation.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    protected InvalidationTracker createInvalidationTracker() {
        // These names must match the CREATE statements exactly, because the tracker watches tables
        // by name to notify observers after writes.
        return new InvalidationTracker(this, "PushEntity", "LnbConfigEntity", "CorporateUrlEntity", "PushBtnEntity", "UserEntity");
    }

    // Empties all five tables while keeping their schema. assertNotMainThread rejects calls from
    // the main thread before any database work starts.
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
        try {
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = FALSE");
            }
            super.beginTransaction();
            if (_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            }
            // PushEntity is deleted before PushBtnEntity and UserEntity, which briefly leaves
            // dangling references. Deferred checks, or disabled keys on older devices, stop that
            // from failing, since all five tables are empty by commit.
            _db.execSQL("DELETE FROM `PushEntity`");
            _db.execSQL("DELETE FROM `LnbConfigEntity`");
            _db.execSQL("DELETE FROM `CorporateUrlEntity`");
            _db.execSQL("DELETE FROM `PushBtnEntity`");
            _db.execSQL("DELETE FROM `UserEntity`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs in finally, so the deletes roll back unless
            // setTransactionSuccessful was reached. Foreign keys are switched back on even when a
            // delete threw.
            super.endTransaction();
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = TRUE");
            }
            // The full WAL checkpoint writes the log's pages back into the main file before VACUUM
            // compacts it. SQLite rejects VACUUM inside a transaction, so VACUUM is skipped while
            // a caller's outer transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // Double-checked locking: a non-null volatile read returns at once. Otherwise the code locks
    // on this and checks again, so two racing threads never build two UserDAO_Impl instances and
    // every caller gets the same one.
    public UserDAO getUserDAO() {
        if (_userDAO != null) {
            return _userDAO;
        } else {
            synchronized(this) {
                if(_userDAO == null) {
                    _userDAO = new UserDAO_Impl(this);
                }
                return _userDAO;
            }
        }
    }

    // Same lazy double-checked pattern as getUserDAO, caching a single PushDAO_Impl bound to this
    // database.
    public PushDAO getPushDAO() {
        if (_pushDAO != null) {
            return _pushDAO;
        } else {
            synchronized(this) {
                if(_pushDAO == null) {
                    _pushDAO = new PushDAO_Impl(this);
                }
                return _pushDAO;
            }
        }
    }

    // Same lazy pattern, yielding one PushBtnDAO_Impl per database instance.
    public PushBtnDAO getPushBtnDAO() {
        if (_pushBtnDAO != null) {
            return _pushBtnDAO;
        } else {
            synchronized(this) {
                if(_pushBtnDAO == null) {
                    _pushBtnDAO = new PushBtnDAO_Impl(this);
                }
                return _pushBtnDAO;
            }
        }
    }

    // Same lazy pattern, yielding one LnbDAO_Impl per database instance.
    public LnbDAO getLnbDAO() {
        if (_lnbDAO != null) {
            return _lnbDAO;
        } else {
            synchronized(this) {
                if(_lnbDAO == null) {
                    _lnbDAO = new LnbDAO_Impl(this);
                }
                return _lnbDAO;
            }
        }
    }

    // The getter is named getCorporateDAO while it fills _corporateUrlDAO; it uses the same lock
    // on this as the other getters.
    @Override
    public CorporateUrlDAO getCorporateDAO() {
        if (_corporateUrlDAO != null) {
            return _corporateUrlDAO;
        } else {
            synchronized(this) {
                if(_corporateUrlDAO == null) {
                    _corporateUrlDAO = new CorporateUrlDAO_Impl(this);
                }
                return _corporateUrlDAO;
            }
        }
    }
}
