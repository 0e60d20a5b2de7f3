/*
 * Maps RoomTypeTagItemBean objects to a keyless SQLite table for greenDAO, with the bean's list of
 * TagInfoBeansBean entries stored as one TEXT column. bindValues writes two ints and the optional
 * name directly and hands the list to a converter, while readEntity runs the same converter
 * backwards when the column is not NULL. The converter is an instance of the entity class itself,
 * held for the DAO's lifetime and shared by every read and write.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvovex.voicefun.common.bean.RoomTypeTagItemBean;

import java.util.List;

import app.db.session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RoomTypeTagDB".
*/
public class RoomTypeTagItemBeanDao extends AbstractDao<RoomTypeTagItemBean, Void> {

    public static final String TABLENAME = "RoomTypeTagDB";

    /**
     * Properties of entity RoomTypeTagItemBean. The first argument is the column index used by the cursor
     * reads, one less than the bind index.
     */
    public static class Properties {
        public final static Property RoomType = new Property(0, int.class, "roomType", false, "ROOM_TYPE");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Index = new Property(2, int.class, "index", false, "INDEX");
        public final static Property TagInfoBeans = new Property(3, String.class, "tagInfoBeans", false, "TAG_INFO_BEANS");
    }

    /**
     * A separate bean instance used here only for its conversion methods; it is never bound or
     * returned as an entity.
     */
    private final RoomTypeTagItemBean tagInfoBeansConverter = new RoomTypeTagItemBean();

    public RoomTypeTagItemBeanDao(DaoConfig config) {
        super(config);
    }

    public RoomTypeTagItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true leaves an existing table untouched instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INDEX is an SQL keyword, so the quotes around column names are needed; ROOM_TYPE and
        // INDEX are NOT NULL because they come from int fields.
        db.execSQL("CREATE TABLE " + constraint + "\"RoomTypeTagDB\" (" +
                "\"ROOM_TYPE\" INTEGER NOT NULL," + // 0: roomType
                "\"NAME\" TEXT," + // 1: name
                "\"INDEX\" INTEGER NOT NULL," + // 2: index
                "\"TAG_INFO_BEANS\" TEXT);"); // 3: tagInfoBeans
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RoomTypeTagDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, RoomTypeTagItemBean entity) {
        // Clearing is needed because name and the tag list are bound only when non-null; otherwise
        // slots 2 and 4 would keep the previous bean's values.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getRoomType());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getIndex());

        List<RoomTypeTagItemBean.TagInfoBeansBean> tagInfoBeans = entity.getTagInfoBeans();
        // A null list leaves TAG_INFO_BEANS NULL and skips the converter; an empty list is still
        // converted and stored as whatever text that yields.
        if (tagInfoBeans != null) {
            stmt.bindString(4, tagInfoBeansConverter.convertToDatabaseValue(tagInfoBeans));
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, RoomTypeTagItemBean entity) {
        // Identical mapping to the overload above; change both together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getRoomType());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getIndex());

        List<RoomTypeTagItemBean.TagInfoBeansBean> tagInfoBeans = entity.getTagInfoBeans();
        if (tagInfoBeans != null) {
            stmt.bindString(4, tagInfoBeansConverter.convertToDatabaseValue(tagInfoBeans));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so every row yields null.
        return null;
    }

    @Override
    public RoomTypeTagItemBean readEntity(Cursor cursor, int offset) {
        // Reads the four columns from offset onward, e.g. offset 4 gives columns 4 to 7; the
        // converter runs only when TAG_INFO_BEANS holds text, and a NULL cell gives a null list.
        RoomTypeTagItemBean entity = new RoomTypeTagItemBean( //
            cursor.getInt(offset + 0), // roomType
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // index
            cursor.isNull(offset + 3) ? null : tagInfoBeansConverter.convertToEntityProperty(cursor.getString(offset + 3)) // tagInfoBeans
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RoomTypeTagItemBean entity, int offset) {
        // Refills an existing bean in column order, mirroring the constructor path above.
        entity.setRoomType(cursor.getInt(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIndex(cursor.getInt(offset + 2));
        entity.setTagInfoBeans(cursor.isNull(offset + 3) ? null : tagInfoBeansConverter.convertToEntityProperty(cursor.getString(offset + 3)));
     }

    @Override
    public final Void updateKeyAfterInsert(RoomTypeTagItemBean entity, long rowId) {
        // The table has no primary key.
        return null;
    }

    @Override
    public Void getKey(RoomTypeTagItemBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(RoomTypeTagItemBean entity) {
        // Always false, so greenDAO's save inserts a fresh row on each call and repeated saves
        // duplicate the row.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
