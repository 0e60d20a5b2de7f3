/*
 * Persists RechargeListItemBean objects in a ten-column SQLite table with no primary key, for
 * greenDAO. bindValues writes the two text fields when present and the eight int fields always,
 * readEntity rebuilds a bean either through the all-arguments constructor or by setting fields on
 * an existing one, and the key hooks report that no key exists. The ID text column is an ordinary
 * value column here, not a row key, so two rows can hold the same id.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvovex.voicefun.common.bean.RechargeListItemBean;

import app.db.session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RechargeListDB".
*/
public class RechargeListItemBeanDao extends AbstractDao<RechargeListItemBean, Void> {

    public static final String TABLENAME = "RechargeListDB";

    /**
     * Properties of entity RechargeListItemBean. The first argument is the column index used by the cursor
     * reads, one less than the bind index.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Balance = new Property(1, int.class, "balance", false, "BALANCE");
        public final static Property BalanceType = new Property(2, int.class, "balanceType", false, "BALANCE_TYPE");
        public final static Property CurrentPrice = new Property(3, int.class, "currentPrice", false, "CURRENT_PRICE");
        public final static Property Index = new Property(4, int.class, "index", false, "INDEX");
        public final static Property OriginalPrice = new Property(5, int.class, "originalPrice", false, "ORIGINAL_PRICE");
        public final static Property PlatformType = new Property(6, String.class, "platformType", false, "PLATFORM_TYPE");
        public final static Property RewardBalance = new Property(7, int.class, "rewardBalance", false, "REWARD_BALANCE");
        public final static Property RechargeType = new Property(8, int.class, "rechargeType", false, "RECHARGE_TYPE");
        public final static Property State = new Property(9, int.class, "state", false, "STATE");
    }

    public RechargeListItemBeanDao(DaoConfig config) {
        super(config);
    }

    public RechargeListItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true turns a second create into a no-op instead of an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INDEX is an SQL keyword, so the double quotes around it and every other name are needed
        // for the statement to parse; only ID and PLATFORM_TYPE accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"RechargeListDB\" (" +
                "\"ID\" TEXT," + // 0: id
                "\"BALANCE\" INTEGER NOT NULL," + // 1: balance
                "\"BALANCE_TYPE\" INTEGER NOT NULL," + // 2: balanceType
                "\"CURRENT_PRICE\" INTEGER NOT NULL," + // 3: currentPrice
                "\"INDEX\" INTEGER NOT NULL," + // 4: index
                "\"ORIGINAL_PRICE\" INTEGER NOT NULL," + // 5: originalPrice
                "\"PLATFORM_TYPE\" TEXT," + // 6: platformType
                "\"REWARD_BALANCE\" INTEGER NOT NULL," + // 7: rewardBalance
                "\"RECHARGE_TYPE\" INTEGER NOT NULL," + // 8: rechargeType
                "\"STATE\" INTEGER NOT NULL);"); // 9: state
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RechargeListDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, RechargeListItemBean entity) {
        // Clearing keeps a null id or platformType from inheriting the previous bean's value in
        // slot 1 or 7, since those slots are bound only when non-null.
        stmt.clearBindings();

        String id = entity.getId();
        // The text id is optional; null leaves column ID as NULL, and nothing in the schema checks
        // it for uniqueness.
        if (id != null) {
            stmt.bindString(1, id);
        }
        // Int fields widen to long for binding, and because their columns are INTEGER NOT NULL
        // they are bound for every row.
        stmt.bindLong(2, entity.getBalance());
        stmt.bindLong(3, entity.getBalanceType());
        stmt.bindLong(4, entity.getCurrentPrice());
        stmt.bindLong(5, entity.getIndex());
        stmt.bindLong(6, entity.getOriginalPrice());

        String platformType = entity.getPlatformType();
        if (platformType != null) {
            stmt.bindString(7, platformType);
        }
        // Slots 8 to 10 continue after the text slot 7, so slot numbers follow column order, not
        // field type; adding a column means renumbering every slot after it.
        stmt.bindLong(8, entity.getRewardBalance());
        stmt.bindLong(9, entity.getRechargeType());
        stmt.bindLong(10, entity.getState());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, RechargeListItemBean entity) {
        // Same mapping as the SQLiteStatement overload above; keep the two identical.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getBalance());
        stmt.bindLong(3, entity.getBalanceType());
        stmt.bindLong(4, entity.getCurrentPrice());
        stmt.bindLong(5, entity.getIndex());
        stmt.bindLong(6, entity.getOriginalPrice());

        String platformType = entity.getPlatformType();
        if (platformType != null) {
            stmt.bindString(7, platformType);
        }
        stmt.bindLong(8, entity.getRewardBalance());
        stmt.bindLong(9, entity.getRechargeType());
        stmt.bindLong(10, entity.getState());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Without a key column nothing is read, so every row yields null.
        return null;
    }

    @Override
    public RechargeListItemBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order exactly; with offset 0, BALANCE is column
        // 1 and STATE column 9, and swapping two int arguments would still compile but mix fields.
        // Int columns skip the NULL check because the schema forbids NULL there.
        RechargeListItemBean entity = new RechargeListItemBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // balance
            cursor.getInt(offset + 2), // balanceType
            cursor.getInt(offset + 3), // currentPrice
            cursor.getInt(offset + 4), // index
            cursor.getInt(offset + 5), // originalPrice
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // platformType
            cursor.getInt(offset + 7), // rewardBalance
            cursor.getInt(offset + 8), // rechargeType
            cursor.getInt(offset + 9) // state
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RechargeListItemBean entity, int offset) {
        // Sets every field of the existing bean, in the same order and with the same NULL handling
        // as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBalance(cursor.getInt(offset + 1));
        entity.setBalanceType(cursor.getInt(offset + 2));
        entity.setCurrentPrice(cursor.getInt(offset + 3));
        entity.setIndex(cursor.getInt(offset + 4));
        entity.setOriginalPrice(cursor.getInt(offset + 5));
        entity.setPlatformType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRewardBalance(cursor.getInt(offset + 7));
        entity.setRechargeType(cursor.getInt(offset + 8));
        entity.setState(cursor.getInt(offset + 9));
     }

    /**
     * rowId is ignored; the ID text field is not a row id and keeps whatever value the bean had.
     */
    @Override
    public final Void updateKeyAfterInsert(RechargeListItemBean entity, long rowId) {
        // The table has no primary key.
        return null;
    }

    @Override
    public Void getKey(RechargeListItemBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(RechargeListItemBean entity) {
        // Always false, so greenDAO's save inserts on every call and saving the same bean twice
        // stores it twice.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
