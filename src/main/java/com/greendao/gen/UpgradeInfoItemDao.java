/*
 * Maps UpgradeInfoItem objects to rows of the UpgradeInfoDB table for greenDAO's AbstractDao.
 * bindValues writes the eleven fields into bind slots 1 to 11, and readEntity reads them back from
 * cursor columns offset to offset+10. The table has no primary key, so the key type is Void and
 * every key method returns null or false. Seven columns are NOT NULL integers that map to
 * primitive fields and are bound and read without null checks. The four TEXT columns map to
 * Strings, which are skipped on bind or read back as null when null. Column order in createTable,
 * the Properties indexes, the bind slots and the cursor offsets must all change together.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvovex.voicefun.common.bean.UpgradeInfoItem;

import app.db.session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "UpgradeInfoDB".
*/
public class UpgradeInfoItemDao extends AbstractDao<UpgradeInfoItem, Void> {

    public static final String TABLENAME = "UpgradeInfoDB";

    /**
     * Properties of entity UpgradeInfoItem. The first argument is the column index used by the cursor
     * reads, one less than the bind index.
     */
    public static class Properties {
        public final static Property AppId = new Property(0, int.class, "appId", false, "APP_ID");
        public final static Property AppUrl = new Property(1, String.class, "appUrl", false, "APP_URL");
        public final static Property AppVersionId = new Property(2, int.class, "appVersionId", false, "APP_VERSION_ID");
        /**
         * createTime is the only long field; its INTEGER column holds all 64 bits, just as it
         * holds the int fields.
         */
        public final static Property CreateTime = new Property(3, long.class, "createTime", false, "CREATE_TIME");
        public final static Property FileName = new Property(4, String.class, "fileName", false, "FILE_NAME");
        public final static Property State = new Property(5, int.class, "state", false, "STATE");
        public final static Property VersionCode = new Property(6, int.class, "versionCode", false, "VERSION_CODE");
        public final static Property VersionDesc = new Property(7, String.class, "versionDesc", false, "VERSION_DESC");
        public final static Property VersionName = new Property(8, String.class, "versionName", false, "VERSION_NAME");
        public final static Property VersionState = new Property(9, int.class, "versionState", false, "VERSION_STATE");
        public final static Property VersionType = new Property(10, int.class, "versionType", false, "VERSION_TYPE");
    }

    public UpgradeInfoItemDao(DaoConfig config) {
        super(config);
    }

    public UpgradeInfoItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order fixes the cursor positions readEntity uses: appId at offset+0 through
        // versionType at offset+10.
        db.execSQL("CREATE TABLE " + constraint + "\"UpgradeInfoDB\" (" +
                "\"APP_ID\" INTEGER NOT NULL," + // 0: appId
                "\"APP_URL\" TEXT," + // 1: appUrl
                "\"APP_VERSION_ID\" INTEGER NOT NULL," + // 2: appVersionId
                "\"CREATE_TIME\" INTEGER NOT NULL," + // 3: createTime
                "\"FILE_NAME\" TEXT," + // 4: fileName
                "\"STATE\" INTEGER NOT NULL," + // 5: state
                "\"VERSION_CODE\" INTEGER NOT NULL," + // 6: versionCode
                "\"VERSION_DESC\" TEXT," + // 7: versionDesc
                "\"VERSION_NAME\" TEXT," + // 8: versionName
                "\"VERSION_STATE\" INTEGER NOT NULL," + // 9: versionState
                "\"VERSION_TYPE\" INTEGER NOT NULL);"); // 10: versionType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UpgradeInfoDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, UpgradeInfoItem entity) {
        // Null strings are skipped rather than bound as NULL, so clearing first keeps a previous
        // entity's string from staying bound in that slot.
        stmt.clearBindings();
        // Primitive fields are always bound. An int such as a versionCode of 42 is widened to the
        // long 42 for bindLong.
        stmt.bindLong(1, entity.getAppId());

        // A null appUrl leaves slot 2 unbound, which SQLite stores as NULL; the column allows it.
        String appUrl = entity.getAppUrl();
        if (appUrl != null) {
            stmt.bindString(2, appUrl);
        }
        stmt.bindLong(3, entity.getAppVersionId());
        stmt.bindLong(4, entity.getCreateTime());

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(5, fileName);
        }
        // Slots 6 and 7 hold state and versionCode, one more than their Properties indexes 5 and
        // 6, as with every column.
        stmt.bindLong(6, entity.getState());
        stmt.bindLong(7, entity.getVersionCode());

        String versionDesc = entity.getVersionDesc();
        if (versionDesc != null) {
            stmt.bindString(8, versionDesc);
        }

        String versionName = entity.getVersionName();
        if (versionName != null) {
            stmt.bindString(9, versionName);
        }
        stmt.bindLong(10, entity.getVersionState());
        stmt.bindLong(11, entity.getVersionType());
    }

    /**
     * Same bindings as the SQLiteStatement overload, slot for slot; a change to one must be copied
     * to the other.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, UpgradeInfoItem entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getAppId());

        String appUrl = entity.getAppUrl();
        if (appUrl != null) {
            stmt.bindString(2, appUrl);
        }
        stmt.bindLong(3, entity.getAppVersionId());
        stmt.bindLong(4, entity.getCreateTime());

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(5, fileName);
        }
        stmt.bindLong(6, entity.getState());
        stmt.bindLong(7, entity.getVersionCode());

        String versionDesc = entity.getVersionDesc();
        if (versionDesc != null) {
            stmt.bindString(8, versionDesc);
        }

        String versionName = entity.getVersionName();
        if (versionName != null) {
            stmt.bindString(9, versionName);
        }
        stmt.bindLong(10, entity.getVersionState());
        stmt.bindLong(11, entity.getVersionType());
    }

    /**
     * There is no key column, so there is nothing to read; null is the only Void value.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public UpgradeInfoItem readEntity(Cursor cursor, int offset) {
        // Arguments go to the eleven-argument constructor in column order, so its parameter order
        // must match offsets 0 to 10. Primitive columns skip the isNull check because they are
        // declared NOT NULL.
        UpgradeInfoItem entity = new UpgradeInfoItem( //
            cursor.getInt(offset + 0), // appId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // appUrl
            cursor.getInt(offset + 2), // appVersionId
            cursor.getLong(offset + 3), // createTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fileName
            cursor.getInt(offset + 5), // state
            cursor.getInt(offset + 6), // versionCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // versionDesc
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // versionName
            cursor.getInt(offset + 9), // versionState
            cursor.getInt(offset + 10) // versionType
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the same offsets as the constructor path.
     * For example, with offset 2, appId comes from column 2 and versionType from column 12.
     */
    @Override
    public void readEntity(Cursor cursor, UpgradeInfoItem entity, int offset) {
        entity.setAppId(cursor.getInt(offset + 0));
        entity.setAppUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAppVersionId(cursor.getInt(offset + 2));
        // getLong keeps the full 64-bit CREATE_TIME, which reading it as an int would cut down.
        entity.setCreateTime(cursor.getLong(offset + 3));
        entity.setFileName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setState(cursor.getInt(offset + 5));
        entity.setVersionCode(cursor.getInt(offset + 6));
        entity.setVersionDesc(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVersionName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVersionState(cursor.getInt(offset + 9));
        entity.setVersionType(cursor.getInt(offset + 10));
     }

    /**
     * rowId is ignored because the entity has no field to hold a key.
     */
    @Override
    public final Void updateKeyAfterInsert(UpgradeInfoItem entity, long rowId) {
        // The table has no primary key.
        return null;
    }

    @Override
    public Void getKey(UpgradeInfoItem entity) {
        return null;
    }

    /**
     * Always false, since no column acts as a key for this table.
     */
    @Override
    public boolean hasKey(UpgradeInfoItem entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
