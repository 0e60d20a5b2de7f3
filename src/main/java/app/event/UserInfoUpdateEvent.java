/*
 * Adds nothing to UserInfoChangedEvent, so code taking that type accepts this too;
 * UserInfoRefreshEvent extends it in turn.
 */
package app.event;

import event.UserInfoChangedEvent;

public class UserInfoUpdateEvent extends UserInfoChangedEvent {
}
