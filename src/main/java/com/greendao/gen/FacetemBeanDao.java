package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvovex.voicefun.common.bean.FacetemBean;

import java.util.List;

import app.db.session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "FaceDB".
*/
public class FacetemBeanDao extends AbstractDao<FacetemBean, Void> {

    /**
     * Table name used by createTable, dropTable and generated queries; changing it orphans
     * existing data.
     */
    public static final String TABLENAME = "FaceDB";

    /**
     * Column properties of entity FacetemBean.
     */
    public static class Properties {
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(1, String.class, "icon", false, "ICON");
        public final static Property Description = new Property(2, String.class, "description", false, "DESCRIPTION");
        /**
         * Only this column goes through a converter; the other three are plain strings.
         */
        public final static Property FaceResourceInfoList = new Property(3, String.class, "faceResourceInfoList", false, "FACE_RESOURCE_INFO_LIST");
    }

    /**
     * Turns the face resource list into one TEXT value and back.
     */
    private final FacetemBean.FaceConverter faceResourceInfoConverter = new FacetemBean.FaceConverter();

    public FacetemBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public FacetemBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No primary key and every column nullable, so identical rows can be inserted more than
        // once.
        db.execSQL("CREATE TABLE " + constraint + "\"FaceDB\" (" +
                "\"NAME\" TEXT," + // 0: name
                "\"ICON\" TEXT," + // 1: icon
                "\"DESCRIPTION\" TEXT," + // 2: description
                "\"FACE_RESOURCE_INFO_LIST\" TEXT);"); // 3: faceResourceInfoList
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FaceDB\"";
        db.execSQL(sql);
    }

    /** The table has no key column, so there is no key to return. */
    @Override
    public Void getKey(FacetemBean entity) {
        return null;
    }

    /** Entities of this table never carry a key. */
    @Override    
    public boolean hasKey(FacetemBean entity) {
        return false;
    }

    /** Entities of this table may be updated. */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Builds a new entity from the cursor row starting at the given column offset. */
    @Override
    public FacetemBean readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0 to 3; a NULL resource column yields a null list rather
        // than an empty one.
        FacetemBean entity = new FacetemBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // icon
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // description
            cursor.isNull(offset + 3) ? null : faceResourceInfoConverter.convertToEntityProperty(cursor.getString(offset + 3)) // faceResourceInfoList
        );
        return entity;
    }
     
    /** Fills an existing entity from the cursor row starting at the given column offset. */
    @Override
    public void readEntity(Cursor cursor, FacetemBean entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIcon(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFaceResourceInfoList(cursor.isNull(offset + 3) ? null : faceResourceInfoConverter.convertToEntityProperty(cursor.getString(offset + 3)));
     }

    /** No key column to read. */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }
    
    /** No key to update after an insert. */
    @Override
    public final Void updateKeyAfterInsert(FacetemBean entity, long rowId) {
        return null;
    }
    
    /** Binds the entity's columns to a platform statement. */
    @Override
    public final void bindValues(SQLiteStatement stmt, FacetemBean entity) {
        // Needed because null fields are skipped below; without clearing, a reused statement would
        // carry the last entity's values into those columns.
        stmt.clearBindings();
    
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
    
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(2, icon);
        }
    
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
    
        List<FacetemBean.FaceResourceInfo> faceResourceInfoList = entity.getFaceResourceInfoList();
        if (faceResourceInfoList != null) {
            // Bind index 4 is column 3, since binding is one-based.
            stmt.bindString(4, faceResourceInfoConverter.convertToDatabaseValue(faceResourceInfoList));
        }
    }

    /** Binds the entity's columns to a wrapped statement. */
    @Override
    public final void bindValues(DatabaseStatement stmt, FacetemBean entity) {
        // Clears the wrapped statement so skipped null fields bind as NULL.
        stmt.clearBindings();
    
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
    
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(2, icon);
        }
    
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
    
        List<FacetemBean.FaceResourceInfo> faceResourceInfoList = entity.getFaceResourceInfoList();
        if (faceResourceInfoList != null) {
            stmt.bindString(4, faceResourceInfoConverter.convertToDatabaseValue(faceResourceInfoList));
        }
    }

}
