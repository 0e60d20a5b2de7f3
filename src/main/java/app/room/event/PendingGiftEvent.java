package app.room.event;

import roomevent.ContractRefreshEvent;

/**
 * A contract request was queued in RoomMessageManager's pending gifts; delivered to
 * ContractRefreshEvent subscribers, which show its dialog.
 */
public class PendingGiftEvent extends ContractRefreshEvent {
}
