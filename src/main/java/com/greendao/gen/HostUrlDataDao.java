/*
 * Stores HostUrlData objects as two-column rows of a keyless SQLite table via greenDAO's
 * AbstractDao. bindValues writes urlName and urlValue to parameters 1 and 2, and readEntity reads
 * them back from offset and offset + 1. The CREATE SQL, Properties and both bind and read methods
 * share that order and must change together.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvovex.voicefun.base.db.bean.HostUrlData;

import app.db.session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HostUrlDB". One row per navigation key and its URL.
*/
public class HostUrlDataDao extends AbstractDao<HostUrlData, Void> {

    public static final String TABLENAME = "HostUrlDB";

    /**
     * Properties of entity HostUrlData. The first argument is the column index used by the cursor
     * reads, one less than the bind index.
     */
    public static class Properties {
        /**
         * Both columns are nullable TEXT with no uniqueness constraint, so any one-row-per-name
         * rule has to be kept by the callers that insert rows.
         */
        public final static Property UrlName = new Property(0, String.class, "urlName", false, "URL_NAME");
        public final static Property UrlValue = new Property(1, String.class, "urlValue", false, "URL_VALUE");
    }

    public HostUrlDataDao(DaoConfig config) {
        super(config);
    }

    public HostUrlDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HostUrlDB\" (" +
                "\"URL_NAME\" TEXT," + // 0: urlName
                "\"URL_VALUE\" TEXT);"); // 1: urlValue
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HostUrlDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, HostUrlData entity) {
        // Resets the reused statement so that a null urlName or urlValue ends up as SQL NULL
        // rather than keeping the value bound for the previous row.
        stmt.clearBindings();

        String urlName = entity.getUrlName();
        if (urlName != null) {
            stmt.bindString(1, urlName);
        }

        String urlValue = entity.getUrlValue();
        if (urlValue != null) {
            stmt.bindString(2, urlValue);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, HostUrlData entity) {
        // Mirrors the SQLiteStatement overload for greenDAO's Database abstraction; the two must
        // bind identically.
        stmt.clearBindings();

        String urlName = entity.getUrlName();
        if (urlName != null) {
            stmt.bindString(1, urlName);
        }

        String urlValue = entity.getUrlValue();
        if (urlValue != null) {
            stmt.bindString(2, urlValue);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public HostUrlData readEntity(Cursor cursor, int offset) {
        // With offset 2, urlName is read from column 2 and urlValue from column 3. A SQL NULL in
        // either becomes a Java null.
        HostUrlData entity = new HostUrlData( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // urlName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // urlValue
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HostUrlData entity, int offset) {
        entity.setUrlName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUrlValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    public final Void updateKeyAfterInsert(HostUrlData entity, long rowId) {
        // The table has no primary key.
        return null;
    }

    @Override
    public Void getKey(HostUrlData entity) {
        // There is no key, so rows cannot be addressed one at a time by key.
        return null;
    }

    @Override
    public boolean hasKey(HostUrlData entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
