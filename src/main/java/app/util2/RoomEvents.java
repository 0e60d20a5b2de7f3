package app.util2;

/**
 * Room list events; each is a marker whose type alone is the signal.
 */
public class RoomEvents {

    /**
     * The room list changed and should be fetched again.
     */
    public static class ListChangedEvent {
    }

    /**
     * The rooms shown should be redrawn.
     */
    public static class RefreshEvent {
    }
}
