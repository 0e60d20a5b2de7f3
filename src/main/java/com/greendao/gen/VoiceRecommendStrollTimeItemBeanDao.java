/*
 * Maps VoiceRecommendStrollTimeItemBean objects to the single-column VoiceRecommendStrollTimeDb
 * table for greenDAO's AbstractDao, which calls bindValues on writes and readEntity on reads. The
 * one int value, time, is stored in a NOT NULL INTEGER column. The key type is Void and there is
 * no key column, so the key methods return null or false.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvovex.voicefun.common.bean.VoiceRecommendStrollTimeItemBean;

import app.db.session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "VoiceRecommendStrollTimeDb".
*/
public class VoiceRecommendStrollTimeItemBeanDao extends AbstractDao<VoiceRecommendStrollTimeItemBean, Void> {

    public static final String TABLENAME = "VoiceRecommendStrollTimeDb";


    /**
     * Properties of entity VoiceRecommendStrollTimeItemBean.
     */
    public static class Properties {
        public final static Property Time = new Property(0, int.class, "time", false, "TIME");
    }


    public VoiceRecommendStrollTimeItemBeanDao(DaoConfig config) {
        super(config);
    }
    
    public VoiceRecommendStrollTimeItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL fits the primitive int field, which lets bind and read skip any null handling.
        db.execSQL("CREATE TABLE " + constraint + "\"VoiceRecommendStrollTimeDb\" (" +
                "\"TIME\" INTEGER NOT NULL );"); // 0: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VoiceRecommendStrollTimeDb\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, VoiceRecommendStrollTimeItemBean entity) {
        // Clearing then rebinding parameter 1 keeps a reused statement from holding the previous
        // entity's value.
        stmt.clearBindings();
        // The int widens to long for bindLong; a time of 15 is bound as 15L.
        stmt.bindLong(1, entity.getTime());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, VoiceRecommendStrollTimeItemBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTime());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public VoiceRecommendStrollTimeItemBean readEntity(Cursor cursor, int offset) {
        // Reads only column offset + 0; with offset 3 the time comes from column 3.
        VoiceRecommendStrollTimeItemBean entity = new VoiceRecommendStrollTimeItemBean(
            cursor.getInt(offset + 0) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VoiceRecommendStrollTimeItemBean entity, int offset) {
        // Refills the given entity in place rather than creating a new one.
        entity.setTime(cursor.getInt(offset + 0));
     }
    
    /**
     * rowId is ignored since there is no key field to receive it.
     */
    @Override
    public final Void updateKeyAfterInsert(VoiceRecommendStrollTimeItemBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(VoiceRecommendStrollTimeItemBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(VoiceRecommendStrollTimeItemBean entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
