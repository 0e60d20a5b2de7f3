/*
 * Carries the entering user's UserInfo in a public field that the constructor sets.
 */
package app.room.event;

import com.lorvovex.voicefun.login.bean.UserInfo;

/**
 * A user entered the room; the join line is shown when the room shows talk.
 */
public class ShowTalkEvent {
    public UserInfo userInfo;

    public ShowTalkEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
