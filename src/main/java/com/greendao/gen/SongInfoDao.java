/*
 * Stores SongInfo objects in an SQLite table keyed by the _id row id, through greenDAO's
 * AbstractDao hooks. bindValues writes the id when known plus name, singer, path and a user id,
 * readEntity and readKey rebuild a bean or its key from a cursor row, and updateKeyAfterInsert
 * copies the row id SQLite chose back onto the bean. That id is what getKey and hasKey report, so
 * a bean counts as stored only once it has one.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvovex.voicefun.bussinessModel.bean.SongInfo;

import app.db.session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SongInfoDB". Songs a user added to the room music list, keyed by a row id.
*/
public class SongInfoDao extends AbstractDao<SongInfo, Long> {

    public static final String TABLENAME = "SongInfoDB";

    /**
     * Properties of entity SongInfo. The first argument is the column index used by the cursor
     * reads, one less than the bind index.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Singer = new Property(2, String.class, "singer", false, "SINGER");
        public final static Property Path = new Property(3, String.class, "path", false, "PATH");
        public final static Property UserId = new Property(4, int.class, "userId", false, "USER_ID");
    }

    public SongInfoDao(DaoConfig config) {
        super(config);
    }

    public SongInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which makes it SQLite's row id alias, so an unbound
        // value on insert is filled in automatically; USER_ID is NOT NULL because it comes from an
        // int field.
        db.execSQL("CREATE TABLE " + constraint + "\"SongInfoDB\" (" +
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"SINGER\" TEXT," + // 2: singer
                "\"PATH\" TEXT," + // 3: path
                "\"USER_ID\" INTEGER NOT NULL);"); // 4: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SongInfoDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SongInfo entity) {
        // Clearing ensures a bean without an id binds NULL in slot 1 instead of the previous
        // bean's id, which would make an insert collide with or replace that row.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 unbound so SQLite assigns one; a set id targets that exact row.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String singer = entity.getSinger();
        if (singer != null) {
            stmt.bindString(3, singer);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }
        // userId is always bound, so an unset int field is stored as 0.
        stmt.bindLong(5, entity.getUserId());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SongInfo entity) {
        // Same mapping as the SQLiteStatement overload above; keep them identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String singer = entity.getSinger();
        if (singer != null) {
            stmt.bindString(3, singer);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }
        stmt.bindLong(5, entity.getUserId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id alone at offset, returning null instead of 0 for a NULL cell.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SongInfo readEntity(Cursor cursor, int offset) {
        // Rebuilds the bean from five consecutive columns; with offset 5 the id comes from column
        // 5 and userId from column 9.
        SongInfo entity = new SongInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // singer
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // path
            cursor.getInt(offset + 4) // userId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SongInfo entity, int offset) {
        // Overwrites every field of the given bean, id included, in the same order as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSinger(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserId(cursor.getInt(offset + 4));
     }

    @Override
    public final Long updateKeyAfterInsert(SongInfo entity, long rowId) {
        // rowId is the value SQLite stored in _id; for example a bean inserted with a null id into
        // a table whose highest id is 11 usually gets 12, which the bean then holds and which is
        // returned as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SongInfo entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SongInfo entity) {
        // True once an id is present, so greenDAO's save updates that row; a bean with no id is
        // inserted and then receives one from updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
