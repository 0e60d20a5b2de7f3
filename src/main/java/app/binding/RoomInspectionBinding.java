/*
 * Binds the activity_room_inspection layout, a RelativeLayout root with a FailedView, an
 * EasyRecyclerAndHolderView list and a BaseToolBar, to typed fields. Either inflate overload
 * inflates the layout and hands the root to bind, which resolves each view by id and throws a
 * NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;
import com.lorvovex.voicefun.common.views.FailedView;

/** View binding for the activity_room_inspection layout. */
public final class RoomInspectionBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull public final FailedView failedView;
    @NonNull public final EasyRecyclerAndHolderView recyclerView;
    @NonNull public final BaseToolBar toolbar;

    private RoomInspectionBinding(@NonNull RelativeLayout rootView,
                                  @NonNull FailedView failedView,
                                  @NonNull EasyRecyclerAndHolderView recyclerView,
                                  @NonNull BaseToolBar toolbar) {
        this.rootView = rootView;
        this.failedView = failedView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomInspectionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater builds no layout params for the root, so its layout_
        // attributes from XML are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomInspectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_room_inspection, parent, false);
        if (attachToParent) {
            // Only reached when attaching was asked for; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomInspectionBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so the failure message can name it.
        int id;
        missingId: {
            // Views are checked failed_view, recycler_view, toolbar; when several are missing only
            // the first in that order is reported.
            id = R.id.failed_view;
            FailedView failedView = rootView.findViewById(R.id.failed_view);
            if (failedView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            EasyRecyclerAndHolderView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's root is not a
            // RelativeLayout.
            return new RoomInspectionBinding((RelativeLayout) rootView, failedView,
                    recyclerView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
