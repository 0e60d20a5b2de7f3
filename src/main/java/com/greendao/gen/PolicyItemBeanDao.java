/*
 * Stores PolicyItemBean objects in an SQLite table whose _id column is the row key, through
 * greenDAO's AbstractDao hooks. bindValues writes a bean's fields into a statement, readEntity and
 * readKey turn a cursor row back into a bean or its key, and after an insert updateKeyAfterInsert
 * copies the new row id onto the bean. getKey and hasKey then expose that id so the base class can
 * tell stored beans from new ones and look rows up by it. The boolean show field is kept as an
 * integer 0 or 1.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvovex.voicefun.common.bean.PolicyItemBean;

import app.db.session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PolicyDB".
*/
public class PolicyItemBeanDao extends AbstractDao<PolicyItemBean, Long> {

    public static final String TABLENAME = "PolicyDB";

    /**
     * Properties of entity PolicyItemBean. The first argument is the column index used by the cursor
     * reads, one less than the bind index.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Contents = new Property(2, String.class, "contents", false, "CONTENTS");
        public final static Property Show = new Property(3, boolean.class, "show", false, "SHOW");
        public final static Property CreateTime = new Property(4, long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(5, long.class, "updateTime", false, "UPDATE_TIME");
    }

    public PolicyItemBeanDao(DaoConfig config) {
        super(config);
    }

    public PolicyItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true makes a repeated create a no-op instead of an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id SQLite's row id alias, so inserting with it unbound lets
        // SQLite pick the id.
        db.execSQL("CREATE TABLE " + constraint + "\"PolicyDB\" (" +
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"CONTENTS\" TEXT," + // 2: contents
                "\"SHOW\" INTEGER NOT NULL," + // 3: show
                "\"CREATE_TIME\" INTEGER NOT NULL," + // 4: createTime
                "\"UPDATE_TIME\" INTEGER NOT NULL);"); // 5: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PolicyDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PolicyItemBean entity) {
        // Clearing matters because a skipped bind must mean NULL: a bean with no id, title or
        // contents would otherwise reuse the previous bean's values in those slots.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound so SQLite assigns one, which updateKeyAfterInsert then writes
        // back to the bean.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String contents = entity.getContents();
        if (contents != null) {
            stmt.bindString(3, contents);
        }
        // SQLite has no boolean column type, so true is stored as 1 and false as 0.
        stmt.bindLong(4, entity.getShow() ? 1L: 0L);
        // Both times are primitive longs in NOT NULL columns and are always bound, whatever unit
        // the bean holds them in.
        stmt.bindLong(5, entity.getCreateTime());
        stmt.bindLong(6, entity.getUpdateTime());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PolicyItemBean entity) {
        // Must match the SQLiteStatement overload above slot for slot.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String contents = entity.getContents();
        if (contents != null) {
            stmt.bindString(3, contents);
        }
        stmt.bindLong(4, entity.getShow() ? 1L: 0L);
        stmt.bindLong(5, entity.getCreateTime());
        stmt.bindLong(6, entity.getUpdateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at the given offset, returning null instead of 0 when that
        // cell is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PolicyItemBean readEntity(Cursor cursor, int offset) {
        // Any nonzero SHOW value reads back as true, so a stored 1 gives show true and 0 gives
        // false.
        PolicyItemBean entity = new PolicyItemBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // contents
            cursor.getShort(offset + 3) != 0, // show
            cursor.getLong(offset + 4), // createTime
            cursor.getLong(offset + 5) // updateTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PolicyItemBean entity, int offset) {
        // Refills an existing bean in place, id included, in the same order as the constructor
        // path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContents(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShow(cursor.getShort(offset + 3) != 0);
        entity.setCreateTime(cursor.getLong(offset + 4));
        entity.setUpdateTime(cursor.getLong(offset + 5));
     }

    @Override
    public final Long updateKeyAfterInsert(PolicyItemBean entity, long rowId) {
        // rowId is the value SQLite stored in _id; for example a bean inserted with a null id into
        // a table whose highest id is 6 usually gets 7, which is set on the bean and returned as
        // its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PolicyItemBean entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PolicyItemBean entity) {
        // True once an id is set, by the caller or by updateKeyAfterInsert, so greenDAO's save
        // updates that row instead of inserting a new one.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
