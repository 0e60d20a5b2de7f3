/*
 * Carries the room member to remove as a UserInfo reference, stored unchanged in a public field.
 */
package app.event;

import com.lorvovex.voicefun.login.bean.UserInfo;

public class RemoveRoomUserEvent {
   /**
    * The member that RoomUserManager drops from the room's list.
    */
   public UserInfo userInfo;

    public RemoveRoomUserEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
