/*
 * Maps GiftWallItemBean objects to rows of the SQLite table GiftWallDb. Its three TEXT columns
 * each hold one list of GiftWallItemBean.GiftWallItemData, converted to and from text by a
 * converter dedicated to that column. createTable and dropTable manage the schema. The bindValues
 * overloads write the three lists into statement parameters 1 to 3, and the readEntity overloads
 * read them back from cursor positions offset to offset + 2. That order is shared by Properties,
 * the CREATE TABLE text, the binds and the reads. There is no primary key, so every key method
 * returns null or false.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvovex.voicefun.common.bean.GiftWallItemBean;

import java.util.List;

import app.db.session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GiftWallDb".
*/
public class GiftWallItemBeanDao extends AbstractDao<GiftWallItemBean, Void> {

    /**
     * Must match the literal name in the createTable and dropTable SQL, including its exact
     * casing.
     */
    public static final String TABLENAME = "GiftWallDb";

    /**
     * Properties of entity GiftWallItemBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is bound at index 1 and read from offset + 0. The column stores the converted
         * text of the list.
         */
        public final static Property BaseGiftList = new Property(0, String.class, "baseGiftList", false, "BASE_GIFT_LIST");
        public final static Property NotifyGiftList = new Property(1, String.class, "notifyGiftList", false, "NOTIFY_GIFT_LIST");
        public final static Property HighGiftList = new Property(2, String.class, "highGiftList", false, "HIGH_GIFT_LIST");
    }

    /**
     * There are three converter instances, one per list column. Each column is written and read
     * through the same instance.
     */
    private final GiftWallItemBean.GiftWallListConverter baseGiftListConverter = new GiftWallItemBean.GiftWallListConverter();
    private final GiftWallItemBean.GiftWallListConverter notifyGiftListConverter = new GiftWallItemBean.GiftWallListConverter();
    private final GiftWallItemBean.GiftWallListConverter highGiftListConverter = new GiftWallItemBean.GiftWallListConverter();

    public GiftWallItemBeanDao(DaoConfig config) {
        super(config);
    }
    
    public GiftWallItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // None of the three columns is NOT NULL, so an entity whose lists are all null is stored
        // as a row of three NULLs.
        db.execSQL("CREATE TABLE " + constraint + "\"GiftWallDb\" (" +
                "\"BASE_GIFT_LIST\" TEXT," + // 0: baseGiftList
                "\"NOTIFY_GIFT_LIST\" TEXT," + // 1: notifyGiftList
                "\"HIGH_GIFT_LIST\" TEXT);"); // 2: highGiftList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes the statement fail. With
        // true, it becomes a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GiftWallDb\"";
        db.execSQL(sql);
    }

    /**
     * Mirrors the DatabaseStatement overload below. Both must bind the same columns at the same
     * indexes.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, GiftWallItemBean entity) {
        // Clearing first resets every parameter to NULL, so a null list does not inherit the value
        // bound for a previous entity on a reused statement.
        stmt.clearBindings();
 
        List<GiftWallItemBean.GiftWallItemData> baseGiftList = entity.getBaseGiftList();
        if (baseGiftList != null) {
            stmt.bindString(1, baseGiftListConverter.convertToDatabaseValue(baseGiftList));
        }
 
        List<GiftWallItemBean.GiftWallItemData> notifyGiftList = entity.getNotifyGiftList();
        if (notifyGiftList != null) {
            stmt.bindString(2, notifyGiftListConverter.convertToDatabaseValue(notifyGiftList));
        }
 
        // Index 3 corresponds to ordinal 2, the last column of the table.
        List<GiftWallItemBean.GiftWallItemData> highGiftList = entity.getHighGiftList();
        if (highGiftList != null) {
            stmt.bindString(3, highGiftListConverter.convertToDatabaseValue(highGiftList));
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GiftWallItemBean entity) {
        stmt.clearBindings();
 
        List<GiftWallItemBean.GiftWallItemData> baseGiftList = entity.getBaseGiftList();
        if (baseGiftList != null) {
            stmt.bindString(1, baseGiftListConverter.convertToDatabaseValue(baseGiftList));
        }
 
        List<GiftWallItemBean.GiftWallItemData> notifyGiftList = entity.getNotifyGiftList();
        if (notifyGiftList != null) {
            stmt.bindString(2, notifyGiftListConverter.convertToDatabaseValue(notifyGiftList));
        }
 
        List<GiftWallItemBean.GiftWallItemData> highGiftList = entity.getHighGiftList();
        if (highGiftList != null) {
            stmt.bindString(3, highGiftListConverter.convertToDatabaseValue(highGiftList));
        }
    }

    /**
     * The table has no primary key, so no key is read whatever the offset.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public GiftWallItemBean readEntity(Cursor cursor, int offset) {
        // With offset 2, the three lists come from cursor columns 2, 3 and 4. Any NULL column
        // becomes a null list without reaching its converter.
        GiftWallItemBean entity = new GiftWallItemBean(
            cursor.isNull(offset + 0) ? null : baseGiftListConverter.convertToEntityProperty(cursor.getString(offset + 0)), // baseGiftList
            cursor.isNull(offset + 1) ? null : notifyGiftListConverter.convertToEntityProperty(cursor.getString(offset + 1)), // notifyGiftList
            cursor.isNull(offset + 2) ? null : highGiftListConverter.convertToEntityProperty(cursor.getString(offset + 2)) // highGiftList
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GiftWallItemBean entity, int offset) {
        // Refills an existing instance with the same mapping as the constructor-based overload.
        // Each list is overwritten, with null when its column is NULL.
        entity.setBaseGiftList(cursor.isNull(offset + 0) ? null : baseGiftListConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setNotifyGiftList(cursor.isNull(offset + 1) ? null : notifyGiftListConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setHighGiftList(cursor.isNull(offset + 2) ? null : highGiftListConverter.convertToEntityProperty(cursor.getString(offset + 2)));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(GiftWallItemBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(GiftWallItemBean entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(GiftWallItemBean entity) {
        // No entity carries a key, so this is false for every instance.
        return false;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
