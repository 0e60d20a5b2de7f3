/*
 * Carries the UserInfo of one user in the public atUser field.
 */
package app.event;

import com.lorvovex.voicefun.login.bean.UserInfo;

public class AtUserInfoEvent {

    public UserInfo atUser;

    public AtUserInfoEvent(UserInfo atUser) {
        this.atUser = atUser;
    }
}
