/*
 * Wraps a single String target id in a public, mutable field.
 */
package chat;

public class TargetIdBox {
    public String targetId;

    public TargetIdBox(String targetId) {
        this.targetId = targetId;
    }
}
