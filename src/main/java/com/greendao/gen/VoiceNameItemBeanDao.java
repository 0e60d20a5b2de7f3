/*
 * Maps VoiceNameItemBean objects to rows of the two-column VoiceNameDb table for greenDAO's
 * AbstractDao, which calls bindValues to write an entity into a prepared statement and readEntity
 * to build or refill one from a cursor row. Both columns are nullable TEXT. The tag id list is
 * stored as one string through the shared converter, so reads and writes go through the same
 * conversion. The table has no key column, so every key method returns null or false.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvovex.voicefun.common.bean.VoiceNameItemBean;

import java.util.List;

import app.converter.JsonIntegerListConverter;

import app.db.session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "VoiceNameDb".
*/
public class VoiceNameItemBeanDao extends AbstractDao<VoiceNameItemBean, Void> {

    public static final String TABLENAME = "VoiceNameDb";

      /**
       * One instance serves both directions: bindValues turns the List<Integer> into the TAG_IDS
       * string, and both readEntity overloads turn that string back into a list.
       */
      private final JsonIntegerListConverter converter = new JsonIntegerListConverter();

    /**
     * Properties of entity VoiceNameItemBean.
     */
    public static class Properties {
        /**
         * Ordinal 0 matches cursor column offset + 0 and statement parameter 1, because SQLite
         * parameters count from 1.
         */
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property TagIds = new Property(1, String.class, "tagIds", false, "TAG_IDS");
    }


    public VoiceNameItemBeanDao(DaoConfig config) {
        super(config);
    }
    
    public VoiceNameItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VoiceNameDb\" (" +
                "\"NAME\" TEXT," + // 0: name
                "\"TAG_IDS\" TEXT);"); // 1: tagIds
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VoiceNameDb\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, VoiceNameItemBean entity) {
        // Clearing first means a null field skipped below is written as NULL rather than keeping
        // the value bound for the previous entity on a reused statement.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
 
        List<Integer> tagIds = entity.getTagIds();
        // A null list leaves parameter 2 unbound, so TAG_IDS is stored as NULL; an empty list
        // still passes through the converter.
        if (tagIds != null) {
            stmt.bindString(2, converter.convertToDatabaseValue(tagIds));
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, VoiceNameItemBean entity) {
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
 
        List<Integer> tagIds = entity.getTagIds();
        if (tagIds != null) {
            stmt.bindString(2, converter.convertToDatabaseValue(tagIds));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public VoiceNameItemBean readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so with offset 2 the name comes from column 2 and
        // the tag string from column 3; a NULL column yields null without calling the converter.
        VoiceNameItemBean entity = new VoiceNameItemBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
            cursor.isNull(offset + 1) ? null : converter.convertToEntityProperty(cursor.getString(offset + 1)) // tagIds
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VoiceNameItemBean entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTagIds(cursor.isNull(offset + 1) ? null : converter.convertToEntityProperty(cursor.getString(offset + 1)));
     }
    
    /**
     * The insert's row id is discarded because the entity has no key field to receive it.
     */
    @Override
    public final Void updateKeyAfterInsert(VoiceNameItemBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(VoiceNameItemBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(VoiceNameItemBean entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
