/*
 * Adds userId to the remark text held by the parent, so subscribers know whose remark changed.
 */
package event;

import events.RemarkEvent;

/**
 * The remark (display name) of the friend userId was changed; also delivered to RemarkEvent
 * subscribers.
 */
public class FriendRemarkEvent extends RemarkEvent {
    public int userId;

    public FriendRemarkEvent(int userId, String remarks) {
        super(remarks);
        this.userId = userId;
    }
}
