/*
 * Binds the activity_online_cp layout to typed fields. inflate builds the view tree from
 * R.layout.activity_online_cp and hands its root to bind. bind looks up the recycler view and the
 * toolbar by id, then either builds an instance holding them or throws an exception naming the
 * first id it could not find. bind can also be called on its own with a root inflated elsewhere,
 * as long as that root is a LinearLayout.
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
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;

/**
 * 将activity_online_cp布局绑定为实体对象
 */
public final class ActivityOnlineCpBinding implements ViewBinding {

    /**
     * 根View,Root view
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EasyRecyclerAndHolderView recyclerView;

    @NonNull
    public final BaseToolBar toolbar;

    private ActivityOnlineCpBinding(@NonNull LinearLayout rootView,
                                    @NonNull EasyRecyclerAndHolderView recyclerView,
                                    @NonNull BaseToolBar toolbar) {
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
    public static ActivityOnlineCpBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so the exception below can name the first missing
        // child. For example, if both children are absent, the message names recycler_view,
        // because toolbar is never searched.
        int id;
        id = R.id.recycler_view;
        EasyRecyclerAndHolderView recyclerView = rootView.findViewById(R.id.recycler_view);
        if (recyclerView != null) {
            id = R.id.toolbar;
            BaseToolBar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar != null) {
                // The cast throws ClassCastException if the root is not a LinearLayout.
                return new ActivityOnlineCpBinding((LinearLayout) rootView, recyclerView, toolbar);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityOnlineCpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnlineCpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_online_cp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
