package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvovex.voicefun.common.bean.GiftBiographyItem;

import app.db.session.DaoSession;

import uo.a_2;
import uo.h_2;

import zo.c_2;

/**
 * DAO for table "GiftBiographyDB".
*/
public class GiftBiographyItemDao extends a_2<GiftBiographyItem, Void> {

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
        public final static h_2 GoodsId = new h_2(0, int.class, "goodsId", false, "GOODS_ID");
        public final static h_2 LockLevel = new h_2(1, int.class, "lockLevel", false, "LOCK_LEVEL");
        public final static h_2 LockDesc = new h_2(2, String.class, "lockDesc", false, "LOCK_DESC");
        public final static h_2 LockNum = new h_2(3, int.class, "lockNum", false, "LOCK_NUM");
    }


    public GiftBiographyItemDao(bp.a_2 config) {
        super(config);
    }
    
    public GiftBiographyItemDao(bp.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(zo.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only LOCK_DESC may be NULL; the three int fields map to NOT NULL columns.
        db.b("CREATE TABLE " + constraint + "\"GiftBiographyDB\" (" +
                "\"GOODS_ID\" INTEGER NOT NULL ," + // 0: goodsId
                "\"LOCK_LEVEL\" INTEGER NOT NULL ," + // 1: lockLevel
                "\"LOCK_DESC\" TEXT," + // 2: lockDesc
                "\"LOCK_NUM\" INTEGER NOT NULL );"); // 3: lockNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(zo.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GiftBiographyDB\"";
        db.b(sql);
    }

    /** The table has no key column, so there is no key to return. */
    @Override
    public Void v(GiftBiographyItem entity) {
        return null;
    }

    /** Entities of this table never carry a key. */
    @Override    
    public boolean E(GiftBiographyItem entity) {
        return false;
    }

    /** Entities of this table may be updated. */
    @Override
    public final boolean P() {
        return true;
    }
    
    /** Builds a new entity from the cursor row starting at the given column offset. */
    @Override
    public GiftBiographyItem f0(Cursor cursor, int offset) {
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
    public void g0(Cursor cursor, GiftBiographyItem entity, int offset) {
        entity.setGoodsId(cursor.getInt(offset + 0));
        entity.setLockLevel(cursor.getInt(offset + 1));
        entity.setLockDesc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLockNum(cursor.getInt(offset + 3));
     }

    /** No key column to read. */
    @Override
    public Void h0(Cursor cursor, int offset) {
        return null;
    }
    
    /** No key to update after an insert. */
    @Override
    public final Void t0(GiftBiographyItem entity, long rowId) {
        return null;
    }
    
    /** Binds the entity's columns to a platform statement. */
    @Override
    public final void d(SQLiteStatement stmt, GiftBiographyItem entity) {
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
    public final void e(c_2 stmt, GiftBiographyItem entity) {
        // Clears the wrapped statement so a null lockDesc binds as NULL.
        stmt.g();
        stmt.d(1, entity.getGoodsId());
        stmt.d(2, entity.getLockLevel());
    
        String lockDesc = entity.getLockDesc();
        if (lockDesc != null) {
            stmt.b(3, lockDesc);
        }
        stmt.d(4, entity.getLockNum());
    }

}
