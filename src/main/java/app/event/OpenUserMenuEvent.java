/*
 * Carries one UserInfo reference in a public field, stored as passed with no null check.
 */
package app.event;

import com.lorvovex.voicefun.login.bean.UserInfo;

/**
 * The user whose menu UserMenuDialog opens.
 */
public class OpenUserMenuEvent {
    public UserInfo userInfo;

    public OpenUserMenuEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
