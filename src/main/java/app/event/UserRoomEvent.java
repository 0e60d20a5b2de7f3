/*
 * Pairs a UserInfo with a RoomInfo; both references are stored as given, without null checks.
 */
package app.event;

import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;

public class UserRoomEvent {

    public UserInfo userInfo;
    public RoomInfo roomInfo;

    public UserRoomEvent(UserInfo userInfo, RoomInfo roomInfo) {
        this.userInfo = userInfo;
        this.roomInfo = roomInfo;
    }
}
