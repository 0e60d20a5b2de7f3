/*
 * Holds typed references to the views of the gift panel layout, so callers reach each child
 * without repeated lookups. An instance comes either from one of the inflate overloads or from
 * handing an already inflated root to bind, and both paths end in bind. bind looks up each
 * required child by resource id in a fixed order. It builds the binding only when every lookup
 * succeeds, and otherwise throws, naming the first id it could not find. All fields are final and
 * set once in the private constructor, and the root view fills both the root and
 * sliceRoomGiftPanel fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.font.FontTextView;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the inflated root
 * through getRoot.
 */
public final class GiftPanelBinding implements ViewBinding {
    /**
     * Outer view of the layout; bind stores this same object in sliceRoomGiftPanel as well.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final CheckBox noticeCheckBox;

    @NonNull
    public final FrameLayout giftBannerFrame;

    @NonNull
    public final RecyclerView receiverRecyclerView;

    @NonNull
    public final ImageView giftBannerBackground;

    @NonNull
    public final ImageView giftBannerIcon;

    @NonNull
    public final ImageView giftBannerRule;

    @NonNull
    public final ImageView graffitiEnter;

    @NonNull
    public final ImageView noticeInstruction;

    @NonNull
    public final ImageView packageSelect;

    @NonNull
    public final ImageView wonderfulActivitiesIcon;

    @NonNull
    public final LinearLayout giftBannerNaming;

    @NonNull
    public final LinearLayout giftNumLayout;

    @NonNull
    public final LinearLayout giftPanelContainer;

    @NonNull
    public final LinearLayout myBalanceLayout;

    @NonNull
    public final LinearLayout presentLayout;

    @NonNull
    public final RelativeLayout mikeUserList;

    @NonNull
    public final RelativeLayout myPackage;

    @NonNull
    public final RelativeLayout wonderfulActivitiesLayout;

    /**
     * Not looked up by id: bind sets it to the root view cast to LinearLayout, so it is the same
     * object getRoot returns.
     */
    @NonNull
    public final LinearLayout sliceRoomGiftPanel;

    @NonNull
    public final TabLayout tabTitle;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final FontTextView giftBannerDesc;

    @NonNull
    public final TextView giftBannerNamingText;

    @NonNull
    public final TextView giftNumText;

    @NonNull
    public final TextView packageText;

    @NonNull
    public final TextView packageRedPoint;

    @NonNull
    public final FontTextView sendText;

    @NonNull
    public final TextView totalValueOfBackpack;

    @NonNull
    public final ViewPager viewPager;

    private GiftPanelBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbNotice,
            @NonNull FrameLayout flGiftBanner, @NonNull RecyclerView idRvReceiver,
            @NonNull ImageView ivGiftBannerBg, @NonNull ImageView ivGiftBannerIcon,
            @NonNull ImageView ivGiftBannerRule, @NonNull ImageView ivGraffitiEnter,
            @NonNull ImageView ivNoticeInstruction, @NonNull ImageView ivPackageSelect,
            @NonNull ImageView ivWonderfulActivities, @NonNull LinearLayout llGiftBannerNaming,
            @NonNull LinearLayout llGiftNum, @NonNull LinearLayout llGiftPanelContainer,
            @NonNull LinearLayout llMyBalance, @NonNull LinearLayout llPresent,
            @NonNull RelativeLayout rlMikeUserList, @NonNull RelativeLayout rlMyPackage,
            @NonNull RelativeLayout rlWonderfulActivities, @NonNull LinearLayout sliceRoomGiftPanel,
            @NonNull TabLayout tabTitle, @NonNull TextView tvBalance,
            @NonNull FontTextView tvGiftBannerDesc, @NonNull TextView tvGiftBannerNaming,
            @NonNull TextView tvGiftNum, @NonNull TextView tvPackage,
            @NonNull TextView tvPackageRedPoint, @NonNull FontTextView tvSend,
            @NonNull TextView tvTotalValueOfBackpack, @NonNull ViewPager viewPager) {
        this.root = rootView;
        this.noticeCheckBox = cbNotice;
        this.giftBannerFrame = flGiftBanner;
        this.receiverRecyclerView = idRvReceiver;
        this.giftBannerBackground = ivGiftBannerBg;
        this.giftBannerIcon = ivGiftBannerIcon;
        this.giftBannerRule = ivGiftBannerRule;
        this.graffitiEnter = ivGraffitiEnter;
        this.noticeInstruction = ivNoticeInstruction;
        this.packageSelect = ivPackageSelect;
        this.wonderfulActivitiesIcon = ivWonderfulActivities;
        this.giftBannerNaming = llGiftBannerNaming;
        this.giftNumLayout = llGiftNum;
        this.giftPanelContainer = llGiftPanelContainer;
        this.myBalanceLayout = llMyBalance;
        this.presentLayout = llPresent;
        this.mikeUserList = rlMikeUserList;
        this.myPackage = rlMyPackage;
        this.wonderfulActivitiesLayout = rlWonderfulActivities;
        this.sliceRoomGiftPanel = sliceRoomGiftPanel;
        this.tabTitle = tabTitle;
        this.balanceText = tvBalance;
        this.giftBannerDesc = tvGiftBannerDesc;
        this.giftBannerNamingText = tvGiftBannerNaming;
        this.giftNumText = tvGiftNum;
        this.packageText = tvPackage;
        this.packageRedPoint = tvPackageRedPoint;
        this.sendText = tvSend;
        this.totalValueOfBackpack = tvTotalValueOfBackpack;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view given to bind, not a child; through the inflate overloads this is the
        // freshly inflated layout root.
        return root;
    }

    /**
     * Inflates with no parent; with a null parent the inflater ignores the root element's layout_
     * attributes, so a caller adding the view later must supply layout params itself.
     */
    @NonNull
    public static GiftPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with attachToParent false, so the null parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here even when attaching is requested, so inflate returns the layout
        // root itself rather than the parent; the parent is still used to build the root's layout
        // params, and attaching happens by hand below.
        View root = inflater.inflate(R.layout.view_gift_panel, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups run after the attach step, so a missing view throws with the root already added
        // to the parent.
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds every required id; rootView itself must be a LinearLayout,
     * because it is cast below and any other type throws ClassCastException instead of producing a
     * binding.
     */
    @NonNull
    public static GiftPanelBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block because the code after the block reads it; the block
        // itself only exits normally by returning.
        int id;
        // Left early with id holding the first view that could not be found.
        missingId: {
            // Each step sets id before calling findViewById, which searches rootView and its
            // descendants; on null the break leaves id pointing at exactly that lookup.
            id = R.id.cb_notice;
            CheckBox cbNotice = rootView.findViewById(id);
            if (cbNotice == null) {
                break missingId;
            }

            id = R.id.fl_gift_banner;
            FrameLayout flGiftBanner = rootView.findViewById(id);
            if (flGiftBanner == null) {
                break missingId;
            }

            id = R.id.id_rv_receiver;
            RecyclerView idRvReceiver = rootView.findViewById(id);
            if (idRvReceiver == null) {
                break missingId;
            }

            id = R.id.iv_gift_banner_bg;
            ImageView ivGiftBannerBg = rootView.findViewById(id);
            if (ivGiftBannerBg == null) {
                break missingId;
            }

            id = R.id.iv_gift_banner_icon;
            ImageView ivGiftBannerIcon = rootView.findViewById(id);
            if (ivGiftBannerIcon == null) {
                break missingId;
            }

            id = R.id.iv_gift_banner_rule;
            ImageView ivGiftBannerRule = rootView.findViewById(id);
            if (ivGiftBannerRule == null) {
                break missingId;
            }

            id = R.id.iv_graffiti_enter;
            ImageView ivGraffitiEnter = rootView.findViewById(id);
            if (ivGraffitiEnter == null) {
                break missingId;
            }

            id = R.id.iv_notice_instruction;
            ImageView ivNoticeInstruction = rootView.findViewById(id);
            if (ivNoticeInstruction == null) {
                break missingId;
            }

            id = R.id.iv_package_select;
            ImageView ivPackageSelect = rootView.findViewById(id);
            if (ivPackageSelect == null) {
                break missingId;
            }

            id = R.id.iv_wonderful_activities;
            ImageView ivWonderfulActivities = rootView.findViewById(id);
            if (ivWonderfulActivities == null) {
                break missingId;
            }

            id = R.id.ll_gift_banner_naming;
            LinearLayout llGiftBannerNaming = rootView.findViewById(id);
            if (llGiftBannerNaming == null) {
                break missingId;
            }

            id = R.id.ll_gift_num;
            LinearLayout llGiftNum = rootView.findViewById(id);
            if (llGiftNum == null) {
                break missingId;
            }

            id = R.id.ll_gift_panel_container;
            LinearLayout llGiftPanelContainer = rootView.findViewById(id);
            if (llGiftPanelContainer == null) {
                break missingId;
            }

            id = R.id.ll_my_balance;
            LinearLayout llMyBalance = rootView.findViewById(id);
            if (llMyBalance == null) {
                break missingId;
            }

            id = R.id.llPresent;
            LinearLayout llPresent = rootView.findViewById(id);
            if (llPresent == null) {
                break missingId;
            }

            id = R.id.rl_mike_user_list;
            RelativeLayout rlMikeUserList = rootView.findViewById(id);
            if (rlMikeUserList == null) {
                break missingId;
            }

            id = R.id.rl_my_package;
            RelativeLayout rlMyPackage = rootView.findViewById(id);
            if (rlMyPackage == null) {
                break missingId;
            }

            id = R.id.rl_wonderful_activities;
            RelativeLayout rlWonderfulActivities = rootView.findViewById(id);
            if (rlWonderfulActivities == null) {
                break missingId;
            }

            // The root fills this field with no lookup, so id is not updated and this step can
            // never break out.
            LinearLayout sliceRoomGiftPanel = (LinearLayout) rootView;

            id = R.id.tab_title;
            TabLayout tabTitle = rootView.findViewById(id);
            if (tabTitle == null) {
                break missingId;
            }

            id = R.id.tv_balance;
            TextView tvBalance = rootView.findViewById(id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tv_gift_banner_desc;
            // findViewById is generic, so the view found under this id is cast to FontTextView; a
            // view of another type here throws ClassCastException rather than taking the
            // missing-view path.
            FontTextView tvGiftBannerDesc = rootView.findViewById(id);
            if (tvGiftBannerDesc == null) {
                break missingId;
            }

            id = R.id.tv_gift_banner_naming;
            TextView tvGiftBannerNaming = rootView.findViewById(id);
            if (tvGiftBannerNaming == null) {
                break missingId;
            }

            id = R.id.tv_gift_num;
            TextView tvGiftNum = rootView.findViewById(id);
            if (tvGiftNum == null) {
                break missingId;
            }

            id = R.id.tv_package;
            TextView tvPackage = rootView.findViewById(id);
            if (tvPackage == null) {
                break missingId;
            }

            id = R.id.tv_package_red_point;
            TextView tvPackageRedPoint = rootView.findViewById(id);
            if (tvPackageRedPoint == null) {
                break missingId;
            }

            id = R.id.tv_send;
            FontTextView tvSend = rootView.findViewById(id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.tvTotalValueOfBackpack;
            TextView tvTotalValueOfBackpack = rootView.findViewById(id);
            if (tvTotalValueOfBackpack == null) {
                break missingId;
            }

            // Last of the 28 child lookups; reaching the return below means every one of them
            // found a view.
            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once more as sliceRoomGiftPanel.
            return new GiftPanelBinding((LinearLayout) rootView, cbNotice, flGiftBanner,
                    idRvReceiver, ivGiftBannerBg, ivGiftBannerIcon, ivGiftBannerRule,
                    ivGraffitiEnter, ivNoticeInstruction, ivPackageSelect, ivWonderfulActivities,
                    llGiftBannerNaming, llGiftNum, llGiftPanelContainer, llMyBalance, llPresent,
                    rlMikeUserList, rlMyPackage, rlWonderfulActivities, sliceRoomGiftPanel,
                    tabTitle, tvBalance, tvGiftBannerDesc, tvGiftBannerNaming, tvGiftNum,
                    tvPackage, tvPackageRedPoint, tvSend, tvTotalValueOfBackpack, viewPager);
        }
        // Reached only through a break. getResourceName turns the int id into its full
        // package:type/entry name; if tab_title were the first absent view, the message would end
        // in id/tab_title. When several views are missing, the lookup order above decides which
        // one is reported.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
