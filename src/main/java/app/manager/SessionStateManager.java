/*
 * A lazily created singleton drives one Runnable on a main-looper Handler. Each run reports the
 * user online through UserApi.keepUserOnline and posts itself again a minute later. A run that
 * finds no logged-in session returns without reposting, and that ends the loop.
 */
package app.manager;

import android.os.Handler;
import android.os.Looper;

import app.api2.UserApi;
import app.session2.UserSession;

/**
 * Keeps the signed-in user marked online: after login it reports the user online once a minute
 * for as long as the session lasts.
 */
public class SessionStateManager {
    private static final long KEEP_ONLINE_INTERVAL = 60000;
    private static SessionStateManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable keepOnline = new Runnable() {
        @Override
        public void run() {
            // Once the loop stops after a logout, it stays stopped until startKeepOnline is called
            // again.
            if (!UserSession.getInstance().isLoggedIn()) {
                return;
            }
            UserApi.keepUserOnline();
            handler.postDelayed(this, KEEP_ONLINE_INTERVAL);
        }
    };

    public static SessionStateManager getInstance() {
        if (instance == null) {
            instance = new SessionStateManager();
        }
        return instance;
    }

    /**
     * Starts the reports; a second login restarts them rather than running two loops.
     */
    public void startKeepOnline() {
        // Removing a pending delayed run first makes the restarted loop report at once, keeping
        // only one chain of posts.
        handler.removeCallbacks(keepOnline);
        handler.post(keepOnline);
    }
}
