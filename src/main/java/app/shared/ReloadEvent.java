package app.shared;

import app.bus.EventBus;

/**
 * Marker event with no fields; subscribers react to its type alone.
 */
public class ReloadEvent {

    public static void postEvent() {
        EventBus.getDefault().post(new ReloadEvent());
    }
}
