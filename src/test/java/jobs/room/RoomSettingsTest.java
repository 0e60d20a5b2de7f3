package jobs.room;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.RoomHandlers;
import start.AppDriver;

/** The owner's room settings: name and password, the notice, a seat's name. */
@RunWith(RobolectricTestRunner.class)
public class RoomSettingsTest {
    private RoomApp room;
    private RoomActivity screen;
    private RoomHandlers.Room state;

    @Before
    public void setUp() throws Exception {
        room = new RoomApp();
        int roomId = room.createRoom(room.me, "My room", 4);
        state = room.rooms.room(roomId);
        room.home();
        screen = room.enter(roomId);
        room.app.until("me on the owner's seat", () -> Integer.valueOf(-1).equals(state.seatOf(room.me.userId)));
    }

    @After
    public void tearDown() {
        room.close();
    }

    private String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void renamesAndLocksTheRoom() {
        room.app.click(R.id.id_iv_more);
        room.clickText(text(R.string.room_setting));
        room.app.until("the settings", () -> screen.bottomSlice.isVisible());
        screen.bottomSlice.viewHolder.etRoomName.setText("Night talk");
        AppDriver.tap(screen.bottomSlice.viewHolder.switchRoomLock);
        screen.bottomSlice.viewHolder.etInputContent.setText("2580");
        AppDriver.tap(screen.bottomSlice.viewHolder.tvConfirm);
        room.app.until("the settings saved", () -> "2580".equals(state.password));
        assertEquals("Night talk", state.roomName);
        room.app.until("the name sent for review", () -> text(R.string.you_room_name_already_upload_verify).equals(room.app.toast()));
    }

    @Test
    public void writesTheNotice() {
        room.app.click(R.id.id_ll_rules);
        room.app.until("the notice choices", () -> screen.effectSlice.isVisible()
                && screen.effectSlice.viewHolder.slicePlayRv.getChildCount() > 0);
        AppDriver.tap(AppDriver.row(screen.effectSlice.viewHolder.slicePlayRv, 0));
        room.app.until("the notice editor", () -> room.drawn(R.id.slice_save_tv));
        screen.effectSlice.viewHolder.slicePlayEt.setText("Be nice, take turns");
        AppDriver.tap(screen.effectSlice.viewHolder.sliceSaveTv);
        room.app.until("the notice saved", () -> "Be nice, take turns".equals(state.notice));
        assertEquals("Be nice, take turns", screen.effectSlice.viewHolder.slicePlayEt.getText().toString());
    }

    @Test
    public void namesASeat() {
        room.app.run(1000); // a seat takes one tap a second
        AppDriver.tap(room.near("Seat 2", R.id.id_iv_mic_position));
        room.app.until("the seat menu", () -> room.drawn(R.id.id_rl_menu_item_5));
        room.app.click(R.id.id_rl_menu_item_5);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        room.app.until("the seat name editor", () -> popup != null && popup.isShowing()
                && popup.getContentView().findViewById(R.id.tv_save_buttom).getWidth() > 0);
        popup.getContentView().<android.widget.EditText>findViewById(R.id.et_put_username).setText("DJ");
        AppDriver.tap(popup.getContentView().findViewById(R.id.tv_save_buttom));
        room.app.until("the seat named", () -> "DJ".equals(state.seats.get(2).name));
        room.app.until("the seat showing its name", () -> room.app.screen().contains("DJ"));
    }
}
