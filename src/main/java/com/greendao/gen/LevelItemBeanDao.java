/*
 * Stores LevelItemBean objects, each holding three lists of LevelContentBean, in a keyless SQLite
 * table via greenDAO's AbstractDao. A list cannot go into a column directly, so each list passes
 * through a LevelListConverter. On write, convertToDatabaseValue turns it into the String bound to
 * that column. On read, convertToEntityProperty turns the column text back into a list. The column
 * order in the CREATE SQL, Properties, bindValues and readEntity must stay aligned.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvovex.voicefun.common.bean.LevelItemBean;

import java.util.List;

import app.db.session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LevelDB". Each level list is stored as one TEXT column.
*/
public class LevelItemBeanDao extends AbstractDao<LevelItemBean, Void> {

    public static final String TABLENAME = "LevelDB";

    /**
     * Properties of entity LevelItemBean. The first argument is the column index used by the cursor
     * reads, one less than the bind index.
     */
    public static class Properties {
        /**
         * The property type is String because that is the stored column type; the entity field
         * itself is a List, bridged by the converters below.
         */
        public final static Property WealthList = new Property(0, String.class, "wealthList", false, "WEALTH_LIST");
        public final static Property CharmList = new Property(1, String.class, "charmList", false, "CHARM_LIST");
        public final static Property NobleLevelList = new Property(2, String.class, "nobleLevelList", false, "NOBLE_LEVEL_LIST");
    }

    /**
     * Each list column has its own converter instance, and each is used for both directions of its
     * column.
     */
    private final LevelItemBean.LevelListConverter wealthListConverter = new LevelItemBean.LevelListConverter();
    private final LevelItemBean.LevelListConverter charmListConverter = new LevelItemBean.LevelListConverter();
    private final LevelItemBean.LevelListConverter nobleLevelListConverter = new LevelItemBean.LevelListConverter();

    public LevelItemBeanDao(DaoConfig config) {
        super(config);
    }

    public LevelItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LevelDB\" (" +
                "\"WEALTH_LIST\" TEXT," + // 0: wealthList
                "\"CHARM_LIST\" TEXT," + // 1: charmList
                "\"NOBLE_LEVEL_LIST\" TEXT);"); // 2: nobleLevelList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LevelDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, LevelItemBean entity) {
        stmt.clearBindings();

        List<LevelItemBean.LevelContentBean> wealthList = entity.getWealthList();
        if (wealthList != null) {
            // A null list is not passed to the converter and is not bound, so after clearBindings
            // the column stores NULL. A non-null list, empty ones included, is always converted.
            stmt.bindString(1, wealthListConverter.convertToDatabaseValue(wealthList));
        }

        List<LevelItemBean.LevelContentBean> charmList = entity.getCharmList();
        if (charmList != null) {
            stmt.bindString(2, charmListConverter.convertToDatabaseValue(charmList));
        }

        List<LevelItemBean.LevelContentBean> nobleLevelList = entity.getNobleLevelList();
        if (nobleLevelList != null) {
            stmt.bindString(3, nobleLevelListConverter.convertToDatabaseValue(nobleLevelList));
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LevelItemBean entity) {
        stmt.clearBindings();

        List<LevelItemBean.LevelContentBean> wealthList = entity.getWealthList();
        if (wealthList != null) {
            stmt.bindString(1, wealthListConverter.convertToDatabaseValue(wealthList));
        }

        List<LevelItemBean.LevelContentBean> charmList = entity.getCharmList();
        if (charmList != null) {
            stmt.bindString(2, charmListConverter.convertToDatabaseValue(charmList));
        }

        List<LevelItemBean.LevelContentBean> nobleLevelList = entity.getNobleLevelList();
        if (nobleLevelList != null) {
            stmt.bindString(3, nobleLevelListConverter.convertToDatabaseValue(nobleLevelList));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public LevelItemBean readEntity(Cursor cursor, int offset) {
        // A NULL column becomes a null list without calling the converter; otherwise the stored
        // text is converted back. With offset 3, charmList is read from column 4.
        LevelItemBean entity = new LevelItemBean( //
            cursor.isNull(offset + 0) ? null : wealthListConverter.convertToEntityProperty(cursor.getString(offset + 0)), // wealthList
            cursor.isNull(offset + 1) ? null : charmListConverter.convertToEntityProperty(cursor.getString(offset + 1)), // charmList
            cursor.isNull(offset + 2) ? null : nobleLevelListConverter.convertToEntityProperty(cursor.getString(offset + 2)) // nobleLevelList
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LevelItemBean entity, int offset) {
        // Refills an existing entity through setters, with the same null handling and converters
        // as the constructing readEntity.
        entity.setWealthList(cursor.isNull(offset + 0) ? null : wealthListConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setCharmList(cursor.isNull(offset + 1) ? null : charmListConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setNobleLevelList(cursor.isNull(offset + 2) ? null : nobleLevelListConverter.convertToEntityProperty(cursor.getString(offset + 2)));
     }

    @Override
    public final Void updateKeyAfterInsert(LevelItemBean entity, long rowId) {
        // The table has no primary key.
        return null;
    }

    @Override
    public Void getKey(LevelItemBean entity) {
        // Always null, so no single row can be updated or deleted by key.
        return null;
    }

    @Override
    public boolean hasKey(LevelItemBean entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
