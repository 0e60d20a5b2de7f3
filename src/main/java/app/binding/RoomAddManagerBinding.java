/*
 * Binds the activity_room_add_manager layout, a FrameLayout root holding a TextView, a
 * LinearLayout, an EasyRecyclerAndHolderView and a BaseToolBar, to typed final fields. Callers
 * either inflate the layout through an inflate overload or hand an already inflated root to bind.
 * On both paths bind looks up the four ids in a fixed order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;

public final class RoomAddManagerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView failedView;
    @NonNull
    public final LinearLayout llSearchFriend;
    @NonNull
    public final EasyRecyclerAndHolderView recyclerView;
    @NonNull
    public final BaseToolBar toolbar;

    private RoomAddManagerBinding(@NonNull FrameLayout rootView, @NonNull TextView failedView,
                                  @NonNull LinearLayout llSearchFriend,
                                  @NonNull EasyRecyclerAndHolderView recyclerView,
                                  @NonNull BaseToolBar toolbar) {
        this.rootView = rootView;
        this.failedView = failedView;
        this.llSearchFriend = llSearchFriend;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomAddManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomAddManagerBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater create layout params for the root, while attachToRoot
        // false keeps the returned view the root itself rather than parent.
        View root = inflater.inflate(R.layout.activity_room_add_manager, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true. The view is added before bind
            // runs, so a missing id still throws after the root is already inside parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomAddManagerBinding bind(@NonNull View rootView) {
        // Holds the id in progress; a missing ll_search_friend, for example, leaves id at
        // R.id.ll_search_friend when control reaches the break.
        int id;
        missingId:
        {
            id = R.id.failedView;
            TextView failedView = rootView.findViewById(id);
            if (failedView != null) {
                id = R.id.ll_search_friend;
                LinearLayout llSearchFriend = rootView.findViewById(id);
                if (llSearchFriend != null) {
                    id = R.id.recycler_view;
                    EasyRecyclerAndHolderView recyclerView = rootView.findViewById(id);
                    if (recyclerView != null) {
                        id = R.id.toolbar;
                        BaseToolBar toolbar = rootView.findViewById(id);
                        if (toolbar != null) {
                            return new RoomAddManagerBinding((FrameLayout) rootView, failedView, llSearchFriend,
                                    recyclerView, toolbar);
                        }
                    }
                }
            }
            break missingId;
        }
        // Converts the numeric id to its package:type/entry name, so the message shows a name
        // ending in id/recycler_view rather than an integer.
        String missingId=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "+missingId);
    }
}
