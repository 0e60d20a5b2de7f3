/*
 * Gives typed handles to two ImageViews, a TextView, a nested RelativeLayout and a FontTextView
 * under the RelativeLayout root of the son autograph item. The inflate overloads inflate that
 * layout and pass the root to bind. bind checks the five ids in a fixed order and either builds
 * the binding or throws, naming the first id missing.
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
import com.lorvovex.voicefun.common.views.font.FontTextView;

public final class SonAutographDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView idIvBgItemAutographSon;

    @NonNull
    public final TextView idTvGoodCount;

    @NonNull
    public final ImageView ivHeadgearIcon;

    /**
     * Typed as RelativeLayout, so the view under ll_container has to be one, or bind throws
     * ClassCastException.
     */
    @NonNull
    public final RelativeLayout llContainer;

    @NonNull
    public final FontTextView tvGoodDay;

    /**
     * Private, so only bind creates instances, and every argument has been null-checked first.
     */
    private SonAutographDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView idIvBgItemAutographSon, @NonNull TextView idTvGoodCount,
            @NonNull ImageView ivHeadgearIcon, @NonNull RelativeLayout llContainer,
            @NonNull FontTextView tvGoodDay) {
        this.rootView = rootView;
        this.idIvBgItemAutographSon = idIvBgItemAutographSon;
        this.idTvGoodCount = idTvGoodCount;
        this.ivHeadgearIcon = ivHeadgearIcon;
        this.llContainer = llContainer;
        this.tvGoodDay = tvGoodDay;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SonAutographDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is left detached with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SonAutographDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false makes inflate return the item's own root, which bind needs;
        // parent is passed only for layout params.
        View root = inflater.inflate(R.layout.item_son_autograph_dialog, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SonAutographDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.id_iv_bg_item_autograph_son;
            ImageView idIvBgItemAutographSon = rootView.findViewById(id);
            if (idIvBgItemAutographSon == null) {
                break missingId;
            }

            // Set before the lookup, so if idTvGoodCount is null the exception names
            // id_tv_goodCount.
            id = R.id.id_tv_goodCount;
            TextView idTvGoodCount = rootView.findViewById(id);
            if (idTvGoodCount == null) {
                break missingId;
            }

            id = R.id.iv_headgear_icon;
            ImageView ivHeadgearIcon = rootView.findViewById(id);
            if (ivHeadgearIcon == null) {
                break missingId;
            }

            id = R.id.ll_container;
            RelativeLayout llContainer = rootView.findViewById(id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.tv_good_day;
            // Assigning to a FontTextView local casts the found view; a plain TextView under this
            // id throws ClassCastException.
            FontTextView tvGoodDay = rootView.findViewById(id);
            if (tvGoodDay == null) {
                break missingId;
            }

            // Reached only when all five views are found; the root cast then throws if rootView is
            // not a RelativeLayout.
            return new SonAutographDialogBinding((RelativeLayout) rootView, idIvBgItemAutographSon,
                    idTvGoodCount, ivHeadgearIcon, llContainer, tvGoodDay);
        }
        // For example, if the first two ids are found but iv_headgear_icon is not, the message
        // names iv_headgear_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
