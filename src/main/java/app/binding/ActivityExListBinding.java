/*
 * Gives typed access to the views of the activity_ex_list layout. inflate turns the layout into a
 * view tree, and bind looks up the list and the toolbar inside it; the private constructor then
 * stores them so callers can read them as final fields. Both inflate overloads end in bind, so any
 * path that yields a binding has checked both required views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;

public final class ActivityExListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final BaseToolBar toolbar;

    /**
     * Private, so instances come only from bind, after both views were found.
     */
    private ActivityExListBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull BaseToolBar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent can still supply layout params, and
        // attaching is done by hand below. That step needs a non-null parent when the flag is
        // true.
        View root = inflater.inflate(R.layout.activity_ex_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExListBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its id in "id".
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must itself be a FrameLayout, or this cast throws ClassCastException.
            return new ActivityExListBinding((FrameLayout) rootView, recyclerView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
