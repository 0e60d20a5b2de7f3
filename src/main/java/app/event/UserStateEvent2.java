package app.event;

import com.lorvovex.voicefun.login.bean.UserInfo;

public class UserStateEvent2 {
    /**
     * Same shape as UserStateEvent but a distinct type.
     */
    public UserInfo userInfo;
    public int state;

    public UserStateEvent2(UserInfo userInfo, int state) {
        this.userInfo = userInfo;
        this.state = state;
    }
}
