/*
 * Stores BackgroundItemBean objects in a keyless SQLite table with three TEXT columns, each
 * holding one list in the string form a BackListConverter produces. Reads pass each non-null
 * column through its converter into the entity, and writes pass each non-null list back through
 * the converter onto a statement. Property ordinal n, cursor offset+n and bind index n+1 all refer
 * to the same column, so these three must stay aligned. Because the entity has no key, every
 * key-related method returns null or false.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvovex.voicefun.common.bean.BackgroundItemBean;

import java.util.List;

import app.db.session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "BackgroundListDB".
*/
public class BackgroundItemBeanDao extends AbstractDao<BackgroundItemBean, Void> {

    /**
     * The same name also appears as literals inside the createTable and dropTable SQL, so renaming
     * the table means changing all three.
     */
    public static final String TABLENAME = "BackgroundListDB";

    /**
     * Column properties of entity BackgroundItemBean.
     */
    public static class Properties {
        /**
         * The property type is String, not List, because the column holds the converter's text
         * form. Ordinal 0 matches cursor offset+0 and bind index 1.
         */
        public final static Property SplashBackList = new Property(0, String.class, "splashBackList", false, "SPLASH_BACK_LIST");
        public final static Property RoomBgList = new Property(1, String.class, "roomBgList", false, "ROOM_BG_LIST");
        public final static Property UserDetailBackList = new Property(2, String.class, "userDetailBackList", false, "USER_DETAIL_BACK_LIST");
    }

    /**
     * Each column has its own converter instance, but all three are the same class. Changing
     * BackListConverter's text format therefore affects how rows already stored are read back.
     */
    private final BackgroundItemBean.BackListConverter splashBackListConverter = new BackgroundItemBean.BackListConverter();
    private final BackgroundItemBean.BackListConverter roomBgListConverter = new BackgroundItemBean.BackListConverter();
    private final BackgroundItemBean.BackListConverter userDetailBackListConverter = new BackgroundItemBean.BackListConverter();

    public BackgroundItemBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public BackgroundItemBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // When ifNotExists is false the prefix is empty, so the statement fails under SQLite if
        // the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No PRIMARY KEY or UNIQUE constraint is declared and every column accepts NULL, so
        // identical rows can be stored more than once.
        db.execSQL("CREATE TABLE " + constraint + "\"BackgroundListDB\" (" +
                "\"SPLASH_BACK_LIST\" TEXT," + // 0: splashBackList
                "\"ROOM_BG_LIST\" TEXT," + // 1: roomBgList
                "\"USER_DETAIL_BACK_LIST\" TEXT);"); // 2: userDetailBackList
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // Without IF EXISTS, SQLite raises an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BackgroundListDB\"";
        db.execSQL(sql);
    }

    /** The table has no key column, so there is no key to return. */
    @Override
    public Void getKey(BackgroundItemBean entity) {
        return null;
    }

    /** Entities of this table never carry a key. */
    @Override    
    public boolean hasKey(BackgroundItemBean entity) {
        return false;
    }

    /** Entities of this table may be updated. */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Builds a new entity from the cursor row starting at the given column offset. */
    @Override
    public BackgroundItemBean readEntity(Cursor cursor, int offset) {
        // A SQL NULL column becomes a null list without calling the converter. Only non-null text
        // is decoded.
        BackgroundItemBean entity = new BackgroundItemBean(
            cursor.isNull(offset + 0) ? null : splashBackListConverter.convertToEntityProperty(cursor.getString(offset + 0)), // splashBackList
            cursor.isNull(offset + 1) ? null : roomBgListConverter.convertToEntityProperty(cursor.getString(offset + 1)), // roomBgList
            cursor.isNull(offset + 2) ? null : userDetailBackListConverter.convertToEntityProperty(cursor.getString(offset + 2)) // userDetailBackList
        );
        return entity;
    }
     
    /** Fills an existing entity from the cursor row starting at the given column offset. */
    @Override
    public void readEntity(Cursor cursor, BackgroundItemBean entity, int offset) {
        // Updates the given entity in place with the same null handling, reading columns in
        // ordinal order 0, 1, 2.
        entity.setSplashBackList(cursor.isNull(offset + 0) ? null : splashBackListConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setRoomBgList(cursor.isNull(offset + 1) ? null : roomBgListConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setUserDetailBackList(cursor.isNull(offset + 2) ? null : userDetailBackListConverter.convertToEntityProperty(cursor.getString(offset + 2)));
     }

    /** No key column to read. */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }
    
    /** No key to update after an insert. */
    @Override
    public final Void updateKeyAfterInsert(BackgroundItemBean entity, long rowId) {
        // The rowId from the insert is discarded because the entity has no field to receive it.
        return null;
    }
    
    /** Binds the entity's columns to a platform statement. */
    @Override
    public final void bindValues(SQLiteStatement stmt, BackgroundItemBean entity) {
        // Clearing first matters when a statement is reused: a null list skips its bind, so
        // without the clear that index would keep the previous entity's value instead of becoming
        // SQL NULL.
        stmt.clearBindings();
    
        List<BackgroundItemBean.BackgroundContentBean> splashBackList = entity.getSplashBackList();
        if (splashBackList != null) {
            // Bind indexes are 1-based. Property ordinal 0 (splashBackList) goes to index 1,
            // ordinal 1 to index 2, and ordinal 2 to index 3.
            stmt.bindString(1, splashBackListConverter.convertToDatabaseValue(splashBackList));
        }
    
        List<BackgroundItemBean.BackgroundContentBean> roomBgList = entity.getRoomBgList();
        if (roomBgList != null) {
            stmt.bindString(2, roomBgListConverter.convertToDatabaseValue(roomBgList));
        }
    
        List<BackgroundItemBean.BackgroundContentBean> userDetailBackList = entity.getUserDetailBackList();
        if (userDetailBackList != null) {
            stmt.bindString(3, userDetailBackListConverter.convertToDatabaseValue(userDetailBackList));
        }
    }

    /** Binds the entity's columns to a wrapped statement. */
    @Override
    public final void bindValues(DatabaseStatement stmt, BackgroundItemBean entity) {
        // Mirrors the SQLiteStatement overload exactly. Both must change together so that either
        // statement type writes the same columns at the same indexes.
        stmt.clearBindings();
    
        List<BackgroundItemBean.BackgroundContentBean> splashBackList = entity.getSplashBackList();
        if (splashBackList != null) {
            stmt.bindString(1, splashBackListConverter.convertToDatabaseValue(splashBackList));
        }
    
        List<BackgroundItemBean.BackgroundContentBean> roomBgList = entity.getRoomBgList();
        if (roomBgList != null) {
            stmt.bindString(2, roomBgListConverter.convertToDatabaseValue(roomBgList));
        }
    
        List<BackgroundItemBean.BackgroundContentBean> userDetailBackList = entity.getUserDetailBackList();
        if (userDetailBackList != null) {
            // Index 3 corresponds to ordinal 2, the USER_DETAIL_BACK_LIST column, which is the
            // last column in createTable.
            stmt.bindString(3, userDetailBackListConverter.convertToDatabaseValue(userDetailBackList));
        }
    }

}
