package roomevent;

/**
 * Contract requests are waiting in RoomMessageManager's pending gifts; the room chat shows a
 * dialog for each. Distinct from app.event.ContractRefreshEvent, which reloads the contract list.
 */
public class ContractRefreshEvent {
}
