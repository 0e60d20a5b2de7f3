/*
 * Binds the slice_room_gift_show layout: a FrameLayout root holding a GiftShowView and a
 * RoomLevelAnimView. bind looks up gif_show_view and view_room_level_change and throws naming the
 * first one absent. roomGiftShowFrame is the root itself, so it and getRoot() return the same
 * FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.gift.view.GiftShowView;
import com.lorvovex.voicefun.level.view.RoomLevelAnimView;

/**
 * 礼物动画
 */
public final class SliceRoomGiftShowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Bound from R.id.gif_show_view, whose spelling differs from the field name. The layout must
     * declare a GiftShowView there, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final GiftShowView giftShowView;

    /**
     * Not found by ID: bind stores the cast root view here.
     */
    @NonNull
    public final FrameLayout roomGiftShowFrame;

    /**
     * Bound from R.id.view_room_level_change as a RoomLevelAnimView.
     */
    @NonNull
    public final RoomLevelAnimView roomLevelAnimView;

    private SliceRoomGiftShowBinding(@NonNull FrameLayout rootView, @NonNull GiftShowView gifShowView, @NonNull FrameLayout idSliceRoomGiftShow, @NonNull RoomLevelAnimView viewRoomLevelChange) {
        this.rootView = rootView;
        this.giftShowView = gifShowView;
        this.roomGiftShowFrame = idSliceRoomGiftShow;
        this.roomLevelAnimView = viewRoomLevelChange;
    }

    @NonNull
    public static SliceRoomGiftShowBinding bind(@NonNull View rootView) {

        // id tracks the lookup in progress, so the message names whichever of the two IDs was
        // absent first.
        int id;
        id = R.id.gif_show_view;
        GiftShowView gifShowView = rootView.findViewById(R.id.gif_show_view);
        if (gifShowView != null) {
            // Casting the root at this point means a root that is not a FrameLayout throws
            // ClassCastException before view_room_level_change is searched.
            FrameLayout idSliceRoomGiftShow = (FrameLayout) rootView;

            id = R.id.view_room_level_change;
            RoomLevelAnimView viewRoomLevelChange = rootView.findViewById(R.id.view_room_level_change);
            if (viewRoomLevelChange != null) {
                return new SliceRoomGiftShowBinding((FrameLayout) rootView, gifShowView, idSliceRoomGiftShow, viewRoomLevelChange);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SliceRoomGiftShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomGiftShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for LayoutParams only. Attaching is done through addView, so
        // bind receives this layout's root.
        View root = inflater.inflate(R.layout.slice_room_gift_show, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
