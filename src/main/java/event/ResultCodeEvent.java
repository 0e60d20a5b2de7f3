/*
 * Carries one public int result code set by the constructor.
 */
package event;

public class ResultCodeEvent {
    public int resultCode;

    public ResultCodeEvent(int resultCode) {
        this.resultCode = resultCode;
    }
}
