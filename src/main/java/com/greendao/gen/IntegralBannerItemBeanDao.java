/*
 * Stores IntegralBannerItemBean objects as six-column rows of a keyless SQLite table through
 * greenDAO's AbstractDao. bindValues sends the three text fields (id, pic, targetUrl) and the
 * three int fields (index, state, time) to parameters 1 to 6. readEntity rebuilds a bean from the
 * same columns starting at a cursor offset. The column order in the CREATE SQL, Properties,
 * bindValues and readEntity must stay the same, because it is the only link between fields and
 * columns.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvovex.voicefun.common.bean.IntegralBannerItemBean;

import app.db.session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "IntegralBannerDB".
*/
public class IntegralBannerItemBeanDao extends AbstractDao<IntegralBannerItemBean, Void> {

    public static final String TABLENAME = "IntegralBannerDB";

    /**
     * Properties of entity IntegralBannerItemBean. The first argument is the column index used by the cursor
     * reads, one less than the bind index.
     */
    public static class Properties {
        /**
         * Id has false as its primary-key flag, so despite its name it is an ordinary nullable
         * column and duplicates are allowed.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        /**
         * INDEX is an SQL keyword; createTable puts every column name in double quotes, which is
         * what lets it serve as a column name here.
         */
        public final static Property Index = new Property(1, int.class, "index", false, "INDEX");
        public final static Property Pic = new Property(2, String.class, "pic", false, "PIC");
        public final static Property State = new Property(3, int.class, "state", false, "STATE");
        public final static Property TargetUrl = new Property(4, String.class, "targetUrl", false, "TARGET_URL");
        public final static Property Time = new Property(5, int.class, "time", false, "TIME");
    }

    public IntegralBannerItemBeanDao(DaoConfig config) {
        super(config);
    }

    public IntegralBannerItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Passing true adds IF NOT EXISTS, so running this on an existing database leaves the
        // table and its rows alone; false fails if the table already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"IntegralBannerDB\" (" +
                "\"ID\" TEXT," + // 0: id
                "\"INDEX\" INTEGER NOT NULL," + // 1: index
                "\"PIC\" TEXT," + // 2: pic
                "\"STATE\" INTEGER NOT NULL," + // 3: state
                "\"TARGET_URL\" TEXT," + // 4: targetUrl
                "\"TIME\" INTEGER NOT NULL);"); // 5: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IntegralBannerDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, IntegralBannerItemBean entity) {
        // Without this reset, a null id, pic or targetUrl would silently keep the string bound for
        // the previous row instead of becoming NULL.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // The int fields are bound unconditionally, matching their NOT NULL columns.
        stmt.bindLong(2, entity.getIndex());

        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(3, pic);
        }
        stmt.bindLong(4, entity.getState());

        String targetUrl = entity.getTargetUrl();
        if (targetUrl != null) {
            stmt.bindString(5, targetUrl);
        }
        stmt.bindLong(6, entity.getTime());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, IntegralBannerItemBean entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getIndex());

        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(3, pic);
        }
        stmt.bindLong(4, entity.getState());

        String targetUrl = entity.getTargetUrl();
        if (targetUrl != null) {
            stmt.bindString(5, targetUrl);
        }
        stmt.bindLong(6, entity.getTime());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public IntegralBannerItemBean readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus their index, so with offset 6, pic comes from column 8
        // and time from column 11. The text columns are null-checked; the int columns are NOT
        // NULL.
        IntegralBannerItemBean entity = new IntegralBannerItemBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // index
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pic
            cursor.getInt(offset + 3), // state
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // targetUrl
            cursor.getInt(offset + 5) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, IntegralBannerItemBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIndex(cursor.getInt(offset + 1));
        entity.setPic(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setState(cursor.getInt(offset + 3));
        entity.setTargetUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.getInt(offset + 5));
     }

    @Override
    public final Void updateKeyAfterInsert(IntegralBannerItemBean entity, long rowId) {
        // The table has no primary key.
        return null;
    }

    @Override
    public Void getKey(IntegralBannerItemBean entity) {
        // Always null, so greenDAO cannot target a single row of this table by key.
        return null;
    }

    @Override
    public boolean hasKey(IntegralBannerItemBean entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
