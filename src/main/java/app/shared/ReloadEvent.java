/*
 * postEvent publishes a new, field-less ReloadEvent on the default EventBus.
 */
package app.shared;

import org.greenrobot.eventbus.EventBus;

public class ReloadEvent {

    public static void postEvent() {
        EventBus.getDefault().post(new ReloadEvent());
    }
}
