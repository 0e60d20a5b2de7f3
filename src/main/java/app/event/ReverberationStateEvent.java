/*
 * Pairs the user who changed the room reverb with the new state; the constructor checks neither
 * value.
 */
package app.event;

import com.lorvovex.voicefun.login.bean.UserInfo;

public class ReverberationStateEvent {
    /**
     * The user who switched the room reverb; state 1 is on, 2 off.
     */
    public UserInfo userInfo;
    public int state;

    public ReverberationStateEvent(UserInfo userInfo, int state) {
        this.userInfo = userInfo;
        this.state = state;
    }
}
