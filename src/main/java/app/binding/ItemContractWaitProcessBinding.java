/*
 * Holds typed references to eight children of item_contract_wait_process under a RelativeLayout
 * root: an OvalImageView head picture, agree, refuse, result, title and contract-name text views,
 * a FontTextView nickname and a plain bottom View. bind checks them in a fixed order, nesting each
 * check inside the previous one. It builds the holder only when all eight are present; otherwise
 * it throws, naming the first missing ID. Both inflate overloads build the tree from the layout
 * and hand it to bind.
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
import com.lorvovex.voicefun.common.views.OvalImageView;
import com.lorvovex.voicefun.common.views.font.FontTextView;

public final class ItemContractWaitProcessBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final OvalImageView ivHead;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvContractName;

    @NonNull
    public final FontTextView tvNickName;

    @NonNull
    public final TextView tvRefuse;

    @NonNull
    public final TextView tvResult;

    @NonNull
    public final TextView tvTitle;

    /**
     * Held as a plain View, so any view type under view_place_bottom binds without a cast.
     */
    @NonNull
    public final View viewPlaceBottom;

    /**
     * Private, so instances come only from bind, which ensures every argument was found.
     */
    private ItemContractWaitProcessBinding(@NonNull RelativeLayout rootView, @NonNull OvalImageView ivHead, @NonNull TextView tvAgree, @NonNull TextView tvContractName, @NonNull FontTextView tvNickName, @NonNull TextView tvRefuse, @NonNull TextView tvResult, @NonNull TextView tvTitle, @NonNull View viewPlaceBottom) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.tvAgree = tvAgree;
        this.tvContractName = tvContractName;
        this.tvNickName = tvNickName;
        this.tvRefuse = tvRefuse;
        this.tvResult = tvResult;
        this.tvTitle = tvTitle;
        this.viewPlaceBottom = viewPlaceBottom;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemContractWaitProcessBinding bind(@NonNull View rootView) {
        // The lookup order is iv_head, tv_agree, tv_contract_name, tv_nick_name, tv_refuse,
        // tv_result, tv_title, view_place_bottom, and i tracks the current one. For instance, with
        // tv_nick_name and tv_result both missing, control leaves the nesting at the tv_nick_name
        // check and the message names tv_nick_name only.
        int i = R.id.iv_head;
        OvalImageView ivHead = (OvalImageView) rootView.findViewById(R.id.iv_head);
        if (ivHead != null) {
            i = R.id.tv_agree;
            TextView tvAgree = (TextView) rootView.findViewById(R.id.tv_agree);
            if (tvAgree != null) {
                i = R.id.tv_contract_name;
                TextView tvContractName = (TextView) rootView.findViewById(R.id.tv_contract_name);
                if (tvContractName != null) {
                    i = R.id.tv_nick_name;
                    // tv_nick_name must be a FontTextView; a plain TextView with this ID would
                    // fail the cast.
                    FontTextView tvNickName = (FontTextView) rootView.findViewById(R.id.tv_nick_name);
                    if (tvNickName != null) {
                        i = R.id.tv_refuse;
                        TextView tvRefuse = (TextView) rootView.findViewById(R.id.tv_refuse);
                        if (tvRefuse != null) {
                            i = R.id.tv_result;
                            TextView tvResult = (TextView) rootView.findViewById(R.id.tv_result);
                            if (tvResult != null) {
                                i = R.id.tv_title;
                                TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
                                if (tvTitle != null) {
                                    i = R.id.view_place_bottom;
                                    View viewPlaceBottom = rootView.findViewById(R.id.view_place_bottom);
                                    if (viewPlaceBottom != null) {
                                        return new ItemContractWaitProcessBinding((RelativeLayout) rootView, ivHead, tvAgree, tvContractName, tvNickName, tvRefuse, tvResult, tvTitle, viewPlaceBottom);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Because i is set before each lookup, it never names a view that was already found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemContractWaitProcessBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContractWaitProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_contract_wait_process, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
