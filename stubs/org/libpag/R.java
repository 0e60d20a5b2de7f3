// Stand-in for the R class of libpag (com.tencent.tav:libpag; native, cannot run here): the one
// resource its callers read, the app name, which in a merged build is the app's own string.
package org.libpag;

public final class R {

    public static final class string {
        public static final int app_name = com.lorvovex.voicefun.R.string.app_name;
    }
}
