/*
 * Bottom panel for hand-drawing gifts: it merges backpack gifts and panel gifts into pages of
 * five, shows each page as a horizontal RecyclerView inside a ViewPager, and lets the user pick
 * one gift to paint on GraffitiDrawView. The draw view reports each paint, undo and clear through
 * its change listener, which updates drawnCount, totalCost and the per-gift used counts that the
 * gift cells display. updateSendState turns those counters into the send button state and the cost
 * text. The send click passes the drawn list and the total to GraffitiPanelCallback. showPanel
 * must run before painting, since it sets the selected gift and the receiveUserNum that every cost
 * and count change is multiplied by.
 */
package com.lorvovex.voicefun.lantaren.view.graffiti;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.bean.GlobalItemBean;
import com.lorvovex.voicefun.common.bean.LabelItemBean;
import com.lorvovex.voicefun.gift.bean.BaseGiftPanelBean;
import com.lorvovex.voicefun.gift.bean.PackageInfoBean;
import com.lorvovex.voicefun.userCenter.activity.MyWalletActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.manager.EventTracker;
import app.manager.GiftPanelCache;
import app.manager.LabelManager;
import app.manager.MyPackageManager;

import app.util2.AppPrefs;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.ImageUtils;
import app.util2.NumberUtils;
import app.util2.PathUtils;
import app.util2.ViewClicks;

import app.binding.GraffitiPanelBinding;
import app.binding.GraffitiPanelDataBinding;

import app.config2.GoodsManager;
import app.config2.StaticResourceManager;

import app.session2.UserSession;

import app.level.LevelConfigCache;
import app.level.resource.NobleLevel;

import recycler.BaseRecyclerAdapter.BaseViewHolder;
import pager.BasePagerAdapter;

import image.ImageUrlUtils;

import popup.TextPopup;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements Consumer<View> so the single accept method handles clicks from every button
 * registered in init.
 */
public class GraffitiPanelView extends FrameLayout implements Consumer<View> {
    public GraffitiPanelBinding binding;
    private List<BaseGiftPanelBean> allGifts;
    /**
     * Gifts split into consecutive chunks of PAGE_SIZE; entry i is ViewPager page i and is read by
     * GiftPageAdapter(i). Rebuilt on each loadGifts.
     */
    private List<List<BaseGiftPanelBean>> pages;
    private GraffitiPagerAdapter pagerAdapter;
    /**
     * Five gifts per ViewPager page; loadGifts starts a new page at each index that is a multiple
     * of this.
     */
    private static final short PAGE_SIZE = 5;
    private static final short DEFAULT_MIN_NUM = 10;
    /**
     * Minimum number of strokes before sending is allowed; init replaces it with
     * hand_painted_min_num from the global config when that value is present.
     */
    private int minNum = DEFAULT_MIN_NUM;
    /**
     * Index of the highlighted indicator dot; onPageSelected uses it to unselect the old dot
     * before selecting the new one.
     */
    private int currentPage;
    /**
     * 当前的总花费金币
     */
    private int totalCost;
    /**
     * 累计画了几个东西
     */
    private int drawnCount;
    /**
     * Gift currently chosen for painting; isSameGift compares it with each cell to draw the
     * highlight and to ignore repeat clicks. Set by showPanel and by cell clicks.
     */
    private BaseGiftPanelBean selectedGift;
    private GraffitiPanelCallback callback;
    private TextPopup noticePopup;
    /**
     * Both animations are loaded lazily on the first show or hide and then reused.
     */
    private Animation openAnimation;
    private Animation closeAnimation;
    //接收礼物的人数
    private int receiveUserNum;

    /**
     * Every constructor ends in init, which inflates the layout and wires the listeners.
     */
    public GraffitiPanelView(@NonNull Context context) {
        super(context);
        init(context, null);

    }

    /**
     * Called with the drawn graffiti list and the coin total when send is clicked and the balance
     * covers totalCost.
     */
    public interface GraffitiPanelCallback {
        void onSend(List<GraffitiBean> graffitiList, int totalCost);
    }

    /**
     * 更新发送按钮状态和所需金币提示
     */
    private void updateSendState() {
        // Below minNum strokes sending is disabled and the hint asks for minNum drawings; e.g.
        // with minNum 10 and drawnCount 7 the button stays off.
        if (drawnCount < minNum) {
            binding.tvGraffitiSend.setEnabled(false);
            binding.tvGraffitiDesc.setText(String.format(AppUtils.getString3(R.string.need_draw_send_d), minNum));
        } else {
            binding.tvGraffitiSend.setEnabled(true);
            String amount = NumberUtils.format(totalCost, 0);
            // The text is "需要 " (indices 0–2), then the amount, then " 金币", so the spans 0..3,
            // 3..3+length and the rest colour the three parts; an amount of 4 characters gives
            // spans 0–3, 3–7 and 7 to the end.
            SpannableStringBuilder ssb = new SpannableStringBuilder("需要 " + amount + " 金币");
            ssb.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_ffffff)), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The amount turns red when totalCost exceeds the gold balance and green otherwise;
            // the balance is read fresh on each call.
            if (totalCost > GoodsManager.getInstance().getGoldNum()) {
                ssb.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_fa5959)), 3, 3 + amount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                ssb.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_00B51C)), 3, 3 + amount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            ssb.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_ffffff)), 3 + amount.length(), ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.tvGraffitiDesc.setText(ssb);
        }
    }

    /**
     * 重新构造页面指示器
     */
    private void buildPageIndicator() {
        // Old dots are removed so the dot count matches pages after a reload; one 6dp dot with 2dp
        // side margins is added per page.
        binding.llGraffitiPoint.removeAllViews();
        currentPage = 0;
        for (int i = 0; i < pages.size(); i++) {
            ImageView iv = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtils.toPx(6), DensityUtils.toPx(6));
            lp.leftMargin = DensityUtils.toPx(2);
            lp.rightMargin = DensityUtils.toPx(2);
            iv.setLayoutParams(lp);
            iv.setBackgroundResource(R.drawable.selector_dot);

            // The first dot starts selected, and currentPage and the pager return to the first page.
            if (i == 0) {
                iv.setSelected(true);
            } else {
                iv.setSelected(false);
            }
            binding.llGraffitiPoint.addView(iv);
        }
        binding.viewPagerGraffiti.setCurrentItem(0, false);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflated with attachToRoot true, so the layout's views become children of this
        // FrameLayout.
        binding = GraffitiPanelBinding.inflate(LayoutInflater.from(context), this, true);
        ViewClicks.clicks(binding.llMyBalance, this);
        ViewClicks.clicks(binding.ivGraffitiNoticeDesc, this);
        // Undo is registered with an explicit delay of 0, unlike the other buttons, which go
        // through ViewClicks.clicks.
        ViewClicks.clicksWithDelay(binding.ivGraffitiRevoke, this, 0);
        ViewClicks.clicks(binding.ivGraffitiDel, this);
        ViewClicks.clicks(binding.ivGraffitiClose, this);
        ViewClicks.clicks(binding.tvGraffitiSend, this);

        // The notice checkbox starts from a per-user preference keyed by userId and defaults to
        // checked; this view only reads that preference.
        binding.cbGraffitiNotice.setChecked(AppPrefs.getInstance().getBooleanOrDefault("gift_notice_checked_" + UserSession.getInstance().getUser().userId, true));
        binding.viewPagerGraffiti.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The dot of the previous page is unselected before the new one is selected, so
                // one dot stays highlighted.
                binding.llGraffitiPoint.getChildAt(currentPage).setSelected(false);
                binding.llGraffitiPoint.getChildAt(position).setSelected(true);
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        binding.graffitiDrawView.setOnGraffitiChangedListener(new GraffitiDrawView.GraffitiChangeListener() {
            @Override
            public void onClear() {
                // Clearing resets both counters and the used count of every tab-type-10021 gift to
                // zero, then rebinds all pages so the cells show their full remaining counts
                // again.
                binding.ivGraffitiNoData.setVisibility(VISIBLE);
                drawnCount = 0;
                totalCost = 0;
                updateSendState();
                for (BaseGiftPanelBean goods : allGifts) {
                    if (goods.getTabType() == 10021) {
                        goods.setGraffitiUseNum(0);
                    }
                }
                pagerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onUndo(GraffitiBean graffitiBean) {
                // The undone entry's giftNum is subtracted from the stroke count, so one entry can
                // stand for several strokes.
                drawnCount -= graffitiBean.giftNum;

                if (drawnCount == 0) {
                    binding.ivGraffitiNoData.setVisibility(VISIBLE);
                } else {
                    binding.ivGraffitiNoData.setVisibility(GONE);
                }

                if (graffitiBean.isPackage()) {
                    // 撤销的是背包礼物
                    for (BaseGiftPanelBean allGift : allGifts) {
                        if (allGift.getGoodsId() == graffitiBean.giftId) {
                            // Backpack gifts lower their used count by giftNum per receiver, and
                            // only the cells of that goodsId are refreshed; e.g. giftNum 3 with 2
                            // receivers returns 6. The first entry with a matching goodsId is
                            // taken.
                            allGift.setGraffitiUseNum(((PackageInfoBean) allGift).getGraffitiUseNum() - (graffitiBean.giftNum * receiveUserNum));
                            pagerAdapter.updateItemCount(true, graffitiBean.giftId);
                            break;
                        }

                    }
                } else {
                    // Paid gifts lower the coin total instead, by price × giftNum × receivers;
                    // e.g. price 10, giftNum 3 and 2 receivers subtract 60.
                    totalCost -= graffitiBean.goodsPrice * graffitiBean.giftNum * receiveUserNum;

                }

                updateSendState();
            }

            @Override
            public void onPaint(int goodsId, boolean isPackage, int goodsPrice) {
                binding.ivGraffitiNoData.setVisibility(GONE);
                drawnCount++;

                // Each paint adds one stroke. A backpack gift uses one unit per receiver, so its
                // remaining count drops by receiveUserNum; a paid gift adds goodsPrice ×
                // receiveUserNum coins, e.g. 10 coins × 3 receivers = 30.
                if (isPackage) {
                    for (BaseGiftPanelBean allGift : allGifts) {
                        if (allGift.getGoodsId() == goodsId) {
                            allGift.setGraffitiUseNum(((PackageInfoBean) allGift).getGraffitiUseNum() + receiveUserNum);
                            pagerAdapter.updateItemCount(true, goodsId);
                            break;
                        }

                    }
                } else {
                    totalCost += goodsPrice * receiveUserNum;
                }

                updateSendState();

            }
        });
        // The adapter is created before loadGifts so that loadGifts can notify it and the pager
        // can show the pages it builds.
        pagerAdapter = new GraffitiPagerAdapter();
        binding.viewPagerGraffiti.setAdapter(pagerAdapter);
        // A very high offscreen limit keeps pages instantiated once created instead of destroying
        // them off screen, so pageViews holds their RecyclerViews for updateItemCount and
        // notifyDataSetChanged.
        binding.viewPagerGraffiti.setOffscreenPageLimit(999);
        loadGifts();
        refreshBalance();
        GlobalItemBean globalItemBean = StaticResourceManager.getInstance().getGlobalItem();
        if (globalItemBean != null && !TextUtils.isEmpty(globalItemBean.hand_painted_min_num)) {
            // The config value must be numeric; Integer.parseInt throws NumberFormatException
            // otherwise.
            minNum = Integer.parseInt(globalItemBean.hand_painted_min_num);
        }
        // The first hint uses minNum after any config override, before anything is drawn.
        binding.tvGraffitiDesc.setText(String.format(AppUtils.getString3(R.string.need_draw_send_d), minNum));
    }

    @Override
    public void accept(View v) throws Exception {
        // Dispatches on the view id for each button wired in init.
        switch (v.getId()) {
            case R.id.iv_graffiti_notice_desc:
                if (noticePopup == null) {
                    noticePopup = new TextPopup(getContext());
                    noticePopup.setText(R.string.text_notice_intro);
                }
                // The popup is shown with a vertical offset of -(10 + 59)dp, i.e. -69dp, from the
                // icon.
                noticePopup.showAt(v, 0, -DensityUtils.toPx(10 + 59));
                break;
            case R.id.iv_graffiti_close:
                // Closing clears the drawing first, which fires onClear and resets the counters
                // and backpack counts before the panel hides.
                binding.graffitiDrawView.clearAll();
                hidePanel();
                break;
            case R.id.ll_my_balance:
                getContext().startActivity(new Intent(getContext(), MyWalletActivity.class));
                EventTracker.getInstance().trackUmengEvent("giftboard_rechargeBtn_click");
                break;
            case R.id.iv_graffiti_revoke:
                binding.graffitiDrawView.undo();
                break;
            case R.id.iv_graffiti_del:
                binding.graffitiDrawView.clearAll();
                break;
            case R.id.tv_graffiti_send:
                // The balance is checked again at send time; when it is short a balance dialog
                // opens and nothing is sent.
                if (totalCost > GoodsManager.getInstance().getGoldNum()) {
                    AppUtils.showBalanceInsufficientDialog(getContext());
                } else {
                    if (callback != null) {
                        // The callback receives a clone of the draw view's result rather than the
                        // result object itself.
                        callback.onSend((List<GraffitiBean>) binding.graffitiDrawView.getGraffitiResult().clone(), totalCost);
                    }
                }
                break;
            default:
                break;
        }
    }

    public void hidePanel() {
        // Starts the slide-out, and 200 ms later hides both this view and the inner panel.
        if (closeAnimation == null) {
            closeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
        }
        binding.sliceRoomGiftPanel.startAnimation(closeAnimation);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
                binding.sliceRoomGiftPanel.setVisibility(INVISIBLE);
            }
        }, 200);
    }

    public void setGraffitiPanelCallback(GraffitiPanelCallback callback) {
        this.callback = callback;
    }

    /**
     * Backpack entries come first, then panel gifts, so backpack gifts fill the first pages. When
     * both sources are empty it returns early, leaving pages and the indicator from any earlier
     * load as they were.
     */
    public synchronized void loadGifts() {
        allGifts = new ArrayList<>();
        List<PackageInfoBean> temp = MyPackageManager.getInstance().getHandPaintedPackages();
        List<BaseGiftPanelBean> tempPanel = GiftPanelCache.getInstance().getPanelGifts();
        if (temp != null && temp.size() > 0) {
            allGifts.addAll(temp);
        }
        if (tempPanel != null && tempPanel.size() > 0) {
            allGifts.addAll(tempPanel);
        }
        if (allGifts == null || allGifts.size() == 0) {
            return;
        }
        pages = new ArrayList<>();
        for (int i = 0; i < allGifts.size(); i++) {
            List<BaseGiftPanelBean> page;
            // A new page starts at index 0 and at each multiple of PAGE_SIZE; e.g. 12 gifts give
            // pages of 5, 5 and 2.
            if (i != 0 && i % PAGE_SIZE != 0) {
                page = pages.get(pages.size() - 1);
            } else {
                page = new ArrayList<>();
                pages.add(page);
            }
            page.add(allGifts.get(i));
        }
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
        // The indicator is rebuilt after the adapter is notified, so the dot count matches the new
        // page count.
        buildPageIndicator();
    }

    /**
     * Two entries match when goodsId is equal and both or neither have tab type 10021, so a
     * backpack gift and a paid gift with the same id stay distinct.
     */
    public boolean isSameGift(BaseGiftPanelBean goods1, BaseGiftPanelBean goods2) {
        if (goods1.getGoodsId() == goods2.getGoodsId()) {
            if ((goods1.getTabType() == 10021 && goods2.getTabType() == 10021) || (goods1.getTabType() != 10021 && goods2.getTabType() != 10021)) {
                // 都是非背包礼物或都是背包礼物
                return true;
            }
        }
        return false;
    }

    /**
     * selectedGift must not be null, because its tab type selects backpack mode in the draw view.
     * receiveUserNum is kept for the cost math and passed to the draw view, and the adapter
     * refresh highlights the selected cell.
     */
    public void showPanel(BaseGiftPanelBean selectedGift, int receiveUserNum) {
        this.selectedGift = selectedGift;
        this.receiveUserNum = receiveUserNum;
        setVisibility(VISIBLE);
        pagerAdapter.notifyDataSetChanged();
        binding.sliceRoomGiftPanel.setVisibility(VISIBLE);
        binding.graffitiDrawView.selectGift(this.selectedGift, this.selectedGift.getTabType() == 10021);
        binding.graffitiDrawView.setUserNum(receiveUserNum);

        if (openAnimation == null) {
            openAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
        }
        binding.sliceRoomGiftPanel.startAnimation(openAnimation);
    }

    /**
     * Shows the balance text from GoodsManager; call it again after the balance changes.
     */
    public void refreshBalance() {
        binding.tvBalance.setText(GoodsManager.getInstance().getGoldNumText());
    }

    public GraffitiPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public GraffitiPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public GraffitiPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context, attrs);
    }

    public class GraffitiPagerAdapter extends BasePagerAdapter {

        /**
         * Maps each page position to its RecyclerView; filled in instantiateItem so notifications
         * can reach live pages.
         */
        private HashMap<Integer, RecyclerView> pageViews = new HashMap<>();

        /**
         * Across all pages, refreshes only the cells whose goodsId matches and whose backpack
         * state matches isBackpack. It looks up each page's view in pageViews.
         */
        public void updateItemCount(boolean isBackpack, int goodsId) {
            for (int i = 0; i < pages.size(); i++) {
                for (int j = 0; j < pages.get(i).size(); j++) {
                    if (pages.get(i).get(j).getGoodsId() == goodsId) {
                        if ((isBackpack && pages.get(i).get(j).getTabType() == 10021) || (!isBackpack && pages.get(i).get(j).getTabType() != 10021)) {
                            pageViews.get(i).getAdapter().notifyItemChanged(j);
                        }

                    }

                }
            }
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            pageViews.remove(object);
        }

        @Override
        public int getCount() {
            // Zero until loadGifts has built pages.
            return pages == null ? 0 : pages.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is a horizontal RecyclerView whose adapter is bound to that page index.
            RecyclerView recyclerView = new RecyclerView(getContext());
            recyclerView.setLayoutManager(new LinearLayoutManager(container.getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(new GiftPageAdapter(position));
            container.addView(recyclerView);
            pageViews.put(position, recyclerView);
            return recyclerView;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            for (RecyclerView rv : pageViews.values()) {
                rv.getAdapter().notifyDataSetChanged();
            }
        }
    }

    public class GiftViewHolder extends BaseViewHolder<BaseGiftPanelBean, GraffitiPanelDataBinding> {

        public GiftViewHolder(GraffitiPanelDataBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(BaseGiftPanelBean gift, int position) {
            // The second title is shown only when it is non-empty and flagged; INVISIBLE keeps the
            // cell layout from shifting.
            if (!TextUtils.isEmpty(gift.getGoodsSecondTitle()) && gift.isShowGoodsSecondTitle()) {
                binding.giftDesc.setVisibility(VISIBLE);
                binding.giftDesc.setText(gift.getGoodsSecondTitle());
            } else {
                binding.giftDesc.setVisibility(INVISIBLE);
            }
            ImageUtils.displayObjectCtxDefault(getContext(), binding.giftIcon, ImageUrlUtils.formatUrl(gift.getGoodsIcon()));
            binding.giftName.setText(gift.getGoodsName());
            // The price shows when the user's noble level allows the gift. Otherwise the lock
            // image for the required level replaces it, falling back to the price when that level
            // has no lock image name or the file is missing from the level directory.
            if (LevelConfigCache.getInstance().canUseGoodsLevel(gift.getNobleUseLevelScore())) {
                binding.giftPrice.setVisibility(VISIBLE);
                binding.nobleLock.setVisibility(INVISIBLE);
                binding.giftPrice.setText(String.format(AppUtils.getString3(R.string.gold_d), gift.getGoodsPrice()));
            } else {
                NobleLevel nobleLevel = LevelConfigCache.getInstance().findNobleLevelByScore(gift.getNobleUseLevelScore());
                if (TextUtils.isEmpty(nobleLevel.getGiftLockPng())) {
                    binding.giftPrice.setVisibility(VISIBLE);
                    binding.nobleLock.setVisibility(INVISIBLE);
                    binding.giftPrice.setText(String.format(AppUtils.getString3(R.string.gold_d), gift.getGoodsPrice()));
                } else {
                    binding.giftPrice.setVisibility(INVISIBLE);
                    binding.nobleLock.setVisibility(VISIBLE);
                    File img = new File(PathUtils.getLevelDir(), nobleLevel.getGiftLockPng());
                    if (img.exists()) {
                        ImageUtils.displayObjectDefault(binding.nobleLock, img, 0);
                    } else {
                        binding.giftPrice.setVisibility(VISIBLE);
                        binding.nobleLock.setVisibility(INVISIBLE);
                        binding.giftPrice.setText(String.format(AppUtils.getString3(R.string.gold_d), gift.getGoodsPrice()));
                    }
                }
            }
            // The label tag shows only when the gift has a label id that LabelManager returns a
            // label for.
            if (TextUtils.isEmpty(gift.getLabelId())) {
                binding.giftTag.setVisibility(INVISIBLE);
            } else {
                LabelItemBean bean = LabelManager.getInstance().getLabel(gift.getLabelId());

                if (bean == null) {
                    binding.giftTag.setVisibility(INVISIBLE);
                } else {
                    binding.giftTag.setVisibility(VISIBLE);
                    ImageUtils.displayObjectSimple(binding.giftTag, ImageUrlUtils.formatUrl(bean.labelIcon));
                }
            }
            if (gift.getTabType() == 10021) {
                PackageInfoBean bean = (PackageInfoBean) gift;
                // Remaining backpack count is the owned count minus the count used in this
                // drawing; e.g. 20 owned and 6 painted shows 14.
                int using = bean.getGoodsNum() - bean.getGraffitiUseNum();
                binding.giftNum.setText(String.valueOf(using));
                binding.giftNum.setVisibility(VISIBLE);
            } else {
                binding.giftNum.setVisibility(INVISIBLE);
            }
            // The selected cell gets the highlight background and other cells clear it with 0,
            // because views are recycled.
            if (isSameGift(selectedGift, gift)) {
                itemView.setBackgroundResource(R.drawable.bg_gift_panel_gift_select);
            } else {
                itemView.setBackgroundResource(0);
            }

            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the selected gift again does nothing. Otherwise the selection
                    // moves, the draw view switches gift, and all pages rebind to move the
                    // highlight.
                    if (isSameGift(selectedGift, gift)) {
                        return;
                    }
                    selectedGift = gift;
                    GraffitiPanelView.this.binding.graffitiDrawView.selectGift(selectedGift, gift.getTabType() == 10021);
                    pagerAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    public class GiftPageAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        private int page;

        /**
         * page fixes which chunk of pages this adapter reads.
         */
        public GiftPageAdapter(int page) {
            this.page = page;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            // Reads the current pages list, so after loadGifts a cell shows the newly built chunk.
            holder.bindData(pages.get(page).get(position), position);
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GiftViewHolder(GraffitiPanelDataBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public int getItemCount() {
            int realPage = page;
            // 页数变少时把页码折回到现有范围内
            if (pages.size() <= realPage) {
                // E.g. page 4 after pages shrink to 3 becomes 4 % 3 = 1, and the field keeps that
                // value for later binds.
                page = realPage % pages.size();
            }
            return pages.get(page).size();
        }
    }
}
