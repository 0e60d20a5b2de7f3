/*
 * Binds a menu layout whose LinearLayout root holds two RelativeLayout entries and a cancel entry.
 * bind finds the three entries by id and reuses the root as sliceRoomKickMenu, so that field and
 * getRoot refer to the same view. Both inflate methods end in bind. A missing entry makes bind
 * throw instead of returning a partly filled object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class SliceRoomKickMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout menuItem1;

    @NonNull
    public final RelativeLayout menuItem2;

    @NonNull
    public final RelativeLayout menuItemCancel;

    /**
     * The same object as rootView, not a separate child.
     */
    @NonNull
    public final LinearLayout sliceRoomKickMenu;

    private SliceRoomKickMenuBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlMenuItem1,
        @NonNull RelativeLayout rlMenuItem2, @NonNull RelativeLayout rlMenuItemCancel,
        @NonNull LinearLayout sliceRoomKickMenu) {
        this.rootView = rootView;
        this.menuItem1 = rlMenuItem1;
        this.menuItem2 = rlMenuItem2;
        this.menuItemCancel = rlMenuItemCancel;
        this.sliceRoomKickMenu = sliceRoomKickMenu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SliceRoomKickMenuBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id set.
        int id;
        // The three entries are searched in the order item 1, item 2, cancel. If only
        // rl_menu_item_2 is missing, id is R.id.rl_menu_item_2 at the break, and the message names
        // it.
        missingId: {
            id = R.id.rl_menu_item_1;
            RelativeLayout rlMenuItem1 = (RelativeLayout) rootView.findViewById(id);
            if (rlMenuItem1 == null) {
                break missingId;
            }

            id = R.id.rl_menu_item_2;
            RelativeLayout rlMenuItem2 = (RelativeLayout) rootView.findViewById(id);
            if (rlMenuItem2 == null) {
                break missingId;
            }

            id = R.id.rl_menu_item_cancel;
            RelativeLayout rlMenuItemCancel = (RelativeLayout) rootView.findViewById(id);
            if (rlMenuItemCancel == null) {
                break missingId;
            }

            // Assigned after the lookups and not null-checked, because rootView was already
            // dereferenced by them. A root that is not a LinearLayout throws ClassCastException
            // here.
            LinearLayout sliceRoomKickMenu = (LinearLayout) rootView;

            return new SliceRoomKickMenuBinding((LinearLayout) rootView, rlMenuItem1, rlMenuItem2,
                rlMenuItemCancel, sliceRoomKickMenu);
        }
        // Only a break from one of the three lookups leads here; a successful bind returns inside
        // the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SliceRoomKickMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomKickMenuBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // bind runs on the inflated root in both cases, because attaching goes through addView
        // rather than through the inflater.
        View view = inflater.inflate(R.layout.slice_room_kick_menu, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
