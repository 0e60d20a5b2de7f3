/*
 * Binds the dialog_paste_separatededittext layout, whose root is itself a TextView, so bind needs
 * no child lookup. It rejects a null view and casts it, and that one view serves as both the root
 * and the text field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;

import androidx.viewbinding.ViewBinding;

public final class DialogPasteSeparatedEdittextBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView text;

    private DialogPasteSeparatedEdittextBinding(@NonNull TextView rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPasteSeparatedEdittextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPasteSeparatedEdittextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_paste_separatededittext, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPasteSeparatedEdittextBinding bind(@NonNull View rootView) {
        // Casting null does not throw, so without this check a null root would yield a binding
        // with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both arguments are the same object, so getRoot() and text return one view. A root of any
        // other class throws ClassCastException.
        return new DialogPasteSeparatedEdittextBinding((TextView) rootView, (TextView) rootView);
    }
}
