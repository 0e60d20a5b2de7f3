/*
 * Binds item_friend_list_apply, whose RelativeLayout root is the apply-list row and contains the
 * count TextView. bind reuses the root for rlApplyList and looks up only tv_apply_num, throwing a
 * NullPointerException naming that id when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;

import androidx.viewbinding.ViewBinding;

public final class ItemFriendListApplyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlApplyList;

    @NonNull
    public final TextView tvApplyNum;

    private ItemFriendListApplyBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlApplyList, @NonNull TextView tvApplyNum) {
        this.rootView = rootView;
        this.rlApplyList = rlApplyList;
        this.tvApplyNum = tvApplyNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFriendListApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFriendListApplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_friend_list_apply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFriendListApplyBinding bind(@NonNull View rootView) {
        // The root view itself is the apply list layout.
        RelativeLayout rlApplyList = (RelativeLayout) rootView;

        // Only one id is looked up, so an early exit from this block always reports tv_apply_num.
        int id;
        missingId: {
            id = R.id.tv_apply_num;
            TextView tvApplyNum = rootView.findViewById(id);
            if (tvApplyNum == null) {
                break missingId;
            }

            // rootView and rlApplyList are the same object, so getRoot() and rlApplyList return
            // one view.
            return new ItemFriendListApplyBinding((RelativeLayout) rootView, rlApplyList,
                    tvApplyNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
