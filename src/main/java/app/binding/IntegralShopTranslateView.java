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

/**
 * Binds the exchange dialog layout; flContainer and the returned root are the same LinearLayout
 * object.
 */
public final class IntegralShopTranslateView implements x2.c_2 {

    @e.j0_2
    private final LinearLayout rootView;

    @e.j0_2
    public final LinearLayout flContainer;

    @e.j0_2
    public final TextView idTvCancel;

    @e.j0_2
    public final TextView idTvConfirm;

    @e.j0_2
    public final ImageView ivHeadgearIcon;

    @e.j0_2
    public final LinearLayout llFragment;

    @e.j0_2
    public final EditText tvExchangeNum;

    @e.j0_2
    public final FontTextView tvFragmentNum;

    @e.j0_2
    public final TextView tvHeadgearName;

    @e.j0_2
    public final TextView tvIncrease;

    @e.j0_2
    public final TextView tvReduce;

    @e.j0_2
    public final FontTextView tvTotalPrice;

    private IntegralShopTranslateView(@e.j0_2 LinearLayout rootView,
            @e.j0_2 LinearLayout flContainer, @e.j0_2 TextView idTvCancel,
            @e.j0_2 TextView idTvConfirm, @e.j0_2 ImageView ivHeadgearIcon,
            @e.j0_2 LinearLayout llFragment,
            @e.j0_2 EditText tvExchangeNum,
            @e.j0_2 FontTextView tvFragmentNum,
            @e.j0_2 TextView tvHeadgearName, @e.j0_2 TextView tvIncrease,
            @e.j0_2 TextView tvReduce, @e.j0_2 FontTextView tvTotalPrice) {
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
    @e.j0_2
    public LinearLayout a() {
        return rootView;
    }

    @e.j0_2
    public static IntegralShopTranslateView inflate(@e.j0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @e.j0_2
    public static IntegralShopTranslateView inflate(@e.j0_2 LayoutInflater inflater,
            @e.k0_2 ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind gets the layout root, which also serves as flContainer.
        View root = inflater.inflate(R.layout.dialog_integralshop_translate, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @e.j0_2
    public static IntegralShopTranslateView bind(@e.j0_2 View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        // Ten children are looked up in field order; the first one absent ends the block and is
        // named in the error.
        missingId: {
            // The container is the root view itself.
            LinearLayout flContainer = (LinearLayout) rootView;

            // The root is taken without a lookup, so it can never be the missing view; the cast
            // fails first if the root is not a LinearLayout.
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
            // Looked up as an EditText despite the tv prefix; the layout must declare a matching
            // type or the assignment throws ClassCastException.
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

            // Passes rootView twice, as the root and as flContainer.
            return new IntegralShopTranslateView((LinearLayout) rootView, flContainer, idTvCancel,
                    idTvConfirm, ivHeadgearIcon, llFragment, tvExchangeNum, tvFragmentNum,
                    tvHeadgearName, tvIncrease, tvReduce, tvTotalPrice);
        }
        // Only reached by a break, so id holds the first missing view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
