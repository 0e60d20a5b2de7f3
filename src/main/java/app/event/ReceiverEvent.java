/*
 * Wraps one UserInfo, stored in the public receiver field.
 */
package app.event;

import com.lorvovex.voicefun.login.bean.UserInfo;

public class ReceiverEvent {
    public UserInfo receiver;

    public ReceiverEvent(UserInfo receiver) {
        this.receiver = receiver;
    }
}
