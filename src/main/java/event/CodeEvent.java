/*
 * Carries a single public code string given to the constructor.
 */
package event;

public class CodeEvent {
    public String code;

    public CodeEvent(String code) {
        this.code = code;
    }
}
