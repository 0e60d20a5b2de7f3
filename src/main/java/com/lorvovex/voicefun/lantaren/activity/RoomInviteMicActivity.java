/*
 * Lists the room's online users, without the room owner, so that one of them can be invited to the
 * mic slot given by the mic_id extra. Users come from the cache of an OnlineUserPresenter obtained
 * from the App object, and invites go through a MicPresenter; both are detached in onDestroy. An
 * invite starts either from a row, through InviteUserHolder's callback, or from the search screen,
 * whose pick arrives as SearchRoomUserSelectedEvent. Both paths end in inviteUser, which flags the
 * user and redraws the list. removeUser, showUser and showUsers keep the local users list in step
 * with presenter updates, and each of them skips the owner.
 */
package com.lorvovex.voicefun.lantaren.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.base.application.App;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;

import app.binding.RoomInviteMicBinding;
import app.binding.RoomInviteMicItemBinding;
import app.event.SearchRoomUserSelectedEvent;
import app.manager.LantaRenManager;
import app.message.RoomRefreshEvent;
import app.roomadmin.InviteUserHolder;
import app.util2.ToastUtil;
import app.util2.ViewClicks;
import app.lantaren.contract.OnlineUserContract;
import app.lantaren.contract.UserDetailContract;
import app.lantaren.presenter.MicPresenter;
import app.lantaren.presenter.OnlineUserPresenter;

import presenter3.BasePresenter;

import recycler.BaseRecyclerAdapter.BaseViewHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class RoomInviteMicActivity extends BaseActivity<RoomInviteMicBinding> implements OnlineUserContract.View2, UserDetailContract.View2,
        Consumer<View> {
    /**
     * Extras key read in initData; a missing key or missing extras leaves micId at 0.
     */
    public static final String MIC_ID_KEY = "mic_id";

    /**
     * The adapter's backing list; showUsers refills it from the presenter cache rather than from
     * its argument.
     */
    private List<UserInfo> users = new ArrayList<>();
    private InviteUserAdapter adapter;

    private OnlineUserContract.Listener userPresenter;
    private UserDetailContract.Listener micPresenter;
    private int micId;

    @Override
    public RoomInviteMicBinding createBinding() {
        return RoomInviteMicBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onInviteToMicSuccess() {
        ToastUtil.showShortRes(R.string.text_invite_success);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarStyle(104);
        if (pageHelper.getExtras() != null) {
            micId = pageHelper.getExtras().getInt(MIC_ID_KEY, 0);
        }
        adapter = new InviteUserAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // The online-user presenter is fetched through the App object, while the mic presenter
        // comes from the activity's getPresenter.
        userPresenter = (OnlineUserContract.Listener) ((App) getApplication()).getPresenterWithView(OnlineUserPresenter.class, this);
        micPresenter = (UserDetailContract.Listener) getPresenter(MicPresenter.class, this);
        List<UserInfo> users = userPresenter.getCachedUsers();
        // Invite flags are cleared on the cached users before the first showUsers, so no one
        // starts out marked as invited.
        for (UserInfo user : users) {
            user.setInviteMic(false);
        }
        showUsers(users);
        ViewClicks.clicks(binding.searchFriend.searchFriend, this);
    }

    @Override
    public void removeUser(int userId) {

        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        // The owner is never in the list, so a removal for the owner's id stops here.
        if (roomInfo != null && userId == roomInfo.getUserId()) {
            return;
        }
        // Only the first entry with this id is removed, and only that row is notified.
        for (int i = 0; i < users.size(); i++) {
            UserInfo user = users.get(i);
            if (user.getUserId() == userId) {
                users.remove(i);
                adapter.notifyItemRemoved(i);
                break;
            }
        }
    }

    @Override
    public boolean isRoomFloatingEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // userPresenter comes from the App object rather than from this activity, so the activity
        // detaches itself from it explicitly; micPresenter is detached the same way.
        if (userPresenter != null) {
            ((BasePresenter) userPresenter).detachView(this);
        }
        if (micPresenter != null) {
            ((BasePresenter) micPresenter).detachView(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomRefreshEvent event) {
        // A room refresh redraws every row from the current users list without reloading it.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showUsers(List<UserInfo> roomUsers) {
        users.clear();
        // roomUsers is not read; the list is rebuilt from getCachedUsers, so it mirrors the
        // presenter cache.
        users.addAll(userPresenter.getCachedUsers());
        // An empty list is redrawn at once, as there is no owner to remove.
        if (users.size() == 0) {
            adapter.notifyDataSetChanged();
            return;
        }
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        // Without room info the owner cannot be told apart, so the list is redrawn as loaded.
        if (roomInfo == null) {
            adapter.notifyDataSetChanged();
            return;
        }
        // Example: cached ids 7, 12 and 30 with owner 12 give removeIndex 1 and a shown list of 7
        // and 30; only the first match is removed.
        int removeIndex = -1;
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getUserId() == roomInfo.getUserId()) {
                //如果在线用户中找到了房主，预先将下标记录下
                removeIndex = i;
                break;
            }

        }
        if (removeIndex >= 0) {
            //移除房主
            users.remove(removeIndex);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showUser(UserInfo userInfo) {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        // The owner is skipped; any other user is appended, and only the new last row is inserted.
        if (roomInfo != null && userInfo.getUserId() == roomInfo.getUserId()) {
            return;
        }
        users.add(userInfo);
        adapter.notifyItemInserted(users.size() - 1);
    }

    /**
     * These view callbacks do nothing here; only invite success, list updates and removals affect
     * this screen.
     */
    @Override
    public void showMicInviteRefused(UserInfo receiver) {

    }

    @Override
    public void onKickFromMicSuccess() {

    }

    @Override
    public void onKickFromMicFailed() {

    }

    @Override
    public void showUserInfo(UserInfo targetUser) {

    }

    @Override
    public void onRefuseMicInviteSuccess() {

    }

    @Override
    public void onInviteToMicFailed(int code) {

    }

    @Override
    public void onKickFromRoomSuccess() {

    }

    @Override
    public void onRefuseMicInviteFailed() {

    }

    @Override
    public void onLoadUserDetailFailed() {

    }

    @Override
    public void onKickFromRoomFailed() {

    }

    @Override
    public void showMicInvite(int micId) {

    }

    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.ll_search_friend) {
            Bundle bundle = new Bundle();
            // Page type 1002 is passed on to the search screen, whose selection comes back as
            // SearchRoomUserSelectedEvent and is invited through inviteUser.
            bundle.putShort("PAGE_TYPE", (short) 1002);
            pageHelper.startActivity(SearchRoomUserActivity.class, bundle);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchRoomUserSelectedEvent event) {
        // The user picked on the search screen is invited to the same micId as a row tap.
        inviteUser(event.userInfo);
    }

    /**
     * Sends the mic invite through micPresenter.inviteToMic for the current room, room type and
     * micId; the flag set first lets the rows show the user as invited before the rebind.
     */
    private void inviteUser(UserInfo userInfo) {
        // The flag is set before the invite is sent and the rows are redrawn after it, so the
        // invited mark shows as soon as inviteToMic returns.
        userInfo.setInviteMic(true);
        micPresenter.inviteToMic(LantaRenManager.getInstance().getRoomId(),
                LantaRenManager.getInstance().getRoomType2(), userInfo, micId);
        adapter.notifyDataSetChanged();
    }

    public class InviteUserAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            holder.bindItem(users.get(position), position);
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            RoomInviteMicItemBinding binding = RoomInviteMicItemBinding.inflate
                    (LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            // Each holder gets a callback that routes its user into inviteUser.
            return new InviteUserHolder(binding, info -> onInviteClick(info));
        }

        private void onInviteClick(UserInfo info) {
            inviteUser(info);
        }

        @Override
        public int getItemCount() {
            return users.size();
        }
    }
}
