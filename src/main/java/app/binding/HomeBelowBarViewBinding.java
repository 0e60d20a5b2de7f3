/*
 * Binds a layout whose only exposed view is its root frame. bind does no child lookups and just
 * null-checks and casts the given view. inflate builds the view tree from the layout, optionally
 * adds it to a parent, then binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorvovex.voicefun.R;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code layout_home_below_bar_view.xml}
 */
public final class HomeBelowBarViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    private HomeBelowBarViewBinding(@NonNull FrameLayout rootView) {
        root = rootView;
    }

    @NonNull
    public static HomeBelowBarViewBinding bind(@NonNull View rootView) {
        // A null view fails here with a NullPointerException whose message is "rootView". A
        // non-null view of another type fails the cast instead.
        return new HomeBelowBarViewBinding((FrameLayout) Objects.requireNonNull(rootView, "rootView"));
    }

    @NonNull
    public static HomeBelowBarViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBelowBarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.layout_home_below_bar_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
