package app.event;

import com.lorvovex.voicefun.login.bean.UserInfo;

public class UserInfoEvent5 {
   /**
    * A distinct type from the other UserInfo events with the same shape.
    */
   public UserInfo userInfo;

    public UserInfoEvent5(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
