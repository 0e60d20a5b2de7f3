/*
 * Immutable: all three fields are final and set only by the constructor; newIndex is the
 * character's position in the new text.
 */
package effects;

/**
 * One character of a new text and where it stood in the old text (oldIndex, -1 when it is new),
 * so an animation can move kept characters and bring in new ones.
 */
public class TextPiece {
    public final char c;
    public final int newIndex;
    public final int oldIndex;

    public TextPiece(char c, int newIndex, int oldIndex) {
        this.c = c;
        this.newIndex = newIndex;
        this.oldIndex = oldIndex;
    }
}
