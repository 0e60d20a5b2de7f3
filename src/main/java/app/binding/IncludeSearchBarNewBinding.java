/*
 * Binds include_search_bar_new, whose root LinearLayout is exposed both through getRoot and as
 * llSearchFriend. inflate creates the view detached, attaches it only on request, and hands it to
 * bind. bind does nothing beyond a null check and a cast.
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

/**
 * Binding whose only field is the root itself, so no child lookups can fail.
 */
public final class IncludeSearchBarNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same instance as rootView. No children are bound, so anything inside must be found by the
     * caller.
     */
    @NonNull
    public final LinearLayout llSearchFriend;

    private IncludeSearchBarNewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llSearchFriend) {
        this.rootView = rootView;
        this.llSearchFriend = llSearchFriend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeSearchBarNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless form: the root is returned detached, without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeSearchBarNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attaching requires a non-null parent.
        View root = inflater.inflate(R.layout.include_search_bar_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the layout root because inflate never attached it, even when a parent is
        // given.
        return bind(root);
    }

    @NonNull
    public static IncludeSearchBarNewBinding bind(@NonNull View rootView) {
        // Explicit null check because there is no lookup that would otherwise name the problem.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Cast to LinearLayout throws ClassCastException if the layout root changes type.
        LinearLayout llSearchFriend = (LinearLayout) rootView;

        return new IncludeSearchBarNewBinding((LinearLayout) rootView, llSearchFriend);
    }
}
