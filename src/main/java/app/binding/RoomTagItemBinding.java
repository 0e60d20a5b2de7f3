/*
 * Wraps the item_room_create_room_tag layout, a RelativeLayout root with one TextView label.
 * inflate creates the tree, can attach it, and passes it to bind. bind finds the label by id, or
 * throws naming that id.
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

public final class RoomTagItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView itemLabelText;

    private RoomTagItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemLabelTv) {
        this.rootView = rootView;
        this.itemLabelText = itemLabelTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomTagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomTagItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false in this inflater call. Adding to the parent happens next
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_room_create_room_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomTagItemBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, a break here always reports R.id.item_label_tv, the only id ever
        // assigned.
        missingId: {
            id = R.id.item_label_tv;
            TextView itemLabelTv = rootView.findViewById(id);
            if (itemLabelTv == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new RoomTagItemBinding((RelativeLayout) rootView, itemLabelTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
