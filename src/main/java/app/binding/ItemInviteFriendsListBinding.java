/*
 * Binds the item_invite_friends_list layout, a RelativeLayout row with a UserPicView, a
 * SexImageView, a TextViewDrawable, two plain text views, a UserNameView and a UserInfoExtraView.
 * inflate creates the views from the layout, and bind resolves seven ids in a fixed order,
 * throwing with the name of the first that is missing. The private constructor then keeps them in
 * public final fields, so a returned binding exposes every view as non-null.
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
import com.lorvovex.voicefun.common.views.SexImageView;
import com.lorvovex.voicefun.userCenter.view.UserInfoExtraView;
import com.lorvovex.voicefun.userCenter.view.UserNameView;
import com.lorvovex.voicefun.userCenter.view.UserPicView;
import com.lorvovex.voicefun.lantaren.view.TextViewDrawable;

public final class ItemInviteFriendsListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Several fields use the app's own view classes. The layout must declare those exact classes
     * at these ids, or the typed assignments in bind fail with ClassCastException.
     */
    @NonNull
    public final UserPicView pic;

    @NonNull
    public final SexImageView sex;

    @NonNull
    public final TextViewDrawable activeTime;

    @NonNull
    public final TextView inRoomState;

    @NonNull
    public final TextView invite;

    @NonNull
    public final UserNameView name;

    @NonNull
    public final UserInfoExtraView userInfoExtra;

    /**
     * Parameters follow the lookup order of bind and map one to one onto the fields; for example,
     * tvUserInfoExtra becomes userInfoExtra.
     */
    private ItemInviteFriendsListBinding(@NonNull RelativeLayout rootView,
            @NonNull UserPicView ivPic, @NonNull SexImageView ivSex,
            @NonNull TextViewDrawable tvActiveTime, @NonNull TextView tvInRoomState,
            @NonNull TextView tvInvite, @NonNull UserNameView tvName,
            @NonNull UserInfoExtraView tvUserInfoExtra) {
        this.rootView = rootView;
        this.pic = ivPic;
        this.sex = ivSex;
        this.activeTime = tvActiveTime;
        this.inRoomState = tvInRoomState;
        this.invite = tvInvite;
        this.name = tvName;
        this.userInfoExtra = tvUserInfoExtra;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInviteFriendsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInviteFriendsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false whatever attachToParent is, so inflation never attaches by
        // itself; only the addView below does.
        View root = inflater.inflate(R.layout.item_invite_friends_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInviteFriendsListBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its id in "id".
        int id;
        // Seven lookups in order: iv_pic, iv_sex, tv_active_time, tv_in_room_state, tv_invite,
        // tv_name, tv_user_info_extra. A missing tv_invite is reported even if tv_name is also
        // missing.
        missingId: {
            id = R.id.iv_pic;
            UserPicView ivPic = rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.iv_sex;
            SexImageView ivSex = rootView.findViewById(id);
            if (ivSex == null) {
                break missingId;
            }

            id = R.id.tv_active_time;
            TextViewDrawable tvActiveTime = rootView.findViewById(id);
            if (tvActiveTime == null) {
                break missingId;
            }

            id = R.id.tv_in_room_state;
            TextView tvInRoomState = rootView.findViewById(id);
            if (tvInRoomState == null) {
                break missingId;
            }

            id = R.id.tv_invite;
            TextView tvInvite = rootView.findViewById(id);
            if (tvInvite == null) {
                break missingId;
            }

            id = R.id.tv_name;
            UserNameView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_user_info_extra;
            UserInfoExtraView tvUserInfoExtra = rootView.findViewById(id);
            if (tvUserInfoExtra == null) {
                break missingId;
            }

            // All seven views were found; the root is cast to RelativeLayout, which must be its
            // real type.
            return new ItemInviteFriendsListBinding((RelativeLayout) rootView, ivPic, ivSex, tvActiveTime,
                    tvInRoomState, tvInvite, tvName, tvUserInfoExtra);
        }
        // Resolves the id to its package:type/entry resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
