/*
 * Gives typed access to the shop_toolbar layout: three FrameLayout containers, a back icon, a
 * red-point icon, a package row and three FontTextView counters for fragment, gold and roll
 * numbers. Both inflate methods funnel into the three-argument inflate, which creates the view
 * tree, optionally adds it to a parent and then calls bind. bind resolves all nine views by id in
 * a fixed order, and the private constructor stores them as final fields. Callers reach views
 * directly through the public fields; getRoot returns the LinearLayout that holds them all.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.font.FontTextView;

public final class ShopToolbarBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final FrameLayout flTopBarFragment;

    @androidx.annotation.NonNull
    public final FrameLayout flTopBarGold;

    @androidx.annotation.NonNull
    public final FrameLayout flTopBarRoll;

    @androidx.annotation.NonNull
    public final ImageView ivBack;

    @androidx.annotation.NonNull
    public final ImageView ivMyPackageRedPoint;

    @androidx.annotation.NonNull
    public final LinearLayout llMyPackage;

    @androidx.annotation.NonNull
    public final FontTextView tvMyFragmentNum;

    @androidx.annotation.NonNull
    public final FontTextView tvMyGoldNum;

    @androidx.annotation.NonNull
    public final FontTextView tvRollNum;

    private ShopToolbarBinding(@androidx.annotation.NonNull LinearLayout rootView,
                               @androidx.annotation.NonNull FrameLayout flTopBarFragment, @androidx.annotation.NonNull FrameLayout flTopBarGold, @androidx.annotation.NonNull FrameLayout flTopBarRoll, @androidx.annotation.NonNull ImageView ivBack, @androidx.annotation.NonNull ImageView ivMyPackageRedPoint, @androidx.annotation.NonNull LinearLayout llMyPackage, @androidx.annotation.NonNull FontTextView tvMyFragmentNum, @androidx.annotation.NonNull FontTextView tvMyGoldNum, @androidx.annotation.NonNull FontTextView tvRollNum) {
        this.rootView = rootView;
        this.flTopBarFragment = flTopBarFragment;
        this.flTopBarGold = flTopBarGold;
        this.flTopBarRoll = flTopBarRoll;
        this.ivBack = ivBack;
        this.ivMyPackageRedPoint = ivMyPackageRedPoint;
        this.llMyPackage = llMyPackage;
        this.tvMyFragmentNum = tvMyFragmentNum;
        this.tvMyGoldNum = tvMyGoldNum;
        this.tvRollNum = tvRollNum;
    }

    /**
     * The nine lookups run in declaration order, and id always holds the id of the lookup being
     * tested. Leaving the labelled block early therefore reports exactly one id, the first one
     * missing. For example, if every view down to iv_back exists but iv_my_package_red_point does
     * not, the message names that id and the four later views are never searched.
     */
    @androidx.annotation.NonNull
    public static ShopToolbarBinding bind(@androidx.annotation.NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            id = R.id.fl_top_bar_fragment;
            FrameLayout flTopBarFragment = rootView.findViewById(R.id.fl_top_bar_fragment);
            if (flTopBarFragment == null) {
                break missingId;
            }

            id = R.id.fl_top_bar_gold;
            FrameLayout flTopBarGold = rootView.findViewById(R.id.fl_top_bar_gold);
            if (flTopBarGold == null) {
                break missingId;
            }

            id = R.id.fl_top_bar_roll;
            FrameLayout flTopBarRoll = rootView.findViewById(R.id.fl_top_bar_roll);
            if (flTopBarRoll == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_my_package_red_point;
            ImageView ivMyPackageRedPoint = rootView.findViewById(R.id.iv_my_package_red_point);
            if (ivMyPackageRedPoint == null) {
                break missingId;
            }

            id = R.id.ll_my_package;
            LinearLayout llMyPackage = rootView.findViewById(R.id.ll_my_package);
            if (llMyPackage == null) {
                break missingId;
            }

            id = R.id.tv_my_fragment_num;
            FontTextView tvMyFragmentNum = rootView.findViewById(R.id.tv_my_fragment_num);
            if (tvMyFragmentNum == null) {
                break missingId;
            }

            id = R.id.tv_my_gold_num;
            FontTextView tvMyGoldNum = rootView.findViewById(R.id.tv_my_gold_num);
            if (tvMyGoldNum == null) {
                break missingId;
            }

            id = R.id.tv_roll_num;
            FontTextView tvRollNum = rootView.findViewById(R.id.tv_roll_num);
            if (tvRollNum == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed. The cast requires the layout root to be
            // a LinearLayout; any other root type raises ClassCastException here.
            return new ShopToolbarBinding((LinearLayout) rootView, flTopBarFragment, flTopBarGold,
                    flTopBarRoll, ivBack, ivMyPackageRedPoint, llMyPackage, tvMyFragmentNum,
                    tvMyGoldNum, tvRollNum);
        }
        // getResourceName turns the numeric id back into its package:type/name form for the
        // message. It throws Resources.NotFoundException instead if the id is not in these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static ShopToolbarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Returns a detached tree with no parent layout params; the caller is expected to attach
        // it, for example through setContentView.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ShopToolbarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. With attach set to true it would return parent
        // rather than the toolbar root, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.shop_toolbar, parent, false);
        if (attachToParent) {
            // Only here does attaching happen, after inflation and before binding, and only when
            // the caller asked for it. A true flag with a null parent fails at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind cast and stored; the binding never creates a new
        // root of its own.
        return rootView;
    }
}
