/*
 * Bottom panel that turns the room's show-fire setting on or off and clears its fire values.
 * Button visibility always comes from the RoomInfo held by LantaRenManager, which is re-read on
 * show, on StateEvent and after a settings update, rather than from what was last requested. Open
 * and close go through RoomSettingsPresenter as a one-key JSON update, while clear goes through
 * RoomAdminPresenter. Each request shows the shared LoadingDialog, and the matching success or
 * error callback dismisses it. loadData must run before any click, since it creates both
 * presenters and wires the clicks to accept.
 */
package app.room.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;

import fragment.BaseFragment;

import app.binding.SliceRoomFireSettingBinding;
import app.dialog3.ConfirmDialog;
import app.dialog3.LoadingDialog;
import app.event.ClosePanelEvent;
import app.event.DismissPanelEvent;
import app.event.GiftSentEvent;
import app.event.StateEvent;
import app.manager.LantaRenManager;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;
import app.lantaren.contract.RoomAdminContract;
import app.lantaren.contract.ShareContract;
import app.lantaren.presenter.RoomAdminPresenter;
import app.lantaren.presenter.RoomSettingsPresenter;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

public class FireSettingFragment extends BaseFragment<RoomActivity, SliceRoomFireSettingBinding> implements Consumer<View>, ShareContract.View2, RoomAdminContract.View {
    /**
     * Presenter for room setting updates; it reports back through showSettingsUpdated or
     * showUpdateSettingsError.
     */
    private ShareContract.Listener presenter;
    /**
     * Presenter for clearing fire values; it reports back through onMicCleaned or
     * showRoomAdminError.
     */
    private RoomAdminContract.RoomAdminPresenterApi firePresenter;

    /**
     * With no room info yet, the panel falls back to the closed layout, which offers only the open
     * button.
     */
    private void refreshFireState() {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo == null) {
            updateFireViews(false);
            return;
        }
        updateFireViews(roomInfo.isShowFire());
    }

    /**
     * Sends {"56": "true"} or {"56": "false"} with a null tag id; the value goes out as a string,
     * not a JSON boolean. The loading dialog stays up until a presenter callback dismisses it. It
     * is dismissed here only if building the JSON throws.
     */
    private void sendFireOpenRequest(boolean openFire) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("56", openFire ? "true" : "false");
            LoadingDialog.getInstance(getActivity()).show();
            presenter.updateRoomSettings(null, jsonObject);
        } catch (JSONException e) {
            LoadingDialog.getInstance(getActivity()).dismiss();
            ToastUtil.showShort(e.getLocalizedMessage());
        }
    }

    /**
     * Open and the clear/close pair never show together: with fire on, only clear and close are
     * visible, and with fire off, only open is.
     */
    private void updateFireViews(boolean fireOpen) {
        if (fireOpen) {
            viewHolder.tvOpenFire.setVisibility(View.GONE);
            viewHolder.tvClearFire.setVisibility(View.VISIBLE);
            viewHolder.tvCloseFire.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvOpenFire.setVisibility(View.VISIBLE);
            viewHolder.tvClearFire.setVisibility(View.GONE);
            viewHolder.tvCloseFire.setVisibility(View.GONE);
        }
    }

    /**
     * A sent gift reopens this panel, and show() refreshes the buttons first.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftSentEvent event) {
        show();
    }

    /**
     * Refreshing before super.show() means the panel appears with the correct buttons.
     */
    @Override
    public void show() {
        refreshFireState();
        super.show();
    }

    /**
     * This reads isShowFire() back from LantaRenManager, so the views and the StateEvent (1 open,
     * 2 closed) follow the stored room state rather than the requested one.
     */
    @Override
    public void showSettingsUpdated() {
        LoadingDialog.getInstance(getActivity()).dismiss();
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo == null) {
            return;
        }
        updateFireViews(roomInfo.isShowFire());
        EventBus.getDefault().post(new StateEvent(roomInfo.isShowFire() ? 1 : 2));
    }

    @Override
    public void loadData() {
        registerBus();
        presenter = new RoomSettingsPresenter(this);
        firePresenter = new RoomAdminPresenter(this);
        ViewClicks.clicks(viewHolder.sliceRoomFireSetting, this);
        ViewClicks.clicks(viewHolder.llContainer, this);
        ViewClicks.clicks(viewHolder.tvOpenFire, this);
        ViewClicks.clicks(viewHolder.tvClearFire, this);
        ViewClicks.clicks(viewHolder.tvCloseFire, this);
    }

    @Override
    public SliceRoomFireSettingBinding createView(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.NonNull ViewGroup container) {
        return SliceRoomFireSettingBinding.inflate(inflater, container, false);
    }

    /**
     * Slides the panel down by 257dp over 200 ms. getShowAnimation runs the same distance in
     * reverse, so the panel rises from below.
     */
    @Override
    public Animation getHideAnimation() {
        int pos = DensityUtils.dpToPx(257);
        TranslateAnimation dismiss = new TranslateAnimation(0, 0, 0, pos);
        dismiss.setDuration(200);
        return dismiss;
    }

    @Override
    public Animation getShowAnimation() {
        int pos = DensityUtils.dpToPx(257);
        TranslateAnimation show = new TranslateAnimation(0, 0, pos, 0);
        show.setDuration(200);
        return show;
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClosePanelEvent event) {
        onDismiss();
    }

    /**
     * Priority -100 makes this run after higher-priority StateEvent subscribers on the main
     * thread. It ignores the event's value and re-reads the stored room state.
     */
    @org.greenrobot.eventbus.Subscribe(priority = -100, threadMode = ThreadMode.MAIN)
    public void onEvent(StateEvent state) {
        refreshFireState();
    }

    @Override
    public void showUpdateSettingsError(int result) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        AppUtils.showRequestError(result);
    }

    @Override
    public void showRoomAdminError(int result) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        AppUtils.showRequestError(result);
    }

    /**
     * After a successful clear, the locally held profits are cleared and StateEvent 3 is posted
     * for other subscribers. The micId argument is not used.
     */
    @Override
    public void onMicCleaned(int micId) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        LantaRenManager.getInstance().clearProfits();
        EventBus.getDefault().post(new StateEvent(3));
    }

    @Override
    public void accept(View v) throws Exception {
        // A click on the root view posts DismissPanelEvent before closing. llContainer is wired in
        // loadData but has no case here, so clicking it does nothing.
        switch (v.getId()) {
            case R.id.slice_room_fire_setting:
                EventBus.getDefault().post(new DismissPanelEvent());
                onDismiss();
                break;
            // Opening needs no confirmation, while clearing and closing each ask through a
            // ConfirmDialog first.
            case R.id.tv_open_fire:
                sendFireOpenRequest(true);
                break;
            case R.id.tv_clear_fire:
                ConfirmDialog dialog1 = new ConfirmDialog(getActivity());
                dialog1.setMessageText(AppUtils.getString3(R.string.clear_fire_confirm));
                dialog1.setConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog) {
                        LoadingDialog.getInstance(getActivity()).show();
                        // The final argument 0 is passed to clearFireValues for the current room id
                        // and type. The response arrives in onMicCleaned or showRoomAdminError.
                        FireSettingFragment.this.firePresenter.clearFireValues(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2(), 0);
                    }
                });
                dialog1.show();
                break;
            case R.id.tv_close_fire:
                ConfirmDialog dialog = new ConfirmDialog(getActivity());
                dialog.setMessageText(AppUtils.getString3(R.string.close_fire_confirm));
                dialog.setConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog) {
                        // Closing reuses the open path with false, so it ends in the same
                        // showSettingsUpdated or showUpdateSettingsError callbacks.
                        sendFireOpenRequest(false);
                    }
                });
                dialog.show();
                break;
        }
    }
}
