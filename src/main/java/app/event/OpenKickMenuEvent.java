package app.event;

import com.lorvovex.voicefun.login.bean.UserInfo;

/**
 * A distinct type from the other UserInfo events with the same shape.
 */
public class OpenKickMenuEvent {
   public UserInfo userInfo;

    public OpenKickMenuEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
