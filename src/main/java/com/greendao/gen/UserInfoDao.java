/*
 * Maps UserInfo objects to and from the 34-column SQLite table UserInfoListDB for greenDAO.
 * createTable and dropTable issue the schema SQL. readEntity turns a cursor row into an entity,
 * and the two bindValues methods write an entity into a prepared statement for insert or update.
 * Column order is the shared contract: the CREATE TABLE order, the Properties ordinals, the cursor
 * offsets (equal to the ordinal) and the bind positions (ordinal + 1) must all line up. The second
 * column, _id, is the primary key and is held in userIdLong.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvovex.voicefun.login.bean.UserInfo;

import app.db.session.DaoSession;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

public class UserInfoDao extends AbstractDao<UserInfo, Long> {
  /**
   * The same table name is also hard-coded inside the SQL built by createTable and dropTable, so
   * renaming it means changing all three places.
   */
  public static final String TABLENAME = "UserInfoListDB";

  public UserInfoDao(DaoConfig config) {
    super(config);
  }

  public UserInfoDao(DaoConfig config, DaoSession daoSession) {
    super(config, daoSession);
  }

  /**
   * Builds one CREATE TABLE statement and runs it on db. With ifNotExists true the SQL starts
   * CREATE TABLE IF NOT EXISTS "UserInfoListDB", so calling it again on an existing table does
   * nothing instead of raising an SQL error.
   */
  public static void createTable(Database db, boolean ifNotExists) {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("CREATE TABLE ");
    String prefix = ifNotExists ? "IF NOT EXISTS " : "";
    stringBuilder.append(prefix);
    stringBuilder.append("\"UserInfoListDB\" (");
    stringBuilder.append("\"USER_ID\" INTEGER NOT NULL ,");
    // _id is the only key column and it comes second, not first. That is why readKey reads offset
    // + 1 and bindValues binds it at position 2. Declaring it INTEGER PRIMARY KEY makes it the
    // SQLite rowid.
    stringBuilder.append("\"_id\" INTEGER PRIMARY KEY NOT NULL ,");
    stringBuilder.append("\"SURFING\" INTEGER NOT NULL ,");
    // NICK_NAME is the first nullable column. Only TEXT columns allow NULL, which is why
    // readEntity checks isNull for those columns and nowhere else.
    stringBuilder.append("\"NICK_NAME\" TEXT,");
    stringBuilder.append("\"HEAD_PIC\" TEXT,");
    stringBuilder.append("\"INTRO\" TEXT,");
    stringBuilder.append("\"SEX\" INTEGER NOT NULL ,");
    stringBuilder.append("\"BIRTHDAY\" INTEGER NOT NULL ,");
    stringBuilder.append("\"MIC_ID\" INTEGER NOT NULL ,");
    stringBuilder.append("\"HEADGEAR_ID\" INTEGER NOT NULL ,");
    stringBuilder.append("\"CAR_ID\" INTEGER NOT NULL ,");
    stringBuilder.append("\"CHAT_BUBBLE_ID\" INTEGER NOT NULL ,");
    stringBuilder.append("\"NICK_PENDANT_ID\" INTEGER NOT NULL ,");
    stringBuilder.append("\"USER_STATE\" INTEGER NOT NULL ,");
    stringBuilder.append("\"FRIEND_STATE\" INTEGER NOT NULL ,");
    stringBuilder.append("\"DELETE_USER_ID\" INTEGER NOT NULL ,");
    stringBuilder.append("\"HEIGHT\" TEXT,");
    stringBuilder.append("\"WEIGHT\" TEXT,");
    stringBuilder.append("\"BLOOD_TYPE\" TEXT,");
    stringBuilder.append("\"LABELS\" TEXT,");
    stringBuilder.append("\"LABELS_ILIKE\" TEXT,");
    stringBuilder.append("\"USER_DESC\" TEXT,");
    stringBuilder.append("\"PRIVATE_CHAT_BAN_TIME\" INTEGER NOT NULL ,");
    stringBuilder.append("\"MESSAGE_BAN_TIME\" INTEGER NOT NULL ,");
    stringBuilder.append("\"CURRENT_INTO_VOICE_TIPS\" TEXT,");
    stringBuilder.append("\"VOICE_TIME\" INTEGER NOT NULL ,");
    stringBuilder.append("\"USER_BAN_TIME\" INTEGER NOT NULL ,");
    stringBuilder.append("\"CREDIT_LEVEL\" INTEGER NOT NULL ,");
    stringBuilder.append("\"COLOR\" TEXT,");
    stringBuilder.append("\"USER_TYPE\" INTEGER NOT NULL ,");
    stringBuilder.append("\"CITY\" TEXT,");
    stringBuilder.append("\"LAST_ACTIVE_TIME\" INTEGER NOT NULL ,");
    // ONLINE and ONLINE_HIDDEN hold booleans as the integers 0 or 1, as written by bindValues.
    stringBuilder.append("\"ONLINE\" INTEGER NOT NULL ,");
    stringBuilder.append("\"ONLINE_HIDDEN\" INTEGER NOT NULL );");
    db.execSQL(stringBuilder.toString());
  }

  /**
   * With ifExists false, dropping a table that does not exist makes execSQL raise an SQL error.
   * With true, the drop is skipped.
   */
  public static void dropTable(Database db, boolean ifExists) {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("DROP TABLE ");
    String prefix = "";
    if (ifExists)
      prefix = "IF EXISTS "; 
    stringBuilder.append(prefix);
    stringBuilder.append("\"UserInfoListDB\"");
    db.execSQL(stringBuilder.toString());
  }

  @Override
  public boolean hasKey(UserInfo entity) {
    // Every call throws UnsupportedOperationException, whatever entity is passed in. The key
    // itself is the primitive long userIdLong, which getKey reads.
    throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
  }

  @Override
  public UserInfo readEntity(Cursor cursor, int offset) {
    // Reads one row into a new UserInfo: cursor column offset + n feeds the constructor argument
    // for Properties ordinal n. offset is where this table's columns start in the cursor, which is
    // 0 for a plain query of this table. TEXT columns go through isNull so that SQL NULL becomes a
    // Java null, while NOT NULL integer columns are read directly. The last two columns become
    // booleans through getShort != 0, so a stored 1 or 2 reads as true and only 0 reads as false.
    return new UserInfo(cursor.getInt(offset + 0), cursor.getLong(offset + 1), cursor.getInt(offset + 2),
        cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
        cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
        cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
        cursor.getInt(offset + 6), cursor.getLong(offset + 7), cursor.getInt(offset + 8),
        cursor.getInt(offset + 9), cursor.getInt(offset + 10), cursor.getInt(offset + 11),
        cursor.getInt(offset + 12), cursor.getInt(offset + 13), cursor.getInt(offset + 14),
        cursor.getInt(offset + 15),
        cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16),
        cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17),
        cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18),
        cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19),
        cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20),
        cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21),
        cursor.getLong(offset + 22), cursor.getLong(offset + 23),
        cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24),
        cursor.getLong(offset + 25), cursor.getLong(offset + 26), cursor.getInt(offset + 27),
        cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28),
        cursor.getInt(offset + 29),
        cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30),
        cursor.getLong(offset + 31),
        (cursor.getShort(offset + 32) != 0),
        (cursor.getShort(offset + 33) != 0));
  }

  @Override
  public void readEntity(Cursor cursor, UserInfo entity, int offset) {
    // Fills an existing entity using the same column mapping as the constructor-based readEntity,
    // so the two must change together. text is reused for every nullable column, and each if/else
    // assigns it before its setter runs.
    String text;
    entity.setUserId(cursor.getInt(offset + 0));
    entity.setUserIdLong(cursor.getLong(offset + 1));
    entity.setSurfing(cursor.getInt(offset + 2));
    if (cursor.isNull(offset + 3)) {
      text = null;
    } else {
      text = cursor.getString(offset + 3);
    } 
    entity.setNickName(text);
    if (cursor.isNull(offset + 4)) {
      text = null;
    } else {
      text = cursor.getString(offset + 4);
    } 
    entity.setHeadPic(text);
    if (cursor.isNull(offset + 5)) {
      text = null;
    } else {
      text = cursor.getString(offset + 5);
    } 
    entity.setIntro(text);
    entity.setSex(cursor.getInt(offset + 6));
    entity.setBirthday(cursor.getLong(offset + 7));
    entity.setMicId(cursor.getInt(offset + 8));
    entity.setHeadgearId(cursor.getInt(offset + 9));
    entity.setCarId(cursor.getInt(offset + 10));
    entity.setChatBubbleId(cursor.getInt(offset + 11));
    entity.setNickPendantId(cursor.getInt(offset + 12));
    entity.setUserState(cursor.getInt(offset + 13));
    entity.setFriendState(cursor.getInt(offset + 14));
    entity.setDeleteUserId(cursor.getInt(offset + 15));
    if (cursor.isNull(offset + 16)) {
      text = null;
    } else {
      text = cursor.getString(offset + 16);
    } 
    entity.setHeight(text);
    if (cursor.isNull(offset + 17)) {
      text = null;
    } else {
      text = cursor.getString(offset + 17);
    } 
    entity.setWeight(text);
    if (cursor.isNull(offset + 18)) {
      text = null;
    } else {
      text = cursor.getString(offset + 18);
    } 
    entity.setBloodType(text);
    if (cursor.isNull(offset + 19)) {
      text = null;
    } else {
      text = cursor.getString(offset + 19);
    } 
    entity.setLabels(text);
    if (cursor.isNull(offset + 20)) {
      text = null;
    } else {
      text = cursor.getString(offset + 20);
    } 
    entity.setLabelsILike(text);
    if (cursor.isNull(offset + 21)) {
      text = null;
    } else {
      text = cursor.getString(offset + 21);
    } 
    entity.setUserDesc(text);
    entity.setPrivateChatBanTime(cursor.getLong(offset + 22));
    entity.setMessageBanTime(cursor.getLong(offset + 23));
    if (cursor.isNull(offset + 24)) {
      text = null;
    } else {
      text = cursor.getString(offset + 24);
    } 
    entity.setCurrentIntoVoiceTips(text);
    entity.setVoiceTime(cursor.getLong(offset + 25));
    entity.setUserBanTime(cursor.getLong(offset + 26));
    entity.setCreditLevel(cursor.getInt(offset + 27));
    if (cursor.isNull(offset + 28)) {
      text = null;
    } else {
      text = cursor.getString(offset + 28);
    } 
    entity.setColor(text);
    entity.setUserType(cursor.getInt(offset + 29));
    if (cursor.isNull(offset + 30)) {
      text = null;
    } else {
      text = cursor.getString(offset + 30);
    } 
    entity.setCity(text);
    entity.setLastActiveTime(cursor.getLong(offset + 31));
    boolean flag;
    if (cursor.getShort(offset + 32) != 0) {
      flag = true;
    } else {
      flag = false;
    } 
    entity.setOnline(flag);
    if (cursor.getShort(offset + 33) != 0) {
      flag = true;
    } else {
      flag = false;
    } 
    entity.setOnlineHidden(flag);
  }

  @Override
  public Long readKey(Cursor cursor, int offset) {
    // The key is the _id column, one past offset because USER_ID comes first. For example, with
    // offset 0 it reads cursor column 1.
    return Long.valueOf(cursor.getLong(offset + 1));
  }

  @Override
  public final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
    // Because _id is INTEGER PRIMARY KEY, the rowId SQLite returns after an insert is the row's
    // _id. Storing it keeps the entity matched to its row. For example, rowId 42 sets userIdLong
    // to 42 and returns 42.
    entity.setUserIdLong(rowId);
    return Long.valueOf(rowId);
  }

  @Override
  public final void bindValues(SQLiteStatement stmt, UserInfo entity) {
    // The statement object is reused across rows. Clearing it first means a null string left
    // unbound below is written as NULL, not as the previous entity's value.
    stmt.clearBindings();
    // Bind positions start at 1 and equal the Properties ordinal + 1. For example, USER_ID
    // (ordinal 0) binds at 1 and _id (ordinal 1) binds at 2.
    stmt.bindLong(1, entity.getUserId());
    stmt.bindLong(2, entity.getUserIdLong());
    stmt.bindLong(3, entity.getSurfing());
    String nickName = entity.getNickName();
    // A null string is skipped, which leaves the parameter cleared so the column receives NULL.
    if (nickName != null)
      stmt.bindString(4, nickName); 
    String headPic = entity.getHeadPic();
    if (headPic != null)
      stmt.bindString(5, headPic); 
    String intro = entity.getIntro();
    if (intro != null)
      stmt.bindString(6, intro); 
    stmt.bindLong(7, entity.getSex());
    stmt.bindLong(8, entity.getBirthday());
    stmt.bindLong(9, entity.getMicId());
    stmt.bindLong(10, entity.getHeadgearId());
    stmt.bindLong(11, entity.getCarId());
    stmt.bindLong(12, entity.getChatBubbleId());
    stmt.bindLong(13, entity.getNickPendantId());
    stmt.bindLong(14, entity.getUserState());
    stmt.bindLong(15, entity.getFriendState());
    stmt.bindLong(16, entity.getDeleteUserId());
    String height = entity.getHeight();
    if (height != null)
      stmt.bindString(17, height); 
    String weight = entity.getWeight();
    if (weight != null)
      stmt.bindString(18, weight); 
    String bloodType = entity.getBloodType();
    if (bloodType != null)
      stmt.bindString(19, bloodType); 
    String labels = entity.getLabels();
    if (labels != null)
      stmt.bindString(20, labels); 
    String labelsILike = entity.getLabelsILike();
    if (labelsILike != null)
      stmt.bindString(21, labelsILike); 
    String text = entity.getUserDesc();
    if (text != null)
      stmt.bindString(22, text); 
    stmt.bindLong(23, entity.getPrivateChatBanTime());
    stmt.bindLong(24, entity.getMessageBanTime());
    text = entity.getCurrentIntoVoiceTips();
    if (text != null)
      stmt.bindString(25, text); 
    stmt.bindLong(26, entity.getVoiceTime());
    stmt.bindLong(27, entity.getUserBanTime());
    stmt.bindLong(28, entity.getCreditLevel());
    text = entity.getColor();
    if (text != null)
      stmt.bindString(29, text); 
    stmt.bindLong(30, entity.getUserType());
    text = entity.getCity();
    if (text != null)
      stmt.bindString(31, text); 
    stmt.bindLong(32, entity.getLastActiveTime());
    // Booleans are stored as 1 or 0, which matches the getShort != 0 test in readEntity.
    stmt.bindLong(33, entity.getOnline() ? 1L : 0L);
    // Uses the same 1/0 encoding as ONLINE: it starts at 1 and drops to 0 when the flag is false.
    long onlineHidden = 1L;
    if (!entity.getOnlineHidden())
      onlineHidden = 0L; 
    stmt.bindLong(34, onlineHidden);
  }

  @Override
  public final void bindValues(DatabaseStatement stmt, UserInfo entity) {
    // Makes the same bindings as the SQLiteStatement version, but through greenDAO's
    // DatabaseStatement interface. Both must list the same positions and values, or rows written
    // by one path would differ from rows written by the other.
    stmt.clearBindings();
    stmt.bindLong(1, entity.getUserId());
    stmt.bindLong(2, entity.getUserIdLong());
    stmt.bindLong(3, entity.getSurfing());
    String nickName = entity.getNickName();
    if (nickName != null)
      stmt.bindString(4, nickName); 
    String headPic = entity.getHeadPic();
    if (headPic != null)
      stmt.bindString(5, headPic); 
    String intro = entity.getIntro();
    if (intro != null)
      stmt.bindString(6, intro); 
    stmt.bindLong(7, entity.getSex());
    stmt.bindLong(8, entity.getBirthday());
    stmt.bindLong(9, entity.getMicId());
    stmt.bindLong(10, entity.getHeadgearId());
    stmt.bindLong(11, entity.getCarId());
    stmt.bindLong(12, entity.getChatBubbleId());
    stmt.bindLong(13, entity.getNickPendantId());
    stmt.bindLong(14, entity.getUserState());
    stmt.bindLong(15, entity.getFriendState());
    stmt.bindLong(16, entity.getDeleteUserId());
    String height = entity.getHeight();
    if (height != null)
      stmt.bindString(17, height); 
    String weight = entity.getWeight();
    if (weight != null)
      stmt.bindString(18, weight); 
    String bloodType = entity.getBloodType();
    if (bloodType != null)
      stmt.bindString(19, bloodType); 
    String labels = entity.getLabels();
    if (labels != null)
      stmt.bindString(20, labels); 
    String labelsILike = entity.getLabelsILike();
    if (labelsILike != null)
      stmt.bindString(21, labelsILike); 
    String text = entity.getUserDesc();
    if (text != null)
      stmt.bindString(22, text); 
    stmt.bindLong(23, entity.getPrivateChatBanTime());
    stmt.bindLong(24, entity.getMessageBanTime());
    text = entity.getCurrentIntoVoiceTips();
    if (text != null)
      stmt.bindString(25, text); 
    stmt.bindLong(26, entity.getVoiceTime());
    stmt.bindLong(27, entity.getUserBanTime());
    stmt.bindLong(28, entity.getCreditLevel());
    text = entity.getColor();
    if (text != null)
      stmt.bindString(29, text); 
    stmt.bindLong(30, entity.getUserType());
    text = entity.getCity();
    if (text != null)
      stmt.bindString(31, text); 
    stmt.bindLong(32, entity.getLastActiveTime());
    stmt.bindLong(33, entity.getOnline() ? 1L : 0L);
    long onlineHidden = 1L;
    if (!entity.getOnlineHidden())
      onlineHidden = 0L; 
    stmt.bindLong(34, onlineHidden);
  }

  @Override
  public Long getKey(UserInfo entity) {
    // A null entity gives a null key. Otherwise the primitive userIdLong is boxed, so a non-null
    // entity never yields null.
    if (entity != null)
      return entity.getUserIdLong(); 
    return null;
  }

  @Override
  public final boolean isEntityUpdateable() {
    // Returning true lets greenDAO apply updates to UserInfo objects.
    return true;
  }

  /**
   * Column metadata used for queries, built as Property(ordinal, type, Java name, isPrimaryKey,
   * column name). The ordinal is the cursor offset and the bind index minus 1, and only UserIdLong
   * is marked as the primary key. The fields are declared in no particular order, but the static
   * block assigns them in column order.
   */
  public static class Properties {
    public static final Property HeadgearId;
    public static final Property Birthday;

    public static final Property BloodType;

    public static final Property CarId;

    public static final Property City;

    public static final Property Color;

    public static final Property CreditLevel;

    public static final Property CurrentIntoVoiceTips;

    public static final Property DeleteUserId;

    public static final Property NickPendantId;

    public static final Property FriendState;

    public static final Property Height;

    public static final Property HeadPic;

    public static final Property Intro;

    public static final Property Labels;

    public static final Property LabelsILike;

    public static final Property LastActiveTime;

    public static final Property MessageBanTime;

    public static final Property MicId;

    public static final Property NickName;

    public static final Property Online;

    public static final Property OnlineHidden;

    public static final Property PrivateChatBanTime;

    public static final Property Sex;

    public static final Property Surfing;

    public static final Property UserBanTime;

    public static final Property UserDesc;

    public static final Property UserId;

    public static final Property UserIdLong;

    public static final Property UserState;

    public static final Property UserType;

    public static final Property VoiceTime;

    public static final Property Weight;

    public static final Property ChatBubbleId;

    static {
      UserId = new Property(0, int.class, "userId", false, "USER_ID");
      // The only key property: ordinal 1 maps the Java field userIdLong to the column _id.
      UserIdLong = new Property(1, long.class, "userIdLong", true, "_id");
      Surfing = new Property(2, int.class, "surfing", false, "SURFING");
      NickName = new Property(3, String.class, "nickName", false, "NICK_NAME");
      HeadPic = new Property(4, String.class, "headPic", false, "HEAD_PIC");
      Intro = new Property(5, String.class, "intro", false, "INTRO");
      Sex = new Property(6, int.class, "sex", false, "SEX");
      Birthday = new Property(7, long.class, "birthday", false, "BIRTHDAY");
      MicId = new Property(8, int.class, "micId", false, "MIC_ID");
      HeadgearId = new Property(9, int.class, "headgearId", false, "HEADGEAR_ID");
      CarId = new Property(10, int.class, "carId", false, "CAR_ID");
      ChatBubbleId = new Property(11, int.class, "chatBubbleId", false, "CHAT_BUBBLE_ID");
      NickPendantId = new Property(12, int.class, "nickPendantId", false, "NICK_PENDANT_ID");
      UserState = new Property(13, int.class, "userState", false, "USER_STATE");
      FriendState = new Property(14, int.class, "friendState", false, "FRIEND_STATE");
      DeleteUserId = new Property(15, int.class, "deleteUserId", false, "DELETE_USER_ID");
      Height = new Property(16, String.class, "height", false, "HEIGHT");
      Weight = new Property(17, String.class, "weight", false, "WEIGHT");
      BloodType = new Property(18, String.class, "bloodType", false, "BLOOD_TYPE");
      Labels = new Property(19, String.class, "labels", false, "LABELS");
      LabelsILike = new Property(20, String.class, "labelsILike", false, "LABELS_ILIKE");
      UserDesc = new Property(21, String.class, "userDesc", false, "USER_DESC");
      PrivateChatBanTime = new Property(22, long.class, "privateChatBanTime", false, "PRIVATE_CHAT_BAN_TIME");
      MessageBanTime = new Property(23, long.class, "messageBanTime", false, "MESSAGE_BAN_TIME");
      CurrentIntoVoiceTips = new Property(24, String.class, "currentIntoVoiceTips", false, "CURRENT_INTO_VOICE_TIPS");
      VoiceTime = new Property(25, long.class, "voiceTime", false, "VOICE_TIME");
      UserBanTime = new Property(26, long.class, "userBanTime", false, "USER_BAN_TIME");
      CreditLevel = new Property(27, int.class, "creditLevel", false, "CREDIT_LEVEL");
      Color = new Property(28, String.class, "color", false, "COLOR");
      UserType = new Property(29, int.class, "userType", false, "USER_TYPE");
      City = new Property(30, String.class, "city", false, "CITY");
      LastActiveTime = new Property(31, long.class, "lastActiveTime", false, "LAST_ACTIVE_TIME");
      // Declared as boolean.class even though the column type is INTEGER. The 0/1 conversion is
      // done in readEntity and bindValues.
      Online = new Property(32, boolean.class, "online", false, "ONLINE");
      OnlineHidden = new Property(33, boolean.class, "onlineHidden", false, "ONLINE_HIDDEN");
    }
  }
}
