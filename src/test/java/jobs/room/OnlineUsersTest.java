/*
 * Checks the room's online-user list and the user card of a seated user against the test backend.
 * Other users are registered and join over HTTP before the signed-in user enters, so the list must
 * already hold them. The first test also sends roses both ways so the level badges have known
 * values, then reads names and badges from the pager's users page and from the card opened by
 * tapping a seat avatar. The second test lays out the users page with native graphics and compares
 * row positions.
 */
package jobs.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;
import start.AppDriver;

/** Who is in the room: the list of online users, and the card of a user on a seat. */
@RunWith(RobolectricTestRunner.class)
public class OnlineUsersTest {
    private RoomApp room;

    @Before
    public void setUp() throws Exception {
        room = new RoomApp();
    }

    @After
    public void tearDown() {
        room.close();
    }

    @Test
    public void listsUsersAndShowsACard() throws Exception {
        BackendServer.User owner = room.register("Olga");
        int roomId = room.createRoom(owner, "Olga's room", 4);
        BackendServer.User bob = room.register("Bob");
        BackendServer.User carl = room.register("Carl");
        String id = String.valueOf(roomId);
        room.call("voice_join", bob.token, "room_id", id, "room_type", "4");
        // Only Bob takes a seat (index 1), so his avatar is the one tapped later to open a card;
        // Carl only joins.
        room.call("voice_microphone_up_with_gift", bob.token, "room_id", id, "room_type", "4", "microphone_index", "1", "message_extern", "{}");
        room.call("voice_join", carl.token, "room_id", id, "room_type", "4");
        // Bob gives Carl 54 roses and Carl gives Bob 10: wealth 2 and charm 1 for Bob, wealth 1 and charm 2 for Carl.
        room.roses(bob, carl, 54);
        room.roses(carl, bob, 10);
        RoomActivity screen;
        room.home();
        screen = room.enter(roomId);

        room.app.click(R.id.ll_online_container);
        // pages[2] holds the users list; the wait below also checks getCurrentPage() == 2 before
        // reading it.
        View usersPage = screen.pagerSlice.pages[2].getView();
        RecyclerView users = usersPage.findViewById(R.id.recycler_view);
        // Waits for Carl's row as well as the page switch, since the list fills after the page
        // opens.
        room.app.until("the online users", () -> screen.pagerSlice.getCurrentPage() == 2 && joined(RoomApp.rows(users)).contains("Carl"));
        String shown = joined(RoomApp.rows(users));
        // "Me" is the signed-in user from RoomApp, who is in the list because enter put them in
        // the room.
        assertTrue(shown, shown.contains("Bob") && shown.contains("Me"));
        // levels returns "wealth/charm", so "2/1" is wealth 2 and charm 1 from the roses given
        // above.
        assertEquals("2/1", room.levels(AppDriver.find(users, "Bob"), R.id.id_tv_name));
        assertEquals("1/2", room.levels(AppDriver.find(users, "Carl"), R.id.id_tv_name));

        // A back key on the users page is expected to return the pager to page 1, not to leave the
        // room.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        room.app.until("the room page", () -> screen.pagerSlice.getCurrentPage() == 1);
        AppDriver.tap(room.near("Bob", R.id.iv_pic));
        room.app.until("Bob's card", () -> room.drawn(R.id.user_card) && room.app.screen().contains("Bob"));
        // The same badges, read from the card through the card's own name view id.
        assertEquals("2/1", room.levels(AppDriver.find(room.app.view(R.id.user_card), "Bob"), R.id.user_name_view));
    }

    /** In one's own room the titles of the owner's group and of the other users' group take a title's height. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measuring: a title measured at no width wraps to many lines
    public void groupTitlesTakeATitlesHeight() throws Exception {
        BackendServer.User bob = room.register("Bob");
        int roomId = room.createRoom(room.me, "My room", 4);
        room.call("voice_join", bob.token, "room_id", String.valueOf(roomId), "room_type", "4");
        room.home();
        RoomActivity screen = room.enter(roomId);
        room.app.click(R.id.ll_online_container);
        RecyclerView users = screen.pagerSlice.pages[2].getView().findViewById(R.id.recycler_view);
        room.app.until("the online users", () -> screen.pagerSlice.getCurrentPage() == 2 && joined(RoomApp.rows(users)).contains("Bob"));
        // The list's first two children, in layout order.
        View me = users.getChildAt(0), other = users.getChildAt(1);
        // The space above the first child, and the gap between the first two, must each be less
        // than one row's height; a title that wrapped to many lines would exceed it.
        assertTrue("titles no taller than a row", me.getTop() < me.getHeight() && other.getTop() - me.getBottom() < me.getHeight());
    }

    /**
     * Joins the rows with " | " so they stay apart in failure messages, e.g. ["Me", "Bob"] becomes
     * "Me | Bob".
     */
    private static String joined(List<String> rows) {
        return String.join(" | ", rows);
    }
}
