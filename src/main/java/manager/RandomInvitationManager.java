/*
 * Runs the cooldown of the random-invitation button for the current room. refreshState asks the
 * server for the seconds left and starts a one-second countdown on the main thread.
 * startInvitation sends an invitation when no wait is running and then refreshes. Each state
 * change is posted on the default EventBus as a StateEvent for the UI to show. secondsLeft is the
 * shared state between the countdown, the tick and the guard in startInvitation.
 */
package manager;

import android.os.Handler;
import android.os.Looper;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import app.api2.RoomRequests;
import app.manager.LantaRenManager;
import app.net.subscriber.ApiObserver;
import app.util2.AppUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The room's "random invitation" button: the server says how many seconds remain before the
 * button may be used again; while they run the button shows the countdown. Each change goes out
 * as a StateEvent: 1 hidden, 2 ready, 3 counting down (with its text).
 */
public class RandomInvitationManager {

    /**
     * Posted when the state request fails.
     */
    private static final int STATE_HIDDEN = 1;
    /**
     * Posted when the wait is over or there was none.
     */
    private static final int STATE_READY = 2;
    /**
     * Posted once per second while waiting, with a text that holds the seconds left.
     */
    private static final int STATE_RUNNING = 3;

    /**
     * Created lazily by getInstance.
     */
    private static RandomInvitationManager instance;

    /**
     * Bound to the main looper, so ticks and the events they post come from the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Seconds still to wait; 0 or less means the button is ready.
     */
    private int secondsLeft;

    /**
     * One step of the countdown, scheduled each second. E.g. a 3 s wait posts running at 3, then 2
     * and 1 on the next ticks, and ready on the third tick, after which it stops.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Decrements before testing, so the tick that reaches 0 posts ready and does not
            // reschedule.
            secondsLeft--;
            if (secondsLeft <= 0) {
                post(STATE_READY, "");
                return;
            }
            postRunning();
            handler.postDelayed(this, 1000);
        }
    };

    public static RandomInvitationManager getInstance() {
        if (instance == null) {
            instance = new RandomInvitationManager();
        }
        return instance;
    }

    /**
     * Asks the server for the button's state of the current room.
     */
    public void refreshState() {
        // The room id and room type are read when the call is made, so a refresh always targets
        // the current room.
        LantaRenManager manager = LantaRenManager.getInstance();
        RoomRequests.getRandomButton(manager.getRoomId(), String.valueOf(manager.getRoomType2()), new ApiObserver<Integer>() {
            @Override
            public void onSuccess(Integer seconds) {
                // A null answer counts as 0 seconds, so the button shows as ready.
                startCountdown(seconds == null ? 0 : seconds);
            }

            @Override
            public void onApiError(ApiException e) {
                // The countdown is stopped as well, so no later tick can bring the button back
                // after it is hidden.
                handler.removeCallbacks(tick);
                post(STATE_HIDDEN, "");
            }
        });
    }

    /**
     * Sends the current room's random invitation, then shows the new wait.
     */
    public void startInvitation() {
        // Ignored while a wait is running, so repeated taps send nothing more.
        if (secondsLeft > 0) {
            return;
        }
        LantaRenManager manager = LantaRenManager.getInstance();
        RoomRequests.randomInvitation(manager.getRoomId(), String.valueOf(manager.getRoomType2()), new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                // After sending, the server's new wait is fetched rather than guessed here.
                refreshState();
            }

            @Override
            public void onApiError(ApiException e) {
                // A failed send leaves the state alone and only reports the error code.
                AppUtils.showRequestError(e.getCode());
            }
        });
    }

    private void startCountdown(int seconds) {
        // Removes any pending tick first, so two refreshes never run two countdowns at once.
        handler.removeCallbacks(tick);
        secondsLeft = seconds;
        // A wait of 0 or less posts ready at once and schedules no tick.
        if (secondsLeft <= 0) {
            post(STATE_READY, "");
            return;
        }
        postRunning();
        handler.postDelayed(tick, 1000);
    }

    private void postRunning() {
        // The text is rebuilt from secondsLeft each time, so it always shows the current count.
        post(STATE_RUNNING, String.format("已发出随机邀请 %ds", secondsLeft));
    }

    private void post(int state, String text) {
        // A new event is posted for every change; subscribers get each state in order.
        EventBus.getDefault().post(new StateEvent(state, text));
    }

    /**
     * The state code (1, 2 or 3 as above) and the text to show; text is empty except while
     * counting down.
     */
    public static class StateEvent {
        public final int state;
        public final String text;

        public StateEvent(int state, String text) {
            this.state = state;
            this.text = text;
        }
    }
}
