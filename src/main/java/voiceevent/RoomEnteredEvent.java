package voiceevent;

import app.event.HeartbeatStartEvent;

/**
 * The user entered a voice room; delivered to HeartbeatStartEvent subscribers.
 */
public class RoomEnteredEvent extends HeartbeatStartEvent {
}
