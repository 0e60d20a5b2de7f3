/*
 * Wraps the item_friend_list_header layout, whose RelativeLayout root holds two FrameLayouts, a
 * search ImageView, an apply-list RelativeLayout and a count TextView. inflate creates the tree,
 * can add it to a parent, and hands it to bind. bind finds the five children in a fixed order and
 * builds the binding only when every one is found. The first absent id ends the lookups and is
 * named in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class FriendListHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout predecessorLayout;

    @NonNull
    public final FrameLayout relationLayout;

    @NonNull
    public final ImageView searchFriendIcon;

    @NonNull
    public final RelativeLayout applyListLayout;

    @NonNull
    public final TextView applyNumText;

    private FriendListHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flPredecessor, @NonNull FrameLayout flRelation,
            @NonNull ImageView ivSearchFriend, @NonNull RelativeLayout rlApplyList,
            @NonNull TextView tvApplyNum) {
        this.rootView = rootView;
        this.predecessorLayout = flPredecessor;
        this.relationLayout = flRelation;
        this.searchFriendIcon = ivSearchFriend;
        this.applyListLayout = rlApplyList;
        this.applyNumText = tvApplyNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FriendListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FriendListHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view by hand keeps both overloads on
        // one path. With attachToParent true, a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_friend_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FriendListHeaderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failing one can be reported.
        int id;
        // Lookups run in the order listed, and each one sets id before searching. Example: if
        // fl_predecessor and fl_relation are found but iv_search_friend is not, the break leaves
        // id at R.id.iv_search_friend. The message then reads "Missing required view with ID: "
        // followed by that resource's full name.
        missingId: {
            id = R.id.fl_predecessor;
            FrameLayout flPredecessor = rootView.findViewById(id);
            if (flPredecessor == null) {
                break missingId;
            }

            id = R.id.fl_relation;
            FrameLayout flRelation = rootView.findViewById(id);
            if (flRelation == null) {
                break missingId;
            }

            id = R.id.iv_search_friend;
            ImageView ivSearchFriend = rootView.findViewById(id);
            if (ivSearchFriend == null) {
                break missingId;
            }

            id = R.id.rl_apply_list;
            RelativeLayout rlApplyList = rootView.findViewById(id);
            if (rlApplyList == null) {
                break missingId;
            }

            id = R.id.tv_apply_num;
            TextView tvApplyNum = rootView.findViewById(id);
            if (tvApplyNum == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so the layout's top-level element must be one.
            return new FriendListHeaderBinding((RelativeLayout) rootView, flPredecessor, flRelation,
                    ivSearchFriend, rlApplyList, tvApplyNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
