/*
 * Shows a pull-to-refresh, paged list of global notifications in a vertical RecyclerView, loaded
 * through GlobalNotifyPresenter. initData attaches the adapter, creates the presenter, registers
 * the refresh and load-more callbacks and then starts a refresh; the presenter answers through the
 * NotifyView callbacks below. A refresh result replaces notifyList and a load-more result appends
 * to it. Both success callbacks close the refresh layout's pending state and set its no-more-data
 * flag. The toolbar menu opens an explanatory text popup.
 */
package com.lorvovex.voicefun.friend.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.bussinessModel.api.bean.GlobalNotifyBean;

import app.contract3.NotifyContract;

import app.binding.GlobalNotifyHighBinding;
import app.binding.ItemGlobalNotifyHighBinding;

import io.reactivex.functions.Consumer;

import notify.GlobalNotifyAltHolder;

import popup.TextPopup;

import app.presenter.GlobalNotifyPresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.util2.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Intro:高等级全局通知列表
 */
public class GlobalNotifyHighActivity extends BaseActivity<GlobalNotifyHighBinding> implements NotifyContract.NotifyView {
    private NotifyAdapter adapter;
    // 说明弹窗
    private TextPopup tipPopup;
    /**
     * Stays null until the first result arrives. A refresh replaces it, and load-more
     * appends to it.
     */
    private List<GlobalNotifyBean> notifyList;
    // 控制器
    private NotifyContract.NotifyListener presenter;

    @Override
    public GlobalNotifyHighBinding createBinding() {
        return GlobalNotifyHighBinding.inflate(getLayoutInflater());
    }

    /**
     * Reads the activity's notifyList field directly, so every change to that field must be
     * followed by notifyDataSetChanged for the rows to stay in step.
     */
    public class NotifyAdapter extends RecyclerView.Adapter<GlobalNotifyAltHolder> {

        @NonNull
        @Override
        public GlobalNotifyAltHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GlobalNotifyAltHolder(ItemGlobalNotifyHighBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }


        @Override
        public void onBindViewHolder(@NonNull GlobalNotifyAltHolder holder, int position) {
            holder.bind(notifyList.get(position), position);
        }

        @Override
        public int getItemCount() {
            // The list is empty until the first result arrives, because notifyList is null
            // before that.
            return notifyList == null ? 0 : notifyList.size();
        }
    }

    @Override
    public void showNotifyError(int code) {
        // A failed refresh shows the no-network view for any code and ends the spinner as failed.
        // notifyList is not touched, so rows from an earlier success stay in the adapter.
        binding.failedView.showNoNetView();
        binding.refreshLayout.finishRefresh(false);
    }

    @Override
    public void showMoreNotifyError(int code) {
        // A failed load-more only ends the footer as failed; the list and the no-more-data flag
        // are left as they were.
        binding.refreshLayout.finishLoadMore(false);
    }

    @Override
    public void refreshNotifyList(List<GlobalNotifyBean> expressBeanList, boolean lastPage) {
        binding.failedView.hideEmptyView();
        binding.refreshLayout.finishRefresh(true);
        // The next refresh or load-more result sets this flag again, so a last page does not block
        // a later pull-to-refresh.
        binding.refreshLayout.setNoMoreData(lastPage);
        // The delivered list object is stored, not copied, so later load-more pages are added into
        // that same object. A null list shows as zero rows.
        this.notifyList = expressBeanList;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLatestHighNotice(List<GlobalNotifyBean> dataList) {

    }

    /**
     * A load-more page is appended to the list from the last refresh. If no refresh result has
     * arrived yet, the page starts a new list.
     */
    @Override
    public void appendNotifyList(List<GlobalNotifyBean> expressBeanList, boolean lastPage) {
        binding.refreshLayout.finishLoadMore(true);
        binding.refreshLayout.setNoMoreData(lastPage);
        // Covers a load-more result that arrives before any refresh result, or after a refresh
        // that delivered null.
        if (this.notifyList == null) {
            this.notifyList = new ArrayList<>();
        }
        this.notifyList.addAll(expressBeanList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLatestHighNoticeError(int code) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarStyle(104);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        this.adapter = new NotifyAdapter();
        binding.recyclerView.setAdapter(this.adapter);
        this.presenter = new GlobalNotifyPresenter(this);
        // 刷新列表
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Refresh and load-more pass the same argument, 2, so both page through the same
                // list; the home list passes 1 instead.
                presenter.loadMoreNotifications(2);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.refreshNotifications(2);
            }
        });
        // autoRefresh fires onRefresh, which sends the first request; until its result arrives the
        // adapter reports zero rows.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        toolBar.setMenuTextAndShow(getString(R.string.text_instruction), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                if (tipPopup == null) {
                    tipPopup = new TextPopup(GlobalNotifyHighActivity.this);
                    tipPopup.setText(R.string.text_notice_intro);
                }
                tipPopup.showAt(view, DensityUtils.getScreenWidth(), view.getHeight());
            }
        });
    }
}
