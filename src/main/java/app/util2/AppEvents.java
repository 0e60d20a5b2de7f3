package app.util2;

/**
 * App-wide events; each is a marker whose type alone is the signal.
 */
public class AppEvents {

    /**
     * Lists shown should be reloaded in place.
     */
    public static class RefreshEvent {
    }
}
