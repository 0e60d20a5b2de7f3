/*
 * Binds a blacklist list-item layout: a relative-layout root with an avatar, a selection-state
 * icon, a nickname and one more text view. bind looks up the four children by id in a fixed order
 * and builds the binding only when all are found. Otherwise it throws, naming the first missing
 * id. Both inflate overloads route through bind, so they share the same checks.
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
import com.lorvovex.voicefun.common.views.OvalImageView;
import com.lorvovex.voicefun.common.views.font.FontTextView;

/**
 * View Binding类 根据item_black_list_content.xml生成
 *
 */
public final class ItemBlackListContentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * 头像
     */
    @NonNull
    public final OvalImageView picture;

    /**
     * 选中状态
     */
    @NonNull
    public final ImageView selectState;

    /**
     * 昵称
     */
    @NonNull
    public final FontTextView name;

    /**
     * Bound from tv_user_surfing and required like the others, so a layout without it cannot be
     * bound.
     */
    @NonNull
    public final TextView userSurfing;

    private ItemBlackListContentBinding(@NonNull RelativeLayout rootView,
                                        @NonNull OvalImageView picture,
                                        @NonNull ImageView selectState,
                                        @NonNull FontTextView name,
                                        @NonNull TextView userSurfing) {
        this.rootView = rootView;
        this.picture = picture;
        this.selectState = selectState;
        this.name = name;
        this.userSurfing = userSurfing;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBlackListContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation, so the caller must add getRoot() to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBlackListContentBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the view afterwards keeps root as the layout's top view,
        // which bind needs.
        View root = inflater.inflate(R.layout.item_black_list_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBlackListContentBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Lookups run in the order iv_pic, iv_select_state, tv_name, tv_user_surfing. For example,
        // a layout lacking both tv_name and tv_user_surfing reports tv_name, since the block exits
        // on the first null.
        missingId:
        {
            id = R.id.iv_pic;
            OvalImageView iv_pic = rootView.findViewById(R.id.iv_pic);
            if (iv_pic == null) {
                break missingId;
            }

            id = R.id.iv_select_state;
            ImageView ivSelectState = rootView.findViewById(R.id.iv_select_state);
            if (ivSelectState == null) {
                break missingId;
            }

            id = R.id.tv_name;
            FontTextView tvName = rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_user_surfing;
            TextView tvUserSurfing = rootView.findViewById(R.id.tv_user_surfing);
            if (tvUserSurfing == null) {
                break missingId;
            }

            // All four lookups succeeded, and the root must be a RelativeLayout for this cast to
            // pass.
            return new ItemBlackListContentBinding((RelativeLayout) rootView, iv_pic, ivSelectState,
                    tvName, tvUserSurfing);
        }
        // getResourceName gives the full resource name of id for the message. If id is not a known
        // resource, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
