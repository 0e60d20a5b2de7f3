/*
 * Adds no fields or behavior; it only passes userId on to FriendTitleLostEvent.
 */
package event;

import app.event.FriendTitleLostEvent;

/**
 * The friend title of userId was cleared; also delivered to FriendTitleLostEvent subscribers.
 */
public class FriendTitleClearEvent extends FriendTitleLostEvent {

    public FriendTitleClearEvent(int userId) {
        super(userId);
    }
}
