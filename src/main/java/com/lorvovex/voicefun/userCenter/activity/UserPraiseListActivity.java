/*
 * Lists the users who liked the signed-in user, fetched in pages of 20 through
 * PraiseListPresenter. The list view calls onRefresh and onLoadMore, which request the page
 * starting at 0 or at the view's current index. The presenter answers with showPraiseList,
 * showPraiseEmpty or onLoadPraiseListFailed. Each row shows the liker's avatar, name, sex, extra
 * info, last active time and like count, and tapping the avatar opens that user's page.
 */
package com.lorvovex.voicefun.userCenter.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.GetPraiseListBinding;
import app.binding.ItemUserPraiseContentBinding;
import app.contract2.UserPraiseContract;
import app.presenter2.PraiseListPresenter;
import app.session2.UserSession;
import app.util2.AppUtils;
import app.util2.RoomNavigator;
import app.util2.TimeUtils;
import app.util2.ViewClicks;

import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;
import com.lorvovex.voicefun.bussinessModel.api.bean.PageBean;
import com.lorvovex.voicefun.userCenter.bean.resp.UserPraiseListBean;

import recycler.BaseRecyclerAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.functions.Consumer;

public class UserPraiseListActivity extends BaseActivity<GetPraiseListBinding> implements UserPraiseContract.UserPraiseView {

    private UserPraiseContract.UserPraisePresenter presenter;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarStyle(104);
        presenter = new PraiseListPresenter(this);

        binding.recyclerView.setHolderFactory(new BaseRecyclerAdapter.ViewHolderFactory() {
            @Override
            public BaseRecyclerAdapter.BaseViewHolder createViewHolder(int viewType, ViewGroup parent) {
                return new PraiseItemFactory(parent).createItemHolder();
            }
        });
        // Both listeners read this size back from the view, so every request asks for 20 items.
        binding.recyclerView.setPageSize(20);
        binding.recyclerView.setOnRefreshListener(new BaseRecyclerAdapter.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull EasyRecyclerAndHolderView recyclerAndHolderView, RefreshLayout refreshLayout) {
                // Refresh always starts from index 0, while load more passes the view's current
                // index; both use the signed-in user's id.
                getPresenter(UserPraiseListActivity.this).loadPraiseList(UserSession.getInstance().getUser().userId, 0, binding.recyclerView.getPageSize());
            }

            @Override
            public void onLoadMore(@NonNull EasyRecyclerAndHolderView recyclerAndHolderView, RefreshLayout refreshLayout) {
                getPresenter(UserPraiseListActivity.this).loadPraiseList(UserSession.getInstance().getUser().userId, binding.recyclerView.getIndex(), binding.recyclerView.getPageSize());
            }
        });

        binding.recyclerView.finishRefreshing();

    }

    @Override
    public GetPraiseListBinding createBinding() {
        return GetPraiseListBinding.inflate(getLayoutInflater());
    }

    public static UserPraiseContract.UserPraisePresenter getPresenter(UserPraiseListActivity activity) {
        return activity.presenter;
    }

    @Override
    public void showPraiseList(PageBean<UserPraiseListBean> pagePraiseList) {
        binding.recyclerView.setPageData(pagePraiseList);
    }

    @Override
    public void onLoadPraiseListFailed(int code) {
        // Failures and empty results both stop the loading indicator, but only failures show a
        // request error.
        binding.recyclerView.finishLoading();
        AppUtils.showRequestError(code);
    }

    @Override
    public void showPraiseEmpty() {
        binding.recyclerView.finishLoading();
    }

    @Override
    public boolean isRoomFloatingEnabled() {
        return false;
    }

    public class PraiseItemFactory extends BaseRecyclerAdapter.BaseViewHolder.BaseItemViewHolder {

        public PraiseItemFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseRecyclerAdapter.BaseViewHolder createItemHolder() {
            return new PraiseItemHolder(ItemUserPraiseContentBinding.inflate(inflater, parent, false));
        }

        public class PraiseItemHolder extends BaseRecyclerAdapter.BaseViewHolder<UserPraiseListBean, ItemUserPraiseContentBinding> {
            public PraiseItemHolder(ItemUserPraiseContentBinding viewBinding) {
                super(viewBinding);
            }

            @Override
            public void bindData(UserPraiseListBean item, int position) {
                binding.ivPic.setPicNoSex(item.getUser().getHeadPic(), item.getUser().getUserState(), item.getUser().getHeadgearId(),item.getUser().isNewUser());
                // Tapping the avatar opens that user's apply page with apply type 1.
                ViewClicks.clicks(binding.ivPic, new Consumer<View>() {
                    @Override
                    public void accept(View v) throws Exception {
                        RoomNavigator.openUserApplyPage(UserPraiseListActivity.this, item.getUser().getUserId(), 1);
                    }
                });
                binding.tvName.setText(item.getUser().getNickName());
                binding.ivSex.setSex(item.getUser().getSex());
                binding.tvUserInfoExtra.setUserInfoExtra(item.getUser());

                // Users hidden as online show a fixed text instead of their formatted last active
                // time.
                if (item.getUser().isOnlineHidden()) {
                    binding.tvActiveTime.setText("隐身中");
                } else {
                    String time = TimeUtils.formatActiveTime(item.getUser().getLastActiveTime());
                    binding.tvActiveTime.setText(String.format(AppUtils.getString3(com.lorvovex.voicefun.R.string.time_last_active), time));
                }
                // The like count is the item's worth followed by a fixed suffix, so worth 5 shows
                // 5 then the suffix.
                binding.tvClickPraiseNum.setText(item.getWorth() + "次赞");
            }
        }
    }
}
