/*
 * Carries the chosen search result as a UserInfo reference, stored exactly as passed, null
 * included.
 */
package app.event;

import com.lorvovex.voicefun.login.bean.UserInfo;

public class SearchRoomUserSelectedEvent {
   /**
    * The user picked in SearchRoomUserActivity's results.
    */
   public UserInfo userInfo;

    public SearchRoomUserSelectedEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
