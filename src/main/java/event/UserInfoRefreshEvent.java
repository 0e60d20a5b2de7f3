/*
 * Adds nothing to UserInfoUpdateEvent; RefreshSelfUserInfoEvent and RefreshUserInfoEvent both
 * extend it.
 */
package event;

import app.event.UserInfoUpdateEvent;

public class UserInfoRefreshEvent extends UserInfoUpdateEvent {
}
