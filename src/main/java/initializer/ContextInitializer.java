/*
 * Keeps a static application context that init stores before App.appContext is available.
 */
package initializer;

import android.content.Context;

/**
 * Keeps the application context for code that runs before App.appContext is set; App calls init
 * first thing in onCreate.
 */
public class ContextInitializer {
    /**
     * Written only by init; null until then.
     */
    private static Context context;

    public static void init(Context app) {
        // Keeps the application context, not the one passed in, so an activity given here is not
        // held.
        context = app.getApplicationContext();
    }
}
