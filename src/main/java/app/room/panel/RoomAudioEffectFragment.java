/*
 * Sound-adjust panel for a room: it restores loopback on/off, loopback volume and two rows of four
 * mode options from LantaRenManager, then writes each user change back to that manager. Clicks
 * from the switch and the eight option labels all reach accept, which flips the loopback switch or
 * calls setReverbMode or setVoiceChangeMode with a mode from 0 to 3. Those two methods share the
 * fields reverbEnabled and voiceChangeEnabled. loadData seeds these from the room info and
 * onEvent(UserRoomEvent) updates them, and while the debug-voice switch is on they block any
 * nonzero mode the owner has turned off. The panel opens on LuckDrawChangedEvent and closes on
 * ClosePanelEvent.
 */
package app.room.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;

import app.dialog3.MessageDialog;
import app.binding.SliceRoomSoundAdjustBinding;
import app.event.ClosePanelEvent;
import app.event.LuckDrawChangedEvent;
import app.event.UserRoomEvent;
import fragment.BaseFragment;
import io.reactivex.functions.Consumer;
import app.manager.LantaRenManager;
import app.util2.AppPrefs;
import app.util2.FuncSwitchUtil;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements Consumer<View> so that one accept method serves as the click handler for every view
 * registered in loadData.
 */
public class RoomAudioEffectFragment extends BaseFragment<RoomActivity, SliceRoomSoundAdjustBinding> implements Consumer<View> {

    @Override
    public void loadData() {
        registerBus();
        viewHolder.switchLoopBack.setChecked(LantaRenManager.getInstance().isSoundEnabled());
        // The saved volume is set before the listener is attached below, so restoring it does not
        // call setVolume again.
        viewHolder.sbLoopBackVolume.setProgress(LantaRenManager.getInstance().getVolume());
        // The volume bar can be used only while loopback is on, and accept keeps this true
        // whenever the switch flips.
        viewHolder.sbLoopBackVolume.setEnabled(LantaRenManager.getInstance().isSoundEnabled());
        viewHolder.sbLoopBackVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every progress change is written to the manager, whether it comes from dragging
                // or from a later setProgress, because fromUser is not checked.
                LantaRenManager.getInstance().setVolume(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The root view is registered too, but accept has no case for its id, so tapping the panel
        // background does nothing.
        ViewClicks.clicks(viewHolder.sliceRoomSoundAdjust, this);
        ViewClicks.clicks(viewHolder.switchLoopBack, this);
        ViewClicks.clicks(viewHolder.tvReverbNone, this);
        ViewClicks.clicks(viewHolder.tvReverbRoom, this);
        ViewClicks.clicks(viewHolder.tvReverbConcert, this);
        ViewClicks.clicks(viewHolder.tvReverbClub, this);
        ViewClicks.clicks(viewHolder.tvEffectNone, this);
        ViewClicks.clicks(viewHolder.tvEffectChild, this);
        ViewClicks.clicks(viewHolder.tvEffectMale, this);
        ViewClicks.clicks(viewHolder.tvEffectFemale, this);

        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        // With no room info both flags stay false. If the debug-voice switch is on, the restore
        // below then refuses any saved nonzero mode and shows the disabled toast; for example, a
        // saved reverb of 2 leaves no reverb option highlighted.
        if (roomInfo != null) {
            // Here only status 2 counts as allowed, while onEvent(UserRoomEvent) treats only 1 as
            // disabled. So a status such as 0 blocks the feature here but allows it after an
            // event.
            voiceChangeEnabled = roomInfo.getRoomVoiceChangeStatus() == 2;
            reverbEnabled = roomInfo.getRoomReverberationStatus() == 2;
        }
        // setReverbMode and setVoiceChangeMode each push their mode back to LantaRenManager. This
        // restores both the highlighted option and the engine state.
        setReverbMode(LantaRenManager.getInstance().getVoiceChangeMode());
        // The reverb row is restored from getVoiceChangeMode and the voice row from getReverbMode,
        // which matches the manager setter each method writes through.
        setVoiceChangeMode(LantaRenManager.getInstance().getReverbMode());
    }

    @Override
    public SliceRoomSoundAdjustBinding createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomSoundAdjustBinding.inflate(inflater, container, false);
    }

    @Override
    public Animation getHideAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public Animation getShowAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_open_from_bottom);
    }

    /**
     * Closes the panel on any ClosePanelEvent; delivery is on the main thread because onDismiss
     * works with views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClosePanelEvent event) {
        onDismiss();
    }

    @Override
    public void accept(View view) throws Exception {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.switch_loop_back:
                // The checked state is flipped by hand, and the new value is then copied to the
                // manager and to the volume bar's enabled state.
                viewHolder.switchLoopBack.setChecked(!viewHolder.switchLoopBack.isChecked());
                LantaRenManager.getInstance().setSoundEnabled(viewHolder.switchLoopBack.isChecked());
                viewHolder.sbLoopBackVolume.setEnabled(viewHolder.switchLoopBack.isChecked());
                break;
            case R.id.tv_reverb_none:
                // Each reverb label maps to a fixed mode: none 0, room 1, concert 2, club 3.
                setReverbMode(0);
                break;
            case R.id.tv_reverb_room:
                setReverbMode(1);
                break;
            case R.id.tv_reverb_concert:
                setReverbMode(2);
                break;
            case R.id.tv_reverb_club:
                setReverbMode(3);
                break;
            case R.id.tv_effect_none:
                // Each effect label maps to a fixed mode: none 0, child 1, male 2, female 3.
                setVoiceChangeMode(0);
                break;
            case R.id.tv_effect_child:
                setVoiceChangeMode(1);
                break;
            case R.id.tv_effect_male:
                setVoiceChangeMode(2);
                break;
            case R.id.tv_effect_female:
                setVoiceChangeMode(3);
                break;
            default:
                break;
        }
    }

    /**
     * Owner permissions for voice change and reverb. They are read only while the debug-voice
     * switch is on and stay false until loadData or a UserRoomEvent sets them.
     */
    private boolean voiceChangeEnabled;
    private boolean reverbEnabled;

    /**
     * Highlights one reverb option and stores the mode through the manager's setVoiceChangeMode.
     * Mode 0 skips every check. With the debug-voice switch on, a nonzero mode is refused with a
     * toast if reverb is disabled. Otherwise the first accepted use shows a notice, and its flag
     * is saved right after show, before the user confirms. A mode outside 0 to 3 clears every
     * highlight but is still stored.
     */
    private void setReverbMode(int mode) {
        if (mode == 0) {
            LantaRenManager.getInstance().setVoiceChangeMode(mode);
            viewHolder.tvReverbNone.setSelected(true);
            viewHolder.tvReverbRoom.setSelected(false);
            viewHolder.tvReverbConcert.setSelected(false);
            viewHolder.tvReverbClub.setSelected(false);
            return;
        }
        if (FuncSwitchUtil.isDebugVoiceEnabled()) {
            if (!reverbEnabled) {
                ToastUtil.showShort("房主已禁用混响功能");
                return;
            }
            if (!AppPrefs.getInstance().getBoolean("FIRST_USE_ROOM_REVERBERATION")) {
                MessageDialog dialog = new MessageDialog(getActivity());
                dialog.setTitleText("您已开启混响功能，若房主禁用此功能，混响效果将失效");
                dialog.setConfirmListener(new MessageDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                AppPrefs.getInstance().putBoolean("FIRST_USE_ROOM_REVERBERATION", true);
            }
        }
        // All four options are cleared before one is set, so modes 1 to 3 leave exactly one
        // highlighted.
        viewHolder.tvReverbNone.setSelected(false);
        viewHolder.tvReverbRoom.setSelected(false);
        viewHolder.tvReverbConcert.setSelected(false);
        viewHolder.tvReverbClub.setSelected(false);
        switch (mode) {
            case 1:
                viewHolder.tvReverbRoom.setSelected(true);
                break;
            case 2:
                viewHolder.tvReverbConcert.setSelected(true);
                break;
            case 3:
                viewHolder.tvReverbClub.setSelected(true);
                break;
            default:
                break;
        }
        LantaRenManager.getInstance().setVoiceChangeMode(mode);
    }

    /**
     * Follows the same steps as setReverbMode for the voice-change row. It is gated by
     * voiceChangeEnabled, uses its own first-use flag and stores through the manager's
     * setReverbMode.
     */
    private void setVoiceChangeMode(int mode) {
        if (mode == 0) {
            viewHolder.tvEffectNone.setSelected(true);
            viewHolder.tvEffectChild.setSelected(false);
            viewHolder.tvEffectMale.setSelected(false);
            viewHolder.tvEffectFemale.setSelected(false);
            LantaRenManager.getInstance().setReverbMode(mode);
            return;
        }
        if (FuncSwitchUtil.isDebugVoiceEnabled()) {
            if (!voiceChangeEnabled) {
                ToastUtil.showShort("房主已禁用变声功能");
                return;
            }
            if (!AppPrefs.getInstance().getBoolean("FIRST_USE_ROOM_CHANGE_VOICE")) {
                MessageDialog dialog = new MessageDialog(getActivity());
                dialog.setTitleText("您已开启变声功能，若房主禁用此功能，变声效果将失效");
                dialog.setConfirmListener(new MessageDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                AppPrefs.getInstance().putBoolean("FIRST_USE_ROOM_CHANGE_VOICE", true);
            }
        }
        viewHolder.tvEffectNone.setSelected(false);
        viewHolder.tvEffectChild.setSelected(false);
        viewHolder.tvEffectMale.setSelected(false);
        viewHolder.tvEffectFemale.setSelected(false);
        switch (mode) {
            case 1:
                viewHolder.tvEffectChild.setSelected(true);
                break;
            case 2:
                viewHolder.tvEffectMale.setSelected(true);
                break;
            case 3:
                viewHolder.tvEffectFemale.setSelected(true);
                break;
            default:
                break;
        }
        LantaRenManager.getInstance().setReverbMode(mode);
    }

    /**
     * Opens this panel; the sound-console tile in RoomFunctionFragment posts this event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LuckDrawChangedEvent event) {
        show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserRoomEvent event) {
        // Without the debug-voice switch the owner's settings are ignored, and both flags keep
        // their current values.
        if (!FuncSwitchUtil.isDebugVoiceEnabled()) {
            return;
        }
        // Status 1 turns reverb off: the row is reset to mode 0, which passes without checks, and
        // later nonzero picks are refused. Any other status allows reverb again but does not bring
        // back the earlier mode.
        if (event.roomInfo.getRoomReverberationStatus() == 1) {
            setReverbMode(0);
            reverbEnabled = false;
        } else {
            reverbEnabled = true;
        }
        // Same rule for voice change: status 1 resets the row to 0 and blocks nonzero modes, and
        // any other value allows them.
        if (event.roomInfo.getRoomVoiceChangeStatus() == 1) {
            setVoiceChangeMode(0);
            voiceChangeEnabled = false;
        } else {
            voiceChangeEnabled = true;
        }
    }
}
