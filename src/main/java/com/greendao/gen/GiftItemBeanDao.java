/*
 * Maps GiftItemBean objects to rows of the six-column SQLite table GiftListDB. Two int fields are
 * stored in NOT NULL INTEGER columns and three String fields in TEXT columns. A list of
 * GiftItemBean.GiftItemData is stored as TEXT through goodsConverter. createTable and dropTable
 * manage the schema; the bindValues overloads write an entity into a statement, and the readEntity
 * overloads build or refill one from a cursor row. The Properties ordinals, the CREATE TABLE
 * column order, the bind indexes (ordinal plus one) and the cursor positions (offset plus ordinal)
 * must stay aligned. There is no primary key, so every key method returns null or false.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvovex.voicefun.common.bean.GiftItemBean;

import java.util.List;

import app.db.session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GiftListDB".
*/
public class GiftItemBeanDao extends AbstractDao<GiftItemBean, Void> {

    /**
     * Must equal the table name written into the createTable and dropTable SQL, which repeat it as
     * a literal rather than using this constant.
     */
    public static final String TABLENAME = "GiftListDB";

    /**
     * Properties of entity GiftItemBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The int properties map to NOT NULL columns. That is why bindValues binds them without a
         * null check and readEntity reads them without isNull.
         */
        public final static Property GoodsSendTypeId = new Property(0, int.class, "goodsSendTypeId", false, "GOODS_SEND_TYPE_ID");
        public final static Property GoodsSendTypeIoc = new Property(1, String.class, "goodsSendTypeIoc", false, "GOODS_SEND_TYPE_IOC");
        public final static Property SortNum = new Property(2, int.class, "sortNum", false, "SORT_NUM");
        public final static Property GoodsSendShowScene = new Property(3, String.class, "goodsSendShowScene", false, "GOODS_SEND_SHOW_SCENE");
        public final static Property GoodsSendTypeName = new Property(4, String.class, "goodsSendTypeName", false, "GOODS_SEND_TYPE_NAME");
        /**
         * The only converted property: ordinal 5 is bound at index 6 and read from offset + 5.
         */
        public final static Property Goods = new Property(5, String.class, "goods", false, "GOODS");
    }

    /**
     * Turns the goods list into the text stored in GOODS and back again. Both bindValues overloads
     * and both readEntity overloads use this one instance.
     */
    private final GiftItemBean.GiftItemDataConverter goodsConverter = new GiftItemBean.GiftItemDataConverter();

    public GiftItemBeanDao(DaoConfig config) {
        super(config);
    }
    
    public GiftItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order fixes the cursor positions readEntity uses. Inserting a column in the
        // middle shifts every later offset and every later bind index.
        db.execSQL("CREATE TABLE " + constraint + "\"GiftListDB\" (" +
                "\"GOODS_SEND_TYPE_ID\" INTEGER NOT NULL ," + // 0: goodsSendTypeId
                "\"GOODS_SEND_TYPE_IOC\" TEXT," + // 1: goodsSendTypeIoc
                "\"SORT_NUM\" INTEGER NOT NULL ," + // 2: sortNum
                "\"GOODS_SEND_SHOW_SCENE\" TEXT," + // 3: goodsSendShowScene
                "\"GOODS_SEND_TYPE_NAME\" TEXT," + // 4: goodsSendTypeName
                "\"GOODS\" TEXT);"); // 5: goods
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GiftListDB\"";
        db.execSQL(sql);
    }

    /**
     * Binds the same way as the DatabaseStatement overload below. The two must stay identical in
     * indexes and null handling.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, GiftItemBean entity) {
        // Resets every parameter to NULL before binding, so an unbound (null) field cannot keep a
        // value left by an entity bound earlier on the same statement.
        stmt.clearBindings();
        // The getter returns a primitive int, so this is bound unconditionally, which satisfies
        // the NOT NULL column.
        stmt.bindLong(1, entity.getGoodsSendTypeId());
 
        String goodsSendTypeIoc = entity.getGoodsSendTypeIoc();
        // A null string is left unbound, so the cleared parameter stores NULL in the TEXT column,
        // and readEntity maps that back to null.
        if (goodsSendTypeIoc != null) {
            stmt.bindString(2, goodsSendTypeIoc);
        }
        stmt.bindLong(3, entity.getSortNum());
 
        String goodsSendShowScene = entity.getGoodsSendShowScene();
        if (goodsSendShowScene != null) {
            stmt.bindString(4, goodsSendShowScene);
        }
 
        String goodsSendTypeName = entity.getGoodsSendTypeName();
        if (goodsSendTypeName != null) {
            stmt.bindString(5, goodsSendTypeName);
        }
 
        List<GiftItemBean.GiftItemData> goods = entity.getGoods();
        // The converter runs only for a non-null list. A null list leaves GOODS NULL, which
        // readEntity turns back into null.
        if (goods != null) {
            stmt.bindString(6, goodsConverter.convertToDatabaseValue(goods));
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GiftItemBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGoodsSendTypeId());
 
        String goodsSendTypeIoc = entity.getGoodsSendTypeIoc();
        if (goodsSendTypeIoc != null) {
            stmt.bindString(2, goodsSendTypeIoc);
        }
        stmt.bindLong(3, entity.getSortNum());
 
        String goodsSendShowScene = entity.getGoodsSendShowScene();
        if (goodsSendShowScene != null) {
            stmt.bindString(4, goodsSendShowScene);
        }
 
        String goodsSendTypeName = entity.getGoodsSendTypeName();
        if (goodsSendTypeName != null) {
            stmt.bindString(5, goodsSendTypeName);
        }
 
        List<GiftItemBean.GiftItemData> goods = entity.getGoods();
        if (goods != null) {
            stmt.bindString(6, goodsConverter.convertToDatabaseValue(goods));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public GiftItemBean readEntity(Cursor cursor, int offset) {
        // The arguments follow the constructor's order, which matches column order: with offset 0,
        // goodsSendTypeId comes from column 0 and goods from column 5. The int columns skip isNull
        // because the schema forbids NULL in them.
        GiftItemBean entity = new GiftItemBean(
            cursor.getInt(offset + 0), // goodsSendTypeId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // goodsSendTypeIoc
            cursor.getInt(offset + 2), // sortNum
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // goodsSendShowScene
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // goodsSendTypeName
            cursor.isNull(offset + 5) ? null : goodsConverter.convertToEntityProperty(cursor.getString(offset + 5)) // goods
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GiftItemBean entity, int offset) {
        // Refills an existing instance field by field with the same positions as the
        // constructor-based overload. Nullable fields are overwritten with null when their column
        // is NULL.
        entity.setGoodsSendTypeId(cursor.getInt(offset + 0));
        entity.setGoodsSendTypeIoc(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSortNum(cursor.getInt(offset + 2));
        entity.setGoodsSendShowScene(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGoodsSendTypeName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGoods(cursor.isNull(offset + 5) ? null : goodsConverter.convertToEntityProperty(cursor.getString(offset + 5)));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(GiftItemBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(GiftItemBean entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(GiftItemBean entity) {
        // No key exists for any row, so this is false for every entity.
        return false;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
