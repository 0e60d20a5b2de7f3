/*
 * Binds the fragment_comment_and_at_msg layout, a FrameLayout root holding a FailedView, a
 * RecyclerView and a SmartRefreshLayout. Callers get an instance from either inflate overload, or
 * from bind on a view that is already inflated. bind checks each child in turn, and the private
 * constructor receives only the three views it found. Fields are final, so a binding stays tied to
 * the views it was built with.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.FailedView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentCommentAndAtMsgBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FailedView failedView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private FragmentCommentAndAtMsgBinding(@NonNull FrameLayout rootView,
            @NonNull FailedView failedView, @NonNull RecyclerView recyclerView,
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
    public static FragmentCommentAndAtMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommentAndAtMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params, but attaching is left to the addView below. With
        // attachToParent true the parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_comment_and_at_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommentAndAtMsgBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The lookups run failedView, then recyclerView, then refreshLayout, and the first absent
        // id is the one reported. For example, a layout lacking both recyclerView and
        // refreshLayout reports recyclerView.
        missingId: {
            id = R.id.failedView;
            FailedView failedView = rootView.findViewById(id);
            if (failedView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Reached only when all three lookups returned a view. The cast throws
            // ClassCastException unless the root is a FrameLayout.
            return new FragmentCommentAndAtMsgBinding((FrameLayout) rootView, failedView,
                    recyclerView, refreshLayout);
        }
        // If the id has no resource name, getResourceName throws Resources.NotFoundException
        // before the NullPointerException below is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
