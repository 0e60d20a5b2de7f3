package app.manager;

import android.os.Handler;
import android.os.Message;

import com.lorvovex.voicefun.lantaren.bean.RoomInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import app.room.event.RoomFollowTipEvent;
import app.event.HeartbeatStartEvent;
import app.event.VolumeEvent;
import app.util2.EventBusHelper;
import androidx.annotation.NonNull;
import org.greenrobot.eventbus.Subscribe;

/**
 * 发送心跳管理器
 */
public class HeartbeatManager {
    private static HeartbeatManager instance;
    /**
     * Each message sets the pending flag and then posts the follow tip, with msg.what as its
     * type.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            followTipShown = true;
            EventBus.getDefault().post(new RoomFollowTipEvent(msg.what));
        }
    };
    private long delayMillis = 60000;
    /**
     * Static, and set to true once a follow tip is posted; it blocks further tips after a gift
     * until the next start event resets it.
     */
    private static boolean followTipShown;

    private HeartbeatManager() {

    }

    /**
     * Room owners never get the tip, and it is skipped when the room is followed or a tip was
     * already posted.
     */
    public static void showFollowTip() {
        if (LantaRenManager.getInstance().isRoomOwner()) {
            return;
        }
        if (!isRoomFollowed() && !followTipShown) {
            cancelFollowTip();
            // Sent with what 1, while the timed tip from the start event uses what 0.
            getInstance().handler.sendEmptyMessage(1);
        }
    }

    private static void cancelFollowTip() {
        if (getInstance() != null) {
            getInstance().handler.removeCallbacksAndMessages(null);
        }
    }

    public static HeartbeatManager getInstance() {
        if (instance == null) {
            instance = new HeartbeatManager();
        }
        return instance;
    }

    private static boolean isRoomFollowed() {
        RoomInfo ri = LantaRenManager.getInstance().getRoomInfo();
        if (ri != null) {
            return ri.isFollow();
        }
        return false;
    }

    public void register() {
        EventBusHelper.register(this);
    }

    /**
     * Restarts the cycle: clears pending messages and schedules the long-stay follow tip for 60
     * seconds later, unless the user is the owner or the room is followed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HeartbeatStartEvent x) {
        cancelFollowTip();
        if (LantaRenManager.getInstance().isRoomOwner()) {
            return;
        }
        followTipShown = false;
        if (!isRoomFollowed()) {
            handler.sendEmptyMessageDelayed(0, delayMillis);
        }
    }

    /**
     * Leaving the room (VolumeEvent) cancels the tip that is scheduled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VolumeEvent x) {
        cancelFollowTip();
    }
}
