/*
 * Carries a Context together with a keyboard height, both as public mutable fields.
 */
package app.shared;

import android.content.Context;

public class ContextHeight {
    public Context context;
    public int keyboardHeight;

    public ContextHeight(Context context, int keyboardHeight) {
        this.context = context;
        this.keyboardHeight = keyboardHeight;
    }
}
