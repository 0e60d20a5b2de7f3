// Stand-in for the OpenInstall SDK's com.fm.openinstall.OpenInstall (not served): install
// attribution; the call is accepted.
package com.fm.openinstall;

import android.content.Context;

public class OpenInstall {

    /**
     * Initializes nothing here, unlike OpenInstall.
     */
    public static void init(Context context) {
    }
}
