/*
 * Binds the view_user_label_clear layout, a LinearLayout root with a clear icon and a label, to
 * typed fields; inflate builds the tree and passes it to bind, which finds both by id and throws a
 * NullPointerException naming whichever is missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

/** View binding for the view_user_label_clear layout. */
public final class UserLabelClearBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull public final ImageView clearIcon;
    @NonNull public final TextView label;

    private UserLabelClearBinding(@NonNull LinearLayout rootView,
                                  @NonNull ImageView ivClear,
                                  @NonNull TextView tvLabel) {
        this.rootView = rootView;
        this.clearIcon = ivClear;
        this.label = tvLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserLabelClearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserLabelClearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root matching layout params without attaching it; attaching is the
        // addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_user_label_clear, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserLabelClearBinding bind(@NonNull View rootView) {
        // Set before each lookup so a break leaves it naming the missing view.
        int id;
        missingId: {
            // If both views are absent, only iv_clear is reported, since it is checked first.
            id = R.id.iv_clear;
            ImageView ivClear = rootView.findViewById(R.id.iv_clear);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = rootView.findViewById(R.id.tv_label);
            if (tvLabel == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here.
            return new UserLabelClearBinding((LinearLayout) rootView, ivClear, tvLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
