/*
 * Stores HomeVoiceItem objects as rows of a keyless SQLite table through greenDAO's AbstractDao.
 * On writes, bindValues copies the six fields into 1-based statement parameters. On reads,
 * readEntity takes the same six columns back from 0-based cursor positions shifted by an offset.
 * createTable must run before either path. Columns are matched by position, not by name, so the
 * column order in the CREATE SQL, Properties, both bindValues and both readEntity methods must
 * stay identical.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvovex.voicefun.common.bean.HomeVoiceItem;

import app.db.session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HomeVoiceDB".
*/
public class HomeVoiceItemDao extends AbstractDao<HomeVoiceItem, Void> {

    public static final String TABLENAME = "HomeVoiceDB";

    /**
     * Properties of entity HomeVoiceItem. The first argument is the column index used by the cursor
     * reads, one less than the bind index.
     */
    public static class Properties {
        public final static Property TagColor = new Property(0, String.class, "tagColor", false, "TAG_COLOR");
        public final static Property TagId = new Property(1, String.class, "tagId", false, "TAG_ID");
        /**
         * The three int properties pair with NOT NULL INTEGER columns and are always bound, so
         * they can never be written as NULL.
         */
        public final static Property TagIndex = new Property(2, int.class, "tagIndex", false, "TAG_INDEX");
        public final static Property TagName = new Property(3, String.class, "tagName", false, "TAG_NAME");
        public final static Property TagParentId = new Property(4, int.class, "tagParentId", false, "TAG_PARENT_ID");
        public final static Property TagShowType = new Property(5, int.class, "tagShowType", false, "TAG_SHOW_TYPE");
    }

    public HomeVoiceItemDao(DaoConfig config) {
        super(config);
    }

    public HomeVoiceItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true the SQL becomes CREATE TABLE IF NOT EXISTS "HomeVoiceDB" (...), so calling it
        // on every open keeps an existing table and its rows. With false, SQLite raises an error
        // if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HomeVoiceDB\" (" +
                "\"TAG_COLOR\" TEXT," + // 0: tagColor
                "\"TAG_ID\" TEXT," + // 1: tagId
                "\"TAG_INDEX\" INTEGER NOT NULL," + // 2: tagIndex
                "\"TAG_NAME\" TEXT," + // 3: tagName
                "\"TAG_PARENT_ID\" INTEGER NOT NULL," + // 4: tagParentId
                "\"TAG_SHOW_TYPE\" INTEGER NOT NULL);"); // 5: tagShowType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HomeVoiceDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, HomeVoiceItem entity) {
        // The statement is reused between rows, and a null String field is simply not bound. Only
        // this reset makes that parameter NULL instead of the previous row's value: an item with
        // tagColor null written after one with tagColor set still stores NULL in TAG_COLOR.
        stmt.clearBindings();

        String tagColor = entity.getTagColor();
        if (tagColor != null) {
            stmt.bindString(1, tagColor);
        }

        String tagId = entity.getTagId();
        if (tagId != null) {
            stmt.bindString(2, tagId);
        }
        stmt.bindLong(3, entity.getTagIndex());

        String tagName = entity.getTagName();
        if (tagName != null) {
            stmt.bindString(4, tagName);
        }
        stmt.bindLong(5, entity.getTagParentId());
        stmt.bindLong(6, entity.getTagShowType());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, HomeVoiceItem entity) {
        // Binds the same values as the SQLiteStatement overload, but through greenDAO's Database
        // abstraction. Both must change together or the two write paths would store different
        // rows.
        stmt.clearBindings();

        String tagColor = entity.getTagColor();
        if (tagColor != null) {
            stmt.bindString(1, tagColor);
        }

        String tagId = entity.getTagId();
        if (tagId != null) {
            stmt.bindString(2, tagId);
        }
        stmt.bindLong(3, entity.getTagIndex());

        String tagName = entity.getTagName();
        if (tagName != null) {
            stmt.bindString(4, tagName);
        }
        stmt.bindLong(5, entity.getTagParentId());
        stmt.bindLong(6, entity.getTagShowType());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public HomeVoiceItem readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row: with offset 0, tagName
        // comes from column 3, and with offset 4, from column 7. isNull turns SQL NULL into a Java
        // null for the text columns; the int columns are NOT NULL and are read directly.
        HomeVoiceItem entity = new HomeVoiceItem( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // tagColor
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tagId
            cursor.getInt(offset + 2), // tagIndex
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tagName
            cursor.getInt(offset + 4), // tagParentId
            cursor.getInt(offset + 5) // tagShowType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HomeVoiceItem entity, int offset) {
        entity.setTagColor(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTagId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTagIndex(cursor.getInt(offset + 2));
        entity.setTagName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTagParentId(cursor.getInt(offset + 4));
        entity.setTagShowType(cursor.getInt(offset + 5));
     }

    @Override
    public final Void updateKeyAfterInsert(HomeVoiceItem entity, long rowId) {
        // The table has no primary key.
        return null;
    }

    @Override
    public Void getKey(HomeVoiceItem entity) {
        // Always null, so no single row can be found, updated or deleted by key.
        return null;
    }

    @Override
    public boolean hasKey(HomeVoiceItem entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
