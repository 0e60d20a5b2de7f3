package app.event;

import com.lorvovex.voicefun.login.bean.UserInfo;

/**
 * Same shape as UserInfoEvent but a distinct type.
 */
public class UserInfoEvent2 {
    public UserInfo userInfo;

    public UserInfoEvent2(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
