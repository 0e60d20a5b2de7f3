/*
 * Pairs a UserInfo with an int state; both are public and set by the constructor.
 */
package app.event;

import com.lorvovex.voicefun.login.bean.UserInfo;

public class UserStateEvent {
   public UserInfo userInfo;
   public int state;

    public UserStateEvent(UserInfo userInfo, int state) {
        this.userInfo = userInfo;
        this.state = state;
    }
}
