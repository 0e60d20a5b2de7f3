package app.event;

/**
 * Carries no data; the private constructor means it is only created through post().
 */
public class ShowEvent {

    private ShowEvent() {

    }

    public static void post() {
        ro.c_2.f().q(new ShowEvent());
    }

}
