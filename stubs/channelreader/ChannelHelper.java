// Stand-in for the ad platform's sub-channel reader used for the "douyin" channel (not in the
// tree, not served): the sub-channel is written into the APK by that platform; an APK built here
// carries none.
package channelreader;

import android.content.Context;

public class ChannelHelper {
    /** The sub-channel written into the APK, or null when there is none. */
    public static String getChannel(Context context) {
        return null;
    }
}
