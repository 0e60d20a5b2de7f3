/*
 * Binds the views of the item_bill_item layout to typed fields so an item can be filled without
 * looking its children up again. Either inflate overload builds the layout and passes its root to
 * bind; bind finds each of the 12 required children by id, in a fixed order, and constructs the
 * binding only when none is missing. Otherwise the first missing id is turned into its resource
 * name and thrown in a NullPointerException. The root must be a RelativeLayout, and getRoot
 * returns that same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.font.FontTextView;

/**
 * Holds one item's views; a fresh instance per inflated or bound view keeps each set of references
 * tied to its own hierarchy.
 */
public final class BillItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * FontTextView is the project's own text view class; this field and itemMeiCountTv must be
     * that class, not a plain TextView, or the cast in bind fails.
     */
    @NonNull
    public final FontTextView itemCountTv;

    @NonNull
    public final TextView itemDateTv;

    @NonNull
    public final ImageView itemGiftIv;

    @NonNull
    public final TextView itemGiftNumTv;

    /**
     * A RelativeLayout nested inside the RelativeLayout root; it is looked up like any other child
     * and is distinct from rootView.
     */
    @NonNull
    public final RelativeLayout itemLeftRl;

    @NonNull
    public final FontTextView itemMeiCountTv;

    @NonNull
    public final ImageView itemMeiPicIv;

    @NonNull
    public final TextView itemMsgTv;

    @NonNull
    public final ImageView itemPicIv;

    @NonNull
    public final ImageView ivGraffitiFlag;

    @NonNull
    public final LinearLayout llGoldInfo;

    @NonNull
    public final LinearLayout llTopContainer;

    /**
     * Private so instances come only from bind; five TextView-typed and four ImageView arguments
     * sit side by side, so their order must match the call in bind or fields would point at the
     * wrong views without any compile error.
     */
    private BillItemBinding(@NonNull RelativeLayout rootView,
            @NonNull FontTextView itemCountTv, @NonNull TextView itemDateTv,
            @NonNull ImageView itemGiftIv, @NonNull TextView itemGiftNumTv,
            @NonNull RelativeLayout itemLeftRl,
            @NonNull FontTextView itemMeiCountTv,
            @NonNull ImageView itemMeiPicIv, @NonNull TextView itemMsgTv,
            @NonNull ImageView itemPicIv, @NonNull ImageView ivGraffitiFlag,
            @NonNull LinearLayout llGoldInfo,
            @NonNull LinearLayout llTopContainer) {
        this.rootView = rootView;
        this.itemCountTv = itemCountTv;
        this.itemDateTv = itemDateTv;
        this.itemGiftIv = itemGiftIv;
        this.itemGiftNumTv = itemGiftNumTv;
        this.itemLeftRl = itemLeftRl;
        this.itemMeiCountTv = itemMeiCountTv;
        this.itemMeiPicIv = itemMeiPicIv;
        this.itemMsgTv = itemMsgTv;
        this.itemPicIv = itemPicIv;
        this.ivGraffitiFlag = ivGraffitiFlag;
        this.llGoldInfo = llGoldInfo;
        this.llTopContainer = llTopContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout given to bind, which for an inflated instance is the item's
        // root rather than any parent.
        return rootView;
    }

    @NonNull
    public static BillItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no LayoutParams are made from the root's layout_ attributes; the
        // container that later holds the item sets them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BillItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach forced off keeps the returned view as the item
        // root while still giving it LayoutParams that match the parent's type.
        View root = inflater.inflate(R.layout.item_bill_item, parent, false);
        // attachToParent true requires a non-null parent; inside a list whose adapter adds
        // children itself, passing false leaves adding to that adapter.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing view is reported from bind, after the root may already be in parent.
        return bind(root);
    }

    @NonNull
    public static BillItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error
        int id;
        // Checks go in field order; if both item_msg_tv and ll_gold_info are absent, the error
        // names item_msg_tv, because the nesting stops at the first null.
        id = R.id.item_count_tv;
        FontTextView itemCountTv = (FontTextView) rootView.findViewById(R.id.item_count_tv);
        if (itemCountTv != null) {
            id = R.id.item_date_tv;
            TextView itemDateTv = (TextView) rootView.findViewById(R.id.item_date_tv);
            if (itemDateTv != null) {
                id = R.id.item_gift_iv;
                ImageView itemGiftIv = (ImageView) rootView.findViewById(R.id.item_gift_iv);
                if (itemGiftIv != null) {
                    id = R.id.item_gift_num_tv;
                    TextView itemGiftNumTv = (TextView) rootView.findViewById(R.id.item_gift_num_tv);
                    if (itemGiftNumTv != null) {
                        id = R.id.item_left_rl;
                        RelativeLayout itemLeftRl = (RelativeLayout) rootView.findViewById(R.id.item_left_rl);
                        if (itemLeftRl != null) {
                            id = R.id.item_mei_count_tv;
                            FontTextView itemMeiCountTv = (FontTextView) rootView.findViewById(R.id.item_mei_count_tv);
                            if (itemMeiCountTv != null) {
                                id = R.id.item_mei_pic_iv;
                                ImageView itemMeiPicIv = (ImageView) rootView.findViewById(R.id.item_mei_pic_iv);
                                if (itemMeiPicIv != null) {
                                    id = R.id.item_msg_tv;
                                    TextView itemMsgTv = (TextView) rootView.findViewById(R.id.item_msg_tv);
                                    if (itemMsgTv != null) {
                                        id = R.id.item_pic_iv;
                                        ImageView itemPicIv = (ImageView) rootView.findViewById(R.id.item_pic_iv);
                                        if (itemPicIv != null) {
                                            id = R.id.iv_graffiti_flag;
                                            ImageView ivGraffitiFlag = (ImageView) rootView.findViewById(R.id.iv_graffiti_flag);
                                            if (ivGraffitiFlag != null) {
                                                id = R.id.ll_gold_info;
                                                LinearLayout llGoldInfo = (LinearLayout) rootView.findViewById(R.id.ll_gold_info);
                                                if (llGoldInfo != null) {
                                                    id = R.id.ll_top_container;
                                                    LinearLayout llTopContainer = (LinearLayout) rootView.findViewById(R.id.ll_top_container);
                                                    if (llTopContainer != null) {
                                                        // Reached only after all 12 views were found; the
                                                        // cast of rootView to RelativeLayout is done last
                                                        // and throws ClassCastException if the root is
                                                        // another type.
                                                        return new BillItemBinding((RelativeLayout) rootView, itemCountTv, itemDateTv, itemGiftIv, itemGiftNumTv, itemLeftRl, itemMeiCountTv, itemMeiPicIv, itemMsgTv, itemPicIv, ivGraffitiFlag, llGoldInfo, llTopContainer);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the package:type/entry form of the last id tried, giving the
        // exception message its readable view name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
