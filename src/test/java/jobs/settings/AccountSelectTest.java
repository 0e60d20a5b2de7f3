/*
 * Sets up two accounts on one phone number, then checks the account chooser reached at login and
 * from settings. setUp moves a second account onto the signed-in user's number through the
 * backend's rebind calls. Both tests end in pickSecondAccount, which picks the second row and
 * checks that the app and the backend both now treat the session as that account.
 */
package jobs.settings;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.login.activity.AccountSelectActivity;
import com.lorvovex.voicefun.main.activity.HomeActivity;

import app.session2.UserSession;
import start.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Several accounts on one number: pick one at login (code 20022), or switch in settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountSelectTest {
    private static final String PHONE = "13900000007", OTHER_PHONE = "13900000077";
    private SignedIn user;
    /**
     * User id of the account moved onto the shared number; the chooser must switch to it.
     */
    private int second;

    @Before
    public void setUp() throws Exception {
        user = new SignedIn(PHONE);
        // A second account, made on another number, moves to this number (as its owner would).
        String other = user.otherUser(OTHER_PHONE);
        second = user.userIdOf(other);
        // The rebind runs in backend order: a code to the account's current number (bind_type 2),
        // then a check of that code. Next comes a code to the target number and the final bind
        // with both codes (bind_type 3). Skipping the old-number check would leave the bind
        // without its "old_code".
        user.call(other, "user_bind_mobile_code", "mobile", OTHER_PHONE, "bind_type", "2");
        String oldCode = user.app.backend.smsCode(OTHER_PHONE);
        user.call(other, "user_check_old_mobile_code", "code", oldCode);
        user.call(other, "user_bind_mobile_code", "mobile", PHONE, "bind_type", "3");
        user.call(other, "user_bind_mobile2", "bind_type", "3", "mobile", PHONE,
                "code", user.app.backend.smsCode(PHONE), "old_code", oldCode);
    }

    @After
    public void tearDown() {
        user.close();
    }

    @Test
    public void loginOnANumberWithSeveralAccountsPicksOne() throws Exception {
        // Clears the saved token so launch goes to login instead of straight home.
        UserSession.getInstance().saveToken("");
        user.app.launch();
        user.phoneLogin(PHONE);
        user.app.until("the account choice", () -> user.app.activity() instanceof AccountSelectActivity);
        pickSecondAccount();
    }

    @Test
    public void switchAccountFromSettings() throws Exception {
        user.home().openSettings();
        user.app.click(R.id.ll_change_account);
        user.app.until("the account choice", () -> user.app.activity() instanceof AccountSelectActivity);
        pickSecondAccount();
    }

    private void pickSecondAccount() throws Exception {
        RecyclerView list = user.app.view(R.id.recycler_view);
        // Two rows: the original account and the moved one.
        user.app.until("both accounts", () -> list.getChildCount() == 2);
        // Row 1 is the moved account. Its name is the backend's default, a fixed prefix plus the
        // user id.
        assertEquals("用户" + second, ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        AppDriver.tap(list.getChildAt(1));
        user.app.click(R.id.tv_confirm);
        user.app.until("home", () -> user.app.activity() instanceof HomeActivity);
        user.app.until("the chosen account", () -> UserSession.getInstance().getUser().userId == second);
        // The backend now answers the session's token as the chosen account.
        assertEquals(second, user.userIdOf(UserSession.getInstance().getToken()));
    }
}
