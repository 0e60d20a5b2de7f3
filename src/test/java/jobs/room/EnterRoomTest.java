/*
 * Drives the app under Robolectric through entering one room, and after each step checks both the
 * screen and the backend's room state. Each test gets a fresh RoomApp, a registered owner and that
 * owner's room from setUp, and tearDown closes the RoomApp so nothing carries into the next test.
 * The user who enters is room.me, never the owner. The tests read room.rooms.room(roomId).online
 * for membership and room.app for the activity, dialog or toast the user sees.
 */
package jobs.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.main.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialog3.MessageDialog;
import app.manager.LantaRenManager;
import backend.BackendServer;
import dialog.InputDialog;

/**
 * Entering a voice room from home: the room screen shows the room and the backend has the user in
 * it; a locked room asks for its password, a full room and a room one was kicked from refuse.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterRoomTest {
    private RoomApp room;
    private BackendServer.User owner;
    private int roomId;

    @Before
    public void setUp() throws Exception {
        room = new RoomApp();
        // The owner is a second user, distinct from room.me, so entering and being refused are
        // always seen from a non-owner's side.
        owner = room.register("Olga");
        roomId = room.createRoom(owner, "Olga's room", 4);
    }

    @After
    public void tearDown() {
        room.close();
    }

    /**
     * Resolves a string resource through the Robolectric application, so expected toasts follow
     * the app's own text rather than a copy of it.
     */
    private String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void entersARoom() {
        room.home();
        room.enter(roomId);
        // The membership assertion after this wait relies on the join having reached the backend
        // by the time the room name shows.
        room.app.until("the room name", () -> room.app.screen().contains("Olga's room"));
        assertTrue(room.rooms.room(roomId).online.contains(room.me.userId));
        assertFalse("no red-packet banner over the header before a red packet", room.app.view(R.id.iv_bg_background).isShown());
    }

    @Test
    public void lockedRoomAsksForItsPassword() throws Exception {
        // The owner sets the room attribute through the admin call; 2580 is the value the second
        // attempt types and gets in with, and 1111 is the wrong one.
        room.call("voice_admin_update", owner.token, "room_id", String.valueOf(roomId), "room_attr", "{\"54\":\"2580\"}");
        room.home();
        room.tapRoom(roomId);
        room.app.until("the password dialog", () -> room.app.dialog() instanceof InputDialog);
        android.view.View field = room.app.view(R.id.et_input_content);
        // Worked: a field 40 px high must be at least 160 px wide to pass.
        assertTrue("room for the four digit boxes", field.getWidth() >= 4 * field.getHeight());
        room.app.type(R.id.et_input_content, "1111");
        room.app.click(R.id.tv_confirm);
        room.app.until("the wrong password message", () -> text(R.string.room_password_error).equals(room.app.toast()));
        // After a wrong password the user must not be among the room's online users.
        assertFalse(room.rooms.room(roomId).online.contains(room.me.userId));

        // The password dialog comes back after the error, so the retry types into the same field
        // id.
        room.app.until("the password dialog again", () -> room.app.dialog() instanceof InputDialog);
        room.app.type(R.id.et_input_content, "2580");
        room.app.click(R.id.tv_confirm);
        room.inRoom(roomId);
        assertTrue(room.rooms.room(roomId).online.contains(room.me.userId));
    }

    @Test
    public void fullRoomRefuses() throws Exception {
        // Capacity is changed directly on the backend's room state, and the owner's join then
        // fills the single place, so the tapping user is the one refused.
        room.rooms.room(roomId).capacity = 1;
        room.call("voice_join", owner.token, "room_id", String.valueOf(roomId), "room_type", "0");
        room.home();
        room.tapRoom(roomId);
        room.app.until("the full room message", () -> text(R.string.room_is_full).equals(room.app.toast()));
        assertTrue(room.app.activity() instanceof HomeActivity);
        // Only the owner is online, so the refusal added nobody.
        assertEquals(1, room.rooms.room(roomId).online.size());
    }

    @Test
    public void kickedUserIsPutOutAndCannotComeBack() throws Exception {
        room.home();
        room.enter(roomId);
        // The kick arrives while the user is inside the room, so the app must leave the room by
        // itself and return home.
        room.call("voice_kick", owner.token, "room_id", String.valueOf(roomId), "room_type", "4",
                "user_id", String.valueOf(room.me.userId), "time", "600000");
        room.app.until("home again", () -> room.app.activity() instanceof HomeActivity);
        assertFalse(LantaRenManager.getInstance().isInRoom());

        // A second tap on the same room must raise a MessageDialog instead of entering, and the
        // backend still must not list the user.
        room.tapRoom(roomId);
        room.app.until("the kicked message", () -> room.app.dialog() instanceof MessageDialog);
        assertFalse(room.rooms.room(roomId).online.contains(room.me.userId));
    }
}
