/*
 * Keeps teen mode's only state, the saved password, in AppPrefs, so whether the mode is on is
 * always worked out from that one key. Saving a non-empty password turns it on, and
 * closeHealthyModel blanks it. checkHealthyModel sends any other activity to HealthyModelActivity
 * while the mode is on.
 */
package com.lorvovex.voicefun.main.bean;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.lorvovex.voicefun.userCenter.activity.HealthyModelActivity;

import app.util2.AppPrefs;

/**
 * Teen ("healthy") mode: it is on while a password is saved, and while it is on the app is kept
 * on the healthy-model screen until the mode is closed with that password or an SMS code.
 */
public class HealthyManager {
    private static final String KEY_PASSWORD = "HEALTHY_MODEL_PASSWORD";
    /**
     * Created lazily on the first call to instance(), and that one object is then shared.
     */
    private static HealthyManager instance;

    public static HealthyManager instance() {
        if (instance == null) {
            instance = new HealthyManager();
        }
        return instance;
    }

    public boolean isBeginHealthyModel() {
        return !TextUtils.isEmpty(AppPrefs.getInstance().getString(KEY_PASSWORD));
    }

    public String getHealthyPassword() {
        return AppPrefs.getInstance().getString(KEY_PASSWORD);
    }

    /** Saving the password turns the mode on. */
    public void saveHealthyPassword(String password) {
        AppPrefs.getInstance().putString(KEY_PASSWORD, password);
    }

    public void closeHealthyModel() {
        // An empty string turns the mode off, because isBeginHealthyModel treats both null and
        // empty as off.
        AppPrefs.getInstance().putString(KEY_PASSWORD, "");
    }

    /**
     * Opens the healthy-model screen over the given activity while the mode is on.
     */
    public void checkHealthyModel(Activity activity) {
        // Skips a null activity, the mode being off, and the healthy screen itself, which would
        // otherwise open a second copy of itself.
        if (activity == null || !isBeginHealthyModel() || activity instanceof HealthyModelActivity) {
            return;
        }
        activity.startActivity(new Intent(activity, HealthyModelActivity.class));
    }
}
