/*
 * Process-wide singleton that builds one GiftWallDialog on the first getHelper call and returns
 * that same dialog until release clears it.
 */
package app.manager2;

import android.content.Context;

import app.dialog2.GiftWallDialog;

public class ManagerHolder {
    private static final ManagerHolder INSTANCE = new ManagerHolder();

    private GiftWallDialog helper;

    private ManagerHolder() {
    }

    public static ManagerHolder getInstance() {
        return INSTANCE;
    }

    public GiftWallDialog getHelper(Context context) {
        if (helper == null) {
            // Only the first call's context is used; later contexts are ignored until release.
            helper = new GiftWallDialog(context);
        }
        return helper;
    }

    public void release() {
        helper = null;
    }
}
