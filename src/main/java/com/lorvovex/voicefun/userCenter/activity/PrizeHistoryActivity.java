/*
 * Shows the user's prize history as a paged list. An automatic refresh of the list view starts
 * every load: the first load, pull-to-refresh and retries from the failed view. That refresh asks
 * the presenter for pages, and the presenter answers through showLuckGoods or onLuckGoodsFailed.
 * Pull-to-refresh always requests index 0, while load-more passes the index the list view tracks.
 * The nested holder factory inflates one row layout and binds each LuckGoodsInfoBean to it.
 */
package com.lorvovex.voicefun.userCenter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.AbstractBaseActivity;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;
import com.lorvovex.voicefun.bussinessModel.api.bean.PageBean;
import com.lorvovex.voicefun.userCenter.bean.LuckGoodsInfoBean;

import recycler.BaseRecyclerAdapter.BaseViewHolder;
import recycler.BaseRecyclerAdapter.BaseViewHolder.BaseItemViewHolder;
import recycler.BaseRecyclerAdapter.HolderFactory;
import recycler.BaseRecyclerAdapter.OnRefreshLoadMoreListener;
import app.contract2.LuckGoodsContract;
import app.binding.ActivityPrizeHistoryBinding;
import app.binding.PrizeHistoryContainerBinding;
import image.ImageUrlUtils;
import app.presenter2.LuckGoodsPagePresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.util2.AppUtils;
import app.util2.ImageUtils;
import app.util2.TimeUtils;

/**
 * 奖品历史记录
 */
public class PrizeHistoryActivity extends AbstractBaseActivity<LuckGoodsPagePresenter, ActivityPrizeHistoryBinding> implements LuckGoodsContract.LuckGoodsView {

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        toolBar.setBackgroundToolbar(R.color.c_transparent);
        toolBar.setTitleColor(R.color.c_text_main_color);
        toolBar.setTitle(AppUtils.getString3(R.string.prize_history));
        toolBar.setBackIcon(R.mipmap.ic_back_white);
        toolBar.setLineColor(R.color.c_line_color);
    }

    @Override
    public void initViews() {
        binding.easyRecyclerAndHolderView.setFailedView(binding.failedView);
        // Both refresh callbacks read this value back, so changing it changes the size of every
        // request, for example loadLuckGoods(0, 30) on refresh.
        binding.easyRecyclerAndHolderView.setPageSize(30);
        binding.easyRecyclerAndHolderView.setHolderFactory(new HolderFactory() {
            @Override
            public BaseViewHolder createViewHolder(int viewType, ViewGroup parent) {
                // A fresh factory is built per holder and viewType is ignored, so every row uses
                // the same prize layout.
                return new PrizeItemHolderFactory(parent).createHolder();
            }
        });
        binding.easyRecyclerAndHolderView.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull EasyRecyclerAndHolderView easyRecyclerAndHolderView, RefreshLayout smartRefreshLayout) {
                // Refresh always restarts from index 0 instead of the tracked index.
                presenter.loadLuckGoods(0, easyRecyclerAndHolderView.getPageSize());
            }

            @Override
            public void onLoadMore(@NonNull EasyRecyclerAndHolderView easyRecyclerAndHolderView, RefreshLayout smartRefreshLayout) {
                // Load-more uses the index kept by the list view, so paging depends on that index
                // being advanced when page data arrives.
                presenter.loadLuckGoods(easyRecyclerAndHolderView.getIndex(), easyRecyclerAndHolderView.getPageSize());
            }
        });
        binding.failedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry goes through the same auto refresh, so it ends in onRefresh and requests
                // index 0 again.
                binding.easyRecyclerAndHolderView.getSmartRefreshLayout().autoRefresh();
            }
        });
    }

    @Override
    public void initListeners() {
        // The first load is only started here; without this call the list stays empty until the
        // user pulls to refresh.
        binding.easyRecyclerAndHolderView.getSmartRefreshLayout().autoRefresh();
    }


    @Override
    public void onLuckGoodsFailed(int code) {
        // Loading is finished before the no-network view is shown, so the refresh indicator does
        // not keep spinning on failure; the error code is not used.
        binding.easyRecyclerAndHolderView.finishLoading();
        binding.easyRecyclerAndHolderView.showNoNetView();
    }

    @Override
    public void showLuckGoods(PageBean<LuckGoodsInfoBean> info) {
        // This is the only place fetched data enters the list; the whole page bean is handed to
        // the list view.
        binding.easyRecyclerAndHolderView.setPageData(info);
    }


    @Override
    public ActivityPrizeHistoryBinding createBinding() {
        return ActivityPrizeHistoryBinding.inflate(getLayoutInflater());
    }

    /**
     * Despite the Factory name, this is a BaseItemViewHolder subclass whose createHolder inflates
     * the row binding and wraps it in a PrizeItemHolder.
     */
    public class PrizeItemHolderFactory extends BaseItemViewHolder {

        public PrizeItemHolderFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseViewHolder createHolder() {
            // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
            PrizeHistoryContainerBinding binding = PrizeHistoryContainerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new PrizeItemHolder(binding);
        }

        public class PrizeItemHolder extends BaseViewHolder<LuckGoodsInfoBean, PrizeHistoryContainerBinding> {

            public PrizeItemHolder(PrizeHistoryContainerBinding itemView) {
                super(itemView);
            }

            @Override
            public void bindData(LuckGoodsInfoBean item, int position) {
                // The format string is filled with the name first and the count second, so its
                // placeholders must accept those values in that order.
                String nameStr = PrizeHistoryActivity.this.getBaseContext().getResources().getString(R.string.text_item_luckhistory);
                String str = String.format(nameStr, item.getName(), item.getNum());
                binding.tvName.setText(str);
                binding.tvTime.setText(TimeUtils.formatTime(item.getCreateTime()));
                // The stored picture path is turned into a full URL before loading, and a default
                // picture is used when it cannot be shown.
                ImageUtils.displayObjectDefaultPic(binding.ivItemIcon, ImageUrlUtils.toFullUrl(item.getPic()));
            }
        }
    }

}
