package app.event;

public class EmptyPostEvent {

    /**
     * Builds a new instance for each call; the event carries no data.
     */
    public static void post() {
        ro.c_2.f().q(new EmptyPostEvent());
    }
}
