/*
 * Pairs a UserInfo with an int passwordState. Both public fields are set by the constructor and
 * can be written later.
 */
package app.event;

import com.lorvovex.voicefun.login.bean.UserInfo;

public class PasswordStateEvent {

    public UserInfo userInfo;
    public int passwordState;

    public PasswordStateEvent(UserInfo userInfo, int passwordState) {
        this.userInfo = userInfo;
        this.passwordState = passwordState;
    }
}
