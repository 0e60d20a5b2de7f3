/*
 * Builds a voice-room gift panel that lists gift categories plus a backpack page in a ViewPager,
 * lets the user pick a gift, a count and receivers, and passes the send request to a callback or
 * posts an event. Construction reads the receive mode from XML attributes. It builds one grid page
 * per category from static gift data and appends the backpack page last, so a page index equals a
 * tab index except for that final page. Each tab keeps its current pick in a SparseArray keyed by
 * tab id, which selectTab, the grid holders and the send paths all read. Receiver state lives in
 * receiverUsers, selectedReceivers and selectedUser: onReceiverEvent rebuilds it and
 * updateSelectedReceiver condenses multi-selection into selectedUser.
 */
package com.lorvovex.voicefun.gift.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.base.application.App;
import com.lorvovex.voicefun.common.bean.GiftItemBean;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.common.bean.LabelItemBean;
import com.lorvovex.voicefun.gift.bean.BaseGiftPanelBean;
import com.lorvovex.voicefun.gift.bean.GiftInfo;
import com.lorvovex.voicefun.gift.bean.PackageInfoBean;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.shop.activity.RollMachineActivity;
import com.lorvovex.voicefun.userCenter.activity.MyWalletActivity;
import com.lorvovex.voicefun.lantaren.activity.RoomLuckDrawPannelActivity;
import com.lorvovex.voicefun.lantaren.bean.MicInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.GiftListItemBinding;
import app.binding.GiftPanelBinding;
import app.binding.SendGiftReceiversBinding;
import app.config2.GoodsManager;
import app.config2.StaticResourceManager;
import app.dialog3.ButtonDialog;
import app.gift.popup.GiftCountPopup;
import app.level.LevelConfigCache;
import app.manager.EventTracker;
import app.manager.GiftCastManager;
import app.manager.GiftPanelCache;
import app.manager.LabelManager;
import app.manager.MyPackageManager;
import app.manager.LantaRenManager;
import app.session2.UserSession;
import app.util2.AppPrefs;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.EventBusHelper;
import app.util2.ImageUtils;
import app.util2.LogUtil;
import app.util2.PathUtils;
import app.util2.RoomNavigator;
import app.util2.ShapeBuilder;
import app.util2.ToastUtil;
import app.util2.ViewClicks;
import app.vest.VestManager;
import app.lantaren.contract.OnlineUserContract;
import app.lantaren.presenter.OnlineUserPresenter;
import app.chat.handler.ChatHandlerHolder;
import app.event.ClosePanelEvent;
import app.event.DismissPanelEvent;
import app.event.GiftPackageReadEvent;
import app.event.GiftPanelEvent;
import app.event.MicEvent;
import app.event.ReceiverEvent;
import app.event.TabTypeEvent;
import event.PackageChangedEvent;
import event.LuckTypeEvent;
import event.RefreshEvent;

import helper.DialogHelper;
import popup.TextPopup;
import presenter3.BasePresenter;
import view.ViewHolderFactory;
import recycler.BaseRecyclerAdapter.BaseViewHolder;
import pager.BasePagerAdapter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.level.resource.NobleLevel;
import io.reactivex.functions.Consumer;
import image.ImageUrlUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 语音房 礼物面板
 */
public class GiftPanelView extends FrameLayout
        implements Consumer<View>, OnlineUserContract.View2, ViewHolderFactory<GiftPanelBinding> {
    /**
     * FLAG_HIDDEN (3) is read in loadGiftData as a receive mode that selects the third character
     * of a category's show-scene string.
     */
    private static final short FLAG_NORMAL = 1;
    private static final short FLAG_SELECTED = 2;
    private static final short FLAG_HIDDEN = 3;
    /**
     * 单收
     */
    public static final int MODE_SINGLE = 1;
    /**
     * 多收
     */
    public static final int MODE_MULTI = 2;

    private Context context;
    /**
     * Inflated in init and added as this FrameLayout's child; every view of the panel is reached
     * through it.
     */
    private GiftPanelBinding binding;
    //ViewPager适配器
    private GiftPagerAdapter pagerAdapter;
    //礼物数量选择
    private GiftCountPopup giftCountPopup;
    //每个tab当前选中的礼物
    private SparseArray<GiftSelection> selections = new SparseArray<>();
    //收礼用户列表
    private List<UserInfo> receiverUsers;
    /**
     * Created, together with receiverUsers and presenter, only in multi receive mode in init.
     */
    private ReceiverAdapter receiverAdapter;
    /**
     * One entry per gift category that passed the filters in loadGiftData, in display order; the
     * backpack has no entry here and no TabLayout tab.
     */
    private List<TabInfo> tabs = new ArrayList<>();
    /**
     * Placeholder with user id -1 that updateSelectedReceiver assigns when several, but not all,
     * receivers are picked; the send paths treat id -1 as a request to use getMultipleMicUsers.
     */
    private UserInfo noneUser = new UserInfo().setUserId(-1);
    /**
     * Synthetic receiver with user id 0, created once in onReceiverEvent; a row with id 0 is drawn
     * as the whole-mic choice, and selecting it stands for every listed receiver.
     */
    private UserInfo allMicUser;
    /**
     * These animations are loaded on first use and reused afterwards.
     */
    private Animation showAnim;
    private Animation hideAnim;
    private Animation headerShowAnim;
    //选中的收礼用户
    private UserInfo selectedUser;
    //多选选中的收礼用户
    private List<UserInfo> selectedReceivers = new ArrayList<>();
    //每个tab的礼物列表适配器，用于局部刷新
    private SparseArray<GiftGridAdapter> gridAdapters = new SparseArray<>();
    //礼物点击缩放动画
    private ScaleAnimation scaleAnimation;
    /**
     * Page views in pager order: one per category, then the backpack page, which refreshPackages
     * finds as the last element.
     */
    private List<View> pageViews = new ArrayList<>();
    /**
     * Explains the notice checkbox; accept shows it above the instruction icon.
     */
    private TextPopup noticePopup;
    /**
     * Receives the final send request; while it is null, sendGift stops after its checks without
     * casting anything.
     */
    private GiftPanelCallback giftPanelCallback;
    /**
     * Obtained through the application's presenter lookup with this view attached; onReceiverEvent
     * reads its cached users for room type 1, and detachPresenter releases it.
     */
    private OnlineUserContract.Listener presenter;

    /**
     * isPackage marks a backpack gift, isCast whether GiftCastManager produced the gift info,
     * goodsSendId is the send id of the gift passed, showNotice is 1 or 0 from the notice
     * checkbox, and selectedUser is the current receiver: whole-mic entry, id -1 placeholder, one
     * user, or null.
     */
    public interface GiftPanelCallback {
        void onGiftSend(BaseGiftPanelBean gift, int count, boolean isPackage, boolean isCast, int goodsSendId,
                        int showNotice, UserInfo selectedUser);
    }

    //接收用户模式
    private int receiveMode;
    //背包礼物列表的来源选择
    private boolean showLuckPackages;
    //是否显示特殊礼物
    private boolean allowSpecialGifts;
    //固定用户
    private boolean userFixed;

    /**
     * All three constructors funnel into init; only the XML ones pass attributes, so a panel built
     * in code keeps receiveMode 0 and takes the non-multi branch in init.
     */
    public GiftPanelView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public GiftPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public GiftPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Order matters here: attributes are read first because the multi/single branch and
     * loadGiftData depend on receiveMode, and the binding must exist before any view is configured
     * or tabs are built.
     */
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GiftPanelView);
            // Attributes are read by raw index; missing ones fall back to multi mode, no luck
            // packages and no special gifts.
            receiveMode = typedArray.getInt(0, MODE_MULTI);
            showLuckPackages = typedArray.getBoolean(1, false);
            allowSpecialGifts = typedArray.getBoolean(2, false);
            typedArray.recycle();
        }
        // createViewHolder inflates without attaching, so the root is added here with wrap-content
        // size, pinned to the bottom of this FrameLayout.
        binding = createViewHolder(context, this);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        addView(binding.getRoot(), params);
        // Only multi mode builds the horizontal receiver strip, its adapter, the receiver list and
        // the presenter.
        if (receiveMode == MODE_MULTI) {
            binding.receiverRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager
                    .HORIZONTAL, false));
            receiverAdapter = new ReceiverAdapter();
            binding.receiverRecyclerView.setAdapter(receiverAdapter);
            receiverUsers = new ArrayList<>();
            presenter = (OnlineUserContract.Listener) App.getInstance().getPresenterWithView(OnlineUserPresenter.class, this);
            // Both branches hide the panel when this view itself is clicked.
            ViewClicks.clicks(this, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    hidePanel();
                }
            });
        } else {
            // Single mode dims the area behind the panel and hides the mic user strip, since no
            // receiver list is built.
            setBackgroundColor(AppUtils.getColor2(R.color.c_80000000));
            binding.mikeUserList.setVisibility(GONE);
            ViewClicks.clicks(this, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    hidePanel();
                }
            });
        }
        //更新余额
        binding.balanceText.setText(GoodsManager.getInstance().getGoldNumText());
        // Each of these child views routes its clicks to accept, which dispatches on the view id.
        ViewClicks.clicks(binding.giftBannerFrame, this);
        ViewClicks.clicks(binding.myBalanceLayout, this);
        ViewClicks.clicks(binding.myPackage, this);
        ViewClicks.clicks(binding.sendText, this);
        ViewClicks.clicks(binding.graffitiEnter, this);
        ViewClicks.clicks(binding.giftNumLayout, this);
        ViewClicks.clicks(binding.giftPanelContainer, this);
        ViewClicks.clicks(binding.noticeInstruction, this);
        ViewClicks.clicks(binding.wonderfulActivitiesIcon, this);
        // The notice checkbox is remembered per signed-in user id, under the same key that
        // sendGift writes; it defaults to checked.
        String userId = "";
        if (UserSession.getInstance().getUser() != null) {
            userId = String.valueOf(UserSession.getInstance().getUser().userId);
        }
        binding.noticeCheckBox.setChecked(AppPrefs.getInstance().getBooleanOrDefault("gift_notice_checked_" + userId,
                true));
        noticePopup = new TextPopup(getContext());
        noticePopup.setText(R.string.text_notice_intro);
        // Tabs are built only after the other views are set up, because initTabs selects the first
        // tab, and that touches the send button, banner and count views.
        initTabs();
        //精彩活动入口显示与否
        if (DialogHelper.isWonderfulActivitiesEnabled()) {
            // The activities entry depends on a global switch that is read once, at construction.
            binding.wonderfulActivitiesLayout.setVisibility(VISIBLE);
        } else {
            binding.wonderfulActivitiesLayout.setVisibility(GONE);
        }
    }

    /**
     * Builds pages before the adapter: gift category pages first, then the backpack page, so the
     * backpack is always the last pager item. Pager and TabLayout are then linked in both
     * directions, and the first category's default gift is applied.
     */
    private void initTabs() {
        loadGiftData();
        loadPackagePage();
        pagerAdapter = new GiftPagerAdapter();
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The last page is the backpack, which has no TabLayout tab, so the indicator
                // turns transparent and both text colors white to show no category as selected;
                // the selection is then read under tab id 10021.
                if (position == pagerAdapter.getCount() - 1) {
                    setPackageSelected(true);
                    selectTab(10021);
                    binding.tabTitle.setSelectedTabIndicatorColor(AppUtils.getColor2(R.color.c_transparent));
                    binding.tabTitle.setTabTextColors(AppUtils.getColor2(R.color.c_ffffff),
                            AppUtils.getColor2(R.color.c_ffffff));
                    //当前选中背包就需要显示
                    binding.totalValueOfBackpack.setVisibility(VISIBLE);
                } else {
                    binding.tabTitle.setSelectedTabIndicatorColor(AppUtils.getColor2(R.color.c_00B51C));
                    binding.tabTitle.setTabTextColors(AppUtils.getColor2(R.color.c_ffffff),
                            AppUtils.getColor2(R.color.c_00B51C));
                    setPackageSelected(false);
                    // Every other page shares its index with a TabLayout tab, whose tag holds the
                    // category id used to look up that tab's selection.
                    TabLayout.Tab tab = binding.tabTitle.getTabAt(position);
                    if (tab != null) {
                        selectTab((Integer) tab.getTag());
                        // Selecting the tab fires onTabSelected, which finds the pager already on
                        // this position and does not move it again, so the two listeners do not
                        // bounce.
                        tab.select();
                    }
                    // The backpack total is shown only while the backpack page is current.
                    binding.totalValueOfBackpack.setVisibility(GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Tab tags carry the category id, which onPageSelected and getSelectGift read back.
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tabItem = binding.tabTitle.newTab();
            tabItem.setText(tabs.get(i).name);
            tabItem.setTag(tabs.get(i).id);
            binding.tabTitle.addTab(tabItem);
        }
        binding.tabTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position check breaks the pager-to-tab-to-pager cycle started by
                // onPageSelected.
                if (binding.viewPager.getCurrentItem() != tab.getPosition()) {
                    binding.viewPager.setCurrentItem(tab.getPosition());
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // A reselected tab can differ from the pager page after the backpack page was
                // shown, because moving to the backpack leaves the last category tab selected in
                // TabLayout; this moves the pager back to it.
                if (binding.viewPager.getCurrentItem() != tab.getPosition()) {
                    binding.viewPager.setCurrentItem(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
        //默认选中第一个
        if (tabs.size() > 0) {
            // Applied by hand because ViewPager does not call onPageSelected for the initial page
            // 0.
            selectTab(tabs.get(0).id);
        }
    }

    /**
     * 是否支持全麦和数量选择
     *
     * @param gift
     * @return
     */
    private boolean supportsReceiver(BaseGiftPanelBean gift) {
        // A null gift counts as supporting receivers; only goods type 112 removes the whole-mic
        // entry and the count picker, as selectTab applies.
        if (gift == null) {
            return true;
        }
        if (gift.getGoodsType() == 112) {
            return false;
        }
        return true;
    }

    private void setGiftCount(int count) {
        // The count lives only as text in giftNumText; sendGift parses it back when the count
        // layout is visible.
        binding.giftNumText.setText(count + "");
    }

    /**
     * 根据红点变量的值显示或隐藏红点
     */
    private void updatePackageBadge() {
        // Reads the same stored flag as the GiftPackageReadEvent handler; INVISIBLE keeps the
        // dot's space in the layout.
        if (AppPrefs.getInstance().getBoolean("REFRESH_ONGIFPACKAGREADCHANGEDEVENT")) {
            binding.packageRedPoint.setVisibility(VISIBLE);
        } else {
            binding.packageRedPoint.setVisibility(INVISIBLE);
        }
    }

    /**
     * 多选时更新选中用户
     */
    private void updateSelectedReceiver() {
        // A receiver fixed by onReceiverEvent is never replaced by list selection.
        if (userFixed) {
            return;
        }
        GiftSelection selection = getSelectGift();
        // Goods type 112 allows one receiver, and with it a single pick is never turned into the
        // whole-mic entry.
        boolean isPackage = selection != null && selection.gift != null && selection.gift.getGoodsType() == 112;
        if (selectedReceivers.size() == 0) {
            //一个都没选
            selectedUser = null;
        } else if (selectedReceivers.size() == 1) {
            //选中一个
            if (!isPackage) {
                //全麦的hack
                boolean allSelected = true;
                // Counts as all selected when every listed receiver except the id 0 entry is
                // picked. Example: list [whole-mic, A, B] with picks [A, B] gives allMicUser,
                // picks [A] give A; with only one mic user, picking that user alone already gives
                // allMicUser.
                for (UserInfo tmp : receiverUsers) {
                    if (tmp.getUserId() != 0 && !selectedReceivers.contains(tmp)) {
                        allSelected = false;
                        break;
                    }
                }
                if (allSelected) {
                    selectedUser = allMicUser;
                } else {
                    selectedUser = selectedReceivers.get(0);
                }
            } else {
                //此类礼物单选时不切换为全麦
                selectedUser = selectedReceivers.get(0);
            }
        } else {
            //全麦的hack
            boolean allSelected = true;
            for (UserInfo tmp : receiverUsers) {
                if (tmp.getUserId() != 0 && !selectedReceivers.contains(tmp)) {
                    allSelected = false;
                    break;
                }
            }
            // Example: list [whole-mic, A, B, C] with picks [A, C] leaves B out, so selectedUser
            // becomes the id -1 placeholder and the send code reads the picks through
            // getMultipleMicUsers.
            if (allSelected) {
                selectedUser = allMicUser;
            } else {
                //多选
                selectedUser = noneUser;
            }
        }
    }

    /**
     * Each page gets its own five-column grid whose adapter is stored by tab id for partial
     * refreshes; an empty or null list shows the no-data text instead. Pages are appended, so the
     * call order fixes the pager order.
     */
    private void addGiftPage(List<BaseGiftPanelBean> giftList, int tabType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pager_gift_panel, null, false);
        RecyclerView gift_grid_view = (RecyclerView) view.findViewById(R.id.recycler_view_item);
        TextView tv_no_data = (TextView) view.findViewById(R.id.tv_no_data);
        gift_grid_view.setLayoutManager(new GridLayoutManager(getContext(), 5));
        GiftGridAdapter adapter = new GiftGridAdapter(giftList);
        gridAdapters.put(tabType, adapter);
        gift_grid_view.setAdapter(adapter);
        if(giftList!=null&&giftList.size()>0){
            gift_grid_view.setVisibility(VISIBLE);
            tv_no_data.setVisibility(GONE);
        }else {
            gift_grid_view.setVisibility(GONE);
            tv_no_data.setVisibility(VISIBLE);
        }
        pageViews.add(view);
    }

    /**
     * The selected state of packageText is the flag getSelectGift, sendGift and onReceiverEvent
     * use to tell the backpack page from a category page.
     */
    private void setPackageSelected(boolean isSelect) {
        if (isSelect) {
            binding.packageText.setSelected(true);
            binding.packageSelect.setVisibility(VISIBLE);
        } else {
            binding.packageText.setSelected(false);
            binding.packageSelect.setVisibility(GONE);
        }
    }

    /**
     * Applies a tab's current pick to the shared controls: send button, graffiti entry, banner
     * header, count picker and the whole-mic entry of the receiver list. A tab without a selection
     * or gift leaves those controls as they were.
     */
    private void selectTab(int tabType) {
        GiftSelection selection = selections.get(tabType);
        if (selection == null) {
            return;
        }
        BaseGiftPanelBean giftInfo = selection.gift;
        if (giftInfo == null) {
            return;
        }
        updateSendButton(giftInfo);
        if (receiveMode == MODE_MULTI) {
            //显示图片涂鸦
            GoodsItemBean goodsItemBean = giftInfo.getGoodsInfo();
            // The graffiti entry is updated only in multi mode, and shown only for goods with
            // hand-painted status 1.
            if (goodsItemBean != null && goodsItemBean.handPaintedStatus == 1) {
                binding.graffitiEnter.setVisibility(VISIBLE);
            } else {
                binding.graffitiEnter.setVisibility(GONE);
            }
        }
        final GoodsItemBean.GoodsBannerInfo bannerInfo = giftInfo.getGiftBanner();
        if (bannerInfo != null && bannerInfo.bannerStatus == 1) {
            //礼物banner
            binding.giftBannerFrame.setVisibility(VISIBLE);
            // The show animation is created once; fill-after keeps the header in its end state
            // between tab changes.
            if (headerShowAnim == null) {
                headerShowAnim = AnimationUtils.loadAnimation(getContext(), R.anim
                        .anim_luck_bag_header_show);
                headerShowAnim.setFillAfter(true);
            }

            //banner底部
            ImageUtils.displayObjectSimple(binding.giftBannerBackground, ImageUrlUtils.getImageUrl(bannerInfo.bannerBackgroundIcon));
            //礼物图标
            ImageUtils.displayObjectSimple(binding.giftBannerIcon, ImageUrlUtils.getImageUrl(giftInfo.getGoodsIcon()));
            //礼物描述
            binding.giftBannerDesc.setText(bannerInfo.bannerContent);
            //命名
            if (bannerInfo.namingStatus == 1 && !TextUtils.isEmpty(bannerInfo.namingContent)) {
                binding.giftBannerNaming.setVisibility(VISIBLE);
                binding.giftBannerNamingText.setText(bannerInfo.namingContent);
            } else {
                binding.giftBannerNaming.setVisibility(GONE);
            }
            //说明链接explainLink设置
            if (bannerInfo.explainStatus == 1 && !TextUtils.isEmpty(bannerInfo.explainLink)) {
                binding.giftBannerRule.setVisibility(VISIBLE);
                // The listener is set again on every tab change, so it opens the explain link of
                // the gift now shown.
                ViewClicks.clicks(binding.giftBannerRule, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        RoomNavigator.openWebUrl(getContext(), ImageUrlUtils.getWebUrl(bannerInfo.explainLink));
                    }
                });
            } else {
                binding.giftBannerRule.setVisibility(GONE);
                binding.giftBannerRule.setOnClickListener(null);
            }
            //显示动画
            binding.giftBannerFrame.startAnimation(headerShowAnim);
        } else {
            // No banner for this gift: the header is animated out if it is showing.
            hideLuckBagHeader();
        }
        if (supportsReceiver(giftInfo)) {
            // Special gifts (type greater than 0) hide the count picker, so sendGift falls back to
            // a count of 1.
            if (selection.gift.getSpecialType() > 0) {
                //特殊礼物
                binding.giftNumLayout.setVisibility(GONE);
            } else {
                //非特殊礼物
                binding.giftNumLayout.setVisibility(VISIBLE);
            }
            // Puts the whole-mic entry back at the front after a goods type 112 gift removed it,
            // unless the receiver is fixed.
            if (!userFixed && allMicUser != null && !receiverUsers.contains(allMicUser)) {
                receiverUsers.add(0, allMicUser);
                receiverAdapter.notifyDataSetChanged();
            }
        } else {
            binding.giftNumLayout.setVisibility(GONE);
            // For type 112 the whole-mic entry is removed and any multi-selection dropped, so the
            // user must pick one receiver again.
            if (allMicUser != null && receiverUsers.contains(allMicUser)) {
                receiverUsers.remove(allMicUser);
                if (selectedUser != null && selectedUser.equals(allMicUser)) {
                    selectedUser = null;
                }
                selectedReceivers.clear();
                updateSelectedReceiver();
                receiverAdapter.notifyDataSetChanged();
            }
        }
        // Opening the backpack tab posts a read event so the backpack red dot can be cleared.
        if (tabType == 10021) {
            //通知刷新背包红点
            EventBus.getDefault()
                    .post(new GiftPackageReadEvent(false));
        }
    }

    /**
     * Returns early when the header is already hidden, so the hide animation plays only once; the
     * view becomes GONE when the animation ends, not when it starts.
     */
    private void hideLuckBagHeader() {
        if (binding.giftBannerFrame.getVisibility() != VISIBLE) {
            return;
        }
        Animation hideAnim = AnimationUtils.loadAnimation(getContext(), R.anim
                .anim_luck_bag_header_hide);
        hideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.giftBannerFrame.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        binding.giftBannerFrame.startAnimation(hideAnim);
    }

    /**
     * Builds tabs and pages from the static gift configuration. A category is skipped when it has
     * no goods or its show-scene string fails this mode's check. A gift is skipped when the cache
     * has no info for it, when it needs a noble level while nobles are off, or when it is special
     * type 3 and special gifts are not allowed. The first gift kept becomes the tab's default
     * selection.
     */
    private void loadGiftData() {
        Map<String, List<BaseGiftPanelBean>> typeMap = new HashMap<>();
        List<GiftItemBean> items = StaticResourceManager.getInstance().getGiftItems();
        if (items == null) {
            return;
        }
        for (GiftItemBean item : items) {
            if (item.goods == null || item.goods.size() == 0) {
                continue;
            }
            if (!TextUtils.isEmpty(item.goodsSendShowScene)) {
                //根据配置显示对应界面
                int offset = 0;
                // An empty scene string skips this check, so the category shows in every mode.
                // Otherwise the offset picks one character: single reads index 0, multi index 1,
                // mode 3 index 2, any other mode index 0. Example: scene "101" in multi mode reads
                // '0', so the category is dropped; in single mode it reads '1' and stays.
                switch (receiveMode) {
                    case MODE_SINGLE:
                        offset = 0;
                        break;
                    case MODE_MULTI:
                        offset = 1;
                        break;
                    case FLAG_HIDDEN:
                        offset = 2;
                        break;
                    default:
                        break;
                }
                if (!"1".equals(item.goodsSendShowScene.substring(offset, offset + 1))) {
                    continue;
                }
            }
            TabInfo tabInfo = new TabInfo();
            tabInfo.name = item.goodsSendTypeName;
            tabInfo.id = item.goodsSendTypeId;
            tabs.add(tabInfo);

            List<BaseGiftPanelBean> gifts = new ArrayList<>();
            for (GiftItemBean.GiftItemData goods : item.goods) {
                GiftInfo gift = GiftPanelCache.getInstance().getGiftInfo(goods.goodsId, item.goodsSendTypeId);
                if (gift == null) {
                    continue;
                }
                if (!VestManager.getInstance().getVest().isNobleEnabled() && gift.getNobleUseLevelScore() > 0) {
                    continue;
                }
                if (gift.getSpecialType() == 3 && !allowSpecialGifts) {
                    continue;
                }
                gifts.add(gift);
                // The tab type is written onto the cached gift so holders, selectTab and
                // updateSendButton can find the tab from the item alone.
                gift.setTabType(item.goodsSendTypeId);
                if (selections.get(tabInfo.id) == null) {
                    GiftSelection selection = new GiftSelection();
                    selection.gift = gift;
                    selection.tabType = tabInfo.id;
                    // The index is the position in the filtered list, which is the grid position
                    // used for highlighting.
                    selection.index = gifts.size() - 1;
                    selections.put(tabInfo.id, selection);
                }
            }
            // Lists are stored by category name and then turned into pages in tab order.
            typeMap.put(item.goodsSendTypeName, gifts);

        }
        for (int i = 0; i < tabs.size(); i++) {
            addGiftPage(typeMap.get(tabs.get(i).name), tabs.get(i).id);
        }
    }

    /**
     * Created on first use from accept; the popup writes the chosen count straight into
     * giftNumText.
     */
    private void initGiftNumPopup() {
        giftCountPopup = new GiftCountPopup(getContext());
        giftCountPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        giftCountPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        giftCountPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        giftCountPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        giftCountPopup.setListener(count -> {
            setGiftCount(count);
        });
    }

    /**
     * When the backpack page already exists (more pages than tabs) its content is refreshed in
     * place instead of adding a second page. Otherwise the page is built from the luck-inclusive
     * or plain package list, chosen by showLuckPackages.
     */
    private void loadPackagePage() {
        if (tabs != null && pageViews.size() > tabs.size()) {
            refreshPackages();
        } else {
            List<PackageInfoBean> giftList = showLuckPackages ? MyPackageManager.getInstance().getPackagesWithLuck()
                    : MyPackageManager.getInstance().getPackagesCopy();
            List<BaseGiftPanelBean> beans = new ArrayList<>();
            for (PackageInfoBean bean : giftList) {
                beans.add(bean);
                if (selections.get(bean.getTabType()) == null) {
                    GiftSelection selection = new GiftSelection();
                    selection.gift = bean;
                    selection.tabType = 10021;
                    selection.index = beans.size() - 1;
                    selections.put(10021, selection);
                }
            }
            addGiftPage(beans, 10021);
        }
    }

    /**
     * The backpack flag wins over the TabLayout, because TabLayout keeps its last category
     * selected while the backpack page shows; with no selected tab, id -1 is looked up.
     */
    private GiftSelection getSelectGift() {
        int typeId;
        if (binding.packageText.isSelected()) {
            typeId = 10021;
        } else {
            TabLayout tabLayout = binding.tabTitle;
            TabLayout.Tab tabItem = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
            typeId = tabItem != null ? ((Integer) tabItem.getTag()).intValue() : -1;
        }
        return selections.get(typeId);
    }

    /**
     * Binds one receiver avatar with its mic number badge and selection ring. A tap edits
     * selectedReceivers in multi mode, or selectedUser in single or fixed mode.
     */
    public class ReceiverHolder extends BaseViewHolder<UserInfo, SendGiftReceiversBinding> {

        public ReceiverHolder(SendGiftReceiversBinding viewBinding) {
            super(viewBinding);
            // The number badge gets a two-state drawable, so setSelected on tvNo switches its
            // stroke color.
            ShapeBuilder.create().beginSelector()
                    .stroke(1.0F, R.color.c_text_main_color)
                    .solid(R.color.c_222224)
                    .asNormalState()
                    .stroke(1.0F, R.color.c_00B51C)
                    .solid(R.color.c_222224)
                    .asSelectedState().into(binding.tvNo);
        }

        @Override
        public void bindItem(UserInfo item, int position) {
            // Badge number from the mic lookup: -1 shows 1, a value of 1 or more shows that value
            // plus one, and 0 hides the badge. Example: mic id 3 shows "4".
            int no = LantaRenManager.getInstance().findMicIdByUser(item.getUserId());
            if (no == -1) {
                no = 1;
            } else if (no >= 1) {
                no += 1;
            }
            if (no > 0) {
                binding.tvNo.setText(no + "");
                binding.tvNo.setVisibility(VISIBLE);
            } else {
                binding.tvNo.setVisibility(GONE);
            }
            if (item.getUserId() == 0) {
                //全麦
                binding.ivReceiver.setVisibility(GONE);
                binding.tvAllMic.setVisibility(VISIBLE);
            } else {
                ImageUtils.displayObjectDefaultPic(binding.ivReceiver,
                        ImageUrlUtils.getImageUrl(item.getHeadPic()));
                binding.tvAllMic.setVisibility(GONE);
                binding.ivReceiver.setVisibility(VISIBLE);
            }
            // Recycled rows keep their old state, so the unselected look is applied first and
            // overridden below when needed.
            binding.flCircle.setBackgroundResource(R.drawable.stroke_gift_panel_receiver_un_select);
            binding.ivSelected.setVisibility(GONE);
            binding.tvNo.setSelected(false);
            if (receiveMode == MODE_MULTI && !userFixed) {
                // While selectedUser is the whole-mic entry every row is drawn selected, but only
                // real users get the selected badge.
                if (selectedReceivers.contains(item) || (selectedUser != null && selectedUser.getUserId() == 0)) {
                    binding.flCircle.setBackgroundResource(R.drawable.stroke_gift_panel_receiver_select);
                    if (item.getUserId() != 0) {
                        binding.tvNo.setSelected(true);
                    }
                }
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the whole-mic entry toggles: if it is already selectedUser (a
                        // reference check), all picks are cleared; otherwise every other listed
                        // receiver is picked, which updateSelectedReceiver turns into allMicUser.
                        if (item.getUserId() == 0) {
                            if (selectedUser == item) {
                                selectedReceivers.clear();
                            } else {
                                ArrayList<UserInfo> cache = new ArrayList<>(receiverUsers);
                                cache.remove(item);
                                selectedReceivers.clear();
                                selectedReceivers.addAll(cache);
                            }
                        } else {
                            if (selectedReceivers.contains(item)) {
                                selectedReceivers.remove(item);
                            } else {
                                // For goods type 112 a new pick replaces the old one, keeping a
                                // single receiver.
                                GiftSelection selection = getSelectGift();
                                if (selection != null && selection.gift != null && selection.gift.getGoodsType() == 112) {
                                    selectedReceivers.clear();
                                }
                                selectedReceivers.add(item);
                            }
                        }
                        updateSelectedReceiver();
                        receiverAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                if (item.equals(selectedUser) || (selectedUser != null && selectedUser.getUserId() == 0)) {
                    binding.flCircle.setBackgroundResource(R.drawable.stroke_gift_panel_receiver_select);
                    if (item.getUserId() != 0) {
                        binding.tvNo.setSelected(true);
                    }
                }
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the current receiver clears it, and tapping another makes it the
                        // only receiver; the comparison is by reference.
                        if (selectedUser == item) {
                            selectedUser = null;
                        } else {
                            selectedUser = item;
                        }
                        receiverAdapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    /**
     * Reads receiverUsers directly, so each change to that list is followed by a notify call in
     * the code here.
     */
    public class ReceiverAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            final UserInfo item = receiverUsers.get(position);
            holder.bindItem(item, position);
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ReceiverHolder(SendGiftReceiversBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false));
        }

        @Override
        public int getItemCount() {
            return receiverUsers.size();
        }
    }

    /**
     * Draws one grid cell and handles its tap. Special types 1 and 2 are drawn as coupon cells
     * with a fixed icon and the package count, which requires a PackageInfoBean. Other items show
     * icon, name, optional second title, price or noble lock, label tag and, on the backpack tab,
     * a count.
     */
    public class GiftItemHolder extends BaseViewHolder<BaseGiftPanelBean, GiftListItemBinding> {

        public GiftItemHolder(GiftListItemBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bindItem(BaseGiftPanelBean item, int position) {
            switch (item.getSpecialType()) {
                case 2:
                    binding.tvGiftDesc.setVisibility(INVISIBLE);
                    binding.tvGiftPrice.setVisibility(INVISIBLE);
                    binding.ivGiftTag.setVisibility(INVISIBLE);
                    binding.tvGiftNum.setVisibility(VISIBLE);
                    binding.ivGiftIcon.setImageResource(R.mipmap.ic_gift_panel_room_roll);
                    binding.tvGiftNum.setText(String.valueOf(((PackageInfoBean) item).getGoodsNum()));
                    binding.tvGiftName.setText(AppUtils.getString3(R.string.room_roll_coupon));
                    break;
                case 1:
                    binding.tvGiftDesc.setVisibility(INVISIBLE);
                    binding.tvGiftPrice.setVisibility(INVISIBLE);
                    binding.ivGiftTag.setVisibility(INVISIBLE);
                    binding.tvGiftNum.setVisibility(VISIBLE);
                    binding.ivGiftIcon.setImageResource(R.mipmap.ic_gift_panel_roll_egg);
                    binding.tvGiftNum.setText(String.valueOf(((PackageInfoBean) item).getGoodsNum()));
                    binding.tvGiftName.setText(AppUtils.getString3(R.string.roll_egg_coupon));
                    break;
                default:
                    if (!TextUtils.isEmpty(item.getGoodsSecondTitle()) && item.isShowGoodsSecondTitle()) {
                        binding.tvGiftDesc.setVisibility(VISIBLE);
                        binding.tvGiftDesc.setText(item.getGoodsSecondTitle());
                    } else {
                        binding.tvGiftDesc.setVisibility(INVISIBLE);
                    }
                    ImageUtils.displayObjectCtxDefault(getContext(), binding.ivGiftIcon,
                            ImageUrlUtils.getImageUrl(item.getGoodsIcon()));
                    binding.tvGiftName.setText(item.getGoodsName());
                    //判断贵族等级
                    if (LevelConfigCache.getInstance().canUseGoodsLevel(item.getNobleUseLevelScore())) {
                        //可以使用该商品
                        binding.tvGiftPrice.setVisibility(VISIBLE);
                        binding.ivNobleLock.setVisibility(INVISIBLE);
                        binding.tvGiftPrice.setText(String.format(AppUtils.getString3(R.string.gold_d), item.getGoodsPrice()));
                    } else {
                        //不能使用该商品
                        NobleLevel nobleLevel = LevelConfigCache.getInstance().findNobleLevelByScore(item
                                .getNobleUseLevelScore());
                        // When the user's noble level is too low, the lock image replaces the
                        // price; an empty level name or a lock file missing from the level folder
                        // both fall back to showing the price.
                        String nobleName = nobleLevel.getLevelName();
                        if (TextUtils.isEmpty(nobleName)) {
                            //使用原逻辑，显示金币
                            binding.tvGiftPrice.setVisibility(VISIBLE);
                            binding.ivNobleLock.setVisibility(INVISIBLE);
                            binding.tvGiftPrice.setText(String.format(AppUtils.getString3(R.string.gold_d), item.getGoodsPrice()));
                        } else {
                            //显示贵族标识
                            binding.tvGiftPrice.setVisibility(INVISIBLE);
                            binding.ivNobleLock.setVisibility(VISIBLE);
                            String sourcePath = nobleLevel.getGiftLockPng();
                            File file = new File(PathUtils.getLevelDir(), sourcePath);
                            if (file.exists()) {
                                ImageUtils.displayObjectDefault(binding.ivNobleLock, file, 0);
                            } else {
                                //使用原逻辑，显示金币
                                binding.tvGiftPrice.setVisibility(VISIBLE);
                                binding.ivNobleLock.setVisibility(INVISIBLE);
                                binding.tvGiftPrice.setText(String.format(AppUtils.getString3(R.string.gold_d), item.getGoodsPrice()));
                            }
                        }
                    }
                    // The corner tag shows only when the label id resolves to a label through
                    // LabelManager.
                    if (TextUtils.isEmpty(item.getLabelId())) {
                        binding.ivGiftTag.setVisibility(INVISIBLE);
                    } else {
                        LabelItemBean label = LabelManager.getInstance().getLabel(item.getLabelId());
                        if (label == null) {
                            binding.ivGiftTag.setVisibility(INVISIBLE);
                        } else {
                            binding.ivGiftTag.setVisibility(VISIBLE);
                            ImageUtils.displayObjectSimple(binding.ivGiftTag, ImageUrlUtils.getImageUrl(label.labelIcon));
                        }
                    }
                    // Only backpack items show a count, and these are cast to PackageInfoBean.
                    if (item.getTabType() == 10021) {
                        binding.tvGiftNum.setText(String.valueOf(((PackageInfoBean) item).getGoodsNum()));
                        binding.tvGiftNum.setVisibility(VISIBLE);
                    } else {
                        binding.tvGiftNum.setVisibility(INVISIBLE);
                    }
                    break;
            }
            //选中
            GiftSelection selection = selections.get(item.getTabType());
            // The highlight compares this position with the index stored in the tab's selection;
            // backpack cells use their own highlight drawable.
            if (selection != null && selection.gift != null) {
                if (selection.index == position) {
                    if (item.getTabType() == 10021) {
                        itemView.setBackgroundResource(R.drawable.bg_gift_panel_package_select);
                    } else {
                        itemView.setBackgroundResource(R.drawable.bg_gift_panel_gift_select);
                    }
                } else {
                    itemView.setBackgroundResource(0);
                }
            } else {
                itemView.setBackgroundResource(0);
            }
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // One scale animation is shared by all cells and created on the first tap:
                    // from 45% to full size around the center, over 500 ms, with overshoot.
                    if (scaleAnimation == null) {
                        scaleAnimation = new ScaleAnimation(.45f, 1.0f, .45f, 1f, Animation.RELATIVE_TO_SELF, .5f,
                                Animation.RELATIVE_TO_SELF, .5f);
                        scaleAnimation.setDuration(500);
                        scaleAnimation.setInterpolator(new OvershootInterpolator());

                    }
                    binding.ivGiftIcon.startAnimation(scaleAnimation);
                    int tabType = item.getTabType();

                    // Relies on the item's tab having a selection, which the loaders create with
                    // the first item. Tapping the cell that is already selected only replays the
                    // animation.
                    int haveSelected = selections.get(tabType).index;
                    if (haveSelected == position) {
                        return;
                    }
                    selections.get(tabType).gift = item;
                    selections.get(tabType).index = position;

                    selectTab(tabType);

                    // Only the old and new positions are rebound, instead of the whole grid.
                    gridAdapters.get(tabType).notifyItemChanged(haveSelected);
                    gridAdapters.get(tabType).notifyItemChanged(position);
                }
            });
        }
    }

    /**
     * Holds the gift list by reference; setGifts swaps in a new list and rebinds every cell, which
     * refreshPackages uses.
     */
    public class GiftGridAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        private List<BaseGiftPanelBean> gifts;

        public GiftGridAdapter(List<BaseGiftPanelBean> gifts) {
            this.gifts = gifts;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            holder.bindItem(gifts.get(position), position);
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GiftItemHolder(GiftListItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false));
        }

        public void setGifts(List<BaseGiftPanelBean> gifts) {
            this.gifts = gifts;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return gifts.size();
        }

    }

    /**
     * Releases the presenter obtained in init; in single mode no presenter exists and nothing
     * happens.
     */
    public void detachPresenter() {
        if (presenter != null) {
            ((BasePresenter) presenter).detachView(this);
        }
    }

    /**
     * Asks the pager to recheck its pages; the page views themselves are not rebuilt.
     */
    public void refreshPages() {
        if (binding.viewPager != null && binding.viewPager.getAdapter() != null) {
            binding.viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Makes the panel visible, slides the content in with a lazily loaded animation and recomputes
     * the backpack total.
     */
    public void show() {
        setVisibility(VISIBLE);
        binding.sliceRoomGiftPanel.setVisibility(VISIBLE);
        if (showAnim == null) {
            showAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
        }
        binding.sliceRoomGiftPanel.startAnimation(showAnim);

        getTheTotalValueOfTheBackpack();
    }

    /**
     * Re-reads the formatted gold balance; also run on every RefreshEvent.
     */
    public void refreshBalance() {
        binding.balanceText.setText(GoodsManager.getInstance().getGoldNumText());
    }

    /**
     * 从房间头像列表接收用户选择
     */
    public void onReceiverEvent(ReceiverEvent event) {
        // Rebuilds the receiver list before the panel is used. A non-null receiver fixes the
        // target to that one user. Otherwise room type 1 lists the presenter's cached online users
        // minus the signed-in user, and other rooms list the whole-mic entry (when the current
        // gift supports it) followed by every mic user except the signed-in user.
        if (binding.packageText.isSelected()) {
            //通知刷新背包红点
            EventBus.getDefault().post(new GiftPackageReadEvent(false));
        }
        receiverUsers.clear();
        selectedUser = event.receiver;
        userFixed = selectedUser != null;
        selectedReceivers.clear();
        if (selectedUser == null) {
            if (LantaRenManager.getInstance().getRoomType2() == 1) {
                List<UserInfo> users = presenter.getCachedUsers();
                receiverUsers.addAll(users);
                //移除自己
                for (UserInfo user : receiverUsers) {
                    // Breaking right after the removal avoids a ConcurrentModificationException
                    // from the for-each iterator.
                    if (user.getUserId() == UserSession.getInstance().getUser().userId) {
                        receiverUsers.remove(user);
                        break;
                    }
                }
            } else {
                // The whole-mic entry is created once and reused, so reference checks against it
                // stay valid across rebuilds.
                if (allMicUser == null) {
                    allMicUser = new UserInfo();
                    allMicUser.setUserId(0);
                }
                GiftSelection selection = getSelectGift();
                if (selection == null) {
                    receiverUsers.add(allMicUser);
                } else {
                    // With no selection yet the entry is added; with a goods type 112 gift it is
                    // left out.
                    boolean isPackage = supportsReceiver(selection.gift);
                    if (isPackage) {
                        receiverUsers.add(allMicUser);
                    }
                }
                receiverUsers.addAll(getMicUsersExcept(event.receiver));
            }
        } else {
            receiverUsers.add(event.receiver);
        }
        // An empty list hides the receiver strip entirely.
        if (receiverUsers.size() <= 0) {
            binding.mikeUserList.setVisibility(GONE);
        } else {
            binding.mikeUserList.setVisibility(VISIBLE);
            receiverAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reloads backpack items into the existing backpack page. For each package, a missing
     * selection under its tab type is created for it, and an existing one holding the same goods
     * send id moves to this package and its new index. When nothing matched, the first package is
     * selected. The no-data text is toggled here because addGiftPage set it only once, and the
     * shared controls are refreshed if the backpack is current.
     */
    public void refreshPackages() {
        List<PackageInfoBean> giftList;
        if (showLuckPackages) {
            giftList = MyPackageManager.getInstance().getPackagesWithLuck();
        } else {
            giftList = MyPackageManager.getInstance().getPackagesCopy();
        }
        List<BaseGiftPanelBean> beans = new ArrayList<>();
        boolean selected = false;
        for (PackageInfoBean bean : giftList) {
            beans.add(bean);
            if (selections.get(bean.getTabType()) == null) {
                GiftSelection selection = new GiftSelection();
                selection.gift = bean;
                selection.index = beans.size() - 1;
                selection.tabType = 10021;
                selections.put(bean.getTabType(), selection);
            } else if (selections.get(bean.getTabType()).gift.getGoodsSendId() == bean.getGoodsSendId()) {
                selections.get(bean.getTabType()).gift = bean;
                selections.get(bean.getTabType()).tabType = 10021;
                selections.get(bean.getTabType()).index = beans.size() - 1;
            } else {
                continue;
            }
            selected = true;
        }
        // Example: the selected package was used up and is gone, so no item matched and the first
        // package, at index 0, becomes the selection.
        if (!selected && giftList.size() > 0) {
            //没有已选中的礼物时默认选中第一个
            GiftSelection selection = new GiftSelection();
            PackageInfoBean bean = giftList.get(0);
            selection.gift = bean;
            selection.index = 0;
            selection.tabType = 10021;
            selections.put(bean.getTabType(), selection);
        }
        // Expects the backpack adapter that loadPackagePage registered under 10021 during
        // construction.
        gridAdapters.get(10021).setGifts(beans);
        //手动刷新
        View packageView = pageViews.get(pageViews.size() - 1);
        RecyclerView packageListContainer = packageView.findViewById(R.id.recycler_view_item);
        TextView noDataView = packageView.findViewById(R.id.tv_no_data);
        if(beans.size() > 0){
            packageListContainer.setVisibility(VISIBLE);
            noDataView.setVisibility(GONE);
        }else {
            //没有礼物时显示无数据提示
            packageListContainer.setVisibility(GONE);
            noDataView.setVisibility(VISIBLE);
        }
        if (binding.packageText.isSelected()) {
            selectTab(10021);
        }
    }

    /**
     * 获取多收选中用户
     */
    public List<UserInfo> getMultipleMicUsers() {
        // Returns picks in pick order, leaving out the whole-mic entry (id 0) and any pick no
        // longer in the receiver list.
        List<UserInfo> ret = new ArrayList<>();
        for (UserInfo user : selectedReceivers) {
            if (user.getUserId() != 0) {
                if (receiverUsers.contains(user)) {
                    ret.add(user);
                }
            }
        }
        return ret;
    }

    /**
     * 获取背包中所有礼物总值
     */
    public void getTheTotalValueOfTheBackpack() {
        // Sums count times worth over the same package list the backpack page uses. Example: 3
        // items worth 10 and 2 items worth 5 give 40; an empty list shows 0.
        List<PackageInfoBean> giftList;
        if (showLuckPackages) {
            giftList = MyPackageManager.getInstance().getPackagesWithLuck();
        } else {
            giftList = MyPackageManager.getInstance().getPackagesCopy();
        }
        if (giftList.size() == 0) {
            binding.totalValueOfBackpack.setText(String.format(AppUtils.getString3(R.string.total_value_of_backpack_gift), 0));
            return;
        }
        int total = 0;
        for (int i = 0; i < giftList.size(); i++) {
            int oneGiftGoodsNum = giftList.get(i).getGoodsNum();
            int goodsWorth = giftList.get(i).getGoodsWorth();
            LogUtil.d("单个价值", "total===" + oneGiftGoodsNum * goodsWorth);
            total = total + oneGiftGoodsNum * goodsWorth;
        }
        binding.totalValueOfBackpack.setText(String.format(AppUtils.getString3(R.string.total_value_of_backpack_gift), total));
    }

    /**
     * 基于礼物状态更新发送按钮
     */
    public void updateSendButton(BaseGiftPanelBean giftInfo) {
        //更新confirm按钮文字
        if (giftInfo.getSpecialType() == 1 || giftInfo.getSpecialType() == 2) {
            // Types 1 and 2 make sendGift start an activity instead of sending, hence the use
            // label; the background depends on the gift's tab type, not on the page showing.
            binding.sendText.setText(AppUtils.getString3(R.string.use));
        } else {
            binding.sendText.setText(AppUtils.getString3(R.string.text_message_send));
        }
        if (giftInfo.getTabType() == 10021) {
            binding.sendText.setBackgroundResource(R.drawable.bg_gradient_fa4a6f_ce4ce6_r24);
            binding.sendText.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
        } else {
            binding.sendText.setBackgroundResource(R.drawable.r100_green_00b51c);
            binding.sendText.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
        }
    }

    /**
     * 获取麦位上的用户（排除自己和指定用户），用于多收列表
     *
     * @param except
     * @return
     */
    public List<UserInfo> getMicUsersExcept(UserInfo except) {
        // Walks every mic and keeps occupied seats whose user is neither the signed-in user nor
        // except; a null except leaves out only the signed-in user.
        List<UserInfo> userInfos = new ArrayList<>();
        List<MicInfo> mics = LantaRenManager.getInstance().getMicInfos();
        for (MicInfo mic : mics) {
            if (mic.getMicUser() != null && mic.getMicUser().getUserId() != UserSession.getInstance().getUser().userId
                    && (except == null || mic.getMicUser().getUserId() != except.getUserId())) {
                userInfos.add(mic.getMicUser());
            }
        }
        return userInfos;
    }

    public void resetGiftCount() {
        // Runs on every hide, so the next opening starts at a count of 1.
        binding.giftNumText.setText(1 + "");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscriptions last only while the view is attached, so the handlers below never run for
        // a detached panel.
        EventBusHelper.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusHelper.unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        refreshBalance();
    }

    /**
     * Starts the slide-out animation and hides the view after 200 ms so the animation can play;
     * the count is reset right away.
     */
    public void hidePanel() {
        if (hideAnim == null) {
            hideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
        }
        binding.sliceRoomGiftPanel.startAnimation(hideAnim);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                GiftPanelView.this.setVisibility(GONE);
                binding.sliceRoomGiftPanel.setVisibility(INVISIBLE);
            }
        }, 200);
        resetGiftCount();
    }

    public void setGiftPanelCallback(GiftPanelCallback callback) {
        this.giftPanelCallback = callback;
    }

    /**
     * Category name and id from one gift config item; the id is also the key in selections and
     * gridAdapters.
     */
    public static class TabInfo {
        public String name;
        public int id;
    }

    /**
     * Current pick of one tab: the gift and its position in that tab's grid.
     */
    public static class GiftSelection {
        public BaseGiftPanelBean gift;
        public int tabType;
        //当前tab选中礼物的index
        public int index;
    }

    /**
     * Serves the prebuilt pageViews; pages are added to and removed from the container but never
     * recreated.
     */
    public class GiftPagerAdapter extends BasePagerAdapter {

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Dispatches the clicks registered in init by view id; ids without a case do nothing here.
     */
    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_graffiti_enter:
                sendGraffitiGift();
                break;
            case R.id.iv_notice_instruction:
                noticePopup.showAt(view, 0, -DensityUtils.dp2px(69.0F));
                break;
            // Opening activities also hides this panel and posts close and dismiss events to other
            // subscribers.
            case R.id.iv_wonderful_activities:
                DialogHelper.showWonderfulActivities();
                hidePanel();
                EventBus.getDefault().post(new ClosePanelEvent());
                EventBus.getDefault().post(new DismissPanelEvent());
                break;
            case R.id.ll_gift_num:
                if (giftCountPopup == null) {
                    initGiftNumPopup();
                }
                giftCountPopup.showAt(binding.giftNumLayout);
                EventTracker.getInstance().trackUmengEvent("giftboard_selectNum_click");
                break;
            case R.id.ll_my_balance:
                Intent intent = new Intent(getContext(), MyWalletActivity.class);
                getContext().startActivity(intent);
                EventTracker.getInstance().trackUmengEvent("giftboard_rechargeBtn_click");
                break;
            case R.id.rl_my_package:
                // The backpack is always the last pager page.
                if (pagerAdapter != null) {
                    binding.viewPager.setCurrentItem(pagerAdapter.getCount() - 1);
                }
                break;
            case R.id.tv_send:
                sendGift();
                break;
            default:
                break;
        }
    }
    /**
     * 图片涂鸦发送
     */
    private void sendGraffitiGift() {
        // Posts a GiftPanelEvent instead of calling the callback. Checks run in order: chat
        // permission, then a receiver in multi mode, then a selected gift.
        if (!ChatHandlerHolder.getInstance().getHandler().hasPermission()) {
            ToastUtil.showShort(AppUtils.getString3(R.string.permission_less));
            return;
        }
        if (receiveMode == MODE_MULTI && selectedUser == null) {
            ToastUtil.showShortRes(R.string.text_select_user);
            return;
        }
        GiftSelection selection = getSelectGift();
        if (selection != null && selection.gift != null) {
            int sendToAll = 1;
            UserInfo[] users;
            // sendToAll is 1 only for the whole-mic entry; both the whole-mic entry and the id -1
            // placeholder send to getMultipleMicUsers, while a single user is sent alone.
            if (selectedUser.getUserId() == 0) {
                users = getMultipleMicUsers().toArray(new UserInfo[0]);
            } else {
                if (selectedUser.getUserId() == -1) {
                    users = getMultipleMicUsers().toArray(new UserInfo[0]);
                } else {
                    users = new UserInfo[]{selectedUser};
                }
                sendToAll = 0;
            }
            // Example: the whole-mic entry is picked but the list holds nobody else, so there are
            // zero users and the toast asks for a receiver.
            if (users.length == 0) {
                //至少选择1个用户
                ToastUtil.showShortRes(R.string.text_select_user);
                return;
            }
            int noticeChecked = binding.noticeCheckBox.isChecked() ? 1 : 0;
            EventBus.getDefault().post(new GiftPanelEvent(selection.gift, users, sendToAll, noticeChecked));
            hidePanel();
            return;
        }
        ToastUtil.showShortRes(R.string.text_select_gift);
    }
    /**
     * Checks run in order: a selected gift, the noble level, the special type, then permission and
     * receiver. Noble-locked gifts open a dialog that can open the nobility page, types 1 and 2
     * start their activities, and other gifts go through GiftCastManager to the callback.
     */
    private void sendGift() {
        final GiftSelection selection = getSelectGift();
        if (selection != null && selection.gift != null) {
            boolean canUse = LevelConfigCache.getInstance().canUseGoodsLevel(selection.gift.getNobleUseLevelScore());
            int count = 1;
            if (!canUse) {
                //贵族专属礼物，提示开通
                final NobleLevel nobleLevel = LevelConfigCache.getInstance()
                        .findNobleLevelByScore(selection.gift.getNobleUseLevelScore());
                final ButtonDialog dialog = new ButtonDialog(getContext());
                dialog.setConfirmText(AppUtils.getString3(R.string.see_noble_power));
                dialog.setContent("\u8d35\u65cf\u4e13\u5c5e\u793c\u7269",
                        String.format("\u5f00\u901a%s\u540e\u4f7f\u7528", nobleLevel.getLevelName()));
                dialog.setCallback(new ButtonDialog.Callback2() {
                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                        HashMap<String, String> map = new HashMap<>();
                        // The required level is passed as the _nobility parameter.
                        map.put("_nobility", String.valueOf(nobleLevel.getLevel()));
                        RoomNavigator.openWebUrlWithParams(getContext(), ImageUrlUtils.getWebUrl("nobility"), map);
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                return;
            }
            int specialType = selection.gift.getSpecialType();
            if (specialType == 1) {
                Intent intent = new Intent(getContext(), RollMachineActivity.class);
                getContext().startActivity(intent);
            } else if (specialType == 2) {
                RoomLuckDrawPannelActivity.start((BaseActivity) context);
            } else {
                if (!ChatHandlerHolder.getInstance().getHandler().hasPermission()) {
                    ToastUtil.showShort(AppUtils.getString3(R.string.permission_less));
                    return;
                }
                if (receiveMode == MODE_MULTI && selectedUser == null) {
                    ToastUtil.showShortRes(R.string.text_select_user);
                    return;
                }
                if (giftPanelCallback != null) {
                    // The typed count is used only while the count picker is visible, otherwise 1;
                    // giftNumText holds digits written by setGiftCount or resetGiftCount.
                    if (binding.giftNumLayout.getVisibility() == VISIBLE) {
                        count = Integer.parseInt(binding.giftNumText.getText().toString());
                    }
                    final int showNotice = binding.noticeCheckBox.isChecked() ? 1 : 0;
                    final int giftCount = count;
                    if (binding.packageText.isSelected()) {
                        //背包礼物
                        final PackageInfoBean packageInfo = (PackageInfoBean) selection.gift;
                        // Example: 2 in the backpack and a count of 5 shows the limit toast and
                        // sends nothing.
                        if (packageInfo.getGoodsNum() < count) {
                            ToastUtil.showShortRes(R.string.text_package_limit);
                            return;
                        }
                        // Both outcomes reach the callback: success with the cast result and
                        // isCast true, failure with the original gift, the chosen count and isCast
                        // false.
                        GiftCastManager.getInstance().castPackageGift(packageInfo, count, new GiftCastManager.CastCallback() {
                            @Override
                            public void onCastSuccess(GiftInfo castGoodsInfo, int castGiftNum, int castGoodsSendId) {
                                giftPanelCallback.onGiftSend(castGoodsInfo, castGiftNum, true, true, castGoodsSendId,
                                        showNotice, selectedUser);
                            }

                            @Override
                            public void onCastFailed() {
                                giftPanelCallback.onGiftSend(packageInfo, giftCount, true, false,
                                        packageInfo.getGoodsSendId(), showNotice, selectedUser);
                            }
                        });
                    } else {
                        GiftCastManager.getInstance().castShopGift(selection.gift, count, new GiftCastManager.CastCallback() {
                            @Override
                            public void onCastSuccess(GiftInfo castGoodsInfo, int castGiftNum, int castGoodsSendId) {
                                giftPanelCallback.onGiftSend(castGoodsInfo, castGiftNum, false, true, castGoodsSendId,
                                        showNotice, selectedUser);
                            }

                            @Override
                            public void onCastFailed() {
                                BaseGiftPanelBean gift = selection.gift;
                                giftPanelCallback.onGiftSend(gift, giftCount, false, false, gift.getGoodsSendId(),
                                        showNotice, selectedUser);
                            }
                        });
                    }
                    // The notice choice is saved right after the cast starts, without waiting for
                    // its result.
                    AppPrefs.getInstance().putBoolean("gift_notice_checked_" + UserSession.getInstance().getUser().userId,
                            binding.noticeCheckBox.isChecked());
                }
            }
            return;
        }
        //未选中礼物
        ToastUtil.showShortRes(R.string.text_select_gift);
    }

    public void showFirstPage() {
        binding.viewPager.setCurrentItem(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PackageChangedEvent event) {
        // Backpack contents or the luck filter changed, so the backpack page is reloaded.
        refreshPackages();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LuckTypeEvent event) {
        refreshPackages();
    }

    @Override
    public void removeUser(int userId) {

    }

    @Override
    public void showUsers(List<UserInfo> users) {
    }

    @Override
    public void showUser(UserInfo user) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicEvent event) {
        // Rebinds the rows so mic number badges follow mic changes; the list itself is not
        // rebuilt.
        if (receiverAdapter != null) {
            receiverAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 根据type选中对应的tab礼物分页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TabTypeEvent event) {
        // Maps a tab id to a pager page: 10021 goes to the last page, a category id to its tab
        // index, and unknown ids are ignored.
        if (tabs == null || tabs.size() == 0) {
            return;
        }
        if (event.tabType == 10021) {
            //背包的规则特殊，放在最后一个位置
            binding.viewPager.setCurrentItem(pagerAdapter.getCount() - 1);
            return;
        }
        for (int i = 0; i < tabs.size(); i++) {
            if (event.tabType == tabs.get(i).id) {
                //i便是对应的位置
                binding.viewPager.setCurrentItem(i);
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftPackageReadEvent event) {
        // Shows the backpack red dot from the stored flag; the event's own value is not read.
        if (AppPrefs.getInstance().getBoolean("REFRESH_ONGIFPACKAGREADCHANGEDEVENT")) {
            binding.packageRedPoint.setVisibility(VISIBLE);
        } else {
            binding.packageRedPoint.setVisibility(INVISIBLE);
        }
    }

    @Override
    public GiftPanelBinding createViewHolder(Context context, ViewGroup parent) {
        // Inflated with attachToParent false because init adds the root with its own layout
        // params.
        return GiftPanelBinding.inflate(LayoutInflater.from(context), parent, false);
    }
}
