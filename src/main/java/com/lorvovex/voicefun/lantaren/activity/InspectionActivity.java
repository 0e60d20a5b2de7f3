/*
 * Lists the users returned by SortedUserListPresenter, each under a header row for its user type,
 * on a pull-to-refresh list. A refresh calls presenter.refresh whether it is pulled, started on
 * open or started by the retry button. The presenter answers with showContactList or
 * onLoadSystemAdminsFailed, and both end the refresh spinner. Tapping a user's avatar opens that
 * user's page through RoomNavigator.
 */
package com.lorvovex.voicefun.lantaren.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.binding.ItemRoomUserHeaderBinding;
import app.binding.RoomInspectionBinding;
import app.binding.RoomOnlineManagerBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.AbstractBaseActivity;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;
import com.lorvovex.voicefun.common.views.FailedView;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.lantaren.contract.ContactContract;

import io.reactivex.functions.Consumer;

import java.util.List;

import app.lantaren.presenter.SortedUserListPresenter;

import recycler.BaseRecyclerAdapter;

import app.util2.AppUtils;
import app.util2.RoomNavigator;
import app.util2.TimeUtils;
import app.util2.ViewClicks;

public class InspectionActivity extends AbstractBaseActivity<SortedUserListPresenter, RoomInspectionBinding> implements ContactContract.View2 {

    @Override
    public boolean isRoomFloatingEnabled() {
        return false;
    }

    @Override
    public void initViews() {
        // Links the failed view into the list so the list can show it in place of rows when
        // loading fails.
        binding.recyclerView.setFailedView(binding.failedView);
        binding.recyclerView.setHolderFactory(new BaseRecyclerAdapter.ViewHolderFactory() {
            @Override
            public BaseRecyclerAdapter.BaseViewHolder createItemHolder(int viewType, ViewGroup viewGroup) {
                return new UserAdapterFactory(viewGroup).createViewHolder();
            }

            @Override
            public BaseRecyclerAdapter.BaseViewHolder createHeaderHolder(ViewGroup viewGroup) {
                return new RoleAdapterFactory(viewGroup).createViewHolder();
            }

            // The row id is the user's type rather than its position, and RoleViewHolder binds a
            // Long with titles for types 110, 1 and 97. Every list entry must be a UserInfo or
            // this cast throws ClassCastException.
            @Override
            public long getItemId(int position) {
                return ((UserInfo) getAdapter().getList().get(position)).getUserType();
            }
        });
        binding.recyclerView.setOnRefreshListener(new BaseRecyclerAdapter.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull EasyRecyclerAndHolderView recyclerView, RefreshLayout refreshLayout) {
                // Each refresh asks the presenter for the whole list again, and its result arrives
                // in showContactList or onLoadSystemAdminsFailed.
                presenter.refresh();
            }

            @Override
            public void onLoadMore(@NonNull EasyRecyclerAndHolderView recyclerView, RefreshLayout refreshLayout) {
            }
        });
        binding.failedView.setFailedCallback(new FailedView.FailedCallback() {
            @Override
            public void onRetry() {
                // Retry goes through autoRefresh rather than calling the presenter directly, so it
                // shows the spinner and takes the same refresh path as a pull.
                binding.recyclerView.getSmartRefreshLayout().autoRefresh();
            }
        });
    }

    @Override
    public void initListeners() {
        // Starts the first load on open. It reaches the presenter only through the refresh
        // listener set in initViews, so that listener must already be in place.
        binding.recyclerView.getSmartRefreshLayout().autoRefresh();
    }

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        toolBar.hideLine();
    }

    @Override
    public RoomInspectionBinding createBinding() {
        return RoomInspectionBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showContactList(List<UserInfo> users) {
        // Replaces the rows with the new list, then stops the spinner that the refresh started.
        binding.recyclerView.setNewDate(users);
        binding.recyclerView.finishLoading();
    }

    @Override
    public void onLoadSystemAdminsFailed() {
        // A failed load shows the no-network view and still ends the refresh spinner.
        binding.recyclerView.showNoNetView();
        binding.recyclerView.finishLoading();
    }

    public class UserAdapterFactory extends BaseRecyclerAdapter.BaseViewHolder.BaseItemViewHolder {

        public UserAdapterFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseRecyclerAdapter.BaseViewHolder createViewHolder() {
            return new UserViewHolder(RoomOnlineManagerBinding.inflate(inflater, parent, false));
        }

        public class UserViewHolder extends BaseRecyclerAdapter.BaseViewHolder<UserInfo, RoomOnlineManagerBinding> {

            public UserViewHolder(RoomOnlineManagerBinding viewBinding) {
                super(viewBinding);
            }

            @Override
            public void bindData(UserInfo user, int position) {
                // Hides the manager button that this row layout carries, because this screen only
                // lists users.
                viewBinding.flSetManager.setVisibility(View.GONE);
                viewBinding.ivHead.setPicNoSex(user.getHeadPic(), user.getUserState(), user.getHeadgearId(), user.isNewUser());
                viewBinding.tvName.setText(user.getNickName());
                //性别
                viewBinding.ivSex.setSex(user.getSex());
                // Builds the location line from the formatted age, the constellation and, when the
                // city is non-empty, the city, joined by '·'. With age text A, constellation C and
                // an empty city the line is 'A·C'; with city X it is 'A·C·X'.
                String age = String.format(AppUtils.getString3(R.string.age_d), TimeUtils.getAge(user.getBirthday()));
                String constellation = TimeUtils.getConstellation(user.getBirthday());
                if (TextUtils.isEmpty(user.getCity())) {
                    viewBinding.tvLocation.setText(age + "·" + constellation);
                } else {
                    viewBinding.tvLocation.setText(age + "·" + constellation + "·" + user.getCity());
                }
                ViewClicks.clicks(viewBinding.ivHead, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // Opens the page for this row's user, passing 1 as the page argument.
                        RoomNavigator.openUserApplyPage(InspectionActivity.this, user.getUserId(), 1);
                    }
                });
            }
        }
    }

    public class RoleAdapterFactory extends BaseRecyclerAdapter.BaseViewHolder.BaseItemViewHolder {

        public RoleAdapterFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseRecyclerAdapter.BaseViewHolder createViewHolder() {
            return new RoleViewHolder(ItemRoomUserHeaderBinding.inflate(inflater, parent, false));
        }

        public class RoleViewHolder extends BaseRecyclerAdapter.BaseViewHolder<Long, ItemRoomUserHeaderBinding> {
            public RoleViewHolder(ItemRoomUserHeaderBinding viewBinding) {
                super(viewBinding);
            }

            @Override
            public void bindData(Long data, int position) {
                // The Long is unboxed for each comparison, so a null value would throw. Types 110,
                // 1 and 97 each get their own title, and any other value sets no text.
                if (data == 110) {
                    viewBinding.title.setText("视察员");
                } else if (data == 1) {
                    viewBinding.title.setText("超管");
                } else if (data == 97) {
                    viewBinding.title.setText("巡管");
                }
            }
        }
    }
}
