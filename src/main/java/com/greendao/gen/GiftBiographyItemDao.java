package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvovex.voicefun.common.bean.GiftBiographyItem;

import app.db.session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "GiftBiographyDB".
*/
public class GiftBiographyItemDao extends AbstractDao<GiftBiographyItem, Void> {

    /**
     * Table name shared by the DDL and generated queries.
     */
    public static final String TABLENAME = "GiftBiographyDB";

    /**
     * Column properties of entity GiftBiographyItem.
     */
    public static class Properties {
        /**
         * GOODS_ID is a plain NOT NULL column, not a primary key, so duplicates are not rejected.
         */
        public final static Property GoodsId = new Property(0, int.class, "goodsId", false, "GOODS_ID");
        public final static Property LockLevel = new Property(1, int.class, "lockLevel", false, "LOCK_LEVEL");
        public final static Property LockDesc = new Property(2, String.class, "lockDesc", false, "LOCK_DESC");
        public final static Property LockNum = new Property(3, int.class, "lockNum", false, "LOCK_NUM");
    }


    public GiftBiographyItemDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public GiftBiographyItemDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only LOCK_DESC may be NULL; the three int fields map to NOT NULL columns.
        db.execSQL("CREATE TABLE " + constraint + "\"GiftBiographyDB\" (" +
                "\"GOODS_ID\" INTEGER NOT NULL ," + // 0: goodsId
                "\"LOCK_LEVEL\" INTEGER NOT NULL ," + // 1: lockLevel
                "\"LOCK_DESC\" TEXT," + // 2: lockDesc
                "\"LOCK_NUM\" INTEGER NOT NULL );"); // 3: lockNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GiftBiographyDB\"";
        db.execSQL(sql);
    }

    /** The table has no key column, so there is no key to return. */
    @Override
    public Void getKey(GiftBiographyItem entity) {
        return null;
    }

    /** Entities of this table never carry a key. */
    @Override    
    public boolean hasKey(GiftBiographyItem entity) {
        return false;
    }

    /** Entities of this table may be updated. */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Builds a new entity from the cursor row starting at the given column offset. */
    @Override
    public GiftBiographyItem readEntity(Cursor cursor, int offset) {
        // Int columns are read without null checks, relying on the NOT NULL constraints.
        GiftBiographyItem entity = new GiftBiographyItem(
            cursor.getInt(offset + 0), // goodsId
            cursor.getInt(offset + 1), // lockLevel
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lockDesc
            cursor.getInt(offset + 3) // lockNum
        );
        return entity;
    }
     
    /** Fills an existing entity from the cursor row starting at the given column offset. */
    @Override
    public void readEntity(Cursor cursor, GiftBiographyItem entity, int offset) {
        entity.setGoodsId(cursor.getInt(offset + 0));
        entity.setLockLevel(cursor.getInt(offset + 1));
        entity.setLockDesc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLockNum(cursor.getInt(offset + 3));
     }

    /** No key column to read. */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }
    
    /** No key to update after an insert. */
    @Override
    public final Void updateKeyAfterInsert(GiftBiographyItem entity, long rowId) {
        return null;
    }
    
    /** Binds the entity's columns to a platform statement. */
    @Override
    public final void bindValues(SQLiteStatement stmt, GiftBiographyItem entity) {
        // The int fields always bind, so clearing matters only for lockDesc, which is skipped when
        // null.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGoodsId());
        stmt.bindLong(2, entity.getLockLevel());
    
        String lockDesc = entity.getLockDesc();
        if (lockDesc != null) {
            stmt.bindString(3, lockDesc);
        }
        stmt.bindLong(4, entity.getLockNum());
    }

    /** Binds the entity's columns to a wrapped statement. */
    @Override
    public final void bindValues(DatabaseStatement stmt, GiftBiographyItem entity) {
        // Clears the wrapped statement so a null lockDesc binds as NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGoodsId());
        stmt.bindLong(2, entity.getLockLevel());
    
        String lockDesc = entity.getLockDesc();
        if (lockDesc != null) {
            stmt.bindString(3, lockDesc);
        }
        stmt.bindLong(4, entity.getLockNum());
    }

}
