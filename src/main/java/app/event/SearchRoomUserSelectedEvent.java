package app.event;

import com.lorvovex.voicefun.login.bean.UserInfo;

public class SearchRoomUserSelectedEvent {
   /**
    * A distinct type from the other UserInfo events with the same shape.
    */
   public UserInfo userInfo;

    public SearchRoomUserSelectedEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
