/*
 * Maps GiftCastItemBean objects to rows of the two-column SQLite table GiftCastItemDB, where each
 * column holds one list of GiftCastItemBean.GiftCastItemData stored as text by its own converter.
 * createTable and dropTable manage the schema. The bindValues overloads write an entity into a
 * statement, and the readEntity overloads build or refill an entity from a cursor row. Four things
 * share one column order and must change together: the Properties ordinals, the CREATE TABLE text,
 * the bind indexes (ordinal plus one) and the cursor reads (offset plus ordinal). The table has no
 * primary key, so every key method returns null or false.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvovex.voicefun.common.bean.GiftCastItemBean;

import java.util.List;

import app.db.session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GiftCastItemDB".
*/
public class GiftCastItemBeanDao extends AbstractDao<GiftCastItemBean, Void> {

    public static final String TABLENAME = "GiftCastItemDB";

    /**
     * Properties of entity GiftCastItemBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 becomes bind index 1 in bindValues and cursor column offset + 0 in readEntity.
         * The column holds the converted text, not the list itself.
         */
        public final static Property ShopGiftCastList = new Property(0, String.class, "shopGiftCastList", false, "SHOP_GIFT_CAST_LIST");
        public final static Property PackageGiftCastList = new Property(1, String.class, "packageGiftCastList", false, "PACKAGE_GIFT_CAST_LIST");
    }

    /**
     * Each list column has its own converter instance. bindValues and readEntity pair each column
     * with the same instance in both directions.
     */
    private final GiftCastItemBean.GiftCastItemDataConverter shopGiftCastListConverter = new GiftCastItemBean.GiftCastItemDataConverter();
    private final GiftCastItemBean.GiftCastItemDataConverter packageGiftCastListConverter = new GiftCastItemBean.GiftCastItemDataConverter();

    public GiftCastItemBeanDao(DaoConfig config) {
        super(config);
    }
    
    public GiftCastItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "GiftCastItemDB"
        // (...), so running it against an existing table leaves it untouched instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GiftCastItemDB\" (" +
                "\"SHOP_GIFT_CAST_LIST\" TEXT," + // 0: shopGiftCastList
                "\"PACKAGE_GIFT_CAST_LIST\" TEXT);"); // 1: packageGiftCastList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GiftCastItemDB\"";
        db.execSQL(sql);
    }

    /**
     * Both bindValues overloads bind the same columns in the same order, one for the platform
     * SQLiteStatement and one for the library's DatabaseStatement. A change to one must be copied
     * to the other.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, GiftCastItemBean entity) {
        // A statement can be reused for several entities. Clearing first resets every parameter to
        // NULL, so a null list here stores NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        List<GiftCastItemBean.GiftCastItemData> shopGiftCastList = entity.getShopGiftCastList();
        // A null list is skipped and leaves parameter 1 NULL, so the converter is called only with
        // a non-null list.
        if (shopGiftCastList != null) {
            stmt.bindString(1, shopGiftCastListConverter.convertToDatabaseValue(shopGiftCastList));
        }
 
        List<GiftCastItemBean.GiftCastItemData> packageGiftCastList = entity.getPackageGiftCastList();
        if (packageGiftCastList != null) {
            stmt.bindString(2, packageGiftCastListConverter.convertToDatabaseValue(packageGiftCastList));
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GiftCastItemBean entity) {
        stmt.clearBindings();
 
        List<GiftCastItemBean.GiftCastItemData> shopGiftCastList = entity.getShopGiftCastList();
        if (shopGiftCastList != null) {
            stmt.bindString(1, shopGiftCastListConverter.convertToDatabaseValue(shopGiftCastList));
        }
 
        List<GiftCastItemBean.GiftCastItemData> packageGiftCastList = entity.getPackageGiftCastList();
        if (packageGiftCastList != null) {
            stmt.bindString(2, packageGiftCastListConverter.convertToDatabaseValue(packageGiftCastList));
        }
    }

    /**
     * The key type is Void because the table has no primary key, so nothing is read from the
     * cursor whatever the offset.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public GiftCastItemBean readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column: with offset 3, columns 3 and 4
        // are read. A NULL column becomes a null list without calling the converter.
        GiftCastItemBean entity = new GiftCastItemBean(
            cursor.isNull(offset + 0) ? null : shopGiftCastListConverter.convertToEntityProperty(cursor.getString(offset + 0)), // shopGiftCastList
            cursor.isNull(offset + 1) ? null : packageGiftCastListConverter.convertToEntityProperty(cursor.getString(offset + 1)) // packageGiftCastList
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GiftCastItemBean entity, int offset) {
        // Refills an existing instance using the same column mapping as the constructor-based
        // readEntity. Both lists are overwritten, with null when the column is NULL.
        entity.setShopGiftCastList(cursor.isNull(offset + 0) ? null : shopGiftCastListConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setPackageGiftCastList(cursor.isNull(offset + 1) ? null : packageGiftCastListConverter.convertToEntityProperty(cursor.getString(offset + 1)));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(GiftCastItemBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(GiftCastItemBean entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(GiftCastItemBean entity) {
        // No entity carries a key, so this is false for every instance.
        return false;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
