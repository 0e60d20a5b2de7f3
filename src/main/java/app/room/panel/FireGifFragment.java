/*
 * Shows a panel for turning the room's gift display flag on or off and for clearing gift values.
 * Clicks arrive in accept. Turning the flag on or off builds a settings JSON and sends it through
 * the settings presenter. Clearing goes through the admin presenter. Both paths show the shared
 * LoadingDialog, which every success or error callback dismisses. Button visibility is always
 * derived from RoomInfo.isShowGift() held by LantaRenManager. It is re-read on show(), after a
 * settings update and on every GiftCountStateEvent. loadData must run before any click or
 * callback, because it registers the bus and creates both presenters.
 */
package app.room.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;

import app.binding.SliceRoomGifSettingBinding;
import app.dialog3.ConfirmDialog;
import app.dialog3.LoadingDialog;
import app.event.ClosePanelEvent;
import app.event.DismissPanelEvent;
import app.event.MicQueueChangedEvent;
import app.event.GiftCountStateEvent;
import app.manager.LantaRenManager;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;
import app.lantaren.contract.RoomAdminContract;
import app.lantaren.contract.ShareContract;
import app.lantaren.presenter.RoomAdminPresenter;
import app.lantaren.presenter.RoomSettingsPresenter;

import fragment.BaseFragment;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.functions.Consumer;

public class FireGifFragment extends BaseFragment<RoomActivity, SliceRoomGifSettingBinding> implements Consumer<View>, ShareContract.View2, RoomAdminContract.View {

    /**
     * Both presenters receive this fragment as their view and stay null until loadData runs.
     */
    private ShareContract.Listener settingsPresenter;
    private RoomAdminContract.RoomAdminPresenterApi adminPresenter;

    @Override
    public SliceRoomGifSettingBinding createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomGifSettingBinding.inflate(inflater, container, false);
    }

    @Override
    public void loadData() {
        // Registering here lets the Subscribe handlers below start receiving GiftCountStateEvent,
        // MicQueueChangedEvent and ClosePanelEvent.
        registerBus();
        settingsPresenter = new RoomSettingsPresenter(this);
        adminPresenter = new RoomAdminPresenter(this);
        // Each of these views sends its clicks to accept(View), which switches on the view id.
        ViewClicks.clicks(viewHolder.fireSetting, this);
        ViewClicks.clicks(viewHolder.container, this);
        ViewClicks.clicks(viewHolder.openFire, this);
        ViewClicks.clicks(viewHolder.clearFire, this);
        ViewClicks.clicks(viewHolder.closeFire, this);
    }

    @Override
    public void showSettingsUpdated() {
        // Closes the loading dialog opened in switchGif. The new flag is then read back from the
        // shared RoomInfo, not from the request.
        LoadingDialog.getInstance(getActivity()).dismiss();
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo == null) return;
        updateGifVisibility(roomInfo.isShowGift());
        // Posts 1 when the display is on and 2 when it is off. This fragment's own
        // GiftCountStateEvent handler also receives the post and redraws the buttons again from
        // the same RoomInfo.
        EventBus.getDefault().post(new GiftCountStateEvent(roomInfo.isShowGift() ? 1 : 2));
    }

    @Override
    public void showRoomAdminError(int code) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        AppUtils.showRequestError(code);
    }

    @Override
    public void showUpdateSettingsError(int code) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        AppUtils.showRequestError(code);
    }

    /**
     * Priority -100 makes this run after higher-priority subscribers of the same event. The
     * event's value is ignored, so states 1, 2 and 3 are all handled by re-reading RoomInfo. A
     * missing RoomInfo counts as display off, leaving only the open button.
     */
    @Subscribe(priority = -100, threadMode = ThreadMode.MAIN)
    public void onEvent(GiftCountStateEvent micGifsMessage) {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo == null) updateGifVisibility(false);
        else updateGifVisibility(roomInfo.isShowGift());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicQueueChangedEvent event) {
        show();
    }

    @Override
    public Animation getShowAnimation() {
        // Slides up from 257dp (converted to pixels) below its resting place to 0 over 200ms.
        // getHideAnimation runs the same distance in reverse.
        int height = DensityUtils.dpToPx(257);
        TranslateAnimation anim = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, height, Animation.ABSOLUTE, 0);
        anim.setDuration(200);
        return anim;
    }

    @Override
    public Animation getHideAnimation() {
        int height = DensityUtils.dpToPx(257);
        TranslateAnimation anim = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, height);
        anim.setDuration(200);
        return anim;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClosePanelEvent event) {
        onDismiss();
    }

    @Override
    public void accept(View view) throws Exception {
        // Opening applies at once, while closing and clearing first ask for confirmation. Tapping
        // the setting area posts DismissPanelEvent and hides this panel.
        switch (view.getId()) {
            case R.id.tv_close_fire:
                ConfirmDialog confirmDialog2 = new ConfirmDialog(getActivity());
                confirmDialog2.setMessageText(AppUtils.getString3(R.string.close_gif_confirm));
                confirmDialog2.setConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog) {
                        switchGif(false);
                    }
                });
                confirmDialog2.show();
                break;
            case R.id.tv_clear_fire:
                ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
                confirmDialog.setMessageText(AppUtils.getString3(R.string.clear_gif_confirm));
                confirmDialog.setConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog) {
                        LoadingDialog.getInstance(getActivity()).show();
                        // The trailing 0 is passed through as-is. Success returns through
                        // onMicCleaned and failure through showRoomAdminError.
                        adminPresenter.clearGiftValues(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2(), 0);
                    }
                });
                confirmDialog.show();
                break;
            case R.id.tv_open_fire:
                switchGif(true);
                break;
            case R.id.slice_room_fire_setting:
                EventBus.getDefault().post(new DismissPanelEvent());
                onDismiss();
                break;
        }
    }

    @Override
    public void onMicCleaned(int micId) {
        // After a successful clear, the locally held profits are also cleared. State 3 is then
        // posted, which this fragment's own handler treats like any other state by redrawing from
        // RoomInfo.
        LoadingDialog.getInstance(getActivity()).dismiss();
        LantaRenManager.getInstance().clearProfits();
        EventBus.getDefault().post(new GiftCountStateEvent(3));
    }

    @Override
    public void show() {
        // The buttons are refreshed before the base show, so the panel appears with the current
        // flag.
        refreshGifState();
        super.show();
    }

    private void updateGifVisibility(boolean isOpen) {
        // When on, open is hidden and clear and close are shown. When off, only open is shown.
        // Exactly one of the two groups is visible at a time.
        if (isOpen) {
            viewHolder.openFire.setVisibility(View.GONE);
            viewHolder.clearFire.setVisibility(View.VISIBLE);
            viewHolder.closeFire.setVisibility(View.VISIBLE);
        } else {
            viewHolder.openFire.setVisibility(View.VISIBLE);
            viewHolder.clearFire.setVisibility(View.GONE);
            viewHolder.closeFire.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same null rule as the GiftCountStateEvent handler: no room info means display off.
     */
    private void refreshGifState() {
        RoomInfo info = LantaRenManager.getInstance().getRoomInfo();
        if (info == null) {
            updateGifVisibility(false);
        } else {
            updateGifVisibility(info.isShowGift());
        }
    }

    private void switchGif(boolean isOpen) {
        try {
            // Only this single key goes in the extra object. Its value is the string true or false
            // rather than a JSON boolean, and the presenter's first argument is left null.
            JSONObject extra = new JSONObject();
            // 房间设置键 71：是否显示 GIF
            extra.put("71", isOpen ? "true" : "false");
            LoadingDialog.getInstance(getActivity()).show();
            settingsPresenter.updateRoomSettings(null, extra);
        } catch (JSONException e) {
            // The catch also dismisses the dialog, so the loading state ends even when put throws
            // before show runs.
            LoadingDialog.getInstance(getActivity()).dismiss();
            ToastUtil.showShort(e.getLocalizedMessage());
        }
    }
}
