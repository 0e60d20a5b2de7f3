/*
 * Builds and runs the drop-down action menu of a voice room: a four-column grid of tiles whose set
 * depends on whether the current user owns the room, the room type, follow state and the chat
 * handler's permissions. loadData fetches or creates the presenters, wires the grid and starts a
 * five-minute timer, and each show() rebuilds the tile list through rebuildMenu. A tapped tile is
 * dispatched by its id in MenuItemHolder to a presenter, an EventBus event, an activity or a
 * dialog, and the panel is then dismissed. Presenter results come back through the contract
 * callbacks, which swap one tile in the shared menuItems list and notify the adapter. loadData
 * must run before show, because the builders read messagePresenter, and the refreshPending and
 * exiting flags decide how leaving the room is handled.
 */
package app.room.panel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.userCenter.activity.ReportActivity;
import com.lorvovex.voicefun.userCenter.view.UserPicView;
import com.lorvovex.voicefun.lantaren.activity.InspectionActivity;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;
import com.lorvovex.voicefun.lantaren.activity.RoomBlackListActivity;
import com.lorvovex.voicefun.lantaren.activity.RoomManagerActivity;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;

import app.binding.ItemRoomMenuContainerBinding;
import app.binding.SliceRoomMenuBinding;

import app.util2.AppPrefs;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

import app.vest.VestManager;

import app.manager.RoomPermissions;
import app.manager.LantaRenManager;

import app.chat.handler.ChatHandlerHolder;

import app.contract2.BagContract;

import app.lantaren.contract.ManageContract;
import app.lantaren.contract.MicContract;
import app.lantaren.contract.SeatContract;

import app.dialog3.ConfirmDialog;
import app.dialog3.ListDialog;
import app.dialog3.LoadingDialog;

import app.lantaren.presenter.RoomActionPresenter;
import app.lantaren.presenter.RoomFollowGuidePresenter;
import app.lantaren.presenter.RoomMessageSwitchPresenter;

import app.presenter2.RoomAdminPresenter;

import app.event.OpenEvent;
import app.event.PositionEvent;
import app.event.RoomMenuRefreshEvent;
import app.event.RoomSettingEvent;
import app.event.UserFollowEvent;
import app.event.UserRoomEvent;

import fragment.BaseFragment;

import launcher.ActivityLauncher;

import presenter3.BasePresenter;

import recycler.BaseRecyclerAdapter.BaseViewHolder;

import roomevent.ReloadEvent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements four presenter view contracts so each presenter can call back into this slice, plus
 * Consumer<View> so root-view clicks arrive in accept.
 */
public class RoomMenuSlice extends BaseFragment<RoomActivity, SliceRoomMenuBinding>
        implements ManageContract.View2, BagContract.BagView, SeatContract.View2, Consumer<View>, MicContract.MicView {

    /**
     * Created once in loadData; it reads menuItems directly rather than keeping its own copy.
     */
    private MenuAdapter menuAdapter;
    /**
     * Holds a RoomMessageSwitchPresenter for both owners and guests, so the message tile and
     * RoomMenuRefreshEvent can always query isMessageClosed.
     */
    private SeatContract.Listener messagePresenter;
    private BagContract.BagPresenter adminPresenter;
    /**
     * Obtained from the activity like messagePresenter, which is why unregisterBus detaches these
     * two and not adminPresenter or micPresenter.
     */
    private ManageContract.Listener followPresenter;
    private MicContract.MicPresenter micPresenter;

    /**
     * Tile list shared by the builders, the update callbacks, the refresh event handler and
     * MenuAdapter; it is null until the first show, and every change to it needs a notify call on
     * menuAdapter or the grid keeps stale tiles.
     */
    private List<MenuItem> menuItems;
    // Once the delay elapses, leaving the room asks the user to follow it first.
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // The message content is ignored; any delivered message only sets the flag that the
            // ITEM_EXIT branch reads.
            refreshPending = true;
        }
    };
    /**
     * Tile ids: the update callbacks and the click switch find tiles only by these values, so each
     * must stay distinct.
     */
    private static final short ITEM_SETTING = 1;
    private static final short ITEM_MESSAGE = 2;
    private static final short ITEM_INVITE = 3;
    private static final short ITEM_EXIT = 4;
    private static final short ITEM_BLACK_LIST = 5;
    private static final short ITEM_REPORT = 7;
    private static final short ITEM_FOLLOW = 8;
    private static final short ITEM_MANAGER = 10;
    private static final short ITEM_PERMISSION = 13;
    private static final short ITEM_MIC_HIDE = 14;
    /**
     * False until the 300000 ms timer (five minutes) fires or a UserFollowEvent arrives; while it
     * is false, leaving the room never shows the follow prompt.
     */
    private boolean refreshPending;
    /**
     * Set only when the user confirms "follow and leave"; showRoomFollowed and showFollowRoomError check
     * it so the follow result finishes the exit instead of refreshing the menu.
     */
    private boolean exiting;

    @Override
    public void loadData() {
        registerBus();
        // Owners only get the message-switch presenter, so followPresenter, adminPresenter
        // and micPresenter stay null for them; every path that uses those three must be reachable
        // only from the guest menu.
        if (LantaRenManager.getInstance().isRoomOwner()) {
            messagePresenter = (SeatContract.Listener) getActivity().getPresenter(RoomMessageSwitchPresenter.class, this);
        } else {
            messagePresenter = (SeatContract.Listener) getActivity().getPresenter(RoomMessageSwitchPresenter.class, this);
            followPresenter = (ManageContract.Listener) getActivity().getPresenter(RoomFollowGuidePresenter.class, this);
            adminPresenter = new RoomAdminPresenter(this);
            micPresenter = new RoomActionPresenter(this);
        }
        // Four columns, so the six-tile owner menu of a normal room fills one row and two cells of
        // the next.
        viewHolder.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        menuAdapter = new MenuAdapter();
        viewHolder.recyclerView.setAdapter(menuAdapter);
        // Both views report to accept, but only the root's id leads to dismissal; clicks on
        // menuContainer match no branch there.
        ViewClicks.clicks(viewHolder.sliceRoomMenu, this);
        ViewClicks.clicks(viewHolder.menuContainer, this);
        // What 1 means is decided by handleMessage, which ignores it; removeMessages(1) in
        // unregisterBus must use the same code to cancel this timer.
        refreshHandler.sendEmptyMessageDelayed(1, 300000);
    }

    @Override
    public SliceRoomMenuBinding createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomMenuBinding.inflate(inflater, container, false);
    }

    @Override
    public Animation getShowAnimation() {
        // dpToPx of a negative value gives a negative pixel offset, so the panel starts 253dp
        // above its resting place and slides down into view over 200 ms.
        int offset = DensityUtils.dpToPx(-253.0f);
        TranslateAnimation animation = new TranslateAnimation(0, 0, offset, 0);
        animation.setDuration(200);
        return animation;
    }

    @Override
    public Animation getHideAnimation() {
        // Same offset as the show animation with start and end swapped, so the panel slides back
        // up out of view.
        int offset = DensityUtils.dpToPx(-253.0f);
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, offset);
        animation.setDuration(200);
        return animation;
    }

    @Override
    public void showRoomUnfollowed() {
        // Dismissed before the null check so an unfollow result never leaves the loading dialog on
        // screen, even when room info is gone.
        LoadingDialog.getInstance(getActivity()).dismiss();
        if (LantaRenManager.getInstance().getRoomInfo() == null) {
            return;
        }
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        // Updating the shared RoomInfo keeps the ITEM_FOLLOW click branch and the next
        // buildGuestMenu in step with the tile shown.
        roomInfo.setFollow(false);
        MenuItem followItem = new MenuItem(ITEM_FOLLOW, AppUtils.getString3(R.string.follow), R.mipmap.ic_room_follow);
        // MenuItem keeps identity equality, so replaceAll swaps only the matched instance, the
        // same as set(i, followItem); notifyItemChanged(i) then rebinds only that cell.
        for (int i = 0; i < menuItems.size(); i++) {
            MenuItem item = menuItems.get(i);
            if (item.id == ITEM_FOLLOW) {
                Collections.replaceAll(menuItems, menuItems.get(i), followItem);
                menuAdapter.notifyItemChanged(i);
            }
        }
        // Posting the room together with the user's own info tells other subscribers that the
        // follow state changed.
        EventBus.getDefault().post(new UserRoomEvent(UserInfo.buildSelf(), LantaRenManager.getInstance().getRoomInfo()));
        ToastUtil.showShortRes(R.string.cancel_follow_success);
    }

    @Override
    public void onOperationSuccess() {
        ToastUtil.showShortRes(R.string.text_room_op_success);
    }

    @Override
    public void showSeatUser(UserInfo userInfo, boolean self) {

    }

    @Override
    public void showRoomTypeChanged(int roomId, int roomType) {

    }

    @Override
    public void onMessagesClosed() {
        // Messages are now closed, so the tile offers the open action; nothing changes when the
        // list holds no message tile, as in a type-2 owner room.
        MenuItem messageItem = new MenuItem(ITEM_MESSAGE, AppUtils.getString3(R.string.open_message), R.mipmap.ic_room_open_message);
        for (int i = 0; i < menuItems.size(); i++) {
            MenuItem item = menuItems.get(i);
            if (item.id == ITEM_MESSAGE) {
                Collections.replaceAll(menuItems, menuItems.get(i), messageItem);
                menuAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onCloseMessagesFailed() {
        ToastUtil.showShortRes(R.string.text_room_op_error);
    }

    @Override
    public void showFollowGuide(UserInfo userInfo) {

    }

    @Override
    public void onMessagesOpened() {
        // Counterpart of onMessagesClosed: the tile now offers the close action with the matching
        // icon.
        MenuItem messageItem = new MenuItem(ITEM_MESSAGE, AppUtils.getString3(R.string.close_message), R.mipmap.ic_room_close_message);
        for (int i = 0; i < menuItems.size(); i++) {
            MenuItem item = menuItems.get(i);
            if (item.id == ITEM_MESSAGE) {
                Collections.replaceAll(menuItems, menuItems.get(i), messageItem);
                menuAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void showPatrolError(int status) {
        // Two status codes get their own toasts; any other code goes to the shared request error
        // display.
        switch (status) {
            case 160002:
                ToastUtil.showShort(AppUtils.getString3(R.string.please_check_your_permissions));
                break;
            case 160003:
                ToastUtil.showShort(AppUtils.getString3(R.string.can_not_reset_super_tube_or_patrol_tube_user));
                break;
            default:
                AppUtils.showRequestError(status);
        }
    }

    @Override
    public void showRoomFollowed() {
        // On the follow-and-leave path no loading dialog was shown, so none is dismissed; the room
        // is exited and the activity backed out before the success toast below.
        if (exiting) {
            LantaRenManager.getInstance().exitRoom();
            hideWithAnimation(false);
            getActivity().onBackPressed();
        } else {
            LoadingDialog.getInstance(getActivity()).dismiss();
            if (LantaRenManager.getInstance().getRoomInfo() == null) {
                return;
            }
            // Marks the shared room info as followed so the next tap on the tile takes the
            // unfollow branch.
            LantaRenManager.getInstance().getRoomInfo().setFollow(true);
            MenuItem followItem = new MenuItem(ITEM_FOLLOW, AppUtils.getString3(R.string.already_follow), R.mipmap.ic_room_unfollow);
            for (int i = 0; i < menuItems.size(); i++) {
                MenuItem item = menuItems.get(i);
                if (item.id == ITEM_FOLLOW) {
                    Collections.replaceAll(menuItems, menuItems.get(i), followItem);
                    menuAdapter.notifyItemChanged(i);
                }
            }
            EventBus.getDefault().post(new UserRoomEvent(UserInfo.buildSelf(), LantaRenManager.getInstance().getRoomInfo()));
        }
        // Shown on both paths, including after the exit has started.
        ToastUtil.showShortRes(R.string.follow_success);
    }

    @Override
    public void showPatrolSuccess() {
        ToastUtil.showShortRes(R.string.text_room_op_success);
    }

    @Override
    public void showFollowRoomError(int code) {
        // A confirmed follow-and-leave still exits when the follow request fails, so a failed
        // request never traps the user in the room; the error toast follows either way.
        if (exiting) {
            LantaRenManager.getInstance().exitRoom();
            hideWithAnimation(false);
            getActivity().onBackPressed();
        } else {
            // Only the plain follow path showed the loading dialog, so only this branch closes it.
            LoadingDialog.getInstance(getActivity()).dismiss();
        }
        AppUtils.showRequestError(code);
    }

    @Override
    public void showUnfollowRoomError(int code) {
        // No tile change on failure: the follow tile keeps its followed state and only the dialog
        // closes.
        LoadingDialog.getInstance(getActivity()).dismiss();
        AppUtils.showRequestError(code);
    }

    @Override
    public void onOpenMessagesFailed() {
        ToastUtil.showShortRes(R.string.text_room_op_error);
    }

    @Override
    public void show() {
        super.show();
        // Rebuilds after the base show, so the tiles reflect owner status, room info and
        // permissions at the moment the panel opens.
        rebuildMenu();
    }


    @Override
    public void onErrorCode(int status) {
        AppUtils.showRequestError(status);
    }

    @Override
    public void unregisterBus() {
        super.unregisterBus();
        // Cancels the pending five-minute message so handleMessage cannot run after the bus is
        // unregistered.
        if (refreshHandler != null) {
            refreshHandler.removeMessages(1);
        }
        // Only the two presenters obtained from the activity are detached; the directly created
        // ones are left as they are.
        if (messagePresenter != null) {
            ((BasePresenter) messagePresenter).detachView(this);
        }
        if (followPresenter != null) {
            ((BasePresenter) followPresenter).detachView(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserFollowEvent event) {
        // A follow event enables the exit prompt at once, without waiting for the timer.
        refreshPending = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomMenuRefreshEvent event) {
        // show rebuilds the whole list first, so the add and remove steps below work on a fresh
        // menu.
        show();
        // Example for a guest in a normal room: show() leaves [report, follow, invite, exit], no
        // message tile is found, the message tile goes to index 1, giving [report, message,
        // follow, invite, exit], and swap(3, 4) gives [report, message, follow, exit, invite].
        if (RoomPermissions.getInstance().isMessageEnabled()) {
            for (MenuItem item : menuItems) {
                if (item.id == ITEM_MESSAGE) {
                    // For an owner of a non-type-2 room the rebuilt list already has a message
                    // tile, so the handler returns here without adding a second one.
                    return;
                }
            }
            // Type-2 rooms never get a message tile, matching buildLiveMenu.
            if (LantaRenManager.getInstance().getRoomType2() != 2) {
                MenuItem item;
                if (messagePresenter.isMessageClosed()) {
                    item = new MenuItem(ITEM_MESSAGE, AppUtils.getString3(R.string.open_message), R.mipmap.ic_room_open_message);
                } else {
                    item = new MenuItem(ITEM_MESSAGE, AppUtils.getString3(R.string.close_message), R.mipmap.ic_room_close_message);
                }
                // The guest menu has at least four tiles, so after this insert indices 3 and 4
                // both exist for the swap.
                menuItems.add(1, item);
                Collections.swap(menuItems, 3, 4);
            }
            menuAdapter.notifyDataSetChanged();
        } else if (!getActivity().isCurrentUserOwner() && !RoomPermissions.getInstance().isMessageEnabled()) {
            // Reached only when the activity reports a non-owner and messages are disabled; it
            // removes every message tile, using the iterator so removal during the walk is
            // allowed.
            Iterator<MenuItem> iterator = menuItems.iterator();
            while (iterator.hasNext()) {
                MenuItem item = iterator.next();
                if (item.id == ITEM_MESSAGE) {
                    iterator.remove();
                }
            }
            menuAdapter.notifyDataSetChanged();
        }
    }

    private void rebuildMenu() {
        // After clear the list is empty, so the builder's early return does not fire and it
        // allocates a fresh list; on the first call menuItems is still null.
        if (menuItems != null) {
            menuItems.clear();
        }
        // Owner status is read again on each show, while the presenters were chosen once in
        // loadData.
        if (LantaRenManager.getInstance().isRoomOwner()) {
            buildLiveMenu();
        } else {
            buildGuestMenu();
        }
    }

    /**
     * Trace for a normal room: [setting], [setting, message], [setting, message, black], insert
     * invite at 2 gives [setting, message, invite, black], insert exit at 3 gives [setting,
     * message, invite, exit, black], then manager is appended.
     */
    private void buildLiveMenu() {
        if (menuItems != null && menuItems.size() != 0) {
            return;
        }
        menuItems = new ArrayList<>();
        MenuItem menuItem;
        menuItem = new MenuItem(ITEM_SETTING, AppUtils.getString3(R.string.room_setting), R.mipmap.ic_room_setting);
        menuItems.add(menuItem);
        // For a type-2 room the message tile is skipped and the same steps give [setting, black,
        // invite, exit, manager].
        if (LantaRenManager.getInstance().getRoomType2() != 2) {
            if (messagePresenter.isMessageClosed()) {
                menuItem = new MenuItem(ITEM_MESSAGE, AppUtils.getString3(R.string.open_message), R.mipmap.ic_room_open_message);
            } else {
                menuItem = new MenuItem(ITEM_MESSAGE, AppUtils.getString3(R.string.close_message), R.mipmap.ic_room_close_message);
            }
            menuItems.add(menuItem);
        }
        menuItems.add(new MenuItem(ITEM_BLACK_LIST, AppUtils.getString3(R.string.black), R.mipmap.ic_room_black));
        menuItems.add(2, new MenuItem(ITEM_INVITE, AppUtils.getString3(R.string.invite_friend), R.mipmap.ic_room_invite_friend));
        menuItems.add(3, new MenuItem(ITEM_EXIT, AppUtils.getString3(R.string.exit_room), R.mipmap.ic_room_exit));
        menuItems.add(new MenuItem(ITEM_MANAGER, AppUtils.getString3(R.string.manager_room), R.mipmap.ic_manager_room));
        // Type 5 is checked separately from type 2, so a type-5 room has both the message tile and
        // the mic-hide tile.
        if (LantaRenManager.getInstance().getRoomType2() == 5) {
            menuItems.add(new MenuItem(ITEM_MIC_HIDE, AppUtils.getString3(R.string.mic_hide), R.mipmap.ic_room_mic_hide));
        }
    }

    private void buildGuestMenu() {
        if (menuItems != null && menuItems.size() != 0) {
            return;
        }
        menuItems = new ArrayList<>();
        // Trace: [report, follow, invite], then the exit insert at index 3, which equals the size
        // at that point and so appends.
        menuItems.add(new MenuItem(ITEM_REPORT, AppUtils.getString3(R.string.report_room), R.mipmap.ic_room_report));
        MenuItem followItem;
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        // Missing room info shows the follow action, and the click branch then reports the missing
        // info instead of sending a request.
        if (roomInfo != null && roomInfo.isFollow()) {
            followItem = new MenuItem(ITEM_FOLLOW, AppUtils.getString3(R.string.already_follow), R.mipmap.ic_room_unfollow);
        } else {
            followItem = new MenuItem(ITEM_FOLLOW, AppUtils.getString3(R.string.follow), R.mipmap.ic_room_follow);
        }
        menuItems.add(followItem);
        menuItems.add(new MenuItem(ITEM_INVITE, AppUtils.getString3(R.string.invite_friend), R.mipmap.ic_room_invite_friend));
        menuItems.add(3, new MenuItem(ITEM_EXIT, AppUtils.getString3(R.string.exit_room), R.mipmap.ic_room_exit));
        // The system-permission tile leads to showRoomManageDialog; the manager tile that may
        // follow opens RoomManagerActivity.
        if (ChatHandlerHolder.getInstance().getHandler().hasSystemPermission()) {
            menuItems.add(new MenuItem(ITEM_PERMISSION, AppUtils.getString3(R.string.system_permission), R.mipmap.ic_room_system_manager));
        }
        if (ChatHandlerHolder.getInstance().getHandler().isRoomManager()) {
            menuItems.add(new MenuItem(ITEM_MANAGER, AppUtils.getString3(R.string.manager_room), R.mipmap.ic_manager_room));
        }
    }

    private void showUnfollowConfirm() {
        // On confirm, unfollowRoom is sent with the room id and type, and the loading dialog
        // shows until showRoomUnfollowed or an error result closes it.
        AppUtils.showConfirmDialog(getActivity(), AppUtils.getString3(R.string.text_cancel_follow_confirm),
                AppUtils.getString3(R.string.text_confirm),
                new ListDialog.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(ListDialog.ListItem item, int position) {
                        followPresenter.unfollowRoom(LantaRenManager.getInstance().getRoomId(),
                                LantaRenManager.getInstance().getRoomType2());
                        LoadingDialog.getInstance(getActivity()).show();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Options come from the chat handler's capability checks, the vest settings and one stored
     * preference; numeric ids are attached, but a selection is matched by title text.
     */
    private void showRoomManageDialog() {
        List<ListDialog.ListItem> items = new ArrayList<>();
        // The inspection entry is always present, so the list is never empty.
        items.add(new ListDialog.ListItem(AppUtils.getString3(R.string.inspection_room), 1L));
        if (ChatHandlerHolder.getInstance().getHandler().canResetRoomBackground()) {
            items.add(new ListDialog.ListItem(AppUtils.getString3(R.string.reset_room_bg), 2L));
        }
        if (ChatHandlerHolder.getInstance().getHandler().canResetMic()) {
            items.add(new ListDialog.ListItem(AppUtils.getString3(R.string.reset_mic_name), 3L));
            items.add(new ListDialog.ListItem(AppUtils.getString3(R.string.reset_mic_bg), 4L));
            // Ban and drop-level entries carry an extra colour resource on the item, unlike the
            // others.
            items.add(new ListDialog.ListItem(AppUtils.getString3(R.string.ban_mic_custom_func), 5L, R.color.c_e03520));
        }
        if (VestManager.getInstance().getVest().isVestAvailable() && ChatHandlerHolder.getInstance().getHandler().canWarnRoom()) {
            items.add(new ListDialog.ListItem(AppUtils.getString3(R.string.room_warning), 10L));
        }
        if (ChatHandlerHolder.getInstance().getHandler().canBanRoom()) {
            items.add(new ListDialog.ListItem(AppUtils.getString3(R.string.ban_room), 6L, R.color.c_e03520));
        }
        if (ChatHandlerHolder.getInstance().getHandler().canDropLevel()) {
            items.add(new ListDialog.ListItem(AppUtils.getString3(R.string.room_drop_level), 7L, R.color.c_e03520));
        }
        // The label reflects the stored state, and picking it flips that state in the selection
        // handler.
        if (AppPrefs.getInstance().getBoolean(UserPicView.getHeadPortraitOpenKey())) {
            items.add(new ListDialog.ListItem(AppUtils.getString3(R.string.room_head_portrait_open), 8L));
        } else {
            items.add(new ListDialog.ListItem(AppUtils.getString3(R.string.room_head_portrait_close), 8L));
        }
        if (ChatHandlerHolder.getInstance().getHandler().canResetRoomName() && VestManager.getInstance().getVest().isVestNameEditable()) {
            items.add(new ListDialog.ListItem(AppUtils.getString3(R.string.reset_room_name), 9L));
        }
        ListDialog listDialog = new ListDialog(getActivity(), AppUtils.getString3(R.string.cancel), items, new ListDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(ListDialog.ListItem item, int position) {
                // Titles are compared with the same string resources used to build the items, so
                // the first branch whose text equals the tapped title runs.
                if (AppUtils.getString3(R.string.inspection_room).equals(item.title)) {
                    new ActivityLauncher(getActivity()).startActivity(InspectionActivity.class);
                } else if (AppUtils.getString3(R.string.reset_room_bg).equals(item.title)) {
                    RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
                    if (roomInfo == null) {
                        ToastUtil.showShortRes(R.string.room_info_error);
                        return;
                    }
                    // adminPresenter is only created for non-owners in loadData, and this
                    // dialog is only reachable from the guest menu's permission tile.
                    adminPresenter.resetRoomBackground(roomInfo.getUserId(), roomInfo.getRoomBackground());
                } else if (AppUtils.getString3(R.string.reset_mic_name).equals(item.title)) {
                    micPresenter.resetMicName(LantaRenManager.getInstance().getRoomId());
                } else if (AppUtils.getString3(R.string.reset_mic_bg).equals(item.title)) {
                    micPresenter.resetMicBackground(LantaRenManager.getInstance().getRoomId());
                } else if (AppUtils.getString3(R.string.ban_mic_custom_func).equals(item.title)) {
                    // The chooser hands back a selected id, which is passed on as timeId with the
                    // room id.
                    AppUtils.showResourceChooser(getActivity(), new AppUtils.IdCallback() {
                        @Override
                        public void onSelected(long timeId) {
                            micPresenter.banMic(LantaRenManager.getInstance().getRoomId(), timeId);
                        }
                    });
                } else if (AppUtils.getString3(R.string.ban_room).equals(item.title)) {
                    AppUtils.showResourceChooser(getActivity(), new AppUtils.IdCallback() {
                        @Override
                        public void onSelected(long timeId) {
                            // Room info is read again when the chooser returns, not when the
                            // dialog opened.
                            adminPresenter.banRoom(
                                    LantaRenManager.getInstance().getRoomInfo().getUserId(),
                                    LantaRenManager.getInstance().getRoomId(), timeId);
                        }
                    });
                } else if (AppUtils.getString3(R.string.room_drop_level).equals(item.title)) {
                    AppUtils.showResourceChooser(getActivity(), new AppUtils.IdCallback() {
                        @Override
                        public void onSelected(long timeId) {
                            adminPresenter.lowerRoomCreditLevel(
                                    LantaRenManager.getInstance().getRoomInfo().getUserId(),
                                    LantaRenManager.getInstance().getRoomId(), timeId);
                        }
                    });
                } else if (AppUtils.getString3(R.string.room_head_portrait_open).equals(item.title) || AppUtils.getString3(R.string.room_head_portrait_close).equals(item.title)) {
                    // Flips the stored boolean and shows a toast for the new state.
                    if (AppPrefs.getInstance().getBoolean(UserPicView.getHeadPortraitOpenKey())) {
                        AppPrefs.getInstance().putBoolean(UserPicView.getHeadPortraitOpenKey(), false);
                        ToastUtil.showShort("头像框已关闭");
                    } else {
                        AppPrefs.getInstance().putBoolean(UserPicView.getHeadPortraitOpenKey(), true);
                        ToastUtil.showShort("头像框已开启");
                    }
                    // Posted after the preference is written, so subscribers reload with the new
                    // value.
                    EventBus.getDefault().post(new ReloadEvent(false));
                } else if (AppUtils.getString3(R.string.reset_room_name).equals(item.title)) {
                    RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
                    if (roomInfo == null) {
                        ToastUtil.showShortRes(R.string.room_info_error);
                        return;
                    }
                    ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
                    confirmDialog.setMessageText(AppUtils.getString3(R.string.reset_room_name_confirm));
                    // roomInfo is captured when the entry is tapped; the rename request is sent
                    // only when the user confirms.
                    confirmDialog.setConfirmListener((dialog) -> {
                        adminPresenter.resetRoomName(roomInfo.getUserId(), roomInfo.getRoomName());
                    });
                    confirmDialog.show();
                    // Posted as soon as the confirm dialog opens, before the user decides.
                    EventBus.getDefault().post(new ReloadEvent(false));
                } else if (AppUtils.getString3(R.string.room_warning).equals(item.title)) {
                    // Sends the room id with the fixed value 1.
                    micPresenter.sendRoomWarning(LantaRenManager.getInstance().getRoomId(), 1);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        listDialog.show();
    }

    @Override
    public void accept(View view) throws Exception {
        // Only the root view's id dismisses the panel; other views registered with this consumer
        // do nothing here.
        if (view.getId() == R.id.id_slice_room_menu) {
            onDismiss();
        }
    }

    /**
     * Holds no data of its own, so every mutation of menuItems in the slice must be followed by a
     * notify call.
     */
    public class MenuAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            // Position indexes menuItems directly, so the list and the notified positions must
            // agree.
            holder.bindItem(menuItems.get(position), position);
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MenuItemHolder(ItemRoomMenuContainerBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public int getItemCount() {
            // Reads the live list size; it depends on menuItems having been built by show.
            return menuItems.size();
        }

    }

    public class MenuItemHolder extends BaseViewHolder<MenuItem, ItemRoomMenuContainerBinding> {

        public MenuItemHolder(ItemRoomMenuContainerBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bindItem(MenuItem item, int position) {
            binding.tvTitle.setText(item.title);
            binding.ivPic.setImageResource(item.iconRes);
            ViewClicks.clicks(binding.llContainer, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Dispatches on the id captured at bind time; titles and icons play no part in
                    // choosing the action.
                    switch (item.id) {
                        case ITEM_SETTING:
                            EventBus.getDefault().post(new RoomSettingEvent());
                            break;
                        case ITEM_MESSAGE:
                            // The message presenter's state decides the action, not the tile text;
                            // the result arrives later through onMessagesClosed or onMessagesOpened.
                            if (messagePresenter.isMessageClosed()) {
                                messagePresenter.openMessages();
                            } else {
                                messagePresenter.closeMessages();
                            }
                            break;
                        case ITEM_BLACK_LIST:
                            getHelper().startActivity(RoomBlackListActivity.class);
                            break;
                        case ITEM_INVITE:
                            EventBus.getDefault().post(new PositionEvent(0));
                            break;
                        case ITEM_EXIT:
                            RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
                            // The prompt appears only for a non-owner with room info, not
                            // following the room, and with refreshPending set; for example a guest
                            // who joined ten seconds ago has refreshPending false and leaves at
                            // once.
                            if (LantaRenManager.getInstance().isRoomOwner() || roomInfo == null || roomInfo.isFollow() || !refreshPending) {
                                LantaRenManager.getInstance().exitRoom();
                                hideWithAnimation(false);
                                getActivity().onBackPressed();
                                break;
                            }
                            // The confirm button follows the room and then leaves; the cancel
                            // button leaves without following.
                            ConfirmDialog dialog = new ConfirmDialog(getActivity());
                            dialog.setMessageText("不关注一下\"" + roomInfo.getRoomName() + "\"就走吗？")
                                    .setConfirmText("关注并离开").setCancelText("离开")
                                    .setConfirmListener(new ConfirmDialog.OnConfirmListener() {
                                        @Override
                                        public void onConfirm(ConfirmDialog dialog) {
                                            // Must be set before the request so that showRoomFollowed
                                            // or showFollowRoomError turn the result into an exit.
                                            exiting = true;
                                            // Owners have no followPresenter, so without this
                                            // branch the request would throw; the user is told and
                                            // leaves anyway.
                                            if (followPresenter == null) {
                                                ToastUtil.showShortRes(com.lorvovex.voicefun.R.string.request_failed_local_desc);
                                                LantaRenManager.getInstance().exitRoom();
                                                hideWithAnimation(false);
                                                getActivity().onBackPressed();
                                            } else {
                                                followPresenter.followRoom(LantaRenManager.getInstance().getRoomId(),
                                                        LantaRenManager.getInstance().getRoomType2());
                                            }
                                        }
                                    })
                                    .setCancelListener(new ConfirmDialog.OnCancelListener() {
                                        @Override
                                        public void onCancel(ConfirmDialog dialog) {
                                            // Leaving without following uses the same three steps
                                            // as the direct exit: exit the room, hide the panel,
                                            // back out of the activity.
                                            LantaRenManager.getInstance().exitRoom();
                                            hideWithAnimation(false);
                                            getActivity().onBackPressed();
                                        }
                                    })
                                    .show();
                            break;
                        case ITEM_REPORT:
                            // A missing room info returns before onDismiss, so the panel stays
                            // open under the toast.
                            RoomInfo roomInfo2 = LantaRenManager.getInstance().getRoomInfo();
                            if (roomInfo2 == null) {
                                ToastUtil.showShortRes(com.lorvovex.voicefun.R.string.room_info_error);
                                return;
                            }
                            Bundle bundle = new Bundle();
                            // The room id is sent as a string built by concatenation, so room id
                            // 1024 becomes "1024".
                            bundle.putString("DATA_ID", "" + roomInfo2.getRoomId());
                            bundle.putInt("DATA_ROOM_TYPE", roomInfo2.getRoomType());
                            bundle.putInt("DATA_TYPE", 3);
                            getActivity().pageHelper.startActivity(ReportActivity.class, bundle);
                            break;
                        case ITEM_FOLLOW:
                            // Without permission the method returns early, skipping onDismiss, so
                            // the panel stays open.
                            if (!ChatHandlerHolder.getInstance().getHandler().hasPermission()) {
                                ToastUtil.showShort(AppUtils.getString3(com.lorvovex.voicefun.R.string.permission_less));
                                return;
                            }
                            RoomInfo roomInfo3 = LantaRenManager.getInstance().getRoomInfo();
                            if (roomInfo3 == null) {
                                ToastUtil.showShortRes(com.lorvovex.voicefun.R.string.room_info_error);
                                return;
                            }
                            // The shared RoomInfo decides between unfollow and follow, and
                            // showRoomFollowed and showRoomUnfollowed keep it in step with the
                            // tile.
                            if (roomInfo3.isFollow()) {
                                showUnfollowConfirm();
                            } else {
                                // Follow uses followRoom; the loading dialog waits for
                                // showRoomFollowed or showFollowRoomError to dismiss it.
                                followPresenter.followRoom(LantaRenManager.getInstance().getRoomId(),
                                        LantaRenManager.getInstance().getRoomType2());
                                LoadingDialog.getInstance(getActivity()).show();
                            }
                            break;
                        case ITEM_MANAGER:
                            // Opens the manager screen for both owners and guests who were given
                            // this tile.
                            new ActivityLauncher(getActivity()).startActivity(RoomManagerActivity.class);
                            break;
                        case ITEM_MIC_HIDE:
                            // The mic-hide action is only posted as an event; the slice keeps no
                            // state for it.
                            EventBus.getDefault().post(new OpenEvent(true));
                            break;
                        case ITEM_PERMISSION:
                            // Opens the management option list; the panel is then dismissed while
                            // that dialog stays up.
                            showRoomManageDialog();
                            break;
                    }
                    // Reached after every branch that breaks; the early returns above skip it and
                    // leave the panel open.
                    onDismiss();
                }
            });
        }
    }

    /**
     * No equals override, so list lookups and replaceAll compare by identity, and id is matched
     * against the ITEM_ constants.
     */
    public class MenuItem {
        public String title;
        public int iconRes;
        public int id;

        /**
         * The pic argument is stored as iconRes, the drawable resource later set on the tile's
         * image view.
         */
        public MenuItem(int id, String title, int pic) {
            this.id = id;
            this.title = title;
            this.iconRes = pic;
        }
    }

}
