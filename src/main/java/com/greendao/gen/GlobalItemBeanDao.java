/*
 * Maps GlobalItemBean objects to rows of the keyless SQLite table GlobalDB, whose eleven nullable
 * TEXT columns each hold one String field of the bean. Writes go through bindValues, which copies
 * the getters into statement parameters 1 to 11. Reads go through readEntity, which pulls the same
 * fields back from a Cursor starting at a caller-given column offset. The column order, the
 * Property ordinals, the bind indices and the cursor offsets all follow one sequence, so any added
 * or moved field must change all four together. The key methods report that rows have no identity.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvovex.voicefun.common.bean.GlobalItemBean;

import app.db.session.DaoSession;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * The key type is Void, so the base class never gets a usable key from this DAO and cannot look
 * rows up by identity.
 */
public class GlobalItemBeanDao extends AbstractDao<GlobalItemBean, Void> {

    /**
     * createTable and dropTable write the same table name as their own string literals instead of
     * using this constant, so renaming the table means editing all three places.
     */
    public static final String TABLENAME = "GlobalDB";

    /**
     * Properties of entity GlobalItemBean.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, field name, a primary-key flag (false for
         * every column here) and SQL column name. The ordinal equals the column's position in
         * CREATE TABLE and is one less than its bind index, e.g. Web_chat is ordinal 1, bind index
         * 2.
         */
        public final static Property Contract_type = new Property(0, String.class, "contract_type", false, "CONTRACT_TYPE");
        public final static Property Web_chat = new Property(1, String.class, "web_chat", false, "WEB_CHAT");
        public final static Property Recharge_contact_desc = new Property(2, String.class, "recharge_contact_desc", false, "RECHARGE_CONTACT_DESC");
        public final static Property Friend_integral_level = new Property(3, String.class, "friend_integral_level", false, "FRIEND_INTEGRAL_LEVEL");
        public final static Property Extract_goods_type = new Property(4, String.class, "extract_goods_type", false, "EXTRACT_GOODS_TYPE");
        public final static Property Conversion_goods_type = new Property(5, String.class, "conversion_goods_type", false, "CONVERSION_GOODS_TYPE");
        public final static Property Conversion_proportion = new Property(6, String.class, "conversion_proportion", false, "CONVERSION_PROPORTION");
        public final static Property User_ban_time = new Property(7, String.class, "user_ban_time", false, "USER_BAN_TIME");
        public final static Property Patrol_ban_time = new Property(8, String.class, "patrol_ban_time", false, "PATROL_BAN_TIME");
        public final static Property Hand_painted_max_num = new Property(9, String.class, "hand_painted_max_num", false, "HAND_PAINTED_MAX_NUM");
        public final static Property Hand_painted_min_num = new Property(10, String.class, "hand_painted_min_num", false, "HAND_PAINTED_MIN_NUM");
    }


    /**
     * Builds the DAO from table configuration alone, with no DaoSession attached.
     */
    public GlobalItemBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also passes the DaoSession to the base class, so the DAO is tied to that session.
     */
    public GlobalItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins "CREATE TABLE IF NOT EXISTS \"GlobalDB\" (",
        // so creating a table that already exists is a no-op. With false the clause is empty and
        // SQLite raises an error if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column is declared PRIMARY KEY or NOT NULL, so duplicate rows and all-null rows are
        // both accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"GlobalDB\" (" + //
                "\"CONTRACT_TYPE\" TEXT," + // 0: contract_type
                "\"WEB_CHAT\" TEXT," + // 1: web_chat
                "\"RECHARGE_CONTACT_DESC\" TEXT," + // 2: recharge_contact_desc
                "\"FRIEND_INTEGRAL_LEVEL\" TEXT," + // 3: friend_integral_level
                "\"EXTRACT_GOODS_TYPE\" TEXT," + // 4: extract_goods_type
                "\"CONVERSION_GOODS_TYPE\" TEXT," + // 5: conversion_goods_type
                "\"CONVERSION_PROPORTION\" TEXT," + // 6: conversion_proportion
                "\"USER_BAN_TIME\" TEXT," + // 7: user_ban_time
                "\"PATROL_BAN_TIME\" TEXT," + // 8: patrol_ban_time
                "\"HAND_PAINTED_MAX_NUM\" TEXT," + // 9: hand_painted_max_num
                "\"HAND_PAINTED_MIN_NUM\" TEXT);"); // 10: hand_painted_min_num
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS "GlobalDB". With false, dropping a
        // missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GlobalDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GlobalItemBean entity) {
        // A null field is skipped rather than bound, so clearing first is what makes it store
        // NULL. Without the clear, a reused statement would keep the previous entity's value at
        // that index.
        stmt.clearBindings();

        // Bind indices are 1-based, so field ordinal n goes to parameter n+1. The same null-skip
        // pattern repeats for every field below.
        String contract_type = entity.getContract_type();
        if (contract_type != null) {
            stmt.bindString(1, contract_type);
        }

        String web_chat = entity.getWeb_chat();
        if (web_chat != null) {
            stmt.bindString(2, web_chat);
        }

        String recharge_contact_desc = entity.getRecharge_contact_desc();
        if (recharge_contact_desc != null) {
            stmt.bindString(3, recharge_contact_desc);
        }

        String friend_integral_level = entity.getFriend_integral_level();
        if (friend_integral_level != null) {
            stmt.bindString(4, friend_integral_level);
        }

        String extract_goods_type = entity.getExtract_goods_type();
        if (extract_goods_type != null) {
            stmt.bindString(5, extract_goods_type);
        }

        String conversion_goods_type = entity.getConversion_goods_type();
        if (conversion_goods_type != null) {
            stmt.bindString(6, conversion_goods_type);
        }

        String conversion_proportion = entity.getConversion_proportion();
        if (conversion_proportion != null) {
            stmt.bindString(7, conversion_proportion);
        }

        String user_ban_time = entity.getUser_ban_time();
        if (user_ban_time != null) {
            stmt.bindString(8, user_ban_time);
        }

        String patrol_ban_time = entity.getPatrol_ban_time();
        if (patrol_ban_time != null) {
            stmt.bindString(9, patrol_ban_time);
        }

        String hand_painted_max_num = entity.getHand_painted_max_num();
        if (hand_painted_max_num != null) {
            stmt.bindString(10, hand_painted_max_num);
        }

        // Index 11 is the last of the eleven placeholders, matching HAND_PAINTED_MIN_NUM, the last
        // column in createTable.
        String hand_painted_min_num = entity.getHand_painted_min_num();
        if (hand_painted_min_num != null) {
            stmt.bindString(11, hand_painted_min_num);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, GlobalItemBean entity) {
        // Same binding as the DatabaseStatement overload, but against the Android SQLiteStatement
        // type. Both overloads must change together whenever a field is added or reordered.
        stmt.clearBindings();

        String contract_type = entity.getContract_type();
        if (contract_type != null) {
            stmt.bindString(1, contract_type);
        }

        String web_chat = entity.getWeb_chat();
        if (web_chat != null) {
            stmt.bindString(2, web_chat);
        }

        String recharge_contact_desc = entity.getRecharge_contact_desc();
        if (recharge_contact_desc != null) {
            stmt.bindString(3, recharge_contact_desc);
        }

        String friend_integral_level = entity.getFriend_integral_level();
        if (friend_integral_level != null) {
            stmt.bindString(4, friend_integral_level);
        }

        String extract_goods_type = entity.getExtract_goods_type();
        if (extract_goods_type != null) {
            stmt.bindString(5, extract_goods_type);
        }

        String conversion_goods_type = entity.getConversion_goods_type();
        if (conversion_goods_type != null) {
            stmt.bindString(6, conversion_goods_type);
        }

        String conversion_proportion = entity.getConversion_proportion();
        if (conversion_proportion != null) {
            stmt.bindString(7, conversion_proportion);
        }

        String user_ban_time = entity.getUser_ban_time();
        if (user_ban_time != null) {
            stmt.bindString(8, user_ban_time);
        }

        String patrol_ban_time = entity.getPatrol_ban_time();
        if (patrol_ban_time != null) {
            stmt.bindString(9, patrol_ban_time);
        }

        String hand_painted_max_num = entity.getHand_painted_max_num();
        if (hand_painted_max_num != null) {
            stmt.bindString(10, hand_painted_max_num);
        }

        String hand_painted_min_num = entity.getHand_painted_min_num();
        if (hand_painted_min_num != null) {
            stmt.bindString(11, hand_painted_min_num);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so every row yields a null key.
        return null;
    }

    @Override
    public GlobalItemBean readEntity(Cursor cursor, int offset) {
        // The offset lets the entity's columns start partway through a wider result row. With
        // offset 3, contract_type comes from cursor column 3 and hand_painted_min_num from column
        // 13. The isNull checks turn SQL NULL into Java null instead of whatever getString would
        // return.
        GlobalItemBean entity = new GlobalItemBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // contract_type
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // web_chat
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // recharge_contact_desc
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // friend_integral_level
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // extract_goods_type
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // conversion_goods_type
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // conversion_proportion
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // user_ban_time
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // patrol_ban_time
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // hand_painted_max_num
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // hand_painted_min_num
        );
        // The constructor arguments follow column order, so they must stay in step with the bean's
        // constructor parameter order.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GlobalItemBean entity, int offset) {
        // Refills an existing bean in place, using the same offset scheme as the constructing
        // overload. Fields whose column is NULL are set to null, not left unchanged.
        entity.setContract_type(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setWeb_chat(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRecharge_contact_desc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFriend_integral_level(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExtract_goods_type(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setConversion_goods_type(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setConversion_proportion(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUser_ban_time(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPatrol_ban_time(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHand_painted_max_num(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setHand_painted_min_num(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    /**
     * The SQLite rowId from the insert is discarded, because the bean has no field to receive it.
     */
    @Override
    public final Void updateKeyAfterInsert(GlobalItemBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(GlobalItemBean entity) {
        // No key can be derived from the entity, so key-based operations in the base class have
        // nothing to match on.
        return null;
    }

    @Override
    public boolean hasKey(GlobalItemBean entity) {
        // Reporting false for every entity means the base class treats each bean as having no key,
        // whatever its field values are.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Tells the base class that beans of this type may be passed to its update operations.
        return true;
    }

}
