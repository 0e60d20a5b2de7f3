package app.event;

import com.lorvovex.voicefun.login.bean.UserInfo;

public class RemoveRoomUserEvent {
   /**
    * A distinct type from the other UserInfo events with the same shape.
    */
   public UserInfo userInfo;

    public RemoveRoomUserEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
