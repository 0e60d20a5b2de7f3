/*
 * Wraps a single Context in a public mutable field.
 */
package app.shared;

import android.content.Context;

public class ContextHolder {

    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
