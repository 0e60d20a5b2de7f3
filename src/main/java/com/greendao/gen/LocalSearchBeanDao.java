/*
 * Stores search keywords as LocalSearchBean rows in a one-column SQLite table via greenDAO's
 * AbstractDao, with the keyword text as the primary key. bindValues writes the public Name field
 * to parameter 1, and readEntity and readKey read it back from the cursor at offset. Because the
 * key is the keyword itself, greenDAO gets it straight from the entity through getKey and
 * updateKeyAfterInsert rather than from the SQLite rowid.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvovex.voicefun.common.bean.LocalSearchBean;

import app.db.session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LocalSearchDB". The keyword itself is the key, so a keyword is kept once.
*/
public class LocalSearchBeanDao extends AbstractDao<LocalSearchBean, String> {

    public static final String TABLENAME = "LocalSearchDB";

    /**
     * Properties of entity LocalSearchBean.
     */
    public static class Properties {
        /**
         * The true flag marks Name as the primary key, matching TEXT PRIMARY KEY NOT NULL in
         * createTable.
         */
        public final static Property Name = new Property(0, String.class, "Name", true, "NAME");
    }

    public LocalSearchBeanDao(DaoConfig config) {
        super(config);
    }

    public LocalSearchBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LocalSearchDB\" (" +
                "\"NAME\" TEXT PRIMARY KEY NOT NULL );"); // 0: Name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LocalSearchDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, LocalSearchBean entity) {
        // If Name is null, parameter 1 stays NULL after this reset, which the NOT NULL key column
        // rejects on insert.
        stmt.clearBindings();
        String name = entity.Name;
        if (name != null) {
            stmt.bindString(1, name);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LocalSearchBean entity) {
        stmt.clearBindings();
        String name = entity.Name;
        if (name != null) {
            stmt.bindString(1, name);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the same column the entity is built from.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public LocalSearchBean readEntity(Cursor cursor, int offset) {
        return new LocalSearchBean(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
    }

    @Override
    public void readEntity(Cursor cursor, LocalSearchBean entity, int offset) {
        entity.Name = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public final String updateKeyAfterInsert(LocalSearchBean entity, long rowId) {
        // rowId is ignored: the key is the text already in Name, not a number assigned by SQLite.
        return entity.Name;
    }

    @Override
    public String getKey(LocalSearchBean entity) {
        if (entity != null) {
            return entity.Name;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalSearchBean entity) {
        // True for any keyword string, including an empty one; only a null Name counts as unkeyed.
        return entity.Name != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
