/*
 * Builds one database session that gives the app a data-access object for each of 33 entity types,
 * all bound to the same Database handle passed in. The constructor works in three passes over a
 * map of prepared configs keyed by DAO class. First it copies each config and gives the copy an
 * identity scope of the requested type. Then it builds each DAO from its copy and this session.
 * Finally it registers each DAO under its entity class with the base session. The copied configs
 * stay in fields so clearAllIdentityScopes can empty every entity cache at once, and the getters
 * hand out the DAO instances built here.
 */
package app.db.session;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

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
import com.lorvovex.voicefun.base.db.bean.HostUrlData;
import com.lorvovex.voicefun.bussinessModel.bean.SongInfo;
import com.lorvovex.voicefun.bussinessModel.bean.TitleBean;
import com.lorvovex.voicefun.common.bean.ActivityItemBean;
import com.lorvovex.voicefun.common.bean.BackgroundItemBean;
import com.lorvovex.voicefun.common.bean.FacetemBean;
import com.lorvovex.voicefun.common.bean.FriendIceItemBean;
import com.lorvovex.voicefun.common.bean.FuncSwitchItemBean;
import com.lorvovex.voicefun.common.bean.GiftBiographyItem;
import com.lorvovex.voicefun.common.bean.GiftCastItemBean;
import com.lorvovex.voicefun.common.bean.GiftItemBean;
import com.lorvovex.voicefun.common.bean.GiftWallItemBean;
import com.lorvovex.voicefun.common.bean.GlobalItemBean;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.common.bean.HomeBannerItemBean;
import com.lorvovex.voicefun.common.bean.HomeVoiceItem;
import com.lorvovex.voicefun.common.bean.IntegralBannerItemBean;
import com.lorvovex.voicefun.common.bean.LabelItemBean;
import com.lorvovex.voicefun.common.bean.LevelItemBean;
import com.lorvovex.voicefun.common.bean.LocalSearchBean;
import com.lorvovex.voicefun.common.bean.PersonalLabelItemBean;
import com.lorvovex.voicefun.common.bean.PolicyItemBean;
import com.lorvovex.voicefun.common.bean.RandomDoorItemBean;
import com.lorvovex.voicefun.common.bean.RechargeListItemBean;
import com.lorvovex.voicefun.common.bean.RoomTypeTagItemBean;
import com.lorvovex.voicefun.common.bean.TopicItemBean;
import com.lorvovex.voicefun.common.bean.UpgradeInfoItem;
import com.lorvovex.voicefun.common.bean.VoiceMessageItemBean;
import com.lorvovex.voicefun.common.bean.VoiceNameItemBean;
import com.lorvovex.voicefun.common.bean.VoiceRecommendChatTimeItemBean;
import com.lorvovex.voicefun.common.bean.VoiceRecommendInvitationTimeItemBean;
import com.lorvovex.voicefun.common.bean.VoiceRecommendStrollTimeItemBean;
import com.lorvovex.voicefun.login.bean.UserInfo;

import java.util.Map;

/**
 * Session holding one DAO per entity, each with its own cloned config and identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session config copies, one per entity. Each holds the identity scope that its DAO reads
     * and writes, so these fields are the shared state between the constructor, the DAOs it
     * builds, and clearAllIdentityScopes. They are final and set once in the constructor, so a
     * session never switches configs later.
     */
    private final DaoConfig hostUrlDataDaoConfig;
    private final DaoConfig songInfoDaoConfig;
    private final DaoConfig titleBeanDaoConfig;
    private final DaoConfig activityItemBeanDaoConfig;
    private final DaoConfig backgroundItemBeanDaoConfig;
    private final DaoConfig facetemBeanDaoConfig;
    private final DaoConfig friendIceItemBeanDaoConfig;
    private final DaoConfig funcSwitchItemBeanDaoConfig;
    private final DaoConfig giftBiographyItemDaoConfig;
    private final DaoConfig giftCastItemBeanDaoConfig;
    private final DaoConfig giftItemBeanDaoConfig;
    private final DaoConfig giftWallItemBeanDaoConfig;
    private final DaoConfig globalItemBeanDaoConfig;
    private final DaoConfig goodsItemBeanDaoConfig;
    private final DaoConfig homeBannerItemBeanDaoConfig;
    private final DaoConfig homeVoiceItemDaoConfig;
    private final DaoConfig integralBannerItemBeanDaoConfig;
    private final DaoConfig labelItemBeanDaoConfig;
    private final DaoConfig levelItemBeanDaoConfig;
    private final DaoConfig localSearchBeanDaoConfig;
    private final DaoConfig personalLabelItemBeanDaoConfig;
    private final DaoConfig policyItemBeanDaoConfig;
    private final DaoConfig randomDoorItemBeanDaoConfig;
    private final DaoConfig rechargeListItemBeanDaoConfig;
    private final DaoConfig roomTypeTagItemBeanDaoConfig;
    private final DaoConfig topicItemBeanDaoConfig;
    private final DaoConfig upgradeInfoItemDaoConfig;
    private final DaoConfig voiceMessageItemBeanDaoConfig;
    private final DaoConfig voiceNameItemBeanDaoConfig;
    private final DaoConfig voiceRecommendChatTimeItemBeanDaoConfig;
    private final DaoConfig voiceRecommendInvitationTimeItemBeanDaoConfig;
    private final DaoConfig voiceRecommendStrollTimeItemBeanDaoConfig;
    /**
     * Last of the 33 config fields. Each field in this block has one matching DAO field below, one
     * clone-and-init pair in the constructor, and one clearIdentityScope call in
     * clearAllIdentityScopes. When adding an entity, add it in all four places, or its cache will
     * never be cleared or its DAO will get no config.
     */
    private final DaoConfig userInfoDaoConfig;

    /**
     * DAO instances, one per config field above, each built from that config and this session.
     * They are created once per session and returned as the same objects by every getter call.
     */
    private final HostUrlDataDao hostUrlDataDao;
    private final SongInfoDao songInfoDao;
    private final TitleBeanDao titleBeanDao;
    private final ActivityItemBeanDao activityItemBeanDao;
    private final BackgroundItemBeanDao backgroundItemBeanDao;
    private final FacetemBeanDao facetemBeanDao;
    private final FriendIceItemBeanDao friendIceItemBeanDao;
    private final FuncSwitchItemBeanDao funcSwitchItemBeanDao;
    private final GiftBiographyItemDao giftBiographyItemDao;
    private final GiftCastItemBeanDao giftCastItemBeanDao;
    private final GiftItemBeanDao giftItemBeanDao;
    private final GiftWallItemBeanDao giftWallItemBeanDao;
    private final GlobalItemBeanDao globalItemBeanDao;
    private final GoodsItemBeanDao goodsItemBeanDao;
    private final HomeBannerItemBeanDao homeBannerItemBeanDao;
    private final HomeVoiceItemDao homeVoiceItemDao;
    private final IntegralBannerItemBeanDao integralBannerItemBeanDao;
    private final LabelItemBeanDao labelItemBeanDao;
    private final LevelItemBeanDao levelItemBeanDao;
    private final LocalSearchBeanDao localSearchBeanDao;
    private final PersonalLabelItemBeanDao personalLabelItemBeanDao;
    private final PolicyItemBeanDao policyItemBeanDao;
    private final RandomDoorItemBeanDao randomDoorItemBeanDao;
    private final RechargeListItemBeanDao rechargeListItemBeanDao;
    private final RoomTypeTagItemBeanDao roomTypeTagItemBeanDao;
    private final TopicItemBeanDao topicItemBeanDao;
    private final UpgradeInfoItemDao upgradeInfoItemDao;
    private final VoiceMessageItemBeanDao voiceMessageItemBeanDao;
    private final VoiceNameItemBeanDao voiceNameItemBeanDao;
    private final VoiceRecommendChatTimeItemBeanDao voiceRecommendChatTimeItemBeanDao;
    private final VoiceRecommendInvitationTimeItemBeanDao voiceRecommendInvitationTimeItemBeanDao;
    private final VoiceRecommendStrollTimeItemBeanDao voiceRecommendStrollTimeItemBeanDao;
    private final UserInfoDao userInfoDao;

    /**
     * Requires daoConfigMap to hold an entry for each of the 33 DAO classes looked up below. A
     * missing key makes get return null, and the chained clone then throws NullPointerException,
     * so no session is built. The type argument applies to all 33 scopes alike. No entity can get
     * a different scope type through this constructor.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Hands the database to the base session before anything else, because the DAOs built
        // below are given this session and reach the database through it.
        super(db);

        // Cloning lets this session set up its own identity scope on a separate config object
        // instead of on the entry in the caller's map. Two sessions built from the same map then
        // keep separate entity caches.
        hostUrlDataDaoConfig = daoConfigMap.get(HostUrlDataDao.class).clone();
        // In greenDAO, initIdentityScope creates an entity cache for the Session scope type and
        // leaves none for the None type. With Session, loading the same primary key twice through
        // this session returns the same object until the cache is cleared.
        hostUrlDataDaoConfig.initIdentityScope(type);

        // Same clone-then-init pair as above. Every entity follows this exact two-step pattern,
        // and the init must run on the clone before the DAO is built from it further down.
        songInfoDaoConfig = daoConfigMap.get(SongInfoDao.class).clone();
        songInfoDaoConfig.initIdentityScope(type);

        titleBeanDaoConfig = daoConfigMap.get(TitleBeanDao.class).clone();
        titleBeanDaoConfig.initIdentityScope(type);

        activityItemBeanDaoConfig = daoConfigMap.get(ActivityItemBeanDao.class).clone();
        activityItemBeanDaoConfig.initIdentityScope(type);

        backgroundItemBeanDaoConfig = daoConfigMap.get(BackgroundItemBeanDao.class).clone();
        backgroundItemBeanDaoConfig.initIdentityScope(type);

        facetemBeanDaoConfig = daoConfigMap.get(FacetemBeanDao.class).clone();
        facetemBeanDaoConfig.initIdentityScope(type);

        friendIceItemBeanDaoConfig = daoConfigMap.get(FriendIceItemBeanDao.class).clone();
        friendIceItemBeanDaoConfig.initIdentityScope(type);

        funcSwitchItemBeanDaoConfig = daoConfigMap.get(FuncSwitchItemBeanDao.class).clone();
        funcSwitchItemBeanDaoConfig.initIdentityScope(type);

        // Entity names here follow the DAO class names exactly. This line uses
        // GiftBiographyItemDao, without the Bean suffix, which matches its import and its field.
        giftBiographyItemDaoConfig = daoConfigMap.get(GiftBiographyItemDao.class).clone();
        giftBiographyItemDaoConfig.initIdentityScope(type);

        giftCastItemBeanDaoConfig = daoConfigMap.get(GiftCastItemBeanDao.class).clone();
        giftCastItemBeanDaoConfig.initIdentityScope(type);

        giftItemBeanDaoConfig = daoConfigMap.get(GiftItemBeanDao.class).clone();
        giftItemBeanDaoConfig.initIdentityScope(type);

        giftWallItemBeanDaoConfig = daoConfigMap.get(GiftWallItemBeanDao.class).clone();
        giftWallItemBeanDaoConfig.initIdentityScope(type);

        globalItemBeanDaoConfig = daoConfigMap.get(GlobalItemBeanDao.class).clone();
        globalItemBeanDaoConfig.initIdentityScope(type);

        goodsItemBeanDaoConfig = daoConfigMap.get(GoodsItemBeanDao.class).clone();
        goodsItemBeanDaoConfig.initIdentityScope(type);

        homeBannerItemBeanDaoConfig = daoConfigMap.get(HomeBannerItemBeanDao.class).clone();
        homeBannerItemBeanDaoConfig.initIdentityScope(type);

        homeVoiceItemDaoConfig = daoConfigMap.get(HomeVoiceItemDao.class).clone();
        homeVoiceItemDaoConfig.initIdentityScope(type);

        integralBannerItemBeanDaoConfig = daoConfigMap.get(IntegralBannerItemBeanDao.class).clone();
        integralBannerItemBeanDaoConfig.initIdentityScope(type);

        labelItemBeanDaoConfig = daoConfigMap.get(LabelItemBeanDao.class).clone();
        labelItemBeanDaoConfig.initIdentityScope(type);

        levelItemBeanDaoConfig = daoConfigMap.get(LevelItemBeanDao.class).clone();
        levelItemBeanDaoConfig.initIdentityScope(type);

        localSearchBeanDaoConfig = daoConfigMap.get(LocalSearchBeanDao.class).clone();
        localSearchBeanDaoConfig.initIdentityScope(type);

        personalLabelItemBeanDaoConfig = daoConfigMap.get(PersonalLabelItemBeanDao.class).clone();
        personalLabelItemBeanDaoConfig.initIdentityScope(type);

        policyItemBeanDaoConfig = daoConfigMap.get(PolicyItemBeanDao.class).clone();
        policyItemBeanDaoConfig.initIdentityScope(type);

        randomDoorItemBeanDaoConfig = daoConfigMap.get(RandomDoorItemBeanDao.class).clone();
        randomDoorItemBeanDaoConfig.initIdentityScope(type);

        rechargeListItemBeanDaoConfig = daoConfigMap.get(RechargeListItemBeanDao.class).clone();
        rechargeListItemBeanDaoConfig.initIdentityScope(type);

        roomTypeTagItemBeanDaoConfig = daoConfigMap.get(RoomTypeTagItemBeanDao.class).clone();
        roomTypeTagItemBeanDaoConfig.initIdentityScope(type);

        topicItemBeanDaoConfig = daoConfigMap.get(TopicItemBeanDao.class).clone();
        topicItemBeanDaoConfig.initIdentityScope(type);

        upgradeInfoItemDaoConfig = daoConfigMap.get(UpgradeInfoItemDao.class).clone();
        upgradeInfoItemDaoConfig.initIdentityScope(type);

        voiceMessageItemBeanDaoConfig = daoConfigMap.get(VoiceMessageItemBeanDao.class).clone();
        voiceMessageItemBeanDaoConfig.initIdentityScope(type);

        voiceNameItemBeanDaoConfig = daoConfigMap.get(VoiceNameItemBeanDao.class).clone();
        voiceNameItemBeanDaoConfig.initIdentityScope(type);

        // The three VoiceRecommend configs are separate entries with separate caches, even though
        // their names differ only in the middle word. Each must be looked up by its own DAO class
        // key.
        voiceRecommendChatTimeItemBeanDaoConfig = daoConfigMap.get(VoiceRecommendChatTimeItemBeanDao.class).clone();
        voiceRecommendChatTimeItemBeanDaoConfig.initIdentityScope(type);

        voiceRecommendInvitationTimeItemBeanDaoConfig = daoConfigMap.get(VoiceRecommendInvitationTimeItemBeanDao.class).clone();
        voiceRecommendInvitationTimeItemBeanDaoConfig.initIdentityScope(type);

        voiceRecommendStrollTimeItemBeanDaoConfig = daoConfigMap.get(VoiceRecommendStrollTimeItemBeanDao.class).clone();
        voiceRecommendStrollTimeItemBeanDaoConfig.initIdentityScope(type);

        // The user info config is set up last, but the order among entities does not matter here,
        // since no config depends on another.
        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope, so each DAO starts with
        // its cache already in place. Passing this gives each DAO a back-reference to the session,
        // which is not yet fully built at this point. The DAO constructors receive it before
        // registration has finished.
        hostUrlDataDao = new HostUrlDataDao(hostUrlDataDaoConfig, this);
        songInfoDao = new SongInfoDao(songInfoDaoConfig, this);
        titleBeanDao = new TitleBeanDao(titleBeanDaoConfig, this);
        activityItemBeanDao = new ActivityItemBeanDao(activityItemBeanDaoConfig, this);
        backgroundItemBeanDao = new BackgroundItemBeanDao(backgroundItemBeanDaoConfig, this);
        facetemBeanDao = new FacetemBeanDao(facetemBeanDaoConfig, this);
        friendIceItemBeanDao = new FriendIceItemBeanDao(friendIceItemBeanDaoConfig, this);
        funcSwitchItemBeanDao = new FuncSwitchItemBeanDao(funcSwitchItemBeanDaoConfig, this);
        giftBiographyItemDao = new GiftBiographyItemDao(giftBiographyItemDaoConfig, this);
        giftCastItemBeanDao = new GiftCastItemBeanDao(giftCastItemBeanDaoConfig, this);
        giftItemBeanDao = new GiftItemBeanDao(giftItemBeanDaoConfig, this);
        giftWallItemBeanDao = new GiftWallItemBeanDao(giftWallItemBeanDaoConfig, this);
        globalItemBeanDao = new GlobalItemBeanDao(globalItemBeanDaoConfig, this);
        goodsItemBeanDao = new GoodsItemBeanDao(goodsItemBeanDaoConfig, this);
        homeBannerItemBeanDao = new HomeBannerItemBeanDao(homeBannerItemBeanDaoConfig, this);
        homeVoiceItemDao = new HomeVoiceItemDao(homeVoiceItemDaoConfig, this);
        integralBannerItemBeanDao = new IntegralBannerItemBeanDao(integralBannerItemBeanDaoConfig, this);
        labelItemBeanDao = new LabelItemBeanDao(labelItemBeanDaoConfig, this);
        levelItemBeanDao = new LevelItemBeanDao(levelItemBeanDaoConfig, this);
        localSearchBeanDao = new LocalSearchBeanDao(localSearchBeanDaoConfig, this);
        personalLabelItemBeanDao = new PersonalLabelItemBeanDao(personalLabelItemBeanDaoConfig, this);
        policyItemBeanDao = new PolicyItemBeanDao(policyItemBeanDaoConfig, this);
        randomDoorItemBeanDao = new RandomDoorItemBeanDao(randomDoorItemBeanDaoConfig, this);
        rechargeListItemBeanDao = new RechargeListItemBeanDao(rechargeListItemBeanDaoConfig, this);
        roomTypeTagItemBeanDao = new RoomTypeTagItemBeanDao(roomTypeTagItemBeanDaoConfig, this);
        topicItemBeanDao = new TopicItemBeanDao(topicItemBeanDaoConfig, this);
        upgradeInfoItemDao = new UpgradeInfoItemDao(upgradeInfoItemDaoConfig, this);
        voiceMessageItemBeanDao = new VoiceMessageItemBeanDao(voiceMessageItemBeanDaoConfig, this);
        voiceNameItemBeanDao = new VoiceNameItemBeanDao(voiceNameItemBeanDaoConfig, this);
        // The three VoiceRecommend DAOs each get their own config copy from above, so they never
        // share a cache even when keys coincide.
        voiceRecommendChatTimeItemBeanDao = new VoiceRecommendChatTimeItemBeanDao(voiceRecommendChatTimeItemBeanDaoConfig, this);
        voiceRecommendInvitationTimeItemBeanDao = new VoiceRecommendInvitationTimeItemBeanDao(voiceRecommendInvitationTimeItemBeanDaoConfig, this);
        voiceRecommendStrollTimeItemBeanDao = new VoiceRecommendStrollTimeItemBeanDao(voiceRecommendStrollTimeItemBeanDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);

        // registerDao maps each entity class to its DAO inside the base session. This lets the
        // base session's generic entity methods, such as insert or load given an entity class,
        // find the right DAO. An entity class that is never registered here cannot be used through
        // those generic methods.
        registerDao(HostUrlData.class, hostUrlDataDao);
        // Each registration pairs the entity class from the bean packages with the DAO generated
        // for it. A mismatched pair would send generic calls for one entity to another entity's
        // table.
        registerDao(SongInfo.class, songInfoDao);
        registerDao(TitleBean.class, titleBeanDao);
        registerDao(ActivityItemBean.class, activityItemBeanDao);
        registerDao(BackgroundItemBean.class, backgroundItemBeanDao);
        registerDao(FacetemBean.class, facetemBeanDao);
        registerDao(FriendIceItemBean.class, friendIceItemBeanDao);
        registerDao(FuncSwitchItemBean.class, funcSwitchItemBeanDao);
        registerDao(GiftBiographyItem.class, giftBiographyItemDao);
        registerDao(GiftCastItemBean.class, giftCastItemBeanDao);
        registerDao(GiftItemBean.class, giftItemBeanDao);
        registerDao(GiftWallItemBean.class, giftWallItemBeanDao);
        registerDao(GlobalItemBean.class, globalItemBeanDao);
        registerDao(GoodsItemBean.class, goodsItemBeanDao);
        registerDao(HomeBannerItemBean.class, homeBannerItemBeanDao);
        registerDao(HomeVoiceItem.class, homeVoiceItemDao);
        registerDao(IntegralBannerItemBean.class, integralBannerItemBeanDao);
        registerDao(LabelItemBean.class, labelItemBeanDao);
        registerDao(LevelItemBean.class, levelItemBeanDao);
        registerDao(LocalSearchBean.class, localSearchBeanDao);
        registerDao(PersonalLabelItemBean.class, personalLabelItemBeanDao);
        registerDao(PolicyItemBean.class, policyItemBeanDao);
        registerDao(RandomDoorItemBean.class, randomDoorItemBeanDao);
        registerDao(RechargeListItemBean.class, rechargeListItemBeanDao);
        registerDao(RoomTypeTagItemBean.class, roomTypeTagItemBeanDao);
        registerDao(TopicItemBean.class, topicItemBeanDao);
        registerDao(UpgradeInfoItem.class, upgradeInfoItemDao);
        registerDao(VoiceMessageItemBean.class, voiceMessageItemBeanDao);
        registerDao(VoiceNameItemBean.class, voiceNameItemBeanDao);
        registerDao(VoiceRecommendChatTimeItemBean.class, voiceRecommendChatTimeItemBeanDao);
        registerDao(VoiceRecommendInvitationTimeItemBean.class, voiceRecommendInvitationTimeItemBeanDao);
        registerDao(VoiceRecommendStrollTimeItemBean.class, voiceRecommendStrollTimeItemBeanDao);
        // Registration is the last step, so by the time the constructor returns, all 33 DAOs
        // exist, hold initialized configs, and are reachable both by getter and by entity class.
        registerDao(UserInfo.class, userInfoDao);
    }

    /**
     * The getters return the same DAO instance on every call, so callers share that DAO's identity
     * scope with every other caller of this session.
     */
    public GiftBiographyItemDao getGiftBiographyItemDao() {
        return giftBiographyItemDao;
    }

    public GiftCastItemBeanDao getGiftCastItemBeanDao() {
        return giftCastItemBeanDao;
    }

    public GiftItemBeanDao getGiftItemBeanDao() {
        return giftItemBeanDao;
    }

    /**
     * Like every getter here, this does no lookup or creation. It only returns the field set in
     * the constructor, so it cannot return null once construction has succeeded.
     */
    public GiftWallItemBeanDao getGiftWallItemBeanDao() {
        return giftWallItemBeanDao;
    }

    public GlobalItemBeanDao getGlobalItemBeanDao() {
        return globalItemBeanDao;
    }

    public GoodsItemBeanDao getGoodsItemBeanDao() {
        return goodsItemBeanDao;
    }

    public HomeBannerItemBeanDao getHomeBannerItemBeanDao() {
        return homeBannerItemBeanDao;
    }

    public HomeVoiceItemDao getHomeVoiceItemDao() {
        return homeVoiceItemDao;
    }

    /**
     * Host URL data goes through the same session cache as the other entities. If another session
     * or raw SQL changes its rows, this DAO may keep returning cached objects until
     * clearAllIdentityScopes runs.
     */
    public HostUrlDataDao getHostUrlDataDao() {
        return hostUrlDataDao;
    }

    public IntegralBannerItemBeanDao getIntegralBannerItemBeanDao() {
        return integralBannerItemBeanDao;
    }

    public LabelItemBeanDao getLabelItemBeanDao() {
        return labelItemBeanDao;
    }

    public LevelItemBeanDao getLevelItemBeanDao() {
        return levelItemBeanDao;
    }

    public LocalSearchBeanDao getLocalSearchBeanDao() {
        return localSearchBeanDao;
    }

    public PersonalLabelItemBeanDao getPersonalLabelItemBeanDao() {
        return personalLabelItemBeanDao;
    }

    public PolicyItemBeanDao getPolicyItemBeanDao() {
        return policyItemBeanDao;
    }

    public RandomDoorItemBeanDao getRandomDoorItemBeanDao() {
        return randomDoorItemBeanDao;
    }

    public RechargeListItemBeanDao getRechargeListItemBeanDao() {
        return rechargeListItemBeanDao;
    }

    public RoomTypeTagItemBeanDao getRoomTypeTagItemBeanDao() {
        return roomTypeTagItemBeanDao;
    }

    /**
     * Returns the song info DAO, whose cache lives in songInfoDaoConfig and is emptied by
     * clearAllIdentityScopes together with all the others.
     */
    public SongInfoDao getSongInfoDao() {
        return songInfoDao;
    }

    public TitleBeanDao getTitleBeanDao() {
        return titleBeanDao;
    }

    public TopicItemBeanDao getTopicItemBeanDao() {
        return topicItemBeanDao;
    }

    public UpgradeInfoItemDao getUpgradeInfoItemDao() {
        return upgradeInfoItemDao;
    }

    /**
     * Returns the user info DAO built from userInfoDaoConfig. Entities loaded through it stay
     * cached by key under the Session scope type.
     */
    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public VoiceMessageItemBeanDao getVoiceMessageItemBeanDao() {
        return voiceMessageItemBeanDao;
    }

    public VoiceNameItemBeanDao getVoiceNameItemBeanDao() {
        return voiceNameItemBeanDao;
    }

    /**
     * The three VoiceRecommend getters return three distinct DAOs, each tied to its own entity
     * class and its own cache.
     */
    public VoiceRecommendChatTimeItemBeanDao getVoiceRecommendChatTimeItemBeanDao() {
        return voiceRecommendChatTimeItemBeanDao;
    }

    public VoiceRecommendInvitationTimeItemBeanDao getVoiceRecommendInvitationTimeItemBeanDao() {
        return voiceRecommendInvitationTimeItemBeanDao;
    }

    public VoiceRecommendStrollTimeItemBeanDao getVoiceRecommendStrollTimeItemBeanDao() {
        return voiceRecommendStrollTimeItemBeanDao;
    }

    /**
     * Empties the identity scope of each of the 33 session configs, one call per config field.
     * After this, loads go back to the database and build new objects, so objects handed out
     * earlier are no longer the instances a later load returns. In greenDAO a config whose scope
     * type was None has no cache, and its clear call does nothing. The DAOs and their
     * registrations stay in place, so the session remains usable afterwards.
     */
    public void clearAllIdentityScopes() {
        // Clears the caches in the same order the configs were created. No cache depends on
        // another, so the order carries no meaning.
        hostUrlDataDaoConfig.clearIdentityScope();
        songInfoDaoConfig.clearIdentityScope();
        titleBeanDaoConfig.clearIdentityScope();
        activityItemBeanDaoConfig.clearIdentityScope();
        backgroundItemBeanDaoConfig.clearIdentityScope();
        facetemBeanDaoConfig.clearIdentityScope();
        friendIceItemBeanDaoConfig.clearIdentityScope();
        funcSwitchItemBeanDaoConfig.clearIdentityScope();
        giftBiographyItemDaoConfig.clearIdentityScope();
        giftCastItemBeanDaoConfig.clearIdentityScope();
        giftItemBeanDaoConfig.clearIdentityScope();
        giftWallItemBeanDaoConfig.clearIdentityScope();
        globalItemBeanDaoConfig.clearIdentityScope();
        goodsItemBeanDaoConfig.clearIdentityScope();
        homeBannerItemBeanDaoConfig.clearIdentityScope();
        // Clearing works on the config copies held by this session, so caches of other sessions
        // built from the same daoConfigMap are left as they are.
        homeVoiceItemDaoConfig.clearIdentityScope();
        integralBannerItemBeanDaoConfig.clearIdentityScope();
        labelItemBeanDaoConfig.clearIdentityScope();
        levelItemBeanDaoConfig.clearIdentityScope();
        localSearchBeanDaoConfig.clearIdentityScope();
        personalLabelItemBeanDaoConfig.clearIdentityScope();
        policyItemBeanDaoConfig.clearIdentityScope();
        randomDoorItemBeanDaoConfig.clearIdentityScope();
        rechargeListItemBeanDaoConfig.clearIdentityScope();
        roomTypeTagItemBeanDaoConfig.clearIdentityScope();
        topicItemBeanDaoConfig.clearIdentityScope();
        upgradeInfoItemDaoConfig.clearIdentityScope();
        voiceMessageItemBeanDaoConfig.clearIdentityScope();
        voiceNameItemBeanDaoConfig.clearIdentityScope();
        voiceRecommendChatTimeItemBeanDaoConfig.clearIdentityScope();
        voiceRecommendInvitationTimeItemBeanDaoConfig.clearIdentityScope();
        voiceRecommendStrollTimeItemBeanDaoConfig.clearIdentityScope();
        // The user info cache is cleared last. Once this returns, every one of the 33 configs has
        // been cleared in the same call.
        userInfoDaoConfig.clearIdentityScope();
    }

    /**
     * These five getters cover the entities not reached by the getters above, bringing the total
     * to one getter for each of the 33 DAOs.
     */
    public ActivityItemBeanDao getActivityItemBeanDao() {
        return activityItemBeanDao;
    }

    public BackgroundItemBeanDao getBackgroundItemBeanDao() {
        return backgroundItemBeanDao;
    }

    /**
     * Returns the DAO for FacetemBean, under that exact class name, built from
     * facetemBeanDaoConfig.
     */
    public FacetemBeanDao getFacetemBeanDao() {
        return facetemBeanDao;
    }

    public FriendIceItemBeanDao getFriendIceItemBeanDao() {
        return friendIceItemBeanDao;
    }

    /**
     * Last getter. It returns the same DAO instance that the constructor registered under
     * FuncSwitchItemBean.
     */
    public FuncSwitchItemBeanDao getFuncSwitchItemBeanDao() {
        return funcSwitchItemBeanDao;
    }

}
