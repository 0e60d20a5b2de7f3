/*
 * Maps VoiceRecommendChatTimeItemBean objects to the single-column VoiceRecommendChatTimeDb table
 * for greenDAO's AbstractDao, which calls bindValues on writes and readEntity on reads. The one
 * value, an int interval, is stored as a NOT NULL INTEGER. The key type is Void and there is no
 * key column, so the key methods return null or false and there is no key to read, set or report.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvovex.voicefun.common.bean.VoiceRecommendChatTimeItemBean;

import app.db.session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "VoiceRecommendChatTimeDb".
*/
public class VoiceRecommendChatTimeItemBeanDao extends AbstractDao<VoiceRecommendChatTimeItemBean, Void> {

    public static final String TABLENAME = "VoiceRecommendChatTimeDb";


    /**
     * Properties of entity VoiceRecommendChatTimeItemBean.
     */
    public static class Properties {
        public final static Property IntervalTime = new Property(0, int.class, "intervalTime", false, "INTERVAL_TIME");
    }


    public VoiceRecommendChatTimeItemBeanDao(DaoConfig config) {
        super(config);
    }
    
    public VoiceRecommendChatTimeItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL matches the primitive int field, which can never be null, so neither bind nor
        // read needs a null check.
        db.execSQL("CREATE TABLE " + constraint + "\"VoiceRecommendChatTimeDb\" (" +
                "\"INTERVAL_TIME\" INTEGER NOT NULL );"); // 0: intervalTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VoiceRecommendChatTimeDb\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, VoiceRecommendChatTimeItemBean entity) {
        // Clearing then rebinding parameter 1 replaces any value left from the previous entity
        // when the statement is reused.
        stmt.clearBindings();
        // The int widens to long for bindLong without loss; an interval of 30 is bound as 30L.
        stmt.bindLong(1, entity.getIntervalTime());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, VoiceRecommendChatTimeItemBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getIntervalTime());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public VoiceRecommendChatTimeItemBean readEntity(Cursor cursor, int offset) {
        // Only column offset + 0 is read, and getInt runs without an isNull check because the
        // column is declared NOT NULL.
        VoiceRecommendChatTimeItemBean entity = new VoiceRecommendChatTimeItemBean(
            cursor.getInt(offset + 0) // intervalTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VoiceRecommendChatTimeItemBean entity, int offset) {
        // Refills an existing entity in place instead of allocating a new one.
        entity.setIntervalTime(cursor.getInt(offset + 0));
     }
    
    /**
     * rowId is discarded since the entity holds no key to update.
     */
    @Override
    public final Void updateKeyAfterInsert(VoiceRecommendChatTimeItemBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(VoiceRecommendChatTimeItemBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(VoiceRecommendChatTimeItemBean entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
