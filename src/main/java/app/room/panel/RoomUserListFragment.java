/*
 * Shows a voice room's online users in a RecyclerView, with the room owner pinned at index 0 under
 * its own sticky header and everyone else under a count header. The list is built from the
 * online-user presenter's cache, and then patched by single-user add and remove callbacks and by
 * EventBus events. The shared users list and the ownerOnList flag drive both the adapter's item
 * count and how each row is drawn. From each non-self row, an apply request can be sent. The
 * loading flag links that tap to the presenter's later success or failure callback.
 */
package app.room.panel;

import app.message.RoomRefreshEvent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.application.App;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.userCenter.view.TryLinearLayoutManager;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;

import app.presenter.ApplyPresenter;

import fragment.BaseFragment;

import app.event.UserLevelChangedEvent;

import sticky.StickyHeaderAdapter;
import sticky.StickyHeaderDecoration;

import java.util.ArrayList;
import java.util.List;

import app.lantaren.presenter.OnlineUserPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.binding.ItemRoomUserHeaderBinding;
import app.binding.RoomUserNoDataBinding;
import app.binding.SliceRoomUserBinding;
import app.binding.RoomOnlineUserBinding;

import app.contract3.RoomContract;

import app.lantaren.contract.OnlineUserContract;

import presenter3.BasePresenter;

import app.dialog3.LoadingDialog;

import ui.popup.SendTextPopup;

import app.util2.AppUtils;
import app.util2.RoomNavigator;
import app.util2.ViewClicks;
import app.util2.ShapeBuilder;
import app.util2.ToastUtil;

import app.manager.LantaRenManager;
import app.manager.FriendManager;
import app.manager.CurrentFriendManager;
import app.manager.ApplyApi;

import app.vest.VestManager;

import app.session2.UserSession;

import app.im.message.UserOperateMessage;

import roomevent.RefreshEvent;

import recycler.BaseRecyclerAdapter.BaseViewHolder;

import io.reactivex.functions.Consumer;

public class RoomUserListFragment extends BaseFragment<RoomActivity, SliceRoomUserBinding> implements OnlineUserContract.View2, RoomContract.RoomView {
    /**
     * Needs a manual invalidate after item-level notifications, because the observer set up in
     * loadData reacts only to full data-set changes.
     */
    private StickyHeaderDecoration headerHelper;
    /**
     * Index 0 always holds the owner slot once showUsers has run, and the other entries follow it;
     * adapter positions map one-to-one onto this list, except for the placeholder row.
     */
    private List<UserInfo> users = new ArrayList<>();
    private OnlineUserContract.Listener onlineUsersPresenter;
    private RoomContract.RoomListener applyPresenter;
    /**
     * Set when an apply request is sent from a row, and checked by the apply callbacks so that
     * they only dismiss a dialog this fragment opened.
     */
    private boolean loading;
    /**
     * Whether the owner is actually present in the room; the owner row stays in the list either
     * way, and this only decides its "leave" mask.
     */
    private boolean ownerOnList;
    private UserListAdapter adapter;

    @Override
    public void onApplySent() {
        // Rebinding every row lets the apply button pick up the new already-applied state from
        // ApplyApi.
        if (loading) {
            LoadingDialog.getInstance(getActivity()).dismiss();
            loading = false;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public SliceRoomUserBinding createView(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return SliceRoomUserBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void onApplyFailed(int err) {
        // Unlike onApplySent, this path leaves loading set to true.
        if (loading) {
            LoadingDialog.getInstance(getActivity()).dismiss();
            ToastUtil.showShortRes(R.string.text_room_op_error);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadData() {
        // The adapter is created before the presenters are fetched, because showUsers at the end
        // of this method notifies it.
        registerBus();
        adapter = new UserListAdapter();
        TryLinearLayoutManager mLayoutManager = new TryLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        viewHolder.recyclerView.setLayoutManager(mLayoutManager);
        viewHolder.recyclerView.setAdapter(adapter);
        // With no item animator, the partial notifications in showUser and removeUser redraw at
        // once.
        viewHolder.recyclerView.setItemAnimator(null);
        headerHelper = new StickyHeaderDecoration(adapter);
        viewHolder.recyclerView.addItemDecoration(headerHelper);

        // Only notifyDataSetChanged triggers onChanged, so headers are refreshed here for full
        // reloads, while showUser and removeUser invalidate them on their own.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headerHelper.invalidateHeaders();
            }
        });

        // Each presenter comes from the application with this fragment attached as its view;
        // unregisterBus detaches the same two.
        onlineUsersPresenter = (OnlineUserContract.Listener) ((App) getActivity().getApplication()).getPresenterWithView(OnlineUserPresenter.class, this);
        applyPresenter = (RoomContract.RoomListener) ((App) getActivity().getApplication()).getPresenterWithView(ApplyPresenter.class, this);
        showUsers(onlineUsersPresenter.getCachedUsers());
    }

    @Override
    public void showUser(UserInfo user) {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        // The owner never gets a second row: its arrival only flips ownerOnList and redraws row 0
        // to clear the "leave" mask.
        if (roomInfo != null && user.getUserId() == roomInfo.getUserId()) {
            ownerOnList = true;
            adapter.notifyItemChanged(0);
            return;
        }
        users.add(user);

        // With only the owner, the adapter already reports two items, with a placeholder at 1.
        // Going from size 1 to 2 keeps the count at 2, so row 1 is changed rather than inserted.
        // For example, owner plus one new user gives size 2 and changes row 1, while a third user
        // gives size 3 and inserts at 2.
        if (users.size() == 2) {
            adapter.notifyItemChanged(1);
        } else {
            adapter.notifyItemInserted(users.size() - 1);
        }
        if (headerHelper != null) {
            headerHelper.invalidateHeaders();
        }
    }

    @Override
    public void removeUser(int userId) {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        // Removing the owner keeps their row and only marks them as left.
        if (roomInfo != null && userId == roomInfo.getUserId()) {
            ownerOnList = false;
            adapter.notifyItemChanged(0);
            return;
        }
        // The loop goes on after a removal without stepping back, so it checks the entries that
        // follow as well.
        for (int i = 0; i < users.size(); ++i) {
            if (users.get(i) != null && users.get(i).getUserId() == userId) {
                users.remove(i);
                // This mirrors showUser: dropping to just the owner turns row 1 back into the
                // placeholder, and the item count stays 2.
                if (users.size() == 1) {
                    adapter.notifyItemChanged(1);
                } else {
                    adapter.notifyItemRemoved(i);
                }
                if (headerHelper != null) {
                    headerHelper.invalidateHeaders();
                }
            }
        }
    }

    @Override
    public void unregisterBus() {
        super.unregisterBus();
        if (onlineUsersPresenter != null) {
            ((BasePresenter) onlineUsersPresenter).detachView(this);
        }
        if (applyPresenter != null) {
            ((BasePresenter) applyPresenter).detachView(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomRefreshEvent event) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showUsers(List<UserInfo> users) {
        // The incoming list is filtered before use, and if there is no room info the current list
        // is left as it was.
        users = AppUtils.filterVisibleUsers(users);
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo == null) {
            return;
        }
        this.users.clear();
        if (users.size() > 0) {
            this.users.addAll(users);
        }
        UserInfo owner = roomInfo.getOwner();
        // Owner detection relies on UserInfo equality with roomInfo.getOwner(). Either way the
        // owner is then re-added at index 0, so the owner row shows even when they are absent.
        if (this.users.contains(owner)) {
            ownerOnList = true;
            this.users.remove(owner);
        } else {
            ownerOnList = false;
        }
        this.users.add(0, roomInfo.getOwner());

        //将当前用户放在房主之后
        if (!LantaRenManager.getInstance().isRoomOwner()) {
            // The scan has no break, so the last entry with the current user's id is the one moved
            // to index 1, right after the owner.
            int userId = UserSession.getInstance().getUser().userId;
            int position = -1;
            for (int i = 0; i < this.users.size(); i++) {
                if (this.users.get(i) != null) {
                    if (this.users.get(i).getUserId() == userId) {
                        position = i;
                    }
                }
            }
            if (position >= 0) {
                UserInfo info = this.users.remove(position);
                this.users.add(1, info);
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserLevelChangedEvent event) {
        // Only the first entry with a matching id is replaced, and a user not in the list is
        // ignored.
        int position = -1;
        for (int i = 0; i < users.size(); ++i) {
            if (users.get(i) != null && users.get(i).getUserId() == event.userInfo.getUserId()) {
                position = i;
                break;
            }
        }
        if (position >= 0) {
            users.set(position, event.userInfo);
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserOperateMessage userOperateMessage) {
        // Only operateType 1 is handled. It removes the target user, except when that target is
        // the signed-in user.
        if (userOperateMessage.operateType == 1) {
            int userId = userOperateMessage.getToUser().getUserId();
            if (UserSession.getInstance().getUser() != null && userId != UserSession.getInstance().getUser().userId) {
                removeUser(userId);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // A refresh rebuilds the whole list from the presenter's cache instead of patching it.
        showUsers(onlineUsersPresenter.getCachedUsers());
    }

    /**
     * Adapts the users list to rows and sticky headers: row count and view type depend on whether
     * the owner is alone, and header ids split row 0 from the rest.
     */
    public class UserListAdapter extends RecyclerView.Adapter<BaseViewHolder> implements StickyHeaderAdapter<BaseViewHolder> {
        /**
         * These header ids are handed to TitleHolder through onBindHeaderViewHolder as Long
         * values, and compared there after unboxing.
         */
        private static final int TYPE_TITLE = 101;
        private static final int TYPE_COUNT = 102;

        private static final short VIEW_TYPE_PLACEHOLDER = 5;
        private static final short VIEW_TYPE_USER = 6;

        /**
         * Returns 0 before showUsers has filled the list, and 2 when only the owner is present.
         */
        @Override
        public int getItemCount() {
            //只有房主时额外显示一个空占位项
            return (users.size() == 1 ? 2 : users.size());
        }

        @Override
        @NonNull
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // Only the two view types from getItemViewType reach this switch.
            switch (viewType) {
                case VIEW_TYPE_PLACEHOLDER:
                    return new PlaceholderHolder(RoomUserNoDataBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
                case VIEW_TYPE_USER: {
                    return new UserHolder(RoomOnlineUserBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
                }
            }
            return null;
        }

        @Override
        public int getItemViewType(int position) {
            // This must stay in step with getItemCount(). Position 1 is the placeholder only when the owner
            // is the sole entry.
            if (position == 1 && users.size() == 1) {
                return VIEW_TYPE_PLACEHOLDER;
            }
            return VIEW_TYPE_USER;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, int position) {
            // The placeholder row is skipped, so users.get is never called for position 1 when the
            // list holds just the owner.
            if (viewHolder instanceof UserHolder) {
                viewHolder.bindData(users.get(position), position);
            }
        }

        @Override
        public long getHeaderId(int position) {
            // Row 0 gets a different header id from the other rows, so the owner and the rest are
            // headed separately.
            if (position == 0) {
                return TYPE_TITLE;
            } else {
                return TYPE_COUNT;
            }
        }

        @Override
        public BaseViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            return new TitleHolder(ItemRoomUserHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindHeaderViewHolder(BaseViewHolder holder, int position) {
            // The holder receives the header id, not a user, and picks its text from that id.
            holder.bindData(getHeaderId(position), position);
        }
    }

    /**
     * Draws a sticky header: a fixed owner title, or the count of non-owner users.
     */
    public class TitleHolder extends BaseViewHolder<Long, ItemRoomUserHeaderBinding> {

        public TitleHolder(ItemRoomUserHeaderBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bindData(Long id, int position) {
            if (id == UserListAdapter.TYPE_TITLE) {
                binding.title.setText(R.string.text_room_owner);
            } else {
                // The count leaves out the owner slot, while the online number stored on the room
                // info includes it. For example, owner plus 3 users gives size 4, which shows 3
                // and stores 4; owner alone shows 0 and stores 1.
                binding.title.setText(String.format(AppUtils.getString3(R.string.room_user_num_d), users.size() - 1));
                if (LantaRenManager.getInstance().getRoomInfo() != null)
                    LantaRenManager.getInstance().getRoomInfo().setOnlineNum(users.size());
            }
        }
    }

    /**
     * Draws one user row and wires its apply actions, using the fragment's applyPresenter and
     * loading flag.
     */
    public class UserHolder extends BaseViewHolder<UserInfo, RoomOnlineUserBinding> {
        public UserHolder(RoomOnlineUserBinding viewBinding) {
            super(viewBinding);
            // The badge shape is set once per holder here, and not on each bind.
            binding.idTvName.setTextStyle(1);
            ShapeBuilder.create().radius(2f).strokeColor(R.color.c_e02020).apply(binding.idTvForbidden);
        }

        @Override
        public void bindData(UserInfo user, int position) {
            // A null entry, such as a null owner from roomInfo, hides the row instead of drawing
            // it.
            if (user == null) {
                itemView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.VISIBLE);
                // Any positive messageBanTime shows the ban badge.
                if ((user.messageBanTime > 0)) {
                    binding.idTvForbidden.setVisibility(View.VISIBLE);
                } else {
                    binding.idTvForbidden.setVisibility(View.GONE);
                }
                binding.idIvHead.setPicNoSex(user.getHeadPic(), user.getUserState(), user.getHeadgearId(), user.isNewUser());
                binding.idTvName.setTextWithNobleLevel(user.getNickName(), user.getNobleLevel());
                binding.idTvName.setLevels(user.getFensaRia(), user.getCharmLevel());
                binding.idIvGender.setSex(user.getSex());
                binding.tvUserInfoExtra.setUserInfoExtra(user);
                RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
                if (roomInfo == null) {
                    binding.idIvHead.setMaskDesc(AppUtils.getString3(R.string.text_leave));
                } else {
                    // The owner row carries the "leave" mask while ownerOnList is false, and all
                    // rows get it when there is no room info.
                    if (roomInfo.getUserId() == user.getUserId() && ownerOnList == false) {
                        binding.idIvHead.setMaskDesc(AppUtils.getString3(R.string.text_leave));
                    } else {
                        binding.idIvHead.setMaskDesc("");
                    }
                }

                // The signed-in user's own row shows none of the three action views.
                if (user.getUserId() == UserSession.getInstance().getUser().userId) {
                    binding.idTvYourCp.setVisibility(View.GONE);
                    binding.idTvCp.setVisibility(View.GONE);
                    binding.idTvRecombine.setVisibility(View.GONE);
                } else {
                    // The checks run in order, and the first match wins. CurrentFriendManager shows a
                    // label only. FriendManager shows the button that opens a text popup. Anyone
                    // else gets the apply button, which is disabled once already applied.
                    if (CurrentFriendManager.getInstance().isFriend(user.getUserId())) {
                        binding.idTvYourCp.setVisibility(View.VISIBLE);
                        binding.idTvYourCp.setText(VestManager.getInstance().getVest().getSexText(user.getSex()));
                        binding.idTvCp.setVisibility(View.GONE);
                        binding.idTvRecombine.setVisibility(View.GONE);
                    } else {
                        if (FriendManager.getInstance().isFriend(user.getUserId())) {
                            binding.idTvYourCp.setVisibility(View.GONE);
                            binding.idTvCp.setVisibility(View.GONE);
                            binding.idTvRecombine.setVisibility(View.VISIBLE);
                            // Listeners are set again on every bind because holders are recycled,
                            // and each one captures the user from this bind.
                            ViewClicks.clicks(binding.idTvRecombine, new Consumer<View>() {
                                @Override
                                public void accept(View view) throws Exception {
                                    SendTextPopup popup = new SendTextPopup(getActivity());
                                    popup.setCallback(new SendTextPopup.SendCallback() {
                                        @Override
                                        public void onSend(String content) {
                                            LoadingDialog.getInstance(getActivity()).show();
                                            // loading is set before the request so that
                                            // onApplySent or onApplyFailed will dismiss the dialog
                                            // opened here.
                                            loading = true;
                                            applyPresenter.sendApply(user.getUserId(), 1, content);
                                        }
                                    });
                                    popup.showAt(binding.idTvRecombine);
                                }
                            });
                        } else {
                            binding.idTvYourCp.setVisibility(View.GONE);
                            binding.idTvCp.setVisibility(View.VISIBLE);
                            // The disabled state and text come from ApplyApi and are refreshed on
                            // each rebind, for example after onApplySent.
                            if (ApplyApi.getInstance().isApplied(user.getUserId())) {
                                binding.idTvCp.setEnabled(false);
                                binding.idTvCp.setText(R.string.already_apply);
                            } else {
                                binding.idTvCp.setEnabled(true);
                                binding.idTvCp.setText(VestManager.getInstance().getVest().getSexName(user.getSex()));
                            }
                            ViewClicks.clicks(binding.idTvCp, new Consumer<View>() {
                                @Override
                                public void accept(View view) throws Exception {
                                    LoadingDialog.getInstance(getActivity()).show();
                                    loading = true;
                                    // This path sends an empty message, while the popup path above
                                    // sends the text the user typed.
                                    applyPresenter.sendApply(user.getUserId(), 1, "");
                                }
                            });
                            binding.idTvRecombine.setVisibility(View.GONE);
                        }
                    }
                }

                // Tapping anywhere on a non-null row opens that user's apply page, apart from the
                // action buttons.
                ViewClicks.clicks(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        RoomNavigator.openUserApplyPage(getActivity(), user.getUserId(), 1);
                    }
                });
            }
        }
    }

    /**
     * Stands at row 1 when the owner is the only entry, and has no data to bind.
     */
    public class PlaceholderHolder extends BaseViewHolder<String, RoomUserNoDataBinding> {

        public PlaceholderHolder(RoomUserNoDataBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bindData(String s, int position) {

        }
    }
}
