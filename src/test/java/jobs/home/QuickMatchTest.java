/*
 * Sets up two chat rooms with the same tag 1, sets attribute 54 on the second one through an admin
 * update, and opens the random doors screen. One test taps a door and expects to land in the
 * unlocked room. The other taps a door that finds no room, expects the no-room text, then cancels
 * back to the doors. door waits for the door's row and its picture to load before tapping the
 * picture.
 */
package jobs.home;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.main.activity.RandomDoorActivity;
import com.lorvovex.voicefun.main.activity.RoomMatchActivity;

import backend.BackendServer;
import jobs.goods.RoomGiftTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import start.AppDriver;

/**
 * Quick match: the random doors (RandomDoorActivity), each matching me into an open room with its
 * tag (RoomMatchActivity, answered by a system message), here the one chat room not locked; a tag
 * with no open room says so.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickMatchTest {
    private HomeApp home;
    /**
     * The only room a match may pick.
     */
    private int chat;

    @Before
    public void setUp() throws Exception {
        home = new HomeApp();
        // The phone plays the matching music (any sound it is given).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        BackendServer.User olga = home.register("Olga");
        BackendServer.User pete = home.register("Pete");
        chat = home.createRoom(olga, "Olga chats", 4, "1");
        // Pete's chat room is locked: no one is matched into it.
        int locked = home.createRoom(pete, "Pete chats behind a lock", 4, "1");
        home.home();
        // Sent with the owner's own token, after home is up.
        home.call("voice_admin_update", pete.token, "room_id", String.valueOf(locked), "room_type", "4",
                "room_attr", "{\"54\":\"1234\"}");
        home.app.activity().startActivity(new Intent(home.app.activity(), RandomDoorActivity.class));
        home.until(RandomDoorActivity.class);
    }

    @After
    public void tearDown() {
        home.close();
    }

    @Test
    public void matchesIntoARoomWithTheTag() {
        door(home, "随机交友");
        home.until(RoomMatchActivity.class);
        home.untilInRoom(chat);
        // Backend check that this user is online in the unlocked room.
        assertTrue(home.rooms.room(chat).online.contains(home.me.userId));
    }

    @Test
    public void saysWhenNoRoomIsOpen() {
        // Expected to find no open room, since both rooms made in setUp carry tag 1.
        door(home, "一起唱歌");
        RoomMatchActivity match = home.until(RoomMatchActivity.class);
        TextView desc = match.findViewById(R.id.tv_desc);
        home.app.until("no room", () -> "暂时没有空房间，去创建一个？".equals(desc.getText().toString()));
        home.app.click(R.id.tv_cancel);
        home.app.until("back at the doors", () -> home.app.activity() instanceof RandomDoorActivity);
    }

    /** Taps the picture of the door with the title. */
    private static void door(HomeApp home, String title) {
        RecyclerView doors = home.app.view(R.id.recycler_view);
        home.app.until("the doors", () -> HomeApp.row(doors, title) != null);
        // The row is looked up afresh on each check rather than held in a variable.
        home.app.until("the door's picture", () -> RoomGiftTest.loaded(HomeApp.row(doors, title).findViewById(R.id.iv_pic)));
        AppDriver.tap(HomeApp.row(doors, title).findViewById(R.id.iv_pic));
    }
}
