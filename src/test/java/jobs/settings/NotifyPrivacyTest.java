/*
 * Walks the notification screen and then the privacy screen from Settings, flipping switches. Each
 * result is read back both from UserSession's user settings and from the backend's user_self
 * reply. The middle part takes the backend down, taps a switch, and counts user_update_attr calls.
 * This shows the failed save is tried once and the switch returns to its old state without a
 * second request undoing it. The final assertions also check that pushSystem, never touched, stays
 * true.
 */
package jobs.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.activity.NotifySettingActivity;
import com.lorvovex.voicefun.userCenter.activity.PrivateSettingActivity;
import com.lorvovex.voicefun.userCenter.view.swtich.RMSwitch;

import app.session2.UserSession;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Notification and privacy switches: each toggle is saved at the backend and in the session. */
@RunWith(RobolectricTestRunner.class)
public class NotifyPrivacyTest {
    private SignedIn user;

    @Before
    public void setUp() throws Exception {
        user = new SignedIn("13900000002").home();
        user.openSettings();
    }

    @After
    public void tearDown() {
        user.close();
    }

    @Test
    public void switchesAreSavedAtTheBackend() throws Exception {
        user.app.click(R.id.ll_notify_setting);
        user.app.until("notification settings", () -> user.app.activity() instanceof NotifySettingActivity);
        RMSwitch addFriend = user.app.view(R.id.switch_add_friend);
        // Relies on a freshly registered account having add-friend notifications on.
        assertTrue(addFriend.isChecked());
        user.app.click(R.id.switch_add_friend);
        // Waiting on the session value rather than the view means the test goes on only once the
        // save reply has updated the session.
        user.app.until("the saved switch", () -> !UserSession.getInstance().getUser().getSetting().pushAddFriend);
        assertFalse(addFriend.isChecked());

        // Not saved while the server is down: the switch goes back, and going back is not sent.
        user.app.backend.setDown(true);
        RMSwitch newMessage = user.app.view(R.id.switch_new_message);
        boolean before = newMessage.isChecked();
        // Counted before the tap, so the assertion can demand exactly one more call. For example,
        // one earlier update from the add-friend switch means two are expected afterwards.
        int sent = Collections.frequency(user.app.backend.calls(), "user_update_attr");
        user.app.click(R.id.switch_new_message);
        user.app.until("the failed save", () -> user.app.toast() != null && newMessage.isChecked() == before);
        // A further second gives any reverting request time to appear before the count is checked.
        user.app.run(1000);
        assertEquals(sent + 1, Collections.frequency(user.app.backend.calls(), "user_update_attr"));
        assertEquals(before, newMessage.isChecked());
        // Brought back up before leaving, so the privacy toggle below can save.
        user.app.backend.setDown(false);
        user.app.activity().onBackPressed();

        user.app.until("settings", () -> !(user.app.activity() instanceof NotifySettingActivity));
        user.app.click(R.id.ll_private_setting);
        user.app.until("privacy settings", () -> user.app.activity() instanceof PrivateSettingActivity);
        RMSwitch hidden = user.app.view(R.id.switch_hidden);
        assertFalse(hidden.isChecked());
        user.app.click(R.id.switch_hidden);
        user.app.until("the saved switch", () -> UserSession.getInstance().getUser().getSetting().onlineHidden);

        JsonObject setting = user.call(user.token, "user_self").getAsJsonObject("dataInfo").getAsJsonObject("setting");
        assertFalse(setting.get("pushAddFriend").getAsBoolean());
        assertTrue(setting.get("onlineHidden").getAsBoolean());
        assertTrue(setting.get("pushSystem").getAsBoolean());
    }
}
