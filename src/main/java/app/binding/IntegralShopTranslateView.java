/*
 * Binds the dialog_integralshop_translate layout's LinearLayout root and ten of its children to
 * typed fields. inflate creates the layout and delegates to bind. bind casts the root first, then
 * looks up the ten children by id in a fixed order and stops at the first absent one. The root
 * appears twice in the result, as rootView and as flContainer, since bind takes flContainer from
 * the root itself rather than from a lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.font.FontTextView;

public final class IntegralShopTranslateView implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView; bind fills both from the root it is given.
     */
    @androidx.annotation.NonNull
    public final LinearLayout flContainer;

    @androidx.annotation.NonNull
    public final TextView idTvCancel;

    @androidx.annotation.NonNull
    public final TextView idTvConfirm;

    @androidx.annotation.NonNull
    public final ImageView ivHeadgearIcon;

    @androidx.annotation.NonNull
    public final LinearLayout llFragment;

    /**
     * Found under tv_exchange_num but typed EditText, unlike the TextView and FontTextView fields
     * beside it. The lookup casts, so a plain TextView under this id throws ClassCastException.
     */
    @androidx.annotation.NonNull
    public final EditText tvExchangeNum;

    /**
     * The lookup's cast requires the view under tv_fragment_num to be a FontTextView or a subtype
     * of it.
     */
    @androidx.annotation.NonNull
    public final FontTextView tvFragmentNum;

    @androidx.annotation.NonNull
    public final TextView tvHeadgearName;

    @androidx.annotation.NonNull
    public final TextView tvIncrease;

    @androidx.annotation.NonNull
    public final TextView tvReduce;

    /**
     * Like tvFragmentNum, this must be a FontTextView, or bind throws ClassCastException before
     * reaching its null check.
     */
    @androidx.annotation.NonNull
    public final FontTextView tvTotalPrice;

    private IntegralShopTranslateView(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull LinearLayout flContainer, @androidx.annotation.NonNull TextView idTvCancel,
            @androidx.annotation.NonNull TextView idTvConfirm, @androidx.annotation.NonNull ImageView ivHeadgearIcon,
            @androidx.annotation.NonNull LinearLayout llFragment,
            @androidx.annotation.NonNull EditText tvExchangeNum,
            @androidx.annotation.NonNull FontTextView tvFragmentNum,
            @androidx.annotation.NonNull TextView tvHeadgearName, @androidx.annotation.NonNull TextView tvIncrease,
            @androidx.annotation.NonNull TextView tvReduce, @androidx.annotation.NonNull FontTextView tvTotalPrice) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.idTvCancel = idTvCancel;
        this.idTvConfirm = idTvConfirm;
        this.ivHeadgearIcon = ivHeadgearIcon;
        this.llFragment = llFragment;
        this.tvExchangeNum = tvExchangeNum;
        this.tvFragmentNum = tvFragmentNum;
        this.tvHeadgearName = tvHeadgearName;
        this.tvIncrease = tvIncrease;
        this.tvReduce = tvReduce;
        this.tvTotalPrice = tvTotalPrice;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static IntegralShopTranslateView inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static IntegralShopTranslateView inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand below; with attachToParent true, parent must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.dialog_integralshop_translate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static IntegralShopTranslateView bind(@androidx.annotation.NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        missingId: {
            // The container is the root view itself.
            LinearLayout flContainer = (LinearLayout) rootView;

            // Lookups run in the order below. When several ids are missing, only the first in this
            // order is reported.
            id = R.id.id_tv_cancel;
            TextView idTvCancel = rootView.findViewById(id);
            if (idTvCancel == null) {
                break missingId;
            }

            id = R.id.id_tv_confirm;
            TextView idTvConfirm = rootView.findViewById(id);
            if (idTvConfirm == null) {
                break missingId;
            }

            id = R.id.iv_headgear_icon;
            ImageView ivHeadgearIcon = rootView.findViewById(id);
            if (ivHeadgearIcon == null) {
                break missingId;
            }

            id = R.id.ll_fragment;
            LinearLayout llFragment = rootView.findViewById(id);
            if (llFragment == null) {
                break missingId;
            }

            id = R.id.tv_exchange_num;
            EditText tvExchangeNum = rootView.findViewById(id);
            if (tvExchangeNum == null) {
                break missingId;
            }

            id = R.id.tv_fragment_num;
            FontTextView tvFragmentNum = rootView.findViewById(id);
            if (tvFragmentNum == null) {
                break missingId;
            }

            id = R.id.tv_headgear_name;
            TextView tvHeadgearName = rootView.findViewById(id);
            if (tvHeadgearName == null) {
                break missingId;
            }

            id = R.id.tv_increase;
            TextView tvIncrease = rootView.findViewById(id);
            if (tvIncrease == null) {
                break missingId;
            }

            id = R.id.tv_reduce;
            TextView tvReduce = rootView.findViewById(id);
            if (tvReduce == null) {
                break missingId;
            }

            id = R.id.tv_total_price;
            FontTextView tvTotalPrice = rootView.findViewById(id);
            if (tvTotalPrice == null) {
                break missingId;
            }

            // rootView is cast again here; it is the same object already held in flContainer.
            return new IntegralShopTranslateView((LinearLayout) rootView, flContainer, idTvCancel,
                    idTvConfirm, ivHeadgearIcon, llFragment, tvExchangeNum, tvFragmentNum,
                    tvHeadgearName, tvIncrease, tvReduce, tvTotalPrice);
        }
        // Example: if only ll_fragment and tv_total_price are absent, the break at ll_fragment
        // fires first, so the message names ll_fragment alone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
