/*
 * Checks that a logged-out user whose one-click and QQ logins both fail stays on the phone login
 * screen, and can then log in by SMS to reach home. setUp overwrites the saved session token
 * before launching, then waits for PhoneLoginActivity_A, which every step of the test assumes.
 * Each login attempt is checked the same way: wait for its toast, wait for the loading dialog to
 * go, then confirm the screen has not changed. tearDown closes the shared SignedIn user after each
 * test.
 */
package jobs.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.login.activity.PhoneLoginActivity_A;
import com.lorvovex.voicefun.main.activity.HomeActivity;

import app.dialog3.LoadingDialog;
import app.session2.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * One-click (carrier number) and QQ login: neither service is there (their stand-ins report
 * unavailable / cancelled), so the user is told, the one-click entry goes, and the returning user
 * logs in by SMS; the loading dialog goes with the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginTest {
    private static final String PHONE = "13900000008";
    private SignedIn user;

    @Before
    public void setUp() throws Exception {
        user = new SignedIn(PHONE);
        UserSession.getInstance().saveToken("");
        user.app.launch();
        user.app.until("the phone login screen", () -> user.app.activity() instanceof PhoneLoginActivity_A);
    }

    @After
    public void tearDown() {
        user.close();
    }

    @Test
    public void oneClickAndQqLeaveTheUserOnPhoneLogin() {
        // Last position of "login_third" in the backend's call log, taken before any tap (-1 if it
        // was never called). The later comparison passes only if neither failed login added a new
        // "login_third" call.
        int logins = user.app.backend.calls().lastIndexOf("login_third");
        user.app.click(R.id.ll_login_phone);
        user.app.until("the one-click failure", () -> "抱歉，一键登录失败，请尝试其他登录方式".equals(user.app.toast()));
        user.app.until("the loading dialog gone", () -> !(user.app.dialog() instanceof LoadingDialog));
        assertTrue(user.app.activity() instanceof PhoneLoginActivity_A);
        assertEquals(View.GONE, user.app.view(R.id.ll_login_phone).getVisibility());

        // Clicked only when not already selected, so the QQ tap always runs with the agreement
        // selected.
        if (!user.app.view(R.id.iv_agree_select).isSelected()) {
            user.app.click(R.id.iv_agree_select);
        }
        user.app.click(R.id.ll_login_qq);
        user.app.until("the QQ answer", () -> "QQ登录取消".equals(user.app.toast()));
        user.app.until("the loading dialog gone", () -> !(user.app.dialog() instanceof LoadingDialog));
        assertTrue(user.app.activity() instanceof PhoneLoginActivity_A);
        assertEquals(logins, user.app.backend.calls().lastIndexOf("login_third"));

        // Logs in with the same number the SignedIn user was built with in setUp. The test then
        // waits both for home and for no loading dialog left over it.
        user.phoneLogin(PHONE);
        user.app.until("home", () -> user.app.activity() instanceof HomeActivity);
        user.app.until("no loading dialog over home", () -> !(user.app.dialog() instanceof LoadingDialog));
    }
}
