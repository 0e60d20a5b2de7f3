/*
 * Wraps the slice_room_user layout, a FrameLayout root containing a RecyclerView. bind casts the
 * root, looks up the RecyclerView by id and builds the binding. The binding holds the root twice,
 * as rootView and as sliceRoomUserLayout. If the RecyclerView is absent, bind throws naming its
 * id.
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

public final class SliceRoomUserBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout sliceRoomUserLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private SliceRoomUserBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout idSliceRoomUser, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.sliceRoomUserLayout = idSliceRoomUser;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SliceRoomUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes layout params only. Attaching happens next and requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.slice_room_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliceRoomUserBinding bind(@NonNull View rootView) {
        // The root view itself is also exposed as the slice layout.
        FrameLayout rootView2 = ((FrameLayout) rootView);
        // The cast above runs before any lookup, so a root that is not a FrameLayout throws
        // ClassCastException before the RecyclerView is searched for.
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // rootView2 and the cast rootView are the same object, so sliceRoomUserLayout and
            // getRoot() return one view.
            return new SliceRoomUserBinding((FrameLayout) rootView, rootView2, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
