/*
 * Gives typed access to the view_user_label layout, a LinearLayout root holding one tv_label text
 * view. The inflate methods create the tree and call bind. Bind either stores both views or throws
 * naming tv_label.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;

import androidx.viewbinding.ViewBinding;

public final class UserLabelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView tvLabel;

    private UserLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLabel) {
        this.root = rootView;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static UserLabelBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id to report.
        int id;
        // The one break skips the return, so reaching the throw means tv_label was not found.
        missingId: {
            id = R.id.tv_label;
            TextView tvLabel = rootView.findViewById(id);
            if (tvLabel == null) {
                break missingId;
            }

            // A tree whose root is not a LinearLayout throws ClassCastException here even though
            // tv_label exists.
            return new UserLabelBinding((LinearLayout) rootView, tvLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static UserLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent gives the root its layout params, and false leaves attaching to the check below.
        View root = inflater.inflate(R.layout.view_user_label, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }
}
