/*
 * Maps PersonalLabelItemBean objects to rows of a keyless SQLite table for greenDAO, in both
 * directions. bindValues fills an insert or update statement from the bean's getters, and the two
 * readEntity methods rebuild a bean from a cursor row, either as a new object or into an existing
 * one. The nested child list has no column type of its own, so one shared converter turns it into
 * a single TEXT value on the way in and back into a list on the way out. Because the table
 * declares no primary key, every key hook returns null or false.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvovex.voicefun.common.bean.PersonalLabelItemBean;

import java.util.List;

import app.db.session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PersonalLabelDB".
*/
public class PersonalLabelItemBeanDao extends AbstractDao<PersonalLabelItemBean, Void> {

    public static final String TABLENAME = "PersonalLabelDB";

    /**
     * Properties of entity PersonalLabelItemBean. The first argument is the column index used by the cursor
     * reads, one less than the bind index.
     */
    public static class Properties {
        public final static Property ChildrenList = new Property(0, String.class, "childrenList", false, "CHILDREN_LIST");
        public final static Property DataId = new Property(1, int.class, "dataId", false, "DATA_ID");
        public final static Property LabelName = new Property(2, String.class, "labelName", false, "LABEL_NAME");
        public final static Property LabelType = new Property(3, int.class, "labelType", false, "LABEL_TYPE");
    }

    /**
     * One converter instance serves every bind and read in this DAO, and it is only called for
     * non-null values, so a null list never reaches it.
     */
    private final PersonalLabelItemBean.PersonalLabelConverter childrenListConverter = new PersonalLabelItemBean.PersonalLabelConverter();

    public PersonalLabelItemBeanDao(DaoConfig config) {
        super(config);
    }

    public PersonalLabelItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // on an existing table; with false, a second create fails in SQLite.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the bind slots and cursor offsets used below, so reordering
        // columns means changing both bindValues overloads and both readEntity methods together.
        db.execSQL("CREATE TABLE " + constraint + "\"PersonalLabelDB\" (" +
                "\"CHILDREN_LIST\" TEXT," + // 0: childrenList
                "\"DATA_ID\" INTEGER NOT NULL," + // 1: dataId
                "\"LABEL_NAME\" TEXT," + // 2: labelName
                "\"LABEL_TYPE\" INTEGER NOT NULL);"); // 3: labelType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PersonalLabelDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PersonalLabelItemBean entity) {
        // Statements are reused across entities, so clearing first is what makes a skipped bind
        // mean NULL; without it a null labelName would keep the previous entity's label in slot 3.
        stmt.clearBindings();

        List<PersonalLabelItemBean> childrenList = entity.getChildrenList();
        // A null list leaves slot 1 unbound and the column NULL; an empty list still goes through
        // the converter and is stored as whatever text it produces.
        if (childrenList != null) {
            stmt.bindString(1, childrenListConverter.convertToDatabaseValue(childrenList));
        }
        // dataId and labelType are primitives in NOT NULL columns, so they are always bound.
        stmt.bindLong(2, entity.getDataId());

        String labelName = entity.getLabelName();
        if (labelName != null) {
            stmt.bindString(3, labelName);
        }
        stmt.bindLong(4, entity.getLabelType());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PersonalLabelItemBean entity) {
        // Must stay in step with the SQLiteStatement overload above: same slots, same null rules.
        stmt.clearBindings();

        List<PersonalLabelItemBean> childrenList = entity.getChildrenList();
        if (childrenList != null) {
            stmt.bindString(1, childrenListConverter.convertToDatabaseValue(childrenList));
        }
        stmt.bindLong(2, entity.getDataId());

        String labelName = entity.getLabelName();
        if (labelName != null) {
            stmt.bindString(3, labelName);
        }
        stmt.bindLong(4, entity.getLabelType());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is nothing to read and every row yields null.
        return null;
    }

    @Override
    public PersonalLabelItemBean readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so with offset 3 the
        // four fields come from columns 3 to 6. A NULL CHILDREN_LIST gives a null list without
        // calling the converter.
        PersonalLabelItemBean entity = new PersonalLabelItemBean( //
            cursor.isNull(offset + 0) ? null : childrenListConverter.convertToEntityProperty(cursor.getString(offset + 0)), // childrenList
            cursor.getInt(offset + 1), // dataId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // labelName
            cursor.getInt(offset + 3) // labelType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PersonalLabelItemBean entity, int offset) {
        // Overwrites every field of the passed bean in place, in the same column order as the
        // constructor path above.
        entity.setChildrenList(cursor.isNull(offset + 0) ? null : childrenListConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setDataId(cursor.getInt(offset + 1));
        entity.setLabelName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLabelType(cursor.getInt(offset + 3));
     }

    @Override
    public final Void updateKeyAfterInsert(PersonalLabelItemBean entity, long rowId) {
        // The table has no primary key.
        return null;
    }

    @Override
    public Void getKey(PersonalLabelItemBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(PersonalLabelItemBean entity) {
        // Always false, so greenDAO's save always inserts a new row for these beans instead of
        // updating one.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
