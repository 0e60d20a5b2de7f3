/*
 * Central greenDAO entry point for one schema of 33 entity tables. The static createAllTables and
 * dropAllTables run the same DAO list in the same order. The constructors register every DAO class
 * so its config lands in daoConfigMap, and newSession shares that map with each DaoSession it
 * opens. DaoOpenHelper ties schema creation to the platform's open-helper life cycle by calling
 * createAllTables on a fresh database; every entity needs an entry in all three lists, or its
 * table or DAO is missing at run time.
 */
package app.db.session;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import com.greendao.gen.ActivityItemBeanDao;
import com.greendao.gen.BackgroundItemBeanDao;
import com.greendao.gen.FacetemBeanDao;
import com.greendao.gen.FriendIceItemBeanDao;
import com.greendao.gen.FuncSwitchItemBeanDao;
import com.greendao.gen.GiftBiographyItemDao;
import com.greendao.gen.GiftCastItemBeanDao;
import com.greendao.gen.GiftItemBeanDao;
import com.greendao.gen.GiftWallItemBeanDao;
import com.greendao.gen.GlobalItemBeanDao;
import com.greendao.gen.GoodsItemBeanDao;
import com.greendao.gen.HomeBannerItemBeanDao;
import com.greendao.gen.HomeVoiceItemDao;
import com.greendao.gen.HostUrlDataDao;
import com.greendao.gen.IntegralBannerItemBeanDao;
import com.greendao.gen.LabelItemBeanDao;
import com.greendao.gen.LevelItemBeanDao;
import com.greendao.gen.LocalSearchBeanDao;
import com.greendao.gen.PersonalLabelItemBeanDao;
import com.greendao.gen.PolicyItemBeanDao;
import com.greendao.gen.RandomDoorItemBeanDao;
import com.greendao.gen.RechargeListItemBeanDao;
import com.greendao.gen.RoomTypeTagItemBeanDao;
import com.greendao.gen.SongInfoDao;
import com.greendao.gen.TitleBeanDao;
import com.greendao.gen.TopicItemBeanDao;
import com.greendao.gen.UpgradeInfoItemDao;
import com.greendao.gen.UserInfoDao;
import com.greendao.gen.VoiceMessageItemBeanDao;
import com.greendao.gen.VoiceNameItemBeanDao;
import com.greendao.gen.VoiceRecommendChatTimeItemBeanDao;
import com.greendao.gen.VoiceRecommendInvitationTimeItemBeanDao;
import com.greendao.gen.VoiceRecommendStrollTimeItemBeanDao;

/**
 * Master of DAO (schema version 1): knows all DAOs and creates or drops their tables, and opens
 * sessions on one database.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the superclass and to every DaoOpenHelper; a stored database with a lower
     * version makes the open helper call onUpgrade, which the subclass provides.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true each DAO issues CREATE TABLE IF NOT EXISTS, so running this on a
        // database that already has some tables only adds the missing ones; with false an existing
        // table makes its statement fail. No transaction is opened here, so if one table fails,
        // the tables created before it remain.
        HostUrlDataDao.createTable(db, ifNotExists);
        SongInfoDao.createTable(db, ifNotExists);
        TitleBeanDao.createTable(db, ifNotExists);
        ActivityItemBeanDao.createTable(db, ifNotExists);
        BackgroundItemBeanDao.createTable(db, ifNotExists);
        FacetemBeanDao.createTable(db, ifNotExists);
        FriendIceItemBeanDao.createTable(db, ifNotExists);
        FuncSwitchItemBeanDao.createTable(db, ifNotExists);
        GiftBiographyItemDao.createTable(db, ifNotExists);
        GiftCastItemBeanDao.createTable(db, ifNotExists);
        GiftItemBeanDao.createTable(db, ifNotExists);
        GiftWallItemBeanDao.createTable(db, ifNotExists);
        GlobalItemBeanDao.createTable(db, ifNotExists);
        GoodsItemBeanDao.createTable(db, ifNotExists);
        HomeBannerItemBeanDao.createTable(db, ifNotExists);
        HomeVoiceItemDao.createTable(db, ifNotExists);
        IntegralBannerItemBeanDao.createTable(db, ifNotExists);
        LabelItemBeanDao.createTable(db, ifNotExists);
        LevelItemBeanDao.createTable(db, ifNotExists);
        LocalSearchBeanDao.createTable(db, ifNotExists);
        PersonalLabelItemBeanDao.createTable(db, ifNotExists);
        PolicyItemBeanDao.createTable(db, ifNotExists);
        RandomDoorItemBeanDao.createTable(db, ifNotExists);
        RechargeListItemBeanDao.createTable(db, ifNotExists);
        RoomTypeTagItemBeanDao.createTable(db, ifNotExists);
        TopicItemBeanDao.createTable(db, ifNotExists);
        UpgradeInfoItemDao.createTable(db, ifNotExists);
        VoiceMessageItemBeanDao.createTable(db, ifNotExists);
        VoiceNameItemBeanDao.createTable(db, ifNotExists);
        VoiceRecommendChatTimeItemBeanDao.createTable(db, ifNotExists);
        VoiceRecommendInvitationTimeItemBeanDao.createTable(db, ifNotExists);
        VoiceRecommendStrollTimeItemBeanDao.createTable(db, ifNotExists);
        // UserInfoDao comes last here, in dropAllTables and in the registrations; an entity is
        // only both created and reachable when all three lists name it.
        UserInfoDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there throws, and the tables dropped
        // before it stay dropped.
        HostUrlDataDao.dropTable(db, ifExists);
        SongInfoDao.dropTable(db, ifExists);
        TitleBeanDao.dropTable(db, ifExists);
        ActivityItemBeanDao.dropTable(db, ifExists);
        BackgroundItemBeanDao.dropTable(db, ifExists);
        FacetemBeanDao.dropTable(db, ifExists);
        FriendIceItemBeanDao.dropTable(db, ifExists);
        FuncSwitchItemBeanDao.dropTable(db, ifExists);
        GiftBiographyItemDao.dropTable(db, ifExists);
        GiftCastItemBeanDao.dropTable(db, ifExists);
        GiftItemBeanDao.dropTable(db, ifExists);
        GiftWallItemBeanDao.dropTable(db, ifExists);
        GlobalItemBeanDao.dropTable(db, ifExists);
        GoodsItemBeanDao.dropTable(db, ifExists);
        HomeBannerItemBeanDao.dropTable(db, ifExists);
        HomeVoiceItemDao.dropTable(db, ifExists);
        IntegralBannerItemBeanDao.dropTable(db, ifExists);
        LabelItemBeanDao.dropTable(db, ifExists);
        LevelItemBeanDao.dropTable(db, ifExists);
        LocalSearchBeanDao.dropTable(db, ifExists);
        PersonalLabelItemBeanDao.dropTable(db, ifExists);
        PolicyItemBeanDao.dropTable(db, ifExists);
        RandomDoorItemBeanDao.dropTable(db, ifExists);
        RechargeListItemBeanDao.dropTable(db, ifExists);
        RoomTypeTagItemBeanDao.dropTable(db, ifExists);
        TopicItemBeanDao.dropTable(db, ifExists);
        UpgradeInfoItemDao.dropTable(db, ifExists);
        VoiceMessageItemBeanDao.dropTable(db, ifExists);
        VoiceNameItemBeanDao.dropTable(db, ifExists);
        VoiceRecommendChatTimeItemBeanDao.dropTable(db, ifExists);
        VoiceRecommendInvitationTimeItemBeanDao.dropTable(db, ifExists);
        VoiceRecommendStrollTimeItemBeanDao.dropTable(db, ifExists);
        UserInfoDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw platform database in greenDAO's Database interface, so both constructors
        // share one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Stores db and the schema version in the superclass; the registrations below must follow,
        // since newSession only sees DAOs present in daoConfigMap.
        super(db, SCHEMA_VERSION);
        // Each registration builds that DAO's config from its class and adds it to daoConfigMap; a
        // DAO left out here has no config in any session.
        registerDaoClass(HostUrlDataDao.class);
        registerDaoClass(SongInfoDao.class);
        registerDaoClass(TitleBeanDao.class);
        registerDaoClass(ActivityItemBeanDao.class);
        registerDaoClass(BackgroundItemBeanDao.class);
        registerDaoClass(FacetemBeanDao.class);
        registerDaoClass(FriendIceItemBeanDao.class);
        registerDaoClass(FuncSwitchItemBeanDao.class);
        registerDaoClass(GiftBiographyItemDao.class);
        registerDaoClass(GiftCastItemBeanDao.class);
        registerDaoClass(GiftItemBeanDao.class);
        registerDaoClass(GiftWallItemBeanDao.class);
        registerDaoClass(GlobalItemBeanDao.class);
        registerDaoClass(GoodsItemBeanDao.class);
        registerDaoClass(HomeBannerItemBeanDao.class);
        registerDaoClass(HomeVoiceItemDao.class);
        registerDaoClass(IntegralBannerItemBeanDao.class);
        registerDaoClass(LabelItemBeanDao.class);
        registerDaoClass(LevelItemBeanDao.class);
        registerDaoClass(LocalSearchBeanDao.class);
        registerDaoClass(PersonalLabelItemBeanDao.class);
        registerDaoClass(PolicyItemBeanDao.class);
        registerDaoClass(RandomDoorItemBeanDao.class);
        registerDaoClass(RechargeListItemBeanDao.class);
        registerDaoClass(RoomTypeTagItemBeanDao.class);
        registerDaoClass(TopicItemBeanDao.class);
        registerDaoClass(UpgradeInfoItemDao.class);
        registerDaoClass(VoiceMessageItemBeanDao.class);
        registerDaoClass(VoiceNameItemBeanDao.class);
        registerDaoClass(VoiceRecommendChatTimeItemBeanDao.class);
        registerDaoClass(VoiceRecommendInvitationTimeItemBeanDao.class);
        registerDaoClass(VoiceRecommendStrollTimeItemBeanDao.class);
        registerDaoClass(UserInfoDao.class);
    }

    public DaoSession newSession() {
        // Session scope means entities loaded through this session are cached by key, so loading
        // the same row twice returns the same object until the session's cache is cleared.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the identity scope, for example None to skip the per-session entity
        // cache.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Opens the database at the current schema version and creates every table on first open;
     * subclasses decide what an upgrade does.
     */
    public static abstract class DaoOpenHelper extends DatabaseOpenHelper {
        public DaoOpenHelper(Context context, String name) {
            // The version passed here is what the platform compares with the stored one to choose
            // between onCreate and onUpgrade.
            super(context, name, SCHEMA_VERSION);
        }

        public DaoOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Same as the two-argument form, but with a custom cursor factory for queries.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false is enough because onCreate runs only for a database with no stored version;
            // had the tables existed, plain CREATE TABLE would fail.
            createAllTables(db, false);
        }
    }
}
