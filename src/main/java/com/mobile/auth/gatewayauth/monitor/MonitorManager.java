/*
 * Declares native methods backed by the library loaded in the static block. The private
 * constructor stores the context and creates a fixed pool of five worker threads. The static
 * native method taking a Context returns an instance.
 */
package com.mobile.auth.gatewayauth.monitor;

import android.content.Context;

import com.mobile.auth.gatewayauth.AuthEvent;
import com.mobile.auth.gatewayauth.model.MonitorStruct;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MonitorManager {
    static {
        System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
    }

    public static native MonitorManager a(Context context);
    public native void a(String msg);
    public native void a(AuthEvent event, String msg);
    public native void a(AuthEvent event, String msg, MonitorStruct mStruct);


    private static volatile MonitorManager instance;
    private ExecutorService executor;
    private Context context;

    private MonitorManager(Context context) {
        // At most five tasks run at once; further ones wait in the pool's queue.
        this.executor = Executors.newFixedThreadPool(5);
        this.context = context;
    }

}
