/*
 * Binds the item_onlice_cp layout, a RelativeLayout row with an avatar UserPicView, two count
 * TextViews, lock and master icons, a room name and a user name in a FontTextView. inflate builds
 * and optionally attaches the tree, then bind resolves nine child ids in a fixed order. bind
 * either returns a binding holding all nine or throws naming the first absent id. Only bind calls
 * the private constructor, so each field holds a view found under the same root.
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

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.font.FontTextView;
import com.lorvovex.voicefun.userCenter.view.UserPicView;

import androidx.viewbinding.ViewBinding;

public final class ItemOnlineCpBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final UserPicView itemAvatarIv;

    /**
     * itemNumOnlineTv and itemNumTv come from the separate ids item_num_online_tv and item_num_tv.
     */
    @NonNull
    public final TextView itemNumOnlineTv;

    @NonNull
    public final TextView itemNumTv;

    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final ImageView ivMaster;

    /**
     * llOnlineNum and llRoomName are found anywhere beneath the root. The binding records nothing
     * about how they nest with the text views.
     */
    @NonNull
    public final LinearLayout llOnlineNum;

    @NonNull
    public final LinearLayout llRoomName;

    @NonNull
    public final TextView tvRoomName;

    @NonNull
    public final FontTextView tvUserName;

    /**
     * Stores the nine views exactly as bind found them and checks nothing itself.
     */
    private ItemOnlineCpBinding(@NonNull RelativeLayout rootView,
            @NonNull UserPicView itemAvatarIv, @NonNull TextView itemNumOnlineTv,
            @NonNull TextView itemNumTv, @NonNull ImageView ivLock, @NonNull ImageView ivMaster,
            @NonNull LinearLayout llOnlineNum, @NonNull LinearLayout llRoomName,
            @NonNull TextView tvRoomName, @NonNull FontTextView tvUserName) {
        this.rootView = rootView;
        this.itemAvatarIv = itemAvatarIv;
        this.itemNumOnlineTv = itemNumOnlineTv;
        this.itemNumTv = itemNumTv;
        this.ivLock = ivLock;
        this.ivMaster = ivMaster;
        this.llOnlineNum = llOnlineNum;
        this.llRoomName = llRoomName;
        this.tvRoomName = tvRoomName;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOnlineCpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOnlineCpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params, and attaching is left to the addView below, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_onlice_cp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOnlineCpBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The ids are tried from item_avatar_iv to tv_user_name. If iv_lock and tv_room_name are
        // both absent, the exception names iv_lock, since the block is left at the first failure.
        missingId: {
            id = R.id.item_avatar_iv;
            // findViewById's result is cast to UserPicView on assignment. A view of another class
            // under item_avatar_iv throws ClassCastException rather than counting as missing, and
            // the same holds for FontTextView below.
            UserPicView itemAvatarIv = rootView.findViewById(id);
            if (itemAvatarIv == null) {
                break missingId;
            }

            id = R.id.item_num_online_tv;
            TextView itemNumOnlineTv = rootView.findViewById(id);
            if (itemNumOnlineTv == null) {
                break missingId;
            }

            id = R.id.item_num_tv;
            TextView itemNumTv = rootView.findViewById(id);
            if (itemNumTv == null) {
                break missingId;
            }

            id = R.id.iv_lock;
            ImageView ivLock = rootView.findViewById(id);
            if (ivLock == null) {
                break missingId;
            }

            id = R.id.iv_master;
            ImageView ivMaster = rootView.findViewById(id);
            if (ivMaster == null) {
                break missingId;
            }

            id = R.id.ll_online_num;
            LinearLayout llOnlineNum = rootView.findViewById(id);
            if (llOnlineNum == null) {
                break missingId;
            }

            id = R.id.ll_room_name;
            LinearLayout llRoomName = rootView.findViewById(id);
            if (llRoomName == null) {
                break missingId;
            }

            id = R.id.tv_room_name;
            TextView tvRoomName = rootView.findViewById(id);
            if (tvRoomName == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            FontTextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned a view. The cast throws
            // ClassCastException unless the root is a RelativeLayout.
            return new ItemOnlineCpBinding((RelativeLayout) rootView, itemAvatarIv,
                    itemNumOnlineTv, itemNumTv, ivLock, ivMaster, llOnlineNum, llRoomName,
                    tvRoomName, tvUserName);
        }
        // getResourceName throws Resources.NotFoundException if the id has no name, so that
        // exception would surface instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
