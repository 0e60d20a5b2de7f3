/*
 * Wraps one String, stored unchanged in the public bgUrl field.
 */
package app.event;

public class BgUrlEvent {

    public String bgUrl;

    public BgUrlEvent(String bgUrl) {
        this.bgUrl = bgUrl;
    }
}
