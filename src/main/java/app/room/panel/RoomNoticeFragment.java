/*
 * Shows timed room notices from the event bus. Each TimedRoomMessage sets the text, shows the
 * slice with an animation and hides it after the message's seconds. Whether the fragment may be
 * cached comes from the current vest configuration.
 */
package app.room.panel;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.binding.SliceRoomWarningBinding;
import app.im.message.TimedRoomMessage;
import app.vest.VestManager;
import fragment.BaseFragment;
import org.greenrobot.eventbus.Subscribe;

import com.lorvovex.voicefun.lantaren.activity.RoomActivity;

import org.greenrobot.eventbus.ThreadMode;

public class RoomNoticeFragment extends BaseFragment<RoomActivity, SliceRoomWarningBinding> {
    @Override
    public void loadData() {
        registerBus();
    }

    @Override
    public boolean isCacheable() {
        return VestManager.getInstance().getVest().isCacheEnabled();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TimedRoomMessage timedRoomMessage) {
        // Each message schedules its own hide. So a 5-second notice followed one second later by a
        // 10-second one hides at 5 s, which cuts the newer notice short.
        viewHolder.tvContent.setText(timedRoomMessage.message);
        showWithAnimation(false);
        // The delay converts the message's seconds field to milliseconds.
        viewHolder.tvContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view may be destroyed before the delay ends; in that case nothing is hidden.
                if (viewHolder == null) {
                    return;
                }
                hideWithAnimation(false);
            }
        }, timedRoomMessage.seconds * 1000L);
    }

    @Override
    public SliceRoomWarningBinding createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomWarningBinding.inflate(inflater, container, false);
    }
}
