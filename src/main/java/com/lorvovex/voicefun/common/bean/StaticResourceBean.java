/*
 * Gathers the static resource types as public fields. Each shown item class returns its own
 * field's name as its type key. The last stored version of each type is kept in AppPrefs under
 * "STATIC_RESOURCE_" plus that key. StaticResourceItem pairs a version string with a payload of
 * type T, and subclasses supply the key and a DAO, or null when nothing is stored.
 * getCurrentVersion gives the version carried by the item, getLastVersion the one stored earlier,
 * and updateVersion overwrites the stored one.
 */
package com.lorvovex.voicefun.common.bean;

import org.greenrobot.greendao.AbstractDao;

import app.util2.AppPrefs;

public class StaticResourceBean {
    public UpgradeInfoBean app_android;
    public HomeVoiceTabBean voice_classify;
    public RoomTypeTagBean voice_type;
    public RandomDoorBean voice_random;
    public GlobalBean global;
    public ActivityOpenBean entrance;
    public RechargeListBean recharge_android;
    public HomeBannerBean banner;
    public LevelBean level;
    public PersonalLabelBean personal_label;
    public FaceBean face;
    public GoodsBean goods;
    public GiftListBean gift;
    public LabelBean label;
    public VoiceNameBean voice_name;
    public VoiceRecommendInvitationTimeBean voice_recommend_invitation_time;
    public VoiceRecommendChatTimeBean voice_recommend_chat_time;
    public VoiceRecommendStrollTimeBean voice_recommend_stroll_time;
    public BackgroundResourceBean background;
    public VlogCommentBean vlog_comment;
    public FuncSwitchBean list_switch;
    public VoiceMessageBean voice_message;
    public IntegralBannerBean banner_integral;
    public IntegralCastBean lucky_house;
    public GiftCastBean goods_cast_list;
    public GiftBiographyBean goods_lock;
    public GiftWallBean goods_wall;
    public FriendIceBean emoticon_list;
    public MachineNewBean egg_machine;
    public ShopNewBean goods_shop;
    public PersonalityNewBean personality_dress_up;
    public TopicListBean talk;
    public PolicyBean yt_policy;

    public static String getLastVersion(String type) {
        // The key is "STATIC_RESOURCE_" plus the type, for example "STATIC_RESOURCE_level". It
        // must match the key updateVersion writes, or stored versions are never found.
        return AppPrefs.getInstance().getString("STATIC_RESOURCE_" + type);
    }

    public static abstract class StaticResourceItem<T> {
        public String version;
        public T data;

        public abstract String getStaticResourceType();

        public abstract AbstractDao getDbDao();

        public String getCurrentVersion() {
            return version;
        }

        public String getLastVersion() {
            return StaticResourceBean.getLastVersion(getStaticResourceType());
        }

        public T getData() {
            return data;
        }

        public void updateVersion(String version) {
            // Only the stored version changes; the item's own version field stays as it is.
            // Overrides call super last, so getLastVersion still returns the old value while they
            // react to the change.
            AppPrefs.getInstance().putString("STATIC_RESOURCE_" + getStaticResourceType(), version);
        }

    }
}
