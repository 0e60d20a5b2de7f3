/*
 * Maps VoiceRecommendInvitationTimeItemBean objects to the two-column
 * VoiceRecommendInvitationTimeDb table for greenDAO's AbstractDao, which calls bindValues on
 * writes and readEntity on reads. Both values are ints stored as NOT NULL INTEGER columns. Binding
 * and reading use the same fixed order, stayTime then intervalTime. The key type is Void and there
 * is no key column, so the key methods return null or false.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvovex.voicefun.common.bean.VoiceRecommendInvitationTimeItemBean;

import app.db.session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "VoiceRecommendInvitationTimeDb".
*/
public class VoiceRecommendInvitationTimeItemBeanDao extends AbstractDao<VoiceRecommendInvitationTimeItemBean, Void> {

    public static final String TABLENAME = "VoiceRecommendInvitationTimeDb";


    /**
     * Properties of entity VoiceRecommendInvitationTimeItemBean.
     */
    public static class Properties {
        /**
         * Ordinals follow column order: STAY_TIME is parameter 1 and cursor offset + 0,
         * INTERVAL_TIME is parameter 2 and offset + 1.
         */
        public final static Property StayTime = new Property(0, int.class, "stayTime", false, "STAY_TIME");
        public final static Property IntervalTime = new Property(1, int.class, "intervalTime", false, "INTERVAL_TIME");
    }


    public VoiceRecommendInvitationTimeItemBeanDao(DaoConfig config) {
        super(config);
    }
    
    public VoiceRecommendInvitationTimeItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VoiceRecommendInvitationTimeDb\" (" +
                "\"STAY_TIME\" INTEGER NOT NULL ," + // 0: stayTime
                "\"INTERVAL_TIME\" INTEGER NOT NULL );"); // 1: intervalTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VoiceRecommendInvitationTimeDb\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, VoiceRecommendInvitationTimeItemBean entity) {
        // Clearing first drops values bound for a previous entity before both parameters are set
        // again.
        stmt.clearBindings();
        // Parameter numbers must follow the Properties ordinals; swapping these two binds would
        // store each value in the other's column.
        stmt.bindLong(1, entity.getStayTime());
        stmt.bindLong(2, entity.getIntervalTime());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, VoiceRecommendInvitationTimeItemBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getStayTime());
        stmt.bindLong(2, entity.getIntervalTime());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public VoiceRecommendInvitationTimeItemBean readEntity(Cursor cursor, int offset) {
        // With offset 4, stayTime comes from column 4 and intervalTime from column 5; the
        // constructor arguments must keep that same order.
        VoiceRecommendInvitationTimeItemBean entity = new VoiceRecommendInvitationTimeItemBean(
            cursor.getInt(offset + 0), // stayTime
            cursor.getInt(offset + 1) // intervalTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VoiceRecommendInvitationTimeItemBean entity, int offset) {
        // Both columns are NOT NULL, so getInt is used directly and no field is ever set to a null
        // substitute.
        entity.setStayTime(cursor.getInt(offset + 0));
        entity.setIntervalTime(cursor.getInt(offset + 1));
     }
    
    /**
     * rowId is discarded because the entity holds no key field.
     */
    @Override
    public final Void updateKeyAfterInsert(VoiceRecommendInvitationTimeItemBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(VoiceRecommendInvitationTimeItemBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(VoiceRecommendInvitationTimeItemBean entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
