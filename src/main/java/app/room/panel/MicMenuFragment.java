/*
 * Seat action menu that slides up from the bottom. loadData registers for bus events, makes this
 * fragment the click consumer for all eight rows and creates a MicMenuPresenterImpl that reports
 * back through the ProfitContract.View2 callbacks. Each OpenMicMenuEvent stores its seat, sets row
 * visibility and labels, then shows the menu; a row click acts on that stored seat, posts
 * DismissPanelEvent and closes. Failure callbacks toast a generic error, and ClosePanelEvent from
 * the mask closes the menu.
 */
package app.room.panel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;
import com.lorvovex.voicefun.lantaren.activity.RoomInviteMicActivity;
import com.lorvovex.voicefun.lantaren.bean.MicInfo;
import com.lorvovex.voicefun.lantaren.bean.resp.AccuProfitRespBean;

import androidx.annotation.NonNull;

import app.binding.SliceRoomMicMenuBinding;
import app.event.ClosePanelEvent;
import app.event.DismissPanelEvent;
import app.event.OpenMicMenuEvent;
import app.event.MicInfoPostEvent;
import app.manager.RoomPermissions;
import app.manager.LantaRenManager;
import app.lantaren.contract.ProfitContract;
import app.lantaren.presenter.MicMenuPresenterImpl;

import dialog.MicBackgroundDialog;
import dialog.MicNameEditPopup;

import fragment.BaseFragment;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util2.AppUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

/**
 * Per-seat menu filled from the latest OpenMicMenuEvent. Its visible items depend on the seat state
 * and the viewer's role.
 */
public class MicMenuFragment extends BaseFragment<RoomActivity, SliceRoomMicMenuBinding> implements Consumer<View>, ProfitContract.View2 {
    /**
     * Seat the menu currently targets; replaced on each OpenMicMenuEvent and read by every click
     * branch.
     */
    public MicInfo micInfo;
    /**
     * Created in loadData; lock, unlock, ban and unban requests go through it, and results come
     * back via the on...Success and on...Failed methods below.
     */
    public ProfitContract.Listener micPresenter;

    @Override
    public void loadData() {
        registerBus();
        ViewClicks.clicks(viewHolder.rlMenuItem1, this);
        ViewClicks.clicks(viewHolder.rlMenuItem2, this);
        ViewClicks.clicks(viewHolder.rlMenuItem3, this);
        ViewClicks.clicks(viewHolder.rlMenuItem4, this);
        ViewClicks.clicks(viewHolder.rlMenuItemCancel, this);
        ViewClicks.clicks(viewHolder.rlMenuItem5, this);
        ViewClicks.clicks(viewHolder.rlMenuItem6, this);
        ViewClicks.clicks(viewHolder.rlMenuItem7, this);
        // Passing this routes the presenter's results to this fragment's callbacks.
        this.micPresenter = new MicMenuPresenterImpl(this);
    }

    @Override
    public Animation getHideAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public void onClearMicProfitFailed() {
        ToastUtil.showShortRes(R.string.text_room_op_error);
    }

    @Override
    public Animation getShowAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public void onUnbanMicVoiceFailed() {
        ToastUtil.showShortRes(R.string.text_room_op_error);
    }

    @Override
    public void onStartMicTimeFailed() {
        ToastUtil.showShortRes(R.string.text_room_op_error);
    }

    @Override
    public void onBanMicVoiceFailed() {
        ToastUtil.showShortRes(R.string.text_room_op_error);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenMicMenuEvent event) {
        this.micInfo = event.micInfo;
        // State 1 is the state that row 2 unlocks in accept: rows 3, 4 and 7 are hidden and row 2
        // takes the _open label.
        if (this.micInfo.getMicState() == 1) {
            viewHolder.rlMenuItem3.setVisibility(View.GONE);
            viewHolder.rlMenuItem7.setVisibility(View.GONE);
            viewHolder.rlMenuItem4.setVisibility(View.GONE);
            ((TextView) viewHolder.rlMenuItem2.getChildAt(0)).setText(R.string.text_mic_menu_item_2_open);
        } else {
            // Rows 1, 3 and 4 are re-shown because an earlier event on the same fragment may have
            // hidden them; row 7 keeps whatever the previous event or the role checks below left.
            viewHolder.rlMenuItem4.setVisibility(View.VISIBLE);
            viewHolder.rlMenuItem3.setVisibility(View.VISIBLE);
            viewHolder.rlMenuItem1.setVisibility(View.VISIBLE);
            ((TextView) viewHolder.rlMenuItem2.getChildAt(0)).setText(R.string.text_mic_menu_item_2);
            // Row 4's label and its click action use the same test: state 3 pairs the first label
            // with unbanMicVoice in accept, any other state pairs the second label with
            // banMicVoice.
            if (event.micInfo.getMicState() == 3) {
                ((TextView) viewHolder.rlMenuItem4.getChildAt(0)).setText("开麦");
            } else {
                ((TextView) viewHolder.rlMenuItem4.getChildAt(0)).setText("闭麦");
            }
        }
        // Role checks run after the state checks and override them; the owner gets rows 5 and 6
        // and loses rows 3 and 7 in every seat state.
        if (LantaRenManager.getInstance().isRoomOwner()) {
            viewHolder.rlMenuItem5.setVisibility(View.VISIBLE);
            viewHolder.rlMenuItem6.setVisibility(View.VISIBLE);

            viewHolder.rlMenuItem3.setVisibility(View.GONE);
            viewHolder.rlMenuItem7.setVisibility(View.GONE);
        } else if (RoomPermissions.getInstance().isManager() || AppUtils.isType1User()) {

            // For a manager or type-1 user, row 3 shows while this user is on a mic and row 7
            // while not, so one of the two is offered. Viewers with neither role keep rows 3 and 7
            // as the state branch left them.
            if (LantaRenManager.getInstance().isOnMic()) {
                viewHolder.rlMenuItem7.setVisibility(View.GONE);
                viewHolder.rlMenuItem3.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rlMenuItem7.setVisibility(View.VISIBLE);
                viewHolder.rlMenuItem3.setVisibility(View.GONE);
            }

            // On a state-1 seat, both rows are hidden again, undoing the isOnMic choice just made.
            if (event.micInfo.getMicState() == 1) {
                viewHolder.rlMenuItem7.setVisibility(View.GONE);
                viewHolder.rlMenuItem3.setVisibility(View.GONE);
            }
        }
        // show runs for every event, whatever the visibility outcome.
        show();
    }

    @Override
    public void onUnlockMicSuccess(int micId) {

    }

    @Override
    public void onUnlockMicFailed() {
        ToastUtil.showShortRes(R.string.text_room_op_error);
    }

    @Override
    public void onClearMicProfitSuccess(int micId) {

    }

    @Override
    public void onLockMicSuccess(int micId) {

    }

    @Override
    public void onLockMicFailed() {
        ToastUtil.showShortRes(R.string.text_room_op_error);
    }

    @Override
    public void showProfitEmpty() {

    }

    /**
     * micInfo comes from the last OpenMicMenuEvent. A click before any such event would dereference
     * null.
     */
    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.id_rl_menu_item_1:
                Bundle bundle = new Bundle();
                // The invite screen receives the seat id under the key mic_id.
                bundle.putInt("mic_id", micInfo.getMicId());
                getHelper().startActivity(RoomInviteMicActivity.class, bundle);
                break;
            case R.id.id_rl_menu_item_2:
                // Toggles the lock: state 1 unlocks and any other state locks, both with the room
                // id and type read from LantaRenManager at click time.
                if (micInfo.getMicState() == 1) {
                    this.micPresenter.unlockMic(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2(), micInfo.getMicId());
                } else {
                    this.micPresenter.lockMic(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2(), micInfo.getMicId());
                }
                break;
            case R.id.id_rl_menu_item_3:
                // Rows 3 and 7 both post the stored seat; they differ only in which viewers see
                // them, per the isOnMic branch in onEvent.
                MicInfoPostEvent.post(micInfo);
                break;
            case R.id.id_rl_menu_item_4:
                if (micInfo.getMicState() == 3) {
                    this.micPresenter.unbanMicVoice(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2(), micInfo.getMicId());
                } else {
                    this.micPresenter.banMicVoice(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2(), micInfo.getMicId());
                }
                // Row 4 dismisses here and then again after the switch, since the trailing
                // onDismiss runs for every branch.
                onDismiss();
                break;
            case R.id.id_rl_menu_item_5:
                MicNameEditPopup.show(getActivity(), this.micInfo);
                break;
            case R.id.id_rl_menu_item_6:
                MicBackgroundDialog.showDialog(getActivity(), this.micInfo);
                break;
            case R.id.id_rl_menu_item_7:
                MicInfoPostEvent.post(micInfo);
                break;
        }
        // Every click reaches these two lines, Cancel included, though it has no case:
        // DismissPanelEvent hides RoomStatusFragment's mask, then the menu closes.
        EventBus.getDefault().post(new DismissPanelEvent());
        onDismiss();
    }

    @Override
    public void onUnbanMicVoiceSuccess(int micId) {

    }

    @Override
    public void onBanMicVoiceSuccess(int micId) {

    }

    @Override
    public void onStartMicTimeSuccess(int micId) {

    }

    @Override
    public void showProfit(AccuProfitRespBean bean) {

    }

    @Override
    public SliceRoomMicMenuBinding createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomMicMenuBinding.inflate(inflater, container, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClosePanelEvent event) {
        // ClosePanelEvent is posted when the RoomStatusFragment mask is tapped.
        onDismiss();
    }
}
