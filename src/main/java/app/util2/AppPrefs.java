/*
 * Stores app settings and small cached values in one private SharedPreferences file through a
 * single shared instance. The instance is built when the class initializes, which getInstance
 * triggers, and that reads App.getInstance(), so the application object must already be usable by
 * then. Typed getters return false, 0, 0.0f or an empty string for a missing key unless an
 * OrDefault variant supplies the fallback. Every put opens an editor and applies one value.
 * Objects and lists go through GsonUtils as JSON strings under the same keys, and the string
 * constants name the keys callers pass in.
 */
package app.util2;

import java.util.List;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvovex.voicefun.base.application.App;

public class AppPrefs {
    /**
     * Each string is the literal key in the preferences file; values already saved are found by
     * this exact text, so changing a string leaves its old value unread.
     */
    public static final String FIRST_USE_ROOM_CHANGE_VOICE_KEY = "FIRST_USE_ROOM_CHANGE_VOICE";
    public static final String FIRST_USE_ROOM_REVERBERATION_KEY = "FIRST_USE_ROOM_REVERBERATION";
    //融云连接凭证
    public static final String RONG_CLOUD_TOKEN_KEY = "RONG_CLOUD_TOKEN";
    //是否同意 兼容家长同意支付
    public static final String RECHARGE_CHILD_PAY_AGREE_KEY = "RECHARGE_CHILD_PAY_AGREE";
    public static final String IS_HALF_KEY = "ishalf";
    //拉新码键
    public static final String PARTNER_INVITE_CODE_KEY = "KEY_PARTNER_INVITE_CODE";
    //头像挂件是否已打开
    public static final String HEAD_PORTRAIT_OPEN_KEY = "HEAD_PORTRAIT_OPEN";
    public static final String HOME_POS_KEY = "home_pos";
    //设置新消息提示
    public static final String SETTING_MSG_KEY = "key_setting_msg";
    //主页vlog小红点
    public static final String VLOG_MSG_KEY = "key_vlog_msg";
    //主页vlog评论小红点
    public static final String VLOG_COMMENT_KEY = "key_vlog_comment";


    //当前使用的Url
    public static final String ACTIVE_HOST_URL_KEY = "ACTIVE_HOST_URL";

    //host_url版本
    public static final String HOST_URL_VERSION_KEY = "host_url_version";
    //用户TOKEN
    public static final String USER_TOKEN_KEY = "user_token";
    //用户打开APP的次数
    public static final String OPEN_APP_TIMES_KEY = "open_app_times";
    //只提示一次好友邀请按钮
    public static final String FRIEND_APPLY_TIP_SHOW_KEY = "FRIEND_APPLY_TIP_SHOW";
    //静态资源键前缀
    public static final String STATIC_RESOURCE_PREFIX_KEY = "STATIC_RESOURCE_";

    //应用更新弹框显示版本
    public static final String UPGRADE_SHOW_VERSION_KEY = "UPGRADE_SHOW_VERSION";

    public static final String APP_UPGRADE_SHOW_VERSION_KEY = "APP_UPGRADE_SHOW_VERSION";

    //是否注册完成
    public static final String IS_REGISTER_KEY = "IS_REGISTER";

    //是否注册完成（AB）
    public static final String AB_IS_REGISTER_KEY = "AB_IS_REGISTER";

    //推荐称号版本
    public static final String RECOMMEND_TITLES_VERSION_KEY = "recommend_titles_version";

    public static final String GIFT_NOTICE_CHECKED_KEY = "gift_notice_checked";

    //已经申请好友对象列表
    public static final String ALREADY_APPLY_USER_ID_LIST_KEY = "ALREADY_APPLY_USER_ID_LIST";
    /**
     * Here the stored key text differs from the constant name, as it also does for a few keys
     * below, so search for both when tracing where a value is written.
     */
    public static final String HAVE_GLOBAL_NOTIFY_KEY = "IS_HAVE_GLOBAL_NOTIFY";
    //CP数量描述弹窗状态
    public static final String CP_NUM_DESC_DIALOG_STATE_KEY = "CP_NUM_DESC_DIALOG_STATE";

    //上次好友活动时间
    public static final String LAST_FRIEND_ACTIVE_TIME_KEY = "LAST_FRIEND_ACTIVE_TIME";

    //self user_info
    public static final String SELF_USER_INFO_KEY = "SELF_USER_INFO";

    //首次一键上麦位字符串标识
    public static final String FIRST_UP_MIC_TIP_KEY = "FIRST_UP_MIC_TIP";

    public static final String FOLLOW_ROOM_GUIDE_TIP_KEY = "FOLLOW_ROOM_GUIDE_TIP";

    public static final String SHOP_NEW_TIP_KEY = "SHOP_NEW_TIP";

    public static final String INSPECTION_HISTORY_KEY = "INSPECTION_HISTORY";

    public static final String H5MESSAGE_PULL_KEY = "H5MESSAGE_PULL";

    public static final String FIRST_RECHARGE_RED_POINT_TIP_KEY = "FIRST_RECHARGE_RED_POINT_TIP";

    public static final String REFRESH_GIF_PACK_AGREED_CHANGED_EVENT_KEY = "REFRESH_ONGIFPACKAGREADCHANGEDEVENT";

    public static final String DAY_JOIN_ROOM_FIRST_RECHARGE_SHOW_STATE_KEY =
            "DAY_JOIN_ROOM_FIRST_RECHARGE_SHOW_STATE";
    public static final String NEW_FRIEND_GIF_SHOW_LIST_KEY = "NEW_FRIEND_GIF_SHOW_LIST";

    /**
     * Eager singleton, so every caller shares one preferences handle and the file is opened once.
     */
    private static final AppPrefs INSTANCE = new AppPrefs();

    private SharedPreferences prefs;

    private AppPrefs() {
        prefs = App.getInstance().getSharedPreferences("lamma_sp", Context.MODE_PRIVATE);
    }

    public static AppPrefs getInstance() {
        return INSTANCE;
    }

    /**
     * A missing key reads as false; use getBooleanOrDefault when a missing key must mean true.
     */
    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public float getFloat(String key) {
        return prefs.getFloat(key, 0.0f);
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public int getIntOrDefault(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0);
    }

    /**
     * A missing key is read as an empty string before parsing; any exception thrown by
     * GsonUtils.fromJson, such as for stored text that does not fit cls, is swallowed and gives
     * null.
     */
    public <T> T getObject(String key, Class<T> cls) {
        String json = getString(key);
        try {
            return GsonUtils.fromJson(json, cls);
        } catch (Exception e) {
        }
        return null;
    }

    public String getString(String key) {
        // A missing key gives an empty string, not null; getStringOrDefault with a null fallback
        // can tell a missing key from a stored empty string.
        return prefs.getString(key, "");
    }

    public String getStringOrDefault(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putFloat(String key, float value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key, value);
        // apply updates the in-memory values at once, so a following get sees the new value, while
        // the disk write runs in the background and reports no result.
        editor.apply();
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public void putObject(String key, Object value) {
        // Counterpart of getObject: the value is stored as the JSON string GsonUtils produces, so
        // reading it back needs getObject with a matching class.
        putString(key, GsonUtils.toJson(value));
    }

    /**
     * Stored as a JSON array; read it back with GsonUtils.fromJsonList on getString.
     */
    public void putList(String key, List<?> list) {
        putObject(key, list);
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Same result as getInt, 0 when the key is missing.
     */
    public int readInt(String key) {
        return getInt(key);
    }
}
