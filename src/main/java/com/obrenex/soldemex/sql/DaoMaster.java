/*
 * Builds and opens the database schema for the bookmark, download and history tables. The static
 * helpers create or drop the three tables, each through its own DAO. The constructors register the
 * same three DAO classes, which fills the inherited daoConfigMap that every newSession call hands
 * to a DaoSession. DevOpenHelper ties the helpers to the open lifecycle: the first open creates
 * the tables, and a version bump drops and recreates them.
 */
package com.obrenex.soldemex.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the schema (version 1): knows the three DAO classes and opens sessions on one database.
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Passed both to the base master and to DevOpenHelper, so raising it makes DevOpenHelper's
     * onUpgrade run on an existing database and wipe it.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * With ifNotExists false, a second call on the same database fails at the first table that
     * already exists; true makes the call repeatable.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        BookmarkEntityDao.createTable(db, ifNotExists);
        DownloadEntityDao.createTable(db, ifNotExists);
        HistoryEntityDao.createTable(db, ifNotExists);
    }

    /**
     * With ifExists false, dropping a table that is absent fails, which is why onUpgrade passes
     * true.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        BookmarkEntityDao.dropTable(db, ifExists);
        DownloadEntityDao.dropTable(db, ifExists);
        HistoryEntityDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(BookmarkEntityDao.class);
        registerDaoClass(DownloadEntityDao.class);
        registerDaoClass(HistoryEntityDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope: within one session, loading the same key twice returns the same cached
        // object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Same as newSession(), but with a scope the caller picks, such as IdentityScopeType.None
        // to get a new object on every load.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables on first open; for development, an upgrade drops all tables and creates
     * them again, so the data of an older schema is lost.
     */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false is enough here: on a fresh database no table exists yet, and after onUpgrade's
            // drop none is left.
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // oldVersion and newVersion are not consulted, so every upgrade takes this
            // drop-and-create path whatever the versions are.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
