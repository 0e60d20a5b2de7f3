/*
 * Maps TopicItemBean objects to rows of the TopicDB table for greenDAO's AbstractDao. The table
 * has three TEXT columns and no primary key, so the key type is Void. readKey, getKey and
 * updateKeyAfterInsert all return null, and hasKey is always false. Rows can be written and
 * loaded, but there is no key to look an entity up by. The talkList field holds a list of
 * TopicBean, which the shared talkListConverter turns into one string on write and back into a
 * list on read.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvovex.voicefun.common.bean.TopicItemBean;

import java.util.List;

import app.db.session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TopicDB".
*/
public class TopicItemBeanDao extends AbstractDao<TopicItemBean, Void> {

    public static final String TABLENAME = "TopicDB";

    /**
     * Properties of entity TopicItemBean. The first argument is the column index used by the cursor
     * reads, one less than the bind index.
     */
    public static class Properties {
        public final static Property GroupName = new Property(0, String.class, "groupName", false, "GROUP_NAME");
        public final static Property Color = new Property(1, String.class, "color", false, "COLOR");
        public final static Property TalkList = new Property(2, String.class, "talkList", false, "TALK_LIST");
    }

    /**
     * One converter instance serves every bind and every read of this DAO. Whatever string
     * convertToDatabaseValue writes into TALK_LIST is what convertToEntityProperty must accept
     * back.
     */
    private final TopicItemBean.TalkListConverter talkListConverter = new TopicItemBean.TalkListConverter();

    public TopicItemBeanDao(DaoConfig config) {
        super(config);
    }

    public TopicItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is NOT NULL and none is a key, so every field may be stored and read back as
        // null.
        db.execSQL("CREATE TABLE " + constraint + "\"TopicDB\" (" +
                "\"GROUP_NAME\" TEXT," + // 0: groupName
                "\"COLOR\" TEXT," + // 1: color
                "\"TALK_LIST\" TEXT);"); // 2: talkList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TopicDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, TopicItemBean entity) {
        stmt.clearBindings();

        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(1, groupName);
        }

        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(2, color);
        }

        // A null list leaves slot 3 unbound, so TALK_LIST is stored as NULL. An empty list still
        // goes through the converter and is stored as whatever string the converter makes for it.
        List<TopicItemBean.TopicBean> talkList = entity.getTalkList();
        if (talkList != null) {
            stmt.bindString(3, talkListConverter.convertToDatabaseValue(talkList));
        }
    }

    /**
     * Same bindings as the SQLiteStatement overload; keep the two in step.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, TopicItemBean entity) {
        stmt.clearBindings();

        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(1, groupName);
        }

        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(2, color);
        }

        List<TopicItemBean.TopicBean> talkList = entity.getTalkList();
        if (talkList != null) {
            stmt.bindString(3, talkListConverter.convertToDatabaseValue(talkList));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public TopicItemBean readEntity(Cursor cursor, int offset) {
        // Builds through the three-argument constructor in column order. A NULL TALK_LIST skips
        // the converter and gives a null list, not an empty one.
        TopicItemBean entity = new TopicItemBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // groupName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // color
            cursor.isNull(offset + 2) ? null : talkListConverter.convertToEntityProperty(cursor.getString(offset + 2)) // talkList
        );
        return entity;
    }

    /**
     * Refreshes an existing entity from the same columns as readEntity(Cursor, int), with the same
     * null handling.
     */
    @Override
    public void readEntity(Cursor cursor, TopicItemBean entity, int offset) {
        entity.setGroupName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setColor(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTalkList(cursor.isNull(offset + 2) ? null : talkListConverter.convertToEntityProperty(cursor.getString(offset + 2)));
     }

    @Override
    public final Void updateKeyAfterInsert(TopicItemBean entity, long rowId) {
        // The table has no primary key.
        return null;
    }

    @Override
    public Void getKey(TopicItemBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(TopicItemBean entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
