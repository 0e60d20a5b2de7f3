/*
 * Binds the item_black_list layout, with a RelativeLayout root, to one OvalImageView and three
 * TextView fields. The inflate overloads inflate that layout and pass its root to bind. bind looks
 * up the four children by id in field order and builds the binding only when all four exist.
 * Otherwise it throws a NullPointerException naming the first id that was not found. Callers that
 * build item views inside a container should use the three-argument inflate with attachToParent
 * false, so the root gets layout params from that container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.OvalImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemBlackListBinding implements ViewBinding {
    /**
     * Top view of the item, returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final OvalImageView ivPic;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRemove;

    @NonNull
    public final TextView tvUserSurfing;

    private ItemBlackListBinding(@NonNull RelativeLayout rootView, @NonNull OvalImageView ivPic,
            @NonNull TextView tvName, @NonNull TextView tvRemove,
            @NonNull TextView tvUserSurfing) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.tvName = tvName;
        this.tvRemove = tvRemove;
        this.tvUserSurfing = tvUserSurfing;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the item's own root; a true attachToParent
        // needs a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.item_black_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBlackListBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // Each null check leaves the block with id set to the view just looked up. If iv_pic and
        // tv_name resolve but tv_remove does not, the message names tv_remove and tv_user_surfing
        // is never searched.
        missingId: {
            id = R.id.iv_pic;
            OvalImageView ivPic = rootView.findViewById(R.id.iv_pic);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_remove;
            TextView tvRemove = rootView.findViewById(R.id.tv_remove);
            if (tvRemove == null) {
                break missingId;
            }

            id = R.id.tv_user_surfing;
            TextView tvUserSurfing = rootView.findViewById(R.id.tv_user_surfing);
            if (tvUserSurfing == null) {
                break missingId;
            }

            // Reached only once all four lookups succeed; a root that is not a RelativeLayout
            // fails this cast with ClassCastException.
            return new ItemBlackListBinding((RelativeLayout) rootView, ivPic, tvName, tvRemove,
                    tvUserSurfing);
        }
        // getResourceName gives the package:type/entry form of the id for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
