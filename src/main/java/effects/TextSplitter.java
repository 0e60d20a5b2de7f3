/*
 * Greedy and left to right: the nested scan costs old length times new length, and neither
 * argument may be null.
 */
package effects;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a change of text into pieces: each character of the new text is paired with the first
 * unused equal character of the old text, if any.
 */
public class TextSplitter {

    public static List<TextPiece> split(CharSequence oldText, CharSequence newText) {
        List<TextPiece> pieces = new ArrayList<>();
        // used stops one old character from pairing twice; old "aba" to new "aab" gives old
        // indexes 0, 2, 1.
        boolean[] used = new boolean[oldText.length()];
        for (int i = 0; i < newText.length(); i++) {
            char c = newText.charAt(i);
            int oldIndex = -1;
            for (int j = 0; j < oldText.length(); j++) {
                if (!used[j] && oldText.charAt(j) == c) {
                    used[j] = true;
                    oldIndex = j;
                    break;
                }
            }
            pieces.add(new TextPiece(c, i, oldIndex));
        }
        return pieces;
    }
}
