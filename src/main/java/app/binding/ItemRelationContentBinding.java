/*
 * Binds the item_relation_content layout, a FrameLayout with a UserPicView, a LinearLayout, a
 * TextViewDrawable, two text views and a UserNameView. inflate builds the tree from the layout and
 * hands it to bind, which looks up six ids in order and constructs the binding only if each is
 * found. A missing id makes bind throw a NullPointerException carrying that id's resource name, so
 * callers get either a complete binding or an exception.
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
import com.lorvovex.voicefun.userCenter.view.UserNameView;
import com.lorvovex.voicefun.userCenter.view.UserPicView;
import com.lorvovex.voicefun.lantaren.view.TextViewDrawable;

public final class ItemRelationContentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final UserPicView pic;

    /**
     * Bound from ll_qdq and kept as a plain LinearLayout, so this binding does not expose its
     * children.
     */
    @NonNull
    public final LinearLayout qdqLayout;

    @NonNull
    public final TextViewDrawable activeTime;

    @NonNull
    public final TextView cpNum;

    @NonNull
    public final UserNameView userName;

    @NonNull
    public final TextView userTitle;

    /**
     * Called only from bind, with the views already checked for null.
     */
    private ItemRelationContentBinding(@NonNull FrameLayout rootView, @NonNull UserPicView ivPic,
            @NonNull LinearLayout llQdq, @NonNull TextViewDrawable tvActiveTime,
            @NonNull TextView tvCpNum, @NonNull UserNameView tvUserName,
            @NonNull TextView tvUserTitle) {
        this.rootView = rootView;
        this.pic = ivPic;
        this.qdqLayout = llQdq;
        this.activeTime = tvActiveTime;
        this.cpNum = tvCpNum;
        this.userName = tvUserName;
        this.userTitle = tvUserTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRelationContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument inflate with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRelationContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching. When attachToParent is true, the next lines add the root to
        // parent, which must then be non-null.
        View root = inflater.inflate(R.layout.item_relation_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRelationContentBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its id in "id".
        int id;
        // Order is iv_pic, ll_qdq, tv_active_time, tv_cp_num, tv_user_name, tv_user_title. If
        // tv_cp_num is absent, the first three lookups succeed and id is left at R.id.tv_cp_num.
        missingId: {
            id = R.id.iv_pic;
            UserPicView ivPic = rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.ll_qdq;
            LinearLayout llQdq = rootView.findViewById(id);
            if (llQdq == null) {
                break missingId;
            }

            id = R.id.tv_active_time;
            TextViewDrawable tvActiveTime = rootView.findViewById(id);
            if (tvActiveTime == null) {
                break missingId;
            }

            id = R.id.tv_cp_num;
            TextView tvCpNum = rootView.findViewById(id);
            if (tvCpNum == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            UserNameView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tv_user_title;
            TextView tvUserTitle = rootView.findViewById(id);
            if (tvUserTitle == null) {
                break missingId;
            }

            return new ItemRelationContentBinding((FrameLayout) rootView, ivPic, llQdq, tvActiveTime, tvCpNum,
                    tvUserName, tvUserTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
