package app.event;

import com.lorvovex.voicefun.login.bean.UserInfo;

/**
 * Same shape as UserInfoEvent but a distinct type.
 */
public class OpenUserMenuEvent {
    public UserInfo userInfo;

    public OpenUserMenuEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
