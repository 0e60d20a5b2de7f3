/*
 * Shows the room's prize-draw history as a paged, pull-to-refresh list. A refresh requests page
 * index 0 and a load-more requests from the list's current index; both pass the type "3" and the
 * page size of 30 to the presenter. Results come back through showWinningHistory and failures
 * through showLoadFailed. When nothing has loaded, the list is replaced by a single Integer row
 * that FooterViewHolder draws as an empty view. Each history row holds its own nested list of won
 * goods, whose names and icons are looked up in GoodsManager.
 */
package com.lorvovex.voicefun.lantaren.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;
import com.lorvovex.voicefun.bussinessModel.api.bean.PageBean;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.common.views.refresh.AppRefreshHeader;
import com.lorvovex.voicefun.lantaren.bean.WinningHistoryBean;

import app.binding.ActivityRoomPrizeHistoryBinding;
import app.binding.GoodsHolderBinding;
import app.binding.ItemWinningRecordBinding;
import app.binding.NoDataHolderBinding;
import app.contract2.WinningHistoryContract;
import app.manager.GoodsManager;
import app.presenter2.WinningHistoryPresenter;
import app.util2.ImageUtils;
import app.util2.TimeUtils;
import app.util2.ViewClicks;

import recycler.BaseRecyclerAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.functions.Consumer;

import image.ImageUrlUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RoomPrizeHistoryActivity extends BaseActivity<ActivityRoomPrizeHistoryBinding> implements
        WinningHistoryContract.WinningHistoryView {
    /**
     * Created in initData; the refresh and load-more callbacks call it, so they depend on initData
     * having run first.
     */
    private WinningHistoryPresenter presenter;

    @Override
    public void showWinningHistory(PageBean<WinningHistoryBean> bean) {
        // The page is always passed to the list, even when it is null or empty. The placeholder
        // below then replaces the list contents when needed.
        binding.recyclerView.setPageData(bean);
        // Because && binds tighter than ||, this reads as bean == null || (first page and empty
        // list). An empty later page, say index 2 with size 0, keeps the existing rows; an empty
        // first page shows the placeholder.
        if (bean == null || bean.getIndex() == 0 && bean.getList().size() == 0) {
            // A one-element Integer list whose item is handled by the Integer convert factory,
            // which shows the empty view.
            List<Integer> list = new ArrayList<>();
            list.add(0);
            binding.recyclerView.setNewDate(list);
        }
    }

    @Override
    public void showLoadFailed(int errorCode) {
        // On failure before any page has loaded the list is replaced by the same placeholder row,
        // and load-more is finished so the footer stops spinning.
        if (binding.recyclerView.getIndex() == 0) {
            List<Integer> list = new ArrayList<>();
            list.add(0);
            binding.recyclerView.setNewDate(list);
        }
        binding.recyclerView.finishLoading();
    }


    @Override
    public ActivityRoomPrizeHistoryBinding createBinding() {
        return ActivityRoomPrizeHistoryBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isRoomFloatingEnabled() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        presenter = new WinningHistoryPresenter(this);
        binding.recyclerView.setHolderFactory(new BaseRecyclerAdapter.ViewHolderFactory() {
            @Override
            public BaseRecyclerAdapter.BaseViewHolder createViewHolder(int viewType, ViewGroup parent) {
                return new HistoryAdapterFactory(parent).createHolder();
            }
        });

        // Integer items are built by this convert factory rather than the history factory, which
        // is how the placeholder row becomes the empty view.
        binding.recyclerView.addConvertViewHolder(new BaseRecyclerAdapter.ConvertViewHolderFactory<Integer>() {
            @Override
            public BaseRecyclerAdapter.BaseViewHolder createViewHolder(int viewType, ViewGroup parent) {
                return new FooterAdapterFactory(parent).createHolder();
            }
        });


        // Page size shared by refresh, which starts from index 0, and load-more, which starts from
        // getIndex().
        binding.recyclerView.setPageSize(30);
        AppRefreshHeader appRefreshHeader = new AppRefreshHeader(this);
        appRefreshHeader.setTextColorRes(R.color.c_ffffff);
        binding.recyclerView.getSmartRefreshLayout().setRefreshHeader(appRefreshHeader);
        binding.recyclerView.setOnRefreshListener(new BaseRecyclerAdapter.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull EasyRecyclerAndHolderView view, RefreshLayout refreshLayout) {
                // A refresh always restarts from index 0, while load-more continues from the
                // list's current index.
                presenter.loadWinningHistory("3", 0, view.getPageSize());
            }

            @Override
            public void onLoadMore(@NonNull EasyRecyclerAndHolderView view, RefreshLayout refreshLayout) {
                presenter.loadWinningHistory("3", view.getIndex(), view.getPageSize());
            }
        });

        binding.recyclerView.finishRefreshing();
    }

    public static class FooterAdapterFactory extends BaseRecyclerAdapter.BaseViewHolder.BaseItemViewHolder {

        public FooterAdapterFactory(ViewGroup parent) {
            super(parent);
        }

        public static class FooterViewHolder extends BaseRecyclerAdapter.BaseViewHolder<Integer, NoDataHolderBinding> {

            public FooterViewHolder(NoDataHolderBinding binding) {
                super(binding);
                // The empty view is shown once at creation, since this holder only ever displays
                // the placeholder.
                binding.failedView.showEmptyView();
            }

            @Override
            public void bindData(Integer integer, int position) {
                // The click handler is attached again on each bind and calls finishRefreshing on
                // the hosting list.
                ViewClicks.clicks(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        getRecyclerView().finishRefreshing();
                    }
                });
            }
        }

        @Override
        public BaseRecyclerAdapter.BaseViewHolder createHolder() {
            return new FooterViewHolder(NoDataHolderBinding.inflate(layoutInflater, parent, false));
        }
    }

    public static class HistoryAdapterFactory extends BaseRecyclerAdapter.BaseViewHolder.BaseItemViewHolder {

        public HistoryAdapterFactory(ViewGroup parent) {
            super(parent);
        }

        /**
         * History row showing the draw count, the formatted creation time and a nested list of the
         * goods won.
         */
        public static class HistoryViewHolder extends BaseRecyclerAdapter.BaseViewHolder<WinningHistoryBean, ItemWinningRecordBinding> {

            public HistoryViewHolder(ItemWinningRecordBinding binding) {
                super(binding);
                // The nested list's factory is set once in the constructor; each bind only
                // replaces that list's data.
                binding.recyclerView.setHolderFactory(new BaseRecyclerAdapter.ViewHolderFactory() {
                    @Override
                    public BaseRecyclerAdapter.BaseViewHolder createViewHolder(int viewType, ViewGroup parent) {
                        return new GoodsAdapterFactory(parent).createHolder();
                    }
                });
            }

            @Override
            public void bindData(WinningHistoryBean winningHistoryBean, int position) {
                // Prefix text followed by the draw count; times 10 gives "抽奖x10".
                binding.idTvNumber.setText("抽奖x" + winningHistoryBean.times);
                // A new SimpleDateFormat is made per bind, using the device locale and a
                // year/month/day date with 24-hour time including seconds.
                binding.tvTime.setText(TimeUtils.formatTime(winningHistoryBean.createTime,
                        new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())));
                // setNewDate replaces the nested list's data, so a reused holder shows this row's
                // goods.
                binding.recyclerView.setNewDate(winningHistoryBean.luckGoodsInfos);
            }
        }

        @Override
        public BaseRecyclerAdapter.BaseViewHolder createHolder() {
            return new HistoryViewHolder(ItemWinningRecordBinding.inflate(layoutInflater, parent,
                    false));
        }
    }

    public static class GoodsAdapterFactory extends BaseRecyclerAdapter.BaseViewHolder.BaseItemViewHolder {

        public GoodsAdapterFactory(ViewGroup parent) {
            super(parent);
        }

        public static class GoodsViewHolder extends BaseRecyclerAdapter.BaseViewHolder<WinningHistoryBean.LuckGoodsInfo,
                GoodsHolderBinding> {

            public GoodsViewHolder(GoodsHolderBinding binding) {
                super(binding);
            }

            @Override
            public void bindData(WinningHistoryBean.LuckGoodsInfo luckGoodsInfo, int position) {
                // Goods are matched by id across all goods types. Name and icon are set only when
                // the id resolves, while the count is set either way; goodsNum 3 shows "x3".
                GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoodsByIdAnyType(luckGoodsInfo.goodsId);
                if (goodsItemBean != null) {
                    binding.tvGiftName.setText(goodsItemBean.getGoodsName());
                    // The icon URL is built from the goods icon path through ImageUrlUtils, with a
                    // default picture shown while the image loads.
                    ImageUtils.displayObjectDefaultPic(binding.ivGift, ImageUrlUtils.buildUrl(goodsItemBean.getGoodsIoc()));
                }
                binding.tvNum.setText("x" + luckGoodsInfo.goodsNum);
            }
        }

        @Override
        public BaseRecyclerAdapter.BaseViewHolder createHolder() {
            return new GoodsViewHolder(GoodsHolderBinding.inflate(layoutInflater, parent, false));
        }
    }

}
