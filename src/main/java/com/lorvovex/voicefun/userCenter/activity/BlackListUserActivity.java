/*
 * Shows the user's blacklist in pages of 20 and lets rows be selected and removed together. A
 * pull-to-refresh resets offset and blackList and asks the presenter for the first page. Load-more
 * requests the page at the current offset, and showBlackList appends each page and advances
 * offset. Tapping a row toggles its user id in selectedUserIds, which the adapter, the row holders
 * and the toolbar share; the Remove menu is enabled only while that list is non-empty. Remove
 * sends the ids through removePresenter; onUsersUnblocked then drops those rows locally and clears
 * the selection.
 */
package com.lorvovex.voicefun.userCenter.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.userCenter.bean.BlackListBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.ActivityBlackListBinding;
import app.binding.ItemBlackListContentBinding;
import app.contract2.BlackListContract;
import app.contract2.TagListContract;
import app.dialog3.LoadingDialog;
import app.presenter2.BlackListPresenter;
import app.presenter2.PathListPresenter;
import app.util2.AppUtils;
import app.util2.ImageUtils;
import app.util2.RoomNavigator;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

import recycler.BaseRecyclerAdapter.BaseViewHolder;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.functions.Consumer;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import image.ImageUrlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户个人的黑名单列表展示
 *
 */
public class BlackListUserActivity extends BaseActivity<ActivityBlackListBinding> implements BlackListContract.BlackListView, TagListContract.TagListView {

    /**
     * Rows shown by the adapter; null means nothing is loaded, and getItemCount then returns 0.
     */
    private List<BlackListBean.BlackItemBean> blackList;
    /**
     * Used only to send unblock requests, whose results come back through onUsersUnblocked or
     * onUnblockUsersFailed.
     */
    private TagListContract.TagListPresenter removePresenter;
    private BlackListAdapter adapter;
    /**
     * User ids kept as strings of item.userId; created on the first row tap and reset to null
     * after a successful removal.
     */
    private List<String> selectedUserIds;
    private BlackListContract.BlackListPresenter presenter;

    /**
     * Start index of the next page to request; once the last page has arrived it equals the total.
     */
    private int offset;
    private static final int PAGE_SIZE = 20;


    @Override
    public ActivityBlackListBinding createBinding() {
        return ActivityBlackListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarStyle(104);
        this.presenter = new BlackListPresenter(this);
        this.removePresenter = new PathListPresenter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new BlackListAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the list before the request makes the response replace the rows instead
                // of appending to stale ones.
                offset = 0;
                blackList = null;
                presenter.loadBlackList(offset, PAGE_SIZE);
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadBlackList(offset, PAGE_SIZE);
            }
        });

        // Runs the refresh listener above, which loads the first page.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        toolBar.setMenuTextAndShow(getString(R.string.text_remove), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // 移除黑名单的几个用户
                removePresenter.unblockUsers(selectedUserIds);
            }
        });
        // Disabled until a row is selected; row taps switch it on and off.
        toolBar.setMenuEnable(false);
        toolBar.setMenuEnableColor(R.color.sel_enable_242323_666666);
    }


    private void stopRefreshing() {
        // Both indicators are finished because the callback does not know whether a refresh or a
        // load-more started the request.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void showBlackList(BlackListBean data) {
        stopRefreshing();
        // An empty result also drops any rows already shown and stops further load-more.
        if (data == null || data.total == 0) {
            binding.failedView.showEmptyView();
            blackList = null;
            adapter.notifyDataSetChanged();
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        binding.failedView.hideEmptyView();

        // Example with total 45: offset 0 gives 45 > 20, so offset becomes 20; then 45 > 40 gives
        // 40; then 45 <= 60 sets offset to 45 and ends load-more.
        if (data.total <= offset + PAGE_SIZE) {
            offset = data.total;
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            offset += PAGE_SIZE;
            // Load-more is enabled again after a refresh when more pages remain.
            binding.refreshLayout.setEnableLoadMore(true);
        }
        if (blackList == null) {
            blackList = new ArrayList<>();
        }
        blackList.addAll(data.list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showBlackListError(int code) {
        stopRefreshing();
        // The rows already shown and offset stay as they were, so the next load-more asks for the
        // same page again.
        binding.failedView.showNoNetView();
    }


    public class BlackListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new BlackItemViewHolder(ItemBlackListContentBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int i) {
            baseViewHolder.bind(blackList.get(i), i);
        }

        @Override
        public int getItemCount() {
            return blackList == null ? 0 : blackList.size();
        }
    }

    public class BlackItemViewHolder extends BaseViewHolder<BlackListBean.BlackItemBean, ItemBlackListContentBinding> {

        public BlackItemViewHolder(ItemBlackListContentBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bind(final BlackListBean.BlackItemBean item, int position) {
            binding.name.setText(item.nickName);
            ImageUtils.displayUrlWithDef(binding.picture, ImageUrlUtils.getImageUrl(item.headPic), R.mipmap.ic_pic_default_oval);
            ViewClicks.clicks(binding.picture, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    RoomNavigator.openUserApplyPage(BlackListUserActivity.this, item.userId, 8);
                }
            });
            // Rows are recycled, so the click listeners are attached again on every bind for the
            // current item.
            binding.userSurfing.setText(String.format(AppUtils.getString3(R.string.id_d), item.surfing));
            // Rows are recycled, so the selected mark is restored on every bind from
            // selectedUserIds.
            binding.selectState.setSelected(selectedUserIds != null && selectedUserIds.contains(String.valueOf(item.userId)));
            ViewClicks.clicks(itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (selectedUserIds == null) {
                        selectedUserIds = new ArrayList<>();
                    }
                    // The row's own selected state decides whether this tap adds or removes the
                    // id, keeping the view and selectedUserIds in step.
                    if (binding.selectState.isSelected()) {
                        binding.selectState.setSelected(false);
                        selectedUserIds.remove(String.valueOf(item.userId));
                    } else {
                        selectedUserIds.add(String.valueOf(item.userId));
                        binding.selectState.setSelected(true);
                    }
                    // Qualified with the activity because this holder's own binding field refers
                    // to the row layout.
                    BlackListUserActivity.this.binding.toolbar.setMenuEnable(selectedUserIds.size() > 0);
                }
            });
        }

    }

    @Override
    public void onUnblockUsersFailed(int code) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestError(code);
    }

    @Override
    public void onUsersUnblocked(List<String> data) {
        // 从集合中移除
        LoadingDialog.getInstance(this).dismiss();
        ToastUtil.showShortRes(R.string.remove_success);
        // Removals go to a copy because blackList is being iterated; the break drops at most one
        // row for each returned id.
        List<BlackListBean.BlackItemBean> newList = new ArrayList<>();
        newList.addAll(blackList);
        for (String item : data) {
            for (BlackListBean.BlackItemBean blackItemBean : blackList) {
                if (blackItemBean.userId == Integer.valueOf(item)) {
                    newList.remove(blackItemBean);
                    break;
                }
            }
        }
        blackList = newList;
        adapter.notifyDataSetChanged();
        // When every row has been removed the empty view is shown.
        if (blackList.size() == 0) {
            binding.failedView.showEmptyView();
        }
        // The selection is cleared and Remove disabled, since the selected users are gone.
        selectedUserIds = null;
        binding.toolbar.setMenuEnable(false);
    }
}
