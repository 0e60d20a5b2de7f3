/*
 * Wraps the activity_edit_user_info layout so callers reach its LinearLayout root and the
 * FrameLayout fl_rootView through typed fields. Each inflate overload builds the view tree and
 * passes it to bind, which checks that the child exists. bind can also be called directly on a
 * tree inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lorvovex.voicefun.R;

public final class ActivityEditUserInfoBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flRootView;

    private ActivityEditUserInfoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flRootView) {
        this.rootView = rootView;
        this.flRootView = flRootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityEditUserInfoBinding bind(@NonNull View rootView) {
        FrameLayout flRootView = (FrameLayout) rootView.findViewById(R.id.fl_rootView);
        if (flRootView != null) {
            // The root is cast to LinearLayout, so binding a tree whose root is another view type
            // throws ClassCastException.
            return new ActivityEditUserInfoBinding((LinearLayout) rootView, flRootView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fl_rootView)));
    }

    @NonNull
    public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps root as the layout's own top view, while passing
        // parent still gives it layout params for that parent. The view is then added by hand
        // below.
        View root = inflater.inflate(R.layout.activity_edit_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
