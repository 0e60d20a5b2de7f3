/*
 * Binds the slice_room_menu layout: a FrameLayout root, exposed both as root and as sliceRoomMenu,
 * containing a menu container FrameLayout and a RecyclerView. bind looks up the two children by ID
 * and throws naming the first one missing. The inflate overloads inflate the layout and pass it to
 * bind.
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

import androidx.viewbinding.ViewBinding;

public final class SliceRoomMenuBinding implements ViewBinding {
    @NonNull
    public final FrameLayout menuContainer;

    @NonNull
    public final FrameLayout sliceRoomMenu;

    @NonNull
    private final FrameLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    private SliceRoomMenuBinding(@NonNull FrameLayout rootView,
        @NonNull FrameLayout flRoomMenuContainer, @NonNull FrameLayout idSliceRoomMenu,
        @NonNull RecyclerView recyclerView) {
        this.root = rootView;
        this.menuContainer = flRoomMenuContainer;
        this.sliceRoomMenu = idSliceRoomMenu;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static SliceRoomMenuBinding bind(@NonNull View rootView) {
        int flRoomMenuContainer = R.id.fl_room_menu_container;
        FrameLayout menuContainer = rootView.findViewById(R.id.fl_room_menu_container);
        if (menuContainer != null) {
            // The root itself serves as sliceRoomMenu, so only two IDs are looked up. This cast
            // runs only after the container is found and throws ClassCastException for a root that
            // is not a FrameLayout.
            FrameLayout sliceRoomMenu = (FrameLayout) rootView;
            // Updating the tracked ID before the RecyclerView lookup makes a missing recycler_view
            // be reported by its own name rather than as fl_room_menu_container.
            flRoomMenuContainer = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView != null) {
                return new SliceRoomMenuBinding(sliceRoomMenu, menuContainer, sliceRoomMenu,
                    recyclerView);
            }
        }
        String missingId = rootView.getResources().getResourceName(flRoomMenuContainer);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SliceRoomMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomMenuBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so bind receives the layout root rather than the parent.
        View view = inflater.inflate(R.layout.slice_room_menu, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
