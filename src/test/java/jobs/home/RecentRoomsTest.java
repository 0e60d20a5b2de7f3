/*
 * setUp has this user enter and leave two rooms over HTTP, the second owner's room first, so the
 * history holds both with the first owner's room as the latest. The test opens the list screen
 * through FollowedRoomsTest.open with the history type, checks the order, and taps the older room
 * to enter it again.
 */
package jobs.home;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.activity.RecentlyBrowseActivity;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.AppDriver;

/**
 * The rooms I was in lately (RecentlyBrowseActivity, opened as MineFragment opens it), the latest
 * first; a tap takes me into one again.
 */
@RunWith(RobolectricTestRunner.class)
public class RecentRoomsTest {
    private HomeApp home;
    /**
     * Id of the room visited first, which the tap must enter.
     */
    private int sing;

    @Before
    public void setUp() throws Exception {
        home = new HomeApp();
        BackendServer.User olga = home.register("Olga");
        BackendServer.User pete = home.register("Pete");
        int chat = home.createRoom(olga, "Olga chats", 4, "1");
        sing = home.createRoom(pete, "Pete sings", 4, "2");
        home.home();
        // Earlier, on this phone: I was in Pete's room and then in Olga's.
        for (int roomId : new int[]{sing, chat}) {
            home.enterAs(home.me, roomId);
            // Each room is left before the next is entered.
            home.call("voice_out", home.me.token, "room_id", String.valueOf(roomId), "room_type", "4", "message_extern", "{}");
        }
    }

    @After
    public void tearDown() {
        home.close();
    }

    @Test
    public void entersARoomIWasIn() {
        FollowedRoomsTest.open(home, RecentlyBrowseActivity.TYPE_HISTORY);
        RecyclerView list = home.app.view(R.id.act_rv);
        home.app.until("the rooms I was in", () -> HomeApp.rows(list).size() == 2);
        assertTrue(HomeApp.rows(list).get(0).contains("[Olga chats]"));
        assertTrue(HomeApp.rows(list).get(1).contains("[Pete sings]"));

        AppDriver.tap(HomeApp.row(list, "Pete sings"));
        home.untilInRoom(sing);
    }
}
