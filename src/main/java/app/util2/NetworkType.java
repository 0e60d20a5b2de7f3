/*
 * Maps the active network reported by ConnectivityManager to four kinds. detectType and
 * isNetworkConnected query the system on each call and never write current, so current changes
 * only where other code assigns it.
 */
package app.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lorvovex.voicefun.base.application.App;

/**
 * The kind of network the device is on; current holds the last one seen (set at start and on
 * every connectivity broadcast) and is sent to the server as "_net".
 */
public enum NetworkType {
    NONE, WIFI, MOBILE, OTHER;

    public static NetworkType current = NONE;

    private static NetworkInfo activeNetwork() {
        ConnectivityManager cm = (ConnectivityManager) App.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static NetworkType detectType() {
        NetworkInfo info = activeNetwork();
        // A network that exists but is still connecting counts as NONE, the same as no network at
        // all.
        if (info == null || !info.isConnected()) {
            return NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return MOBILE;
            // Any transport other than Wi-Fi or mobile, such as Ethernet, falls into OTHER.
            default:
                return OTHER;
        }
    }

    public static NetworkType getNetworkType() {
        return detectType();
    }

    public static boolean isNetworkConnected() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    public static boolean isConnected() {
        return isNetworkConnected();
    }
}
