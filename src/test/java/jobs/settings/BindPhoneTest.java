/*
 * Walks the phone-change flow: verify a code sent to the old number, then bind a new number with a
 * code sent to it. A wrong old-number code is tried first and must be refused without leaving the
 * screen. After the new code is typed, the test checks the number in the local session and in the
 * backend's "user_self" reply.
 */
package jobs.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.login.activity.BindPhoneActivity;
import com.lorvovex.voicefun.userCenter.activity.VerifyOldPhoneActivity;

import app.session2.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Change the bound phone: a code to the old number, then a code to the new one. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {
    private static final String OLD = "13900000004", NEW = "13900000044";
    private SignedIn user;

    @Before
    public void setUp() throws Exception {
        user = new SignedIn(OLD).home();
        user.openSettings();
    }

    @After
    public void tearDown() {
        user.close();
    }

    @Test
    public void changePhoneAfterVerifyingTheOldNumber() throws Exception {
        user.app.click(R.id.ll_bind_phone);
        user.app.until("the old-number check", () -> user.app.activity() instanceof VerifyOldPhoneActivity);
        user.app.click(R.id.tv_re_get_code);
        // Waits until the backend has recorded an SMS to the old number; the code is read only
        // after that.
        user.app.until("a code to the old number", () -> user.app.backend.smsCode(OLD) != null);
        String code = user.app.backend.smsCode(OLD);

        String wrongCode = string(R.string.text_input_code_err);
        // Picks a code sure to differ from the real one: "1111" if the real code is "0000",
        // otherwise "0000".
        user.app.type(R.id.et_input_content, code.equals("0000") ? "1111" : "0000");
        user.app.until("the wrong-code message", () -> wrongCode.equals(user.app.toast()));
        // A refused code leaves the user on the old-number check.
        assertTrue(user.app.activity() instanceof VerifyOldPhoneActivity);

        // Typing the full correct code is enough to move on; no confirm tap follows.
        user.app.type(R.id.et_input_content, code);
        user.app.until("the new-number screen", () -> user.app.activity() instanceof BindPhoneActivity);
        user.app.type(R.id.id_et_input_phone_num, NEW);
        user.app.click(R.id.id_tv_get_code);
        ViewPager pages = user.app.view(R.id.view_pager);
        // Page 1 of the bind screen's pager is the code entry. It opens only after a code has been
        // requested for the new number.
        user.app.until("the code page", () -> pages.getCurrentItem() == 1);
        user.app.type(R.id.et_input_content, user.app.backend.smsCode(NEW));
        user.app.until("changed", () -> string(R.string.text_modify_success).equals(user.app.toast()));

        // The local session and the backend are both checked, so the change is not only cached on
        // the device.
        assertEquals(NEW, UserSession.getInstance().getUser().mobile);
        assertEquals(NEW, user.call(user.token, "user_self").getAsJsonObject("dataInfo").get("mobile").getAsString());
        user.app.until("back from the bind screen", () -> !(user.app.activity() instanceof BindPhoneActivity));
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
