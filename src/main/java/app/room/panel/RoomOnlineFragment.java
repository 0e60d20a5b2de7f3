/*
 * Shows the room's online users as a horizontal row of avatars with a headcount label. The data
 * comes from an online-user presenter obtained through the application. refreshUsers rebuilds the
 * local users list from the presenter's cached users and then reshapes it by room type. In type 1
 * rooms the owner is placed at index 0, and ownerOnTop records whether the owner was really
 * online. In other rooms, users on the mic are removed. showUser and removeUser patch the list one
 * entry at a time, while MicEvent and UserOperateMessage events keep it current.
 */
package app.room.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.application.App;
import com.lorvovex.voicefun.common.views.OvalImageView;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;

import androidx.annotation.NonNull;

import app.binding.SliceRoomOnlineBinding;
import app.event.AtUserInfoEvent;
import app.event.PositionEvent;
import app.event.MicEvent;
import app.event.UserInfoEvent;
import app.im.message.UserOperateMessage;
import app.manager.LantaRenManager;
import app.session2.UserSession;
import app.util2.ImageUtils;
import image.ImageUrlUtils;
import app.util2.ViewClicks;
import app.lantaren.contract.OnlineUserContract;
import app.lantaren.presenter.OnlineUserPresenter;
import app.manager.EventTracker;

import fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import presenter3.BasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.functions.Consumer;

public class RoomOnlineFragment extends BaseFragment<RoomActivity, SliceRoomOnlineBinding> implements
        OnlineUserContract.View2, Consumer<View> {
    public List<UserInfo> users = new ArrayList<>();
    public UserAdapter adapter;
    public OnlineUserContract.Listener presenter;
    /**
     * This is true only when the last refresh found the owner among the cached users.
     * onBindViewHolder reads it to decide whether to show the leave badge.
     */
    public boolean ownerOnTop = false;

    @Override
    public SliceRoomOnlineBinding createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomOnlineBinding.inflate(inflater, container, false);
    }

    @Override
    public void loadData() {
        // 类型为2的房间不显示在线用户列表
        if (LantaRenManager.getInstance().getRoomType2() == 2) {
            // The panel returns before registerBus and before the presenter is set. The presenter
            // stays null, which unregisterBus guards against.
            onDismiss();
            return;
        }
        registerBus();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);
        viewHolder.recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new UserAdapter();
        viewHolder.recyclerView.setAdapter(adapter);
        // Removing the item animator makes inserts, removals and full rebinds redraw at once,
        // without animation.
        viewHolder.recyclerView.setItemAnimator(null);
        presenter = (OnlineUserContract.Listener) ((App) getActivity().getApplication()).getPresenterWithView(OnlineUserPresenter.class, this);
        ViewClicks.clicks(viewHolder.sliceRoomOnline, this);
        ViewClicks.clicks(viewHolder.llOnlineContainer, this);
        // The list passed in is ignored. showUsers always rebuilds from the presenter cache
        // through refreshUsers.
        showUsers(presenter.getCachedUsers());
    }

    public class UserAdapter extends RecyclerView.Adapter<UserViewHolder> {
        @NonNull
        @Override
        public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.item_room_online, parent, false);
            return new UserViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
            final UserInfo user = users.get(position);
            // A null entry binds nothing at all, not even the click handlers.
            if (user == null) {
                return;
            }
            ImageUtils.displayUrlWithDef(holder.avatarView,
                    ImageUrlUtils.toFullUrl(user.getHeadPic()),
                    R.mipmap.ic_pic_default_oval);

            ViewClicks.clicks(holder.avatarView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    UserInfoEvent event = new UserInfoEvent(user);
                    EventBus.getDefault().post(event);
                    // A tap posts a UserInfoEvent for this user and records a "room_user" tracking
                    // event.
                    EventTracker.getInstance().trackUmengEvent("room_user");
                }
            });

            // 长按头像@其他用户
            holder.avatarView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Long-pressing your own avatar is consumed but posts nothing. Only other
                    // users trigger the mention event.
                    int userId = user.getUserId();
                    int selfId = UserSession.getInstance().getUser().userId;
                    if (userId != selfId) {
                        AtUserInfoEvent atUserInfoEvent = new AtUserInfoEvent(user);
                        EventBus.getDefault().post(atUserInfoEvent);
                    }
                    return true;
                }
            });

            // 房主离开标记
            RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
            if (roomInfo == null) {
                return;
            }
            if (roomInfo.getRoomType() != 1) {
                holder.leaveBadge.setVisibility(View.GONE);
            } else {
                // The badge appears only on the owner's avatar in type 1 rooms, and only when the
                // owner was absent at the last refresh. For example, if the owner is missing from
                // the cache, the owner is inserted at 0, ownerOnTop is false, and the badge shows.
                if (user.getUserId() == roomInfo.getOwner().getUserId() && !ownerOnTop) {
                    holder.leaveBadge.setVisibility(View.VISIBLE);
                } else {
                    holder.leaveBadge.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public int getItemCount() {
            if (users == null) {
                return 0;
            }
            return users.size();
        }
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {
        public OvalImageView avatarView;
        public RelativeLayout leaveBadge;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.id_iv_head);
            leaveBadge = itemView.findViewById(R.id.id_rl_leave);
        }
    }

    @Override
    public void showUsers(List<UserInfo> roomUsers) {
        // The argument is unused. The view always rereads the presenter cache.
        refreshUsers();
    }

    @Override
    public void showUser(UserInfo user) {
        // The user is appended at the end, with no check for duplicates and no owner reordering.
        // The count label is updated right away.
        users.add(user);
        adapter.notifyItemInserted(users.size() - 1);
        viewHolder.tvOnlineNumber.setText(users.size() + "人");
    }

    @Override
    public void removeUser(int userId) {
        // Each matching entry is removed and announced at its index, and the count label is
        // updated after each removal.
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getUserId() == userId) {
                users.remove(i);
                adapter.notifyItemRemoved(i);
                viewHolder.tvOnlineNumber.setText(users.size() + "人");
            }
        }
    }

    @Override
    public void unregisterBus() {
        super.unregisterBus();
        // On teardown the view is detached from the shared presenter.
        if (presenter != null) {
            ((BasePresenter) presenter).detachView(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicEvent micEvent) {
        // Every mic event except param 10 triggers a full rebuild.
        if (micEvent.param != 10) {
            refreshUsers();
        }
    }

    private void refreshUsers() {
        users.clear();
        List<UserInfo> roomUsers = presenter.getCachedUsers();
        users.addAll(roomUsers);
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo != null) {
            if (roomInfo.getRoomType() == 1) {
                // 房主始终排在第一位，不在列表中时标记为离开
                if (!users.contains(roomInfo.getOwner())) {
                    users.add(0, roomInfo.getOwner());
                    ownerOnTop = false;
                } else {
                    users.remove(roomInfo.getOwner());
                    users.add(0, roomInfo.getOwner());
                    ownerOnTop = true;
                }
            } else {
                List<UserInfo> userInfos = LantaRenManager.getInstance().getMicUsers();
                // removeAll drops every entry equal to any current mic user, so users on the mic
                // are not counted in the label.
                users.removeAll(userInfos);
            }
        }
        // A full rebind is needed because entries may have moved, been inserted or been removed.
        adapter.notifyDataSetChanged();
        viewHolder.tvOnlineNumber.setText(users.size() + "人");
    }

    @Override
    public void accept(View view) throws Exception {
        // The whole panel and its container share this handler, and both post PositionEvent(2).
        EventBus.getDefault().post(new PositionEvent(2));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserOperateMessage message) {
        // Type 1 messages remove their target user unless the target is the signed-in user. With
        // no session user, nothing is removed.
        if (message.operateType == 1) {
            UserInfo toUser = message.getToUser();
            int targetId = toUser.getUserId();
            if (UserSession.getInstance().getUser() != null) {
                if (targetId != UserSession.getInstance().getUser().userId) {
                    removeUser(targetId);
                }
            }
        }
    }
}
