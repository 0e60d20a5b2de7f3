package app.event;

import com.lorvovex.voicefun.login.bean.UserInfo;

public class UserInfoEvent4 {
   /**
    * A distinct type from the other UserInfo events with the same shape.
    */
   public UserInfo userInfo;

    public UserInfoEvent4(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
