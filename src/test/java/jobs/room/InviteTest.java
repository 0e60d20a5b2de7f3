/*
 * Covers invitations both ways, each test on a fresh RoomApp. In the first test room.me befriends
 * Bob and Dan through friend_apply then friend_agree, puts Dan in the room, and gives Bob levels
 * with roses. The invite page must then mark Dan as in the room, show Bob's levels and send Bob an
 * invitation; it must also run the share past its LoadingDialog and send Carl a random invitation.
 * The second test accepts a random invitation sent from the backend. The third shows a newcomer's
 * arrival line, already claimed by another owner, leading room.me into that owner's room.
 */
package jobs.room;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialog3.LoadingDialog;
import backend.BackendServer;
import dialog.InviteRandomFriendsDialog;
import start.AppDriver;

/**
 * Inviting into the room: a friend from the invite page, and strangers by a random invitation, which a stranger accepts;
 * by WeChat from a room whose picture is its owner's head picture; a newcomer that another owner pulled in first.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {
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
    public void invitesAFriendAndStrangers() throws Exception {
        BackendServer.User bob = room.register("Bob");
        BackendServer.User carl = room.register("Carl");
        room.call("friend_apply", bob.token, "user_id", String.valueOf(room.me.userId), "apply_type", "1", "message", "hi");
        // Friendship takes both steps: Bob applies, and room.me agrees.
        room.call("friend_agree", room.me.token, "user_id", String.valueOf(bob.userId));
        BackendServer.User dan = room.register("Dan");
        // Carl never gets this pair of calls, so he is the only registered user who is not a
        // friend.
        room.call("friend_apply", dan.token, "user_id", String.valueOf(room.me.userId), "apply_type", "1", "message", "hi");
        room.call("friend_agree", room.me.token, "user_id", String.valueOf(dan.userId));
        int roomId = room.createRoom(room.me, "My room", 4);
        // Dan joins the room, so the invite page has a friend to mark as in the room.
        room.call("voice_join", dan.token, "room_id", String.valueOf(roomId), "room_type", "4");
        room.roses(bob, dan, 54);
        room.roses(dan, bob, 10); // Bob: wealth 2, charm 1
        room.home();
        RoomActivity screen = room.enter(roomId);

        room.app.click(R.id.id_iv_more);
        room.clickText(RuntimeEnvironment.getApplication().getString(R.string.invite_friend));
        // Page 0 of pagerSlice is the invite page, and Bob has to be listed on it.
        room.app.until("the invite page with Bob", () -> screen.pagerSlice.getCurrentPage() == 0 && room.app.screen().contains("Bob"));
        assertTrue("Dan shown in the room", RoomApp.texts(room.near("Dan", R.id.tv_in_room_state)).length() > 0);
        // The levels read beside Bob's name must match the wealth and charm the roses gave him.
        assertEquals("2/1", room.levels(room.near("Bob", R.id.tv_name), R.id.tv_name));
        AppDriver.tap(room.near("Bob", R.id.tv_invite));
        room.app.until("Bob invited", () -> room.rooms.invitations(bob.userId).size() == 1);
        // The invitation is recorded at the backend as the pair of room id and inviter id.
        assertArrayEquals(new int[]{roomId, room.me.userId}, room.rooms.invitations(bob.userId).get(0));

        room.app.click(R.id.ll_invite_weChat);
        // The loading dialog shows right after the click, and the next wait needs it gone, so the
        // share finished loading.
        assertTrue(room.app.dialog() instanceof LoadingDialog);
        room.app.until("the WeChat share past the app's logo", () -> !(room.app.dialog() instanceof LoadingDialog));

        room.app.click(R.id.id_tv_random_invitation);
        // Carl is the only non-friend here, so he is the one the random invitation must reach.
        room.app.until("a stranger invited", () -> room.rooms.invitations(carl.userId).size() == 1);
        room.app.until("the wait shown", () -> room.app.screen().contains("已发出随机邀请"));
    }

    @Test
    public void acceptsARandomInvitation() throws Exception {
        // Olga signed up with WeChat: her first profile gives its head picture, which is her room's picture.
        BackendServer.User olga = AppDriver.register(room.backend, "13900000050", "{\"1\":\"Olga\",\"3\":\"https://thirdwx.qlogo.cn/mmopen/olga/132\"}");
        String roomId = String.valueOf(room.createRoom(olga, "Olga's room", 4));
        room.home();
        room.app.run(5000); // the app shows no invitation in its first 5 s on the chat server
        // The owner joins her room before sending the random invitation from it.
        room.call("voice_join", olga.token, "room_id", roomId, "room_type", "4");
        room.call("voice_random_invitation", olga.token, "room_id", roomId, "room_type", "4");
        room.app.until("the invitation", () -> room.app.dialog() instanceof InviteRandomFriendsDialog);
        room.app.click(R.id.id_tv_confirm);
        room.app.until("in Olga's room", () -> room.app.activity() instanceof RoomActivity
                && room.rooms.room(Integer.parseInt(roomId)).online.contains(room.me.userId));
        // Accepting clears the user's pending invitations at the backend.
        room.app.until("the invitation answered", () -> room.rooms.invitations(room.me.userId).isEmpty());

        room.app.click(R.id.id_iv_more);
        room.clickText(RuntimeEnvironment.getApplication().getString(R.string.invite_friend));
        room.app.until("the invite page", () -> ((RoomActivity) room.app.activity()).pagerSlice.getCurrentPage() == 0);
        room.app.click(R.id.ll_invite_weChat);
        // The share here loads the room's picture, which comes from the owner's signup head
        // picture.
        room.app.until("the WeChat share past the room's picture", () -> !(room.app.dialog() instanceof LoadingDialog));
    }

    @Test
    public void isTooSlowForANewcomerAndFollows() throws Exception {
        int myRoom = room.createRoom(room.me, "My room", 4);
        BackendServer.User olga = room.register("Olga");
        int olgasRoom = room.createRoom(olga, "Olga's room", 4);
        // The owner is inside her own room, so there is a room for the newcomer to be pulled into.
        room.call("voice_join", olga.token, "room_id", String.valueOf(olgasRoom), "room_type", "4");
        room.home();
        room.enter(myRoom);
        // Nina registers only after room.me is in a room, so her arrival line shows in that room's
        // messages.
        BackendServer.User nina = room.register("Nina");
        room.app.until("Nina's arrival", () -> room.messageList().stream().anyMatch(line -> line.contains("Nina") && line.contains("拉来玩")));
        // The other owner claims Nina first, and the backend answers with grabbingType 1; the tap
        // that follows is therefore too slow.
        assertEquals(1, room.call("mx_room_owners_invitation", olga.token, "user_id", String.valueOf(nina.userId),
                "room_id", String.valueOf(olgasRoom)).getAsJsonObject().get("grabbingType").getAsInt());
        room.clickText("拉来玩");
        room.app.until("too slow", () -> room.app.screen().contains("手慢了"));
        // The follow button takes room.me into the room that won Nina.
        room.clickText("踩过去");
        room.inRoom(olgasRoom);
    }
}
