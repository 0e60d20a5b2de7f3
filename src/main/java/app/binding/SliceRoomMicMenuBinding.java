/*
 * Wraps the slice_room_mic_menu layout: a vertical LinearLayout root holding seven numbered
 * RelativeLayout menu rows and a cancel row. inflate builds the tree and hands it to bind. bind
 * finds the eight rows by id, takes the root as the menu container and passes everything to the
 * private constructor. The sliceRoomMicMenu field and getRoot refer to one and the same
 * LinearLayout instance, so either can be used to show, hide or measure the whole menu.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class SliceRoomMicMenuBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final RelativeLayout rlMenuItem1;

    @androidx.annotation.NonNull
    public final RelativeLayout rlMenuItem2;

    @androidx.annotation.NonNull
    public final RelativeLayout rlMenuItem3;

    @androidx.annotation.NonNull
    public final RelativeLayout rlMenuItem4;

    @androidx.annotation.NonNull
    public final RelativeLayout rlMenuItem5;

    @androidx.annotation.NonNull
    public final RelativeLayout rlMenuItem6;

    @androidx.annotation.NonNull
    public final RelativeLayout rlMenuItem7;

    @androidx.annotation.NonNull
    public final RelativeLayout rlMenuItemCancel;

    @androidx.annotation.NonNull
    public final LinearLayout sliceRoomMicMenu;

    /**
     * Each constructor parameter carrying the id prefix is stored in the field of the same name
     * without that prefix; rootView is also passed as idSliceRoomMicMenu.
     */
    private SliceRoomMicMenuBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                    @androidx.annotation.NonNull RelativeLayout idRlMenuItem1, @androidx.annotation.NonNull RelativeLayout idRlMenuItem2, @androidx.annotation.NonNull RelativeLayout idRlMenuItem3, @androidx.annotation.NonNull RelativeLayout idRlMenuItem4, @androidx.annotation.NonNull RelativeLayout idRlMenuItem5, @androidx.annotation.NonNull RelativeLayout idRlMenuItem6, @androidx.annotation.NonNull RelativeLayout idRlMenuItem7, @androidx.annotation.NonNull RelativeLayout idRlMenuItemCancel, @androidx.annotation.NonNull LinearLayout idSliceRoomMicMenu) {
        this.rootView = rootView;
        this.rlMenuItem1 = idRlMenuItem1;
        this.rlMenuItem2 = idRlMenuItem2;
        this.rlMenuItem3 = idRlMenuItem3;
        this.rlMenuItem4 = idRlMenuItem4;
        this.rlMenuItem5 = idRlMenuItem5;
        this.rlMenuItem6 = idRlMenuItem6;
        this.rlMenuItem7 = idRlMenuItem7;
        this.rlMenuItemCancel = idRlMenuItemCancel;
        this.sliceRoomMicMenu = idSliceRoomMicMenu;
    }

    /**
     * The eight row lookups run from item 1 to item 7 and then cancel. Each one records its id
     * first, so a failure reports only the earliest gap. For example, if id_rl_menu_item_4 is
     * absent, id stays at that value and items 5 to 7 and cancel are not looked up. No lookup is
     * needed for the container, so it can never be reported missing.
     */
    @androidx.annotation.NonNull
    public static SliceRoomMicMenuBinding bind(@androidx.annotation.NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            id = R.id.id_rl_menu_item_1;
            RelativeLayout rlMenuItem1 = rootView.findViewById(R.id.id_rl_menu_item_1);
            if (rlMenuItem1 == null) {
                break missingId;
            }

            id = R.id.id_rl_menu_item_2;
            RelativeLayout rlMenuItem2 = rootView.findViewById(R.id.id_rl_menu_item_2);
            if (rlMenuItem2 == null) {
                break missingId;
            }

            id = R.id.id_rl_menu_item_3;
            RelativeLayout rlMenuItem3 = rootView.findViewById(R.id.id_rl_menu_item_3);
            if (rlMenuItem3 == null) {
                break missingId;
            }

            id = R.id.id_rl_menu_item_4;
            RelativeLayout rlMenuItem4 = rootView.findViewById(R.id.id_rl_menu_item_4);
            if (rlMenuItem4 == null) {
                break missingId;
            }

            id = R.id.id_rl_menu_item_5;
            RelativeLayout rlMenuItem5 = rootView.findViewById(R.id.id_rl_menu_item_5);
            if (rlMenuItem5 == null) {
                break missingId;
            }

            id = R.id.id_rl_menu_item_6;
            RelativeLayout rlMenuItem6 = rootView.findViewById(R.id.id_rl_menu_item_6);
            if (rlMenuItem6 == null) {
                break missingId;
            }

            id = R.id.id_rl_menu_item_7;
            RelativeLayout rlMenuItem7 = rootView.findViewById(R.id.id_rl_menu_item_7);
            if (rlMenuItem7 == null) {
                break missingId;
            }

            id = R.id.id_rl_menu_item_cancel;
            RelativeLayout rlMenuItemCancel = rootView.findViewById(R.id.id_rl_menu_item_cancel);
            if (rlMenuItemCancel == null) {
                break missingId;
            }

            // The menu container is the root view itself.
            LinearLayout sliceRoomMicMenu = (LinearLayout) rootView;

            // The same cast object is passed twice, as rootView and as sliceRoomMicMenu. A root
            // that is not a LinearLayout fails with ClassCastException before the constructor
            // runs.
            return new SliceRoomMicMenuBinding((LinearLayout) rootView, rlMenuItem1, rlMenuItem2,
                    rlMenuItem3, rlMenuItem4, rlMenuItem5, rlMenuItem6, rlMenuItem7, rlMenuItemCancel,
                    sliceRoomMicMenu);
        }
        // This point is reached only by a break; the successful path returns from inside the
        // block. getResourceName throws Resources.NotFoundException for an id missing from these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static SliceRoomMicMenuBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With a null parent the root receives no layout params from a container, so attributes
        // that depend on the parent are not applied at inflation time.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SliceRoomMicMenuBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the call return the menu root itself, which
        // bind requires because it casts that view to LinearLayout.
        View root = inflater.inflate(R.layout.slice_room_mic_menu, parent, false);
        if (attachToParent) {
            // Attaching happens only on request and needs a non-null parent; with a null parent
            // and true flag, this line throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        // Returns the same instance as the sliceRoomMicMenu field.
        return rootView;
    }
}
