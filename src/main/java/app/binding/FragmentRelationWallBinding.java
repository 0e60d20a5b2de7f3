/*
 * Binds the fragment_realtion_wall layout, whose FrameLayout root holds an included search bar, a
 * SwipeRecyclerView, a WaveSideBar and a BaseToolBar. The search bar is wrapped in its own
 * IncludeSearchBarNewBinding, so its inner views are reached through llSearchFriend. bind checks
 * the four children in order and reports the first missing ID. The inflate overloads create the
 * tree and feed it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentRelationWallBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Nested binding built from the view found under ll_search_friend; its own fields give the
     * included layout's children.
     */
    @NonNull
    public final IncludeSearchBarNewBinding llSearchFriend;

    @NonNull
    public final SwipeRecyclerView recyclerViewRelationWall;

    @NonNull
    public final WaveSideBar sideBar;

    @NonNull
    public final BaseToolBar toolbar;

    private FragmentRelationWallBinding(@NonNull FrameLayout rootView, @NonNull IncludeSearchBarNewBinding llSearchFriend, @NonNull SwipeRecyclerView recyclerViewRelationWall, @NonNull WaveSideBar sideBar, @NonNull BaseToolBar toolbar) {
        this.rootView = rootView;
        this.llSearchFriend = llSearchFriend;
        this.recyclerViewRelationWall = recyclerViewRelationWall;
        this.sideBar = sideBar;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentRelationWallBinding bind(@NonNull View rootView) {
        int i = R.id.ll_search_friend;
        // Kept as a plain View with no cast. It is passed to the nested binding's bind, which
        // resolves the included children.
        View llSearchFriend = rootView.findViewById(R.id.ll_search_friend);
        if (llSearchFriend != null) {
            // IncludeSearchBarNewBinding.bind may itself throw if a view inside the include is missing.
            // That error names the inner ID, not one from this layout.
            IncludeSearchBarNewBinding bindSearchBar2 = IncludeSearchBarNewBinding.bind(llSearchFriend);
            // i is advanced only after the nested bind has returned, so a missing recycler view is
            // reported under recycler_view_relation_wall.
            i = R.id.recycler_view_relation_wall;
            SwipeRecyclerView recyclerViewRelationWall = (SwipeRecyclerView) rootView.findViewById(R.id.recycler_view_relation_wall);
            if (recyclerViewRelationWall != null) {
                i = R.id.side_bar;
                WaveSideBar sideBar = (WaveSideBar) rootView.findViewById(R.id.side_bar);
                if (sideBar != null) {
                    i = R.id.toolbar;
                    BaseToolBar toolbar = (BaseToolBar) rootView.findViewById(R.id.toolbar);
                    if (toolbar != null) {
                        // All four lookups succeeded here; the root must be a FrameLayout for this
                        // cast to pass.
                        return new FragmentRelationWallBinding((FrameLayout) rootView, bindSearchBar2, recyclerViewRelationWall, sideBar, toolbar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentRelationWallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRelationWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false here so that root is the layout's top view. When attachToParent is true,
        // parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.fragment_realtion_wall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
