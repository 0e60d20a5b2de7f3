/*
 * Stores ActivityItemBean rows in the ActivityDB table through greenDAO. Each of the five entry
 * lists becomes one TEXT column through its own ActivityItemConverter: bindValues writes the lists
 * into a statement, and readEntity turns a cursor row back into lists. A column's position must
 * match in four places: its Property ordinal, the createTable column order, the 1-based bind index
 * and the cursor offset. The table has no primary key, so the key type is Void and every key
 * method returns null or false.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvovex.voicefun.common.bean.ActivityItemBean;

import java.util.List;

import app.db.session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ActivityDB". Each entry list is stored as one TEXT column.
*/
public class ActivityItemBeanDao extends AbstractDao<ActivityItemBean, Void> {

    public static final String TABLENAME = "ActivityDB";

    /**
     * Properties of entity ActivityItemBean. The first argument is the column index used by the cursor
     * reads, one less than the bind index.
     */
    public static class Properties {
        /**
         * Ordinal 0 is read at cursor offset + 0 and bound at index 1; the last argument is the
         * column name used in SQL.
         */
        public final static Property HomeEnter = new Property(0, String.class, "homeEnter", false, "HOME_ENTER");
        public final static Property RoomHomeEnter = new Property(1, String.class, "roomHomeEnter", false, "ROOM_HOME_ENTER");
        public final static Property RoomFuncMenuEnter = new Property(2, String.class, "roomFuncMenuEnter", false, "ROOM_FUNC_MENU_ENTER");
        public final static Property RoomRoomBlessingBag = new Property(3, String.class, "roomRoomBlessingBag", false, "ROOM_ROOM_BLESSING_BAG");
        public final static Property RoomRoomWonderfulActivities = new Property(4, String.class, "roomRoomWonderfulActivities", false, "ROOM_ROOM_WONDERFUL_ACTIVITIES");
    }

    /**
     * One converter instance per property, used both for writing and for reading its own column.
     */
    private final ActivityItemBean.ActivityItemConverter homeEnterConverter = new ActivityItemBean.ActivityItemConverter();
    private final ActivityItemBean.ActivityItemConverter roomHomeEnterConverter = new ActivityItemBean.ActivityItemConverter();
    private final ActivityItemBean.ActivityItemConverter roomFuncMenuEnterConverter = new ActivityItemBean.ActivityItemConverter();
    private final ActivityItemBean.ActivityItemConverter roomRoomBlessingBagConverter = new ActivityItemBean.ActivityItemConverter();
    private final ActivityItemBean.ActivityItemConverter roomRoomWonderfulActivitiesConverter = new ActivityItemBean.ActivityItemConverter();

    public ActivityItemBeanDao(DaoConfig config) {
        super(config);
    }

    public ActivityItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so it does not fail
        // when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is declared as a primary key, and every column accepts NULL, which is how a
        // null list is stored.
        db.execSQL("CREATE TABLE " + constraint + "\"ActivityDB\" (" +
                "\"HOME_ENTER\" TEXT," + // 0: homeEnter
                "\"ROOM_HOME_ENTER\" TEXT," + // 1: roomHomeEnter
                "\"ROOM_FUNC_MENU_ENTER\" TEXT," + // 2: roomFuncMenuEnter
                "\"ROOM_ROOM_BLESSING_BAG\" TEXT," + // 3: roomRoomBlessingBag
                "\"ROOM_ROOM_WONDERFUL_ACTIVITIES\" TEXT);"); // 4: roomRoomWonderfulActivities
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ActivityDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ActivityItemBean entity) {
        // A statement is reused for many rows, and a null list skips its bind. Without this clear,
        // that column would keep the previous row's value instead of writing NULL.
        stmt.clearBindings();

        List<ActivityItemBean.ActivityEnterItem> homeEnter = entity.getHomeEnter();
        if (homeEnter != null) {
            // Bind indexes start at 1, one more than the Property ordinal of the same column.
            stmt.bindString(1, homeEnterConverter.convertToDatabaseValue(homeEnter));
        }

        List<ActivityItemBean.ActivityEnterItem> roomHomeEnter = entity.getRoomHomeEnter();
        if (roomHomeEnter != null) {
            stmt.bindString(2, roomHomeEnterConverter.convertToDatabaseValue(roomHomeEnter));
        }

        List<ActivityItemBean.ActivityEnterItem> roomFuncMenuEnter = entity.getRoomFuncMenuEnter();
        if (roomFuncMenuEnter != null) {
            stmt.bindString(3, roomFuncMenuEnterConverter.convertToDatabaseValue(roomFuncMenuEnter));
        }

        List<ActivityItemBean.ActivityEnterItem> roomRoomBlessingBag = entity.getRoomRoomBlessingBag();
        if (roomRoomBlessingBag != null) {
            stmt.bindString(4, roomRoomBlessingBagConverter.convertToDatabaseValue(roomRoomBlessingBag));
        }

        List<ActivityItemBean.ActivityEnterItem> roomRoomWonderfulActivities = entity.getRoomRoomWonderfulActivities();
        if (roomRoomWonderfulActivities != null) {
            stmt.bindString(5, roomRoomWonderfulActivitiesConverter.convertToDatabaseValue(roomRoomWonderfulActivities));
        }
    }

    /**
     * Same mapping as the SQLiteStatement overload, for greenDAO's statement wrapper; the two must
     * change together when a column is added or reordered.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, ActivityItemBean entity) {
        stmt.clearBindings();

        List<ActivityItemBean.ActivityEnterItem> homeEnter = entity.getHomeEnter();
        if (homeEnter != null) {
            stmt.bindString(1, homeEnterConverter.convertToDatabaseValue(homeEnter));
        }

        List<ActivityItemBean.ActivityEnterItem> roomHomeEnter = entity.getRoomHomeEnter();
        if (roomHomeEnter != null) {
            stmt.bindString(2, roomHomeEnterConverter.convertToDatabaseValue(roomHomeEnter));
        }

        List<ActivityItemBean.ActivityEnterItem> roomFuncMenuEnter = entity.getRoomFuncMenuEnter();
        if (roomFuncMenuEnter != null) {
            stmt.bindString(3, roomFuncMenuEnterConverter.convertToDatabaseValue(roomFuncMenuEnter));
        }

        List<ActivityItemBean.ActivityEnterItem> roomRoomBlessingBag = entity.getRoomRoomBlessingBag();
        if (roomRoomBlessingBag != null) {
            stmt.bindString(4, roomRoomBlessingBagConverter.convertToDatabaseValue(roomRoomBlessingBag));
        }

        List<ActivityItemBean.ActivityEnterItem> roomRoomWonderfulActivities = entity.getRoomRoomWonderfulActivities();
        if (roomRoomWonderfulActivities != null) {
            stmt.bindString(5, roomRoomWonderfulActivitiesConverter.convertToDatabaseValue(roomRoomWonderfulActivities));
        }
    }

    /**
     * There is no key column, so nothing is read and null is returned.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public ActivityItemBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the five-argument constructor in column order; a NULL column
        // gives a null list without calling the converter.
        ActivityItemBean entity = new ActivityItemBean( //
            cursor.isNull(offset + 0) ? null : homeEnterConverter.convertToEntityProperty(cursor.getString(offset + 0)), // homeEnter
            cursor.isNull(offset + 1) ? null : roomHomeEnterConverter.convertToEntityProperty(cursor.getString(offset + 1)), // roomHomeEnter
            cursor.isNull(offset + 2) ? null : roomFuncMenuEnterConverter.convertToEntityProperty(cursor.getString(offset + 2)), // roomFuncMenuEnter
            cursor.isNull(offset + 3) ? null : roomRoomBlessingBagConverter.convertToEntityProperty(cursor.getString(offset + 3)), // roomRoomBlessingBag
            cursor.isNull(offset + 4) ? null : roomRoomWonderfulActivitiesConverter.convertToEntityProperty(cursor.getString(offset + 4)) // roomRoomWonderfulActivities
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ActivityItemBean entity, int offset) {
        // Overwrites all five lists of an existing entity, setting a list to null when its column
        // is NULL.
        entity.setHomeEnter(cursor.isNull(offset + 0) ? null : homeEnterConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setRoomHomeEnter(cursor.isNull(offset + 1) ? null : roomHomeEnterConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setRoomFuncMenuEnter(cursor.isNull(offset + 2) ? null : roomFuncMenuEnterConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setRoomRoomBlessingBag(cursor.isNull(offset + 3) ? null : roomRoomBlessingBagConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setRoomRoomWonderfulActivities(cursor.isNull(offset + 4) ? null : roomRoomWonderfulActivitiesConverter.convertToEntityProperty(cursor.getString(offset + 4)));
     }

    /**
     * The row id SQLite assigns to the new row is not kept, since the entity has no field for it.
     */
    @Override
    public final Void updateKeyAfterInsert(ActivityItemBean entity, long rowId) {
        // The table has no primary key.
        return null;
    }

    @Override
    public Void getKey(ActivityItemBean entity) {
        return null;
    }

    /**
     * Every entity is reported as having no key, so AbstractDao has no identity to find its row
     * by.
     */
    @Override
    public boolean hasKey(ActivityItemBean entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
