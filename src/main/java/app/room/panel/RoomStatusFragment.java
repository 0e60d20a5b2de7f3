/*
 * Mask shown behind room panels: fourteen bus events call show, and only DismissPanelEvent or a
 * tap on the mask hide it. A tap posts ClosePanelEvent, which MicMenuFragment and MuteMenuFragment
 * answer by closing, and then dismisses the mask. Those menus post DismissPanelEvent after each
 * row click, so mask and menu close together whichever side is tapped.
 */
package app.room.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvovex.voicefun.lantaren.activity.RoomActivity;

import androidx.annotation.NonNull;

import app.binding.SliceMaskBinding;
import app.event.AtUserInfoEvent;
import app.event.ClosePanelEvent;
import app.event.DismissPanelEvent;
import app.event.GiftSentEvent;
import app.event.LuckDrawChangedEvent;
import app.event.OpenMicMenuEvent;
import app.event.MicQueueChangedEvent;
import app.event.MuteStateChangedEvent;
import app.event.RoomSettingsChangedEvent;
import app.event.RoomTitleChangedEvent;
import app.event.SpeakerChangedEvent;
import app.event.UserInfoEvent;
import app.event.OpenUserMenuEvent;
import app.event.OpenKickMenuEvent;
import app.event.UserJoinedEvent;
import app.event.UserLeftEvent;

import fragment.BaseFragment;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util2.ViewClicks;

public class RoomStatusFragment extends BaseFragment<RoomActivity, SliceMaskBinding> implements Consumer<View> {
    @Override
    public void loadData() {
        registerBus();
        // The consumer is bound to the root view, so a tap anywhere on the mask counts.
        ViewClicks.clicks(viewHolder.getRoot(), this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftSentEvent event) {
        show();
    }

    @Override
    public void accept(View view) throws Exception {
        // Posting ClosePanelEvent lets the open menus close in the same tap; the mask then hides
        // itself.
        EventBus.getDefault().post(new ClosePanelEvent());
        onDismiss();
    }

    @Override
    public SliceMaskBinding createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceMaskBinding.inflate(inflater, container, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicQueueChangedEvent event) {
        show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserJoinedEvent event) {
        show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoEvent event) {
        show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserLeftEvent event) {
        show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenMicMenuEvent event) {
        // MicMenuFragment subscribes to the same event, so one OpenMicMenuEvent brings up both the
        // mask and the seat menu.
        show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenKickMenuEvent event) {
        // MuteMenuFragment subscribes too, so the mask and the kick menu open together.
        show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DismissPanelEvent event) {
        // Posted by the menus after each row click; this is the only bus event that hides the
        // mask.
        onDismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenUserMenuEvent event) {
        show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SpeakerChangedEvent event) {
        show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MuteStateChangedEvent event) {
        show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomSettingsChangedEvent event) {
        show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LuckDrawChangedEvent event) {
        show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomTitleChangedEvent event) {
        show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AtUserInfoEvent event) {
        show();
    }
}
