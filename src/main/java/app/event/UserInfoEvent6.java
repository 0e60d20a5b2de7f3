package app.event;

import com.lorvovex.voicefun.login.bean.UserInfo;

public class UserInfoEvent6 {
   /**
    * A distinct type from the other UserInfo events with the same shape.
    */
   public UserInfo userInfo;

    public UserInfoEvent6(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
