/*
 * Binds item_recently_browse, a RelativeLayout root holding eight child views: two label text
 * views, lock and online-state images, a NiceImageView room picture, an online-count LinearLayout,
 * a TextView for the count and a FontTextView room name. bind checks all eight in a fixed nesting
 * order and builds the holder only if each one is found, so no field is ever null. Both inflate
 * overloads inflate the layout, optionally add it to a parent and then call bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.NiceImageView;
import com.lorvovex.voicefun.common.views.font.FontTextView;

public final class ItemRecentlyBrowseBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView itemLabelTv;

    @NonNull
    public final TextView itemNumOnlineTv;

    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final ImageView ivRoomOnlineNumState;

    @NonNull
    public final NiceImageView ivRoomPic;

    @NonNull
    public final LinearLayout llOnlineNum;

    @NonNull
    public final TextView tvOnlineNum;

    @NonNull
    public final FontTextView tvRoomName;

    /**
     * Private, so every instance comes from bind after all eight lookups succeed.
     */
    private ItemRecentlyBrowseBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemLabelTv, @NonNull TextView itemNumOnlineTv, @NonNull ImageView ivLock, @NonNull ImageView ivRoomOnlineNumState, @NonNull NiceImageView ivRoomPic, @NonNull LinearLayout llOnlineNum, @NonNull TextView tvOnlineNum, @NonNull FontTextView tvRoomName) {
        this.rootView = rootView;
        this.itemLabelTv = itemLabelTv;
        this.itemNumOnlineTv = itemNumOnlineTv;
        this.ivLock = ivLock;
        this.ivRoomOnlineNumState = ivRoomOnlineNumState;
        this.ivRoomPic = ivRoomPic;
        this.llOnlineNum = llOnlineNum;
        this.tvOnlineNum = tvOnlineNum;
        this.tvRoomName = tvRoomName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRecentlyBrowseBinding bind(@NonNull View rootView) {
        // Lookups run in the order item_label_tv, item_num_online_tv, iv_lock,
        // iv_room_online_num_state, iv_room_pic, ll_online_num, tv_online_num, tv_room_name.
        // Changing that order changes which ID a failure names when more than one is missing.
        int i = R.id.item_label_tv;
        TextView itemLabelTv = (TextView) rootView.findViewById(R.id.item_label_tv);
        if (itemLabelTv != null) {
            i = R.id.item_num_online_tv;
            TextView itemNumOnlineTv = (TextView) rootView.findViewById(R.id.item_num_online_tv);
            if (itemNumOnlineTv != null) {
                i = R.id.iv_lock;
                ImageView ivLock = (ImageView) rootView.findViewById(R.id.iv_lock);
                if (ivLock != null) {
                    i = R.id.iv_room_online_num_state;
                    ImageView ivRoomOnlineNumState = (ImageView) rootView.findViewById(R.id.iv_room_online_num_state);
                    if (ivRoomOnlineNumState != null) {
                        i = R.id.iv_room_pic;
                        // iv_room_pic must be a NiceImageView; a different view type under that ID
                        // makes this cast throw ClassCastException instead of the missing-view
                        // error.
                        NiceImageView ivRoomPic = (NiceImageView) rootView.findViewById(R.id.iv_room_pic);
                        if (ivRoomPic != null) {
                            i = R.id.ll_online_num;
                            LinearLayout llOnlineNum = (LinearLayout) rootView.findViewById(R.id.ll_online_num);
                            if (llOnlineNum != null) {
                                i = R.id.tv_online_num;
                                TextView tvOnlineNum = (TextView) rootView.findViewById(R.id.tv_online_num);
                                if (tvOnlineNum != null) {
                                    i = R.id.tv_room_name;
                                    // Example: with every view present except tv_room_name, seven
                                    // checks pass, i is R.id.tv_room_name, and the message below
                                    // gives that resource's full name.
                                    FontTextView tvRoomName = (FontTextView) rootView.findViewById(R.id.tv_room_name);
                                    if (tvRoomName != null) {
                                        return new ItemRecentlyBrowseBinding((RelativeLayout) rootView, itemLabelTv, itemNumOnlineTv, ivLock, ivRoomOnlineNumState, ivRoomPic, llOnlineNum, tvOnlineNum, tvRoomName);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName resolves i through the root's Resources, so the message shows a resource
        // name rather than a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemRecentlyBrowseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecentlyBrowseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so the returned root is the layout's top view rather than the parent.
        // parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.item_recently_browse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
