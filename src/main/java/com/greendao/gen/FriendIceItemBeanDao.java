package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvovex.voicefun.common.bean.FriendIceItemBean;

import app.db.session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "FriendIceItemDB".
*/
public class FriendIceItemBeanDao extends AbstractDao<FriendIceItemBean, Void> {

    /**
     * Table name shared by the DDL and all generated queries.
     */
    public static final String TABLENAME = "FriendIceItemDB";

    /**
     * Column properties of entity FriendIceItemBean.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Pic = new Property(1, String.class, "pic", false, "PIC");
        /**
         * Primitive properties map to NOT NULL columns, since an int or long field cannot hold
         * null.
         */
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Time = new Property(3, long.class, "time", false, "TIME");
        public final static Property State = new Property(4, int.class, "state", false, "STATE");
        public final static Property Title = new Property(5, String.class, "title", false, "TITLE");
        public final static Property ShowType = new Property(6, int.class, "showType", false, "SHOW_TYPE");
    }


    public FriendIceItemBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public FriendIceItemBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is ordinary nullable TEXT, not a primary key, so nothing stops two rows sharing the
        // same id.
        db.execSQL("CREATE TABLE " + constraint + "\"FriendIceItemDB\" (" +
                "\"ID\" TEXT," + // 0: id
                "\"PIC\" TEXT," + // 1: pic
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"TIME\" INTEGER NOT NULL ," + // 3: time
                "\"STATE\" INTEGER NOT NULL ," + // 4: state
                "\"TITLE\" TEXT," + // 5: title
                "\"SHOW_TYPE\" INTEGER NOT NULL );"); // 6: showType
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FriendIceItemDB\"";
        db.execSQL(sql);
    }

    /** The table has no key column, so there is no key to return. */
    @Override
    public Void getKey(FriendIceItemBean entity) {
        return null;
    }

    /** Entities of this table never carry a key. */
    @Override    
    public boolean hasKey(FriendIceItemBean entity) {
        return false;
    }

    /** Entities of this table may be updated. */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Builds a new entity from the cursor row starting at the given column offset. */
    @Override
    public FriendIceItemBean readEntity(Cursor cursor, int offset) {
        // Primitive columns are read without a null check; the NOT NULL constraint is what keeps
        // that read valid.
        FriendIceItemBean entity = new FriendIceItemBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pic
            cursor.getInt(offset + 2), // type
            cursor.getLong(offset + 3), // time
            cursor.getInt(offset + 4), // state
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // title
            cursor.getInt(offset + 6) // showType
        );
        return entity;
    }
     
    /** Fills an existing entity from the cursor row starting at the given column offset. */
    @Override
    public void readEntity(Cursor cursor, FriendIceItemBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPic(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setTime(cursor.getLong(offset + 3));
        entity.setState(cursor.getInt(offset + 4));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setShowType(cursor.getInt(offset + 6));
     }

    /** No key column to read. */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }
    
    /** No key to update after an insert. */
    @Override
    public final Void updateKeyAfterInsert(FriendIceItemBean entity, long rowId) {
        return null;
    }
    
    /** Binds the entity's columns to a platform statement. */
    @Override
    public final void bindValues(SQLiteStatement stmt, FriendIceItemBean entity) {
        // Only id, pic and title can be skipped, and the clear makes sure they bind as NULL rather
        // than a leftover value.
        stmt.clearBindings();
    
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(2, pic);
        }
        // Int fields are widened to long for binding; type, state and showType always get a value.
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getTime());
        stmt.bindLong(5, entity.getState());
    
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }
        stmt.bindLong(7, entity.getShowType());
    }

    /** Binds the entity's columns to a wrapped statement. */
    @Override
    public final void bindValues(DatabaseStatement stmt, FriendIceItemBean entity) {
        // Clears the wrapped statement first so skipped string fields become NULL.
        stmt.clearBindings();
    
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(2, pic);
        }
        // d binds a long value, mirroring bindLong in the platform variant.
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getTime());
        stmt.bindLong(5, entity.getState());
    
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }
        stmt.bindLong(7, entity.getShowType());
    }

}
