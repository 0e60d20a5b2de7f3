/*
 * Binds the dialog_list_item layout, a LinearLayout root with a single TextView,
 * tv_content_dialog_item. bind checks that this view exists before building the holder, and both
 * inflate overloads route through bind.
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

public final class DialogListItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContentDialogItem;

    private DialogListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContentDialogItem) {
        this.rootView = rootView;
        this.tvContentDialogItem = tvContentDialogItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogListItemBinding bind(@NonNull View rootView) {
        // If no view with this ID is in the tree, the code after the if throws. If a view of
        // another type has this ID, the cast fails instead.
        TextView tvContentDialogItem = (TextView) rootView.findViewById(R.id.tv_content_dialog_item);
        if (tvContentDialogItem != null) {
            return new DialogListItemBinding((LinearLayout) rootView, tvContentDialogItem);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_content_dialog_item)));
    }

    @NonNull
    public static DialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no layout params from a parent and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
