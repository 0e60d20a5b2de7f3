/*
 * Pairs a URL string with an int result, both public fields.
 */
package event;

public class UrlResultEvent {
    public int result;
    public String url;

    public UrlResultEvent(String url, int result) {
        this.url = url;
        this.result = result;
    }
}
