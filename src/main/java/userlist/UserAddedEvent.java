/*
 * Event carrying the UserInfo of the user who joined, in a public mutable field.
 */
package userlist;

import com.lorvovex.voicefun.login.bean.UserInfo;

/**
 * A user joined the room's user list.
 */
public class UserAddedEvent {
    public UserInfo userInfo;

    public UserAddedEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
