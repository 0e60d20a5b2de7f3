package app.event;

import com.lorvovex.voicefun.login.bean.UserInfo;

public class ReverberationStateEvent {
    /**
     * Same shape as UserStateEvent but a distinct type.
     */
    public UserInfo userInfo;
    public int state;

    public ReverberationStateEvent(UserInfo userInfo, int state) {
        this.userInfo = userInfo;
        this.state = state;
    }
}
