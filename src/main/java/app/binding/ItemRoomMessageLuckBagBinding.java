/*
 * Binds the item_room_message_luck_bag layout, a RelativeLayout root, to a gift image, a
 * UserPicView avatar, a receiver label, a name label and an included sub-layout. The included view
 * is found by id like the others, then wrapped by RoomNickViewBinding.bind, so this binding holds
 * a nested binding rather than a raw view. bind resolves the children in field order and throws a
 * NullPointerException naming the first missing id. Any exception from the nested bind propagates
 * before the name label is checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.view.UserPicView;

public final class ItemRoomMessageLuckBagBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView idIvGift;

    @NonNull
    public final UserPicView idIvHead;

    @NonNull
    public final TextView idTvReceiver;

    /**
     * This field holds a binding for the included layout instead of a view. The included layout's
     * own views are reached through this nested binding.
     */
    @NonNull
    public final RoomNickViewBinding includeRoomNickView;

    @NonNull
    public final TextView tvLuckBagName;

    private ItemRoomMessageLuckBagBinding(@NonNull RelativeLayout rootView, @NonNull ImageView idIvGift, @NonNull UserPicView idIvHead, @NonNull TextView idTvReceiver, @NonNull RoomNickViewBinding includeRoomNickView, @NonNull TextView tvLuckBagName) {
        this.rootView = rootView;
        this.idIvGift = idIvGift;
        this.idIvHead = idIvHead;
        this.idTvReceiver = idTvReceiver;
        this.includeRoomNickView = includeRoomNickView;
        this.tvLuckBagName = tvLuckBagName;
    }

    @NonNull
    public static ItemRoomMessageLuckBagBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id.
        int id;
        // Breaking out with id set sends every missing view to the one throw after the block.
        missingId: {
            ImageView idIvGift = rootView.findViewById(R.id.id_iv_gift);
            if (idIvGift == null) {
                id = R.id.id_iv_gift;
                break missingId;
            }
            UserPicView idIvHead = rootView.findViewById(R.id.id_iv_head);
            if (idIvHead == null) {
                id = R.id.id_iv_head;
                break missingId;
            }
            TextView idTvReceiver = rootView.findViewById(R.id.id_tv_receiver);
            if (idTvReceiver == null) {
                id = R.id.id_tv_receiver;
                break missingId;
            }
            // The include is fetched as a plain View, because its type comes from the included
            // layout; only the null check is done here.
            View includeRoomNickView = rootView.findViewById(R.id.include_room_nick_view);
            if (includeRoomNickView == null) {
                id = R.id.include_room_nick_view;
                break missingId;
            }
            // Nested binding happens before tv_luck_bag_name is looked up. A failure inside
            // RoomNickViewBinding.bind therefore escapes this method directly, without reaching
            // this method's own error message.
            RoomNickViewBinding binding_includeRoomNickView = RoomNickViewBinding.bind(includeRoomNickView);
            TextView tvLuckBagName = rootView.findViewById(R.id.tv_luck_bag_name);
            if (tvLuckBagName == null) {
                id = R.id.tv_luck_bag_name;
                break missingId;
            }
            // The root is cast to RelativeLayout, so a different root element throws
            // ClassCastException.
            return new ItemRoomMessageLuckBagBinding((RelativeLayout) rootView, idIvGift, idIvHead,
                    idTvReceiver, binding_includeRoomNickView, tvLuckBagName);
        }
        // The message uses the readable resource name of the id recorded before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemRoomMessageLuckBagBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomMessageLuckBagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the flag is applied by the addView below, which fails if
        // parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.item_room_message_luck_bag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
