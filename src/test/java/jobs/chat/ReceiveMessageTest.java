/*
 * Registers users, has one of them send messages to the logged-in user, and checks where the
 * messages appear. They must show as a tip window on the rooms tab, as a conversation row with its
 * unread count, and on the tab badge; clearing unread must also clear it at the backend. The first
 * test sends one message before openAs, so an unread count of 2 proves a message queued before
 * connecting is delivered too. The second test drives the main looper's clock to check that a
 * second tip outlives the first tip's timer.
 */
package jobs.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.view.UserNameView;

import backend.ChatHandlers;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import tip.ChatTipView;

/**
 * Connect IM after login, and messages another user sends (one before the app connects) arrive in
 * the conversation list of the messages tab with their unread count, which the clear button clears.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiveMessageTest {
    /**
     * Created fresh for each test and closed in tearDown.
     */
    private ChatApp chat;

    @Before
    public void setUp() throws Exception {
        chat = new ChatApp();
    }

    @After
    public void tearDown() {
        chat.close();
    }

    @Test
    public void messageFromAnotherUserArrivesWithUnreadCount() throws Exception {
        ChatApp.Account me = chat.register("Me");
        ChatApp.Account friend = chat.register("Lily");
        chat.send(friend, me, "are you there?"); // kept by the IM server until the app connects
        chat.openAs(me);
        // Logging in must have asked the backend for user_chat_token.
        assertTrue(chat.app.backend.calls().contains("user_chat_token"));

        chat.send(friend, me, "hello there");
        // On the rooms tab it shows as a tip at the top: the sender's name above the message.
        ShadowWindowManagerImpl windows = Shadow.extract(chat.app.activity().getWindowManager());
        // Tips are separate windows, so they are looked up among the window manager's views.
        chat.app.until("the tip", () -> windows.getViews().stream().anyMatch(view -> view instanceof ChatTipView));
        View tip = windows.getViews().stream().filter(view -> view instanceof ChatTipView).findFirst().get();
        // The title's bottom at or above the content's top puts the sender's name above the
        // message.
        assertTrue(tip.findViewById(R.id.tv_title).getBottom() <= tip.findViewById(R.id.tv_content).getTop());

        chat.app.click(R.id.rl_message);
        RecyclerView list = chat.app.view(R.id.recycler_view_friend_list);
        // Both the adapter count and the laid-out children must be 1, so getChildAt(0) is Lily's
        // row.
        chat.app.until("the conversation", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1
                && list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("Lily", ((UserNameView) row.findViewById(R.id.tv_name)).getText());
        assertEquals("hello there", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        TextView unread = row.findViewById(R.id.tv_message_num);
        assertEquals(View.VISIBLE, unread.getVisibility());
        // 2 is the message sent before connecting plus the one sent after.
        assertEquals("2", unread.getText().toString());
        TextView badge = chat.app.view(R.id.tv_unRead_message_num);
        assertTrue(badge.isShown());
        // With only one conversation, the tab badge shows the same 2.
        assertEquals("2", badge.getText().toString());

        // Clearing the unread marks Lily's messages read at the backend too (friend_subs).
        chat.app.click(R.id.iv_clear);
        // The row is read again on every check instead of reusing the row captured above.
        chat.app.until("the unread cleared", () -> !list.getChildAt(0).findViewById(R.id.tv_message_num).isShown());
        // The backend's unread count from Lily to Me must reach 0.
        assertEquals(0, ChatHandlers.of(chat.app.backend).unread(friend.userId, me.userId));
    }

    @Test
    public void aSecondTipStaysItsOwnThreeSeconds() throws Exception {
        // Lily first: the IM store kept for Me (id 2) is not the other case's Me (id 1).
        ChatApp.Account friend = chat.register("Lily");
        ChatApp.Account me = chat.register("Me");
        chat.openAs(me);
        ShadowWindowManagerImpl windows = Shadow.extract(chat.app.activity().getWindowManager());
        chat.send(friend, me, "hello there");
        chat.app.until("the first tip", () -> tipShows(windows, "hello there"));
        // A second message 1.5 s later replaces the tip; the first one's 3 s timer leaves it up.
        long shown = SystemClock.uptimeMillis();
        chat.app.run(1100); // the app alerts at most once a second
        // Tops the wait up to 1.5 s after the first tip appeared. If the run above took 1100 ms,
        // this idles 400 ms more, and max(0, …) keeps the duration from going negative.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, shown + 1500 - SystemClock.uptimeMillis())));
        // Sent about 1.5 s in, inside the first tip's 3 s timer.
        chat.send(friend, me, "still there?");
        chat.app.until("the second tip", () -> tipShows(windows, "still there?"));
        // 2 s more puts the clock about 3.5 s after the first tip, past its 3 s timer. That is
        // only about 2 s into the second tip, so the second tip must still show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(tipShows(windows, "still there?"));
    }

    /**
     * True when a ChatTipView in the window list has content text equal to text; contentEquals
     * compares the String with the view's CharSequence.
     */
    private static boolean tipShows(ShadowWindowManagerImpl windows, String text) {
        return windows.getViews().stream().anyMatch(view -> view instanceof ChatTipView
                && text.contentEquals(((ChatTipView) view).binding.tvContent.getText()));
    }
}
