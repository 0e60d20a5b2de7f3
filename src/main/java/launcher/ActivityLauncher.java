/*
 * Wraps one activity for starting other screens and for reading its own start extras. Every start
 * path builds its Intent in intentFor against the held activity. Once release has run, every start
 * is a no-op and getExtras returns null, so the launcher can outlive its activity without leaking
 * it. The many short methods are aliases of startActivity, startForResult or getExtras.
 */
package launcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Starts other screens from one activity, with or without extras or a request code, and reads
 * the extras that activity was started with.
 */
public class ActivityLauncher {
    /**
     * Not final, so that release can drop the reference.
     */
    private Activity activity;

    public ActivityLauncher(Activity activity) {
        this.activity = activity;
    }

    /**
     * Drops the activity; the launcher does nothing afterwards.
     */
    public void release() {
        activity = null;
    }

    /**
     * The activity is the Intent's context; callers have checked that it is not null.
     */
    private Intent intentFor(Class<? extends Activity> target, Bundle extras) {
        Intent intent = new Intent(activity, target);
        // Null extras give a plain Intent.
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    /**
     * Does nothing after release.
     */
    public void startActivity(Class<? extends Activity> target, Bundle extras) {
        if (activity != null) {
            activity.startActivity(intentFor(target, extras));
        }
    }

    /**
     * Same as startActivity with no extras; the plain start, open and page methods below do the
     * same or pass extras on.
     */
    public void startActivity(Class<? extends Activity> target) {
        startActivity(target, null);
    }

    public void start(Class<? extends Activity> target) {
        startActivity(target, null);
    }

    public void start(Class<? extends Activity> target, Bundle extras) {
        startActivity(target, extras);
    }

    public void open(Class<? extends Activity> target) {
        startActivity(target, null);
    }

    public void open(Class<? extends Activity> target, Bundle extras) {
        startActivity(target, extras);
    }

    public void openActivity(Class<? extends Activity> target) {
        startActivity(target, null);
    }

    public void openPage(Class<? extends Activity> target, Bundle extras) {
        startActivity(target, extras);
    }

    public void startPage(Class<? extends Activity> target) {
        startActivity(target, null);
    }

    public void startPage(Class<? extends Activity> target, Bundle extras) {
        startActivity(target, extras);
    }

    public void openWithBundle(Class<? extends Activity> target, Bundle extras) {
        startActivity(target, extras);
    }

    public void startActivityWithBundle(Class<? extends Activity> target, Bundle extras) {
        startActivity(target, extras);
    }

    /**
     * The result goes to the activity's onActivityResult with requestCode; does nothing after
     * release.
     */
    public void startForResult(Class<? extends Activity> target, Bundle extras, int requestCode) {
        if (activity != null) {
            activity.startActivityForResult(intentFor(target, extras), requestCode);
        }
    }

    /**
     * Same as startForResult with no extras; startActivityForResult and startForResultWithData
     * below delegate here too.
     */
    public void startForResult(Class<? extends Activity> target, int requestCode) {
        startForResult(target, null, requestCode);
    }

    public void startActivityForResult(Class<? extends Activity> target, int requestCode) {
        startForResult(target, null, requestCode);
    }

    public void startForResultWithData(Class<? extends Activity> target, Bundle extras, int requestCode) {
        startForResult(target, extras, requestCode);
    }

    /**
     * The result goes to the fragment's onActivityResult.
     */
    public void startActivityForResult(Fragment fragment, Class<? extends Activity> target, int requestCode) {
        // The fragment starts the Intent, but it still needs the held activity to build it, so
        // this does nothing after release.
        if (activity != null) {
            fragment.startActivityForResult(intentFor(target, null), requestCode);
        }
    }

    /**
     * Same as the fragment startActivityForResult.
     */
    public void openForResult(Fragment fragment, Class<? extends Activity> target, int requestCode) {
        startActivityForResult(fragment, target, requestCode);
    }

    /**
     * The extras the activity was started with, or null; a bundle sent as the "route_data" extra
     * (RoomNavigator, CropRequest) stands for them.
     */
    public Bundle getExtras() {
        // Null after release, or when the activity has no Intent.
        if (activity == null || activity.getIntent() == null) {
            return null;
        }
        // When route_data is present, the plain extras are not returned at all, even if they hold
        // other keys.
        Bundle routeData = activity.getIntent().getBundleExtra("route_data");
        return routeData != null ? routeData : activity.getIntent().getExtras();
    }

    /**
     * Same as getExtras.
     */
    public Bundle getBundle() {
        return getExtras();
    }

    /**
     * Same as getExtras; it returns the start extras, not stored preferences.
     */
    public Bundle preferences() {
        return getExtras();
    }
}
