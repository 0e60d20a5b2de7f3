/*
 * Binds the include_room_nick_view layout, rooted in a LinearLayout, to a contract icon, an
 * AppAnimView, a new-user label and a UserNameView. Both inflate overloads build the tree and then
 * call bind, while bind alone serves a tree inflated elsewhere. bind looks up the four ids in
 * order and throws an exception naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.AppAnimView;
import com.lorvovex.voicefun.userCenter.view.UserNameView;

public final class RoomNickViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootDecorator;
    @NonNull
    public final ImageView contractIcon;
    @NonNull
    public final AppAnimView nameGarnishView;
    @NonNull
    public final TextView newUserText;
    @NonNull
    public final UserNameView nickNameView;

    /**
     * Parameter names mirror the layout ids and map onto renamed fields, for example idIvContract
     * into contractIcon and tvNickName into nickNameView, whose type is UserNameView rather than
     * TextView.
     */
    private RoomNickViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView idIvContract, @NonNull AppAnimView ivNameGarnish, @NonNull TextView tvNewUser, @NonNull UserNameView tvNickName) {
        this.rootDecorator = rootView;
        this.contractIcon = idIvContract;
        this.nameGarnishView = ivNameGarnish;
        this.newUserText = tvNewUser;
        this.nickNameView = tvNickName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootDecorator;
    }

    @NonNull
    public static RoomNickViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomNickViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that the parent only shapes layout params. addView below attaches the
        // view and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.include_room_nick_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomNickViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // For example, if iv_name_garnish is absent, the contract icon lookup has succeeded, id
        // holds R.id.iv_name_garnish, and the exception names it. The remaining two ids are not
        // checked.
        missingId: {
            id = R.id.id_iv_contract;
            ImageView idIvContract = (ImageView) rootView.findViewById(R.id.id_iv_contract);
            if (idIvContract == null) {
                break missingId;
            }

            id = R.id.iv_name_garnish;
            AppAnimView ivNameGarnish = (AppAnimView) rootView.findViewById(R.id.iv_name_garnish);
            if (ivNameGarnish == null) {
                break missingId;
            }

            id = R.id.tv_new_user;
            TextView tvNewUser = (TextView) rootView.findViewById(R.id.tv_new_user);
            if (tvNewUser == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            UserNameView tvNickName = (UserNameView) rootView.findViewById(R.id.tv_nick_name);
            if (tvNickName == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a LinearLayout is reported as
            // ClassCastException after all children were found.
            return new RoomNickViewBinding((LinearLayout) rootView, idIvContract, ivNameGarnish, tvNewUser, tvNickName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
