package jobs.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;
import com.lorvovex.voicefun.lantaren.activity.RoomBgSelectActivity;

import app.manager.LantaRenManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.config2.StaticResourceManager;
import app.dialog3.ListDialog;
import backend.RoomHandlers;
import jobs.goods.RoomGiftTest;
import start.AppDriver;

/**
 * The owner's room settings: name and password, the notice, a seat's name and picture, the seats' heat reset, the background (one
 * of the operator's, or a picture of the owner's).
 */
@RunWith(RobolectricTestRunner.class)
public class RoomSettingsTest {
    /**
     * The driver of app and backend, the RoomActivity entered, and the backend's live Room object
     * that the assertions read.
     */
    private RoomApp room;
    private RoomActivity screen;
    private RoomHandlers.Room state;

    @Before
    public void setUp() throws Exception {
        room = new RoomApp();
        // Layout 4 gives the owner's seat -1 and seats 1 to 9, so the "Seat 2" used below exists.
        int roomId = room.createRoom(room.me, "My room", 4);
        state = room.rooms.room(roomId);
        room.home();
        screen = room.enter(roomId);
        // seatOf returns -1 for the owner's seat and null when the user holds no seat.
        // Integer.valueOf(-1).equals keeps the null case false instead of unboxing it.
        room.app.until("me on the owner's seat", () -> Integer.valueOf(-1).equals(state.seatOf(room.me.userId)));
    }

    @After
    public void tearDown() {
        room.close();
    }

    /**
     * Resolves a string resource, so menu entries and toasts are matched by the text the app
     * shows.
     */
    private String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void renamesAndLocksTheRoom() {
        room.app.click(R.id.id_iv_more);
        room.clickText(text(R.string.room_setting));
        room.app.until("the settings", () -> screen.settingsSlice.isVisible());
        screen.settingsSlice.viewHolder.etRoomName.setText("Night talk");
        AppDriver.tap(screen.settingsSlice.viewHolder.switchRoomLock);
        screen.settingsSlice.viewHolder.etInputContent.setText("2580");
        AppDriver.tap(screen.settingsSlice.viewHolder.tvConfirm);
        room.app.until("the settings saved", () -> "2580".equals(state.password));
        assertEquals("Night talk", state.roomName);
        room.app.until("the name sent for review", () -> text(R.string.you_room_name_already_upload_verify).equals(room.app.toast()));
        room.app.until("the reviewed name in the header", () -> "Night talk".equals(screen.headerSlice.viewHolder.roomNameText.getText().toString()));
    }

    @Test
    public void writesTheNotice() {
        room.app.click(R.id.id_ll_rules);
        room.app.until("the notice choices", () -> screen.playDescSlice.isVisible()
                && screen.playDescSlice.viewHolder.slicePlayRv.getChildCount() > 0);
        // The first notice choice opens the editor. Waiting for its save button to be drawn makes
        // sure the taps land on laid-out views.
        AppDriver.tap(AppDriver.row(screen.playDescSlice.viewHolder.slicePlayRv, 0));
        room.app.until("the notice editor", () -> room.drawn(R.id.slice_save_tv));
        screen.playDescSlice.viewHolder.slicePlayEt.setText("Be nice, take turns");
        AppDriver.tap(screen.playDescSlice.viewHolder.sliceSaveTv);
        room.app.until("the notice saved", () -> "Be nice, take turns".equals(state.notice));
        assertEquals("Be nice, take turns", screen.playDescSlice.viewHolder.slicePlayEt.getText().toString());
        // The notice (key 55) also passes review at once. roomInfo serves it as roomPlayDesc, and
        // the app's cached room info has to pick that up.
        room.app.until("the reviewed notice in the room", () -> "Be nice, take turns".equals(LantaRenManager.getInstance().getRoomInfo().getRoomPlayDesc()));
    }

    @Test
    public void namesASeat() {
        room.app.run(1000); // a seat takes one tap a second
        AppDriver.tap(room.near("Seat 2", R.id.id_iv_mic_position));
        room.app.until("the seat menu", () -> room.drawn(R.id.id_rl_menu_item_5));
        room.app.click(R.id.id_rl_menu_item_5);
        // The editor is a PopupWindow, so it comes from the Robolectric shadow, not from the
        // activity's views.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The save button's width is checked so the tap below hits a measured view.
        room.app.until("the seat name editor", () -> popup != null && popup.isShowing()
                && popup.getContentView().findViewById(R.id.tv_save_buttom).getWidth() > 0);
        popup.getContentView().<android.widget.EditText>findViewById(R.id.et_put_username).setText("DJ");
        AppDriver.tap(popup.getContentView().findViewById(R.id.tv_save_buttom));
        // voice_microphone_name stores the name on seat 2 and pushes command 22 with the seat's
        // name and picture. That push is what puts the name on screen.
        room.app.until("the seat named", () -> "DJ".equals(state.seats.get(2).name));
        room.app.until("the seat showing its name", () -> room.app.screen().contains("DJ"));
    }

    @Test
    public void resetsTheHeatCount() {
        room.app.run(1000); // the menu button takes one tap a second
        room.app.click(R.id.iv_func);
        room.clickText(text(R.string.fire_num));
        room.app.click(R.id.tv_clear_fire);
        room.clickText(text(R.string.text_confirm));
        // A closed dialog and no toast afterwards are what this test takes as the reset having
        // gone through.
        room.app.until("the heat reset", () -> room.app.dialog() == null);
        assertNull(room.app.toast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real image decoding: the picked picture is read and cropped
    public void picksABackground() throws Exception {
        // The background list comes from the static resources, so the selector is opened only once
        // they are loaded.
        room.app.until("the backgrounds loaded", () -> StaticResourceManager.getInstance().getBackgroundItem() != null);
        openBackgrounds();
        RecyclerView backgrounds = room.app.view(R.id.recycler_view);
        room.app.until("the operator's backgrounds", () -> backgrounds.getChildCount() == 3);
        // The tap waits until that item's image view has its picture loaded.
        room.app.until("their pictures", () -> RoomGiftTest.loaded(backgrounds.getChildAt(1).findViewById(R.id.iv_pic)));
        AppDriver.tap(backgrounds.getChildAt(1).findViewById(R.id.iv_pic));
        room.app.click(R.id.tv_confirm);
        room.app.until("the background set", () -> "background/forest.png".equals(state.background));
        // The selector closes after the choice. The second pass needs the room screen in front
        // again.
        room.app.until("back in the room", () -> room.app.activity() == screen);

        // A picture from the album, uploaded as the room's own background.
        openBackgrounds();
        // Upload is the picture source here; the 90 x 160 picture is sent as the multipart part
        // room_pic.
        pickFromAlbum(() -> room.clickText(text(R.string.upload)), "garden.png", 90, 160, Color.GREEN);
        room.app.until("the picture uploaded", () -> ("/room_backgrounds/" + state.roomId + ".jpg").equals(state.background));
        room.app.until("back in the room", () -> room.app.activity() == screen);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real image decoding: the picked picture is read and cropped
    public void givesASeatAPicture() throws Exception {
        room.app.run(1000); // a seat takes one tap a second
        AppDriver.tap(room.near("Seat 2", R.id.id_iv_mic_position));
        room.app.until("the seat menu", () -> room.drawn(R.id.id_rl_menu_item_6));
        room.app.click(R.id.id_rl_menu_item_6);
        pickFromAlbum(() -> room.app.click(R.id.tv_select_photo), "seat.png", 90, 90, Color.BLUE);
        String path = "/seat_pictures/" + state.roomId + "_2.jpg";
        // Both the backend seat and the app's MicInfo for seat 2 must carry the path. The app
        // learns it from the command 22 push.
        room.app.until("the seat's picture", () -> path.equals(state.seats.get(2).pic)
                && path.equals(LantaRenManager.getInstance().getMicInfo(2).getMicPic()));
    }

    private void openBackgrounds() {
        room.app.run(1000); // the menu button takes one tap a second
        room.app.click(R.id.iv_func);
        room.clickText(text(R.string.room_bg));
        // Returns only once the background selector activity is in front.
        room.app.until(RoomBgSelectActivity.class);
    }

    /** Opens the picture source, and the album (its second entry) hands back a picture of that size and colour, as the gallery would. */
    private void pickFromAlbum(Runnable open, String name, int width, int height, int color) throws Exception {
        // The camera and storage permissions are granted up front, so no permission request stops
        // the flow between the taps.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        open.run();
        // Item position 1 is the album, the source's second entry.
        room.app.until("the picture source", () -> room.app.dialog() instanceof ListDialog);
        ((ListView) room.app.view(R.id.lv_content_dialog)).performItemClick(null, 1, 1);
        // The gallery intent the app started is taken off the started-activities queue so the
        // result can be sent back to it.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A one-colour ARGB_8888 bitmap, saved as a lossless PNG in the cache dir, is the picture
        // handed back.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result goes to the activity in front, the one that started the pick, with the file's
        // Uri as its data.
        shadowOf(room.app.activity()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** The seat name editor, opened and closed with the back key, leaves the room screen's keyboard mode as it was. */
    @Test
    public void closingTheSeatNameEditorKeepsTheKeyboardMode() {
        // The window's soft input mode is recorded before the editor opens.
        int mode = screen.getWindow().getAttributes().softInputMode;
        room.app.run(1000); // a seat takes one tap a second
        AppDriver.tap(room.near("Seat 2", R.id.id_iv_mic_position));
        room.app.until("the seat menu", () -> room.drawn(R.id.id_rl_menu_item_5));
        room.app.click(R.id.id_rl_menu_item_5);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        room.app.until("the seat name editor", () -> popup != null && popup.isShowing());
        // The back key is sent to the popup's root view, not the activity, so the popup gets it
        // first.
        View editor = popup.getContentView().getRootView();
        // Both a down and an up event are sent, as a real key press gives.
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        room.app.until("the editor closed", () -> !popup.isShowing());
        assertEquals(mode, screen.getWindow().getAttributes().softInputMode);
    }
}
