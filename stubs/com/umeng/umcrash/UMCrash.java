// Stand-in for Umeng APM's com.umeng.umcrash.UMCrash (served, but its native part cannot load
// here): crash collection settings; the call is accepted.
package com.umeng.umcrash;

import android.os.Bundle;

public class UMCrash {

    /**
     * Ignored in this stub; Umeng applies these crash settings.
     */
    public static void initConfig(Bundle config) {
    }
}
