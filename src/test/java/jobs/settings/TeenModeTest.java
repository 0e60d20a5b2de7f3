/*
 * Turns teen mode on in setUp for every test and checks the toast, the HealthyManager flag and the
 * close button. The path goes through Settings, the teen mode screen, and a password dialog that
 * takes the same four digits twice. closedOnlyWithItsPassword shows a wrong password leaves the
 * mode on and the right one turns it off. forgottenPasswordClosedBySmsCode turns it off through
 * the reset screen, using the code the backend issued to the test's phone number.
 */
package jobs.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.main.bean.HealthyManager;
import com.lorvovex.voicefun.userCenter.activity.HealthyModelActivity;
import com.lorvovex.voicefun.userCenter.activity.HealthyModelResetPasswordActivity;

import app.dialog2.PasswordDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Teen mode: turned on with a password; off with that password or, forgotten, an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class TeenModeTest {
    private static final String PHONE = "13900000006";
    private SignedIn user;

    @Before
    public void setUp() throws Exception {
        user = new SignedIn(PHONE).home();
        user.openSettings();
        user.app.click(R.id.ll_healthy_model);
        user.app.until("teen mode", () -> user.app.activity() instanceof HealthyModelActivity);
        user.app.click(R.id.tv_open_health_model);
        user.app.until("the password dialog", () -> user.app.dialog() instanceof PasswordDialog);
        // The dialog takes the password twice: tv_next moves to a second entry of the same digits,
        // then tv_confirm sets it.
        user.app.type(R.id.et_input_content, "2580");
        user.app.click(R.id.tv_next);
        user.app.type(R.id.et_input_content, "2580");
        user.app.click(R.id.tv_confirm);
        // Checked without waiting, so switching on must complete within the confirm click.
        assertEquals(string(R.string.text_healthy_model_isopen), user.app.toast());
        assertTrue(HealthyManager.instance().isBeginHealthyModel());
        assertEquals(View.VISIBLE, user.app.activity().findViewById(R.id.tv_close_health_model).getVisibility());
    }

    @After
    public void tearDown() {
        user.close();
    }

    @Test
    public void closedOnlyWithItsPassword() {
        user.app.click(R.id.tv_close_health_model);
        user.app.until("the password dialog", () -> user.app.dialog() instanceof PasswordDialog && user.app.dialog().isShowing());
        // Any value other than the "2580" set in setUp must be refused.
        user.app.type(R.id.et_input_content, "1111");
        user.app.click(R.id.tv_confirm);
        assertEquals("密码错误", user.app.toast());
        assertTrue(HealthyManager.instance().isBeginHealthyModel());

        user.app.run(1000); // a second tap on the same button within a second is ignored
        user.app.type(R.id.et_input_content, "2580");
        user.app.click(R.id.tv_confirm);
        assertEquals(string(R.string.text_healthy_model_isclose), user.app.toast());
        assertFalse(HealthyManager.instance().isBeginHealthyModel());
        assertEquals(View.VISIBLE, user.app.activity().findViewById(R.id.tv_open_health_model).getVisibility());
    }

    @Test
    public void forgottenPasswordClosedBySmsCode() {
        user.app.click(R.id.tv_reset_password);
        user.app.until("the reset screen", () -> user.app.activity() instanceof HealthyModelResetPasswordActivity);
        user.app.click(R.id.id_tv_get_code);
        // A code stored at the backend shows the request arrived. A further 100 ms run follows
        // before the code is typed.
        user.app.until("the code by SMS", () -> user.app.backend.smsCode(PHONE) != null);
        user.app.run(100);
        // No confirm tap follows, so entering the full code alone is expected to turn teen mode
        // off, as the wait below shows.
        user.app.type(R.id.et_input_content, user.app.backend.smsCode(PHONE));
        user.app.until("closed", () -> string(R.string.text_close_healthy_model).equals(user.app.toast()));
        assertFalse(HealthyManager.instance().isBeginHealthyModel());
        // Afterwards the reset screen must hand back to the teen mode screen.
        user.app.until("back on teen mode", () -> user.app.activity() instanceof HealthyModelActivity);
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
