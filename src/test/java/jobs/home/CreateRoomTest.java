/*
 * Creates the user's own room with the bottom bar's create button, then checks the backend record
 * and that the app enters the room. The dialog's create button starts disabled; it is tapped only
 * after a name is typed and a tag chosen. The stored room must carry the name, type 4 and tags
 * "2", and the session's room must be the new one.
 */
package jobs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;

import app.dialog.CreateRoomDialog;
import app.session2.UserSession;
import backend.RoomHandlers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppDriver;

/**
 * My own room, made with the create button of the bottom bar (CreateRoomDialog, the vest's
 * openHome): a name, a type and a tag; RoomNavigator then takes me into it.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateRoomTest {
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
    public void createsMyRoom() {
        home.home();
        home.app.click(R.id.rl_create_room);
        home.app.until("the create dialog", () -> home.app.dialog() instanceof CreateRoomDialog);
        Dialog dialog = home.app.dialog();
        // Checked before typing: with no name, the create button is disabled.
        assertFalse(home.app.view(R.id.tv_create_room).isEnabled());
        home.app.type(R.id.et_room_Name, "My cosy room");
        RecyclerView tags = dialog.findViewById(R.id.recycler_view_room_tag);
        // The tag row is found by its text in the dialog's tag list.
        AppDriver.tap(HomeApp.row(tags, "唱歌"));
        home.app.click(R.id.tv_create_room);

        // The room is read back from the backend once it exists.
        home.app.until("my room", () -> home.roomsOf(home.me).size() == 1);
        RoomHandlers.Room room = home.roomsOf(home.me).get(0);
        assertEquals("My cosy room", room.roomName);
        assertEquals(4, room.roomType);
        assertEquals("2", room.tags);
        home.untilInRoom(room.roomId);
        assertEquals(room.roomId, UserSession.getInstance().getRoomInfo().getRoomId());
        // The upload-success toast must be the last one shown.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.you_room_name_already_upload_success), home.app.toast());
    }
}
