// Stand-in for the APK channel reader the app is packed with (not in the tree, not served): the
// channel is written into the release APK by the packer; an APK built here carries none.
package channel;

import android.content.Context;

public class ChannelUtil {
    /** The packer's channel, or null when the APK carries none. */
    public static String getChannel(Context context) {
        return null;
    }
}
