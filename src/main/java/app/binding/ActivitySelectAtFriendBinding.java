/*
 * Binds the activity_select_at_friend layout, rooted in a LinearLayout, to fields for its search
 * box, failure view and list. Either inflate overload inflates the layout and returns bind applied
 * to the root. bind can also wrap a view inflated elsewhere. Lookups run in the order search box,
 * failure view, list. The first one that returns null stops the binding with a
 * NullPointerException naming that id, so a returned binding never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.FailedView;

public final class ActivitySelectAtFriendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editSearch;

    @NonNull
    public final FailedView failedView;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivitySelectAtFriendBinding(@NonNull LinearLayout rootView, @NonNull EditText editSearch, @NonNull FailedView failedView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.editSearch = editSearch;
        this.failedView = failedView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivitySelectAtFriendBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id.
        int id;
        // The label gives every missing view one exit. The break skips the constructor call and
        // leaves id holding the resource id that failed.
        missingId: {
            EditText editSearch = rootView.findViewById(R.id.edit_search);
            if (editSearch == null) {
                id = R.id.edit_search;
                break missingId;
            }
            FailedView failedView = rootView.findViewById(R.id.failedView);
            if (failedView == null) {
                id = R.id.failedView;
                break missingId;
            }
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                id = R.id.recyclerView;
                break missingId;
            }
            // Casting the root assumes the layout's top element is a LinearLayout; any other root
            // type throws here.
            return new ActivitySelectAtFriendBinding((LinearLayout) rootView, editSearch,
                    failedView, recyclerView);
        }
        // The message carries the resource name rather than the raw integer, so a missing view can
        // be traced to the layout file.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivitySelectAtFriendBinding inflate(
            @NonNull LayoutInflater inflater) {
        // This overload has no parent, so the root gets no layout params from a container and is
        // never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectAtFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view; when attachToParent is true, it is added to parent
        // before binding. parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_select_at_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
