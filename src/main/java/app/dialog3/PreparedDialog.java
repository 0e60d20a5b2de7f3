/*
 * Dialog base that runs prepareContent on every show instead of doing setup in bindEvents, which
 * does nothing here, so subclass setup happens after construction has finished and can use
 * subclass fields.
 */
package app.dialog3;

import android.content.Context;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public abstract class PreparedDialog<T extends ViewBinding> extends BaseDialog<T> {

    public PreparedDialog(@NonNull Context context) {
        super(context);
    }

    public PreparedDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void bindEvents() {
    }

    @Override
    public void show() {
        prepareContent();
        super.show();
    }

    public abstract void prepareContent();
}
