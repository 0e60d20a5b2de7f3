/*
 * Holds typed references to the coin icon, coin count, price, tag and wealth count views of the
 * item_chili_recharge_price layout, whose root must be a RelativeLayout. The inflate overloads
 * inflate that layout, optionally add it to a parent, and hand the view to bind. bind looks up
 * each child by ID and builds the holder through the private constructor. A missing child makes
 * bind throw rather than return a partial holder.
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

import com.lorvovex.voicefun.R;

import androidx.viewbinding.ViewBinding;

public final class ChiliRechargePriceBinding implements ViewBinding {
    @NonNull
    public final ImageView coinIcon;

    @NonNull
    public final TextView coinNum;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView tag;

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TextView wealthNum;

    /**
     * Only bind calls this, and only after every lookup succeeded, so none of the public fields is
     * ever null.
     */
    private ChiliRechargePriceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCoin,
        @NonNull TextView tvCoinNum, @NonNull TextView tvPrice, @NonNull TextView tvTag,
        @NonNull TextView tvWealthNum) {
        this.root = rootView;
        this.coinIcon = ivCoin;
        this.coinNum = tvCoinNum;
        this.price = tvPrice;
        this.tag = tvTag;
        this.wealthNum = tvWealthNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ChiliRechargePriceBinding bind(@NonNull View rootView) {
        // ivCoin always holds the ID of the lookup in progress, and a failed check falls through
        // to the throw with that ID. Example: if tv_price is absent, ivCoin is R.id.tv_price and
        // the message names that resource.
        int ivCoin = R.id.iv_coin;
        ImageView coinIcon = rootView.findViewById(R.id.iv_coin);
        if (coinIcon != null) {
            ivCoin = R.id.tv_coin_num;
            TextView coinNum = rootView.findViewById(R.id.tv_coin_num);
            if (coinNum != null) {
                ivCoin = R.id.tv_price;
                TextView price = rootView.findViewById(R.id.tv_price);
                if (price != null) {
                    ivCoin = R.id.tv_tag;
                    TextView tag = rootView.findViewById(R.id.tv_tag);
                    if (tag != null) {
                        ivCoin = R.id.tv_wealth_num;
                        TextView wealthNum = rootView.findViewById(R.id.tv_wealth_num);
                        if (wealthNum != null) {
                            // The cast throws ClassCastException if the layout root is not a
                            // RelativeLayout.
                            return new ChiliRechargePriceBinding((RelativeLayout) rootView, coinIcon,
                                coinNum, price, tag, wealthNum);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(ivCoin);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ChiliRechargePriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChiliRechargePriceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false still lets a non-null parent supply layout params, but inflate then
        // returns the new view instead of the parent, which is what bind needs. Attaching is left
        // to addView, which requires a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.item_chili_recharge_price, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
