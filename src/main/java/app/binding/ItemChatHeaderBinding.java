/*
 * Holds typed references to the seven required children of the item_chat_header layout and to its
 * RelativeLayout root. Instances come only from bind, which is called directly or through either
 * inflate overload. bind resolves the ids in alphabetical order of their names and constructs the
 * holder only when every view is present. root and rlUserInfo share a class but are filled
 * separately: root is the view passed to bind, while rlUserInfo is whatever view findViewById
 * matches for rl_user_info, a search that covers rootView itself as well as its descendants.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.NiceImageView;
import com.lorvovex.voicefun.common.views.SexImageView;
import com.lorvovex.voicefun.common.views.font.FontTextView;

public final class ItemChatHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final NiceImageView ivUserInfo;

    @NonNull
    public final SexImageView ivUserInfoSex;

    @NonNull
    public final LinearLayout llUserInfoList;

    @NonNull
    public final RelativeLayout rlUserInfo;

    @NonNull
    public final TextView tvUserInfoDesc;

    @NonNull
    public final TextView tvUserInfoGo;

    @NonNull
    public final FontTextView tvUserInfoName;

    /**
     * Argument order mirrors the lookup order in bind. rlUserInfo shares the RelativeLayout type
     * with rootView, and tvUserInfoDesc shares TextView with tvUserInfoGo, so swapped arguments
     * would still compile.
     */
    private ItemChatHeaderBinding(@NonNull RelativeLayout rootView, @NonNull NiceImageView ivUserInfo,
                                  @NonNull SexImageView ivUserInfoSex, @NonNull LinearLayout llUserInfoList,
                                  @NonNull RelativeLayout rlUserInfo, @NonNull TextView tvUserInfoDesc,
                                  @NonNull TextView tvUserInfoGo, @NonNull FontTextView tvUserInfoName) {
        this.root = rootView;
        this.ivUserInfo = ivUserInfo;
        this.ivUserInfoSex = ivUserInfoSex;
        this.llUserInfoList = llUserInfoList;
        this.rlUserInfo = rlUserInfo;
        this.tvUserInfoDesc = tvUserInfoDesc;
        this.tvUserInfoGo = tvUserInfoGo;
        this.tvUserInfoName = tvUserInfoName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates detached and with no parent, so the RelativeLayout root carries no container
     * LayoutParams until something adds it to a parent.
     */
    @NonNull
    public static ItemChatHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot is false so that the returned view is this layout's root, which is the view
        // bind expects.
        View root = inflater.inflate(R.layout.item_chat_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatHeaderBinding bind(@NonNull View rootView) {
        int id;
        // A break at any step leaves id at the failed lookup and jumps to the throw after this
        // block.
        missingId: {
            id = R.id.iv_user_info;
            // This cast and the later casts to SexImageView and FontTextView are checked against
            // the actual view class; a different view at these ids throws ClassCastException
            // instead of the missing-view exception.
            NiceImageView ivUserInfo = (NiceImageView) rootView.findViewById(id);
            if (ivUserInfo == null) {
                break missingId;
            }

            id = R.id.iv_user_info_sex;
            SexImageView ivUserInfoSex = (SexImageView) rootView.findViewById(id);
            if (ivUserInfoSex == null) {
                break missingId;
            }

            id = R.id.ll_user_info_list;
            LinearLayout llUserInfoList = (LinearLayout) rootView.findViewById(id);
            if (llUserInfoList == null) {
                break missingId;
            }

            id = R.id.rl_user_info;
            RelativeLayout rlUserInfo = (RelativeLayout) rootView.findViewById(id);
            if (rlUserInfo == null) {
                break missingId;
            }

            id = R.id.tv_user_info_desc;
            TextView tvUserInfoDesc = (TextView) rootView.findViewById(id);
            if (tvUserInfoDesc == null) {
                break missingId;
            }

            id = R.id.tv_user_info_go;
            TextView tvUserInfoGo = (TextView) rootView.findViewById(id);
            if (tvUserInfoGo == null) {
                break missingId;
            }

            id = R.id.tv_user_info_name;
            FontTextView tvUserInfoName = (FontTextView) rootView.findViewById(id);
            if (tvUserInfoName == null) {
                break missingId;
            }

            // Reached only when all seven lookups have returned non-null views, which is what
            // backs the @NonNull fields.
            return new ItemChatHeaderBinding((RelativeLayout) rootView, ivUserInfo, ivUserInfoSex, llUserInfoList,
                    rlUserInfo, tvUserInfoDesc, tvUserInfoGo, tvUserInfoName);
        }
        // Example: if iv_user_info_sex is missing, the first lookup succeeds, the second breaks
        // with id at R.id.iv_user_info_sex, and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
