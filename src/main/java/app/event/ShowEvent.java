/*
 * The private constructor means only post creates instances, publishing each one on EventBus's
 * default bus.
 */
package app.event;

public class ShowEvent {

    private ShowEvent() {

    }

    public static void post() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new ShowEvent());
    }

}
