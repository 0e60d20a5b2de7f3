/*
 * Gives typed access to the dialog_common_confirm layout: a RelativeLayout root with cancel,
 * confirm and message text views. An inflate call inflates the layout, optionally adds it to a
 * parent, then hands the root to bind. bind fetches the three text views by id in a fixed order
 * and returns a new instance only when every one is found. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class DialogCommonConfirmBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvConfirmText;

    private DialogCommonConfirmBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvConfirmText) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvConfirmText = tvConfirmText;
    }

    @NonNull
    public static DialogCommonConfirmBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id.
        int id;
        // Breaking out of this block with id set skips the constructor and goes to the error path.
        // Falling through to the end of the block cannot happen, because the block ends in a
        // return.
        missingId: {
            TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
            if (tvCancel == null) {
                id = R.id.tv_cancel;
                break missingId;
            }
            TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
            if (tvConfirm == null) {
                id = R.id.tv_confirm;
                break missingId;
            }
            TextView tvConfirmText = rootView.findViewById(R.id.tv_confirm_text);
            if (tvConfirmText == null) {
                id = R.id.tv_confirm_text;
                break missingId;
            }
            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new DialogCommonConfirmBinding((RelativeLayout) rootView, tvCancel, tvConfirm,
                    tvConfirmText);
        }
        // The exception text uses the resource's readable name for the id recorded before the
        // break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogCommonConfirmBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent and false attach flag leave the inflated root unparented, with no
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent false is always passed to the inflater, and the flag is applied manually
        // right after. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.dialog_common_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
