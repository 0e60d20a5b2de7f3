/*
 * Applies an accepted administrator change to the managers list that RoomPermissions holds, either
 * adding the user or removing every entry with the user's id.
 */
package operation;

import com.lorvovex.voicefun.login.bean.UserInfo;

import java.util.Iterator;

import app.manager.RoomPermissions;

/**
 * Changes to the current room's administrator list kept by RoomPermissions, after the server has
 * accepted them.
 */
public enum AdminOperation {
    ADD {
        @Override
        public void execute(UserInfo user) {
            // The isAdmin check keeps the same user from being added twice.
            if (!RoomPermissions.getInstance().isAdmin(user)) {
                RoomPermissions.getInstance().getManagers().add(user);
            }
        }
    },
    DELETE {
        @Override
        public void execute(UserInfo user) {
            // An explicit iterator is used so entries can be removed during the walk; removing
            // through the list inside a for-each loop would throw ConcurrentModificationException.
            Iterator<UserInfo> it = RoomPermissions.getInstance().getManagers().iterator();
            while (it.hasNext()) {
                // Entries match by user id, not by object, and every matching entry is removed,
                // not just the first.
                if (it.next().getUserId() == user.getUserId()) {
                    it.remove();
                }
            }
        }
    };

    public abstract void execute(UserInfo user);
}
