/*
 * Checks that time spent in a room earns the operator's timed reward and that one tap on the
 * toolbar button collects it. setUp registers the timed task on the backend before anyone enters
 * the room. The test then watches the button's counter, taps it, and checks the backpack count on
 * the backend before and after.
 */
package jobs.room;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.lorvovex.voicefun.R;

import backend.BackendServer;
import backend.GoodsHandlers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.AppDriver;

/**
 * The room's timed reward (the toolbar's timed-gift button): time spent in a room runs the
 * operator's timed task, and its reward, a rose, is collected into the backpack with a tap.
 */
@RunWith(RobolectricTestRunner.class)
public class TimedRewardTest {
    /**
     * Goods id of the reward item, shared between the task set-up and the backpack checks.
     */
    private static final int ROSE = 201;
    private RoomApp room;
    private int roomId;

    @Before
    public void setUp() throws Exception {
        room = new RoomApp();
        BackendServer.User owner = room.register("Olga");
        roomId = room.createRoom(owner, "Olga's room", 4);
        // Registered before the room is entered, so the task is already live when the timer in the
        // room starts.
        room.rooms.timedTask("stay-1s", ROSE, 1);
    }

    @After
    public void tearDown() {
        room.close();
    }

    @Test
    public void timeInTheRoomEarnsARose() {
        room.home();
        room.enter(roomId);
        View button = room.app.view(R.id.tg);
        TextView earned = button.findViewById(R.id.tv_red_timing);
        // The counter on the button shows "1" once a reward is ready to collect.
        room.app.until("the reward earned", () -> earned.isShown() && "1".equals(earned.getText().toString()));
        // Nothing is in the backpack yet, so earning alone does not deliver the reward; the tap
        // does.
        assertEquals(0, GoodsHandlers.of(room.backend).owned(room.me.userId, ROSE));
        AppDriver.tap(button);
        // After collecting, the backpack holds one rose and the counter is hidden.
        room.app.until("the rose collected", () -> GoodsHandlers.of(room.backend).owned(room.me.userId, ROSE) == 1
                && !earned.isShown());
    }
}
