/*
 * Binds a room message layout that shows a head picture, an image and an included nickname block.
 * bind looks up the two images and then the include's root in turn. From that root it builds a
 * nested RoomNickViewBinding, so callers reach its views through roomNickView. A missing child
 * makes bind throw with that child's resource name; inflate creates the layout and then binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.view.UserPicView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code item_room_message_pic.xml}
 */
public final class ItemRoomMessagePicBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final UserPicView ivHead;

    @NonNull
    public final ImageView ivPic;

    /**
     * A nested binding over the included layout rather than a plain view; its views are reached
     * through its own fields.
     */
    @NonNull
    public final RoomNickViewBinding roomNickView;

    private ItemRoomMessagePicBinding(
            @NonNull RelativeLayout rootView,
            @NonNull UserPicView idIvHead,
            @NonNull ImageView idIvPic,
            @NonNull RoomNickViewBinding includeRoomNickView
    ) {
        root = rootView;
        ivHead = idIvHead;
        ivPic = idIvPic;
        roomNickView = includeRoomNickView;
    }

    @NonNull
    public static ItemRoomMessagePicBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.id_iv_head;
            UserPicView ivHead = (UserPicView) rootView.findViewById(R.id.id_iv_head);
            if (ivHead != null) {
                id = R.id.id_iv_pic;
                ImageView ivPic = (ImageView) rootView.findViewById(R.id.id_iv_pic);
                if (ivPic != null) {
                    id = R.id.include_room_nick_view;
                    // The include's ID is fetched as a plain View and handed to the nested
                    // binding's bind instead of being cast here.
                    View roomNickViewRoot = rootView.findViewById(R.id.include_room_nick_view);
                    if (roomNickViewRoot != null) {
                        final RoomNickViewBinding roomNickView = RoomNickViewBinding.bind(roomNickViewRoot);
                        return new ItemRoomMessagePicBinding((RelativeLayout) rootView, ivHead, ivPic, roomNickView);
                    }
                    // Each nested level breaks on its own. Whichever check failed, control reaches
                    // the resource-name lookup with id left at the ID of the missing view.
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemRoomMessagePicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomMessagePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.item_room_message_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
