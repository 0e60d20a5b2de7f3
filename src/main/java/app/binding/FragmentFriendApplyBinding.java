/*
 * Wraps the root LinearLayout of the fragment_friend_apply layout and holds six child views: the
 * failure view, the top tip container and its close icon, the swipe list, its refresh layout and
 * the toolbar. Callers inflate or bind once and then use the final fields. bind checks the views
 * one by one and stops at the first one that is absent, so a binding that is returned always has
 * all six fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.common.views.FailedView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentFriendApplyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FailedView failedView;

    @NonNull
    public final FrameLayout flTopTip;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final SwipeRecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final BaseToolBar toolbar;

    /**
     * Private, so the only way to get an instance is through bind, after every lookup has
     * succeeded.
     */
    private FragmentFriendApplyBinding(@NonNull LinearLayout rootView,
            @NonNull FailedView failedView, @NonNull FrameLayout flTopTip,
            @NonNull ImageView ivClose, @NonNull SwipeRecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull BaseToolBar toolbar) {
        this.rootView = rootView;
        this.failedView = failedView;
        this.flTopTip = flTopTip;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFriendApplyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFriendApplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled here instead of by the inflater so the root is added only
        // after inflation; a true flag with a null parent fails on addView.
        View root = inflater.inflate(R.layout.fragment_friend_apply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFriendApplyBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error can name the missing one.
        int id;
        // The lookups run in a fixed order: failed_view, fl_top_tip, iv_close, recycler_view,
        // refreshLayout, toolbar. Only the first missing one is reported; for example, if iv_close
        // and toolbar are both absent, the break at iv_close leaves id set to iv_close and toolbar
        // is never searched.
        missingId: {
            id = R.id.failed_view;
            FailedView failedView = rootView.findViewById(R.id.failed_view);
            if (failedView == null) {
                break missingId;
            }

            id = R.id.fl_top_tip;
            FrameLayout flTopTip = rootView.findViewById(R.id.fl_top_tip);
            if (flTopTip == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            SwipeRecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout, or ClassCastException is
            // thrown.
            return new FragmentFriendApplyBinding((LinearLayout) rootView, failedView, flTopTip, ivClose,
                    recyclerView, refreshLayout, toolbar);
        }
        // getResourceName turns the numeric id into its full resource name so the message names
        // the view as written in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
