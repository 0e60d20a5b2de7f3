/*
 * Maps TitleBean objects to rows of the TitleDB table for greenDAO's AbstractDao, which calls
 * these overrides during inserts, updates and loads. bindValues writes id, userId and title into
 * bind slots 1 to 3. readKey and readEntity take them back from cursor columns offset to offset+2.
 * Because _id is an INTEGER PRIMARY KEY, a row inserted with a null id gets its key from SQLite,
 * and updateKeyAfterInsert then copies that key onto the entity.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvovex.voicefun.bussinessModel.bean.TitleBean;

import app.db.session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TitleDB". Friend titles; userId 0 marks a recommended title.
*/
public class TitleBeanDao extends AbstractDao<TitleBean, Long> {

    public static final String TABLENAME = "TitleDB";

    /**
     * Properties of entity TitleBean. The first argument is the column index used by the cursor
     * reads, one less than the bind index.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
    }

    public TitleBeanDao(DaoConfig config) {
        super(config);
    }

    public TitleBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TitleDB\" (" +
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL," + // 1: userId
                "\"TITLE\" TEXT);"); // 2: title
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TitleDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, TitleBean entity) {
        // The statement may be reused from one entity to the next, and a null id or title is
        // skipped rather than bound. Clearing first keeps the previous entity's value from
        // carrying over into that slot.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 as NULL, and SQLite then assigns the next rowid as the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // userId is a primitive int, so it is always bound and always meets the NOT NULL column.
        stmt.bindLong(2, entity.getUserId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
    }

    /**
     * Same bindings as the SQLiteStatement overload; change the two together.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, TitleBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TitleBean readEntity(Cursor cursor, int offset) {
        TitleBean entity = new TitleBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TitleBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // No isNull check here because USER_ID is declared NOT NULL.
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    public final Long updateKeyAfterInsert(TitleBean entity, long rowId) {
        // In a table whose key is an INTEGER PRIMARY KEY, the rowid is the _id value. An entity
        // inserted with id null that gets rowid 7 now reports getId() 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TitleBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TitleBean entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
