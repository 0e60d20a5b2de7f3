/*
 * Loads a native library when the class is first used and declares native entry points whose work
 * happens outside Java. The Context constructor builds an event uploader and a metric uploader,
 * each with its own UploadListener. It then creates a recorder tied to the first uploader and a
 * scheduler tied to the second, and sets the scheduler to mode 1. The private constructor leaves
 * these fields null.
 */
package com.mobile.auth.gatewayauth.core;

import android.content.Context;

import com.mobile.auth.AuthRecorder;
import com.mobile.auth.AuthScheduler;
import com.mobile.auth.gatewayauth.model.ConfigRule;
import com.mobile.auth.gatewayauth.model.UploadRB;
import com.mobile.auth.gatewayauth.sdktools.upload.pns.PnsEventUploader;
import com.mobile.auth.gatewayauth.sdktools.upload.pns.PnsMetricUploader;
import com.mobile.auth.gatewayauth.sdktools.upload.pns.UploadListener;
import com.mobile.auth.gatewayauth.sdktools.upload.pns.UploaderBase;

public class AuthSdk {
    static {
        // Runs once on class load, before any native method can be called; if the library cannot
        // be loaded, initialising the class fails.
        System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
    }

    public static native AuthSdk a();
    public static native void a(Context paramContext);
    private native String d(String... args);
    public native void a(ConfigRule paramConfigRule);
    public native void a(UploadRB paramUploadRB);
    public native void a(String paramString, int paramInt);
    public native void a(String... args);
    public native void b(String... args);
    public native void c(String... args);
    public native void b();
    public native void c();
    public native void d();
    public native void a(long paramLong1, long paramLong2, int paramInt1);
    public native void e();

    private UploaderBase pnsUploader;
    private UploaderBase dataUploader;
    private AuthScheduler scheduler;
    private AuthRecorder recorder;
    private boolean initialized;
    private static volatile AuthSdk instance;

    private AuthSdk() {
    }

    public AuthSdk(Context ctx) {
        this.initialized = false;
        this.pnsUploader = new PnsEventUploader();
        this.pnsUploader.setListener(new UploadListener());
        this.dataUploader = new PnsMetricUploader();
        this.dataUploader.setListener(new UploadListener());
        // The uploaders are created first because the recorder and scheduler take them as
        // arguments.
        this.recorder = new AuthRecorder(ctx, pnsUploader);
        this.scheduler = new AuthScheduler(ctx, dataUploader);
        // initialized stays false here.
        this.scheduler.setMode(1);
    }
}
