/*
 * Inflates or wraps the fragment_bill_list layout and exposes its failure view, list and
 * pull-to-refresh container. Every path goes through bind, which resolves the three children
 * beneath a FrameLayout root. bind either returns a complete binding or throws naming the first ID
 * it could not find, so callers never see a partly filled binding.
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
import com.lorvovex.voicefun.common.views.FailedView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BillListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FailedView failedView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private BillListBinding(@NonNull FrameLayout rootView, @NonNull FailedView failedView, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.failedView = failedView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BillListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, leaving the returned root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BillListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent but with attach false gives the root the parent's layout
        // parameters without adding it. The addView below then does the adding, which fails if
        // attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.fragment_bill_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BillListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Lookups run failed_view, recycler_view, refreshLayout in turn. The first null breaks out
        // with id still set to that view's ID, so later views are not searched.
        missingId: {
            id = R.id.failed_view;
            FailedView failedView = rootView.findViewById(id);
            if (failedView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new BillListBinding((FrameLayout) rootView, failedView, recyclerView,
                    refreshLayout);
        }
        // getResourceName turns the numeric id into its resource name, so the message shows the
        // layout ID rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
