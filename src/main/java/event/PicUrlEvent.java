/*
 * Carries a single picture URL string in a public field.
 */
package event;

public class PicUrlEvent {
    public String picUrl;

    public PicUrlEvent(String picUrl) {
        this.picUrl = picUrl;
    }
}
