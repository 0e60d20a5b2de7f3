/*
 * Gives typed access to the views of the activity_room_bg_select layout. Its root must be a
 * FrameLayout holding recycler_view, toolbar and tv_confirm. The inflate methods create the tree
 * and call bind, which checks each id in that order. Bind either builds the immutable holder or
 * throws naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;

import androidx.viewbinding.ViewBinding;

public final class RoomBgSelectBinding implements ViewBinding {
    /**
     * Exposed only through getRoot and typed FrameLayout, matching the cast in bind.
     */
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final BaseToolBar toolbar;

    @NonNull
    public final TextView tvConfirm;

    private RoomBgSelectBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull BaseToolBar toolbar,
            @NonNull TextView tvConfirm) {
        this.root = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static RoomBgSelectBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view breaks out with its id to report.
        int id;
        // Each break skips the return, so reaching the throw means id holds the one lookup that
        // failed.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            // The root is cast only after the three lookups pass, so a non-FrameLayout root throws
            // ClassCastException here.
            return new RoomBgSelectBinding((FrameLayout) rootView, recyclerView, toolbar,
                    tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RoomBgSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomBgSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only, and false leaves attaching to the step below.
        View root = inflater.inflate(R.layout.activity_room_bg_select, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
