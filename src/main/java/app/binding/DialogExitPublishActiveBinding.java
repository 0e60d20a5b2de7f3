/*
 * Binds the dialog_exit_publish_active layout, whose root is a CardView, to a holder for its two
 * TextViews, btnCancel and btnConfirm. Both inflate overloads pass the tree to bind, which looks
 * the two ids up in turn and is the only path to the private constructor, so neither field is ever
 * null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class DialogExitPublishActiveBinding implements ViewBinding {
    @NonNull
    private final CardView root;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    private DialogExitPublishActiveBinding(@NonNull CardView rootView, @NonNull TextView btnCancel,
                                           @NonNull TextView btnConfirm) {
        this.root = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static DialogExitPublishActiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the CardView root is built without container LayoutParams and
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExitPublishActiveBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_exit_publish_active, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExitPublishActiveBinding bind(@NonNull View rootView) {
        int id;
        // btn_cancel is checked before btn_confirm. If both are absent, the exception names
        // btn_cancel, because the first break leaves id at that value.
        missingId: {
            id = R.id.btn_cancel;
            TextView btnCancel = (TextView) rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            TextView btnConfirm = (TextView) rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            // rootView has to be the CardView root itself, not a parent of it; a view of any other
            // class fails this cast.
            return new DialogExitPublishActiveBinding((CardView) rootView, btnCancel, btnConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
