/*
 * Drives the followed-rooms list end to end against the in-process backend. setUp registers two
 * room owners, makes one room each with different tag ids, starts home, then follows the first
 * room over HTTP with this user's token. The test opens the list screen with the follow type and
 * waits for the single followed row. It then taps the only item of that row's swipe menu, confirms
 * in the dialog, and checks both the emptied list and the backend's follower set. open is shared
 * with RecentRoomsTest, which passes the history type instead.
 */
package jobs.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.activity.RecentlyBrowseActivity;
import com.yanzhenjie.recyclerview.SwipeMenuView;

import app.dialog3.ListDialog;
import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppDriver;

/**
 * The rooms I follow (RecentlyBrowseActivity, opened as MineFragment opens it): unfollowed with
 * the row's swipe menu and a confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowedRoomsTest {
    private HomeApp home;
    /**
     * Id of the followed room, kept for the backend check after the unfollow.
     */
    private int chat;

    @Before
    public void setUp() throws Exception {
        home = new HomeApp();
        BackendServer.User olga = home.register("Olga");
        BackendServer.User pete = home.register("Pete");
        chat = home.createRoom(olga, "Olga chats", 4, "1");
        home.createRoom(pete, "Pete sings", 4, "2");
        home.home();
        // Earlier, in the room: I followed Olga's room.
        home.call("voice_follow", home.me.token, "room_id", String.valueOf(chat), "room_type", "4", "message_extern", "{}");
    }

    @After
    public void tearDown() {
        home.close();
    }

    @Test
    public void unfollowsARoom() {
        open(home, RecentlyBrowseActivity.TYPE_FOLLOW);
        RecyclerView list = home.app.view(R.id.act_rv);
        // Only one of the two rooms is followed, so exactly one row must show; the other room must
        // stay out of the list.
        home.app.until("the followed room", () -> HomeApp.rows(list).size() == 1);
        assertTrue(HomeApp.rows(list).get(0).contains("[Olga chats]"));

        // The row's swipe menu has one item: unfollow, confirmed in a dialog.
        View row = HomeApp.row(list, "Olga chats");
        // The swipe menu is found in the row's view tree and its first child is tapped directly,
        // without any swipe gesture.
        AppDriver.tap(menu((ViewGroup) row).getChildAt(0));
        home.app.until("the confirm dialog", () -> home.app.dialog() instanceof ListDialog);
        home.app.clickText(RuntimeEnvironment.getApplication().getString(R.string.text_confirm));
        home.app.until("the room gone from the list", () -> HomeApp.rows(list).isEmpty());
        // The backend's follower set must lose this user too, not only the screen row.
        assertFalse(home.rooms.room(chat).followers.contains(home.me.userId));
    }

    /**
     * Starts the list screen from the current activity with the type extra and blocks until that
     * screen is in front; the type decides which list the same screen shows.
     */
    static void open(HomeApp home, int type) {
        Intent intent = new Intent(home.app.activity(), RecentlyBrowseActivity.class);
        intent.putExtra(RecentlyBrowseActivity.TYPE_KEY, type);
        home.app.activity().startActivity(intent);
        home.until(RecentlyBrowseActivity.class);
    }

    /** The swipe menu of a row. */
    private static SwipeMenuView menu(ViewGroup group) {
        // Depth-first search of the row's views; a SwipeMenuView with no children is passed over,
        // since it has nothing to tap.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof SwipeMenuView && ((SwipeMenuView) child).getChildCount() > 0) {
                return (SwipeMenuView) child;
            }
            if (child instanceof ViewGroup && menu((ViewGroup) child) != null) {
                // The matching subtree is searched again to return its result.
                return menu((ViewGroup) child);
            }
        }
        // null when no row view holds a non-empty swipe menu; the caller's getChildAt then fails.
        return null;
    }
}
