/*
 * Provides two static setup routines, one for crash reporting and one for analytics, both built
 * from the application context, the channel and key resources.
 */
package app.thirdlogin;

import android.os.Bundle;

import app.util2.AppUtils;

import com.lorvovex.voicefun.base.application.App;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;

import org.libpag.R;

/**
 * SDK 初始化统一管理类
 */
public class SdkInitializer {

    /**
     * 初始化Bugly 异常收集
     */
    public static void initCrashReport() {
        // Before init, the device is marked as not a development device. The version code is
        // turned into a string, and the app_name string from org.libpag.R is set as the package
        // name.
        CrashReport.setIsDevelopmentDevice(App.appContext, false);
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(App.appContext);
        strategy.setAppChannel(AppUtils.getChannel());
        strategy.setAppVersion(AppUtils.getVersionCode(App.appContext) + "");
        strategy.setAppPackageName(AppUtils.getString3(R.string.app_name));
        CrashReport.initCrashReport(App.appContext, AppUtils.getString3(com.lorvovex.voicefun.R.string.BUGLY_APP_ID), false, strategy);
    }

    /**
     * 初始化友盟统计
     */
    public static void initUmengAnalytics() {
        //关闭友盟日志
        UMConfigure.setLogEnabled(false);

        Bundle bundle = new Bundle();
        //关闭SDK的运行日志采集功能
        bundle.putBoolean("enableNetLog", false);
        // The crash config bundle, with net log collection off, is applied before UMConfigure.init
        // runs.
        UMCrash.initConfig(bundle);

        UMConfigure.init(App.appContext, AppUtils.getString3(com.lorvovex.voicefun.R.string.YOUMENG_APP_KEY), AppUtils.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, null);

        //捕获未处理的异常
        MobclickAgent.setCatchUncaughtExceptions(true);
        //页面统计改为手动采集
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
    }

}
