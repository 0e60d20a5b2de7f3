/*
 * Writes one timestamp per user and room into AppPrefs, overwriting the previous join time for
 * that pair.
 */
package app.util2;

import com.lorvovex.voicefun.login.bean.UserInfo;

/**
 * Records when the signed-in user last joined each room, under the key RoomNavigator reads to ask
 * before joining the same room again within ten minutes.
 */
public class RoomJoinTracker {

    public static void onJoined(int roomId) {
        // The dash keeps pairs apart: user 1 in room 23 ends the key in 1-23, user 12 in room 3 in
        // 12-3.
        String key = AppPrefs.INSPECTION_HISTORY_KEY + UserInfo.buildSelf().getUserId() + "-" + roomId;
        AppPrefs.getInstance().putLong(key, System.currentTimeMillis());
    }
}
