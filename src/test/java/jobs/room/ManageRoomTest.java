/*
 * Lets the owner, room.me, manage a guest through the app's menus. setUp creates the room, has Bob
 * join it and take seat index 3 through the backend, and only then enters the room in the app, so
 * Bob already sits on a seat. Every test reads the backend's Room object held in state to confirm
 * an action: admins, online and chatBanned. bobsMenu opens Bob's user menu from his seat for the
 * kick and ban tests.
 */
package jobs.room;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.lantaren.activity.RoomAddManagerActivity;
import com.lorvovex.voicefun.lantaren.activity.RoomBlackListActivity;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;
import com.lorvovex.voicefun.lantaren.activity.RoomManagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.RoomHandlers;
import start.AppDriver;

/**
 * The owner runs the room: makes a user admin, kicks a user out (who is then on the black list),
 * bans a user from chatting and takes him off the chat-ban list.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageRoomTest {
    private RoomApp room;
    private int roomId;
    private String id;
    private BackendServer.User bob;
    /**
     * The backend's own Room object, read live by the waits below rather than copied.
     */
    private RoomHandlers.Room state;

    @Before
    public void setUp() throws Exception {
        room = new RoomApp();
        roomId = room.createRoom(room.me, "My room", 4);
        id = String.valueOf(roomId);
        state = room.rooms.room(roomId);
        bob = room.register("Bob");
        room.call("voice_join", bob.token, "room_id", id, "room_type", "4");
        // Bob takes seat 3 before the app enters, so his picture is on a seat for bobsMenu to tap.
        room.call("voice_microphone_up_with_gift", bob.token, "room_id", id, "room_type", "4", "microphone_index", "3", "message_extern", "{}");
        room.home();
        room.enter(roomId);
    }

    @After
    public void tearDown() {
        room.close();
    }

    private String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Opens the user menu from the card of Bob, who is on a seat. */
    private void bobsMenu() {
        AppDriver.tap(room.near("Bob", R.id.iv_pic));
        // Waits both for the card's more button and for Bob's ID line, so the card open is Bob's
        // and not another user's.
        room.app.until("Bob's card", () -> room.drawn(R.id.iv_more));
        room.app.untilShown("ID:" + bob.userId);
        room.app.click(R.id.iv_more);
    }

    @Test
    public void makesAnAdmin() {
        room.app.click(R.id.id_iv_more);
        room.clickText(text(R.string.manager_room));
        room.app.until("the room's admins", () -> room.app.activity() instanceof RoomManagerActivity);
        room.clickText(text(R.string.text_add));
        room.app.until("the users to pick from", () -> room.app.activity() instanceof RoomAddManagerActivity
                && room.app.screen().contains("Bob"));
        // Bob is picked through the state control in his row, then confirmed.
        AppDriver.tap(room.near("Bob", R.id.tv_manager_state));
        room.clickText(text(R.string.text_confirm));
        room.app.until("Bob an admin", () -> state.admins.contains(bob.userId));
        // The admin list must show Bob's id through the app's own id_d format.
        room.app.untilShown(String.format(text(R.string.id_d), bob.userId));
    }

    @Test
    public void kicksAUserOut() throws Exception {
        bobsMenu();
        room.app.until("the user menu", () -> room.drawn(R.id.rl_kick_room));
        room.app.click(R.id.rl_kick_room);
        room.app.until("the kick menu", () -> room.drawn(R.id.rl_menu_item_1));
        // The kick menu's first item kicks him out; the backend must then drop him from online.
        room.app.click(R.id.rl_menu_item_1);
        room.app.until("Bob out", () -> !state.online.contains(bob.userId));

        room.app.click(R.id.id_iv_more);
        room.clickText(text(R.string.black));
        room.app.until("Bob on the black list", () -> room.app.activity() instanceof RoomBlackListActivity
                && room.app.screen().contains("Bob"));
        // The black list must show Bob's id through the same id_d format.
        room.app.untilShown(String.format(text(R.string.id_d), bob.userId));

        EditText search = room.app.view(R.id.et_search_content);
        AppDriver.tap(search);
        search.getText().append("Bob" + bob.userId); // as typed on a keyboard: the box keeps the digits of the user id
        assertEquals(String.valueOf(bob.userId), search.getText().toString());
        // The editor action starts the search, as the keyboard's search key does.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        room.app.until("Bob found by his id", () -> room.app.dialog() == null && room.app.screen().contains("Bob"));
    }

    @Test
    public void bansAUserFromChat() throws Exception {
        bobsMenu();
        room.app.until("the user menu", () -> room.drawn(R.id.rl_public_taboo));
        room.app.click(R.id.rl_public_taboo);
        // Exactly one ban line must reach the room's messages together with the backend ban.
        room.app.until("Bob banned, told in the room", () -> state.chatBanned.containsKey(bob.userId) && banLines() == 1);

        room.app.click(R.id.id_iv_more);
        room.clickText(text(R.string.black));
        room.app.until(RoomBlackListActivity.class);
        // Opens the chat-ban list tab by its label as it stands, selects Bob, and removes him with
        // the toolbar menu.
        room.clickText("禁言黑名单");
        room.clickText("Bob");
        room.app.click(R.id.toolBarMenu);
        room.app.until("Bob off the chat-ban list", () -> !state.chatBanned.containsKey(bob.userId)
                && !room.app.screen().contains("Bob"));
        room.app.activity().onBackPressed();
        room.app.until("back in the room", () -> room.app.activity() instanceof RoomActivity);
        // Gives the room half a second to receive any new line, so a line sent for the unban would
        // be counted.
        room.app.run(500);
        assertEquals("the unban is no ban line", 1, banLines());
    }

    /**
     * Counts the room message lines carrying the ban text for Bob.
     */
    private long banLines() {
        return room.messageList().stream().filter(line -> line.contains("Bob 已被公屏禁言")).count();
    }
}
