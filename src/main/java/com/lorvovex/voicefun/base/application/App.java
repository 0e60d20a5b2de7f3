/*
 * Sets up process-wide state when the app starts. Static fields hold the application context, the
 * singleton instance and timing values. onCreate sets the network type, log config and vest data
 * in every process, and starts the database, toast styling and shape builder only in the main
 * process. isMainProcess looks up the current process name through getProcessNameByPid, so it
 * relies on appContext being assigned earlier in onCreate. A static block installs default refresh
 * header and footer creators, and presenters come from a per-class cache that can attach a view on
 * each lookup.
 */
package com.lorvovex.voicefun.base.application;

import android.app.ActivityManager;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.multidex.MultiDexApplication;

import com.efs.sdk.launch.LaunchManager;
import com.hjq.toast.ToastUtils;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.receiver.NetworkChangeReceiver;
import com.lorvovex.voicefun.common.views.refresh.AppRefreshFooter;
import com.lorvovex.voicefun.common.views.refresh.AppRefreshHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.commonsdk.UMConfigure;

import androidx.annotation.NonNull;

import presenter3.BasePresenter;
import presenter3.BaseView;

import java.util.HashMap;
import java.util.Map;

import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.db.DatabaseManager;
import app.util2.AppUtils;
import app.util2.LogUtil;
import app.util2.NetworkType;
import app.util2.ShapeBuilder;
import app.vest.VestManager;
import app.activity.ActivityStack;
import initializer.ContextInitializer;

public class App extends MultiDexApplication {
    public static Context appContext;
    private static final String logTag = App.class.getSimpleName();
    private static App instance;
    /**
     * When true, onCreate records its start time in startTime; it is false by default, so
     * startTime stays 0.
     */
    public static boolean timingEnabled = false; //是否计时
    public static long startTime;
    public static long lastTimestamp = 0L;

    /**
     * isMainProcess declares a local of the same name and does not write this field.
     */
    public static String processName;

    /** The device OAID, once SplashActivity has obtained it. */
    public static String oaid;

    public static boolean enabled = true;

    /**
     * Scans the running processes for a matching pid and returns its name, or an empty string when
     * none matches.
     */
    public static String getProcessNameByPid(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo procInfo : am.getRunningAppProcesses()) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return "";
    }

    @Override
    public void attachBaseContext(Context base) {
        // The trace call runs with true before the super call and with false after it, so the two
        // calls bracket the base-context attach.
        LaunchManager.onTraceApp(this, "app_attachBaseContext", true);
        super.attachBaseContext(base);
        LaunchManager.onTraceApp(this, "app_attachBaseContext", false);
    }

    /**
     * Each Presenter uses an instance created by the reflection mechanism, stored in a cache
     */
    private Map<Class, Object> presenterCache = new HashMap<>();

    public <T extends BasePresenter> T getPresenter(Class presenterCls) {
        return getPresenterWithView(presenterCls, null);
    }

    /**
     * The first request for a class creates it with Class.newInstance, which needs an accessible
     * no-argument constructor, and caches it. Later requests for that class return the same
     * object, so every caller shares one presenter per class.
     */
    public <T extends BasePresenter> T getPresenterWithView(Class presenterCls, BaseView view) {
        BasePresenter presenter = (BasePresenter) presenterCache.get(presenterCls);
        if (presenter == null) {
            try {
                presenter = (BasePresenter) presenterCls.newInstance();
                presenterCache.put(presenterCls, presenter);
            } catch (Exception e) {
                // If creation fails, the exception is only printed and nothing is cached, so the
                // next request tries to create it again.
                e.printStackTrace();
            }
        }

        // The view is attached on every call that passes one, not only when the presenter is first
        // created.
        if (view != null) presenter.attachView(view);
        return (T) presenter;
    }

    public static App getInstance() {
        return instance;
    }

    static {
        // Runs once when App is loaded, before any SmartRefreshLayout is built. This makes
        // AppRefreshHeader and AppRefreshFooter the defaults for layouts that do not set their
        // own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new AppRefreshHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new AppRefreshFooter(context);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (timingEnabled) {
            startTime = System.currentTimeMillis();
        }

        ContextInitializer.init(this);

        // Must be assigned before isMainProcess runs below, because that method passes appContext
        // to getProcessNameByPid.
        appContext = getApplicationContext();

        NetworkType.current = NetworkType.detectType();

        instance = this;

        LogUtil.debug(logTag, "鱼塘Application:onCreate()");
        // The startup message above is logged before logging is switched off in LogUtil's config.
        LogUtil.getConfig().setEnabled(false);

        VestManager.getInstance().loadVest();

        // Database, toast and shape setup are limited to the main process. The network receiver,
        // activity callbacks and preInit below run in every process.
        if (isMainProcess()) {
            DatabaseManager.getInstance().initDaoSession();
            ToastUtils.init(this);
            ToastUtils.setGravity(Gravity.TOP, 0, 0); //默认显示顶部
            ToastUtils.setView(R.layout.view_toast); //自定义toast
            ShapeBuilder.init(this);
        }
        registerNetworkReceiver();

        registerActivityLifecycleCallbacks(ActivityStack.getCallbacks());//注册Activity栈管理

        UMConfigure.preInit(getApplicationContext(), AppUtils.getString3(R.string.YOUMENG_APP_KEY), AppUtils.getChannel());
        LaunchManager.onTraceApp(this, "app_onCreate", false);
    }

    private void registerNetworkReceiver() {
        NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkChangeReceiver, intentFilter);
    }

    /**
     * Answers true when the name cannot be found or the lookup throws. Only a process whose name
     * differs, ignoring case, returns false; for example, a process named
     * "com.lorvovex.voicefun:push" fails the comparison and yields false.
     */
    public static boolean isMainProcess() {
        try {
            int pid = android.os.Process.myPid();
            String processName = App.getProcessNameByPid(appContext, pid);
            if (TextUtils.isEmpty(processName)) {
                return true;
            }
            return "com.lorvovex.voicefun".equalsIgnoreCase(processName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

}
