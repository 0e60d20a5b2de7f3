/*
 * Registers and unregisters objects with the default EventBus only when their current state calls
 * for it, so repeated register or unregister calls for the same object do nothing extra.
 */
package app.util2;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {
    /**
     * 注册EventBus
     */
    public static void register(Object obj) {
        if (!EventBus.getDefault().isRegistered(obj)) {
            EventBus.getDefault().register(obj);
        }
    }

    /**
     * 反注册EventBus
     */
    public static void unregister(Object obj) {
        if (EventBus.getDefault().isRegistered(obj)) {
            EventBus.getDefault().unregister(obj);
        }
    }
}
