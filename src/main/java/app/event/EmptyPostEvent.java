/*
 * The static post() publishes a fresh instance on EventBus's default bus.
 */
package app.event;

public class EmptyPostEvent {

    public static void post() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new EmptyPostEvent());
    }
}
