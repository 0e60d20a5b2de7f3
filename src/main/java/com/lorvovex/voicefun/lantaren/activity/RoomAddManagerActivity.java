/*
 * Lists the room's online users except the owner and lets the current user make one of them a room
 * admin. Tapping a row shows a loading dialog and calls presenter.addAdmin with the manager's
 * current room id and type. A user picked in SearchRoomUserActivity arrives as
 * SearchRoomUserSelectedEvent and goes through the same call. The presenter answers through the
 * View2 callbacks, which dismiss the dialog. On success they apply AdminOperation.ADD, post
 * ShowEvent and refresh the list.
 */
package com.lorvovex.voicefun.lantaren.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.AbstractBaseActivity;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;

import operation.AdminOperation;

import recycler.BaseRecyclerAdapter;

import app.binding.RoomAddManagerBinding;
import app.binding.RoomOnlineManagerBinding;

import app.event.ShowEvent;
import app.event.SearchRoomUserSelectedEvent;

import app.manager.RoomUserManager;
import app.manager.LantaRenManager;

import app.dialog3.LoadingDialog;

import app.roomadmin.AdminManageHolder;
import app.roomadmin.SearchHighlightHolder;

import app.util2.AppUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

import app.lantaren.contract.FollowContract;
import app.lantaren.presenter.MicSeatPresenter;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomAddManagerActivity extends AbstractBaseActivity<MicSeatPresenter, RoomAddManagerBinding> implements Consumer<View>, FollowContract.View2 {

    @Override
    public void initViews() {
        setStatusBarStyle(104);
        // Clicks on the search row are delivered to accept.
        ViewClicks.clicks(binding.llSearchFriend, this);
        binding.recyclerView.setHolderFactory(new BaseRecyclerAdapter.ViewHolderFactory() {
            @Override
            public int getItemCount() {
                // The empty-state view is toggled as a side effect each time the adapter asks for
                // the count. It is shown at zero items and hidden otherwise.
                if (super.getItemCount() > 0) {
                    binding.failedView.setVisibility(View.GONE);
                } else {
                    binding.failedView.setVisibility(View.VISIBLE);
                }
                return super.getItemCount();
            }

            @Override
            public BaseRecyclerAdapter.BaseViewHolder onCreateViewHolder(int i, ViewGroup viewGroup) {
                RoomOnlineManagerBinding itemBinding = RoomOnlineManagerBinding.inflate(
                        LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                // The selection callback runs per tapped row and passes that row's UserInfo to the
                // presenter.
                return new AdminManageHolder(itemBinding, new SearchHighlightHolder.UserSelectCallback() {
                    @Override
                    public void onSelect(UserInfo userInfo) {
                        LoadingDialog.getInstance(RoomAddManagerActivity.this).show();
                        presenter.addAdmin(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2(), userInfo);
                    }
                });
            }
        });
    }

    @Override
    public RoomAddManagerBinding createBinding() {
        return RoomAddManagerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showAdminAdded(UserInfo userInfo) {
        // Applies the change locally before refreshing, so the updated list reflects the new
        // admin.
        AdminOperation.ADD.execute(userInfo);
        ShowEvent.post();
        binding.recyclerView.notifyDataChanged();
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void showAdminRemoved(int position) {
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void showAddAdminError(int code) {
        LoadingDialog.getInstance(this).dismiss();
        // Error code 40005 gets a fixed toast text. All other codes go to the generic
        // request-error display.
        if (code != 40005) {
            AppUtils.showRequestError(code);
        } else {
            ToastUtil.showShort("房间管理员已满");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchRoomUserSelectedEvent infoEvent) {
        // This path shows no loading dialog, but the result callbacks dismiss it either way.
        presenter.addAdmin(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2(), infoEvent.userInfo);
    }

    @Override
    public void showRemoveAdminError(int code) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestError(code);
    }

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        toolBar.hideLine();
    }

    @Override
    public void initListeners() {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        // Users whose id equals the room owner's id are skipped. For example, with owner 42, every
        // user except 42 is added.
        for (UserInfo info : RoomUserManager.getInstance().getUserList()) {
            if (roomInfo.getUserId() != info.getUserId()) {
                binding.recyclerView.add(info);
            }
        }
        binding.recyclerView.notifyDataChanged();
    }

    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.ll_search_friend) {
            Bundle bundle = new Bundle();
            // PAGE_TYPE is stored with putShort, so the receiving activity must read it as a
            // short.
            bundle.putShort("PAGE_TYPE", (short) 1003);
            pageHelper.startActivity(SearchRoomUserActivity.class, bundle);
        }
    }

    @Override
    public boolean isRoomFloatingEnabled() {
        return false;
    }
}
