/*
 * Drives app start-up: initData checks that goods config is ready, then shows the risk statement,
 * and only after the user confirms does initSdkAndFetchNav set up the SDKs and ask SplashPresenter
 * to load the host. The presenter answers through onHostRefresh or onHostFailure. Success goes
 * through the phone-permission request to loadSplashData, which either shows a random ad with a
 * countdown or routes at once. jumpToNextPage is the single exit; it reads state gathered earlier
 * (targetPage, tabPosition and roomId from the launch intent, selectedAdIndex and adLinkClicked
 * from the ad) to open home, a routed page, or phone login.
 */
package com.lorvovex.voicefun.login.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import app.api2.UserApi;
import app.config2.StaticResourceManager;
import app.login.HostContracts;
import app.activity.ActivityStack;
import app.binding.ActivitySplashBinding;
import app.dialog3.MessageDialog;
import app.im.RongManager;
import image.ImageUrlUtils;
import app.manager.EventTracker;
import app.manager.RedGoodsManager;
import oaid.OAIDHelper;
import app.presenter3.SplashPresenter;
import app.dialog.RiskStatementDialog;
import io.reactivex.functions.Consumer;
import app.session2.UserSession;
import app.thirdlogin.QqManager;
import app.thirdlogin.SdkInitializer;
import app.util2.AppPrefs;
import app.util2.AppUtils;
import app.util2.CropRequest;
import app.config2.GoodsManager;
import app.util2.ImageUtils;
import app.util2.LogUtil;
import app.util2.ViewClicks;

import cn.net.shoot.sharetracesdk.ShareTrace;

import com.efs.sdk.launch.LaunchManager;
import com.fm.openinstall.OpenInstall;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.base.application.App;
import com.lorvovex.voicefun.chat.activity.ChatActivity;
import com.lorvovex.voicefun.common.bean.BackgroundItemBean;
import com.lorvovex.voicefun.friend.activity.FriendApplyActivity;
import com.lorvovex.voicefun.main.activity.HomeActivity;
import com.tencent.tauth.Tencent;

import java.io.Serializable;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the host-loading presenter's callback target and, as a Consumer<View>, receives the
 * ad-image and skip clicks registered through ViewClicks.
 */
public class SplashActivity extends BaseActivity<ActivitySplashBinding> implements HostContracts.HostPresenter, Consumer<View> {
    public static final String FIRST_OPEN_APP_KEY = "FIRST_OPEN_APP";
    public static final String ROUTER_PAGE_KEY = "ROUTER_PAGE";
    public static final String TAB_POSITION_KEY = "TAB_POSITION";
    public static final String TAG = "SplashActivity__";
    /**
     * With ticks at 0 ms and then every 1000 ms, the label reads 4S, 3S, 2S, 1S, 0S; on the fifth
     * tick countdown reaches -1 and the jump fires, about four seconds after the start.
     */
    private static final int COUNTDOWN_SECONDS = 4;
    /**
     * Set only when StaticResourceManager has a background item; stays null otherwise, and
     * loadSplashData then routes without an ad.
     */
    private List<BackgroundItemBean.BackgroundContentBean> backgroundList;
    private Timer countdownTimer;
    /**
     * Comes from the launch intent's router extra; the ad click clears it so the ad link takes
     * precedence over the routed page.
     */
    private Class<?> targetPage;
    private HostContracts.HostView presenter;
    private int countdown = COUNTDOWN_SECONDS;
    private int selectedAdIndex = 0;
    private int tabPosition = 0;
    /**
     * Parsed from the deep-link host; forwarded to home only when positive, so 0 means "no room".
     */
    private int roomId = 0;
    private boolean adLinkClicked = false;

    private boolean isFirstOpenApp() {
        return AppPrefs.getInstance().getBoolean(FIRST_OPEN_APP_KEY);
    }

    private void requestPhonePermission() {
        LogUtil.debug("SplashActivity__", "开始请求读取IME权限");
        LogUtil.record("SplashActivity__", "开始请求读取IME权限");
        // Only READ_PHONE_STATE is requested.
        CropRequest cropRequest = CropRequest.CropRequestBuilder.newBuilder(this).setPermissions("android.permission.READ_PHONE_STATE").build();
        cropRequest.showCropFragment(new CropRequest.CropCallbackAdapter() {
            @Override
            public void onPermissionsDenied(Throwable error) {
                LogUtil.debug("SplashActivity__", "用户拒绝授权，跳转页面");
                LogUtil.record("SplashActivity__", "用户拒绝授权，跳转页面");
                // Denial still continues start-up, so the permission never blocks the splash flow.
                SplashActivity.this.loadSplashData();
            }

            @Override
            public void onPermissionsGranted() {
                LogUtil.debug("SplashActivity__", "用户同意授权，跳转页面");
                LogUtil.record("SplashActivity__", "用户同意授权，跳转页面");
                SplashActivity.this.loadSplashData();
            }
        }, false);
    }

    private void jumpToNextPage() {
        // Logged-in users go to home. The bundle carries the tab, the chosen ad's link when the ad
        // was tapped, and the room id when there is one.
        if (UserSession.getInstance().isLoggedIn()) {
            LogUtil.debug("SplashActivity__", "本地存在Token，直接跳转首页");
            LogUtil.record("SplashActivity__", "本地存在Token，直接跳转首页");
            Bundle bundle = new Bundle();
            bundle.putInt("TAB_POSITION", this.tabPosition);
            if (this.adLinkClicked) {
                bundle.putString("DATA_TARGET_URL", this.backgroundList.get(this.selectedAdIndex).linkUrl);
            }
            if (this.roomId > 0) {
                bundle.putInt("DATA_ROOM_ID", this.roomId);
            }
            // When the routed page is HomeActivity itself, home is not started here; the launch
            // intent is re-targeted instead, so home opens once and keeps the notification's
            // extras.
            if (this.targetPage != HomeActivity.class) {
                this.pageHelper.startActivity(HomeActivity.class, bundle);
            }
            if (this.targetPage != null) {
                // Reusing the launch intent passes its extras to the routed page, which opens
                // above the home started just before it. For example, a ChatActivity route leaves
                // home beneath the chat.
                Intent intent = getIntent();
                intent.setClass(this, this.targetPage);
                startActivity(intent);
                finish();
            }
            finish();
            return;
        }
        LogUtil.debug("SplashActivity__", "本地无Token，跳转登录页");
        LogUtil.record("SplashActivity__", "本地无Token，跳转登录页");
        // The event is recorded before phone login opens, with params built from type 1.
        EventTracker.getInstance().trackEventWithParams("login_create", EventTracker.getInstance().buildTypeParams(1));
        AppUtils.startPhoneLogin();
        finish();
    }

    private void showNavFailedDialog() {
        // Shared by the not-ready goods check and by a failed host fetch. Touching outside does
        // not dismiss it, so confirming, which finishes every activity in ActivityStack, is the
        // way out.
        MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.setTitleResId(R.string.get_nav_failed_desc);
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.setConfirmListener(new MessageDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                ActivityStack.getInstance().finishAll();
            }
        });
        messageDialog.show();
    }

    private void loadSplashData() {
        UserApi.reportAdvert();
        if (UserSession.getInstance().isLoggedIn()) {
            LogUtil.debug("SplashActivity__", "用户Token不为空，开始异步请求用户信息");
            LogUtil.record("SplashActivity__", "用户Token不为空，开始异步请求用户信息");
            // The refresh starts here only for a logged-in session, ahead of the ad or jump, so
            // the user info is requested as early as possible.
            UserSession.getInstance().refreshSelfUserInfo(true);
        }
        StaticResourceManager.getInstance().requestAllResourceTypes();
        RedGoodsManager.getInstance().reset();
        BackgroundItemBean backgroundItem = StaticResourceManager.getInstance().getBackgroundItem();
        if (backgroundItem != null) {
            this.backgroundList = backgroundItem.splashBackList;
        }
        // An ad is shown only for a non-empty list whose first entry is non-null. For example,
        // with three entries nextInt(3) picks index 0, 1 or 2.
        if (this.backgroundList != null && this.backgroundList.size() != 0 && this.backgroundList.get(0) != null) {
            LogUtil.debug("SplashActivity__", "拥有广告图，随机抽取一张广告图进行展示");
            LogUtil.record("SplashActivity__", "拥有广告图，随机抽取一张广告图进行展示");
            this.selectedAdIndex = new Random().nextInt(this.backgroundList.size());
            this.binding.flAd.setVisibility(View.VISIBLE);
            ImageUtils.displayUrlWithDef(this.binding.ivAdPic, ImageUrlUtils.buildUrl(this.backgroundList.get(this.selectedAdIndex).backgroundIcon), 0);
            // Both clicks land in accept, which tells them apart by view id.
            ViewClicks.clicks(this.binding.ivAdPic, this);
            ViewClicks.clicks(this.binding.tvSkip, this);
            startCountdown();
            isFirstOpenApp();
            return;
        }
        LogUtil.debug("SplashActivity__", "没有广告图资源，根据登录状态进行跳转");
        LogUtil.record("SplashActivity__", "没有广告图资源，根据登录状态进行跳转");
        jumpToNextPage();
    }

    private void startCountdown() {
        Timer timer = new Timer();
        this.countdownTimer = timer;
        // Ticks start immediately (0 ms delay) and repeat every 1000 ms on the Timer's own thread.
        timer.schedule(new TimerTask() {
            private void updateCountdown() {
                SplashActivity.this.binding.tvSkip.setText(SplashActivity.this.countdown + "S 跳过");
                SplashActivity.this.countdown--;
                if (SplashActivity.this.countdown < 0) {
                    LogUtil.record("SplashActivity__", "广告倒计时结束，根据登录状态进行跳转");
                    SplashActivity.this.cancelCountdown();
                    SplashActivity.this.jumpToNextPage();
                }
            }

            @Override
            public void run() {
                // A cleared binding means the views are gone, so the timer stops itself rather
                // than posting to them.
                if (SplashActivity.this.binding == null) {
                    SplashActivity.this.cancelCountdown();
                    return;
                }
                // The timer runs on a background thread; update the view on the UI thread
                SplashActivity.this.binding.tvSkip.post(() -> updateCountdown());
            }
        }, 0L, 1000L);
    }

    /**
     * Runs from the UI thread (skip, final tick, onDestroy) and from the timer thread (null
     * binding). The lock keeps the null check and the reset together, so the same timer is not
     * torn down twice at once.
     */
    private synchronized void cancelCountdown() {
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
            this.countdownTimer = null;
        }
    }

    /** Only the pages the app's own notifications open (NotificationHelper) are followed. */
    private Class<?> readRouterPage(Intent intent) {
        Serializable extra = intent.getSerializableExtra(ROUTER_PAGE_KEY);
        // The check compares identity with the three Class objects, so a missing or any other
        // extra yields null and only home is opened.
        if (extra == ChatActivity.class || extra == FriendApplyActivity.class || extra == HomeActivity.class) {
            return (Class<?>) extra;
        }
        return null;
    }

    private void initSdkAndFetchNav() {
        // Runs only after the risk statement is confirmed, so none of these SDKs start before the
        // user accepts.
        ShareTrace.init(getApplication());
        OpenInstall.init(getApplicationContext());
        SdkInitializer.initCrashReport();
        SdkInitializer.initUmengAnalytics();
        RongManager.getInstance().init(this);
        try {
            // The OAID arrives through the callback and is stored on App.oaid. A failure to
            // request it is only logged, so start-up goes on.
            new OAIDHelper(new OAIDHelper.Callback() {
                @Override
                public void onResult(String result) {
                    LogUtil.record("OAIDHelper_", " OAID: " + result);
                    App.oaid = result;
                }
            }).request(this);
        } catch (Exception ex) {
            LogUtil.record("OAIDHelper_", " Exception: " + ex.getLocalizedMessage());
            ex.printStackTrace();
        }
        this.presenter = new SplashPresenter(this);
        // The stored host is used when present; a missing or empty value falls back to the
        // built-in default.
        String host = AppPrefs.getInstance().getStringOrDefault("ACTIVE_HOST_URLvoicefun_product10300", "http://uri2.example");
        if (TextUtils.isEmpty(host)) {
            host = "http://uri2.example";
        }
        LogUtil.debug(TAG, "------------------------------------------------");
        LogUtil.debug(TAG, "开始获取导航");
        LogUtil.record(TAG, "开始获取导航");
        // The presenter's answer comes back through onHostRefresh or onHostFailure.
        this.presenter.loadHost(host);
        if (getIntent() != null) {
            this.targetPage = readRouterPage(getIntent());
            this.tabPosition = getIntent().getIntExtra("TAB_POSITION", 0);
            Uri data = getIntent().getData();
            if (data != null) {
                // The deep-link host carries the room id after '='
                String host2 = data.getHost();
                if (!TextUtils.isEmpty(host2)) {
                    // For example, a host of room=123 splits into two parts and gives roomId 123.
                    // A host without '=' gives one part, and a non-numeric tail throws; both leave
                    // roomId at 0.
                    String[] split = host2.split("=");
                    if (split.length >= 2) {
                        try {
                            this.roomId = Integer.parseInt(split[1]);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
    }

    @Override
    public ActivitySplashBinding createBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    /**
     * The base activity's network view and room floating window are both turned off for the splash
     * page.
     */
    @Override
    public boolean isNetworkViewEnabled() {
        return false;
    }

    @Override
    public boolean isRoomFloatingEnabled() {
        return false;
    }

    @Override
    public void onHostFailure(int type) {
        // The failure type is not used; every failure ends in the same exit dialog.
        LogUtil.debug("SplashActivity__", "获取导航地址失败，准备退出App");
        LogUtil.record("SplashActivity__", "获取导航地址失败，准备退出App");
        showNavFailedDialog();
    }

    @Override
    public void onHostRefresh() {
        // A successful host load moves on to the permission step.
        requestPhonePermission();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // When timing is on, the log holds the milliseconds from App.startTime to this point.
        if (App.timingEnabled) {
            Log.i("TestinExternalLog", "TestinLog-Event>>>> ID Times, Key LaunchAppTime, Value " + (System.currentTimeMillis() - App.startTime));
        }
        setStatusBarStyle(105);
        // Without goods config nothing else starts: no SDKs, no host fetch, only the exit dialog.
        if (!GoodsManager.isReady()) {
            showNavFailedDialog();
            return;
        }
        LogUtil.init();
        RiskStatementDialog.showIfNotAdopted(new RiskStatementDialog.RiskStatementListener() {
            @Override
            public void onConfirm() {
                SplashActivity.this.initSdkAndFetchNav();
            }

            @Override
            public void onCancel() {
                // Declining the statement exits the app instead of continuing.
                AppUtils.exitApp(App.appContext);
            }
        });
        // The channel styling runs right away, independent of the risk dialog; channels other than
        // these two keep the layout's defaults.
        if (TextUtils.equals("oppo", AppUtils.getChannel())) {
            this.binding.flAll.setBackgroundColor(AppUtils.getColor2(R.color.c_FFE0E4));
            this.binding.ivBg.setVisibility(View.VISIBLE);
            this.binding.ivBgBottom.setImageResource(R.mipmap.bg_splash_bottom_two);
        } else if (TextUtils.equals("huawei", AppUtils.getChannel())) {
            this.binding.flAll.setBackgroundColor(AppUtils.getColor2(R.color.c_FFE0E4));
            this.binding.ivBg.setVisibility(View.GONE);
            this.binding.ivBgBottom.setImageResource(R.mipmap.bg_splash_bottom_three);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only these two request codes are handed to Tencent.onActivityResultData, with QqManager
        // as the listener; every result still reaches the base class.
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, QqManager.getInstance());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The launch tracer is notified before the lifecycle call in onCreate, onRestart, onStart
        // and onStop, but after it in onResume, which alone passes false.
        LaunchManager.onTracePage(this, "page_onCreate", true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops later ticks from posting updates or jumping after the activity is
        // gone.
        cancelCountdown();
    }

    @Override
    public void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    public void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        super.onStart();
    }

    @Override
    public void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        if (id == R.id.iv_ad_pic) {
            // A tap on an ad without a link is ignored, and the countdown keeps running.
            if (TextUtils.isEmpty(this.backgroundList.get(this.selectedAdIndex).linkUrl)) {
                return;
            }
            this.adLinkClicked = true;
            // Clearing targetPage makes jumpToNextPage open only home, carrying the ad link URL.
            this.targetPage = null;
            jumpToNextPage();
        } else if (id == R.id.tv_skip) {
            // Skipping stops the timer first so its tick cannot also trigger a jump.
            cancelCountdown();
            jumpToNextPage();
        }
    }
}
