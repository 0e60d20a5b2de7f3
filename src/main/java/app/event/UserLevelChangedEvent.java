/*
 * Carries the updated member's UserInfo by reference, so receivers read the same object the sender
 * updated.
 */
package app.event;

import com.lorvovex.voicefun.login.bean.UserInfo;

public class UserLevelChangedEvent {
   /**
    * The room member whose levels were just updated.
    */
   public UserInfo userInfo;

    public UserLevelChangedEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
