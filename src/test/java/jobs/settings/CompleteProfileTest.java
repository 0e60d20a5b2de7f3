/*
 * Drives a first login by a number with no account yet, from the phone login screen, and checks
 * that home keeps offering the profile dialog until it is confirmed. The SignedIn user for another
 * number only provides a running app. Its token is emptied so launch reaches the phone login
 * screen that phoneLogin waits for. After the unconfirmed back press the test restarts with the
 * new session, fills in a name and a sex, and checks the result in the session and at the backend.
 * A last restart shows that no dialog appears.
 */
package jobs.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.main.activity.HomeActivity;

import app.dialog.CompleteInfoDialog;
import app.session2.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A new number's first login: home asks for a nickname and a sex, which become the profile. */
@RunWith(RobolectricTestRunner.class)
public class CompleteProfileTest {
    private static final String NEW_PHONE = "13900000021";
    private SignedIn user;

    @Before
    public void setUp() throws Exception {
        user = new SignedIn("13900000020");
        UserSession.getInstance().saveToken("");
        user.app.launch();
    }

    @After
    public void tearDown() {
        user.close();
    }

    @Test
    public void firstLoginCompletesTheProfile() throws Exception {
        user.phoneLogin(NEW_PHONE);
        profileDialog();
        // Closed unconfirmed, it asks again on the next start.
        user.app.dialog().onBackPressed();
        // Captured now so that both restarts below reuse the newly created account's session and
        // id.
        String token = UserSession.getInstance().getToken();
        int userId = UserSession.getInstance().getUser().userId;
        user.app.restart(token);
        user.app.launch();
        profileDialog();
        user.app.type(R.id.et_input_name, "Nora");
        user.app.click(R.id.ll_women);
        user.app.click(R.id.tv_confirm);
        user.app.until("the profile saved", () -> !(user.app.dialog() instanceof CompleteInfoDialog)
                && "Nora".equals(UserSession.getInstance().getUser().nickName));
        JsonObject self = user.call(UserSession.getInstance().getToken(), "user_self").getAsJsonObject("dataInfo");
        assertEquals("Nora", self.get("nickName").getAsString());
        // Tapping ll_women is expected to store sex as 2 at the backend.
        assertEquals(2, self.get("sex").getAsInt());
        // Confirmed, it asks no more.
        user.app.restart(token);
        user.app.home(userId);
        user.app.run(1000);
        assertFalse(user.app.dialog() instanceof CompleteInfoDialog);
    }

    private void profileDialog() {
        user.app.until("the profile dialog on home", () -> user.app.activity() instanceof HomeActivity
                && user.app.dialog() instanceof CompleteInfoDialog);
    }
}
