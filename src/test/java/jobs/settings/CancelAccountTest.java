/*
 * Deletes an account by SMS code, then checks that a new account on the same number cannot be
 * deleted right away. The first pass sends a code, tries a wrong one, then the real one, and
 * checks that the backend has no user for the number and the app is logged out. The second pass
 * logs in again, which makes a new account, and expects the backend's too-frequent refusal instead
 * of the code screen. openCancelAccount is the shared route from home to the delete-account
 * screen.
 */
package jobs.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.login.activity.PhoneLoginActivity_A;
import com.lorvovex.voicefun.main.activity.HomeActivity;
import com.lorvovex.voicefun.userCenter.activity.AccountSafeActivity;
import com.lorvovex.voicefun.userCenter.activity.CancelAccountActivity;
import com.lorvovex.voicefun.userCenter.activity.CancelAccountCodeActivity;

import app.dialog3.MessageDialog;
import app.session2.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Delete the account by SMS code (a wrong one is refused); the same number may not delete another account right after. */
@RunWith(RobolectricTestRunner.class)
public class CancelAccountTest {
    private static final String PHONE = "13900000005";
    private SignedIn user;

    @Before
    public void setUp() throws Exception {
        user = new SignedIn(PHONE).home();
    }

    @After
    public void tearDown() {
        user.close();
    }

    @Test
    public void deleteAccountThenTheNumberMustWait() throws Exception {
        openCancelAccount();
        // Taps iv_cancel before tv_cancel_account; the flow proceeds to the code screen only after
        // both.
        user.app.click(R.id.iv_cancel);
        user.app.click(R.id.tv_cancel_account);
        user.app.until("the code screen", () -> user.app.activity() instanceof CancelAccountCodeActivity);
        user.app.click(R.id.tv_re_get_code);
        user.app.until("the code by SMS", () -> user.app.backend.smsCode(PHONE) != null);
        // A one-digit code that cannot match.
        user.app.type(R.id.et_input_content, "0");
        // The button text stays white even with an incomplete code.
        assertEquals("white on the red button", 0xFFFFFFFF, ((TextView) user.app.view(R.id.tv_cancel_account)).getCurrentTextColor());
        user.app.click(R.id.tv_cancel_account);
        // The backend refuses the wrong code with error 20025; the app shows it as a generic
        // failure toast.
        user.app.until("the refusal", () -> "Request failed (error 20025)".equals(user.app.toast()));
        user.app.run(1000); // the button takes one tap a second
        user.app.type(R.id.et_input_content, user.app.backend.smsCode(PHONE) + "1234567"); // the box keeps the code's 4 digits
        user.app.click(R.id.tv_cancel_account);
        user.app.until("the done dialog", () -> user.app.dialog() instanceof CancelAccountCodeActivity.CancelSuccessDialog);
        // Success is checked in the backend: no user is left on the number.
        assertNull(user.app.backend.userByMobile(PHONE));
        user.app.click(R.id.tv_cancel);
        user.app.until("the phone login screen", () -> user.app.activity() instanceof PhoneLoginActivity_A);
        // The app also drops the session, so the user lands on phone login logged out.
        assertFalse(UserSession.getInstance().isLoggedIn());

        // A new account on the same number, made by logging in again, cannot be deleted yet.
        user.phoneLogin(PHONE);
        user.app.until("home", () -> user.app.activity() instanceof HomeActivity);
        openCancelAccount();
        user.app.click(R.id.iv_cancel);
        user.app.click(R.id.tv_cancel_account);
        // Instead of the code screen, a message dialog appears. Its text, checked next, is the
        // backend's refusal for deleting again too soon.
        user.app.until("the wait notice", () -> user.app.dialog() instanceof MessageDialog);
        assertTrue(user.app.screen(), user.app.screen().contains("您的注销行为过于频繁"));
        assertTrue(user.app.activity() instanceof CancelAccountActivity);
        // The new account is still on the backend with the same number.
        assertEquals(PHONE, user.app.backend.userByMobile(PHONE).mobile);
    }

    /**
     * Goes from home through settings and account security to the delete-account screen, waiting
     * for each activity before the next tap.
     */
    private void openCancelAccount() {
        user.openSettings();
        user.app.click(R.id.ll_account_number_and_security);
        user.app.until("account security", () -> user.app.activity() instanceof AccountSafeActivity);
        user.app.click(R.id.ll_cancel_account);
        user.app.until("delete account", () -> user.app.activity() instanceof CancelAccountActivity);
    }
}
