/*
 * Gives typed handles to the views of the room graffiti gift message item, whose root is a
 * RelativeLayout. One of these handles is a nested binding for an included nick-view layout. The
 * inflate overloads inflate the item and call bind, which finds each id in order. For the include,
 * bind passes the found view on to RoomNickViewBinding.bind and stores the binding it returns.
 * bind either returns a complete binding or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.view.UserPicView;

public final class RoomMessageGraffitiGiftBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final UserPicView idIvHead;

    /**
     * Holds a binding object rather than a view, so the included layout's children are reached
     * through it, not through fields of this class.
     */
    @NonNull
    public final RoomNickViewBinding includeRoomNickView;

    @NonNull
    public final LinearLayout llTopContainer;

    @NonNull
    public final LinearLayout llTotalWorth;

    @NonNull
    public final TextView tvReceiverName;

    @NonNull
    public final TextView tvTotalWorth;

    /**
     * Private; bind calls it only after every lookup, including the nested bind, has returned.
     */
    private RoomMessageGraffitiGiftBinding(@NonNull RelativeLayout rootView,
            @NonNull UserPicView idIvHead,
            @NonNull RoomNickViewBinding includeRoomNickView, @NonNull LinearLayout llTopContainer,
            @NonNull LinearLayout llTotalWorth, @NonNull TextView tvReceiverName,
            @NonNull TextView tvTotalWorth) {
        this.rootView = rootView;
        this.idIvHead = idIvHead;
        this.includeRoomNickView = includeRoomNickView;
        this.llTopContainer = llTopContainer;
        this.llTotalWorth = llTotalWorth;
        this.tvReceiverName = tvReceiverName;
        this.tvTotalWorth = tvTotalWorth;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomMessageGraffitiGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomMessageGraffitiGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the returned view is this item's root, not parent;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.item_room_message_graffiti_gift, parent, false);
        // A non-null parent is needed on this path, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomMessageGraffitiGiftBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.id_iv_head;
            UserPicView idIvHead = rootView.findViewById(id);
            if (idIvHead == null) {
                break missingId;
            }

            id = R.id.include_room_nick_view;
            // Found as plain View because only its id is checked here; it is then handed on whole
            // to the nested binding.
            View includeRoomNickView = rootView.findViewById(id);
            if (includeRoomNickView == null) {
                break missingId;
            }
            // Runs only after the include view is known to be non-null, and before id moves on, so
            // id still holds R.id.include_room_nick_view during this call.
            RoomNickViewBinding binding_includeRoomNickView = RoomNickViewBinding.bind(includeRoomNickView);

            id = R.id.ll_top_container;
            LinearLayout llTopContainer = rootView.findViewById(id);
            if (llTopContainer == null) {
                break missingId;
            }

            id = R.id.ll_total_worth;
            LinearLayout llTotalWorth = rootView.findViewById(id);
            if (llTotalWorth == null) {
                break missingId;
            }

            id = R.id.tv_receiver_name;
            TextView tvReceiverName = rootView.findViewById(id);
            if (tvReceiverName == null) {
                break missingId;
            }

            id = R.id.tv_total_worth;
            TextView tvTotalWorth = rootView.findViewById(id);
            if (tvTotalWorth == null) {
                break missingId;
            }

            // The cast to RelativeLayout throws ClassCastException if the root is of another
            // class, and only after every lookup has succeeded.
            return new RoomMessageGraffitiGiftBinding((RelativeLayout) rootView, idIvHead,
                    binding_includeRoomNickView, llTopContainer, llTotalWorth, tvReceiverName,
                    tvTotalWorth);
        }
        // For example, a missing ll_total_worth after the head, include and top container are
        // found leaves id at R.id.ll_total_worth, so the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
