/*
 * Drives sign-in by phone code, WeChat, QQ or Ali one-tap and turns each into a logged-in user.
 * Phone login asks the model for a token directly. The third-party routes start an SDK and get its
 * outcome as EventBus events, so the constructor registers on the bus and onDestroy unregisters.
 * Every route that obtains a TokenBean goes on to onTokenLoaded, which requests the user. Success
 * goes to handleLoginSuccess and failure to handleLoginFailure, where code 20002 leads to
 * registration built from QQ or WeChat profile data.
 */
package app.presenter3;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.base.application.App;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.login.activity.AccountSelectActivity;
import com.lorvovex.voicefun.login.bean.QQUserInfo;
import com.lorvovex.voicefun.login.bean.RegisterInfo;
import com.lorvovex.voicefun.login.bean.TokenBean;
import com.lorvovex.voicefun.login.bean.User;
import com.lorvovex.voicefun.wxapi.bean.WeChatUserInfoBean;
import com.tencent.tauth.Tencent;

import app.login.AccountContracts;
import app.login.OAuthContracts;
import app.login.RegisterContracts;
import app.login.SessionContracts;
import app.manager.EventTracker;
import app.dialog3.LoadingDialog;
import app.net.subscriber.ApiObserver;
import app.session2.UserSession;
import app.thirdlogin.AliAuthManager;
import app.thirdlogin.QqManager;
import app.vest.VestManager;
import app.util2.AppPrefs;
import app.util2.AppUtils;
import app.util2.EventBusHelper;
import app.util2.GsonUtils;
import app.util2.LogUtil;
import app.util2.MatchManager;
import app.util2.RoomNavigator;
import app.util2.ToastUtil;
import login.repository.CaptchaRepositoryImpl;
import login.repository.LoginConfigRepositoryImpl;
import login.repository.LoginRepositoryImpl;
import login.repository.RegisterRepositoryImpl;
import presenter3.BasePresenter;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import guard.ClickGuard;
import event.AliLoginResult;
import app.events.ThirdLoginEvent;
import com.mobile.auth.gatewayauth.model.TokenRet;
import event.CloseLoginEvent;
import event.LoginResultEvent;
import event.QqLoginResult;

public class LoginPresenter extends BasePresenter<OAuthContracts.OAuthPresenter> implements OAuthContracts.OAuthView {

    private static final String TAG = "LoginPresenter_";
    private OAuthContracts.OAuthModel loginModel;
    private SessionContracts.SessionModel userInfoModel;
    private AccountContracts.AccountModel profileModel;
    private RegisterContracts.RegisterModel registerModel;
    /**
     * Set to null in onDestroy. Every use checks for null first, and the dialog and navigation
     * uses also check isFinishing.
     */
    private BaseActivity activity;
    /**
     * Route of the login in progress: 7 phone, 8 WeChat, 9 QQ, 11 Ali. It is 0 before any route
     * starts. It is set when a route starts and again by the show*Error helpers, and it is read by
     * later callbacks for branching and tracking.
     */
    private int loginType;

    /**
     * Registers on the EventBus and initialises the click guard, the QQ helper and the Ali helper
     * with the activity; onDestroy reverses each of these steps.
     */
    public LoginPresenter(BaseActivity activity, OAuthContracts.OAuthPresenter view) {
        super(view);
        EventBusHelper.register(this);
        loginModel = new LoginRepositoryImpl();
        userInfoModel = new CaptchaRepositoryImpl();
        profileModel = new LoginConfigRepositoryImpl();
        registerModel = new RegisterRepositoryImpl();
        this.activity = activity;
        ClickGuard.getInstance().init(activity);
        QqManager.getInstance().initTencent(activity);
        AliAuthManager.getInstance().initAuthHelper(activity);
    }

    /**
     * Only the two request codes checked below are forwarded to the Tencent SDK, with QqManager as
     * the listener; any other result is only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        LogUtil.info(TAG, "onActivityResult:requestCode:" + requestCode + "---resultCode:" + resultCode);
        // QQ登录的结果交给腾讯SDK处理
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, QqManager.getInstance());
        }
    }

    /**
     * 登录成功/用户信息获取成功
     */
    private void handleLoginSuccess(Object data) {
        LogUtil.info(TAG, "用户信息获取成功，开始尝试loginSuccess");
        // The model returns an untyped Object, so it is turned into JSON and parsed back as User.
        User user = GsonUtils.fromJson(GsonUtils.toJson(data), User.class);
        // The token is saved only when the response carries a non-empty one.
        if (!TextUtils.isEmpty(user.token)) {
            UserSession.getInstance().saveToken(user.token);
        }
        // indexAb is stored under home_pos before the views are told, so it is already there when
        // onUserLoaded runs.
        app.util2.AppPrefs.getInstance().putInt("home_pos", user.indexAb);
        forEachView(view -> view.onUserLoaded(user));
    }

    /**
     * 登录/用户信息获取失败
     *
     * @param code      错误码
     * @param dataInfo  包含用户信息相关字段
     * @param tokenBean 用户token
     */
    private void handleLoginFailure(int code, Object dataInfo, TokenBean tokenBean) {
        // This tracking event is reported for every failure code, before the switch picks a
        // branch.
        EventTracker.getInstance().reportEvent("mobile_check_ver_code_back_failed", EventTracker.getInstance().buildParams(0, 2, ""), code);
        if (activity != null && !activity.isFinishing()) {
            LoadingDialog.getInstance(activity).dismiss();
        }
        // 20002 leads to registration, 20021 is handled as a success with dataInfo as the user,
        // 20022 opens account selection, 20009 shows a nickname toast, and any other code is
        // tracked and shown as a request error.
        switch (code) {
            case 20002:
                // 账号不存在
                User user = GsonUtils.fromJson(GsonUtils.toJson(dataInfo), User.class);
                if (!TextUtils.isEmpty(user.token)) {
                    UserSession.getInstance().saveToken(user.token);
                }
                MatchManager.getInstance().markAbRegistered(tokenBean.token);
                //没有注册
                if (loginType == 9) {
//                    保存qq信息，并去注册
                    loginModel.fetchQqUserInfo(new ApiObserver<QQUserInfo>() {
                        // The loading dialog was already dismissed above, so nothing more is
                        // needed on this error path.
                        @Override
                        public void onApiError(ApiException e) {
                            onQqUserInfoError(e);
                        }

                        @Override
                        public void onSuccess(QQUserInfo qqUserInfo) {
                            // The QQ profile is turned into a RegisterInfo and submitted through
                            // registerUser.
                            registerWithQq(qqUserInfo);
                        }
                    });
                } else if (loginType == 8) {
//                    保存wx信息，并去注册
                    loginModel.fetchWeChatUserInfo(tokenBean, new ApiObserver<WeChatUserInfoBean>() {
                        @Override
                        public void onApiError(ApiException e) {
                            onWeChatUserInfoError(e);
                        }

                        @Override
                        public void onSuccess(WeChatUserInfoBean weChatUserInfoBean) {
                            // Goes through the static helper, which calls registerWithWeChat.
                            onWeChatInfoLoaded(LoginPresenter.this, weChatUserInfoBean);
                        }
                    });
                } else {
                    // Other routes (phone, Ali) only skip the user attributes and then count as a
                    // registered login.
                    profileModel.skipUserAttr(new ApiObserver<Object>() {
                        @Override
                        public void onApiError(ApiException e) {
                            // The toast uses the outer login failure code, while the tracking
                            // event reports the skip call's own code.
                            AppUtils.showRequestError(code);
                            EventTracker.getInstance().reportEvent("mobile_check_ver_code_back_failed", EventTracker.getInstance().buildParams(0, 3, ""), e.getCode());
                        }

                        @Override
                        public void onSuccess(Object o) {
                            // IS_REGISTER is set before notifyLoginSuccess, the same order
                            // registerUser uses.
                            app.util2.AppPrefs.getInstance().putBoolean("IS_REGISTER", true);
                            notifyLoginSuccess(LoginPresenter.this, o);
                        }
                    });
                }
                break;
            case 20021:
                // The failure payload holds the user here, so it goes straight to the success
                // path.
                handleLoginSuccess(dataInfo);
                break;
            case 20022:
                //选择账号
                String s = GsonUtils.toJson(dataInfo);
                Bundle bundle = new Bundle();
                bundle.putString("DATA_USER_LIST", s);
                if (tokenBean != null) {
                    bundle.putString("DATA_TOKEN", tokenBean.token);
                }
                // When the activity is gone or finishing, the page is started from the application
                // context instead.
                if (activity != null && !activity.isFinishing()) {
                    activity.pageHelper.openPage(AccountSelectActivity.class, bundle);
                } else {
                    RoomNavigator.startActivityWithBundle(App.appContext, AccountSelectActivity.class, bundle);
                }
                break;
            case 20009:
                ToastUtil.showShortRes(R.string.nick_name_contain_key);
                break;
            default:
                // Tracked under third_login_result with params built from the current loginType
                // and 4.
                String params = EventTracker.getInstance().buildParams(loginType, 4, "");
                EventTracker.getInstance().reportEvent("third_login_result", params, code);
                AppUtils.showRequestError(code);
                break;
        }
    }

    /**
     * 用户token请求异常
     *
     * @param failedCode 错误码
     */
    public void onTokenError(int failedCode, String message) {
        if (activity != null && !activity.isFinishing()) {
            LoadingDialog.getInstance(activity).dismiss();
        }
        // Codes 10022 and 20025 get the verify-code toast, an onLoginFailed for each view and a
        // tracking event. Any other code only shows the generic request error.
        if (failedCode == 10022 || failedCode == 20025) {
            ToastUtil.showShort(AppUtils.getString3(R.string.text_input_code_err));
            // showVerifyCodeError also sets loginType to 7 and reports route 7 to each view.
            forEachView(view -> showVerifyCodeError(failedCode, view));
            EventTracker.getInstance().reportEvent("mobile_check_ver_code_back_failed", EventTracker.getInstance().buildParams(0, 1, ""), failedCode);
        } else {
            AppUtils.showRequestError(failedCode);
        }
    }

    /**
     * 获取QQ用户信息失败
     */
    public void onQqUserInfoError(ApiException error) {
        // Only tracks the failure. handleLoginFailure had already dismissed the loading dialog
        // before this request was made.
        String params = EventTracker.getInstance().buildParams(loginType, 5, "");
        EventTracker.getInstance().reportEvent("third_login_result", params, error.getCode());
    }

    /**
     * Static entry used by the WeChat profile observer to reach the private registerWithWeChat.
     */
    public static void onWeChatInfoLoaded(LoginPresenter presenter, WeChatUserInfoBean data) {
        presenter.registerWithWeChat(data);
    }

    /**
     * 获取微信用户信息失败
     */
    public void onWeChatUserInfoError(ApiException e) {
        // Tracked the same way as the QQ profile failure, with loginType and 5.
        String params = EventTracker.getInstance().buildParams(loginType, 5, "");
        EventTracker.getInstance().reportEvent("third_login_result", params, e.getCode());
    }

    /**
     * 成功获取到用户Token，这里获取用户信息
     */
    public void onTokenLoaded(TokenBean tokenBean) {
        LogUtil.info(TAG, "用户Token获取成功，开始尝试获取用户信息");
        // The token is set in memory before requestSelfUser runs. tokenBean is also kept for the
        // failure path, which needs it for case 20002 and for account selection.
        UserSession.getInstance().setTokenInMemory(tokenBean.token);
        userInfoModel.requestSelfUser(new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                notifyLoginFailure(LoginPresenter.this, e.getCode(), e.getDataInfo(), tokenBean);
            }

            @Override
            public void onSuccess(Object o) {
                notifyLoginSuccess(LoginPresenter.this, o);
            }
        });
    }

    @Override
    public void loginWithQq() {
        //QQ 登陆
        LogUtil.info(TAG, "使用QQ登录");
        EventTracker.getInstance().trackUmengEvent("login_qq");
        if (activity != null && !activity.isFinishing()) {
            // The dialog is shown before the SDK starts. It is dismissed by the QqLoginResult
            // failure branch or by handleLoginFailure.
            LoadingDialog.getInstance(activity).show();
        }
        // Set before login2 so the QQ event handling and any failure branching see route 9.
        loginType = 9;
        QqManager.getInstance().login2();
    }

    @Override
    public void reloadVestData() {
        VestManager.getInstance().getVest().reloadData();
    }

    @Override
    public void loginWithAli() {
        // 阿里一键登录
        loginType = 11;
        EventTracker.getInstance().trackUmengEvent("login_ali_auth");
        // When the network environment lacks one-tap support, views get onLoginFailed with -9. A
        // ThirdLoginEvent is also posted, carrying a TokenRet parsed from a literal with code -9.
        if (AliAuthManager.getInstance().isEnvAvailable()) {
            AliAuthManager.getInstance().requestLoginToken();
        } else {
            LogUtil.info("AliAuthManager_", "该手机网络环境不支阿里持一键登录");
            forEachView(view -> showAliLoginUnsupported(view));
            org.greenrobot.eventbus.EventBus.getDefault().post(new ThirdLoginEvent(false, GsonUtils.fromJson("{\"code\":\"-9\"}", TokenRet.class)));
        }
    }

    @Override
    public void loginWithPhone(String phoneNum, String verifyCode) {
        LogUtil.info(TAG, "使用手机号码登录");
        loginType = 7;
        // Phone login gets its TokenBean straight from the model; there is no SDK step or event.
        loginModel.fetchPhoneToken(phoneNum, verifyCode, new ApiObserver<TokenBean>() {
            @Override
            public void onApiError(ApiException e) {
                onTokenError(e.getCode(), e.getMessage());
            }

            @Override
            public void onSuccess(TokenBean data) {
                onTokenLoaded(data);
            }
        });
    }

    @Override
    public void loginWithWeChat() {
        LogUtil.info(TAG, "使用微信登录");
        EventTracker.getInstance().trackUmengEvent("login_wx");
        // Returns early, without setting loginType or starting auth, when WeChat is not installed.
        if (!ClickGuard.getInstance().getWxApi().isWXAppInstalled()) {
            ToastUtil.showShort(AppUtils.getString3(R.string.please_install_weChat));
            return;
        }
        loginType = 8;
        // The auth result comes back as a LoginResultEvent, which is handled by onEvent below.
        ClickGuard.getInstance().sendWeChatAuth();
    }

    @Override
    public void onDestroy() {
        LogUtil.info(TAG, "LoginPresenter销毁");
        EventBusHelper.unregister(this);
        // Clearing activity makes any later callbacks skip dialog and page work through their null
        // checks.
        this.activity = null;
        ClickGuard.getInstance().release();
        QqManager.getInstance().release();
        AliAuthManager.getInstance().release();
    }

    /**
     * 微信登录结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginResultEvent e) {
        if (e.success) {
            // The loading dialog appears only after WeChat authorisation succeeds, since
            // loginWithWeChat does not show one.
            if (activity != null && !activity.isFinishing()) {
                LoadingDialog.getInstance(activity).show();
            }
            requestWeChatToken(e.token);
        } else {
            ToastUtil.showShort("微信授权失败");
        }
    }

    /**
     * 阿里云一键登录结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AliLoginResult e) {
        if (e.success) {
            if (activity != null && !activity.isFinishing()) {
                LoadingDialog.getInstance(activity).show();
            }
            // The SDK token in e.result is exchanged for the app's TokenBean.
            requestAliToken(e.result.getToken());
        } else {
            try {
                int c = Integer.valueOf(e.result.getCode());
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            // showAliAuthError parses the SDK result code itself, keeping -9 when the code is not
            // numeric.
            forEachView(view -> showAliAuthError(e, view));
        }
    }

    /**
     * QQ授权登录结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QqLoginResult e) {
        LogUtil.info(TAG, "QQ登录结果回调");
        if (e.success) {
            // The openId and access token are read from QqManager, not from the event.
            requestQqToken(QqManager.getInstance().getOpenId2(), QqManager.getInstance().getAccessToken2());
        } else {
            // Dismisses the dialog that loginWithQq showed, since no token request follows.
            if (activity != null && !activity.isFinishing()) {
                LoadingDialog.getInstance(activity).dismiss();
            }
            forEachView(view -> showQqLoginError(view));
            ToastUtil.showShort(e.message);
        }
    }

    /**
     * 结束登录页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseLoginEvent e) {
        LogUtil.info(TAG, "结束登录页");
        BaseActivity current = activity;
        if (current != null) {
            current.finish();
        }
    }

    /**
     * 请求微信用户Token
     */
    private void requestWeChatToken(String token) {
        LogUtil.info(TAG, "微信登录Token授权成功，开始尝试获取用户Token");
        loginModel.fetchWeChatToken(token, new ApiObserver<TokenBean>() {
            @Override
            public void onApiError(ApiException e) {
                // The route code in the tracking params is fixed at 8 instead of read from
                // loginType; the error then goes through the shared onTokenError.
                String params = EventTracker.getInstance().buildParams(8, 3, "");
                EventTracker.getInstance().reportEvent("third_login_result", params, e.getCode());
                onTokenError(e.getCode(), e.getMessage());
            }

            @Override
            public void onSuccess(TokenBean tokenBean) {
                onTokenLoaded(tokenBean);
            }
        });
    }

    private void requestQqToken(String openId, String accessToken) {
        LogUtil.info(TAG, "QQ登录Token授权成功，开始尝试获取用户Token");
        loginModel.fetchQqToken(openId, accessToken, new ApiObserver<TokenBean>() {
            @Override
            public void onApiError(ApiException e) {
                // Same as the WeChat token error, with route code 9.
                String params = EventTracker.getInstance().buildParams(9, 3, "");
                EventTracker.getInstance().reportEvent("third_login_result", params, e.getCode());
                onTokenError(e.getCode(), e.getMessage());
            }

            @Override
            public void onSuccess(TokenBean tokenBean) {
                onTokenLoaded(tokenBean);
            }
        });
    }

    private void requestAliToken(String accessToken) {
        LogUtil.info(TAG, "阿里一键登录Token授权成功，开始尝试获取用户Token");
        loginModel.fetchAliToken(accessToken, new ApiObserver<TokenBean>() {
            @Override
            public void onApiError(ApiException e) {
                // Same as the WeChat token error, with route code 11.
                String params = EventTracker.getInstance().buildParams(11, 3, "");
                EventTracker.getInstance().reportEvent("third_login_result", params, e.getCode());
                onTokenError(e.getCode(), e.getMessage());
            }

            @Override
            public void onSuccess(TokenBean tokenBean) {
                onTokenLoaded(tokenBean);
            }
        });
    }

    public void registerWithQq(QQUserInfo data) {
        String qqHead = data.getFigureurl_qq();
        RegisterInfo regBody = new RegisterInfo();
        String sex = data.getGender();
        if (!TextUtils.isEmpty(sex)) {
            // Sex becomes 1 when the gender text contains 男 and 2 when it contains 女; otherwise it
            // keeps RegisterInfo's default.
            if (sex.contains("男")) {
                regBody.sex = 1;
            } else if (sex.contains("女")) {
                regBody.sex = 2;
            }
        }
        if (!TextUtils.isEmpty(data.getNickname())) {
            // Nicknames longer than 8 characters are cut to their first 8, so a 10-character name
            // keeps characters 0 to 7. A null or empty name leaves nickName unset.
            if (!(data.getNickname().length() > 8)) {
                regBody.nickName = data.getNickname();
            } else {
                regBody.nickName = data.getNickname().substring(0, 8);
            }
        }
        // A missing avatar URL is sent as an empty string.
        regBody.picUrl = TextUtils.isEmpty(qqHead) ? "" : qqHead;
        registerUser(regBody);
    }

    private void registerWithWeChat(WeChatUserInfoBean data) {
        RegisterInfo registerBody = new RegisterInfo();
        // WeChat sex is copied as a number, with no text mapping.
        registerBody.sex = data.sex;
        if (!TextUtils.isEmpty(data.nickname)) {
            if (!(data.nickname.length() > 8)) {
                registerBody.nickName = data.nickname;
            } else {
                registerBody.nickName = data.nickname.substring(0, 8);
            }
        }
        registerBody.picUrl = TextUtils.isEmpty(data.headimgurl) ? "" : data.headimgurl;
        registerUser(registerBody);
    }

    public static void notifyLoginSuccess(LoginPresenter presenter, Object userInfo) {
        presenter.handleLoginSuccess(userInfo);
    }

    /**
     * Static accessors that let the anonymous observers in registerUser read activity and
     * loginType.
     */
    public static BaseActivity getActivity(LoginPresenter presenter) {
        return presenter.activity;
    }

    public static int getLoginType(LoginPresenter loginPresenter) {
        return loginPresenter.loginType;
    }

    public static void notifyLoginFailure(LoginPresenter presenter, int errorCode, Object dataInfo, TokenBean tokenBean) {
        presenter.handleLoginFailure(errorCode, dataInfo, tokenBean);
    }

    private void registerUser(RegisterInfo body) {
        registerModel.submitRegister(body, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                String params = EventTracker.getInstance().buildParams(getLoginType(LoginPresenter.this), 6, "");
                EventTracker.getInstance().reportEvent("third_login_result", params, e.getCode());
                // On failure this goes back through handleLoginFailure with the register error
                // code and null dataInfo and tokenBean.
                notifyLoginFailure(LoginPresenter.this, e.getCode(), null, null);
            }

            @Override
            public void onSuccess(Object o) {
                // On success the dialog is dismissed, IS_REGISTER is marked and the flow ends like
                // a normal login.
                if (getActivity(LoginPresenter.this) != null && !getActivity(LoginPresenter.this).isFinishing()) {
                    LoadingDialog.getInstance(getActivity(LoginPresenter.this)).dismiss();
                }
                app.util2.AppPrefs.getInstance().putBoolean("IS_REGISTER", true);
                notifyLoginSuccess(LoginPresenter.this, o);
            }
        });
    }

    /**
     * Sets loginType to 7 as a side effect before reporting to the view.
     */
    private void showVerifyCodeError(int code, OAuthContracts.OAuthPresenter view) {
        loginType = 7;
        int errorCode = code;
        view.onLoginFailed(7, errorCode, null);
    }

    private void showAliAuthError(AliLoginResult e, OAuthContracts.OAuthPresenter view) {
        loginType = 11;
        // -9 is the local code used when the SDK result code is missing or not numeric.
        int code = -9;
        try {
            code = Integer.valueOf(e.result.getCode());
        } catch (NumberFormatException e1) {
            e1.printStackTrace();
        }
        view.onLoginFailed(11, code, null);
    }

    /**
     * QQ failures always report code -9 with route 9.
     */
    private void showQqLoginError(OAuthContracts.OAuthPresenter view) {
        loginType = 9;
        view.onLoginFailed(9, -9, null);
    }

    /**
     * Unsupported one-tap reports code -9 with route 11.
     */
    private void showAliLoginUnsupported(OAuthContracts.OAuthPresenter view) {
        loginType = 11;
        view.onLoginFailed(11, -9, null);
    }
}
