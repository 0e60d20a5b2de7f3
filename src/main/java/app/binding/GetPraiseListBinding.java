/*
 * Holds typed references to the views of the praise-list screen layout: a LinearLayout root with a
 * recycler view and a toolbar. Either inflate overload builds the view tree from the layout
 * resource and hands it to bind. bind looks up each required child by ID and throws as soon as one
 * is absent, so a constructed instance has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;
import androidx.viewbinding.ViewBinding;

/**
 * View Binding 类
 *
 * Get Praise List activity
 */
public final class GetPraiseListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EasyRecyclerAndHolderView recyclerView;

    @NonNull
    public final BaseToolBar toolbar;

    /**
     * Private, so instances only come from bind, after every lookup has succeeded.
     */
    private GetPraiseListBinding(@NonNull LinearLayout rootView,
            @NonNull EasyRecyclerAndHolderView recyclerView, @NonNull BaseToolBar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GetPraiseListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GetPraiseListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag passed to the inflater is always false, and the view is added by hand
        // below; a true attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_get_praise_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GetPraiseListBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID before looking it up, so when a lookup returns null and breaks
        // out, id still names the missing view.
        missingId: {
            id = R.id.recycler_view;
            EasyRecyclerAndHolderView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // Casts to LinearLayout, so a root of any other type raises ClassCastException.
            return new GetPraiseListBinding((LinearLayout) rootView, recyclerView, toolbar);
        }
        // getResourceName yields the full resource name; for example, a missing toolbar gives a
        // message ending in ":id/toolbar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
