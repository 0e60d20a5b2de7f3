/*
 * Wraps one UserInfo; getUserInfo returns the same reference as the public field.
 */
package app.event;

import com.lorvovex.voicefun.login.bean.UserInfo;

public class UserInfoEvent {
   public UserInfo userInfo;

    public UserInfoEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
