/*
 * Shows the current user's friends in a room panel so they can be invited one at a time or all at
 * once, and offers two external share buttons for the room link. loadData wires the list, the
 * presenters and the click handlers, then fills the list; refreshFriendList rebuilds the shared
 * friends list, which the adapter reads directly. Invite requests go through invitePresenter,
 * whose callbacks showUsersInvited and showInviteError set or clear each friend's invite flag. The
 * online-users presenter's cached list decides which rows show an in-room label, and bus events
 * and presenter callbacks trigger either a full refresh or a single-row rebind.
 */
package app.room.panel;

import app.message.RoomRefreshEvent;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.im.RongManager;
import app.dialog3.LoadingDialog;
import app.image.ImageLoader;
import app.manager.EventTracker;
import app.manager.CurrentFriendManager;
import app.manager.LantaRenManager;
import app.binding.RoomInviteSliceBinding;
import app.binding.ItemInviteFriendsListBinding;
import app.session2.UserSession;
import app.thirdlogin.QqManager;
import app.util2.AppUtils;
import app.util2.CropRequest;
import app.util2.ImageUtils;
import app.util2.RoomNavigator;
import app.util2.ShapeBuilder;
import app.util2.TimeUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;
import app.lantaren.contract.OnlineUserContract;
import app.lantaren.contract.SearchContract;
import app.lantaren.presenter.RoomOwnerPresenter;
import app.lantaren.presenter.OnlineUserPresenter;

import chat.EmptyChatHolder;
import fragment.BaseFragment;
import recycler.BaseRecyclerAdapter.BaseViewHolder;
import guard.ClickGuard;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import state.TabPositionHolder;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.application.App;
import com.lorvovex.voicefun.chat.bean.CustomChatHistoryBean;
import com.lorvovex.voicefun.friend.bean.resp.FriendInfoBean;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import image.ImageUrlUtils;

/**
 * 邀请好友视图
 */
public class RoomInviteFragment extends BaseFragment<RoomActivity, RoomInviteSliceBinding> implements SearchContract.View2, OnlineUserContract.View2, Consumer<View> {
    /**
     * Backing list for the adapter, which reads it by position, so each change here is followed by
     * a notify call to keep the RecyclerView in step. Each bean's invite flag drives its row's
     * invite button.
     */
    private List<FriendInfoBean> friends = new ArrayList<>();

    /**
     * Created in loadData; refreshFriendList and the presenter callbacks notify it, so loadData
     * has to run before any of them.
     */
    private FriendInviteAdapter adapter;
    //当前页面的邀请逻辑
    private SearchContract.Listener invitePresenter;
    /**
     * Obtained from the application and bound to this view; its cached online users decide each
     * row's in-room label, the two-person room limit and the online count in the share link.
     */
    private OnlineUserContract.Listener onlineUsersPresenter;

    @Override
    public RoomInviteSliceBinding createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return RoomInviteSliceBinding.inflate(inflater, container, false);
    }


    /**
     * Reloads friends from the friend manager, drops the room owner's entry if present, toggles
     * the empty view and the invite-all button, then redraws every row. Only the first entry whose
     * id equals the owner's id is removed.
     */
    public void refreshFriendList() {
        friends.clear();
        friends.addAll(CurrentFriendManager.getInstance().getFriendsByActiveTime());
        if (friends == null || friends.size() == 0) {
            viewHolder.failedView.showEmptyView();
        } else {

            RoomInfo info = LantaRenManager.getInstance().getRoomInfo();
            int index = -1;
            if (info != null) {
                //移除房主信息
                for (int i = 0; i < friends.size(); i++) {
                    if (friends.get(i).getUserId() == info.getUserId()) {
                        index = i;
                        break;
                    }
                }
                if (index >= 0) {
                    friends.remove(index);
                }

            }

            viewHolder.failedView.hideEmptyView();
        }

        // Invite-all is offered only when friends remain, the current user owns the room and the
        // user type is 3; if any one of these fails, the button is hidden.
        if (friends == null || friends.size() == 0 || !LantaRenManager.getInstance().isRoomOwner() || UserSession.getInstance().getUser().userType != 3) {
            viewHolder.inviteAllText.setVisibility(View.GONE);
        } else {
            viewHolder.inviteAllText.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadData() {
        registerBus();
        viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter must exist before refreshFriendList runs at the end of this method, because
        // that call notifies it.
        adapter = new FriendInviteAdapter();
        viewHolder.recyclerView.setAdapter(adapter);
        invitePresenter = new RoomOwnerPresenter(this);
        onlineUsersPresenter = ((App) getActivity().getApplication()).getPresenterWithView(OnlineUserPresenter.class, this);

        // Both share helpers are bound to this activity here and released in unregisterBus, so the
        // two calls must stay paired.
        ClickGuard.getInstance().init(getActivity());
        QqManager.getInstance().initTencent(getActivity());

        ViewClicks.clicks(viewHolder.inviteWeChatLayout, this);
        ViewClicks.clicks(viewHolder.inviteQqLayout, this);
        // Leaves the room screen through the back action, then posts a TabPositionHolder with
        // position 1 on the bus.
        ViewClicks.clicks(viewHolder.addFriendLayout, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                getActivity().onBackPressed();
                EventTracker.getInstance().trackUmengEvent("room_back");
                EventBus.getDefault().post(new TabPositionHolder(1));
            }
        });

        ViewClicks.clicks(viewHolder.inviteAllText, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                EventTracker.getInstance().trackUmengEvent("room_invite_app_friend");

                // With room type 2 and two users already cached online, for example the owner and
                // one guest, the invite is refused with a toast and nothing is sent.
                if (LantaRenManager.getInstance().getRoomType2() == 2) {
                    //双人房判断是否超过2人
                    if (onlineUsersPresenter.getCachedUsers().size() >= 2) {
                        ToastUtil.showShortRes(R.string.room_people_max_desc);
                        return;
                    }
                }

                if (friends == null || friends.size() == 0) {

                } else {
                    // Builds "id1,id2," with a trailing comma; showUsersInvited later splits on
                    // commas, and the empty tail is ignored there.
                    StringBuilder userId = new StringBuilder();
                    boolean hasInivte = false;
                    // Only friends not yet flagged are collected, and they are flagged at once so
                    // the rows show them as invited before the server answers; with three friends
                    // of whom one is already invited, two ids are sent.
                    for (FriendInfoBean info : friends) {
                        if (!info.isInvite()) {
                            hasInivte = true;
                            info.setInvite(true);
                            userId.append(info.getUserId()).append(",");
                        }
                    }
                    // If every friend was already invited, no request is made, but the button
                    // below still switches to the invited, disabled state.
                    if (hasInivte) {
                        adapter.notifyDataSetChanged();
                        invitePresenter.inviteUsers(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2() + "", userId.toString());
                    }
                    // The button is disabled before the server replies; showInviteError
                    // re-enables it and clears all flags if the request fails.
                    viewHolder.inviteAllText.setText(R.string.text_invited);
                    viewHolder.inviteAllText.setSelected(false);
                    viewHolder.inviteAllText.setEnabled(false);
                }
            }
        });
        refreshFriendList();
    }

    @Override
    public void showRandomButtonOff() {

    }

    @Override
    public void showUsersInvited(String userIds) {
        if (!TextUtils.isEmpty(userIds)) {
            if (!userIds.contains(",")) {
                for (int i = 0; i < friends.size(); i++) {
                    if (TextUtils.equals(friends.get(i).getUserId() + "", userIds)) {
                        friends.get(i).setInvite(true);
                        RongManager.getInstance().insertOutgoingMessage2(userIds, Message.SentStatus.SENT, CustomChatHistoryBean.createSelfInviteRoomMessage(LantaRenManager.getInstance().getRoomInfo()).toInviteRoomMessage(), null);
                        break;
                    }
                }
            } else {
                String[] array = userIds.split(",");
                for (int i = 0; i < friends.size(); i++) {
                    String userId2 = friends.get(i).getUserId() + "";
                    for (int j = 0; j < array.length; j++) {
                        String userS = array[j];
                        if (TextUtils.equals(userId2, userS)) {
                            friends.get(i).setInvite(true);
                            RongManager.getInstance().insertOutgoingMessage2(userS, Message.SentStatus.SENT, CustomChatHistoryBean.createSelfInviteRoomMessage(LantaRenManager.getInstance().getRoomInfo()).toInviteRoomMessage(), null);
                            break;
                        }
                    }
                }

            }
            // This fragment subscribes to EmptyChatHolder itself, so posting it here also runs
            // refreshFriendList.
            EventBus.getDefault().post(new EmptyChatHolder());
        }
    }

    @Override
    public void showRandomInvitationError(int code) {
    }

    @Override
    public void showRandomInvitationSent() {

    }

    @Override
    public void showRandomButtonOn() {
    }

    @Override
    public void showUser(UserInfo userInfo) {
        removeFriend(userInfo.getUserId());
    }

    @Override
    public void showInviteError(int code, String userIds) {
        AppUtils.showRequestError(code);
        viewHolder.inviteAllText.setText("邀请全部");
        viewHolder.inviteAllText.setSelected(true);
        viewHolder.inviteAllText.setEnabled(true);
        for (int i = 0; i < friends.size(); i++) {
            friends.get(i).setInvite(false);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void removeUser(int userId) {
        removeFriend(userId);
    }

    /**
     * Nothing is taken out of the list. If the id still belongs to a friend, the matching row is
     * rebound so that bind re-reads the online cache and the invite flag. Ids that are no longer
     * friends, or that are not in the list, change nothing.
     */
    public void removeFriend(int userId) {
        if (!CurrentFriendManager.getInstance().isFriend(userId)) {
            return;
        }

        for (int i = 0; i < friends.size(); i++) {
            if (friends.get(i).getUserId() == userId) {
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void unregisterBus() {
        super.unregisterBus();
        // Share helpers are released here and bound again in loadData, so after teardown a share
        // needs loadData to run once more.
        ClickGuard.getInstance().release();
        QqManager.getInstance().release();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomRefreshEvent event) {
        refreshFriendList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyChatHolder chatHistoryMessageHolder) {
        refreshFriendList();
    }

    @Override
    public void showUsers(List<UserInfo> roomUsers) {
        refreshFriendList();
    }

    @Override
    public void accept(View view) throws Exception {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo == null) {
            ToastUtil.showShortRes(R.string.room_info_error_invite_failed);
            return;
        }
        String title = "邀请你进入" + roomInfo.getOwner().getNickName() + "的聊天室";
        String desc = "我在" + roomInfo.getOwner().getSurfing() + "房间等你，快点来玩呀";
        String shareUrl = ImageUrlUtils.getUrl("app_share") + "?room_id=" + roomInfo.getRoomId() + "&surfing=" + roomInfo.getOwner().getSurfing() + "&room_online_num=" + onlineUsersPresenter.getCachedUsers().size() + "&_at=2";

        // Each share branch closes the dialog when its own work ends.
        LoadingDialog.getInstance(getActivity()).show();


        switch (view.getId()) {
            //分享到QQ
            case R.id.ll_invite_qq:
                // This branch first asks for the storage permissions. A grant and a denial both
                // close the loading dialog, and only a grant shares. When the room has no picture,
                // the app logo URL from resources is used as the image.
                CropRequest.CropRequestBuilder.newBuilder(getActivity())
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .build().startCrop(new CropRequest.CropCallbackAdapter() {
                    @Override
                    public void onPermissionsGranted() {
                        LoadingDialog.getInstance(getActivity()).dismiss();
                        EventTracker.getInstance().trackUmengEvent("room_invite_qq");
                        String path = roomInfo.getRoomPic();
                        if (TextUtils.isEmpty(path)) {
                            path = AppUtils.getString3(R.string.url_app_logo);
                        }
                        QqManager.getInstance().shareLinkToQq(title, desc, shareUrl, ImageUrlUtils.getImageUrl(path));
                    }

                    @Override
                    public void onPermissionsDenied(Throwable e) {
                        LoadingDialog.getInstance(getActivity()).dismiss();
                    }
                });
                break;
            //分享到微信
            case R.id.ll_invite_weChat:
                EventTracker.getInstance().trackUmengEvent("room_invite_wechat");
                // This branch needs the image as bytes. The room picture, or the app logo when
                // there is none, is downloaded, compressed with a limit of 32 and emitted. The
                // subscriber receives it on the main thread and passes it to ClickGuard with the
                // same title, description and link.
                Observable.create(new ObservableOnSubscribe<byte[]>() {
                    @Override
                    public void subscribe(ObservableEmitter<byte[]> emitter) throws Exception {
                        String path = roomInfo.getRoomPic();
                        if (TextUtils.isEmpty(path)) {
                            path = AppUtils.getString3(R.string.url_app_logo);
                        }
                        ImageUtils.downloadBitmapSimple(getActivity(), ImageUrlUtils.getImageUrl(path), new ImageLoader.ImageLoadListener() {
                            @Override
                            public void onFailed() {
                                // A failed download ends the stream with an error, which reaches
                                // the error consumer below, closes the dialog and shows the
                                // failure toast.
                                emitter.onError(null);
                            }

                            @Override
                            public void onLoaded(Bitmap resource) {
                                //压缩成32Kb的byte
                                byte[] bitmapData = ImageUtils.compressToBytes(resource, 32);
                                emitter.onNext(bitmapData);
                            }
                        });

                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<byte[]>() {
                    @Override
                    public void accept(byte[] bitmapData) throws Exception {
                        LoadingDialog.getInstance(getActivity()).dismiss();
                        ClickGuard.getInstance().shareWebPage(title, desc, shareUrl, bitmapData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LoadingDialog.getInstance(getActivity()).dismiss();
                        ToastUtil.showShort("微信邀请失败");
                    }
                });
                break;
        }
    }

    /**
     * Holds no copy of its own: it reads the fragment's friends list, and each adapter position is
     * the same index in that list.
     */
    public class FriendInviteAdapter extends RecyclerView.Adapter<InviteViewHolder> {
        @Override
        public void onBindViewHolder(@NonNull InviteViewHolder holder, int position) {
            holder.bind(friends.get(position), position);
        }

        @NonNull
        @Override
        public InviteViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new InviteViewHolder(ItemInviteFriendsListBinding.inflate(LayoutInflater
                    .from(viewGroup.getContext()), viewGroup, false));
        }

        @Override
        public int getItemCount() {
            return friends == null ? 0 : friends.size();
        }
    }

    /**
     * Row for one friend. The invite button gets a rounded background with a different color in
     * its selected state, and updateInviteButton selects it for the invite state and clears it for
     * the invited state.
     */
    public class InviteViewHolder extends BaseViewHolder<FriendInfoBean, ItemInviteFriendsListBinding> {

        public InviteViewHolder(ItemInviteFriendsListBinding viewBinding) {
            super(viewBinding);

            binding.name.setTextStyle(Typeface.BOLD);

            ShapeBuilder builder = ShapeBuilder.create().radius(16.0F);
            builder.solidColor(R.color.c_33000000).normalState();
            builder.solidColor(R.color.c_00B51C).selectedState();
            builder.into(binding.invite);
        }

        @Override
        public void bind(FriendInfoBean friendInfoBean, int position) {
            //头像框,头像
            binding.pic.setPicNoSex(friendInfoBean.getUser().getHeadPic(), friendInfoBean.getUser().getUserState(), friendInfoBean.getUser().getHeadgearId(),friendInfoBean.getUser().isNewUser());

            ViewClicks.clicks(binding.pic, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    RoomNavigator.openUserApplyPage(RoomInviteFragment.this.getActivity(), friendInfoBean.getUserId(), 1);
                }
            });
            // A remark set for the friend takes the place of the nickname; the noble level is
            // shown either way.
            if (TextUtils.isEmpty(friendInfoBean.getRemarks())) {
                binding.name.setTextWithNobleLevel(friendInfoBean.getUser().getNickName(), friendInfoBean.getUser().getNobleLevel());
            } else {
                binding.name.setTextWithNobleLevel(friendInfoBean.getRemarks(), friendInfoBean.getUser().getNobleLevel());
            }
            binding.name.setLevels(friendInfoBean.getUser().getFensaRia(), friendInfoBean.getUser().getCharmLevel());
            binding.sex.setSex(friendInfoBean.getUser().getSex());

            if (friendInfoBean.getUser().getUserState() == 2) {
                binding.invite.setVisibility(View.GONE);
                binding.inRoomState.setVisibility(View.GONE);
            } else {
                // contains uses equals, so this UserInfo, which holds only the id, finds the
                // friend only if UserInfo equality compares user ids. A friend found here shows
                // the in-room label instead of an invite button.
                UserInfo equalUserId = new UserInfo();
                equalUserId.setUserId(friendInfoBean.getUserId());
                if (onlineUsersPresenter.getCachedUsers().contains(equalUserId)) {
                    binding.invite.setVisibility(View.GONE);
                    binding.inRoomState.setVisibility(View.VISIBLE);
                } else {
                    binding.invite.setVisibility(View.VISIBLE);
                    binding.inRoomState.setVisibility(View.GONE);
                    updateInviteButton(friendInfoBean.isInvite());
                }
            }
            binding.userInfoExtra.setUserInfoExtra(friendInfoBean.getUser());

            // A user hidden from the online status shows a fixed label instead of the last active
            // time.
            if (friendInfoBean.getUser().isOnlineHidden()) {
                binding.activeTime.setText("隐身中");
            } else {
                String des = TimeUtils.formatActiveTime(friendInfoBean.getUser().getLastActiveTime());
                binding.activeTime.setText(String.format(AppUtils.getString3(R.string.time_last_active), des));
            }

            ViewClicks.clicks(binding.invite, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {

                    EventTracker.getInstance().trackUmengEvent("room_invite_app_friend");

                    if (LantaRenManager.getInstance().getRoomType2() == 2) {
                        //双人房判断是否超过2人
                        if (onlineUsersPresenter.getCachedUsers().size() >= 2) {
                            ToastUtil.showShortRes(R.string.room_people_max_desc);
                            return;
                        }
                    }
                    // A single invite sends one id with no comma, which takes the single-id path
                    // in showUsersInvited.
                    invitePresenter.inviteUsers(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2() + "", String.valueOf(friendInfoBean.getUserId()));
                    // The button switches at once, but the bean's flag is set only when
                    // showUsersInvited confirms, so a rebind before then shows the bean's
                    // uninvited state again.
                    updateInviteButton(true);
                }
            });
        }


        /**
         * Selected means an invite is still possible and not selected means already invited, the
         * same states the invite-all handler sets on its own button.
         */
        private void updateInviteButton(boolean isInvite) {
            if (isInvite) {
                binding.invite.setText(R.string.text_invited);
                binding.invite.setSelected(false);
            } else {
                binding.invite.setText(R.string.invite);
                binding.invite.setSelected(true);
            }
        }
    }
}
