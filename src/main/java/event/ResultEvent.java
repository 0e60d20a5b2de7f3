/*
 * Carries one public int result, plus a shared constant LIMIT of 3.
 */
package event;

public class ResultEvent {
    public int result;
    public static final int LIMIT = 3;

    public ResultEvent(int result) {
        this.result = result;
    }
}
