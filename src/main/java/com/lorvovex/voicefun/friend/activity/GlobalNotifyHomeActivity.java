/*
 * Shows a paged, pull-to-refresh list of global notifications, plus a banner holding the newest
 * high-level notice, both loaded through GlobalNotifyPresenter. Each refresh requests the list and
 * the latest high notice together, while load-more only extends the list. Refresh results replace
 * notifyList, load-more results append to it, and the adapter reads that field directly. A button
 * opens GlobalNotifyHighActivity and the toolbar menu shows an explanatory popup. When
 * App.timingEnabled is set, the time until the first list result is logged once.
 */
package com.lorvovex.voicefun.friend.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.base.application.App;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.bussinessModel.api.bean.GlobalNotifyBean;

import app.contract3.NotifyContract;

import app.binding.ActivityGlobalNotifyHomeBinding;
import app.binding.ItemGlobalNotifyBinding;

import io.reactivex.functions.Consumer;

import notify.GlobalNotifyItemHolder;

import popup.TextPopup;

import app.presenter.GlobalNotifyPresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.util2.DensityUtils;
import app.util2.ViewClicks;

import java.util.ArrayList;
import java.util.List;

/**
 * Intro: 全局通知列表
 */
public class GlobalNotifyHomeActivity extends BaseActivity<ActivityGlobalNotifyHomeBinding> implements NotifyContract.NotifyView {
    private NotifyAdapter adapter;
    // 说明弹窗
    private TextPopup tipPopup;
    /**
     * Null until the first result. A refresh stores the delivered list itself and load-more adds
     * into it, and the adapter sees both through this field.
     */
    private List<GlobalNotifyBean> notifyList;
    private NotifyContract.NotifyListener presenter;

    @Override
    public ActivityGlobalNotifyHomeBinding createBinding() {
        return ActivityGlobalNotifyHomeBinding.inflate(getLayoutInflater());
    }

    public class NotifyAdapter extends RecyclerView.Adapter<GlobalNotifyItemHolder> {

        @NonNull
        @Override
        public GlobalNotifyItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GlobalNotifyItemHolder(ItemGlobalNotifyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }


        @Override
        public void onBindViewHolder(@NonNull GlobalNotifyItemHolder holder, int position) {
            holder.bind(notifyList.get(position), position);
        }

        @Override
        public int getItemCount() {
            return notifyList == null ? 0 : notifyList.size();
        }
    }

    @Override
    public void showNotifyError(int code) {
        binding.failedView.showNoNetView();
        binding.refreshLayout.finishRefresh(false);
    }

    @Override
    public void showMoreNotifyError(int code) {
        binding.refreshLayout.finishLoadMore(false);
    }

    @Override
    public void refreshNotifyList(List<GlobalNotifyBean> expressBeanList, boolean lastPage) {
        // Only the first refresh result after initData is logged; firstLoad is then cleared, so
        // later pull-to-refresh results are not timed. The value is milliseconds since startTime,
        // which initData sets only when timing is on.
        if (App.timingEnabled && firstLoad) {
            firstLoad = false;
            Log.i("TestinExternalLog", "TestinLog-Event>>>> ID Times, Key NotifyListInit, Value " + (System.currentTimeMillis() - startTime));
        }
        binding.failedView.hideEmptyView();
        binding.refreshLayout.finishRefresh(true);
        binding.refreshLayout.setNoMoreData(lastPage);
        this.notifyList = expressBeanList;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLatestHighNotice(List<GlobalNotifyBean> dataList) {
        // 第一条放在最上面
        if (dataList == null || dataList.size() == 0) {
            // A null or empty result hides the banner, so a refresh that finds no high notice
            // removes one shown earlier.
            binding.highNotifyContainer.setVisibility(View.GONE);
            return;
        }
        showNotice(dataList.get(0));
    }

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

    /**
     * Makes the banner visible and binds the item at position 0. A null item hides the banner
     * instead.
     */
    private void showNotice(GlobalNotifyBean data) {
        if (data == null) {
            binding.highNotifyContainer.setVisibility(View.GONE);
            return;
        }
        binding.highNotifyContainer.setVisibility(View.VISIBLE);
        binding.notifyView.bind(data, 0);
    }

    /**
     * Timing state for the single first-load log. startTime stays 0 when timing is disabled.
     */
    private boolean firstLoad = true;
    private long startTime = 0;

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
                // Load-more passes 1, the same value as refresh, while the high-only list passes
                // 2.
                presenter.loadMoreNotifications(1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.refreshNotifications(1);
                // The high notice is reloaded on every refresh but not on load-more.
                presenter.loadLatestHighNotice();
            }
        });

        ViewClicks.clicks(binding.goHighList, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                pageHelper.startActivity(GlobalNotifyHighActivity.class);
            }
        });

        binding.refreshLayout.autoRefresh();
        // startTime is taken right after autoRefresh is requested.
        if (App.timingEnabled) {
            startTime = System.currentTimeMillis();
        }
    }

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        toolBar.setMenuTextAndShow(getString(R.string.text_instruction), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                if (tipPopup == null) {
                    tipPopup = new TextPopup(GlobalNotifyHomeActivity.this);
                    tipPopup.setText(R.string.text_notice_intro);
                }
                tipPopup.showAt(view, DensityUtils.getScreenWidth(), view.getHeight());
            }
        });
    }
}
