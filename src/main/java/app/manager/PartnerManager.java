/*
 * Links the current user to a partner invite code and builds the partner invite link.
 * checkInstallTrace reads the ShareTrace install parameters and pulls out a code. If no stored
 * entry already holds that code, it passes the code to bindInviteCode, which calls UserApi2. Every
 * bind result is saved through saveInviteCode into AppPrefs under "KEY_PARTNER_INVITE_CODE" as a
 * JSON map from user id to code, which isInviteCodeUsed scans. The in-memory inviteCode feeds
 * getInviteUrl, and one eagerly created instance is shared.
 */
package app.manager;

import android.app.Activity;
import android.text.TextUtils;

import cn.net.shoot.sharetracesdk.AppData;
import cn.net.shoot.sharetracesdk.ShareTrace;
import cn.net.shoot.sharetracesdk.ShareTraceInstallListener;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import java.util.HashMap;

import app.activity.ActivityStack;
import app.api2.UserApi2;
import app.net.subscriber.ApiObserver;
import app.session2.UserSession;
import app.util2.AppPrefs;
import app.util2.GsonUtils;
import app.util2.LogUtil;
import app.util2.RoomNavigator;
import image.ImageUrlUtils;

/**
 * 合伙人 管理类
 */
public class PartnerManager {
    public static final String TAG = "PartnerManager_";
    private static final PartnerManager instance = new PartnerManager();

    private PartnerManager() {
    }

    public static PartnerManager getInstance() {
        return instance;
    }

    /**
     * Stays empty until saveInviteCode runs with keepMemory true; getInviteUrl appends it
     * unchanged, so while empty the link ends in "code=" with no value.
     */
    private String inviteCode = "";// 邀请码


    public String getInviteCode() {
        return inviteCode;
    }


    /**
     * 获取 合伙人 邀请链接
     */
    public String getInviteUrl(boolean goInvite) {
        // An empty or missing configured URL returns "", so callers must cope with an empty link.
        String url = ImageUrlUtils.getUrl("2101partner");
        if (TextUtils.isEmpty(url)) return "";

        // Picks the separator so the code joins any existing query, e.g. "p?x=1" becomes
        // "p?x=1&code=AB" while "p" becomes "p?code=AB".
        if (url.contains("?")) {
            url += "&code=" + inviteCode;
        } else {
            url += "?code=" + inviteCode;
        }

        // A query always exists at this point because the code was just appended, so '&' is the
        // right joiner.
        if (goInvite)
            url += "&goInviter=1";

        return url;
    }

    /**
     * 判断 邀请码是否使用过
     */
    public boolean isInviteCodeUsed(String inviteCode) {
        // The stored map holds one code per user id and only its values are compared, so a code
        // saved for any user on this device counts as used.
        HashMap<String, String> map = AppPrefs.getInstance().getObject("KEY_PARTNER_INVITE_CODE", HashMap.class);
        if (map == null || map.size() == 0)
            return false;

        for (String itemCode : map.values()) {
            if (itemCode.equals(inviteCode)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 检查是否有安装缓存
     */
    public void checkInstallTrace() {
        ShareTrace.getInstallTrace(new ShareTraceInstallListener() {
            @Override
            public void onInstall(AppData appData) {
                LogUtil.info(TAG, "appData=" + appData.toString());
                if (TextUtils.isEmpty(appData.paramsData)) {
                    return;
                }
                // Takes the text after the first '=', e.g. "code=AB12" gives "AB12"; parameters
                // without '=' are ignored.
                String[] split = appData.paramsData.split("=");
                if (split.length < 2) return;

                String code = split[1];

                if (TextUtils.isEmpty(code)) {
                    LogUtil.info(TAG, "邀请码为空");
                    return;
                }

                LogUtil.info(TAG, "邀请码为：" + code);

                // Skips codes already recorded locally, so a repeated install callback does not
                // ask the server to bind the same code again.
                if (!isInviteCodeUsed(code)) {
                    LogUtil.info(TAG, "该邀请码未使用，开始绑定");
                    bindInviteCode(code);
                }
            }

            @Override
            public void onError(int code, String msg) {
                LogUtil.error(TAG, "Get install trace info error. code=" + code + ",msg=" + msg);
            }
        });

    }


    /**
     * 绑定邀请码
     */
    public void bindInviteCode(String code) {
        UserApi2.bindInvitationCode(code, new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                // On success the code is recorded for the current user without setting inviteCode,
                // then the invite page opens on the topmost activity.
                saveInviteCode(code, false);
                // 打开合伙人邀请页面
                Activity top = ActivityStack.getInstance().getTopActivity();
                RoomNavigator.openWebUrl(top, getInviteUrl(false));
            }

            @Override
            public void onApiError(ApiException e) {
                LogUtil.info(TAG, "请求绑定接口失败：" + e.getCode());
                // A failed bind still records the code, so isInviteCodeUsed skips it next time,
                // and it is also kept in memory for getInviteUrl.
                saveInviteCode(code, true);
            }
        });
    }


    /**
     * 保存邀请码
     */
    public void saveInviteCode(String code, boolean keepMemory) {
        if (keepMemory) {// 保持到内存中
            inviteCode = code;
        }
        HashMap<String, String> map = AppPrefs.getInstance().getObject("KEY_PARTNER_INVITE_CODE", HashMap.class);

        if (map == null) {
            map = new HashMap<>();
        }
        // Keyed by the current session's user id, so a later call for the same user replaces that
        // user's earlier code.
        map.put(String.valueOf(UserSession.getInstance().getUser().userId), code);

        AppPrefs.getInstance().putString("KEY_PARTNER_INVITE_CODE", GsonUtils.toJson(map));
    }

}
