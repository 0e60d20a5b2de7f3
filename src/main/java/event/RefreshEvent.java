package event;

/**
 * Marker event posted after goods, coin or package balances change; subscribers reload what
 * they show of them. Distinct from the room user-list refresh (roomevent.RefreshEvent) and the
 * topic-panel event (app.event.RefreshEvent).
 */
public class RefreshEvent {
}
