package app.event;

import event.FriendTitleClearEvent;

/**
 * TitleManager deleted the friend title of userId; delivered to FriendTitleClearEvent subscribers.
 */
public class TitleDeleteEvent extends FriendTitleClearEvent {

    public TitleDeleteEvent(int userId) {
        super(userId);
    }
}
