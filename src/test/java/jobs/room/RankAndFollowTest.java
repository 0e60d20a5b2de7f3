/*
 * Checks the room header's contribution ranking and its follow button. setUp registers an owner
 * and creates that owner's room. gives() has users join and send the owner gifts over HTTP, so the
 * backend already knows who spent what before the signed-in user enters. The ranking test reads
 * the order, badges and placement from the ranking panel. The follow test watches both the header
 * button and the backend room's follower set: it follows from the header, then unfollows through
 * the room menu and its confirm dialog.
 */
package jobs.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.GoodsHandlers;
import backend.RoomHandlers;
import start.AppDriver;

/** The room header: the contribution ranking of who spent most in the room, and following the room. */
@RunWith(RobolectricTestRunner.class)
public class RankAndFollowTest {
    private RoomApp room;
    /**
     * Receives the gifts in gives() and is the rose giver in the ranking test.
     */
    private BackendServer.User owner;
    private int roomId;

    @Before
    public void setUp() throws Exception {
        room = new RoomApp();
        owner = room.register("Olga");
        roomId = room.createRoom(owner, "Olga's room", 4);
    }

    @After
    public void tearDown() {
        room.close();
    }

    /** A user who joins the room and sends the owner a gift bought with coins. */
    private BackendServer.User gives(String name, int giftId, int num) throws Exception {
        BackendServer.User user = room.register(name);
        // The grant comes before voice_gift, which buys the gift from it.
        GoodsHandlers.of(room.backend).grant(user.userId, 100, 1000);
        String id = String.valueOf(roomId);
        room.call("voice_join", user.token, "room_id", id, "room_type", "4");
        // goods_send_type 1 with user_id sends the gift to the room owner.
        room.call("voice_gift", user.token, "room_id", id, "room_type", "4", "gift_id", String.valueOf(giftId),
                "gift_num", String.valueOf(num), "goods_send_type", "1", "user_id", String.valueOf(owner.userId));
        return user;
    }

    @Test
    public void ranksWhoSpentMost() throws Exception {
        gives("Bob", 201, 2);
        BackendServer.User carl = gives("Carl", 202, 1);
        room.roses(owner, carl, 10); // Carl: wealth 2 (the car), charm 1
        room.home();
        RoomActivity screen = room.enter(roomId);
        room.app.click(R.id.id_fl_rank);
        // Also waits for Bob, so the panel's rows have loaded before their order is read.
        room.app.until("the ranking", () -> screen.rankingSlice.isVisible()
                && RoomApp.texts(screen.rankingSlice.viewHolder.getRoot()).contains("Bob"));
        String ranking = RoomApp.texts(screen.rankingSlice.viewHolder.getRoot());
        // The indexOf >= 0 check keeps a missing Carl from passing, since -1 would otherwise sort
        // before Bob; Carl before Bob means Carl ranks higher.
        assertTrue(ranking, ranking.indexOf("Carl") >= 0 && ranking.indexOf("Carl") < ranking.indexOf("Bob"));
        assertEquals("2/1", room.levels(AppDriver.find(screen.rankingSlice.viewHolder.getRoot(), "Carl"), R.id.id_tv_name));
        Rect panel = new Rect(), name = new Rect();
        screen.rankingSlice.viewHolder.getRoot().getGlobalVisibleRect(panel);
        room.app.view(R.id.id_tv_room_name).getGlobalVisibleRect(name);
        // Global rects are in screen coordinates, so the panel must start at or below the bottom
        // edge of the room name.
        assertTrue("the ranking on its own background below the room name",
                panel.top >= name.bottom && screen.rankingSlice.viewHolder.getRoot().getBackground() != null);
    }

    @Test
    public void followsAndUnfollowsTheRoom() {
        room.home();
        RoomActivity screen = room.enter(roomId);
        // The backend's live room record; the waits read its followers set directly.
        RoomHandlers.Room state = room.rooms.room(roomId);
        room.app.click(R.id.id_tv_follow);
        // Both sides must agree: the backend holds my id and the header button shows as selected.
        room.app.until("the room followed", () -> state.followers.contains(room.me.userId)
                && room.app.view(R.id.id_tv_follow).isSelected());
        // A followed room's button is disabled; the room menu's tile unfollows it.
        room.app.click(R.id.id_iv_more);
        View menu = screen.roomMenuSlice.viewHolder.getRoot();
        String followed = RuntimeEnvironment.getApplication().getString(R.string.already_follow);
        room.app.until("the menu's follow tile", () -> AppDriver.find(menu, followed) != null
                && AppDriver.find(menu, followed).getHeight() > 0);
        View tile = AppDriver.find(menu, followed);
        // The found view is the tile's text. Climbing to the first clickable ancestor makes the
        // tap reach the view that handles the click.
        while (!tile.isClickable()) {
            tile = (View) tile.getParent();
        }
        AppDriver.tap(tile);
        // Unfollowing asks for confirmation in a dialog, which clickText finds on top.
        room.clickText(RuntimeEnvironment.getApplication().getString(R.string.text_confirm));
        room.app.until("the room unfollowed", () -> !state.followers.contains(room.me.userId)
                && !room.app.view(R.id.id_tv_follow).isSelected());
        assertFalse(state.followers.contains(room.me.userId));
    }
}
