/*
 * Holds one int state code; values outside 1 to 3 are not rejected.
 */
package app.event;

/**
 * The seats' gift counter state: 1 shown, 2 hidden, 3 cleared.
 */
public class GiftCountStateEvent {
    public int state;

    public GiftCountStateEvent(int state) {
        this.state = state;
    }
}
