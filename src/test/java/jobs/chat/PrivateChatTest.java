/*
 * Covers one-to-one chat from the receiving side. Lily's messages arrive through chat.send or
 * direct backend calls, the test drives the chat screen, and each result is checked both on screen
 * and in the backend's stored history through chat.history. setUp registers Me and Lily and logs
 * Me in, so every test starts logged in with both accounts known to the backend. The tests cover
 * replying and withdrawing, resending after a block is lifted, and joining a room Lily is in.
 */
package jobs.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.chat.activity.ChatActivity;
import com.lorvovex.voicefun.main.activity.HomeActivity;

import java.util.Collections;

import popup2.CpNumDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.AppDriver;

/** Chat privately with a user: open the conversation, reply, withdraw the reply, leave with the message read. */
@RunWith(RobolectricTestRunner.class)
public class PrivateChatTest {
    /**
     * Rebuilt for every test and closed in tearDown.
     */
    private ChatApp chat;
    private ChatApp.Account me;
    /**
     * The other side of every conversation in these tests.
     */
    private ChatApp.Account lily;

    @Before
    public void setUp() throws Exception {
        chat = new ChatApp();
        me = chat.register("Me");
        lily = chat.register("Lily");
        // Every test starts from the screen the app opens on after Me logs in.
        chat.openAs(me);
    }

    @After
    public void tearDown() {
        chat.close();
    }

    @Test
    public void replyToAMessageAndWithdrawIt() throws Exception {
        // This message creates the single conversation the list below waits for.
        chat.send(lily, me, "hi, how are you?");
        chat.app.click(R.id.rl_message);
        RecyclerView conversations = chat.app.view(R.id.recycler_view_friend_list);
        // Waiting for exactly one row makes getChildAt(0) Lily's conversation.
        chat.app.until("the conversation", () -> conversations.getChildCount() == 1);
        AppDriver.tap(conversations.getChildAt(0));
        chat.app.until("the chat screen", () -> chat.app.activity() instanceof ChatActivity
                && chat.app.screen().contains("hi, how are you?"));
        // Each input-bar button must have an image set; a null drawable fails the test.
        for (int button : new int[] {R.id.iv_change_voice_keyboard, R.id.iv_open_face, R.id.iv_menu_album, R.id.iv_menu_camera}) {
            assertNotNull(((ImageView) chat.app.view(button)).getDrawable());
        }
        // A picture shows no gift frame below it; a voice shows its play state.
        String extern = "{\"userId\":" + lily.userId + ",\"duration\":5}", file = chat.app.backend.baseUrl() + "/goods_pics/201.png";
        // Both messages share the same file URL and extern. The extern carries Lily's id and a
        // duration of 5, which shows as the 5” length that the wait below looks for.
        chat.call("user_message", lily.token, "user_id", "" + me.userId, "message_id", "8", "message_type", "3", "message", file, "message_extern", extern);
        chat.call("user_message", lily.token, "user_id", "" + me.userId, "message_id", "9", "message_type", "4", "message", file, "message_extern", extern);
        chat.app.until("the voice", () -> chat.scrolledToEnd().contains("5”"));
        // Read once the newest row is shown, so a gift frame under the earlier message would be on
        // screen.
        assertFalse(chat.app.screen().contains("Send a gift"));
        assertNotNull(((ImageView) chat.messageRow("5”").findViewById(R.id.iv_message_voice_state)).getDrawable());

        chat.app.type(R.id.et_input_content, "fine, thanks");
        chat.app.click(R.id.tv_send_message);
        // Checking the backend history, not only the screen, proves the reply reached the server.
        chat.app.until("the reply sent", () -> chat.history(me, lily).contains("fine, thanks"));
        assertTrue(chat.app.screen().contains("fine, thanks"));
        // The reply brings up a CpNumDialog. It is confirmed and waited gone before the same
        // dialog is opened again from cp_view.
        chat.app.until("the intimacy popup", () -> chat.app.dialog() instanceof CpNumDialog);
        AppDriver.tap(chat.app.dialog().findViewById(R.id.tv_confirm));
        chat.app.until("the popup closed", () -> !(chat.app.dialog() instanceof CpNumDialog));
        // The first child of cp_view opens the same popup on demand.
        AppDriver.tap(((ViewGroup) chat.app.view(R.id.cp_view)).getChildAt(0));
        chat.app.until("the intimacy popup on tapping intimacy", () -> chat.app.dialog() instanceof CpNumDialog);
        // Runs the app for 50 ms so the reopened popup settles before its confirm button is
        // tapped.
        chat.app.run(50);
        AppDriver.tap(chat.app.dialog().findViewById(R.id.tv_confirm));
        chat.app.until("the popup closed", () -> !(chat.app.dialog() instanceof CpNumDialog));

        // A long press on the message body opens its action popup; withdrawing then asks for
        // confirmation.
        chat.messageRow("fine, thanks").findViewById(R.id.fl_all_message).performLongClick();
        chat.clickInPopup(R.id.ll_withdraw);
        chat.confirm();
        String withdrawn = chat.string(R.string.self_withdraw_message);
        chat.app.until("the withdraw notice", () -> chat.app.screen().contains(withdrawn));
        // The withdrawn reply is gone from the backend history as well as from the screen.
        assertEquals(Collections.emptyList(), chat.history(me, lily));
        assertFalse(chat.app.screen().contains("fine, thanks"));

        // Topic opens its panel; a topic picked is sent.
        chat.app.click(R.id.iv_menu_topic);
        // Picking the topic text sends it as a message, which the next line finds in the backend
        // history.
        chat.app.clickText("今天过得怎么样");
        chat.app.until("the topic sent", () -> chat.history(me, lily).contains("今天过得怎么样"));

        // Back home, the message badge no longer counts the message read.
        chat.app.activity().onBackPressed();
        // Back on HomeActivity, the tab's unread badge must be hidden because the conversation was
        // read.
        chat.app.until("the badge cleared", () -> chat.app.activity() instanceof HomeActivity
                && !chat.app.view(R.id.tv_unRead_message_num).isShown());
    }

    @Test
    public void messageRefusedWhileBlockedIsResentAfterUnblock() throws Exception {
        // Lily blocks Me at the backend before the chat opens, so Me's first send is refused.
        chat.call("user_black_add", lily.token, "user_id", String.valueOf(me.userId));
        // Opens the chat by Lily's user id instead of through the conversation list.
        ChatActivity.start(chat.app.activity(), String.valueOf(lily.userId));
        chat.app.until("the chat screen", () -> chat.app.activity() instanceof ChatActivity);

        chat.app.type(R.id.et_input_content, "are you there?");
        chat.app.click(R.id.tv_send_message);
        String blocked = chat.string(R.string.other_already_add_black_to_you);
        String failed = chat.string(R.string.send_failed);
        // The block notice on the newest row and the failed state must both show, and the history
        // stays empty.
        chat.app.until("the refusal", () -> chat.scrolledToEnd().contains(blocked) && chat.app.screen().contains(failed));
        assertEquals(Collections.emptyList(), chat.history(me, lily));

        // The id is sent with a trailing comma, as a list in user_ids.
        chat.call("user_black_remove", lily.token, "user_ids", me.userId + ",");
        // Tapping the failed row's send-state icon sends the same message again.
        AppDriver.tap(chat.messageRow("are you there?").findViewById(R.id.iv_message_send_state));
        chat.app.until("the message sent", () -> chat.history(me, lily).contains("are you there?"));
        String sent = chat.string(R.string.already_send);
        // The state text must change to sent, with no failed text left on screen.
        chat.app.until("the sent state", () -> chat.app.screen().contains(sent) && !chat.app.screen().contains(failed));
    }

    @Test
    public void joinTheRoomTheFriendIsIn() throws Exception {
        // Lily creates a room; its id comes back under dataInfo.roomId.
        int roomId = chat.call("voice_add", lily.token, "room_attr", "{\"1\":\"Lily's room\",\"2\":\"4\"}")
                .getAsJsonObject("dataInfo").get("roomId").getAsInt();
        // Lily joins her own room, so the chat screen can show that she is in it.
        chat.call("voice_join", lily.token, "room_id", String.valueOf(roomId), "room_type", "4");
        ChatActivity.start(chat.app.activity(), String.valueOf(lily.userId));
        chat.app.until("the in-room button and banner", () -> chat.app.activity() instanceof ChatActivity
                && chat.app.view(R.id.tv_in_room).isShown() && chat.app.view(R.id.fl_join_room).isShown());
        // The join banner is the way into Lily's room; inRoom then checks that the app is in
        // roomId.
        chat.app.click(R.id.fl_join_room);
        chat.app.inRoom(roomId);
    }
}
