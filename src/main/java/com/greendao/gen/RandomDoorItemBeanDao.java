/*
 * Persists RandomDoorItemBean objects as four nullable text columns in a keyless SQLite table for
 * greenDAO. bindValues copies each string field into its statement slot, leaving NULL for null
 * fields, and reading goes through a single setter-based method that both readEntity overloads
 * share. With no primary key, the key hooks return null or false, so rows cannot be looked up by
 * key.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvovex.voicefun.common.bean.RandomDoorItemBean;

import app.db.session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RandomDoorDB".
*/
public class RandomDoorItemBeanDao extends AbstractDao<RandomDoorItemBean, Void> {

    public static final String TABLENAME = "RandomDoorDB";

    /**
     * Properties of entity RandomDoorItemBean. The first argument is the column index used by the cursor
     * reads, one less than the bind index.
     */
    public static class Properties {
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Desc = new Property(1, String.class, "desc", false, "DESC");
        public final static Property Pic = new Property(2, String.class, "pic", false, "PIC");
        public final static Property Tag = new Property(3, String.class, "tag", false, "TAG");
    }

    public RandomDoorItemBeanDao(DaoConfig config) {
        super(config);
    }

    public RandomDoorItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left as it is instead of raising an SQLite
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DESC is an SQL keyword, so the double quotes around every column name are what let it
        // serve as a column; all four columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"RandomDoorDB\" (" +
                "\"NAME\" TEXT," + // 0: name
                "\"DESC\" TEXT," + // 1: desc
                "\"PIC\" TEXT," + // 2: pic
                "\"TAG\" TEXT);"); // 3: tag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RandomDoorDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, RandomDoorItemBean entity) {
        // Every field here is optional, so without clearing, a null field would silently keep the
        // value bound for the previous bean in that slot.
        stmt.clearBindings();

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(2, desc);
        }

        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(3, pic);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(4, tag);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, RandomDoorItemBean entity) {
        // Mirror of the overload above; both must change together if a column is added or moved.
        stmt.clearBindings();

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(2, desc);
        }

        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(3, pic);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(4, tag);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so every row yields null.
        return null;
    }

    @Override
    public RandomDoorItemBean readEntity(Cursor cursor, int offset) {
        // Builds an empty bean with the no-argument constructor and delegates to the setter method
        // below, so the column mapping lives in one place for both overloads.
        RandomDoorItemBean entity = new RandomDoorItemBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RandomDoorItemBean entity, int offset) {
        // Each column is checked for NULL before getString so a NULL cell becomes a null field;
        // with offset 2 the fields come from columns 2 to 5.
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDesc(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPic(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTag(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    /**
     * rowId is ignored and the bean is left unchanged, since it has no key field to receive it.
     */
    @Override
    public final Void updateKeyAfterInsert(RandomDoorItemBean entity, long rowId) {
        // The table has no primary key.
        return null;
    }

    @Override
    public Void getKey(RandomDoorItemBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(RandomDoorItemBean entity) {
        // Always false, so greenDAO's save always inserts, and saving the same bean twice leaves
        // two identical rows.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
