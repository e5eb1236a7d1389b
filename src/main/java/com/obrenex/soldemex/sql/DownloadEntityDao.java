/*
 * Maps DownloadEntity objects to rows of DOWNLOAD_ENTITY and back for greenDAO's AbstractDao.
 * Properties gives each field an ordinal and a column, and createTable lays the columns out in the
 * same order. bindValues relies on that order when it binds parameter n+1 for ordinal n, and
 * readEntity relies on it when it reads cursor column offset+n. After an insert,
 * updateKeyAfterInsert copies the row id into the entity, and getKey and hasKey report that id
 * afterwards.
 */
package com.obrenex.soldemex.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DOWNLOAD_ENTITY". greenDAO's DaoConfig reads TABLENAME and the Property fields
 * of Properties (by ordinal) through reflection.
 */
public class DownloadEntityDao extends AbstractDao<DownloadEntity, Long> {

    public static final String TABLENAME = "DOWNLOAD_ENTITY";

    public static class Properties {
        /**
         * Ordinals must match the column order in createTable and the offsets in readEntity; "_id"
         * is the primary key column.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Title = new Property(1, String.class, "title", false, "TITLE");
        public static final Property CreateTime = new Property(2, long.class, "createTime", false, "CREATE_TIME");
        public static final Property Path = new Property(3, String.class, "path", false, "PATH");
    }

    public DownloadEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Example: ifNotExists true yields CREATE TABLE IF NOT EXISTS "DOWNLOAD_ENTITY" (...);
        // false yields plain CREATE TABLE.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 2: createTime
                "\"PATH\" TEXT);"); // 3: path
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadEntity entity) {
        // Clearing first ensures that a field skipped below goes in as SQL NULL and not as a value
        // left over from an earlier bind.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves _id unbound, so SQLite assigns the next row id itself for the INTEGER
        // PRIMARY KEY.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        // Always bound, because createTime is primitive and its column is NOT NULL.
        stmt.bindLong(3, entity.getCreateTime());
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, which is _id; a NULL there
        // gives a null key.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DownloadEntity readEntity(Cursor cursor, int offset) {
        // Example: with offset 0, the row (5, NULL, 42, '/x/a.pdf') gives id 5, title null,
        // createTime 42 and path '/x/a.pdf'.
        return new DownloadEntity(
                cursor.isNull(offset) ? null : cursor.getLong(offset), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
                cursor.getLong(offset + 2), // createTime
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)); // path
    }

    @Override
    public void readEntity(Cursor cursor, DownloadEntity entity, int offset) {
        // Refills an existing object in place, using the same offsets as the constructor form
        // above.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.getLong(offset + 2));
        entity.setPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(DownloadEntity entity, long rowId) {
        // Once the row id is written back, hasKey returns true and later updates or deletes find
        // the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownloadEntity entity) {
        // A null entity gives a null key rather than an exception, whereas hasKey needs a non-null
        // entity.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DownloadEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // greenDAO calls updateKeyAfterInsert after an insert only when this returns true; without
        // it, the entity's id would stay null.
        return true;
    }
}
