/*
 * Reads build constants and identifiers through App.appContext; getDeviceId and getSystemName
 * simply forward to getImei and getModel, and needsMediaInsert decides by manufacturer name alone.
 */
package app.util2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.lorvovex.voicefun.base.application.App;

import java.util.Locale;

/**
 * Device facts and identifiers sent with requests and reports. An identifier that cannot be read
 * is "".
 */
public class DeviceUtils {

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemName() {
        return getModel();
    }

    /**
     * The IMEI, readable only with the phone-state permission and before Android 10.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei() {
        Context context = App.appContext;
        // From Android 10 ordinary apps can no longer read the device id, and without the
        // permission the call would throw, so both cases return early.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        // Any exception from the telephony service, and a null manager or null id, all end as "".
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDeviceId() {
        return getImei();
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        // ANDROID_ID can come back null, which is mapped to "".
        String id = Settings.Secure.getString(App.appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getOaid() {
        return App.oaid == null ? "" : App.oaid;
    }

    /**
     * Whether the camera app on this device leaves a new photo out of the media store, so the app
     * has to insert it itself.
     */
    public static boolean needsMediaInsert() {
        // Lower-casing with Locale.US keeps the match independent of the device language, and
        // contains() also matches longer names that include a listed maker.
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.US);
        return maker.contains("xiaomi") || maker.contains("vivo") || maker.contains("oppo");
    }
}
