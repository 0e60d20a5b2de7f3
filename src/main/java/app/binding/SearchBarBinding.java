/*
 * Binds the include_search_bar layout, whose root LinearLayout is itself the search-friend view,
 * so there are no children to look up. inflate creates the layout and calls bind, which only
 * checks and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class SearchBarBinding implements ViewBinding {
    /**
     * The same object as root, because bind passes the one LinearLayout for both.
     */
    @NonNull
    public final LinearLayout searchFriend;

    @NonNull
    private final LinearLayout root;

    private SearchBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSearchFriend) {
        this.root = rootView;
        this.searchFriend = llSearchFriend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static SearchBarBinding bind(@NonNull View rootView) {
        // A null rootView throws NullPointerException with the message rootView before the cast is
        // reached.
        Objects.requireNonNull(rootView, "rootView");

        // Any root that is not a LinearLayout raises ClassCastException here; no ID lookup can
        // fail in this binding.
        LinearLayout rootLayout = (LinearLayout) rootView;
        return new SearchBarBinding(rootLayout, rootLayout);
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout root comes back for bind; attaching through addView
        // requires a non-null parent.
        View view = inflater.inflate(R.layout.include_search_bar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
