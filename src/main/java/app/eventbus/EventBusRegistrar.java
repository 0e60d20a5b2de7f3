package app.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * 全局事件发送器
 * <p>
 * 通过事件总线发送一个本类的实例。
 * </p>
 */
public class EventBusRegistrar {

    private EventBusRegistrar() {
        // Use private constructor to prevent external instantiation.
    }

    /**
     * 向事件总线发送一个 {@link EventBusRegistrar} 实例
     */
    public static void register() {
        // Each call posts a fresh instance, so subscribers receive a new object every time and
        // cannot tell two calls apart by identity.
        EventBus.getDefault().post(new EventBusRegistrar());
    }
}
