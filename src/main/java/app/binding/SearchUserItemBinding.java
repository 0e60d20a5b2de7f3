/*
 * Wraps the item_search_user layout for one user row. Its LinearLayout root holds a relationship
 * FrameLayout, several TextViews, and name, picture, sex and extra-info views. Both inflate
 * overloads end in bind, which finds nine children by id in a fixed order and builds the binding
 * only when all are present. A missing child stops the lookups and raises a NullPointerException
 * naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.SexImageView;
import com.lorvovex.voicefun.userCenter.view.UserInfoExtraView;
import com.lorvovex.voicefun.userCenter.view.UserNameView;
import com.lorvovex.voicefun.userCenter.view.UserPicView;

public final class SearchUserItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout relationshipLayout;

    @NonNull
    public final TextView cpText;

    @NonNull
    public final UserNameView nameView;

    @NonNull
    public final TextView recombineText;

    @NonNull
    public final TextView yourCpText;

    @NonNull
    public final UserPicView picView;

    @NonNull
    public final SexImageView sexIcon;

    @NonNull
    public final UserInfoExtraView extraInfoView;

    @NonNull
    public final TextView useridText;

    /**
     * Parameters arrive in the same order in which bind finds them, and are stored as they are
     * under the public field names.
     */
    private SearchUserItemBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flRelationship, @NonNull TextView idTvCp,
            @NonNull UserNameView idTvName, @NonNull TextView idTvRecombine,
            @NonNull TextView idTvYourCp, @NonNull UserPicView ivPic, @NonNull SexImageView ivSex,
            @NonNull UserInfoExtraView tvUserInfoExtra, @NonNull TextView tvUserid) {
        this.rootView = rootView;
        this.relationshipLayout = flRelationship;
        this.cpText = idTvCp;
        this.nameView = idTvName;
        this.recombineText = idTvRecombine;
        this.yourCpText = idTvYourCp;
        this.picView = ivPic;
        this.sexIcon = ivSex;
        this.extraInfoView = tvUserInfoExtra;
        this.useridText = tvUserid;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchUserItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params alone. When attachToParent is true it must be
        // non-null, because addView runs on it next.
        View root = inflater.inflate(R.layout.item_search_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchUserItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failing one can be reported.
        int id;
        // Nine lookups run in sequence, each one setting id first. Example: if the first five
        // succeed and iv_pic is absent, the break leaves id at R.id.iv_pic. iv_sex,
        // tv_user_info_extra and tv_userid are then never searched, and only iv_pic is named.
        missingId: {
            id = R.id.fl_relationship;
            FrameLayout flRelationship = rootView.findViewById(id);
            if (flRelationship == null) {
                break missingId;
            }

            id = R.id.id_tv_cp;
            TextView idTvCp = rootView.findViewById(id);
            if (idTvCp == null) {
                break missingId;
            }

            id = R.id.id_tv_name;
            // findViewById is generic, so the result is cast to UserNameView on assignment. A view
            // with this id but of another type would throw ClassCastException.
            UserNameView idTvName = rootView.findViewById(id);
            if (idTvName == null) {
                break missingId;
            }

            id = R.id.id_tv_recombine;
            TextView idTvRecombine = rootView.findViewById(id);
            if (idTvRecombine == null) {
                break missingId;
            }

            id = R.id.id_tv_your_cp;
            TextView idTvYourCp = rootView.findViewById(id);
            if (idTvYourCp == null) {
                break missingId;
            }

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

            id = R.id.tv_user_info_extra;
            UserInfoExtraView tvUserInfoExtra = rootView.findViewById(id);
            if (tvUserInfoExtra == null) {
                break missingId;
            }

            id = R.id.tv_userid;
            // This last lookup is the only one after which the return below can be reached.
            TextView tvUserid = rootView.findViewById(id);
            if (tvUserid == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so the inflated layout must have one at its top.
            return new SearchUserItemBinding((LinearLayout) rootView, flRelationship, idTvCp,
                    idTvName, idTvRecombine, idTvYourCp, ivPic, ivSex, tvUserInfoExtra, tvUserid);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
