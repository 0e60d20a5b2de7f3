/*
 * Two rooms with different tags are made before home starts. The voice tab list shows the banner
 * as row 0 and then the rooms, the one made later first. After a second user enters the first room
 * and a third user makes a room with layout 3 and tag 4, a refresh reorders the list. Then the tag
 * filter is opened, the tag 唱歌 is picked, and a tap on the remaining room enters it.
 */
package jobs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import jobs.goods.RoomGiftTest;
import start.AppDriver;

/** Home, voice tab: the list of voice rooms (banner on top, by tag, pull to refresh); a tap enters a room. */
@RunWith(RobolectricTestRunner.class)
public class RoomListTest {
    private HomeApp home;

    @Before
    public void setUp() throws Exception {
        home = new HomeApp();
    }

    @After
    public void tearDown() {
        home.close();
    }

    @Test
    public void browsesTheRoomsByTagAndEntersOne() throws Exception {
        BackendServer.User olga = home.register("Olga");
        BackendServer.User pete = home.register("Pete");
        int chat = home.createRoom(olga, "Olga chats", 4, "1");
        int sing = home.createRoom(pete, "Pete sings", 4, "2");
        home.home();
        RecyclerView list = home.app.view(R.id.recyclerView);
        home.app.until("the rooms under the banner", () -> HomeApp.rows(list).size() == 3
                && HomeApp.row(list, 0).findViewById(R.id.banner_view) != null);
        ViewGroup pages = (ViewGroup) ((ViewGroup) HomeApp.row(list, 0).findViewById(R.id.banner_view)).getChildAt(0);
        // The banner's page views are the first child of banner_view; the first page's picture
        // must load before the test reads on.
        home.app.until("the banner's picture", () -> RoomGiftTest.loaded((ImageView) pages.getChildAt(0)));
        // Before anyone enters, the room made later comes first.
        assertTrue(HomeApp.rows(list).get(1).contains("[Pete sings]"));
        assertTrue(HomeApp.rows(list).get(2).contains("[Olga chats]"));

        // Pete goes into Olga's room and Rita makes a room; a pull brings the list up to date:
        // the room with people in it first, then the newest.
        home.enterAs(pete, chat);
        BackendServer.User rita = home.register("Rita");
        home.createRoom(rita, "Rita tells stories", 3, "4");
        ((SmartRefreshLayout) home.app.view(R.id.refreshLayout)).autoRefresh();
        home.app.until("the refreshed list", () -> HomeApp.rows(list).size() == 4);
        List<String> rows = HomeApp.rows(list);
        // The room with one user leads and shows 1; the newest room, still empty, comes before the
        // older empty one.
        assertTrue(rows.get(1), rows.get(1).contains("[Olga chats]") && rows.get(1).contains("[1]"));
        assertTrue(rows.get(2).contains("[Rita tells stories]"));
        assertTrue(rows.get(3).contains("[Pete sings]"));

        // Only the singing rooms.
        home.app.click(R.id.ll_filter_room_tag);
        View page = (View) home.app.view(R.id.room_list_view).getParent();
        // The tag chooser is looked up in the same parent as the room list.
        RecyclerView tags = page.findViewById(R.id.recycler_view_room_tag);
        AppDriver.tap(HomeApp.row(tags, "唱歌"));
        // Two rows: the banner and the one room with that tag.
        home.app.until("the singing rooms", () -> HomeApp.rows(list).size() == 2);
        assertTrue(HomeApp.rows(list).get(1).contains("[Pete sings]"));
        assertEquals("唱歌", ((TextView) home.app.view(R.id.tv_filter_room_tag)).getText().toString());

        AppDriver.tap(HomeApp.row(list, "Pete sings"));
        home.untilInRoom(sing);
        // Backend check that the tap joined the room.
        assertTrue(home.rooms.room(sing).online.contains(home.me.userId));
    }
}
