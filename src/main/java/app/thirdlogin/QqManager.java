/*
 * Drives QQ login and sharing through one Tencent instance, with the manager itself as the single
 * IUiListener. Each public action sets requestType before calling the SDK. onComplete, onCancel
 * and onError read that field to decide whether to post a QqLoginResult or a QqShareResult through
 * EventBus. The Tencent instance and its activity are created lazily from the top activity and
 * dropped by release. Only one request type is held at a time, so a new call changes how any
 * pending callback is routed.
 */
package app.thirdlogin;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import app.manager.EventTracker;
import app.util2.AppUtils;
import app.util2.ToastUtil;

import com.lorvovex.voicefun.R;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import event.QqLoginResult;
import event.QqShareResult;

import app.activity.ActivityStack;

import java.util.ArrayList;

import org.json.JSONObject;

public class QqManager implements IUiListener {
    /**
     * 请求类型
     */
    private static final int REQ_LOGIN = 1;

    private static final int REQ_SHARE = 2;

    /**
     * Created on the first getInstance call, with no synchronisation.
     */
    private static QqManager INSTANCE;
    /**
     * Stays zero until the first login or share. While it is zero, no callback matches a case and
     * nothing is posted.
     */
    private int requestType;

    /**
     * The activity passed to every SDK call, also compared by reference in initTencent to skip
     * rebuilding.
     */
    private Activity activity;

    private Tencent tencent;

    private QqManager() {

    }


    public static QqManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new QqManager();
        }
        return INSTANCE;
    }

    public String getAccessToken2() {
        return getTencent().getAccessToken();
    }

    public Activity getActivity() {
        return activity;
    }

    public String getOpenId2() {
        return getTencent().getOpenId();
    }

    /**
     * Every getter and action goes through here, so after release the next call recreates the
     * instance from the top activity.
     */
    public Tencent getTencent() {
        if (tencent == null) {
            initTencent(ActivityStack.getInstance().getTopActivity());
        }
        return tencent;
    }

    public QQToken getQQToken2() {
        return getTencent().getQQToken();
    }

    public void initTencent(Activity activity) {
        /**
         * 防止重复设置
         */
        if (this.activity == activity) return;
        this.activity = activity;
        // A different activity always gets a fresh Tencent instance, built with the app id
        // resource.
        tencent = Tencent.createInstance(AppUtils.getString3(R.string.QQ_APP_ID), activity);
    }

    public boolean isQQInstalled2() {
        return getTencent().isQQInstalled(activity);
    }

    public void login2() {
        requestType = REQ_LOGIN;
        // Requests the "all" scope. The result arrives in onComplete, onCancel or onError.
        getTencent().login(activity, "all", this, true);
    }

    /**
     * 释放资源
     */
    public void release() {
        activity = null;
        tencent = null;
    }

    /**
     * Sets requestType to share before calling the SDK, so the callback is handled as a share.
     */
    public void shareImageToQq(String imageLocalUrl) {
        // The installed check runs first, so without QQ only a toast is shown and no callback or
        // result post follows.
        if (!isQQInstalled2()) {
            ToastUtil.showShort("请先安装QQ");
            return;
        }
        Bundle params = new Bundle();
        params.putInt("req_type", 5);
        params.putString("imageLocalUrl", imageLocalUrl);
        params.putString("title", "还没脱单吗？来"+AppUtils.getString3(R.string.projectName)+"处对象喽！");
        requestType = REQ_SHARE;
        getTencent().shareToQQ(activity, params, this);
    }

    @Override
    public void onCancel() {
        switch (requestType) {
            case REQ_LOGIN:
                // A cancelled login is reported to the tracker with result 0 before the failure is
                // posted. onError reports the SDK's error code instead.
                String params = EventTracker.getInstance().buildParams(9, 1, "");
                EventTracker.getInstance().reportEvent("third_login_result", params, 0);
                postLoginFailure("QQ登录取消");
                break;
            case REQ_SHARE:
                postShareFailure("QQ分享取消");
                break;
        }
    }

    @Override
    public void onComplete(Object response) {
        switch (requestType) {
            case REQ_LOGIN:
                handleLoginResponse(response);
                break;
            case REQ_SHARE:
                handleShareResponse(response);
                break;
        }
    }

    @Override
    public void onError(UiError uiError) {
        switch (requestType) {
            case REQ_LOGIN:
                String params = EventTracker.getInstance().buildParams(9, 2, "");
                EventTracker.getInstance().reportEvent("third_login_result", params, uiError.errorCode);
                postLoginFailure("登录发生异常：" + uiError.errorCode);
                break;
            case REQ_SHARE:
                postShareFailure("分享发生异常：" + uiError.errorCode);
                break;
        }
    }

    private void handleLoginResponse(Object response) {
        // A null response and an empty JSON object are both treated as an empty reply.
        if (null == response) {
            postLoginFailure("登录失败，QQ返回数据为空");
            return;
        }
        JSONObject jsonResponse = (JSONObject) response;
        if (null != jsonResponse && jsonResponse.length() == 0) {
            postLoginFailure("登录失败，QQ返回数据为空");
            return;
        }
        try {
            // getString throws JSONException when a key is missing. The catch turns that into a
            // failure post carrying the exception message.
            String token = jsonResponse.getString("access_token");
            String expires = jsonResponse.getString("expires_in");
            String openId = jsonResponse.getString("openid");
            // The token and openid are stored on the Tencent instance only when all three values
            // are non-empty. Success is still posted whenever all three keys exist.
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                getTencent().setAccessToken(token, expires);
                getTencent().setOpenId(openId);
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(new QqLoginResult(true, "登录成功"));
        } catch (Exception e) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new QqLoginResult(false, e.getMessage()));
        }
    }

    private void handleShareResponse(Object response) {
        if (null == response) {
            postShareFailure("分享失败，QQ返回数据为空");
            return;
        }
        JSONObject jsonResponse = (JSONObject) response;
        if (null != jsonResponse && jsonResponse.length() == 0) {
            postShareFailure("分享失败，QQ返回数据为空");
            return;
        }
        // Any non-empty response counts as a successful share, and its content is not inspected.
        org.greenrobot.eventbus.EventBus.getDefault().post(new QqShareResult(true, "分享成功"));
    }

    private void postLoginFailure(String message) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new QqLoginResult(false, message));
    }

    private void postShareFailure(String message) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new QqShareResult(false, message));
    }

    /**
     * 分享图文链接到QQ
     */
    public void shareLinkToQq(String title, String summary, String targetUrl, String imageUrl) {
        // Unlike the image shares, this call runs no installed check first.
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);

        params.putString("summary", summary);
        params.putString("targetUrl", targetUrl);
        params.putString("imageUrl", imageUrl);
        params.putString("appName", AppUtils.getString3(org.libpag.R.string.app_name));
        requestType = REQ_SHARE;
        getTencent().shareToQQ(activity, params, this);
    }

    /**
     * 分享图文到QQ空间
     */
    public void shareLinkToQzone(String title, String summary, String targetUrl, String imageUrl) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", targetUrl);
        ArrayList<String> imageUrls = new ArrayList<String>();
        imageUrls.add(imageUrl);
        // The Qzone call takes image URLs as a string list, so the single URL is wrapped in one.
        params.putStringArrayList("imageUrl", imageUrls);
        params.putString("appName", AppUtils.getString3(org.libpag.R.string.app_name));
        requestType = REQ_SHARE;
        getTencent().shareToQzone(activity, params, this);
    }

    /**
     * 直接分享图片到QZONE
     */
    public void shareImageToQzone(String imageLocalUrl) {
        if (!isQQInstalled2()) {
            ToastUtil.showShort("请先安装QQ");
            return;
        }
        Bundle params = new Bundle();
        params.putInt("req_type", 3);
        // The summary is the same fixed text for every post.
        params.putString("summary", "说说正文");
        ArrayList<String> imageUrls = new ArrayList<String>();
        imageUrls.add(imageLocalUrl);
        params.putStringArrayList("imageUrl", imageUrls);

        requestType = REQ_SHARE;
        getTencent().publishToQzone(activity, params, this);

    }
}
