/*
 * Holds one String target id, with the same shape as TargetIdBox.
 */
package chat;

public class TargetIdHolder {
    public String targetId;

    public TargetIdHolder(String targetId) {
        this.targetId = targetId;
    }
}
