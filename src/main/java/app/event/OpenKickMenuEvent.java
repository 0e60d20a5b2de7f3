/*
 * Carries one UserInfo reference in a public field, stored as given, null included.
 */
package app.event;

import com.lorvovex.voicefun.login.bean.UserInfo;

/**
 * The user whose kick menu MuteMenuFragment opens.
 */
public class OpenKickMenuEvent {
   public UserInfo userInfo;

    public OpenKickMenuEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
