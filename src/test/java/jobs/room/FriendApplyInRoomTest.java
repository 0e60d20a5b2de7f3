/*
 * Puts the owner into her own room, lets room.me enter the same room, and waits until the app's
 * RoomUserManager lists her. She then sends a friend application through the backend. The test
 * checks that FriendApplyDialog opens over the room naming her, and that confirming it puts
 * room.me into her friend list at the backend.
 */
package jobs.room;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.google.gson.JsonArray;
import com.lorvovex.voicefun.R;

import app.dialog.FriendApplyDialog;
import app.manager.RoomUserManager;
import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A friend application from someone in the same room shows over the room; accepting makes both friends. */
@RunWith(RobolectricTestRunner.class)
public class FriendApplyInRoomTest {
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
    public void anApplicationFromTheRoomIsAcceptedThere() throws Exception {
        BackendServer.User olga = room.register("Olga");
        int roomId = room.createRoom(olga, "Olga's room", 4);
        room.call("voice_join", olga.token, "room_id", String.valueOf(roomId), "room_type", "0");
        room.home();
        room.enter(roomId);
        // Waits for the applicant among the room's users, so the application comes from someone
        // the app already shows as present.
        room.app.until("Olga among the room's users", () -> RoomUserManager.getInstance().getUserList().stream()
                .anyMatch(user -> user.getUserId() == olga.userId));

        room.call("friend_apply", olga.token, "user_id", String.valueOf(room.me.userId), "apply_type", "1", "message", "hi");
        room.app.until("the application", () -> room.app.dialog() instanceof FriendApplyDialog);
        // The dialog must name the applicant by her nickname.
        assertEquals("Olga", ((TextView) room.app.view(R.id.tv_nick_name)).getText().toString());
        room.app.click(R.id.id_tv_confirm);
        room.app.until("the dialog closed", () -> !(room.app.dialog() instanceof FriendApplyDialog));
        // Reads the list from the applicant's side; its first entry must be the user who accepted
        // in the app.
        JsonArray friends = room.call("friend_all_list", olga.token).getAsJsonObject().getAsJsonArray("friendList");
        assertEquals(room.me.userId, friends.get(0).getAsJsonObject().get("userId").getAsInt());
    }
}
