/*
 * Acts as a singleton lifecycle observer. Creating an activity appends it and destroying it
 * removes it, so the last entry is always the newest live activity. Starts and stops move a
 * counter that tells whether any activity is visible. Nothing is tracked until getCallbacks is
 * registered with the Application. The list and the counter are both guarded by the instance lock.
 */
package app.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.lorvovex.voicefun.base.application.App;
import com.lorvovex.voicefun.main.activity.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import app.util2.AppUtils;

/**
 * Keeps the app's live activities in start order, fed by the lifecycle callbacks App registers,
 * and counts the started ones to tell whether the app is in the foreground.
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {
    private static final ActivityStack INSTANCE = new ActivityStack();

    // bottom first, top last
    private final List<Activity> activities = new ArrayList<>();
    /**
     * Rises on each start and falls on each stop: A started, B started, A stopped leaves 1, so the
     * app still counts as foreground.
     */
    private int startedCount;

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public static Application.ActivityLifecycleCallbacks getCallbacks() {
        return INSTANCE;
    }

    /**
     * The most recently created activity still alive, or null.
     */
    public synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public Activity getCurrentActivity() {
        return getTopActivity();
    }

    /**
     * The top activity, or the application context when none is alive.
     */
    public Context getContext() {
        Activity top = getTopActivity();
        // The result is not always an Activity, so callers that need one must check its type.
        return top != null ? top : App.appContext;
    }

    public synchronized boolean hasActivityInStack() {
        return !activities.isEmpty();
    }

    public synchronized boolean hasMainActivity() {
        // Matches a HomeActivity at any position in the list, not only the top one.
        for (Activity activity : activities) {
            if (activity instanceof HomeActivity) {
                return true;
            }
        }
        return false;
    }

    public synchronized boolean isAppForeground() {
        return startedCount > 0;
    }

    public boolean isForeground() {
        return isAppForeground();
    }

    public void finishAll() {
        List<Activity> copy;
        synchronized (this) {
            // Finishing leads to onActivityDestroyed removing entries, so the loop walks a copy
            // taken under the lock and those removals cannot disturb it.
            copy = new ArrayList<>(activities);
        }
        for (Activity activity : copy) {
            // Skips activities that are already finishing, so finish is not requested twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every activity, then ends the process.
     */
    public void exitApp() {
        finishAll();
        AppUtils.exitApp(App.appContext);
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public synchronized void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public synchronized void onActivityStopped(Activity activity) {
        // Keeps the count from going negative when a stop arrives without a counted start, such as
        // an activity started before registration.
        if (startedCount > 0) {
            startedCount--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
