/*
 * Binds the fragment_active_thumbs_up layout, whose top view is a SmartRefreshLayout holding a
 * RecyclerView. bind looks up only the RecyclerView by id. The refresh layout is the root itself,
 * so rootView and refreshLayout point to the same object. A missing RecyclerView makes bind throw
 * a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FragmentActiveThumbsUpBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final RecyclerView recyclerThumbsUp;

    /**
     * Same instance as rootView, kept as a public field so callers can configure refreshing
     * without calling getRoot.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private FragmentActiveThumbsUpBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull RecyclerView recyclerThumbsUp, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerThumbsUp = recyclerThumbsUp;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentActiveThumbsUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentActiveThumbsUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout's root is returned; attaching is done below only
        // when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_active_thumbs_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentActiveThumbsUpBinding bind(@NonNull View rootView) {
        // The lookup records its id first so a missing view can be named in the exception.
        int id;
        // With a single lookup, id always holds R.id.recycler_thumbs_up when the block is left
        // early.
        missingId: {
            id = R.id.recycler_thumbs_up;
            RecyclerView recyclerThumbsUp = rootView.findViewById(R.id.recycler_thumbs_up);
            if (recyclerThumbsUp == null) {
                break missingId;
            }

            // No lookup here, since the root is the refresh layout; a root of another type throws
            // ClassCastException at this cast.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            return new FragmentActiveThumbsUpBinding((SmartRefreshLayout) rootView,
                    recyclerThumbsUp, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
