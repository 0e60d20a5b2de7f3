/*
 * Gives typed access to the slice_room_online layout: a LinearLayout root, an inner LinearLayout
 * container, a RecyclerView and the online-number TextView. bind resolves the three children by
 * id, in order, and also stores the root a second time as sliceRoomOnline; inflate only inflates
 * and delegates. The result is a fixed set of references. Any missing child makes bind throw
 * instead of returning a partly filled holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;

public final class SliceRoomOnlineBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final LinearLayout llOnlineContainer;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    /**
     * Holds the root view itself, the same object getRoot() returns, not a separate child.
     */
    @androidx.annotation.NonNull
    public final LinearLayout sliceRoomOnline;

    @androidx.annotation.NonNull
    public final TextView tvOnlineNumber;

    private SliceRoomOnlineBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull LinearLayout llOnlineContainer,
            @androidx.annotation.NonNull RecyclerView recyclerView, @androidx.annotation.NonNull LinearLayout sliceRoomOnline,
            @androidx.annotation.NonNull TextView tvOnlineNumber) {
        this.rootView = rootView;
        this.llOnlineContainer = llOnlineContainer;
        this.recyclerView = recyclerView;
        this.sliceRoomOnline = sliceRoomOnline;
        this.tvOnlineNumber = tvOnlineNumber;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static SliceRoomOnlineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SliceRoomOnlineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.slice_room_online, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing child is reported only after the root has already
        // been added to parent.
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SliceRoomOnlineBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId: {
            id = R.id.ll_online_container;
            LinearLayout llOnlineContainer = rootView.findViewById(id);
            if (llOnlineContainer == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // Placed between lookups, this cast leaves id alone; if tv_online_number is then
            // missing, id is set to R.id.tv_online_number before the break, so the message still
            // names the right view.
            LinearLayout sliceRoomOnline = (LinearLayout) rootView;

            id = R.id.tv_online_number;
            TextView tvOnlineNumber = rootView.findViewById(id);
            if (tvOnlineNumber == null) {
                break missingId;
            }

            // The root appears twice in the argument list, as rootView and as sliceRoomOnline.
            return new SliceRoomOnlineBinding((LinearLayout) rootView, llOnlineContainer, recyclerView, sliceRoomOnline,
                    tvOnlineNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
