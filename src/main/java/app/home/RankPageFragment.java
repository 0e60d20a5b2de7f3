/*
 * Shows four leaderboard pages in a ViewPager with tabs: wealth and charm ranks, each in a daily
 * and a weekly form, and each page a pull-to-refresh list. initViews builds the presenter, the
 * pages and two tip popups, then starts a refresh on every page. Each refresh asks
 * RankTargetPresenter for that page's data, and the result comes back through showRank or
 * onRankFailed as a mixed list. That list starts with a RankItemWrapper header, followed by either
 * rank entries or one Integer status item, and the list picks a holder by item type.
 */
package app.home;

import app.contract.RankContract;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;
import com.lorvovex.voicefun.main.bean.RankTargetsInfoBean;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.functions.Consumer;

import app.rank.RankTargetPresenter;

import app.manager.EventTracker;

import app.binding.ActivityWealthRankinglistBinding;
import app.binding.ItemWealthRankinglistBinding;
import app.binding.NoDataHolderBinding;
import app.binding.WealthRankingTitleBinding;

import app.level.UserLevelUtils;

import app.ui.BaseFragment;

import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.ImageUtils;
import app.util2.NumberUtils;
import app.util2.RoomNavigator;
import app.util2.ShapeBuilder;
import app.util2.ViewClicks;

import popup.TextPopup;

import pager.EasyPagerAdapter;

import recycler.BaseRecyclerAdapter;

import image.ImageUrlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the rank view for the presenter and as the click consumer for the week-star icon. The
 * presenter calls back with the page view it was given, so each result lands on the page that
 * asked for it.
 */
public class RankPageFragment extends BaseFragment<ActivityWealthRankinglistBinding>
        implements RankContract.RankView, Consumer<View> {

    /**
     * Set in initViews. Every page's refresh listener reads this field, so it must be assigned
     * before any refresh fires.
     */
    private RankTargetPresenter presenter;
    /**
     * One list per tab, in rankTitles order; the list at index i carries tag i.
     */
    private List<EasyRecyclerAndHolderView> pageRecyclers;
    /**
     * Both popups are shared by every list row, and the row's tab index decides which one opens.
     */
    private TextPopup wealthTipDialog, charmTipDialog;
    /**
     * The order of these titles fixes each tab's index, which holders read back from the view tag.
     * Reordering the titles therefore changes which tabs get wealth or charm styling and daily or
     * weekly labels.
     */
    private String[] rankTitles = {"财富日榜", "财富周榜", "魅力日榜", "魅力周榜"};

    /**
     * Builds one page per title, tags it with its index and registers it with the adapter under
     * that title. The tag is the only way the holders learn which rank a page shows.
     */
    private List<EasyRecyclerAndHolderView> createPages(EasyPagerAdapter easyPagerAdapter) {
        List<EasyRecyclerAndHolderView> pages = new ArrayList<>();
        for (int i = 0; i < rankTitles.length; i++) {
            EasyRecyclerAndHolderView recyclerView = createPageView();
            recyclerView.setTag(i);
            pages.add(recyclerView);
            easyPagerAdapter.addPage(recyclerView, rankTitles[i]);
        }
        // Keeps two pages on each side alive while setup runs; initViews raises this limit to 4
        // afterwards.
        binding.viewPager.setOffscreenPageLimit(2);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Sends a tracking event for the tab the user switches to. Indexes outside 0-3
                // send nothing.
                switch (position) {
                    case 0:
                        EventTracker.getInstance().trackUmengEvent("week_rank_select_wealth_day");
                        break;
                    case 1:
                        EventTracker.getInstance().trackUmengEvent("week_rank_select_wealth_week");
                        break;
                    case 2:
                        EventTracker.getInstance().trackUmengEvent("week_rank_select_charm_day");
                        break;
                    case 3:
                        EventTracker.getInstance().trackUmengEvent("week_rank_select_charm_week");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The first tab is shown before any page change, so its event is sent once here at setup.
        EventTracker.getInstance().trackUmengEvent("week_rank_select_wealth_day");

        return pages;
    }

    /**
     * 创建一个榜单Fragment
     */
    public static RankPageFragment newInstance() {
        return new RankPageFragment();
    }

    @Override
    public ActivityWealthRankinglistBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the returned root is not added to container here.
        return ActivityWealthRankinglistBinding.inflate(inflater, container, false);
    }

    @Override
    public void initViews() {
        // The presenter must exist before the pages are created and refreshed, because each page's
        // refresh listener calls presenter.requestRank.
        presenter = new RankTargetPresenter(this);
        // Every page is added before the adapter is bound, and the tab layout is linked after
        // that, so the tabs pick up all four titles.
        EasyPagerAdapter easyPagerAdapter = new EasyPagerAdapter(getContext());
        pageRecyclers = createPages(easyPagerAdapter);
        easyPagerAdapter.bindViewPager(binding.viewPager);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // The two tip popups use the same enter and exit animations and differ only in their text.
        wealthTipDialog = new TextPopup(getContext());
        wealthTipDialog.setText(R.string.text_wealth_tip);
        wealthTipDialog.setAnimations(
                AnimationUtils.loadAnimation(getActivity(), R.anim.anim_activity_bottom_open_enter),
                AnimationUtils.loadAnimation(getContext(), R.anim.anim_activity_bottom_close_exit));

        charmTipDialog = new TextPopup(getContext());
        charmTipDialog.setText(R.string.text_charm_tip);
        charmTipDialog.setAnimations(
                AnimationUtils.loadAnimation(getActivity(), R.anim.anim_activity_bottom_open_enter),
                AnimationUtils.loadAnimation(getContext(), R.anim.anim_activity_bottom_close_exit));

        // Sends clicks on the week-star icon to accept below.
        ViewClicks.clicks(binding.weekStarEnterIcon, this);

        // Starts a refresh on all four pages at once. Each page sends its own request through the
        // presenter right away, without waiting for the user to swipe to it.
        for (EasyRecyclerAndHolderView recyclerView : pageRecyclers) {
            recyclerView.getSmartRefreshLayout().autoRefresh();
        }

        // A limit of 4 covers every page, so all four lists stay kept while the user swipes.
        binding.viewPager.setOffscreenPageLimit(4);


    }

    /**
     * Stops the refresh spinner, then shows an empty header wrapper followed by the Integer 1.
     * EmptyHolder treats any non-zero value as an error and shows the data-error text.
     */
    @Override
    public void onRankFailed(EasyRecyclerAndHolderView recyclerView, int code) {
        recyclerView.finishRefresh();
        List<Object> objects = new ArrayList<>();
        objects.add(new RankItemWrapper());
        objects.add(1);
        recyclerView.setNewDate(objects);
    }

    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.iv_week_star_enter) {
            RoomNavigator.openWebUrl(getContext(), ImageUrlUtils.buildUrl("week_star_full"));
        }
    }

    @Override
    public void showRank(EasyRecyclerAndHolderView recyclerView, RankTargetsInfoBean rankTargetsInfoBeanList) {
        recyclerView.finishRefresh();
        List<Object> objects = new ArrayList<>();
        if (rankTargetsInfoBeanList.getRankTargetInfoBean() != null)
            objects.add(new RankItemWrapper(rankTargetsInfoBeanList.getRankTargetInfoBean()));
        else
            objects.add(new RankItemWrapper());
        if (rankTargetsInfoBeanList.getRankTargetInfoBeanList() == null || rankTargetsInfoBeanList.getRankTargetInfoBeanList().size() == 0) {
            objects.add(0);
        } else {
            objects.addAll(rankTargetsInfoBeanList.getRankTargetInfoBeanList());
        }
        recyclerView.setNewDate(objects);
    }


    /**
     * Builds one refreshable list that can show three kinds of item: rank beans through the
     * default factory, and RankItemWrapper headers and Integer status items through typed
     * factories. The caller must set the view's tag to its tab index before any row binds, because
     * every holder casts that tag to int.
     */
    public EasyRecyclerAndHolderView createPageView() {
        EasyRecyclerAndHolderView.Builder builder = EasyRecyclerAndHolderView.Builder.create(getActivity());
        // Smart refresh must be enabled, because initViews and EmptyHolder both call
        // getSmartRefreshLayout().autoRefresh().
        builder.setUseSmartRefresh(true);

        EasyRecyclerAndHolderView recyclerView = builder.build();
        // Items that no typed convert factory below matches fall to this factory. In the lists
        // built by showRank, those are the rank bean entries.
        recyclerView.setHolderFactory(new BaseRecyclerAdapter.ViewHolderFactory() {

            @Override
            public BaseRecyclerAdapter.BaseViewHolder createViewHolder(int viewType, ViewGroup parent) {
                return new RankItemFactory(parent).createHolder();
            }
        });

        recyclerView.addConvertViewHolder(new BaseRecyclerAdapter.ConvertFactory<RankItemWrapper>() {
            @Override
            public BaseRecyclerAdapter.BaseViewHolder createViewHolder(int viewType, ViewGroup parent) {
                return new TopRankFactory(parent).createHolder();
            }
        });

        recyclerView.addConvertViewHolder(new BaseRecyclerAdapter.ConvertFactory<Integer>() {
            @Override
            public BaseRecyclerAdapter.BaseViewHolder createViewHolder(int viewType, ViewGroup parent) {
                return new EmptyHolderFactory(parent).createHolder();
            }
        });

        // Every pull-to-refresh, including autoRefresh and a tap on the empty view, reloads the
        // page through the presenter. The result comes back in showRank or onRankFailed.
        recyclerView.setOnRefreshListener(new BaseRecyclerAdapter.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull EasyRecyclerAndHolderView recyclerView, RefreshLayout refreshLayout) {
                presenter.requestRank(recyclerView);
            }

            @Override
            public void onLoadMore(@NonNull EasyRecyclerAndHolderView recyclerView, RefreshLayout refreshLayout) {

            }
        });
        return recyclerView;
    }

    /**
     * The header item of a page. The no-arg form leaves the bean null, which TopRankHolder reads
     * as no header data. The wrapper type lets the adapter tell the header apart from list entries
     * that use the same bean class.
     */
    public class RankItemWrapper {
        private RankTargetsInfoBean.RankTargetInfoBean rankTargetInfoBean;

        public RankItemWrapper() {
        }

        public RankItemWrapper(RankTargetsInfoBean.RankTargetInfoBean rankTargetInfoBean) {
            this.rankTargetInfoBean = rankTargetInfoBean;
        }

        public RankTargetsInfoBean.RankTargetInfoBean getRankTargetInfoBean() {
            return rankTargetInfoBean;
        }
    }

    /**
     * Inflates the header row and pairs it with TopRankHolder.
     */
    public class TopRankFactory extends BaseRecyclerAdapter.BaseViewHolder.BaseItemViewHolder {
        public TopRankFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseRecyclerAdapter.BaseViewHolder createHolder() {
            return new TopRankHolder(WealthRankingTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public class TopRankHolder extends BaseRecyclerAdapter.BaseViewHolder<RankItemWrapper, WealthRankingTitleBinding> {
            public TopRankHolder(WealthRankingTitleBinding viewBinding) {
                super(viewBinding);
                // One builder serves both markers. The radii are set once, and the colour is
                // swapped before each into call, so each marker gets the colour set just before
                // it.
                ShapeBuilder shapeBuilder = ShapeBuilder.newBuilder()
                        .setTopRadius(2)
                        .setBottomRadius(2);
                shapeBuilder.setSolidColor(R.color.c_bt_main_color).into(binding.topMarker);
                shapeBuilder.setSolidColor(R.color.c_21cce3).into(binding.bottomMarker);
            }

            @Override
            public void bindData(RankItemWrapper data, int position) {
                // This is the tag set in createPages. An even index is a daily tab, so the bottom
                // marker label is switched to the today text.
                int tabIndex = (int) getRecyclerView().getTag();
                if (tabIndex % 2 == 0) {
                    binding.bottomMarkerText.setText("今日排行");
                }
                // With no header bean, the no-data tag layout is hidden and the avatar, room,
                // styling, name and click bindings below are all skipped.
                if (data.getRankTargetInfoBean() == null) {
                    binding.noDataTagLayout.setVisibility(View.GONE);
                    return;
                }
                RankTargetsInfoBean.RankTargetInfoBean rankTargetInfoBean = data.getRankTargetInfoBean();
                ImageUtils.displayUrlWithDef(binding.pic,
                        ImageUrlUtils.getPicUrl(rankTargetInfoBean.getPic()), R.mipmap.ic_pic_default_oval);

                // A positive room id means the target is in a room: the online badge animates, and
                // tapping the row joins that room. Otherwise the row click is replaced with one
                // that does nothing, so a reused holder does not keep an earlier target's join
                // action.
                if (rankTargetInfoBean.getRoomId() > 0) {
                    binding.onlineStateLayout.setVisibility(View.VISIBLE);
                    binding.onlineAnim.playAnimation();
                    ViewClicks.clicks(itemView, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            RoomNavigator.joinRoom(getActivity(), rankTargetInfoBean.getRoomId(), 0, "");
                        }
                    });
                } else {
                    binding.onlineStateLayout.setVisibility(View.GONE);
                    binding.onlineAnim.cancelAnimation();
                    ViewClicks.clicks(itemView, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {

                        }
                    });
                }

                // Tabs 2 and 3 get charm styling: charm icon, pink avatar border and charm bar
                // background. Tabs 0 and 1 get wealth styling. Both branches show the score
                // formatted with zero decimals.
                if (tabIndex > 1) {
                    binding.nameView.setDefaultColor(AppUtils.getColor2(R.color.c_text_main_color));
                    binding.nameView.setShowWealth(false);
                    binding.nameView.setShowCharm(true);

                    binding.wealthIdText.setTextColor(AppUtils.getColor2(R.color.c_text_main_color));
                    binding.rankingTopIcon.setImageResource(R.mipmap.icon_ranking_top_charm);
                    binding.pic.setBorderColor(AppUtils.getColor2(R.color.c_fb5b9e));
                    binding.wealthIcon.setImageResource(R.mipmap.icon_charm_value);
                    binding.rankingTopBarLayout.setBackgroundResource(R.mipmap.bg_rankinglist_top_charm);
                    binding.wealthIdText.setText(NumberUtils.formatNumber(rankTargetInfoBean.getScore(), 0));
                } else {
                    binding.nameView.setShowWealth(true);
                    binding.nameView.setShowCharm(false);

                    binding.rankingTopIcon.setImageResource(R.mipmap.icon_ranking_top_wealth);
                    binding.pic.setBorderColor(AppUtils.getColor2(R.color.c_ffcb26));
                    binding.wealthIcon.setImageResource(R.mipmap.ic_gold_coin);
                    binding.rankingTopBarLayout.setBackgroundResource(R.mipmap.bg_rankinglist_top);
                    binding.wealthIdText.setText(NumberUtils.formatNumber(rankTargetInfoBean.getScore(), 0));
                }

                // Level type 3 goes to setTextWithNobleLevel, and types 1 and 2 go to setLevels.
                // RankItemHolder uses the same byte codes.
                binding.nameView.setTextWithNobleLevel(rankTargetInfoBean.getName(), UserLevelUtils.getLevelByType(rankTargetInfoBean.getLevelInfoList(), (byte) 3));
                binding.nameView.setLevels(UserLevelUtils.getLevelByType(rankTargetInfoBean.getLevelInfoList(), (byte) 1), UserLevelUtils.getLevelByType(rankTargetInfoBean.getLevelInfoList(), (byte) 2));

                // Tapping the avatar opens the target's user page. This is separate from the
                // whole-row click set above.
                ViewClicks.clicks(binding.pic, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        RoomNavigator.openUserApplyPage(getActivity(), rankTargetInfoBean.getTargetId(), 0);
                    }
                });
            }
        }
    }

    /**
     * The default factory for list rows, one row per rank entry.
     */
    public class RankItemFactory extends BaseRecyclerAdapter.BaseViewHolder.BaseItemViewHolder {
        public RankItemFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseRecyclerAdapter.BaseViewHolder createHolder() {
            return new RankItemHolder(ItemWealthRankinglistBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public class RankItemHolder extends BaseRecyclerAdapter.BaseViewHolder<RankTargetsInfoBean.RankTargetInfoBean, ItemWealthRankinglistBinding> {
            public RankItemHolder(ItemWealthRankinglistBinding viewBinding) {
                super(viewBinding);
            }

            @Override
            public void bindData(RankTargetsInfoBean.RankTargetInfoBean data, int position) {
                // showRank puts the header wrapper at index 0, so if position is that list index,
                // the first entry arrives as 1 and is shown as rank 1.
                binding.tvPositionText.setText(position + "");
                // Ranks 1 to 3 get a medal image. From rank 4 on, the image is INVISIBLE, so it
                // still takes up its space. Example: position 2 shows the top-2 image, and
                // position 5 hides the image.
                if (position > 3) {
                    binding.ivPositionImg.setVisibility(View.INVISIBLE);
                } else {
                    binding.ivPositionImg.setVisibility(View.VISIBLE);
                }
                switch (position) {
                    case 1:
                        binding.ivPositionImg.setImageResource(R.mipmap.icon_ranking_top1);
                        break;
                    case 2:
                        binding.ivPositionImg.setImageResource(R.mipmap.icon_ranking_top2);
                        break;
                    case 3:
                        binding.ivPositionImg.setImageResource(R.mipmap.icon_ranking_top3);
                        break;
                }
                ImageUtils.displayUrlWithDef(binding.ivPic,
                        ImageUrlUtils.getPicUrl(data.getPic()), R.mipmap.ic_pic_default_oval);
                ViewClicks.clicks(binding.ivPic, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        RoomNavigator.openUserApplyPage(getActivity(), data.getTargetId(), 0);
                    }
                });
                // The same room rule as the header: a tap joins the room when roomId is positive.
                // Otherwise a click that does nothing replaces any earlier handler on this reused
                // row.
                if (data.getRoomId() > 0) {
                    binding.flOnlineState.setVisibility(View.VISIBLE);
                    binding.ivOnlineAnim.playAnimation();
                    ViewClicks.clicks(itemView, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            RoomNavigator.joinRoom(getActivity(), data.getRoomId(), 0, "");
                        }
                    });
                } else {
                    binding.flOnlineState.setVisibility(View.GONE);
                    binding.ivOnlineAnim.cancelAnimation();
                    ViewClicks.clicks(itemView, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {

                        }
                    });
                }

                // score goes to the id-side text and totalScore to the boxed value, both formatted
                // with zero decimals.
                binding.tvIdWealth.setText(NumberUtils.formatNumber(data.getScore(), 0));
                binding.tvWealth.setText(NumberUtils.formatNumber(data.getTotalScore(), 0));

                // Tabs 0-1 are wealth ranks, 2-3 charm ranks; odd tabs are weekly, even tabs daily
                int tabIndex = (int) getRecyclerView().getTag();

                // Charm tabs get the pink stroke and gift-received labels, and wealth tabs get the
                // main colour and gift-sent labels. The parity of tabIndex then picks the weekly
                // or the daily wording.
                if (tabIndex > 1) {
                    binding.idTvName.setShowWealth(false);
                    binding.idTvName.setShowCharm(true);
                    binding.ivIconChare.setImageResource(R.mipmap.icon_charm_value);

                    ShapeBuilder.newBuilder()
                            .setCornerRadius(8)
                            .setStroke(1, R.color.c_fb5b9e)
                            .into(binding.llWealthRight);
                    binding.tvWealth.setTextColor(AppUtils.getColor2(R.color.c_fb5b9e));
                    if (tabIndex % 2 == 1) {
                        binding.tvGiftTag.setText("本周收礼");
                    } else {
                        binding.tvGiftTag.setText("当日收礼");
                    }

                } else {
                    binding.idTvName.setShowWealth(true);
                    binding.idTvName.setShowCharm(false);

                    binding.ivIconChare.setImageResource(R.mipmap.icon_wealth_value);

                    ShapeBuilder.newBuilder()
                            .setCornerRadius(8)
                            .setStroke(1, R.color.c_bt_main_color)
                            .into(binding.llWealthRight);
                    binding.tvWealth.setTextColor(AppUtils.getColor2(R.color.c_bt_main_color));
                    if (tabIndex % 2 == 1) {
                        binding.tvGiftTag.setText("本周送礼");
                    } else {
                        binding.tvGiftTag.setText("当日送礼");
                    }
                }

                binding.idTvName.setText(data.getName());
                binding.idTvName.setLevels(UserLevelUtils.getLevelByType(data.getLevelInfoList(), (byte) 1), UserLevelUtils.getLevelByType(data.getLevelInfoList(), (byte) 2));

                // Tapping the boxed value shows the charm or wealth tip. The tip is shifted left
                // by the box width and up by the tip's text height plus 5dp, which places it above
                // the box.
                ViewClicks.clicks(binding.llWealthRight, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        if (tabIndex > 1) {
                            charmTipDialog.showAt(view, -view.getWidth(), -wealthTipDialog.getTextHeight() - DensityUtils.dp2px(5));
                        } else {
                            wealthTipDialog.showAt(view, -view.getWidth(), -wealthTipDialog.getTextHeight() - DensityUtils.dp2px(5));
                        }
                    }
                });
            }
        }
    }

    /**
     * The status row for the Integer item: 0 from showRank means there are no entries, and 1 from
     * onRankFailed means the request failed.
     */
    public class EmptyHolderFactory extends BaseRecyclerAdapter.BaseViewHolder.BaseItemViewHolder {
        public EmptyHolderFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseRecyclerAdapter.BaseViewHolder createHolder() {
            return new EmptyHolder(NoDataHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public class EmptyHolder extends BaseRecyclerAdapter.BaseViewHolder<Integer, NoDataHolderBinding> {
            public EmptyHolder(NoDataHolderBinding viewBinding) {
                super(viewBinding);
                // Sets a full-width row 400dp tall, whatever layout params the inflated view had.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(400));
                itemView.setLayoutParams(layoutParams);
                binding.failedView.showEmptyView();
                binding.failedView.setEmptyText("暂无数据");
            }

            @Override
            public void bindData(Integer data, int position) {

                // Tapping the status row starts the page's refresh again, which reaches
                // presenter.requestRank through the listener set in createPageView.
                ViewClicks.clicks(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        getRecyclerView().getSmartRefreshLayout().autoRefresh();
                    }
                });
                // 0 shows the no-data text, and any other value, such as the 1 from onRankFailed,
                // shows the data-error text. The constructor already set the no-data text, but
                // binding must set it again because the holder may be reused after an error.
                if (data == 0) {
                    binding.failedView.setEmptyText("暂无数据");
                } else {
                    binding.failedView.setEmptyText("数据出错");
                }
            }
        }
    }
}
