/*
 * Maps VoiceMessageItemBean objects to the table VoiceMessageDb, which has four integer columns
 * (MAX, MESSAGE_TYPE, MIN and STATE) and no primary key. readEntity and bindValues both follow the
 * Properties order: cursor offset n and bind position n + 1 belong to ordinal n. Because the key
 * type is Void, every key method returns null and hasKey returns false.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvovex.voicefun.common.bean.VoiceMessageItemBean;

import app.db.session.DaoSession;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

public class VoiceMessageItemBeanDao extends AbstractDao<VoiceMessageItemBean, Void> {
  public static final String TABLENAME = "VoiceMessageDb";

  public VoiceMessageItemBeanDao(DaoConfig config) {
    super(config);
  }

  public VoiceMessageItemBeanDao(DaoConfig config, DaoSession daoSession) {
    super(config, daoSession);
  }

  public static void createTable(Database db, boolean ifNotExists) {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("CREATE TABLE ");
    String prefix = ifNotExists ? "IF NOT EXISTS " : "";
    stringBuilder.append(prefix);
    stringBuilder.append("\"VoiceMessageDb\" (");
    // No column is a key and every column is NOT NULL, so bindValues must always supply all four
    // values.
    stringBuilder.append("\"MAX\" INTEGER NOT NULL ,");
    stringBuilder.append("\"MESSAGE_TYPE\" INTEGER NOT NULL ,");
    stringBuilder.append("\"MIN\" INTEGER NOT NULL ,");
    stringBuilder.append("\"STATE\" INTEGER NOT NULL );");
    db.execSQL(stringBuilder.toString());
  }

  public static void dropTable(Database db, boolean ifExists) {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("DROP TABLE ");
    String prefix = "";
    if (ifExists)
      prefix = "IF EXISTS "; 
    stringBuilder.append(prefix);
    stringBuilder.append("\"VoiceMessageDb\"");
    db.execSQL(stringBuilder.toString());
  }

  @Override
  public boolean hasKey(VoiceMessageItemBean entity) {
    // Always false: no column serves as a key, so no entity ever has one.
    return false;
  }

  @Override
  public VoiceMessageItemBean readEntity(Cursor cursor, int offset) {
    // Constructor arguments follow column order: max, messageType, min and state come from offset
    // + 0 through offset + 3.
    return new VoiceMessageItemBean(cursor
        .getInt(offset + 0), cursor
        .getInt(offset + 1), cursor
        .getInt(offset + 2), cursor
        .getInt(offset + 3));
  }

  @Override
  public void readEntity(Cursor cursor, VoiceMessageItemBean entity, int offset) {
    entity.setMax(cursor.getInt(offset + 0));
    entity.setMessageType(cursor.getInt(offset + 1));
    entity.setMin(cursor.getInt(offset + 2));
    entity.setState(cursor.getInt(offset + 3));
  }

  @Override
  public Void readKey(Cursor cursor, int offset) {
    return null;
  }

  @Override
  public final Void updateKeyAfterInsert(VoiceMessageItemBean entity, long rowId) {
    // The rowId SQLite assigns on insert is discarded, since the entity has no field to receive
    // it.
    return null;
  }

  @Override
  public final void bindValues(SQLiteStatement stmt, VoiceMessageItemBean entity) {
    // Clears any bindings left from a previous row, then binds all four columns at positions 1 to
    // 4.
    stmt.clearBindings();
    stmt.bindLong(1, entity.getMax());
    stmt.bindLong(2, entity.getMessageType());
    stmt.bindLong(3, entity.getMin());
    stmt.bindLong(4, entity.getState());
  }

  @Override
  public final void bindValues(DatabaseStatement stmt, VoiceMessageItemBean entity) {
    // Must stay identical to the SQLiteStatement version above so that both write paths store the
    // same values.
    stmt.clearBindings();
    stmt.bindLong(1, entity.getMax());
    stmt.bindLong(2, entity.getMessageType());
    stmt.bindLong(3, entity.getMin());
    stmt.bindLong(4, entity.getState());
  }

  @Override
  public Void getKey(VoiceMessageItemBean entity) {
    return null;
  }

  @Override
  public final boolean isEntityUpdateable() {
    return true;
  }

  public static class Properties {
    public static final Property Max;

    public static final Property MessageType;

    public static final Property Min;

    public static final Property State;

    static {
      Max = new Property(0, int.class, "max", false, "MAX");
      MessageType = new Property(1, int.class, "messageType", false, "MESSAGE_TYPE");
      Min = new Property(2, int.class, "min", false, "MIN");
      State = new Property(3, int.class, "state", false, "STATE");
    }
  }
}
