/*
 * Lists the room's administrators and lets them be added or removed. The list is filled from
 * RoomPermissions in initListeners and refilled whenever a ShowEvent arrives. Each row's remove
 * button opens a confirmation, and the confirm path calls the presenter's removeAdmin with the row
 * position; showAdminRemoved then drops that row and reports the user to AdminOperation.DELETE.
 * The toolbar's add menu opens RoomAddManagerActivity unless the list already holds maxAdminNum
 * entries.
 */
package com.lorvovex.voicefun.lantaren.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.AbstractBaseActivity;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.login.bean.UserInfo;

import app.lantaren.contract.FollowContract;
import app.binding.ActivityRoomManagerBinding;
import app.binding.RoomOnlineManagerBinding;
import app.dialog3.LoadingDialog;
import app.event.ShowEvent;
import app.manager.RoomPermissions;
import app.manager.LantaRenManager;
import app.util2.AppUtils;
import app.util2.RoomNavigator;
import app.util2.TimeUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;
import app.lantaren.presenter.MicSeatPresenter;

import operation.AdminOperation;

import org.greenrobot.eventbus.Subscribe;

import recycler.BaseRecyclerAdapter;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.ThreadMode;

public class RoomManagerActivity extends AbstractBaseActivity<MicSeatPresenter, ActivityRoomManagerBinding>
        implements FollowContract.View2 {

    /**
     * Admin cap for the room, read once in initViews. While it is still 0, every add attempt is
     * blocked, because any list size is at least 0.
     */
    private int maxAdminNum;

    @Override
    public void initViews() {
        setStatusBarStyle(104);
        // Reads getRoomInfo() without a null check, so room info must already be loaded when this
        // screen starts.
        maxAdminNum = LantaRenManager.getInstance().getRoomInfo().getMaxAdminNum();
        binding.managerCount.setText(String.format(getResources().getString(R.string.text_room_manager_warning),
                maxAdminNum));
        // The count label is rewritten each time the adapter asks for the item count. It therefore
        // follows every reported data change without a separate update after an add or a remove.
        binding.recyclerView.setHolderFactory(new BaseRecyclerAdapter.ViewHolderFactory() {
            @Override
            public int getItemCount() {
                binding.roomManagerCount.setText(String.format(getResources()
                        .getString(R.string.text_room_manager_count), super.getItemCount()));
                return super.getItemCount();
            }

            @Override
            public BaseRecyclerAdapter.BaseViewHolder createViewHolder(int viewType, ViewGroup parent) {
                // A new factory is made for each view holder; it only supplies the parent that the
                // row binding is inflated into.
                return new AdminAdapterFactory(parent).createHolder();
            }
        });

    }

    @Override
    public ActivityRoomManagerBinding createBinding() {
        return ActivityRoomManagerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showAdminAdded(UserInfo data) {
        LoadingDialog.getInstance(this).dismiss();
    }

    /**
     * The row at position is removed and the same user is passed to AdminOperation.DELETE, so it
     * must be the position sent with the remove request.
     */
    @Override
    public void showAdminRemoved(int position) {
        LoadingDialog.getInstance(this).dismiss();
        UserInfo userInfo = (UserInfo) binding.recyclerView.removeDataAt(position);
        // The user in the removed row is handed to AdminOperation.DELETE. notifyDataChanged then
        // redraws the list, which also refreshes the count label through getItemCount.
        AdminOperation.DELETE.execute(userInfo);
        binding.recyclerView.notifyDataChanged();
    }


    @Override
    public void showAddAdminError(int error) {
        // A failed add only dismisses the loading dialog; the list is left as it was.
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public boolean isRoomFloatingEnabled() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowEvent event) {
        initListeners();
    }

    @Override
    public void showRemoveAdminError(int code) {
        // A failed removal only dismisses the loading dialog, so the row stays in the list.
        LoadingDialog.getInstance(this).dismiss();

    }

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        toolBar.hideLine();
        toolBar.setMenuTextAndShow(getResources().getString(R.string.text_add), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // Limit check against the rows currently shown. For example, with maxAdminNum 5
                // and 5 rows, a toast appears instead of the add page.
                if (binding.recyclerView.getDateSize() >= maxAdminNum) {
                    ToastUtil.showShort("管理员已经到达上限，移除后重试");
                    return;
                }
                pageHelper.startActivity(RoomAddManagerActivity.class);
            }
        });


    }

    @Override
    public void initListeners() {
        // Replaces the whole list with the managers held by RoomPermissions, so a ShowEvent
        // redraws from that source rather than patching individual rows.
        binding.recyclerView.setNewDate(RoomPermissions.getInstance().getManagers());
    }

    /**
     * Row factory. It is an inner class so its view holder can reach the activity and its
     * presenter for removals.
     */
    public class AdminAdapterFactory extends BaseRecyclerAdapter.BaseViewHolder.BaseItemViewHolder {

        public AdminAdapterFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseRecyclerAdapter.BaseViewHolder createHolder() {
            return new AdminViewHolder(RoomOnlineManagerBinding.inflate(layoutInflater, parent, false));
        }

        public class AdminViewHolder extends BaseRecyclerAdapter.BaseViewHolder<UserInfo,
                RoomOnlineManagerBinding> {
            public AdminViewHolder(RoomOnlineManagerBinding binding) {
                super(binding);

            }

            // The enclosing activity, used by the remove listeners
            RoomManagerActivity getManagerActivity() {
                return RoomManagerActivity.this;
            }

            @Override
            public void bindData(UserInfo userInfo, int position) {
                // Every bind resets the button's text, colour and background, and registers a
                // fresh RemoveClickListener carrying this bind's user and position.
                binding.tvManagerState.setText("移除");
                binding.tvManagerState.setTextColor(getResources().getColor(R.color.c_ffffff));
                binding.tvManagerState.setBackgroundResource(R.drawable.r100_green_00b51c);
                ViewClicks.clicks(binding.tvManagerState, new RemoveClickListener(this,
                        userInfo, position));
                binding.ivHead.setPicNoSex(userInfo.getHeadPic(), userInfo.getUserState(), userInfo.getHeadgearId(),
                        userInfo.isNewUser());
                binding.tvUserId.setText(String.format(AppUtils.getString3(R.string.id_d), userInfo.getSurfing()));
                binding.tvName.setText(userInfo.getNickName());
                binding.ivSex.setSex(userInfo.getSex());

                // The location line joins age and constellation with "·" and appends the city only
                // when it is non-empty, giving either age·constellation or age·constellation·city.
                String age = String.format(AppUtils.getString3(R.string.age_d),
                        TimeUtils.getAge(userInfo.getBirthday()));
                String constellation = TimeUtils.getConstellation(userInfo.getBirthday());
                if (TextUtils.isEmpty(userInfo.getCity())) {
                    binding.tvLocation.setText(age + "·" + constellation);
                } else {
                    binding.tvLocation.setText(age + "·" + constellation + "·" + userInfo.getCity());
                }

                ViewClicks.clicks(binding.ivHead, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // Tapping the avatar opens this user's page through RoomNavigator.
                        RoomNavigator.openUserApplyPage(RoomManagerActivity.this,
                                userInfo.getUserId(), 1);
                    }
                });
            }
        }


    }
}
