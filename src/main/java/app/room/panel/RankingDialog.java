/*
 * A bottom-sliding panel of room contribution rankings, one ViewPager page per tab. loadData
 * builds the tabs: tags 1 to 3 only when the vest has VIP enabled, and tag 4 always. It makes one
 * refreshable list page per tab with the tag stored on the page, and selects the last tab. A page
 * refresh asks RankingListPresenter for that tag's rankings in the current room. The presenter
 * answers through showRankings or showPlaceholder; an empty result becomes a single Integer item
 * that renders as the no-network footer. The header row's subtitle depends on the page tag.
 * Tapping a ranked avatar opens that user's page and closes both this panel and others.
 */
package app.room.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;
import com.lorvovex.voicefun.lantaren.bean.resp.RankingListRespBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.binding.NoDataHolderBinding;
import app.binding.RoomRankingItemBinding;
import app.binding.RoomRankingListBinding;
import app.binding.RoomRankingTitleBinding;
import app.event.ClosePanelEvent;
import app.event.DismissPanelEvent;
import app.event.RoomTitleChangedEvent;
import app.manager.LantaRenManager;
import app.util2.AppUtils;
import app.util2.ImageUtils;
import app.util2.NumberUtils;
import app.util2.RoomNavigator;
import app.util2.ViewClicks;
import app.vest.VestManager;
import app.lantaren.contract.RankingContract;
import app.lantaren.presenter.RankingListPresenter;

import fragment.BaseFragment;

import image.ImageUrlUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pager.EasyPagerAdapter;

import recycler.BaseRecyclerAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class RankingDialog extends BaseFragment<RoomActivity, RoomRankingListBinding> implements RankingContract.RankingView {
    private RankingContract.RankingPresenterApi presenter;
    private List<EasyRecyclerAndHolderView> pages;
    /**
     * Filled only in loadData; its order sets page order, and the last entry is the tab shown
     * first.
     */
    private List<RankTab> tabs = new ArrayList();

    public class RankTab {
        public String title;
        /**
         * This number is stored as the page tag, passed to loadRankings and used to pick the
         * header subtitle.
         */
        public int tag;

        public RankTab(String title, int tag) {
            this.title = title;
            this.tag = tag;
        }
    }

    private List<EasyRecyclerAndHolderView> createPages(EasyPagerAdapter easyPagerAdapter) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < tabs.size(); i++) {
            EasyRecyclerAndHolderView createRankPage = createRankPage();
            // The tag is stored as an Integer; onRefresh parses it back through toString, and the
            // header casts it directly.
            createRankPage.setTag(Integer.valueOf(tabs.get(i).tag));
            // The null top item gives each page its header row, built by TabTitleHolderCreator.
            createRankPage.addTopData(null);
            arrayList.add(createRankPage);
            easyPagerAdapter.addPage(createRankPage, tabs.get(i).title);
        }
        // Four pages on each side of the current one, so with at most four tabs every page stays
        // alive when swiping.
        viewHolder.viewPager.setOffscreenPageLimit(4);
        return arrayList;
    }

    private void refreshPages() {
        Iterator<EasyRecyclerAndHolderView> it = pages.iterator();
        while (it.hasNext()) {
            // finishRefreshing is called on every page; the no-data footer's tap makes the same
            // call for its own page.
            it.next().finishRefreshing();
        }
    }

    @Override
    public void loadData() {
        registerBus();
        // Tabs must be filled before createPages, because createPages makes one page per tab.
        if (VestManager.getInstance().getVest().isVipEnabled()) {
            tabs.add(new RankTab("贡献日榜", 1));
            tabs.add(new RankTab("贡献周榜", 2));
            tabs.add(new RankTab("贡献月榜", 3));
        }
        tabs.add(new RankTab("贡献总榜", 4));
        EasyPagerAdapter easyPagerAdapter = new EasyPagerAdapter(getActivity());
        pages = createPages(easyPagerAdapter);
        easyPagerAdapter.setViewPager(viewHolder.viewPager);
        viewHolder.tabLayout.setupWithViewPager(viewHolder.viewPager);
        // Created after the pages but before refreshPages, because the refresh listener
        // dereferences presenter.
        this.presenter = new RankingListPresenter(this);
        refreshPages();
        // Selects the tag-4 tab, which is always last: index 3 with four tabs, or index 0 when
        // only it exists.
        viewHolder.viewPager.setCurrentItem(tabs.size() - 1);
    }

    @Override
    public Animation getHideAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public boolean isCacheable() {
        // Whether the panel is cacheable is decided entirely by AppUtils.isAlwaysEnabled.
        return AppUtils.isAlwaysEnabled();
    }

    @Override
    public Animation getShowAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_open_from_bottom);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomTitleChangedEvent roomTitleChangedEvent) {
        // A room title change refreshes every page and shows the panel again.
        refreshPages();
        show();
    }

    public EasyRecyclerAndHolderView createRankPage() {
        EasyRecyclerAndHolderView.Builder create = EasyRecyclerAndHolderView.Builder.create(getActivity());
        create.setUseSmartRefresh(true);
        EasyRecyclerAndHolderView build = create.build();
        // Header rows get the subtitle holder and normal rows get the ranking item holder.
        build.setHolderFactory(new BaseRecyclerAdapter.ViewHolderFactory() {
            @Override
            public BaseRecyclerAdapter.BaseViewHolder createHeaderViewHolder(int i, ViewGroup viewGroup) {
                return new TabTitleHolderCreator(viewGroup).createViewHolder();
            }

            @Override
            public BaseRecyclerAdapter.BaseViewHolder createItemViewHolder(int i, ViewGroup viewGroup) {
                return new RankItemCreator(viewGroup).createViewHolder();
            }
        });
        // Integer-typed items, such as the single 1 used for empty results, render as the no-data
        // footer.
        build.addConvertViewHolder(new BaseRecyclerAdapter.ConvertViewHolderCreator<Integer>() {
            @Override
            public BaseRecyclerAdapter.BaseViewHolder createViewHolder(int i, ViewGroup viewGroup) {
                return new FooterCreator(viewGroup).createViewHolder();
            }
        });
        build.setOnRefreshListener(new BaseRecyclerAdapter.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull EasyRecyclerAndHolderView easyRecyclerAndHolderView, RefreshLayout refreshLayout) {
                // Room type is sent as a string built by concatenation, and the ranking kind is
                // the page's tag. For example, a weekly page sends 2.
                RankingDialog.this.presenter.loadRankings(easyRecyclerAndHolderView, LantaRenManager.getInstance().getRoomId(), "" + LantaRenManager.getInstance().getRoomType2(), Integer.parseInt(easyRecyclerAndHolderView.getTag().toString()));
            }

            @Override
            public void onLoadMore(@NonNull EasyRecyclerAndHolderView easyRecyclerAndHolderView, RefreshLayout refreshLayout) {
            }
        });
        return build;
    }

    @Override
    public void onRankListFailed() {
    }

    @Override
    public void showPlaceholder(EasyRecyclerAndHolderView easyRecyclerAndHolderView) {
        // Placeholder is the list [1], which the Integer convert holder draws as the footer;
        // finishLoading ends the page's loading state.
        ArrayList arrayList = new ArrayList();
        arrayList.add(1);
        easyRecyclerAndHolderView.setNewDate(arrayList);
        easyRecyclerAndHolderView.finishLoading();
    }

    @Override
    public void onRankingsLoaded(List<RankingListRespBean> list) {
    }

    @Override
    public RoomRankingListBinding createView(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return RoomRankingListBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void showRankings(EasyRecyclerAndHolderView easyRecyclerAndHolderView, List<RankingListRespBean> list) {
        // Both null and empty results get the same [1] placeholder as showPlaceholder.
        if (list == null || list.size() == 0) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(1);
            easyRecyclerAndHolderView.setNewDate(arrayList);
        } else {
            easyRecyclerAndHolderView.setNewDate(list);
        }
        easyRecyclerAndHolderView.finishLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClosePanelEvent closePanelEvent) {
        onDismiss();
    }

    public class RankItemCreator extends BaseRecyclerAdapter.BaseViewHolder.BaseItemViewHolder {
        @Override
        public BaseRecyclerAdapter.BaseViewHolder createViewHolder() {
            return new RankItemViewHolder(RoomRankingItemBinding.inflate(LayoutInflater.from(this.parent.getContext()), this.parent, false));
        }

        public RankItemCreator(ViewGroup viewGroup) {
            super(viewGroup);
        }

        public class RankItemViewHolder extends BaseRecyclerAdapter.BaseViewHolder<RankingListRespBean, RoomRankingItemBinding> {
            public RankItemViewHolder(RoomRankingItemBinding roomRankingItemBinding) {
                super(roomRankingItemBinding);
            }

            /**
             * i is treated as a zero-based rank and shown plus one: i equal to 0 shows 1.
             */
            @Override
            public void bindData(final RankingListRespBean rankingListRespBean, int i) {
                this.binding.rankText.setText("" + (i + 1));
                this.binding.wealthText.setText(NumberUtils.format(rankingListRespBean.getRankVal(), 0));
                this.binding.nameView.setTextWithNobleLevel(rankingListRespBean.getUser().getNickName(), rankingListRespBean.getUser().getNobleLevel());
                this.binding.nameView.setLevels(rankingListRespBean.getUser().getFensaRia(), rankingListRespBean.getUser().getCharmLevel());
                ImageUtils.displayUrlWithDef(this.binding.headImage, ImageUrlUtils.resolve(rankingListRespBean.getUser().getHeadPic()), R.mipmap.ic_pic_default_oval);
                ViewClicks.clicks(this.binding.headImage, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // Opens the tapped user's page with flag 1, closes this panel and posts
                        // DismissPanelEvent so other panels close too.
                        RoomNavigator.openUserApplyPage(RankingDialog.this.getActivity(), rankingListRespBean.getUser().getUserId(), 1);
                        RankingDialog.this.onDismiss();
                        EventBus.getDefault().post(new DismissPanelEvent());
                    }
                });
                // Visibility is reset before the rank check because holders are reused. A holder
                // hidden for rank 5 would otherwise keep crown and border hidden when reused for
                // rank 1.
                this.binding.crownImage.setVisibility(View.VISIBLE);
                this.binding.border.setVisibility(View.VISIBLE);
                // Only indices 0, 1 and 2 get a crown, a matching border and a colour. Every later
                // row uses the subtitle colour with no crown or border.
                if (i == 0) {
                    this.binding.rankText.setTextColor(getContext().getResources().getColor(R.color.c_bt_main_color));
                    this.binding.crownImage.setImageResource(R.mipmap.ic_crown_one);
                    this.binding.border.setBackgroundResource(R.drawable.border_oval_ffcc45_2dp);
                } else if (i == 1) {
                    this.binding.rankText.setTextColor(getContext().getResources().getColor(R.color.c_f1f1f1));
                    this.binding.crownImage.setImageResource(R.mipmap.ic_crown_two);
                    this.binding.border.setBackgroundResource(R.drawable.border_oval_f1f1f1_2dp);
                } else if (i == 2) {
                    this.binding.rankText.setTextColor(getContext().getResources().getColor(R.color.c_f86b00));
                    this.binding.crownImage.setImageResource(R.mipmap.ic_crown_three);
                    this.binding.border.setBackgroundResource(R.drawable.border_oval_f86b00_2dp);
                } else {
                    this.binding.rankText.setTextColor(getContext().getResources().getColor(R.color.c_sub_title));
                    this.binding.crownImage.setVisibility(View.GONE);
                    this.binding.border.setVisibility(View.GONE);
                }
            }
        }
    }

    public class TabTitleHolderCreator extends BaseRecyclerAdapter.BaseViewHolder.BaseItemViewHolder {
        @Override
        public BaseRecyclerAdapter.BaseViewHolder createViewHolder() {
            return new TabTitleViewHolder(RoomRankingTitleBinding.inflate(this.inflater, this.parent, false));
        }

        public TabTitleHolderCreator(ViewGroup viewGroup) {
            super(viewGroup);
        }

        public class TabTitleViewHolder extends BaseRecyclerAdapter.BaseViewHolder<Integer, RoomRankingTitleBinding> {
            public TabTitleViewHolder(RoomRankingTitleBinding roomRankingTitleBinding) {
                super(roomRankingTitleBinding);
            }

            @Override
            public void bindData(Integer num, int i) {
                // Reads the tag of the page this header belongs to; it must have been set as an
                // Integer in createPages.
                int intValue = ((Integer) getRecyclerAndHolderView().getTag()).intValue();
                if (intValue == 1) {
                    this.binding.tvTitle.setText("按本日贡献礼物价值排序");
                } else if (intValue == 2) {
                    this.binding.tvTitle.setText("按本周贡献礼物价值排序");
                } else if (intValue != 3) {
                    if (intValue == 4) {
                        this.binding.tvTitle.setText("按贡献总榜礼物价值排序");
                    }
                } else {
                    this.binding.tvTitle.setText("按本月贡献礼物价值排序");
                }
            }
        }
    }

    public class FooterCreator extends BaseRecyclerAdapter.BaseViewHolder.BaseItemViewHolder {
        @Override
        public BaseRecyclerAdapter.BaseViewHolder createViewHolder() {
            return new FooterViewHolder(NoDataHolderBinding.inflate(LayoutInflater.from(this.parent.getContext()), this.parent, false));
        }

        public FooterCreator(ViewGroup viewGroup) {
            super(viewGroup);
        }

        public class FooterViewHolder extends BaseRecyclerAdapter.BaseViewHolder<Integer, NoDataHolderBinding> {
            public FooterViewHolder(NoDataHolderBinding noDataHolderBinding) {
                super(noDataHolderBinding);
                // The failed view shows its no-network state as soon as the holder is built,
                // before any data is bound.
                this.binding.failedView.showNoNetView();
            }

            @Override
            public void bindData(Integer num, int i) {
                ViewClicks.clicks(this.itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // A tap calls finishRefreshing on the page that owns this footer.
                        FooterViewHolder.this.getRecyclerAndHolderView().finishRefreshing();
                    }
                });
            }
        }
    }
}
