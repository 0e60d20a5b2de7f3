/*
 * Holds typed references to every view of the user detail page layout. These include the app bar,
 * collapsing toolbar, tabs with a view pager, refresh layout, gift panels, filter controls, status
 * texts and two included sub-layouts. inflate builds the tree from the layout resource, and bind
 * resolves twenty-four required children by ID in a fixed order. The two included sections are
 * wrapped in their own binding objects instead of being stored as raw views. The first missing ID
 * aborts binding with a NullPointerException naming it, so a returned instance has all twenty-four
 * fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.gift.view.GiftPanelView;
import com.lorvovex.voicefun.gift.view.GiftShowView;
import com.lorvovex.voicefun.userCenter.view.MyAppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View Binding 类
 *
 * 用户详情主页
 */
public final class UserDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, typed as FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MyAppBarLayout appBarLayout;

    @NonNull
    public final ImageView btnPublish;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final GiftPanelView flGiftPanel;

    /**
     * Not a view but the binding of the included ban-description layout. bind builds it with
     * IncludeBanViewBinding.bind from the view with ID fl_user_ban_desc, and that layout's
     * children are reached through this object.
     */
    @NonNull
    public final IncludeBanViewBinding flUserBanDesc;

    @NonNull
    public final GiftShowView gifShowView;

    @NonNull
    public final EditText idEt;

    @NonNull
    public final ImageView ivFilterIcon;

    @NonNull
    public final LinearLayout llFilterContainer;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final BaseToolBar toolbar;

    @NonNull
    public final TextView tvFilterAlreadyStar;

    @NonNull
    public final TextView tvFilterCanStar;

    @NonNull
    public final TextView tvFilterNowGift;

    @NonNull
    public final TextView tvFilterOutOfPrint;

    @NonNull
    public final TextView tvFilterText;

    @NonNull
    public final TextView tvFilterTitle;

    @NonNull
    public final TextView tvFriendState;

    @NonNull
    public final TextView tvSendGift;

    /**
     * Binding object for the included header layout with ID user_detail_header. bind builds it
     * from that view instead of storing the view itself.
     */
    @NonNull
    public final ItemUserDetailUserInfoBinding userDetailHeader;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast;
     * viewTopStatusBar below is the same.
     */
    @NonNull
    public final View viewFilterContainer;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final View viewTopStatusBar;

    /**
     * Private, and bind is its only caller. bind passes the arguments in declaration order, so
     * this list and the call in bind must be changed together when a view is added or removed.
     */
    private UserDetailBinding(@NonNull FrameLayout rootView,
            @NonNull MyAppBarLayout appBarLayout, @NonNull ImageView btnPublish,
            @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull GiftPanelView flGiftPanel, @NonNull IncludeBanViewBinding flUserBanDesc,
            @NonNull GiftShowView gifShowView, @NonNull EditText idEt,
            @NonNull ImageView ivFilterIcon, @NonNull LinearLayout llFilterContainer,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TabLayout tabLayout,
            @NonNull BaseToolBar toolbar, @NonNull TextView tvFilterAlreadyStar,
            @NonNull TextView tvFilterCanStar, @NonNull TextView tvFilterNowGift,
            @NonNull TextView tvFilterOutOfPrint, @NonNull TextView tvFilterText,
            @NonNull TextView tvFilterTitle, @NonNull TextView tvFriendState,
            @NonNull TextView tvSendGift,
            @NonNull ItemUserDetailUserInfoBinding userDetailHeader,
            @NonNull View viewFilterContainer, @NonNull ViewPager viewPager,
            @NonNull View viewTopStatusBar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnPublish = btnPublish;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.flGiftPanel = flGiftPanel;
        this.flUserBanDesc = flUserBanDesc;
        this.gifShowView = gifShowView;
        this.idEt = idEt;
        this.ivFilterIcon = ivFilterIcon;
        this.llFilterContainer = llFilterContainer;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvFilterAlreadyStar = tvFilterAlreadyStar;
        this.tvFilterCanStar = tvFilterCanStar;
        this.tvFilterNowGift = tvFilterNowGift;
        this.tvFilterOutOfPrint = tvFilterOutOfPrint;
        this.tvFilterText = tvFilterText;
        this.tvFilterTitle = tvFilterTitle;
        this.tvFriendState = tvFriendState;
        this.tvSendGift = tvSendGift;
        this.userDetailHeader = userDetailHeader;
        this.viewFilterContainer = viewFilterContainer;
        this.viewPager = viewPager;
        this.viewTopStatusBar = viewTopStatusBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the parent so layout params can be generated, but never attaches here. When
        // attachToParent is true the root is added below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_user_detail_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserDetailBinding bind(@NonNull View rootView) {
        int id;
        // Every step assigns id before its findViewById call. A null result breaks out of this
        // block with id still holding that view's ID, so the exception below names the exact
        // missing view.
        missingId: {
            // Lookups follow the field order, and when several views are missing only the first in
            // this order is reported. For example, if both toolbar and view_pager are absent, the
            // message names toolbar.
            id = R.id.appBarLayout;
            MyAppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.btn_publish;
            ImageView btnPublish = rootView.findViewById(id);
            if (btnPublish == null) {
                break missingId;
            }

            id = R.id.collapsingToolbarLayout;
            CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.fl_gift_panel;
            GiftPanelView flGiftPanel = rootView.findViewById(id);
            if (flGiftPanel == null) {
                break missingId;
            }

            id = R.id.fl_user_ban_desc;
            // Looked up as a plain View because it is the root of an included layout. Only after
            // the null check is it passed to IncludeBanViewBinding.bind, so that call never
            // receives null from here.
            View flUserBanDesc = rootView.findViewById(id);
            if (flUserBanDesc == null) {
                break missingId;
            }
            // The wrapper, not the raw view, goes into the constructor as flUserBanDesc.
            IncludeBanViewBinding binding_flUserBanDesc = IncludeBanViewBinding.bind(flUserBanDesc);

            id = R.id.gif_show_view;
            GiftShowView gifShowView = rootView.findViewById(id);
            if (gifShowView == null) {
                break missingId;
            }

            id = R.id.id_et;
            EditText idEt = rootView.findViewById(id);
            if (idEt == null) {
                break missingId;
            }

            id = R.id.iv_filter_icon;
            ImageView ivFilterIcon = rootView.findViewById(id);
            if (ivFilterIcon == null) {
                break missingId;
            }

            id = R.id.ll_filter_container;
            LinearLayout llFilterContainer = rootView.findViewById(id);
            if (llFilterContainer == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_filter_already_star;
            TextView tvFilterAlreadyStar = rootView.findViewById(id);
            if (tvFilterAlreadyStar == null) {
                break missingId;
            }

            id = R.id.tv_filter_can_star;
            TextView tvFilterCanStar = rootView.findViewById(id);
            if (tvFilterCanStar == null) {
                break missingId;
            }

            id = R.id.tv_filter_now_gift;
            TextView tvFilterNowGift = rootView.findViewById(id);
            if (tvFilterNowGift == null) {
                break missingId;
            }

            id = R.id.tv_filter_out_of_print;
            TextView tvFilterOutOfPrint = rootView.findViewById(id);
            if (tvFilterOutOfPrint == null) {
                break missingId;
            }

            id = R.id.tv_filter_text;
            TextView tvFilterText = rootView.findViewById(id);
            if (tvFilterText == null) {
                break missingId;
            }

            id = R.id.tv_filter_title;
            TextView tvFilterTitle = rootView.findViewById(id);
            if (tvFilterTitle == null) {
                break missingId;
            }

            id = R.id.tv_friend_state;
            TextView tvFriendState = rootView.findViewById(id);
            if (tvFriendState == null) {
                break missingId;
            }

            id = R.id.tv_send_gift;
            TextView tvSendGift = rootView.findViewById(id);
            if (tvSendGift == null) {
                break missingId;
            }

            id = R.id.user_detail_header;
            // Follows the same pattern as the ban section. The included header root is found as a
            // plain View and, after the null check, bound through ItemUserDetailUserInfoBinding.
            View userDetailHeader = rootView.findViewById(id);
            if (userDetailHeader == null) {
                break missingId;
            }
            ItemUserDetailUserInfoBinding binding_userDetailHeader = ItemUserDetailUserInfoBinding.bind(userDetailHeader);

            id = R.id.view_filter_container;
            View viewFilterContainer = rootView.findViewById(id);
            if (viewFilterContainer == null) {
                break missingId;
            }

            id = R.id.view_pager;
            // A missing pager, or any later view, is still reported by name even though many
            // earlier lookups succeeded, because id is overwritten at each step.
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.view_top_status_bar;
            View viewTopStatusBar = rootView.findViewById(id);
            if (viewTopStatusBar == null) {
                break missingId;
            }

            // Reached only if all twenty-four lookups succeed. The cast requires the root to be a
            // FrameLayout, otherwise ClassCastException is thrown instead of the missing-ID error.
            return new UserDetailBinding((FrameLayout) rootView, appBarLayout, btnPublish,
                    collapsingToolbarLayout, flGiftPanel, binding_flUserBanDesc, gifShowView, idEt,
                    ivFilterIcon, llFilterContainer, refreshLayout, tabLayout, toolbar,
                    tvFilterAlreadyStar, tvFilterCanStar, tvFilterNowGift, tvFilterOutOfPrint,
                    tvFilterText, tvFilterTitle, tvFriendState, tvSendGift, binding_userDetailHeader,
                    viewFilterContainer, viewPager, viewTopStatusBar);
        }
        // getResourceName returns the fully qualified name; for example, a missing tabLayout
        // yields a message ending in ":id/tabLayout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
