/*
 * Covers seats from both sides. As a guest in another owner's room, room.me takes seat 3, mutes
 * and unmutes, rolls a die, leaves the seat and refuses an invitation. As owner of its own room,
 * it hides seat 3, locks seat 2 and invites Gina to seat 2. Every step is checked in both places:
 * the backend's Room state (seatOf, seats, seatInvites, messages) and the app's LantaRenManager or
 * screen. seatMenuWithGina prepares the shared setup for the last two tests and leaves the menu of
 * seat 2 opening.
 */
package jobs.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import com.google.gson.JsonObject;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.lantaren.activity.RoomInviteMicActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.manager.LantaRenManager;
import app.manager.RoomMessageManager;
import backend.BackendServer;
import backend.RoomHandlers;
import start.AppDriver;

/** Seats: taking one, muting oneself, playing an emoji on it, leaving it, refusing the owner's invitation to one; the owner hiding one, locking one so that nobody can take it, and inviting a user onto one. */
@RunWith(RobolectricTestRunner.class)
public class MicSeatTest {
    private RoomApp room;
    /**
     * Set only by seatMenuWithGina; the other tests leave it null.
     */
    private BackendServer.User guest;

    @Before
    public void setUp() throws Exception {
        room = new RoomApp();
    }

    @After
    public void tearDown() {
        room.close();
    }

    private String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void takesMutesAndLeavesASeat() throws Exception {
        BackendServer.User owner = room.register("Olga");
        int roomId = room.createRoom(owner, "Olga's room", 4);
        room.home();
        room.enter(roomId);
        RoomHandlers.Room state = room.rooms.room(roomId);

        // Taps the seat icon nearest the label "Seat 3".
        AppDriver.tap(room.near("Seat 3", R.id.id_iv_mic_position));
        // All three must hold: the backend seats room.me on 3, the manager reports being on the
        // mic, and "Me" shows.
        room.app.until("me on seat 3", () -> Integer.valueOf(3).equals(state.seatOf(room.me.userId))
                && LantaRenManager.getInstance().isOnMic() && room.app.screen().contains("Me"));
        assertEquals(3, LantaRenManager.getInstance().getCurrentMic().getMicId());

        room.app.click(R.id.iv_mute);
        room.app.until("muted", () -> text(R.string.mute_tip).equals(room.app.toast()));
        // Muting must also stop the manager reporting speech, and unmuting must restore it.
        assertFalse(LantaRenManager.getInstance().isSpeaking());
        room.app.run(1000); // a button takes one tap a second
        room.app.click(R.id.iv_mute);
        room.app.until("unmuted", () -> text(R.string.un_mute_tip).equals(room.app.toast()));
        assertTrue(LantaRenManager.getInstance().isSpeaking());

        room.app.click(R.id.iv_emoj);
        room.clickText("Dice");
        room.app.until("the die's roll on my seat and in the messages", () -> room.near("Me", R.id.id_iv_result).isShown()
                && room.app.<View>view(R.id.recycler_view_message).findViewById(R.id.id_iv_result).isShown());
        // The expected content is the fixed path as it stands, ending in the roll the backend
        // stored as the room's first message.
        String roll = "emoj/1/2-120-Dice-0-false/png/" + state.messages.get(0).content + ".png";
        assertTrue(RoomMessageManager.getInstance().getMessages().stream().anyMatch(m -> roll.equals(m.getContent())));

        AppDriver.tap(room.near("Me", R.id.iv_pic));
        room.app.until("my card", () -> room.drawn(R.id.tv_push_mic_down));
        room.app.click(R.id.tv_push_mic_down);
        // seatOf null means the backend has room.me on no seat.
        room.app.until("off the seat", () -> state.seatOf(room.me.userId) == null);
        assertFalse(LantaRenManager.getInstance().isOnMic());

        // The owner invites room.me to microphone_index 0, with message_extern naming the invited
        // user.
        room.call("voice_microphone_invite", owner.token, "room_id", String.valueOf(roomId), "room_type", "4",
                "user_id", String.valueOf(room.me.userId), "microphone_index", "0", "message_extern", "{\"userId\":" + room.me.userId + "}");
        room.app.untilShown(text(R.string.text_confirm_invite));
        room.clickText(text(R.string.text_cancel));
        // Cancelling the prompt must leave the backend with no pending seat invitations.
        room.app.until("the invitation refused", () -> state.seatInvites.isEmpty());
    }

    @Test
    public void ownerHidesASeat() throws Exception {
        int roomId = room.createRoom(room.me, "My room", 5);
        room.home();
        room.enter(roomId);
        RoomHandlers.Room state = room.rooms.room(roomId);
        // seatOf -1 is the owner's seat, which the wait label names.
        room.app.until("me on the owner's seat", () -> Integer.valueOf(-1).equals(state.seatOf(room.me.userId)));
        room.app.run(1000); // the menu button takes one tap a second
        room.app.click(R.id.id_iv_more);
        room.clickText(text(R.string.mic_hide));
        room.app.until("the seats to hide", () -> room.drawn(R.id.tv_finish));
        AppDriver.tap(room.near("Seat 3", R.id.ll_mic_hide_container));
        room.app.click(R.id.tv_finish);
        // The hidden state must agree at both ends: displayStatus 2 at the backend and
        // getMicShowState 2 in the app.
        room.app.until("seat 3 hidden", () -> state.seats.get(3).displayStatus == 2
                && LantaRenManager.getInstance().getMicInfo(3).getMicShowState() == 2);
    }

    /** Gina in my own room, I on the owner's seat; seat 2 tapped, its menu opening. */
    private RoomHandlers.Room seatMenuWithGina() throws Exception {
        int roomId = room.createRoom(room.me, "My room", 4);
        guest = room.register("Gina");
        room.call("voice_join", guest.token, "room_id", String.valueOf(roomId), "room_type", "4");
        room.home();
        room.enter(roomId);
        RoomHandlers.Room state = room.rooms.room(roomId);
        // Waits until the owner is seated before any tap.
        room.app.until("me on the owner's seat", () -> Integer.valueOf(-1).equals(state.seatOf(room.me.userId)));
        room.app.run(1000); // a seat takes one tap a second
        AppDriver.tap(room.near("Seat 2", R.id.id_iv_mic_position));
        return state;
    }

    @Test
    public void ownerLocksASeatNobodyCanTake() throws Exception {
        RoomHandlers.Room state = seatMenuWithGina();
        // The room id comes from the returned state, since the helper creates the room itself.
        int roomId = state.roomId;
        room.app.until("the seat menu", () -> room.drawn(R.id.id_rl_menu_item_2));
        room.app.click(R.id.id_rl_menu_item_2);
        // Locked means state 1 at the backend and getMicState 1 in the app.
        room.app.until("seat 2 locked", () -> state.seats.get(2).state == 1
                && LantaRenManager.getInstance().getMicInfo(2).getMicState() == 1);

        // room.post returns the whole reply, so the refusal code can be read.
        JsonObject refused = room.post("voice_microphone_up_with_gift", guest.token, "room_id", String.valueOf(roomId),
                "room_type", "4", "microphone_index", "2", "message_extern", "{}");
        // The backend refuses Gina's attempt with code 40016, and she stays without a seat.
        assertEquals(40016, refused.get("code").getAsInt());
        assertNull(state.seatOf(guest.userId));
    }

    /** From a seat's menu the owner sees the users in the room under the search bar, each with Invite beside the name. */
    @Test
    public void ownerInvitesAUserToASeat() throws Exception {
        RoomHandlers.Room state = seatMenuWithGina();
        room.app.until("the seat menu", () -> room.drawn(R.id.id_rl_menu_item_1));
        room.app.click(R.id.id_rl_menu_item_1);
        room.app.until("Gina to invite", () -> room.app.activity() instanceof RoomInviteMicActivity && room.app.screen().contains("Gina"));
        Rect name = new Rect(), invite = new Rect();
        room.near("Gina", R.id.id_tv_name).getGlobalVisibleRect(name);
        room.near("Gina", R.id.id_tv_invite).getGlobalVisibleRect(invite);
        // The Invite label's top must be above the name's bottom, so the two share a row, and its
        // left edge must lie past the name's right edge.
        assertTrue("Invite beside the name, under the search bar", room.drawn(R.id.ll_search_friend)
                && invite.top < name.bottom && invite.left > name.right);
        AppDriver.tap(room.near("Gina", R.id.id_tv_invite));
        // The backend records the invitation as Gina's user id mapped to seat 2.
        room.app.until("Gina invited to seat 2", () -> Integer.valueOf(2).equals(state.seatInvites.get(guest.userId)));
    }
}
