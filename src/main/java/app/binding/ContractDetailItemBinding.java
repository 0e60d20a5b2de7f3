/*
 * Binds a list item whose RelativeLayout root holds a head image, a sort icon, a nickname and two
 * contract texts. bind looks up the five children in a fixed order and stops at the first one
 * missing, throwing with that view's resource name. inflate is a thin wrapper that inflates the
 * item layout, attaches it to the parent only on request, and delegates to bind.
 */
package app.binding;

import com.lorvovex.voicefun.R;

public final class ContractDetailItemBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout root;

    /**
     * Typed as the app's OvalImageView, so the view with id iv_head must be that class or a
     * subclass; otherwise the typed assignment in bind fails with ClassCastException.
     */
    @androidx.annotation.NonNull
    public final com.lorvovex.voicefun.common.views.OvalImageView ivHead;

    @androidx.annotation.NonNull
    public final android.widget.ImageView ivSort;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvContractExp;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvContractName;

    @androidx.annotation.NonNull
    public final com.lorvovex.voicefun.common.views.font.FontTextView tvNickName;

    private ContractDetailItemBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView, @androidx.annotation.NonNull com.lorvovex.voicefun.common.views.OvalImageView ivHead, @androidx.annotation.NonNull android.widget.ImageView ivSort, @androidx.annotation.NonNull android.widget.TextView tvContractExp, @androidx.annotation.NonNull android.widget.TextView tvContractName, @androidx.annotation.NonNull com.lorvovex.voicefun.common.views.font.FontTextView tvNickName) {
        root = rootView;
        this.ivHead = ivHead;
        this.ivSort = ivSort;
        this.tvContractExp = tvContractExp;
        this.tvContractName = tvContractName;
        this.tvNickName = tvNickName;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.RelativeLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static ContractDetailItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // The root is created without parent layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ContractDetailItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the returned root stays detached, for containers that add
        // children themselves. With true it is added here, and parent must be non-null.
        android.view.View root = inflater.inflate(R.layout.item_contract_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ContractDetailItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Overwritten before each lookup, so on failure it names the view that was not found.
        int id;
        // Leaving this block by break skips the return and falls through to the throw below.
        missingId: {
            id = R.id.iv_head;
            com.lorvovex.voicefun.common.views.OvalImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_sort;
            android.widget.ImageView ivSort = rootView.findViewById(id);
            if (ivSort == null) {
                break missingId;
            }

            id = R.id.tv_contract_exp;
            android.widget.TextView tvContractExp = rootView.findViewById(id);
            if (tvContractExp == null) {
                break missingId;
            }

            id = R.id.tv_contract_name;
            android.widget.TextView tvContractName = rootView.findViewById(id);
            if (tvContractName == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            com.lorvovex.voicefun.common.views.font.FontTextView tvNickName = rootView.findViewById(id);
            if (tvNickName == null) {
                break missingId;
            }

            // A root of any type other than RelativeLayout makes this cast throw
            // ClassCastException, even though every child was found.
            return new ContractDetailItemBinding((android.widget.RelativeLayout) rootView, ivHead, ivSort,
                    tvContractExp, tvContractName, tvNickName);
        }
        // The failure is a NullPointerException rather than an inflation or resource error, so
        // callers that catch only those other types will not intercept it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
