/*
 * The constructor takes emojId first and result second, the reverse of the field order.
 */
package app.event;

public class EmojiResultEvent {
   public int result;
   public int emojId;

    public EmojiResultEvent(int emojId, int result) {
        this.emojId = emojId;
        this.result = result;
    }
}
