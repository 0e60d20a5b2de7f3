/*
 * Shows two ranking lists in a tabbed ViewPager with pull-to-refresh: users on page 0 and rooms on
 * page 1. A bottom panel shows the top entry of the selected tab. bindEvents creates the
 * LuckPresenter, builds the pages and wires the tabs. prepareContent then auto-refreshes the
 * current page, and the refresh asks the presenter to load ranks. The presenter answers through
 * onRanksLoaded, which fills both lists, updates the bottom panel and stops loading on both pages.
 * Tapping the top image or a row opens a user page or joins a room. If that room is already the
 * current room, a toast is shown instead.
 */
package dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.android.material.tabs.TabLayout;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;
import com.lorvovex.voicefun.bussinessModel.api.bean.PageBean;
import com.lorvovex.voicefun.common.views.refresh.AppRefreshHeader;
import com.lorvovex.voicefun.userCenter.bean.LuckGoodsInfoBean;
import com.lorvovex.voicefun.lantaren.bean.resp.LuckGoodsTurntableDatas;
import com.lorvovex.voicefun.lantaren.bean.resp.RoomLuckRanksInfoBean;
import com.lorvovex.voicefun.lantaren.bean.resp.UserAndRoomLuckRanks;
import com.lorvovex.voicefun.lantaren.bean.resp.UserLuckGoodsInfoBean;
import com.lorvovex.voicefun.lantaren.bean.resp.UserLuckRanksInfoBean;
import com.lorvovex.voicefun.lantaren.bean.resp.UserLuckTimesInfoBean;

import androidx.annotation.NonNull;

import app.dialog3.PreparedDialog;
import app.lantaren.contract.LuckContract;
import app.binding.DialogLucydrawListBinding;
import app.binding.ItemRoomRollRankListBinding;
import image.ImageUrlUtils;
import app.manager.LantaRenManager;
import pager.EasyPagerAdapter;
import app.lantaren.presenter.LuckPresenter;
import recycler.BaseRecyclerAdapter.BaseViewHolder;
import recycler.BaseRecyclerAdapter.BaseViewHolder.BaseItemViewHolder;
import recycler.BaseRecyclerAdapter.ConvertViewHolderFactory;
import recycler.BaseRecyclerAdapter.OnRefreshListener;
import recycler.BaseRecyclerAdapter.ViewHolderFactory;

import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.ImageUtils;
import app.util2.NumberUtils;
import app.util2.RoomNavigator;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class LuckRankDialog extends PreparedDialog<DialogLucydrawListBinding> implements Consumer<View>, LuckContract.View {
    /**
     * Selected tab: 0 is users, any other value is rooms. It is written by setCurrentTab and the
     * tab listener, and read by prepareContent and every page's refresh listener.
     */
    public int tabIndex;
    private final BaseActivity activity;
    /**
     * Latest result passed to setRanks. It is null until the first load, and showRankInfo checks
     * for that before reading it.
     */
    private UserAndRoomLuckRanks luckRanks;
    private LuckPresenter presenter;
    /**
     * Indexed like the tabs: index 0 is the user page and index 1 the room page. It stays null
     * until bindEvents runs.
     */
    private List<EasyRecyclerAndHolderView> pageViews;

    public LuckRankDialog(@NonNull Context context) {
        super(context, R.style.RoomLuckDialog);
        activity = (BaseActivity) context;
    }

    /**
     * Builds one page per title and tags each page with its index. The offscreen limit equals the
     * page count (2), so both pages stay alive and setRanks can fill the page that is not visible.
     */
    private List<EasyRecyclerAndHolderView> createPages(EasyPagerAdapter adapter) {
        List<EasyRecyclerAndHolderView> pageViews = new ArrayList<>();
        String[] tabTitle = {"福星", "福地"};
        for (int i = 0; i < tabTitle.length; i++) {
            EasyRecyclerAndHolderView pageView = createPageView();
            pageView.setTag(i);
            pageViews.add(pageView);
            adapter.addPage(pageView, tabTitle[i]);
        }
        binding.viewPager.setOffscreenPageLimit(tabTitle.length);
        return pageViews;
    }

    // Tab 0 shows the top user, any other tab the top room.
    private void showRankInfo(int index) {
        if (index == 0) {
            binding.flTopTip.setText("抽出礼物价值最高的的用户");
            // Every link down to the top entry is checked. When any link is missing, the bottom
            // panel is hidden instead of showing stale or partial data.
            if (luckRanks != null && luckRanks.getUserLuckRanksInfoBean() != null && luckRanks.getUserLuckRanksInfoBean().getUserLuckRankInfoBean() != null) {
                binding.llDialogBottem.setVisibility(View.VISIBLE);
                String nickname = luckRanks.getUserLuckRanksInfoBean().getUserLuckRankInfoBean().getUser().getNickName();
                String headPic = luckRanks.getUserLuckRanksInfoBean().getUserLuckRankInfoBean().getUser().getHeadPic();
                int score = luckRanks.getUserLuckRanksInfoBean().getUserLuckRankInfoBean().getScore();
                binding.tvIdWealth.setText(NumberUtils.formatNumber(score, 0));
                binding.tvTopName.setText(nickname);
                // The user tab shows its avatar in the oval image view and hides the other view.
                // The room tab does the reverse. accept listens on both views, so either one
                // responds to taps.
                binding.ivStationMessage.setVisibility(View.GONE);
                binding.ivStationMessageOval.setVisibility(View.VISIBLE);
                ImageUtils.displayUrlWithDef(binding.ivStationMessageOval, ImageUrlUtils.toFullUrl(headPic), R.mipmap.ic_default_main);
            } else {
                binding.llDialogBottem.setVisibility(View.GONE);
            }
        } else {
            binding.flTopTip.setText("抽出礼物价值最高的房间");
            if (luckRanks != null && luckRanks.getRoomLuckRanksInfoBean() != null && luckRanks.getRoomLuckRanksInfoBean().getRoomLuckRankInfoBean() != null) {
                binding.llDialogBottem.setVisibility(View.VISIBLE);
                String roomName = luckRanks.getRoomLuckRanksInfoBean().getRoomLuckRankInfoBean().roomName;
                String roomPic = luckRanks.getRoomLuckRanksInfoBean().getRoomLuckRankInfoBean().roomPic;
                int score = luckRanks.getRoomLuckRanksInfoBean().getRoomLuckRankInfoBean().score;
                binding.tvIdWealth.setText(NumberUtils.formatNumber(score, 0));
                binding.tvTopName.setText(roomName);
                // Room picture goes into the non-oval view, the mirror of the user case above.
                binding.ivStationMessage.setVisibility(View.VISIBLE);
                binding.ivStationMessageOval.setVisibility(View.GONE);
                ImageUtils.displayUrlWithDef(binding.ivStationMessage, ImageUrlUtils.toFullUrl(roomPic), R.mipmap.ic_default_main);
            } else {
                binding.llDialogBottem.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Needs bindEvents to have run first, because pageViews is built there. autoRefresh fires the
     * page's onRefresh, which in turn calls the presenter.
     */
    @Override
    public void prepareContent() {
        pageViews.get(tabIndex).getSmartRefreshLayout().autoRefresh();
    }

    @Override
    public void bindEvents() {
        super.bindEvents();
        // The presenter is created before the pages because every page's refresh listener calls
        // it.
        presenter = new LuckPresenter(this);
        ViewClicks.clicks(binding.ivStationMessage, this);
        ViewClicks.clicks(binding.ivStationMessageOval, this);
        EasyPagerAdapter adapter = new EasyPagerAdapter(getContext());
        pageViews = createPages(adapter);
        adapter.bindViewPager(binding.viewPager);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Sets the top tip to the tab-0 text so the header matches the first tab before any tab is
        // selected.
        binding.flTopTip.setText("抽出礼物价值最高的的用户");
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // tabIndex is stored before the panel is redrawn, so the next pull-to-refresh
                // loads ranks for this tab.
                tabIndex = tab.getPosition();
                selectTab(LuckRankDialog.this, tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Chainable. It moves the pager as well as storing the index, so the index used by
     * prepareContent matches the page that is shown.
     */
    public LuckRankDialog setCurrentTab(int tabIndex) {
        this.tabIndex = tabIndex;
        binding.viewPager.setCurrentItem(tabIndex);
        return this;
    }

    /**
     * luckRanks must not be null, because it is dereferenced right away. Only pageViews indices 0
     * and 1 are used.
     */
    public LuckRankDialog setRanks(UserAndRoomLuckRanks luckRanks) {
        this.luckRanks = luckRanks;
        // Each list is replaced only when present. A null list leaves the earlier data on that
        // page, and so does a missing rank-info bean.
        if (luckRanks.getRoomLuckRanksInfoBean() != null && luckRanks.getRoomLuckRanksInfoBean().getRankInfoBeanList() != null) {
            pageViews.get(1).setNewDate(luckRanks.getRoomLuckRanksInfoBean().getRankInfoBeanList());
            // Each refreshed list scrolls back to its first row.
            pageViews.get(1).getRecyclerView().scrollToPosition(0);
        }
        if (luckRanks.getUserLuckRanksInfoBean() != null && luckRanks.getUserLuckRanksInfoBean().getRankInfoBeanList() != null) {
            pageViews.get(0).setNewDate(luckRanks.getUserLuckRanksInfoBean().getRankInfoBeanList());
            pageViews.get(0).getRecyclerView().scrollToPosition(0);
        }
        return this;
    }

    @Override
    public void accept(View view) {
        // Both image views share one handler. The branch taken depends on the tab that is current
        // now, not on which image was tapped.
        switch (view.getId()) {
            case R.id.iv_station_message:
            case R.id.iv_station_message_oval:
                if (binding.tabLayout.getCurrentPosition() == 0) {
                    int userId = luckRanks.getUserLuckRanksInfoBean().getUserLuckRankInfoBean().getUser().getUserId();
                    RoomNavigator.openUserApplyPage(getContext(), userId, 1);
                } else {
                    // Joining is skipped when the top room's id equals the current room id from
                    // LantaRenManager.
                    if (luckRanks.getRoomLuckRanksInfoBean().getRoomLuckRankInfoBean().roomId == LantaRenManager.getInstance().getRoomId()) {
                        ToastUtil.showShort("您已在此房间");
                        return;
                    }
                    RoomNavigator.joinRoomWithAction(activity, luckRanks.getRoomLuckRanksInfoBean().getRoomLuckRankInfoBean().roomId, luckRanks.getRoomLuckRanksInfoBean().getRoomLuckRankInfoBean().roomType, "", "", true);
                }
                break;
        }
    }

    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
    }

    /**
     * Left empty, like the other per-list, turntable, goods and times callbacks below. The dialog
     * changes only through onRanksLoaded and onRanksLoadFailed.
     */
    @Override
    public void onRoomLuckRanksFailed() {

    }

    @Override
    public void onUserLuckRanksFailed() {

    }

    @Override
    public void onRanksLoaded(UserAndRoomLuckRanks userAndRoomLuckRanks, int i) {
        // setRanks runs first so that showRankInfo reads the new luckRanks. The index i picks
        // which top entry goes into the bottom panel.
        setRanks(userAndRoomLuckRanks);
        showRankInfo(i);
        // One load fills both lists, so both pages stop their refresh indicators, not only the one
        // that was pulled.
        for (EasyRecyclerAndHolderView pageView : pageViews) {
            pageView.finishLoading();
        }
    }

    @Override
    public void onRoomLuckRanks(RoomLuckRanksInfoBean roomLuckRanksInfoBean) {

    }

    @Override
    public void onUserLuckRanks(UserLuckRanksInfoBean userLuckRanksInfoBean) {

    }

    @Override
    public void onRanksLoadFailed() {
        // On failure the indicators stop, but both lists and the bottom panel keep their earlier
        // data.
        for (EasyRecyclerAndHolderView pageView : pageViews) {
            pageView.finishLoading();
        }
    }

    @Override
    public void onTurntableData(LuckGoodsTurntableDatas luckGoodsTurntableDatas) {

    }

    @Override
    public void onUserLuckGoods(UserLuckGoodsInfoBean userLuckGoodsInfoBean) {

    }

    @Override
    public void onUserLuckGoodsFailed() {

    }

    @Override
    public void onTurntableFailed() {

    }

    @Override
    public void onRequestFailed(int i) {

    }

    @Override
    public void onUserLuckTimes(UserLuckTimesInfoBean userLuckTimesInfoBean) {

    }

    @Override
    public void onLuckGoodsPage(PageBean<LuckGoodsInfoBean> pageBean) {

    }

    @Override
    public void onLuckTimesFailed() {

    }

    @Override
    public DialogLucydrawListBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return DialogLucydrawListBinding.inflate(inflater, viewGroup, false);
    }

    /**
     * Every page gets the same setup: a default holder factory for user rows and a convert factory
     * declared for RoomLuckRankInfoBean rows. The same builder is used for both tabs.
     */
    public EasyRecyclerAndHolderView createPageView() {
        EasyRecyclerAndHolderView.Builder builder = EasyRecyclerAndHolderView.Builder.create(getContext());
        builder.setUseSmartRefresh(true);
        EasyRecyclerAndHolderView pageView = builder.build();
        pageView.setHolderFactory(new ViewHolderFactory() {
            @Override
            public BaseViewHolder create(int viewType, ViewGroup parent) {
                return new UserRankAdapter(parent).createHolder();
            }
        });
        pageView.addConvertViewHolder(new ConvertViewHolderFactory<RoomLuckRanksInfoBean.RoomLuckRankInfoBean>() {
            @Override
            public BaseViewHolder create(int viewType, ViewGroup parent) {
                return new RoomRankAdapter(parent).createHolder();
            }
        });
        AppRefreshHeader refreshHeader = new AppRefreshHeader(getContext());
        // The refresh header text is set to white.
        refreshHeader.setTextColorRes(R.color.c_ffffff);
        pageView.getSmartRefreshLayout().setRefreshHeader(refreshHeader);
        pageView.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull EasyRecyclerAndHolderView recyclerAndHolderView, RefreshLayout refreshLayout) {
                // Either page's pull reloads ranks for the stored tabIndex, whichever page raised
                // the refresh. onRanksLoaded then updates both pages.
                presenter.loadUserRanks(tabIndex);
            }

            @Override
            public void onLoadMore(@NonNull EasyRecyclerAndHolderView recyclerAndHolderView, RefreshLayout refreshLayout) {

            }
        });
        return pageView;
    }

    public static void selectTab(LuckRankDialog luckRankDialog, int position) {
        // Static entry point used by the tab listener to redraw the bottom panel for a tab
        // position.
        luckRankDialog.showRankInfo(position);
    }

    public static LuckPresenter getPresenter(LuckRankDialog luckRankDialog) {
        return luckRankDialog.presenter;
    }

    public static BaseActivity getActivity(LuckRankDialog luckRankDialog) {
        return luckRankDialog.activity;
    }

    /**
     * Holder source for user rows. inflater and parent come from BaseItemViewHolder.
     */
    public class UserRankAdapter extends BaseItemViewHolder {

        public UserRankAdapter(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseViewHolder createHolder() {
            return new UserRankHolder(ItemRoomRollRankListBinding.inflate(inflater, parent, false));
        }

        public class UserRankHolder extends BaseViewHolder<UserLuckRanksInfoBean.UserLuckRankInfoBean, ItemRoomRollRankListBinding> {

            public UserRankHolder(ItemRoomRollRankListBinding viewBinding) {
                super(viewBinding);
            }

            @Override
            public void bindData(UserLuckRanksInfoBean.UserLuckRankInfoBean info, int position) {
                // Rank shown is 1-based: position 0 shows "1", position 3 shows "4".
                binding.tvRank.setText("" + (position + 1));
                binding.tvWealth.setText(NumberUtils.formatNumber(info.getScore(), 0));
                binding.tvName.setText(info.getUser().getNickName());
                ImageUtils.displayUrlWithDef(binding.ivHead, ImageUrlUtils.toFullUrl(info.getUser().getHeadPic()), R.mipmap.ic_default_main);
                // The click handler is re-attached on every bind, so a recycled row opens the user
                // it currently shows.
                ViewClicks.clicks(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        RoomNavigator.openUserApplyPage(LuckRankDialog.this.getContext(), info.getUser().getUserId(), 1);
                    }
                });
                binding.border.setVisibility(View.GONE);
                // Only user avatars get the 40 dp corner radius. Room rows keep the image's own
                // radius.
                binding.ivHead.setCornerRadius(DensityUtils.dpToPx(40.0F));
                // The crown is made visible before the branch because recycled rows may have
                // hidden it at position 3 or later.
                binding.ivCrown.setVisibility(View.VISIBLE);
                // Positions 0 to 2 each get their own text color, crown image and a border of
                // width 2 in that color. Position 3 and later (for example the fourth row) get
                // gray text, no crown and border width 0. Every branch sets these values, so a
                // recycled row never keeps the previous row's styling.
                if (position == 0) {
                    binding.tvRank.setTextColor(AppUtils.getColor2(R.color.c_bt_main_color));
                    binding.ivCrown.setImageResource(R.mipmap.ic_crown_one);
                    binding.ivHead.setBorderWidth(2);
                    binding.ivHead.setBorderColor(AppUtils.getColor2(R.color.c_bt_main_color));
                } else if (position == 1) {
                    binding.tvRank.setTextColor(AppUtils.getColor2(R.color.c_f1f1f1));
                    binding.ivCrown.setImageResource(R.mipmap.ic_crown_two);
                    binding.ivHead.setBorderWidth(2);
                    binding.ivHead.setBorderColor(AppUtils.getColor2(R.color.c_f1f1f1));
                } else if (position == 2) {
                    binding.tvRank.setTextColor(AppUtils.getColor2(R.color.c_f86b00));
                    binding.ivCrown.setImageResource(R.mipmap.ic_crown_three);
                    binding.ivHead.setBorderWidth(2);
                    binding.ivHead.setBorderColor(AppUtils.getColor2(R.color.c_f86b00));
                } else {
                    binding.tvRank.setTextColor(AppUtils.getColor2(R.color.c_999999));
                    binding.ivCrown.setVisibility(View.GONE);
                    binding.ivHead.setBorderWidth(0);
                }
            }
        }
    }

    /**
     * Holder source for room rows. It uses the same item layout as the user rows.
     */
    public class RoomRankAdapter extends BaseItemViewHolder {

        public RoomRankAdapter(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseViewHolder createHolder() {
            return new RoomRankHolder(ItemRoomRollRankListBinding.inflate(inflater, parent, false));
        }

        public class RoomRankHolder extends BaseViewHolder<RoomLuckRanksInfoBean.RoomLuckRankInfoBean, ItemRoomRollRankListBinding> {
            public RoomRankHolder(ItemRoomRollRankListBinding viewBinding) {
                super(viewBinding);
            }

            @Override
            public void bindData(RoomLuckRanksInfoBean.RoomLuckRankInfoBean info, int position) {
                binding.tvRank.setText("" + (position + 1));
                binding.tvWealth.setText(NumberUtils.formatNumber(info.score, 0));
                binding.tvName.setText(info.roomName);
                ImageUtils.displayUrlWithDef(binding.ivHead, ImageUrlUtils.toFullUrl(info.roomPic), R.mipmap.ic_default_main);
                ViewClicks.clicks(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // Same check as in accept: tapping the room the user is already in shows a
                        // toast and does not rejoin.
                        if (info.roomId == LantaRenManager.getInstance().getRoomId()) {
                            ToastUtil.showShort("您已在此房间");
                            return;
                        }
                        RoomNavigator.joinRoomWithAction(activity, info.roomId, info.roomType, "", "", true);
                    }
                });
                binding.border.setVisibility(View.GONE);
                // As in the user holder, the crown is reset to visible before the position branch
                // so that rows reused from later positions show it again.
                binding.ivCrown.setVisibility(View.VISIBLE);
                // Same styling per position as the user rows, without changing the head's corner
                // radius.
                if (position == 0) {
                    binding.tvRank.setTextColor(AppUtils.getColor2(R.color.c_bt_main_color));
                    binding.ivCrown.setImageResource(R.mipmap.ic_crown_one);
                    binding.ivHead.setBorderWidth(2);
                    binding.ivHead.setBorderColor(AppUtils.getColor2(R.color.c_bt_main_color));
                } else if (position == 1) {
                    binding.tvRank.setTextColor(AppUtils.getColor2(R.color.c_f1f1f1));
                    binding.ivCrown.setImageResource(R.mipmap.ic_crown_two);
                    binding.ivHead.setBorderWidth(2);
                    binding.ivHead.setBorderColor(AppUtils.getColor2(R.color.c_f1f1f1));
                } else if (position == 2) {
                    binding.tvRank.setTextColor(AppUtils.getColor2(R.color.c_f86b00));
                    binding.ivCrown.setImageResource(R.mipmap.ic_crown_three);
                    binding.ivHead.setBorderWidth(2);
                    binding.ivHead.setBorderColor(AppUtils.getColor2(R.color.c_f86b00));
                } else {
                    binding.tvRank.setTextColor(AppUtils.getColor2(R.color.c_999999));
                    binding.ivCrown.setVisibility(View.GONE);
                    binding.ivHead.setBorderWidth(0);
                }
            }
        }
    }


}
