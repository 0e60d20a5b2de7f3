package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvovex.voicefun.common.bean.FuncSwitchItemBean;

import app.db.session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "FuncSwitchDB".
*/
public class FuncSwitchItemBeanDao extends AbstractDao<FuncSwitchItemBean, Void> {

    /**
     * Table name shared by the DDL and generated queries.
     */
    public static final String TABLENAME = "FuncSwitchDB";

    /**
     * Column properties of entity FuncSwitchItemBean.
     */
    public static class Properties {
        /**
         * KEY is a plain column, not a primary key, so several rows may hold the same key.
         */
        public final static Property Key = new Property(0, String.class, "key", false, "KEY");
        public final static Property State = new Property(1, int.class, "state", false, "STATE");
    }


    public FuncSwitchItemBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public FuncSwitchItemBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // STATE is NOT NULL because it maps to an int field; KEY may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FuncSwitchDB\" (" +
                "\"KEY\" TEXT," + // 0: key
                "\"STATE\" INTEGER NOT NULL );"); // 1: state
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FuncSwitchDB\"";
        db.execSQL(sql);
    }

    /** The table has no key column, so there is no key to return. */
    @Override
    public Void getKey(FuncSwitchItemBean entity) {
        return null;
    }

    /** Entities of this table never carry a key. */
    @Override    
    public boolean hasKey(FuncSwitchItemBean entity) {
        return false;
    }

    /** Entities of this table may be updated. */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Builds a new entity from the cursor row starting at the given column offset. */
    @Override
    public FuncSwitchItemBean readEntity(Cursor cursor, int offset) {
        // State is read without a null check, which relies on the NOT NULL constraint.
        FuncSwitchItemBean entity = new FuncSwitchItemBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // key
            cursor.getInt(offset + 1) // state
        );
        return entity;
    }
     
    /** Fills an existing entity from the cursor row starting at the given column offset. */
    @Override
    public void readEntity(Cursor cursor, FuncSwitchItemBean entity, int offset) {
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setState(cursor.getInt(offset + 1));
     }

    /** No key column to read. */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }
    
    /** No key to update after an insert. */
    @Override
    public final Void updateKeyAfterInsert(FuncSwitchItemBean entity, long rowId) {
        return null;
    }
    
    /** Binds the entity's columns to a platform statement. */
    @Override
    public final void bindValues(SQLiteStatement stmt, FuncSwitchItemBean entity) {
        // Clearing ensures a null key binds as NULL instead of the previous entity's key.
        stmt.clearBindings();
    
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
        stmt.bindLong(2, entity.getState());
    }

    /** Binds the entity's columns to a wrapped statement. */
    @Override
    public final void bindValues(DatabaseStatement stmt, FuncSwitchItemBean entity) {
        // Clears the wrapped statement so a null key is left NULL.
        stmt.clearBindings();
    
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
        stmt.bindLong(2, entity.getState());
    }

}
