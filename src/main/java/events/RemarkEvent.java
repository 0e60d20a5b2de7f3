/*
 * Carries a changed remark string to its subscribers; the value is public and can be changed.
 */
package events;

/**
 * A friend's remark (display name) was changed.
 */
public class RemarkEvent {
    public String remarks;

    public RemarkEvent(String remarks) {
        this.remarks = remarks;
    }
}
