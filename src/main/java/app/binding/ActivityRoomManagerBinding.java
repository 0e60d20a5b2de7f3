/*
 * Holds the views of the room manager screen: a RelativeLayout root with a toolbar, a list of type
 * EasyRecyclerAndHolderView and two separate TextView counters that come from different ids. Both
 * inflate methods end in bind, which finds each child by id and builds the object only if all four
 * are present. Otherwise it throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;

public final class ActivityRoomManagerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Comes from id_tv_room_manager_count and is a different view from managerCount, which comes
     * from tv_manager_count; swapping the two fields would show each value in the wrong place.
     */
    @NonNull
    public final TextView roomManagerCount;

    @NonNull
    public final EasyRecyclerAndHolderView recyclerView;

    @NonNull
    public final BaseToolBar toolbar;

    @NonNull
    public final TextView managerCount;

    private ActivityRoomManagerBinding(@NonNull RelativeLayout rootView,
        @NonNull TextView roomManagerCount, @NonNull EasyRecyclerAndHolderView recyclerView,
        @NonNull BaseToolBar toolbar, @NonNull TextView managerCount) {
        this.rootView = rootView;
        this.roomManagerCount = roomManagerCount;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.managerCount = managerCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRoomManagerBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id set.
        int id;
        // The lookups run in this order: count text, list, toolbar, second count text. If the
        // toolbar is missing, id is R.id.toolbar when the block is left, the two views already
        // found are dropped, and tv_manager_count is never searched.
        missingId: {
            id = R.id.id_tv_room_manager_count;
            TextView roomManagerCount = (TextView) rootView.findViewById(id);
            if (roomManagerCount == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            EasyRecyclerAndHolderView recyclerView = (EasyRecyclerAndHolderView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = (BaseToolBar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_manager_count;
            TextView managerCount = (TextView) rootView.findViewById(id);
            if (managerCount == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout here, so a layout whose root has another type
            // fails with ClassCastException even when every child is found.
            return new ActivityRoomManagerBinding((RelativeLayout) rootView, roomManagerCount,
                recyclerView, toolbar, managerCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityRoomManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRoomManagerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by addView rather than by the inflater. That way bind runs on
        // the inflated root itself, and not on the parent that the inflater would return when
        // attaching.
        View view = inflater.inflate(R.layout.activity_room_manager, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
