/*
 * Wraps the phone-number auth SDK's one-click login in one process-wide singleton. initAuthHelper
 * builds the helper with the app key, records whether the environment supports one-click login,
 * and installs a single token listener. preLoadLoginPage, getCarrierName, requestLoginToken and
 * the two UI-config methods then all work on that helper, so every one except requestLoginToken
 * needs it to exist first. Token outcomes leave only through EventBus as AliLoginResult posts, and
 * a success code waits for the risk-statement confirmation before it is posted. release quits the
 * page and drops the helper, listener and activity, so a later initAuthHelper builds them again.
 */
package app.thirdlogin;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import app.dialog.RiskStatementDialog;
import app.dialog3.LoadingDialog;
import app.manager.EventTracker;
import app.util2.AppUtils;
import app.util2.GsonUtils;
import app.util2.LogUtil;
import app.vest.VestManager;

import com.alibaba.fastjson.JSONObject;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.application.App;
import com.snail.antifake.jni.EmulatorDetectUtil;

import event.AliLoginResult;

import app.activity.ActivityStack;

import image.ImageUrlUtils;

public class AliAuthManager {
    public static final String LOG_TAG = "AliAuthManager_";
    /**
     * Built eagerly when the class loads, so every caller shares the helper, listener and activity
     * held in the fields below.
     */
    private static final AliAuthManager INSTANCE = new AliAuthManager();
    //一键登录token回调
    private TokenResultListener tokenListener;
    //认证组件
    private PhoneNumberAuthHelper authHelper;
    //环境检测结果
    private boolean envAvailable;

    /**
     * Activity from the last initAuthHelper call that got past the emulator check. It is compared
     * by reference to skip repeat setup, and it is set back to null on release or when the native
     * library cannot be loaded.
     */
    private Activity activity;

    private AliAuthManager() {

    }

    public static AliAuthManager getInstance() {
        return INSTANCE;
    }

    /**
     * 调用accelerateLoginPage加速登录页面的弹起
     */
    public void preLoadLoginPage() {
        //预取号
        authHelper.accelerateLoginPage(10 * 1000, new PreLoginResultListener() {
            // Both outcomes only write to the log and nothing is posted, so callers never learn
            // the pre-fetch result. The timeout passed above is 10 * 1000 = 10000 ms.
            @Override
            public void onTokenSuccess(final String vendor) {
                LogUtil.info(LOG_TAG, "预取号成功::" + vendor);
            }

            @Override
            public void onTokenFailed(final String vendor, final String ret) {
                LogUtil.info(LOG_TAG, "预取号失败:vendor:" + vendor);
                LogUtil.info(LOG_TAG, "预取号失败:ret:" + ret);
            }
        });
    }

    /**
     * 获取运营商名称
     */
    public String getCarrierName() {
        // Any carrier code other than the three cases below leaves the default 未知. Because this
        // switch is on a String, it throws NullPointerException if the helper returns null.
        String carrier = "未知";
        switch (authHelper.getCurrentCarrierName()) {
            case "CMCC":
                carrier = "中国移动";
                break;
            case "CUCC":
                carrier = "中国联通";
                break;
            case "CTCC":
                carrier = "中国电信";
                break;
        }
        return carrier;
    }

    /**
     * 初始化阿里相关组件
     */
    public void initAuthHelper(Activity activity) {
        // On an emulator the method returns before anything is stored, so authHelper keeps
        // whatever it held and isEnvAvailable keeps its old value.
        if (EmulatorDetectUtil.isEmulator(activity)) return;
        //防止重复设置
        if (this.activity == activity) return;
        // The activity is stored before the helper is built. It is cleared again if the native
        // library cannot be loaded, so a later call with the same activity tries again.
        this.activity = activity;

        // The same listener is given to getInstance and to setAuthListener below. Inside it,
        // activity means this call's captured parameter, not the field, so release does not clear
        // it.
        tokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(final String ret) {

                // The helper is null-checked because release may have cleared it before a late
                // callback arrives.
                if (authHelper != null) {
                    authHelper.hideLoginLoading();
                }
                LogUtil.info(LOG_TAG, "onTokenSuccess::" + ret);
                // The raw JSON string is parsed into TokenRet and routed by its code. Every branch
                // ends in an AliLoginResult post, except 600000 when the risk statement is
                // cancelled.
                TokenRet tokenRet = GsonUtils.fromJson(ret, TokenRet.class);
                switch (tokenRet.getCode()) {
                    //取号成功，确认风险声明后回传结果
                    case "600000":
                        // The page is quit and success is posted only from onConfirm. onCancel
                        // does nothing, so in that case no result is posted at all.
                        RiskStatementDialog.showIfNotAdopted(new RiskStatementDialog.RiskStatementListener() {
                            @Override
                            public void onConfirm() {
                                authHelper.quitLoginPage();
                                org.greenrobot.eventbus.EventBus.getDefault().post(new AliLoginResult(true, tokenRet));
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        break;
                    //关闭加载框并回传结果
                    case "600001":
                        // The code string is parsed for the tracker: for example, "600001" becomes
                        // the int 600001. A non-numeric code throws NumberFormatException, which
                        // is swallowed so that the result is still posted.
                        try {
                            EventTracker.getInstance().trackEventWithResult("ali_login_init", Integer.parseInt(tokenRet.getCode()));
                        } catch (Exception ignored) {
                        }
                        // Unlike the default branch, this branch also dismisses the shared loading
                        // dialog, but only while the captured activity is not finishing.
                        if (activity != null && !activity.isFinishing()) {
                            LoadingDialog.getInstance(activity).dismiss();
                        }
                        org.greenrobot.eventbus.EventBus.getDefault().post(new AliLoginResult(false, tokenRet));
                        break;
                    // Any other code is tracked and then posted as a failure. The loading dialog
                    // is left as it is.
                    default:
                        try {
                            EventTracker.getInstance().trackEventWithResult("ali_login_init", Integer.parseInt(tokenRet.getCode()));
                        } catch (Exception ignored) {
                        }

                        org.greenrobot.eventbus.EventBus.getDefault().post(new AliLoginResult(false, tokenRet));
                        break;
                }
            }

            @Override
            public void onTokenFailed(final String ret) {
                if (authHelper != null) {
                    authHelper.hideLoginLoading();
                }
                LogUtil.info(LOG_TAG, "onTokenFailed::" + ret);
                // The failure string is parsed the same way, so subscribers always receive a
                // TokenRet paired with success false.
                TokenRet tokenRet = GsonUtils.fromJson(ret, TokenRet.class);
                org.greenrobot.eventbus.EventBus.getDefault().post(new AliLoginResult(false, tokenRet));
            }
        };

        try {
            // An UnsatisfiedLinkError from any of these four calls aborts setup. It resets
            // activity and skips the click listener attached below.
            authHelper = PhoneNumberAuthHelper.getInstance(App.appContext, tokenListener);

            authHelper.setAuthSDKInfo(AppUtils.getString3(R.string.ALI_AUTH_LOGIN_KEY));

            // Stored for isEnvAvailable. It is refreshed only when setup runs again with a
            // different activity.
            envAvailable = authHelper.checkEnvAvailable();

            authHelper.setAuthListener(tokenListener);
        } catch (UnsatisfiedLinkError e) {
            //找不到so库时忽略
            this.activity = null;
            return;
        }

        // Clicks on the SDK page are logged with their code and optional JSON payload. Only codes
        // 700004 and 700002 also produce tracking events.
        authHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, JSONObject jsonObj) {
                LogUtil.info(LOG_TAG, "OnUIControlClick:code=" + code + ", jsonObj=" + (jsonObj == null ? "" : jsonObj.toJSONString()));
                switch (code) {
                    case "700004":
                        EventTracker.getInstance().trackEvent("ali_login_click_agree");
                        break;
                    case "700002":
                        EventTracker.getInstance().trackEventWithParams("click_third_login", EventTracker.getInstance().buildTypeParams(11));
                        break;
                }
            }
        });
    }

    /**
     * 请求登录token
     */
    public void requestLoginToken() {
        // The helper is built lazily from ActivityStack's top activity when none exists, for
        // example after release.
        if (authHelper == null) {
            initAuthHelper(ActivityStack.getInstance().getTopActivity());
        }

        // The timeout is 7 * 1000 = 7000 ms. The outcome arrives later through the token listener,
        // not as a return value.
        authHelper.getLoginToken(App.appContext, 7 * 1000);
    }

    public boolean isEnvAvailable() {
        return envAvailable;
    }

    /**
     * With activity back to null, the next initAuthHelper call with a non-null activity rebuilds
     * everything. envAvailable is not reset, so isEnvAvailable still reports the last check.
     */
    public void release() {
        if (authHelper != null) {
            authHelper.quitLoginPage();
        }
        tokenListener = null;
        authHelper = null;
        activity = null;
    }


    /**
     * Works on the current helper, so initAuthHelper must have built it first. The custom layout
     * adds an other-login-type view, and its click handler rechecks authHelper because release may
     * clear it while the page is open.
     */
    public void applyDarkUiConfig() {
        //添加自定义控件
        authHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.view_custom_login, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // A tap tracks the event, dismisses the loading dialog for the page's
                        // context, and quits the login page.
                        findViewById(R.id.tv_other_login_type).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (authHelper != null) {
                                    EventTracker.getInstance().trackEvent("ali_login_click_other_type");
                                    LoadingDialog.getInstance(getContext()).dismiss();
                                    authHelper.quitLoginPage();
                                }
                            }
                        });
                    }
                })
                .build());

        // Shared settings come first. The agree-check branch below then adds the prefix text,
        // initial privacy state and checkbox visibility.
        AuthUIConfig.Builder builder = new AuthUIConfig.Builder()
                .setStatusBarColor(AppUtils.getColor2(R.color.c_edeeef))
                .setLightColor(false)
                .setNavHidden(true)
                .setLogoImgPath("ic_launcher")
                .setLogoHeight(128)
                .setLogoWidth(128)
                .setLogoOffsetY(56)
                //slogan文字
                .setSloganTextSize(12)
                .setSloganTextColor(AppUtils.getColor2(R.color.c_999999))
                .setSloganOffsetY_B(21)
                //手机号文字
                .setNumberColor(AppUtils.getColor2(R.color.c_242323))
                .setNumberSize(20)
                .setNumFieldOffsetY(138)

                .setLogBtnText(AppUtils.getString3(R.string.phone_quick_login))
                .setLogBtnTextColor(AppUtils.getColor2(R.color.c_text_color_black))
                .setLogBtnTextSize(18)
                .setLogBtnWidth(312)
                .setLogBtnHeight(41)
                .setLogBtnBackgroundPath("r100_green_00b51c")
                .setLogBtnOffsetY(189)

                .setSwitchAccHidden(true)
                //用户协议
                .setAppPrivacyOne(AppUtils.getString3(R.string.text_user_agreement), ImageUrlUtils.getUrl(AppUtils.getString3(R.string.key_user_agree)))
                .setAppPrivacyTwo(AppUtils.getString3(R.string.text_user_private_agree), ImageUrlUtils.getUrl(AppUtils.getString3(R.string.key_privacy_policy)))
                .setAppPrivacyColor(AppUtils.getColor2(R.color.c_999999), AppUtils.getColor2(R.color.c_53a8fa))
                .setProtocolLayoutGravity(Gravity.CENTER)
                .setProtocolGravity(Gravity.CENTER)
                .setPrivacyOffsetY(256)
                .setPrivacyTextSize(12)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPrivacyEnd("并使用本手机号登录");


        // With the vest's agree check on, the checkbox is shown and starts unchecked (privacy
        // state false), so the user must tick it. Otherwise the checkbox is hidden, agreement is
        // preset, and the text reads 登录即同意.
        if (VestManager.getInstance().getVest().isAgreeCheckEnabled()) {
            builder.setPrivacyBefore("同意")
                    .setPrivacyState(false)
                    .setCheckboxHidden(false)
                    .setCheckedImgPath("ic_login_1_agree_select")
                    .setUncheckedImgPath("ic_login_1_agree_unselect");
        } else {
            builder.setPrivacyBefore("登录即同意")
                    .setPrivacyState(true)
                    .setCheckboxHidden(true);
        }
        // The config is created only after the branch, so the branch's settings are included.
        AuthUIConfig config = builder.create();
        authHelper.setAuthUIConfig(config);
    }

    /**
     * Same structure as applyDarkUiConfig, with larger number text (25 against 20), larger
     * vertical offsets and other colours. It also needs the helper to exist.
     */
    public void applyLightUiConfig() {
        //添加自定义控件
        authHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.view_custom_login, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        findViewById(R.id.tv_other_login_type).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (authHelper != null) {
                                    EventTracker.getInstance().trackEvent("ali_login_click_other_type");
                                    LoadingDialog.getInstance(getContext()).dismiss();
                                    authHelper.quitLoginPage();
                                }
                            }
                        });
                    }
                })
                .build());

        // The privacy state and checkbox visibility set in this chain act only as defaults,
        // because both branches below set them again.
        AuthUIConfig.Builder builder = new AuthUIConfig.Builder()
                .setStatusBarColor(AppUtils.getColor2(R.color.c_ffffff))
                .setLightColor(true)
                .setNavHidden(true)
                .setLogoImgPath("ic_launcher")
                .setLogoHeight(88)
                .setLogoWidth(88)
                .setLogoOffsetY(50)
                //slogan文字
                .setSloganTextSize(12)
                .setSloganTextColor(AppUtils.getColor2(R.color.c_999999))
                .setSloganOffsetY_B(21)
                //手机号文字
                .setNumberColor(AppUtils.getColor2(R.color.c_text_color_black))
                .setNumberSize(25)
                .setNumFieldOffsetY(200)

                .setLogBtnText(AppUtils.getString3(R.string.phone_quick_login))
                .setLogBtnTextColor(AppUtils.getColor2(R.color.c_ffffff))
                .setLogBtnTextSize(18)
                .setLogBtnWidth(312)
                .setLogBtnHeight(41)
                .setLogBtnBackgroundPath("r100_green_00b51c")
                .setLogBtnOffsetY(250)

                .setSwitchAccHidden(true)
                //用户协议
                .setAppPrivacyOne(AppUtils.getString3(R.string.text_user_agreement), ImageUrlUtils.getUrl(AppUtils.getString3(R.string.key_user_agree)))
                .setAppPrivacyTwo(AppUtils.getString3(R.string.text_user_private_agree), ImageUrlUtils.getUrl(AppUtils.getString3(R.string.key_privacy_policy)))
                .setAppPrivacyColor(AppUtils.getColor2(R.color.c_text_color_black), AppUtils.getColor2(R.color.c_00B51C))
                .setProtocolLayoutGravity(Gravity.CENTER)
                .setProtocolGravity(Gravity.CENTER)
                .setPrivacyState(true)
                .setCheckboxHidden(true)
                .setPrivacyOffsetY(310)
                .setPrivacyTextSize(12)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPrivacyEnd("并使用本手机号登录");

        // With the agree check on, the checkbox starts ticked only when the vest reports
        // isNotSpecialDevice. A special device gets privacy state false and the user must tick the
        // box.
        if (VestManager.getInstance().getVest().isAgreeCheckEnabled()) {
            builder.setPrivacyBefore("我已阅读并同意")
                    .setPrivacyState(VestManager.getInstance().getVest().isNotSpecialDevice())
                    .setCheckboxHidden(false)
                    .setCheckedImgPath("ic_green_select")
                    .setUncheckedImgPath("ic_green_select_un");
        } else {
            builder.setPrivacyBefore("登录即同意")
                    .setPrivacyState(true)
                    .setCheckboxHidden(true);
        }
        AuthUIConfig config = builder.create();
        authHelper.setAuthUIConfig(config);
    }
}
