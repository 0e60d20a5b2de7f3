/*
 * Wraps the item_room_user_no_data layout, whose root is a single TextView. No child fields are
 * exposed, so bind only checks for null and casts, and getRoot is the only access.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class RoomUserNoDataBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private RoomUserNoDataBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomUserNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach; the caller places the returned TextView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomUserNoDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_room_user_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomUserNoDataBinding bind(@NonNull View rootView) {
        // No findViewById runs here, so this check is what reports a null argument by name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here.
        return new RoomUserNoDataBinding((TextView) rootView);
    }
}
