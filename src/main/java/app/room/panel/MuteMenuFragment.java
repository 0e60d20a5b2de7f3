/*
 * Kick menu driven by the event bus: each OpenKickMenuEvent stores its user as the target and
 * shows the menu. A tap on either item asks the MicPresenter created in loadData to kick that
 * target from the current room. Every click, Cancel included, then posts DismissPanelEvent to hide
 * the mask and closes the menu, and ClosePanelEvent from the mask closes it as well. onDestroy
 * passes the lifecycle on to the presenter.
 */
package app.room.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;

import androidx.annotation.NonNull;

import app.binding.SliceRoomKickMenuBinding;
import app.event.DismissPanelEvent;
import app.event.ClosePanelEvent;
import app.event.OpenKickMenuEvent;
import app.manager.LantaRenManager;
import app.lantaren.contract.UserDetailContract;
import app.lantaren.presenter.MicPresenter;

import fragment.BaseFragment;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util2.ToastUtil;
import app.util2.ViewClicks;

/**
 * Bottom menu acting on the user from the latest OpenKickMenuEvent. It implements the whole presenter
 * view contract, but only the error and success toasts do anything.
 */
public class MuteMenuFragment extends BaseFragment<RoomActivity, SliceRoomKickMenuBinding> implements Consumer<View>, UserDetailContract.View {
    /**
     * Set only by OpenKickMenuEvent; a tap on item 1 or 2 before any such event passes null as the
     * target to kickFromRoom.
     */
    public UserInfo targetUser;
    public UserDetailContract.Listener presenter;

    @Override
    public void loadData() {
        registerBus();
        ViewClicks.clicks(viewHolder.menuItem1, this);
        ViewClicks.clicks(viewHolder.menuItem2, this);
        ViewClicks.clicks(viewHolder.menuItemCancel, this);
        // Passing this routes kick results to onKickFromRoomSuccess and onKickFromRoomFailed.
        presenter = new MicPresenter(this);
    }

    @Override
    public Animation getHideAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public Animation getShowAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public void onKickFromRoomFailed() {
        ToastUtil.showShortRes(R.string.text_room_op_error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter stays null if loadData never ran, so the guard skips the call in that case.
        if (this.presenter != null) {
            this.presenter.onDestroy();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenKickMenuEvent event) {
        this.targetUser = event.userInfo;
        show();
    }

    /**
     * Both menu items call kickFromRoom for the same target and differ only in the last argument:
     * 600000 for item 1 and 0 for item 2.
     */
    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.rl_menu_item_1:
                // Room id and type are read from LantaRenManager at click time, not when the menu
                // opened.
                this.presenter.kickFromRoom(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2(), targetUser, 600000L);
                break;

            case R.id.rl_menu_item_2:
                this.presenter.kickFromRoom(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2(), targetUser, 0L);
                break;

            default:
                break;
        }
        // Runs as soon as kickFromRoom returns, so the menu closes whatever the kick's outcome;
        // any toast comes later from the result callbacks.
        EventBus.getDefault().post(new DismissPanelEvent());
        onDismiss();
    }

    @Override
    public void onKickFromRoomSuccess() {
        ToastUtil.showShortRes(R.string.text_room_op_success);
    }

    @Override
    public void onKickFromMicFailed() {

    }

    @Override
    public void onRefuseMicInviteSuccess() {

    }

    @Override
    public void onInviteToMicSuccess() {

    }

    @Override
    public void onInviteToMicFailed(int err) {

    }

    @Override
    public void onLoadUserDetailFailed() {

    }

    @Override
    public void showUserInfo(UserInfo userInfo) {

    }

    @Override
    public void onRefuseMicInviteFailed() {

    }

    @Override
    public void onKickFromMicSuccess() {

    }

    @Override
    public void showMicInviteRefused(UserInfo userInfo) {

    }

    @Override
    public SliceRoomKickMenuBinding createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomKickMenuBinding.inflate(inflater, container, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClosePanelEvent event) {
        onDismiss();
    }

    @Override
    public void showMicInvite(int micId) {

    }
}
