/*
 * Inflates or wraps the room prize history layout and exposes its list view and toolbar as typed
 * fields. Both inflate overloads end in bind, which looks up each child by id in a fixed order. It
 * then either builds the binding or throws an exception naming the first id it could not find.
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

/**
 * The references are fixed at construction. The root is kept private and is reached only through
 * getRoot.
 */
public final class ActivityRoomPrizeHistoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EasyRecyclerAndHolderView recyclerView;

    @NonNull
    public final BaseToolBar toolbar;

    private ActivityRoomPrizeHistoryBinding(@NonNull RelativeLayout rootView,
            @NonNull EasyRecyclerAndHolderView recyclerView,
            @NonNull BaseToolBar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRoomPrizeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRoomPrizeHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so that inflate returns the layout's own root rather than the
        // parent. The parent is still passed so the inflater can build layout params for the root.
        View root = inflater.inflate(R.layout.activity_roomprizehistory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRoomPrizeHistoryBinding bind(@NonNull View rootView) {
        // id holds the first view that could not be found, for the error message.
        int id;
        // Each step sets id before searching, so a break leaves id holding the view that is
        // missing. Reaching the return means both views were found.
        missingId: {
            id = R.id.easyrecyclerandholderview;
            EasyRecyclerAndHolderView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new ActivityRoomPrizeHistoryBinding((RelativeLayout) rootView, recyclerView,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
