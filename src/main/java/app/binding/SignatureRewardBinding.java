/*
 * Provides the name, picture, count and prescription views of the item_signature_reward layout,
 * whose root must be a RelativeLayout. The inflate overloads inflate the layout, optionally attach
 * it, and defer to bind. bind looks each child up by ID in a fixed order and builds the holder
 * only when all four exist.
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
import com.lorvovex.voicefun.common.views.font.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class SignatureRewardBinding implements ViewBinding {
    @NonNull
    public final FontTextView goodsName;

    @NonNull
    public final ImageView goodsPic;

    @NonNull
    public final TextView goodsCount;

    @NonNull
    public final TextView goodsPrescription;

    @NonNull
    private final RelativeLayout root;

    private SignatureRewardBinding(@NonNull RelativeLayout rootView,
        @NonNull FontTextView ivGoodsName, @NonNull ImageView ivGoodsPic,
        @NonNull TextView tvGoodsCount, @NonNull TextView tvGoodsPrescription) {
        this.root = rootView;
        this.goodsName = ivGoodsName;
        this.goodsPic = ivGoodsPic;
        this.goodsCount = tvGoodsCount;
        this.goodsPrescription = tvGoodsPrescription;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static SignatureRewardBinding bind(@NonNull View rootView) {
        // ivGoodsName holds the ID being looked up; it starts as R.id.iv_goods_name and moves on
        // after each success. When tv_goods_count is missing, it stays at R.id.tv_goods_count and
        // the exception names that resource.
        int ivGoodsName = R.id.iv_goods_name;
        FontTextView goodsName = rootView.findViewById(R.id.iv_goods_name);
        if (goodsName != null) {
            ivGoodsName = R.id.iv_goods_pic;
            ImageView goodsPic = rootView.findViewById(R.id.iv_goods_pic);
            if (goodsPic != null) {
                ivGoodsName = R.id.tv_goods_count;
                TextView goodsCount = rootView.findViewById(R.id.tv_goods_count);
                if (goodsCount != null) {
                    ivGoodsName = R.id.tv_goods_prescription;
                    TextView goodsPrescription = rootView.findViewById(R.id.tv_goods_prescription);
                    if (goodsPrescription != null) {
                        // Only reached with all four views non-null. The cast throws
                        // ClassCastException if the root is a different ViewGroup.
                        return new SignatureRewardBinding((RelativeLayout) rootView, goodsName,
                            goodsPic, goodsCount, goodsPrescription);
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/entry form so the error
        // message is readable.
        String missingId = rootView.getResources().getResourceName(ivGoodsName);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SignatureRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignatureRewardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the item root. If attachToParent is true,
        // addView then needs a non-null parent.
        View view = inflater.inflate(R.layout.item_signature_reward, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
