/*
 * Binds the bill dealings fragment layout: a frame-layout root holding a failure view, a list and
 * a refresh container. inflate creates the tree, either detached or attached to a parent, and then
 * bind looks up each of the three children by id. The binding is built only if all three are
 * present. The fields are final and set once, so a binding refers to one view tree for its whole
 * life.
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

/**
 * View Binding类 根据fragment_bill_dealings.xml生成
 *
 */
public final class FragmentBillDealingsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * 失败view
     */
    @NonNull
    public final FailedView failedView;

    /**
     * 列表
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * 刷新view
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private FragmentBillDealingsBinding(@NonNull FrameLayout rootView,
                                        @NonNull FailedView failedView,
                                        @NonNull RecyclerView recyclerView,
                                        @NonNull SmartRefreshLayout refreshLayout) {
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
    public static FragmentBillDealingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBillDealingsBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below so that bind always receives the layout root, not the
        // parent that inflate would return for true.
        View root = inflater.inflate(R.layout.fragment_bill_dealings, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBillDealingsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Each missing view breaks out of this block to the throw below, and the return inside is
        // reached only once all three are found. Lookups run in the order failed_view,
        // recycler_view, refreshLayout, so if the last two are both absent the error names
        // recycler_view.
        missingId:
        {
            id = R.id.failed_view;
            FailedView failedView = rootView.findViewById(R.id.failed_view);
            if (failedView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root cast assumes the layout's top view is a FrameLayout.
            return new FragmentBillDealingsBinding((FrameLayout) rootView, failedView, recyclerView,
                    refreshLayout);
        }
        // getResourceName turns the int id into its full package:type/entry name, giving a
        // readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
