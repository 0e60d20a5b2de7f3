package app.event;

import com.lorvovex.voicefun.login.bean.UserInfo;

/**
 * A distinct type from the other UserInfo events with the same shape.
 */
public class UserInfoEvent3 {
   public UserInfo userInfo;

    public UserInfoEvent3(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
