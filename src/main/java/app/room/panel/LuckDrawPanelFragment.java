/*
 * Panel with no click handling that shows or hides on VisibleEvent posts once loadData has
 * registered it on the bus.
 */
package app.room.panel;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorvovex.voicefun.lantaren.activity.RoomActivity;

import androidx.annotation.NonNull;

import app.binding.SliceJumpLucyButtomBinding;
import app.event.VisibleEvent;
import app.manager.LantaRenManager;

import fragment.BaseFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LuckDrawPanelFragment extends BaseFragment<RoomActivity, SliceJumpLucyButtomBinding> {
    @Override
    public void loadData() {
        registerBus();
    }

    @Override
    public boolean isCacheable() {
        // Cacheable only when room info is loaded and its voice luck draw switch equals 1; the
        // null check keeps the second getRoomInfo call from being dereferenced while room info is
        // null.
        return LantaRenManager.getInstance().getRoomInfo() != null && LantaRenManager.getInstance().getRoomInfo().getVoiceLuckDrawSwitch() == 1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VisibleEvent event) {
        if (event.visible) {
            show();
        } else {
            onDismiss();
        }
    }

    @Override
    public SliceJumpLucyButtomBinding createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceJumpLucyButtomBinding.inflate(inflater, container, false);
    }
}
