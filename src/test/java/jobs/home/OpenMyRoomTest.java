/*
 * Creates a room owned by the signed-in user before home starts and waits until the session holds
 * its room info. It then opens the my room panel, checks that the name field is prefilled, renames
 * the room and saves. The checks afterwards read the backend: still one room for this owner, with
 * the new name and its original tags, and the toast for a name sent for review.
 */
package jobs.home;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.lorvovex.voicefun.R;

import app.session2.UserSession;
import backend.RoomHandlers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * My own room opened again from the voice tab's "my room" panel: it shows the room prefilled,
 * saves what was changed (one room per owner: a new name is the same room renamed), and
 * RoomNavigator takes me into it.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenMyRoomTest {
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
    public void opensMyRoomAgainWithANewName() throws Exception {
        int roomId = home.createRoom(home.me, "Old name", 4, "1");
        home.home();
        // The panel is opened only after the session has this user's room, so the prefill can be
        // checked.
        home.app.until("my room loaded", () -> UserSession.getInstance().getRoomInfo() != null);
        home.app.click(R.id.ll_my_room);
        EditText name = home.app.view(R.id.et_room_Name);
        assertEquals("Old name", name.getText().toString());
        home.app.type(R.id.et_room_Name, "New name");
        home.app.click(R.id.tv_create_room);

        home.untilInRoom(roomId);
        // One room: the save must update the existing room, not add a second.
        assertEquals(1, home.roomsOf(home.me).size());
        assertEquals("New name", home.rooms.room(roomId).roomName);
        // The tags were not edited, so tag 1 from createRoom must survive the save.
        assertEquals("1", home.rooms.room(roomId).tags);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.you_room_name_already_upload_verify), home.app.toast());
    }
}
