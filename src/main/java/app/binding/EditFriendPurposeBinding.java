/*
 * Gives typed access to a LinearLayout root and its two children, a WarpLinearLayout and a
 * BaseToolBar. The inflate overloads create the layout and pass its root to bind, which looks up
 * both ids. It returns a binding only if both are found and otherwise throws, naming the absent
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.common.views.WarpLinearLayout;

public final class EditFriendPurposeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WarpLinearLayout idWarp;

    @NonNull
    public final BaseToolBar toolbar;

    private EditFriendPurposeBinding(@NonNull LinearLayout rootView,
            @NonNull WarpLinearLayout idWarp, @NonNull BaseToolBar toolbar) {
        this.rootView = rootView;
        this.idWarp = idWarp;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditFriendPurposeBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditFriendPurposeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root for bind instead
        // of parent.
        View root = inflater.inflate(R.layout.activity_edit_friend_purpose, parent, false);
        // Requires a non-null parent when attachToParent is true, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditFriendPurposeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Lookups run in the order id_warp, then toolbar, so if both are missing the exception
            // names id_warp.
            id = R.id.id_warp;
            WarpLinearLayout idWarp = rootView.findViewById(id);
            if (idWarp == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new EditFriendPurposeBinding((LinearLayout) rootView, idWarp, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
