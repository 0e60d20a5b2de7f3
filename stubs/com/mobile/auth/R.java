// Stand-in for the Aliyun number-auth SDK's resource class com.mobile.auth.R (not served): the
// SDK's R names the theme attributes and the ids it shares with the app's resources, so each
// field holds the app R's value of the same name.
package com.mobile.auth;

public final class R {

    public static final class attr {
        public static final int colorAccent = com.lorvovex.voicefun.R.attr.colorAccent;
        public static final int colorControlHighlight = com.lorvovex.voicefun.R.attr.colorControlHighlight;
        public static final int colorPrimary = com.lorvovex.voicefun.R.attr.colorPrimary;
        public static final int colorPrimaryDark = com.lorvovex.voicefun.R.attr.colorPrimaryDark;
    }

    public static final class id {
        public static final int scrollView = com.lorvovex.voicefun.R.id.scrollView;
    }
}
