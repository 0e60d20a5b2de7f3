package app.event;

import event.FriendTitleEvent;

/**
 * TitleManager set the friend title of userId; delivered to FriendTitleEvent subscribers.
 */
public class TitleChangeEvent extends FriendTitleEvent {

    public TitleChangeEvent(int userId, String title) {
        super(userId, title);
    }
}
