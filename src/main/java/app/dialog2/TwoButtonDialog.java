/*
 * A thin layer over ConfirmDialog whose setters return TwoButtonDialog for chaining and whose
 * listener is handed this subclass instead of the base type.
 */
package app.dialog2;

import android.content.Context;

import androidx.annotation.NonNull;

import app.dialog3.ConfirmDialog;

/**
 * The common two-button confirm dialog with a listener that receives this dialog type.
 */
public class TwoButtonDialog extends ConfirmDialog {

    public TwoButtonDialog(@NonNull Context context) {
        super(context);
    }

    public TwoButtonDialog setConfirmButtonText(String text) {
        setConfirmText(text);
        return this;
    }

    public TwoButtonDialog setConfirmListener(ConfirmListener listener) {
        // Adapts the callback: the base dialog passed to onConfirm is ignored and this instance is
        // passed on instead. This call picks the base overload by argument type, so it does not
        // recurse.
        setConfirmListener(new OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                // The listener is taken as given, so a null one is first dereferenced only when
                // confirm fires.
                listener.onClick(TwoButtonDialog.this);
            }
        });
        return this;
    }

    public interface ConfirmListener {

        void onClick(TwoButtonDialog dialog);
    }
}
