/*
 * Maps GoodsItemBean objects to rows of the SQLite table GoodsDB through greenDAO, using
 * twenty-three columns in one fixed order that createTable, Properties, both readEntity methods
 * and both bindValues methods must all share. Reading walks a cursor from a caller-supplied offset
 * and turns column N into the field with ordinal N. Writing clears a statement, then binds field N
 * to parameter N + 1. The two converters held as fields turn the consume-level list and the banner
 * info into strings for storage, and back into objects on load. The table has no primary key, so
 * the entity is typed on Void and the key methods report none.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvovex.voicefun.common.bean.GoodsItemBean;

import java.util.List;

import app.db.session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * The Void key type matches the absence of a primary key column in createTable, and the key
 * methods below answer accordingly.
 */
public class GoodsItemBeanDao extends AbstractDao<GoodsItemBean, Void> {

	/**
	 * One converter instance per DAO, shared by both readEntity methods and both bindValues
	 * methods, so the string written for the consume-level list is parsed back by the same
	 * converter on load.
	 */
	private final GoodsItemBean.ConsumeLevelBeanConverter consumeLevelBeanConverter = new GoodsItemBean.ConsumeLevelBeanConverter();
	/**
	 * Same pairing for the banner info: bindValues turns it into a string with
	 * convertToDatabaseValue, and readEntity turns that string back with convertToEntityProperty.
	 */
	private final GoodsItemBean.GoodsBannerBeanConverter goodsBannerBeanConverter = new GoodsItemBean.GoodsBannerBeanConverter();

	/**
	 * createTable and dropTable spell this name out in their SQL instead of using the constant, so
	 * renaming the table means changing all three places.
	 */
	public static final String TABLENAME = "GoodsDB";

	/**
	 * GreenDao Properties
	 */
	public static class Properties {
		/**
		 * Each Property takes its ordinal, Java type, field name, primary-key flag and column
		 * name. The ordinal is the column's position relative to the cursor offset in readEntity,
		 * and ordinal + 1 is its parameter index in bindValues. For example, GoodsName has ordinal
		 * 4, so it is read at offset + 4 and bound at index 5; reordering here without changing
		 * those methods would misread columns.
		 */
		public final static Property GoodsId = new Property(0, int.class, "goodsId", false, "GOODS_ID");
		public final static Property GoodsIoc = new Property(1, String.class, "goodsIoc", false, "GOODS_IOC");
		public final static Property GoodsResource = new Property(2, String.class, "goodsResource", false, "GOODS_RESOURCE");
		public final static Property GoodsResourceAnimation = new Property(3, String.class, "goodsResourceAnimation", false, "GOODS_RESOURCE_ANIMATION");
		public final static Property GoodsName = new Property(4, String.class, "goodsName", false, "GOODS_NAME");
		/**
		 * createTime is the only long field, read with getLong and bound with bindLong, so values
		 * beyond the int range survive a round trip.
		 */
		public final static Property CreateTime = new Property(5, long.class, "createTime", false, "CREATE_TIME");
		public final static Property GoodsState = new Property(6, int.class, "goodsState", false, "GOODS_STATE");
		public final static Property GoodsType = new Property(7, int.class, "goodsType", false, "GOODS_TYPE");
		public final static Property GoodsGrade = new Property(8, int.class, "goodsGrade", false, "GOODS_GRADE");
		public final static Property GoodsWorth = new Property(9, int.class, "goodsWorth", false, "GOODS_WORTH");
		public final static Property GoodsAddType = new Property(10, int.class, "goodsAddType", false, "GOODS_ADD_TYPE");
		public final static Property GoodsDelivery = new Property(11, int.class, "goodsDelivery", false, "GOODS_DELIVERY");
		public final static Property GoodsNoticeType = new Property(12, int.class, "goodsNoticeType", false, "GOODS_NOTICE_TYPE");
		public final static Property GoodsCurrentType = new Property(13, int.class, "goodsCurrentType", false, "GOODS_CURRENT_TYPE");
		public final static Property GoodsDesc = new Property(14, String.class, "goodsDesc", false, "GOODS_DESC");
		public final static Property GoodsSecondName = new Property(15, String.class, "goodsSecondName", false, "GOODS_SECOND_NAME");
		public final static Property GoodsSecondNameState = new Property(16, int.class, "goodsSecondNameState", false, "GOODS_SECOND_NAME_STATE");
		public final static Property GoodsShowSort = new Property(17, int.class, "goodsShowSort", false, "GOODS_SHOW_SORT");
		public final static Property GoodsShowType = new Property(18, int.class, "goodsShowType", false, "GOODS_SHOW_TYPE");
		public final static Property HandPaintedStatus = new Property(19, int.class, "handPaintedStatus", false, "HAND_PAINTED_STATUS");
		public final static Property LabelId = new Property(20, String.class, "labelId", false, "LABEL_ID");
		/**
		 * Declared as String and stored as TEXT although the entity holds a List of
		 * ConsumeLevelBean; consumeLevelBeanConverter translates in both directions.
		 */
		public final static Property GoodsConsumeLevelInfoBeanList = new Property(21, String.class, "goodsConsumeLevelInfoBeanList", false, "GOODS_CONSUME_LEVEL_INFO_BEAN_LIST");
		public final static Property GiftBannerInfo = new Property(22, String.class, "giftBannerInfo", false, "GIFT_BANNER_INFO");
	}

	public GoodsItemBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
		super(config);
	}

	/**
	 * The session form passes the owning DaoSession to the base class as well as the table
	 * configuration; the single-argument form passes only the configuration.
	 */
	public GoodsItemBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/**
	 * Creates the underlying database table.
	 */
	public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
		// With ifNotExists true, the prefix makes the statement do nothing when GoodsDB already
		// exists; with false, an existing table makes execSQL fail.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// Column order here matches the Property ordinals. Primitive fields are INTEGER NOT NULL
		// and are read without an isNull check, while String and converted fields are nullable
		// TEXT.
		db.execSQL("CREATE TABLE " + constraint + "\"GoodsDB\" (" + //
                "\"GOODS_ID\" INTEGER NOT NULL ," + // 0: goodsId
                "\"GOODS_IOC\" TEXT," + // 1: goodsIoc
                "\"GOODS_RESOURCE\" TEXT," + // 2: goodsResource
                "\"GOODS_RESOURCE_ANIMATION\" TEXT," + // 3: goodsResourceAnimation
                "\"GOODS_NAME\" TEXT," + // 4: goodsName
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 5: createTime
                "\"GOODS_STATE\" INTEGER NOT NULL ," + // 6: goodsState
                "\"GOODS_TYPE\" INTEGER NOT NULL ," + // 7: goodsType
                "\"GOODS_GRADE\" INTEGER NOT NULL ," + // 8: goodsGrade
                "\"GOODS_WORTH\" INTEGER NOT NULL ," + // 9: goodsWorth
                "\"GOODS_ADD_TYPE\" INTEGER NOT NULL ," + // 10: goodsAddType
                "\"GOODS_DELIVERY\" INTEGER NOT NULL ," + // 11: goodsDelivery
                "\"GOODS_NOTICE_TYPE\" INTEGER NOT NULL ," + // 12: goodsNoticeType
                "\"GOODS_CURRENT_TYPE\" INTEGER NOT NULL ," + // 13: goodsCurrentType
                "\"GOODS_DESC\" TEXT," + // 14: goodsDesc
                "\"GOODS_SECOND_NAME\" TEXT," + // 15: goodsSecondName
                "\"GOODS_SECOND_NAME_STATE\" INTEGER NOT NULL ," + // 16: goodsSecondNameState
                "\"GOODS_SHOW_SORT\" INTEGER NOT NULL ," + // 17: goodsShowSort
                "\"GOODS_SHOW_TYPE\" INTEGER NOT NULL ," + // 18: goodsShowType
                "\"HAND_PAINTED_STATUS\" INTEGER NOT NULL ," + // 19: handPaintedStatus
                "\"LABEL_ID\" TEXT," + // 20: labelId
                "\"GOODS_CONSUME_LEVEL_INFO_BEAN_LIST\" TEXT," + // 21: goodsConsumeLevelInfoBeanList
                "\"GIFT_BANNER_INFO\" TEXT);"); // 22: giftBannerInfo
	}

	/**
	 * Drops the underlying database table.
	 */
	public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
		// Without ifExists the DROP fails when the table is missing; with it, dropping an absent
		// table does nothing.
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GoodsDB\"";
		db.execSQL(sql);
	}

	/**
	 * Without a key column, no entity is ever reported as having a key.
	 */
	@Override
	public boolean hasKey(GoodsItemBean entity) {
		return false;
	}

	@Override
	public final boolean isEntityUpdateable() {
		// Returns true, which fits the setter-based readEntity overload that fills an existing
		// GoodsItemBean in place.
		return true;
	}

	/**
	 * With no key there is nothing to copy from the SQLite row id onto the entity, so rowId is
	 * ignored and null is returned.
	 */
	@Override
	public final Void updateKeyAfterInsert(GoodsItemBean entity, long rowId) {
		return null;
	}

	/**
	 * getKey and readKey both return null for any entity or cursor, consistent with the Void key
	 * type.
	 */
	@Override
	public Void getKey(GoodsItemBean entity) {
		return null;
	}

	@Override
	public Void readKey(Cursor cursor, int offset) {
		return null;
	}
	/** @inheritdoc */
	@Override
	 public GoodsItemBean readEntity(Cursor cursor, int offset) {
		// Builds a new entity through the all-fields constructor, in ordinal order. Primitive
		// columns are read directly. TEXT columns are checked with isNull first, so a SQL NULL
		// becomes a Java null instead of going through getString or a converter; columns 21 and 22
		// reach their converter only when non-null. The argument order must match the
		// constructor's parameter order, and the compiler checks only types, so two swapped
		// neighbouring String or int arguments would compile yet load into the wrong fields.
		GoodsItemBean entity = new GoodsItemBean( //
				cursor.getInt(offset + 0), // goodsId
				cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // goodsIoc
				cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // goodsResource
				cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // goodsResourceAnimation
				cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // goodsName
				cursor.getLong(offset + 5), // createTime
				cursor.getInt(offset + 6), // goodsState
				cursor.getInt(offset + 7), // goodsType
				cursor.getInt(offset + 8), // goodsGrade
				cursor.getInt(offset + 9), // goodsWorth
				cursor.getInt(offset + 10), // goodsAddType
				cursor.getInt(offset + 11), // goodsDelivery
				cursor.getInt(offset + 12), // goodsNoticeType
				cursor.getInt(offset + 13), // goodsCurrentType
				cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // goodsDesc
				cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // goodsSecondName
				cursor.getInt(offset + 16), // goodsSecondNameState
				cursor.getInt(offset + 17), // goodsShowSort
				cursor.getInt(offset + 18), // goodsShowType
				cursor.getInt(offset + 19), // handPaintedStatus
				cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // labelId
				cursor.isNull(offset + 21) ? null : consumeLevelBeanConverter.convertToEntityProperty(cursor.getString(offset + 21)), // goodsConsumeLevelInfoBeanList
				cursor.isNull(offset + 22) ? null : goodsBannerBeanConverter.convertToEntityProperty(cursor.getString(offset + 22)) // giftBannerInfo
		);
		return entity;
	}
	 
	/** @inheritdoc */
	@Override
	public void readEntity(Cursor cursor, GoodsItemBean entity, int offset) {
		// Same column-to-field mapping as the constructor-based overload, but it overwrites an
		// existing entity field by field through setters instead of allocating a new one.
		entity.setGoodsId(cursor.getInt(offset + 0));
		entity.setGoodsIoc(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setGoodsResource(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setGoodsResourceAnimation(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setGoodsName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setCreateTime(cursor.getLong(offset + 5));
		entity.setGoodsState(cursor.getInt(offset + 6));
		entity.setGoodsType(cursor.getInt(offset + 7));
		entity.setGoodsGrade(cursor.getInt(offset + 8));
		entity.setGoodsWorth(cursor.getInt(offset + 9));
		entity.setGoodsAddType(cursor.getInt(offset + 10));
		entity.setGoodsDelivery(cursor.getInt(offset + 11));
		entity.setGoodsNoticeType(cursor.getInt(offset + 12));
		entity.setGoodsCurrentType(cursor.getInt(offset + 13));
		entity.setGoodsDesc(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
		entity.setGoodsSecondName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
		entity.setGoodsSecondNameState(cursor.getInt(offset + 16));
		entity.setGoodsShowSort(cursor.getInt(offset + 17));
		entity.setGoodsShowType(cursor.getInt(offset + 18));
		entity.setHandPaintedStatus(cursor.getInt(offset + 19));
		entity.setLabelId(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
		entity.setGoodsConsumeLevelInfoBeanList(cursor.isNull(offset + 21) ? null : consumeLevelBeanConverter.convertToEntityProperty(cursor.getString(offset + 21)));
		entity.setGiftBannerInfo(cursor.isNull(offset + 22) ? null : goodsBannerBeanConverter.convertToEntityProperty(cursor.getString(offset + 22)));
	 }
	 
	/** @inheritdoc */
	@Override
	public final void bindValues(SQLiteStatement stmt, GoodsItemBean entity) {
		// Clearing first matters because string parameters are bound only when non-null, and a
		// parameter left unbound after clearBindings executes as NULL. Without this, a statement
		// reused for another entity would write the previous entity's string into that column.
		stmt.clearBindings();
		// Parameter indexes are ordinal + 1 because SQLite binding is 1-based: goodsId, ordinal 0,
		// binds at 1, and giftBannerInfo, ordinal 22, binds at 23.
		stmt.bindLong(1, entity.getGoodsId());
 
		String goodsIoc = entity.getGoodsIoc();
		if (goodsIoc != null) {
			stmt.bindString(2, goodsIoc);
		}
 
		String goodsResource = entity.getGoodsResource();
		if (goodsResource != null) {
			stmt.bindString(3, goodsResource);
		}
 
		String goodsResourceAnimation = entity.getGoodsResourceAnimation();
		if (goodsResourceAnimation != null) {
			stmt.bindString(4, goodsResourceAnimation);
		}
 
		String goodsName = entity.getGoodsName();
		if (goodsName != null) {
			stmt.bindString(5, goodsName);
		}
		stmt.bindLong(6, entity.getCreateTime());
		// The int getters widen to long for bindLong; the columns are INTEGER, so the stored
		// number is unchanged.
		stmt.bindLong(7, entity.getGoodsState());
		stmt.bindLong(8, entity.getGoodsType());
		stmt.bindLong(9, entity.getGoodsGrade());
		stmt.bindLong(10, entity.getGoodsWorth());
		stmt.bindLong(11, entity.getGoodsAddType());
		stmt.bindLong(12, entity.getGoodsDelivery());
		stmt.bindLong(13, entity.getGoodsNoticeType());
		stmt.bindLong(14, entity.getGoodsCurrentType());
 
		String goodsDesc = entity.getGoodsDesc();
		if (goodsDesc != null) {
			stmt.bindString(15, goodsDesc);
		}
 
		String goodsSecondName = entity.getGoodsSecondName();
		if (goodsSecondName != null) {
			stmt.bindString(16, goodsSecondName);
		}
		stmt.bindLong(17, entity.getGoodsSecondNameState());
		stmt.bindLong(18, entity.getGoodsShowSort());
		stmt.bindLong(19, entity.getGoodsShowType());
		stmt.bindLong(20, entity.getHandPaintedStatus());
 
		String labelId = entity.getLabelId();
		if (labelId != null) {
			stmt.bindString(21, labelId);
		}
 
		// The converter serializes the list into a single string. A null list leaves parameter 22
		// unbound and therefore NULL, which readEntity maps back to a null list.
		List<GoodsItemBean.ConsumeLevelBean> goodsConsumeLevelInfoBeanList = entity.getGoodsConsumeLevelInfoBeanList();
		if (goodsConsumeLevelInfoBeanList != null) {
			stmt.bindString(22, consumeLevelBeanConverter.convertToDatabaseValue(goodsConsumeLevelInfoBeanList));
		}
 
		GoodsItemBean.GoodsBannerInfo goodsBannerInfo = entity.getGiftBannerInfo();
		if (goodsBannerInfo != null) {
			stmt.bindString(23, goodsBannerBeanConverter.convertToDatabaseValue(goodsBannerInfo));
		}
	}

	/**
	 * Binds the same values at the same indexes as the SQLiteStatement overload, through
	 * greenDAO's DatabaseStatement; any column change has to be made in both.
	 */
	@Override
	public final void bindValues(DatabaseStatement stmt, GoodsItemBean entity) {
		stmt.clearBindings();
		stmt.bindLong(1, entity.getGoodsId());
 
		String goodsIoc = entity.getGoodsIoc();
		if (goodsIoc != null) {
			stmt.bindString(2, goodsIoc);
		}
 
		String goodsResource = entity.getGoodsResource();
		if (goodsResource != null) {
			stmt.bindString(3, goodsResource);
		}
 
		String goodsResourceAnimation = entity.getGoodsResourceAnimation();
		if (goodsResourceAnimation != null) {
			stmt.bindString(4, goodsResourceAnimation);
		}
 
		String goodsName = entity.getGoodsName();
		if (goodsName != null) {
			stmt.bindString(5, goodsName);
		}
		stmt.bindLong(6, entity.getCreateTime());
		stmt.bindLong(7, entity.getGoodsState());
		stmt.bindLong(8, entity.getGoodsType());
		stmt.bindLong(9, entity.getGoodsGrade());
		stmt.bindLong(10, entity.getGoodsWorth());
		stmt.bindLong(11, entity.getGoodsAddType());
		stmt.bindLong(12, entity.getGoodsDelivery());
		stmt.bindLong(13, entity.getGoodsNoticeType());
		stmt.bindLong(14, entity.getGoodsCurrentType());
 
		String goodsDesc = entity.getGoodsDesc();
		if (goodsDesc != null) {
			stmt.bindString(15, goodsDesc);
		}
 
		String goodsSecondName = entity.getGoodsSecondName();
		if (goodsSecondName != null) {
			stmt.bindString(16, goodsSecondName);
		}
		stmt.bindLong(17, entity.getGoodsSecondNameState());
		stmt.bindLong(18, entity.getGoodsShowSort());
		stmt.bindLong(19, entity.getGoodsShowType());
		stmt.bindLong(20, entity.getHandPaintedStatus());
 
		String labelId = entity.getLabelId();
		if (labelId != null) {
			stmt.bindString(21, labelId);
		}
 
		List<GoodsItemBean.ConsumeLevelBean> goodsConsumeLevelInfoBeanList = entity.getGoodsConsumeLevelInfoBeanList();
		if (goodsConsumeLevelInfoBeanList != null) {
			stmt.bindString(22, consumeLevelBeanConverter.convertToDatabaseValue(goodsConsumeLevelInfoBeanList));
		}
 
		GoodsItemBean.GoodsBannerInfo goodsBannerInfo = entity.getGiftBannerInfo();
		if (goodsBannerInfo != null) {
			stmt.bindString(23, goodsBannerBeanConverter.convertToDatabaseValue(goodsBannerInfo));
		}
	}

 

}
