/*
 * Stores LabelItemBean objects as three nullable TEXT columns in a keyless SQLite table via
 * greenDAO's AbstractDao. bindValues writes id, labelIcon and labelName to parameters 1 to 3. Both
 * readEntity overloads read them back from offset, offset + 1 and offset + 2. The CREATE SQL,
 * Properties and the bind and read methods must keep this order together.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvovex.voicefun.common.bean.LabelItemBean;

import app.db.session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LabelDB".
*/
public class LabelItemBeanDao extends AbstractDao<LabelItemBean, Void> {

    public static final String TABLENAME = "LabelDB";

    /**
     * Properties of entity LabelItemBean. The first argument is the column index used by the cursor
     * reads, one less than the bind index.
     */
    public static class Properties {
        /**
         * The primary-key flag is false, so this id column neither identifies nor deduplicates
         * rows.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property LabelIcon = new Property(1, String.class, "labelIcon", false, "LABEL_ICON");
        public final static Property LabelName = new Property(2, String.class, "labelName", false, "LABEL_NAME");
    }

    public LabelItemBeanDao(DaoConfig config) {
        super(config);
    }

    public LabelItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The SQL becomes CREATE TABLE IF NOT EXISTS "LabelDB" (...) when ifNotExists is true,
        // keeping any existing table; with false, an existing table makes SQLite fail.
        db.execSQL("CREATE TABLE " + constraint + "\"LabelDB\" (" +
                "\"ID\" TEXT," + // 0: id
                "\"LABEL_ICON\" TEXT," + // 1: labelIcon
                "\"LABEL_NAME\" TEXT);"); // 2: labelName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LabelDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, LabelItemBean entity) {
        // Every field is a String that is skipped when null, so all three parameters rely on this
        // reset to become NULL instead of carrying values from the last row bound.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String labelIcon = entity.getLabelIcon();
        if (labelIcon != null) {
            stmt.bindString(2, labelIcon);
        }

        String labelName = entity.getLabelName();
        if (labelName != null) {
            stmt.bindString(3, labelName);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LabelItemBean entity) {
        // Mirrors the SQLiteStatement overload for greenDAO's Database abstraction; the two must
        // bind identically.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String labelIcon = entity.getLabelIcon();
        if (labelIcon != null) {
            stmt.bindString(2, labelIcon);
        }

        String labelName = entity.getLabelName();
        if (labelName != null) {
            stmt.bindString(3, labelName);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public LabelItemBean readEntity(Cursor cursor, int offset) {
        // With offset 1, id is read from column 1, labelIcon from column 2 and labelName from
        // column 3. Any SQL NULL becomes a Java null.
        LabelItemBean entity = new LabelItemBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // labelIcon
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // labelName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LabelItemBean entity, int offset) {
        // Fills an existing bean through setters, using the same column positions as the
        // constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLabelIcon(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLabelName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    public final Void updateKeyAfterInsert(LabelItemBean entity, long rowId) {
        // The table has no primary key.
        return null;
    }

    @Override
    public Void getKey(LabelItemBean entity) {
        // Always null; with no key, single-row lookups and key-based updates or deletes have
        // nothing to use.
        return null;
    }

    @Override
    public boolean hasKey(LabelItemBean entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
