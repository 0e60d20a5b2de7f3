/*
 * Checks that a chat message arriving while the app is in the background becomes a system
 * notification with the sender's name and text. It also checks that tapping the notification opens
 * the chat with that sender. pressHome runs before the message is sent, and the test asserts that
 * ActivityStack no longer reports the app in the foreground.
 */
package jobs.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.lorvovex.voicefun.chat.activity.ChatActivity;

import app.activity.ActivityStack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A message that arrives while the app is in the background is notified; tapping it opens the chat. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Created fresh for each test; accounts are registered inside the test.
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
    public void notificationOfAMessageOpensTheChat() throws Exception {
        ChatApp.Account me = chat.register("Me");
        ChatApp.Account lily = chat.register("Lily");
        chat.openAs(me);
        chat.pressHome();
        // Guards the premise that the app is in the background before the message arrives.
        assertFalse(ActivityStack.getInstance().isForeground());

        chat.send(lily, me, "see you tonight");
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected, so get(0) below is the message's.
        chat.app.until("the notification", () -> shadowOf(notifications).size() == 1);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Lily", shadowOf(notification).getContentTitle().toString());
        assertEquals("see you tonight", shadowOf(notification).getContentText().toString());

        chat.tap(notification);
        chat.app.until("the chat opened from the notification", () -> chat.app.activity() instanceof ChatActivity
                && chat.app.screen().contains("see you tonight"));
        // The opened chat must be with Lily, read from the intent extra that ChatActivity uses for
        // the user id.
        assertEquals(String.valueOf(lily.userId), chat.app.activity().getIntent().getStringExtra(ChatActivity.EXTRA_USER_ID));
    }
}
