/*
 * Each test opens a chat with Lily in setUp and then sets up a backend refusal. It sends a message
 * to trigger that refusal and checks the dialog the app shows and what follows. The refusal is set
 * up after the chat screen has loaded, so only the send is refused.
 */
package jobs.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.io.File;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.chat.activity.ChatActivity;
import com.lorvovex.voicefun.login.activity.PhoneLoginActivity_A;

import app.dialog.BanNoticeDialog;
import app.dialog.UpgradeDialog;
import app.dialog3.MessageDialog;
import app.session2.UserSession;
import app.util2.PathUtils;
import backend.ChatHandlers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

/**
 * What the app shows when the backend refuses a request: session ended (98), account banned
 * (601), newer version required (600). The request here is a chat message being sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerNoticeTest {
    private ChatApp chat;
    /**
     * The logged-in account whose session, ban or version the tests change at the backend.
     */
    private ChatApp.Account me;

    @Before
    public void setUp() throws Exception {
        chat = new ChatApp();
        me = chat.register("Me");
        ChatApp.Account lily = chat.register("Lily");
        chat.openAs(me);
        ChatActivity.start(chat.app.activity(), String.valueOf(lily.userId));
        // Waits for Lily's name so her profile has loaded before any test acts.
        chat.app.until("the chat screen with Lily's profile", () -> chat.app.activity() instanceof ChatActivity
                && chat.app.screen().contains("Lily"));
    }

    @After
    public void tearDown() {
        chat.close();
    }

    /**
     * Types into the input and taps send; this send is the request each test expects the backend
     * to refuse.
     */
    private void sendMessage() {
        chat.app.type(R.id.et_input_content, "hello");
        chat.app.click(R.id.tv_send_message);
    }

    @Test
    public void endedSessionLogsOut() throws Exception {
        // Logging out with Me's token ends the session the app still holds.
        chat.call("login_logout", me.token);
        sendMessage();
        String expired = chat.string(R.string.login_expired_desc);
        chat.app.until("the login-expired notice", () -> chat.app.dialog() instanceof MessageDialog
                && chat.app.screen().contains(expired));
        // The app has dropped its session by the time the notice shows, before OK is tapped.
        assertFalse(UserSession.getInstance().isLoggedIn());
        chat.app.click(R.id.tv_ok);
        chat.app.until("the login screen", () -> chat.app.activity() instanceof PhoneLoginActivity_A);
    }

    @Test
    public void bannedAccountIsToldAndLoggedOut() {
        // The ban lasts one hour: 60 * 60 * 1000 = 3,600,000 ms.
        ChatHandlers.of(chat.app.backend).ban(me.userId, 60 * 60 * 1000L);
        sendMessage();
        chat.app.until("the ban notice", () -> chat.app.dialog() instanceof BanNoticeDialog);
        assertTrue(chat.app.screen().contains("你已被封禁"));
        chat.app.click(R.id.id_tv_ok);
        chat.app.until("the login screen", () -> chat.app.activity() instanceof PhoneLoginActivity_A);
        // Confirming the ban leads to the login screen with the session ended.
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void requiredUpgradeIsOffered() {
        ChatHandlers.of(chat.app.backend).requireVersion(10400, "1.7.0", "New voice effects");
        sendMessage();
        chat.app.until("the upgrade offer", () -> chat.app.dialog() instanceof UpgradeDialog);
        assertTrue(chat.app.screen().contains("New voice effects"));
        // The close button is hidden, so the upgrade dialog offers no way to dismiss it.
        assertEquals(View.GONE, chat.app.view(R.id.iv_close).getVisibility());

        // Registers disk stats for the root path so that storage queried during the download
        // reports space.
        ShadowStatFs.registerStats("/", 1000, 1000, 1000);
        chat.app.click(R.id.tv_update_now);
        // The test waits until chat.app.outside has an entry, which is how the hand-off to the
        // installer is seen.
        chat.app.until("the installer", () -> !chat.app.outside.isEmpty());
        // The downloaded package file is named with the required version string and must not be
        // empty.
        assertTrue(new File(PathUtils.getApkDir(), "voicefun-1.7.0.apk").length() > 0);
    }
}
