/*
 * Bottom panel of moderation actions for one user in the room. OpenUserMenuEvent stores the target
 * user, works out which buttons are visible from owner status, RoomPermissions and the chat
 * handler's abilities, then shows the panel. accept handles the clicks: report opens the report
 * screen, ban picks an id from a chooser and calls banPresenter, the voice buttons mute or unmute
 * through the RTC engine, and the public mute buttons call mutePresenter. The presenters answer
 * through the view callbacks, which close the loading dialog and show a toast. Every click except
 * kick ends by posting DismissPanelEvent and closing the panel.
 */
package app.room.panel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.bussinessModel.api.bean.PageBean;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.userCenter.activity.ReportActivity;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;
import com.lorvovex.voicefun.lantaren.bean.resp.UserInfoRespBean;

import app.presenter2.RoomAdminPresenter;
import androidx.annotation.NonNull;
import app.api2.RoomRequests;
import app.binding.SliceRoomUserMoreMenuBinding;
import app.chat.handler.ChatHandlerHolder;
import app.lantaren.contract.RoomProfileContract;
import app.dialog3.LoadingDialog;
import app.event.ClosePanelEvent;
import app.event.DismissPanelEvent;
import app.event.OpenUserMenuEvent;
import app.event.OpenKickMenuEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import fragment.BaseFragment;
import io.reactivex.functions.Consumer;
import app.manager.RoomPermissions;
import app.manager.RoomUserManager;
import app.manager.LantaRenManager;
import app.im.message.UserOperateMessage;
import app.lantaren.presenter.RoomManagePresenter;
import app.contract2.BagContract;
import app.util2.AppUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 房间人名菜单
 */
public class UserMenuDialog extends BaseFragment<RoomActivity, SliceRoomUserMoreMenuBinding> implements Consumer<View>, BagContract.BagView, RoomProfileContract.View2 {
    /**
     * Created in loadData with this fragment as its view.
     */
    private BagContract.BagPresenter banPresenter;
    /**
     * Set only by OpenUserMenuEvent; the click handlers and updateButtonVisibility read it, so
     * they depend on that event arriving first.
     */
    private UserInfo user;
    private RoomProfileContract.Listener mutePresenter;


    @Override
    public SliceRoomUserMoreMenuBinding createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomUserMoreMenuBinding.inflate(inflater, container, false);
    }

    /**
     * 更新踢出房间、闭麦、封禁和禁言按钮的显示
     */
    private void updateButtonVisibility() {
        // Kick shows for the owner, for a manager permitted over this user, or when the chat
        // handler allows banning. canManage is asked only while RoomPermissions is enabled.
        if (LantaRenManager.getInstance().isRoomOwner() || (RoomPermissions.getInstance().isEnabled() && RoomPermissions.getInstance().canManage(user)) || ChatHandlerHolder.getInstance().getHandler().canBan()) {
            viewHolder.kickRoom.setVisibility(View.VISIBLE);
        } else {
            viewHolder.kickRoom.setVisibility(View.GONE);
        }
        // The mute and unmute voice buttons are always shown or hidden together.
        if (ChatHandlerHolder.getInstance().getHandler().canMute()) {
            viewHolder.banUserVoice.setVisibility(View.VISIBLE);
            viewHolder.openUserVoice.setVisibility(View.VISIBLE);
        } else {
            viewHolder.banUserVoice.setVisibility(View.GONE);
            viewHolder.openUserVoice.setVisibility(View.GONE);
        }
        if (ChatHandlerHolder.getInstance().getHandler().canBanUser()) {
            viewHolder.userMenuBan.setVisibility(View.VISIBLE);
        } else {
            viewHolder.userMenuBan.setVisibility(View.GONE);
        }
        // Public mute buttons are limited to the owner or a permitted manager, with no
        // chat-handler fallback. The target is looked up in the room user list, and a positive
        // messageBanTime offers unmute instead. If the user is not in the list, both buttons keep
        // their earlier visibility.
        if (LantaRenManager.getInstance().isRoomOwner() || (RoomPermissions.getInstance().isEnabled() && RoomPermissions.getInstance().canManage(user))) {
            for (UserInfo userInfo : RoomUserManager.getInstance().getUserList()) {
                //当前用户公开禁言
                if (userInfo.getUserId() == user.getUserId()) {
                    if (userInfo.messageBanTime > 0) {
                        viewHolder.publicTaboo.setVisibility(View.GONE);
                        viewHolder.publicClearTaboo.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.publicTaboo.setVisibility(View.VISIBLE);
                        viewHolder.publicClearTaboo.setVisibility(View.GONE);
                    }
                }

            }
        } else {
            viewHolder.publicTaboo.setVisibility(View.GONE);
            viewHolder.publicClearTaboo.setVisibility(View.GONE);
        }

    }


    @Override
    public void loadData() {
        registerBus();
        // Both presenters are created on each loadData, with this fragment as their view.
        banPresenter = new RoomAdminPresenter(this);
        mutePresenter = new RoomManagePresenter(this);
        ViewClicks.clicks(viewHolder.reportUser, this);
        ViewClicks.clicks(viewHolder.userMenuBan, this);
        ViewClicks.clicks(viewHolder.kickRoom, this);
        ViewClicks.clicks(viewHolder.cancel, this);
        ViewClicks.clicks(viewHolder.banUserVoice, this);
        ViewClicks.clicks(viewHolder.openUserVoice, this);
        ViewClicks.clicks(viewHolder.publicTaboo, this);
        ViewClicks.clicks(viewHolder.publicClearTaboo, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenUserMenuEvent event) {
        // The user is stored before updateButtonVisibility runs, because that method reads it.
        user = event.userInfo;
        updateButtonVisibility();
        show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClosePanelEvent event) {
        // Closes the panel without posting DismissPanelEvent, unlike the click path.
        onDismiss();
    }

    @Override
    public Animation getShowAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getHideAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public void showPatrolError(int totalCount) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        // The count passed in is handed to showRequestError as the error code.
        AppUtils.showRequestError(totalCount);
    }

    @Override
    public void showPatrolSuccess() {
        LoadingDialog.getInstance(getActivity()).dismiss();
        ToastUtil.showShortRes(R.string.text_room_op_success);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case
                    R.id.rl_report_user: {
                Bundle bundle = new Bundle();
                // The report screen gets the user id as a string and a data type of 1.
                bundle.putString("DATA_ID", String.valueOf(user.getUserId()));
                bundle.putInt("DATA_TYPE", 1);
                getHelper().startActivity(ReportActivity.class, bundle);
                break;
            }
            case
                    R.id.rl_user_menu_ban: {
                // The chooser's callback runs after the panel has already closed at the end of
                // accept. It opens the loading dialog, which the BagView callbacks
                // showPatrolSuccess and showPatrolError dismiss.
                AppUtils.showResourceChooser(getActivity(), new AppUtils.IdCallback() {
                    @Override
                    public void onSelected(long id) {
                        LoadingDialog.getInstance(UserMenuDialog.this.getActivity()).show();
                        // 封禁
                        banPresenter.banUser(user.getUserId(), id);
                    }
                });
                break;
            }
            case
                    R.id.rl_kick_room: {
                // Kicking returns early, so the shared dismiss at the bottom does not run again.
                // The panel is closed first, and then the target user is handed to whoever
                // subscribes to OpenKickMenuEvent.
                onDismiss();
                EventBus.getDefault().post(new DismissPanelEvent());
                EventBus.getDefault().post(new OpenKickMenuEvent(user));
                return;
            }
            case
                    R.id.rl_ban_user_voice: {

                // Mutes directly through the RTC engine, with no loading dialog or presenter
                // callback.
                LantaRenManager.getInstance().getRtcEngineInstance().muteUser(user.getUserId());
                break;
            }
            case
                    R.id.rl_open_user_voice: {
                LantaRenManager.getInstance().getRtcEngineInstance().unmuteUser(user.getUserId());
                break;
            }
            case
                    R.id.rl_public_taboo: {//公开禁言

                // A request is sent only when the target is in the room user list and the stored
                // user's messageBanTime is 0. The loop stops after one request, so duplicate list
                // entries cannot send it twice.
                for (UserInfo userInfo : RoomUserManager.getInstance().getUserList()) {
                    if (userInfo.getUserId() == user.getUserId() && user.messageBanTime == 0) {
                        LoadingDialog.showLoading(getActivity());
                        // The duration argument is 0, and the user is sent as a JSON string.
                        mutePresenter.banMessages(
                                LantaRenManager.getInstance().getRoomId(),
                                LantaRenManager.getInstance().getRoomType2(),
                                user.getUserId(),
                                0l,
                                RoomRequests.userToJsonString(user)
                        );
                        break;
                    }

                }
                break;
            }
            case
                    R.id.rl_public_clear_taboo: {//(取消)公开禁言
                // Unlike the mute case, this checks messageBanTime on the list entry. The id is
                // sent with a trailing comma, so user 42 becomes "42,".
                for (UserInfo userInfo : RoomUserManager.getInstance().getUserList()) {
                    if (userInfo.getUserId() == user.getUserId() && userInfo.messageBanTime > 0) {
                        LoadingDialog.showLoading(getActivity());
                        mutePresenter.unbanMessages(
                                LantaRenManager.getInstance().getRoomId(),
                                LantaRenManager.getInstance().getRoomType2(),
                                user.getUserId() + ","
                        );
                        break;
                    }

                }
                break;
            }
        }
        // Shared ending for every click except kick, which has already returned.
        EventBus.getDefault().post(new DismissPanelEvent());
        onDismiss();
    }


    @Override
    public void showMessagesBanned() {
        LoadingDialog.getInstance(getActivity()).dismiss();
        // Posts a type 2 UserOperateMessage with empty text so other subscribers can react to the
        // change.
        UserOperateMessage userOperateMessage = new UserOperateMessage("");
        userOperateMessage.operateType = 2;
        EventBus.getDefault().post(userOperateMessage);
        ToastUtil.showShort("禁言成功");
    }

    @Override
    public void showSearchError(int code) {

    }

    @Override
    public void showMember(UserInfoRespBean bean) {

    }

    @Override
    public void showLoadBanListError() {

    }

    @Override
    public void showMemberPage(PageBean<UserInfoRespBean> pageBean) {

    }

    @Override
    public void showBanMessagesError() {
        // Error callbacks show a toast and close the loading dialog, but do not restore the panel.
        ToastUtil.showShort("操作失败");
        LoadingDialog.getInstance(getActivity()).dismiss();
    }

    /**
     * Posts the same type 2 refresh as a mute does.
     */
    @Override
    public void showMessagesUnbanned() {
        LoadingDialog.getInstance(getActivity()).dismiss();
        UserOperateMessage userOperateMessage = new UserOperateMessage("");
        userOperateMessage.operateType = 2;
        EventBus.getDefault().post(userOperateMessage);
        ToastUtil.showShort("操作成功");
    }

    @Override
    public void showUnbanMessagesError() {
        ToastUtil.showShort("操作失败");
        LoadingDialog.getInstance(getActivity()).dismiss();
    }
}
