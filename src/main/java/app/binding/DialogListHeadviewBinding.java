/*
 * Gives typed access to a small layout whose LinearLayout root holds one title TextView. bind
 * looks up tv_title_dialog and throws a NullPointerException naming that id if it is absent. Both
 * inflate overloads inflate dialog_list_headview and then go through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class DialogListHeadviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dialogTitleText;

    private DialogListHeadviewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitleDialog) {
        this.rootView = rootView;
        this.dialogTitleText = tvTitleDialog;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogListHeadviewBinding bind(@NonNull View rootView) {
        // With only one lookup, i never changes, so a failure always reports tv_title_dialog.
        int i = R.id.tv_title_dialog;
        TextView dialogTitleText = (TextView) rootView.findViewById(R.id.tv_title_dialog);
        if (dialogTitleText != null) {
            return new DialogListHeadviewBinding((LinearLayout) rootView, dialogTitleText);
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogListHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogListHeadviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater make layout params for that
        // parent, while addView below does the attaching, and only when asked. A true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_list_headview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
