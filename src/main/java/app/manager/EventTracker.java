/*
 * Holds event-name constants and routes tracking calls to two sinks: Umeng's MobclickAgent with
 * the application context, and the app's own UserApi.reportEvent. The trackEvent variants fill in
 * an empty params string or a result of 0 and then delegate to reportEvent. buildParams and
 * buildTypeParams produce the params string from nonzero numeric fields and a non-empty mobile.
 */
package app.manager;

import android.text.TextUtils;

import com.lorvovex.voicefun.base.application.App;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import app.api2.UserApi;
import app.util2.GsonUtils;

public class EventTracker {

    /**
     * Event names; none of them is read inside this class. Most values are the constant name in
     * lower case, but a few keep mixed case, so the constant, not a retyped string, gives the
     * exact value.
     */
    public static final String HOME_TAB_ROOM = "home_tab_room";
    public static final String ROOM_ID_CLICK = "room_id_click";
    public static final String ROOM_ROLL_GIFT_MY_HISTORY = "room_roll_gift_my_history";
    public static final String HOME_TAB_CP = "home_tab_cp";
    public static final String USER_CARD_GIFT = "user_card_gift";
    public static final String ROOM_ROLL_GIFT_LUCK_AREA_RANK = "room_roll_gift_luck_area_rank";
    public static final String HOME_TAB_MESSAGE = "home_tab_message";
    public static final String USER_CARD_CP = "user_card_cp";
    public static final String ROOM_ROLL_GIFT_LUCK_PEOPLE_RANK = "room_roll_gift_luck_people_rank";
    public static final String HOME_TAB_ME = "home_tab_me";
    public static final String USER_CARD_HEAD = "user_card_head";
    public static final String HOME_WEEK_RANK_ENTER = "home_week_rank_enter";
    public static final String HOME = "home";
    public static final String CHAT = "chat";
    public static final String WEEK_RANK_SELECT_WEALTH_DAY = "week_rank_select_wealth_day";
    public static final String HOME_ROOM_LIST = "home_room_list";
    public static final String CHAT_MESSAGE = "chat_message";
    public static final String WEEK_RANK_SELECT_WEALTH_WEEK = "week_rank_select_wealth_week";
    public static final String HOME_ENTER_ROOM = "home_enter_room";
    public static final String CHAT_VOICE = "chat_voice";
    public static final String WEEK_RANK_SELECT_CHARM_DAY = "week_rank_select_charm_day";
    public static final String HOME_CREATE_ROOM = "home_create_room";
    public static final String CHAT_EMOJ = "chat_emoj";
    public static final String WEEK_RANK_SELECT_CHARM_WEEK = "week_rank_select_charm_week";
    public static final String HOME_SEARCH = "home_search";
    public static final String CHAT_PIC = "chat_pic";
    public static final String HOST_SUCCESS = "host_success";
    public static final String HOME_ONLINE_CP = "home_online_cp";
    public static final String CHAT_PHOTO = "chat_photo";
    public static final String LOGIN_CREATE = "login_create";
    public static final String HOME_RANDOM = "home_random";
    public static final String CHAT_FRIEND_FILTER_CLICK = "chat_friend_filter_click";
    public static final String ALI_LOGIN_INIT = "ali_login_init";
    public static final String HOME_RANDOM_CLICK = "home_random_click";
    public static final String USER_DETAIL = "user_detail";
    public static final String CLICK_THIRD_LOGIN = "click_third_login";
    public static final String HOME_RANDOM_CANCEL = "home_random_cancel";
    public static final String USER_DETAIL_GIFT = "user_detail_gift";
    public static final String THIRD_LOGIN_RESULT = "third_login_result";
    public static final String HOME_CP = "home_cp";
    public static final String USER_DETAIL_CP = "user_detail_cp";
    public static final String ALI_LOGIN_CLICK_AGREE = "ali_login_click_agree";
    public static final String HOME_CP_HEAD = "home_cp_head";
    public static final String USER_DETAIL_ROOM = "user_detail_room";
    public static final String ALI_LOGIN_CLICK_OTHER_TYPE = "ali_login_click_other_type";
    public static final String HOME_CP_LIKE = "home_cp_like";
    public static final String USER_DETAIL_GIFT_WALL = "user_detail_gift_wall";
    public static final String ACCOUNT_SELECT_CREATE = "account_select_create";
    public static final String HOME_CP_FILTER = "home_cp_filter";
    public static final String MINE_WALLET_CLICK = "mine_wallet_click";
    public static final String ACCOUNT_SELECT_CLICK_LOGIN = "account_select_click_login";
    public static final String HOME_FRIEND = "home_friend";
    public static final String MINE_ROOM_CLICK = "mine_room_click";
    public static final String ACCOUNT_SELECT_LOGIN_FAILED = "account_select_login_failed";
    public static final String HOME_FRIEND_APPLY = "home_friend_apply";
    public static final String MINE_ATTENTION_ROOM_CLICK = "mine_attention_room_click";
    public static final String MOBILE_USER_PRIVACY_CLICK = "mobile_user_privacy_click";
    public static final String HOME_FRIEND_RELATION = "home_friend_relation";
    public static final String MINE_BROWSE_ROOM_CLICK = "mine_browse_room_click";
    public static final String MOBILE_VER_CODE_CLICK_SUC = "mobile_ver_code_click_suc";
    public static final String HOME_FRIEND_EX = "home_friend_ex";
    public static final String MINE_ANNOUNCEMENT_CLICK = "mine_announcement_click";
    public static final String MOBILE_VER_CODE_RESULT_BACK_FAILED = "mobile_ver_code_result_back_failed";
    public static final String HOME_BANNER_CLICK = "home_banner_click";
    public static final String MINE_SHARE_APP_CLICK = "mine_share_app_click";
    public static final String MOBILE_INPUT_VER_CODE_UI_SUC = "mobile_input_ver_code_ui_suc";
    /**
     * Not an event name by itself but a pattern with one %s slot:
     * String.format(CREATE_ROOM_TYPE_FORMAT, "2") gives "create_room_type_2".
     */
    public static final String CREATE_ROOM_TYPE_FORMAT = "create_room_type_%s";
    public static final String GIFTBOARD_RECHARGE_BTN_CLICK = "giftboard_rechargeBtn_click";
    public static final String MOBILE_VER_CODE_AGREE_CLICK_SUC = "mobile_ver_code_agree_click_suc";
    public static final String CREATE_ROOM_NAME = "create_room_name";
    public static final String GIFTBOARD_SELECT_NUM_CLICK = "giftboard_selectNum_click";
    public static final String MOBILE_VER_CODE_AGAIN_BACK_FAILED = "mobile_ver_code_again_back_failed";
    public static final String CREATE_ROOM_CONFIRM = "create_room_confirm";
    public static final String MINE_SHAREAPP_TOPINVITE_CLICK = "mine_shareapp_topinvite_click";
    public static final String MOBILE_CHECK_VER_CODE_INPUT_SUC = "mobile_check_ver_code_input_suc";
    public static final String ROOM = "room";
    public static final String MINE_SHAREAPP_BOTTOMINVITE_CLICK = "mine_shareapp_bottominvite_click";
    public static final String MOBILE_CHECK_VER_CODE_BACK_FAILED = "mobile_check_ver_code_back_failed";
    public static final String ROOM_FLOATING_CLICK = "room_floating_click";
    public static final String MINE_SHAREAPP_OPENBOX_CLICK = "mine_shareapp_openBox_click";
    public static final String HOME_UI_INIT_SUC = "home_ui_init_suc";
    public static final String USER_INFO_COMPLETE_SHOW = "user_info_complete_show";
    public static final String ROOM_MIC = "room_mic";
    public static final String ROOM_AUIDOANIMATION_CLICK = "room_auidoanimation_click";
    public static final String LOGIN_PRIVACY_ALERT_AGREE = "login_privacy_alert_agree";
    public static final String USER_INFO_COMPLETE_FINISH = "user_info_complete_finish";
    public static final String ROOM_MIC_USER = "room_mic_user";
    public static final String MINE_SHOP_ENTER = "mine_shop_enter";
    public static final String LOGIN_PRIVACY_ALERT_AGREE_NO = "login_privacy_alert_agree_no";
    public static final String USER_INFO_COMPLETE_CANCEL = "user_info_complete_cancel";
    public static final String ROOM_USER = "room_user";
    public static final String MINE_PACKAGE_ENTER = "mine_package_enter";
    public static final String USER_GUIDE_CLICK_ONE = "user_guide_click_one";
    public static final String ROOM_MESSAGE_USER = "room_message_user";
    public static final String SHOP_ROLL_EGG_ENTER = "shop_roll_egg_enter";
    public static final String USER_GUIDE_CLICK_TWO = "user_guide_click_two";
    public static final String ROOM_RANKING = "room_ranking";
    public static final String SHOP_HEADGEAR_SEND = "shop_headgear_send";
    public static final String USER_GUIDE_CLICK_FINISH = "user_guide_click_finish";
    public static final String ROOM_MESSAGE = "room_message";
    public static final String SHOP_HEADGEAR_EXCHANGE = "shop_headgear_exchange";
    public static final String USER_GUIDE_JOIN_MATCH = "user_guide_join_match";
    public static final String ROOM_TOOLBAR = "room_toolbar";
    public static final String SHOP_HEADGEAR_CLICK = "shop_headgear_click";
    public static final String USER_GUIDE_JOIN_ROOM_SUC = "user_guide_join_room_suc";
    public static final String ROOM_MUSIC = "room_music";
    public static final String SHOP_DOOR_SEND = "shop_door_send";
    public static final String LOGIN = "login";
    public static final String ROOM_BG = "room_bg";
    public static final String SHOP_DOOR_EXCHANGE = "shop_door_exchange";
    public static final String LOGIN_WX = "login_wx";
    public static final String ROOM_VOICE_ADJUST = "room_voice_adjust";
    public static final String SHOP_DOOR_CLICK = "shop_door_click";
    public static final String LOGIN_ALI_AUTH = "login_ali_auth";
    public static final String ROOM_CP = "room_cp";
    public static final String ROLL_EGG_ONE = "roll_egg_one";
    public static final String LOGIN_QQ = "login_qq";
    public static final String ROOM_TOPIC = "room_topic";
    public static final String ROLL_EGG_TEN = "roll_egg_ten";
    public static final String LOGIN_PHONE = "login_phone";
    public static final String ROOM_FRIEND = "room_friend";
    public static final String ROLL_EGG_PACKAGE = "roll_egg_package";
    public static final String PHONE_VERIFY = "phone_verify";
    public static final String ROOM_MIC_EMOJ = "room_mic_emoj";
    public static final String ROLL_EGG_HELP = "roll_egg_help";
    public static final String PHONE_VERIFY_GET_CODE = "phone_verify_get_code";
    public static final String ROOM_MIC_SHUT = "room_mic_shut";
    public static final String PACKAGE_HEADGEAR_CLICK = "package_headgear_click";
    public static final String PHONE_VERIFY_BACK = "phone_verify_back";
    public static final String ROOM_GIFT = "room_gift";
    public static final String PACKAGE_DOOR_CLICK = "package_door_click";
    public static final String VERIFY_CODE_INPUT = "verify_code_input";
    public static final String ROOM_MUTE = "room_mute";
    public static final String PACKAGE_DECOMPOSE = "package_decompose";
    public static final String VERIFY_CODE_REGET_CODE = "verify_code_reget_code";
    public static final String ROOM_BACK = "room_back";
    public static final String PACKAGE_UNINSTALL = "package_uninstall";
    public static final String COMPLETE_INFO = "complete_info";
    public static final String ROOM_MENU = "room_menu";
    public static final String GIFT_PANEL_FIRST_RECHARGE_ENTER = "gift_panel_first_recharge_enter";
    public static final String COMPLETE_INFO_HEAD = "complete_info_head";
    public static final String ROOM_PAGE_LEFT = "room_page_left";
    public static final String FIRST_RECHARGE_GO_RECHARGE = "first_recharge_go_recharge";
    public static final String COMPLETE_INFO_NICKNAME = "complete_info_nickname";
    public static final String ROOM_PAGE_RIGHT = "room_page_right";
    public static final String ROOM_ROLL_GIFT_SELECT_ONE = "room_roll_gift_select_one";
    public static final String COMPLETE_INFO_MALE = "complete_info_male";
    public static final String ROOM_INVITE_APP_FRIEND = "room_invite_app_friend";
    public static final String ROOM_ROLL_GIFT_SELECT_TEN = "room_roll_gift_select_ten";
    public static final String COMPLETE_INFO_FEMALE = "complete_info_female";
    public static final String ROOM_INVITE_WECHAT = "room_invite_wechat";
    public static final String ROOM_ROLL_GIFT_SELECT_HUNDRED = "room_roll_gift_select_hundred";
    public static final String COMPLETE_INFO_BIRTHDAY = "complete_info_birthday";
    public static final String ROOM_INVITE_QQ = "room_invite_qq";
    public static final String ROOM_ROLL_GIFT_GO = "room_roll_gift_go";
    public static final String COMPLETE_INFO_APP = "complete_info_app";
    public static final String ROOM_HOT_CLICK = "room_hot_click";
    public static final String ROOM_ROLL_GIFT_MY_PACKAGE = "room_roll_gift_my_package";
    /**
     * Created lazily on the first getInstance call; the class keeps no other state.
     */
    private static EventTracker instance;

    public static EventTracker getInstance() {
        if (instance == null) {
            instance = new EventTracker();
        }
        return instance;
    }


    /**
     * Shorthand for a params string that carries only a type; buildTypeParams(0) returns an empty
     * string.
     */
    public String buildTypeParams(int type) {
        return buildParams(type, 0, "");
    }

    /**
     * Each field is added only when set: type and detail when nonzero, mobile when non-empty, and
     * every value is turned into a string. For example, buildParams(3, 0, "") serializes a map
     * holding only type "3". With both type and detail set, the key order comes from HashMap and
     * is not fixed.
     */
    public String buildParams(int type, int detail, String mobile) {
        // With no field set, the result is an empty string rather than a serialized empty map.
        if (type == 0 && detail == 0 && TextUtils.isEmpty(mobile)) {
            return "";
        }

        Map<String, String> params = new HashMap<>();

        if (type != 0) {
            params.put("type", String.valueOf(type));
        }

        if (detail != 0) {
            params.put("detail", String.valueOf(detail));
        }

        if (!TextUtils.isEmpty(mobile)) {
            params.put("mobile", mobile);
        }
        return GsonUtils.toJson(params);
    }

    /**
     * 友盟统计
     */
    public void trackUmengEvent(String event) {
        // Sends the bare event name with no attributes, using App.appContext instead of a
        // caller-supplied context.
        MobclickAgent.onEvent(App.appContext, event);
    }

    /**
     * 友盟统计（带参数）
     */
    public void trackUmengEventWithParams(String event, Map<String, String> map) {
        MobclickAgent.onEvent(App.appContext, event, map);
    }

    /**
     * The three track methods differ only in which of params and result they take; the missing one
     * is sent as "" or 0.
     */
    public void trackEvent(String event) {
        this.reportEvent(event, "", 0);
    }

    public void trackEventWithResult(String event, int result) {
        this.reportEvent(event, "", result);
    }

    public void trackEventWithParams(String event, String params) {
        this.reportEvent(event, params, 0);
    }

    /**
     * Every track call ends here; Umeng events take a separate path and are not reported through
     * this method.
     */
    public void reportEvent(String event, String params, int result) {
        UserApi.reportEvent(event, params, result);
    }
}
