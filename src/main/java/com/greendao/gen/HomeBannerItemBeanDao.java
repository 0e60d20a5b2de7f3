/*
 * Maps HomeBannerItemBean objects to the HomeBannerDB table, keyed by the text column ID. Columns
 * follow the Property ordinals: readEntity and readKey read from cursor offset + ordinal, and
 * bindValues binds at ordinal + 1. The key is a caller-supplied string rather than the SQLite row
 * id, so the key methods take it from the entity or from column 0.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvovex.voicefun.common.bean.HomeBannerItemBean;

import app.db.session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

public class HomeBannerItemBeanDao extends AbstractDao<HomeBannerItemBean, String> {

	public static final String TABLENAME = "HomeBannerDB";

	/**
	 * GreenDao Properties
	 */
	public static class Properties {
		/**
		 * Id is the only Property flagged as primary key. Its ordinal 0 is why readKey reads
		 * offset + 0 and bindValues binds the id at parameter 1.
		 */
		public final static Property Id = new Property(0, String.class, "id", true, "ID");
		public final static Property Index = new Property(1, int.class, "index", false, "INDEX");
		public final static Property Pic = new Property(2, String.class, "pic", false, "PIC");
		public final static Property State = new Property(3, int.class, "state", false, "STATE");
		public final static Property TargetUrl = new Property(4, String.class, "targetUrl", false, "TARGET_URL");
		public final static Property Time = new Property(5, int.class, "time", false, "TIME");
	}


	public HomeBannerItemBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
		super(config);
	}

	public HomeBannerItemBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/**
	 * Creates the underlying database table.
	 */
	public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// INDEX is an SQL keyword, and the double quotes around each column name let it serve as a
		// column. ID is NOT NULL, so an entity whose id is null leaves parameter 1 unbound, and
		// the insert is rejected by that constraint.
		db.execSQL("CREATE TABLE " + constraint + "\"HomeBannerDB\" (" + //
				"\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
				"\"INDEX\" INTEGER NOT NULL ," + // 1: index
				"\"PIC\" TEXT," + // 2: pic
				"\"STATE\" INTEGER NOT NULL ," + // 3: state
				"\"TARGET_URL\" TEXT," + // 4: targetUrl
				"\"TIME\" INTEGER NOT NULL );"); // 5: time
	}

	/**
	 * Drops the underlying database table.
	 */
	public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HomeBannerDB\"";
		db.execSQL(sql);
	}

	/**
	 * Returns the entity's own id and ignores rowId, because a TEXT primary key is separate from
	 * the SQLite row id; the key after insert is whatever the caller set.
	 */
	@Override
	public final String updateKeyAfterInsert(HomeBannerItemBean entity, long rowId) {
		return entity.getId();
	}

	/**
	 * An entity counts as keyed only when its id is non-null.
	 */
	@Override
	public boolean hasKey(HomeBannerItemBean entity) {
		return entity.getId() != null;
	}

	/** @inheritdoc */
	@Override
    public HomeBannerItemBean readEntity(Cursor cursor, int offset) {
		HomeBannerItemBean entity = new HomeBannerItemBean( //
				cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
				cursor.getInt(offset + 1), // index
				cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pic
				cursor.getInt(offset + 3), // state
				cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // targetUrl
				cursor.getInt(offset + 5) // time
		);
		return entity;
	}

	/** @inheritdoc */
	@Override
	public void readEntity(Cursor cursor, HomeBannerItemBean entity, int offset) {
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
		entity.setIndex(cursor.getInt(offset + 1));
		entity.setPic(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setState(cursor.getInt(offset + 3));
		entity.setTargetUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setTime(cursor.getInt(offset + 5));
	}

	/** @inheritdoc */
	@Override
	 public String readKey(Cursor cursor, int offset) {
		// Reads only column 0, so the key is available without building a whole entity; a NULL
		// there yields null.
		return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
	}

	/** @inheritdoc */
	@Override
	public final void bindValues(SQLiteStatement stmt, HomeBannerItemBean entity) {
		// Clearing first keeps a reused statement from carrying a previous entity's id, pic or
		// targetUrl into a parameter that is skipped here because the value is null.
		stmt.clearBindings();

		String id = entity.getId();
		if (id != null) {
			stmt.bindString(1, id);
		}
		stmt.bindLong(2, entity.getIndex());

		String pic = entity.getPic();
		if (pic != null) {
			stmt.bindString(3, pic);
		}
		stmt.bindLong(4, entity.getState());

		String targetUrl = entity.getTargetUrl();
		if (targetUrl != null) {
			stmt.bindString(5, targetUrl);
		}
		stmt.bindLong(6, entity.getTime());
	}

	/** @inheritdoc */
	@Override
	public final void bindValues(DatabaseStatement stmt, HomeBannerItemBean entity) {
		// Same bindings as the SQLiteStatement overload, through greenDAO's DatabaseStatement;
		// both must change together.
		stmt.clearBindings();

		String id = entity.getId();
		if (id != null) {
			stmt.bindString(1, id);
		}
		stmt.bindLong(2, entity.getIndex());

		String pic = entity.getPic();
		if (pic != null) {
			stmt.bindString(3, pic);
		}
		stmt.bindLong(4, entity.getState());

		String targetUrl = entity.getTargetUrl();
		if (targetUrl != null) {
			stmt.bindString(5, targetUrl);
		}
		stmt.bindLong(6, entity.getTime());
	}

	/**
	 * A null entity yields a null key instead of a NullPointerException.
	 */
	@Override
	public String getKey(HomeBannerItemBean entity) {
		if (entity != null) {
			return entity.getId();
		}
		return null;
	}

	@Override
	public final boolean isEntityUpdateable() {
		return true;
	}
}
