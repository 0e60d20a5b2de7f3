package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.login.activity.PhoneLoginActivity_A;
import com.lorvovex.voicefun.main.activity.HomeActivity;

import app.config2.StaticResourceManager;
import app.dialog.RiskStatementDialog;
import app.session2.UserSession;
import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start path as the program joins it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    private static final String PHONE = "13800138000";
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void firstStartLogsInWithPhoneAndCode() {
        app.launch();
        app.until("the consent dialog", () -> app.dialog() instanceof RiskStatementDialog);
        app.click(R.id.id_tv_confirm);

        app.until("the phone login screen", () -> app.activity() instanceof PhoneLoginActivity_A);
        assertTrue(app.backend.calls().contains("nav"));
        app.type(R.id.id_et_input_phone_num, PHONE);
        // Clicked only when not already selected, so the step works whichever state the agreement
        // tick opens in.
        if (!app.view(R.id.iv_agree_select).isSelected()) {
            app.click(R.id.iv_agree_select);
        }
        app.click(R.id.tv_get_code);
        ViewPager pages = app.view(R.id.view_pager);
        app.until("the code screen", () -> pages.getCurrentItem() == 1);
        String code = app.backend.smsCode(PHONE);
        assertNotNull(code);

        // A code sure to differ from the real one: 0000, or 1111 when the real code is 0000.
        String wrong = code.equals("0000") ? "1111" : "0000";
        String message = RuntimeEnvironment.getApplication().getString(R.string.text_input_code_err);
        app.type(R.id.et_input_content, wrong);
        app.until("the wrong-code message", () -> message.equals(app.toast()));
        // After the error toast, run(200) gives the app time to move on wrongly before the test
        // checks that it stayed on page 1 of the login screen.
        app.run(200);
        assertTrue(app.activity() instanceof PhoneLoginActivity_A);
        assertEquals(1, pages.getCurrentItem());

        app.type(R.id.et_input_content, code);
        app.until("home", () -> app.activity() instanceof HomeActivity);
        BackendServer.User user = app.backend.userByMobile(PHONE);
        assertEquals(user.userId, UserSession.getInstance().getUser().userId);
        assertEquals(user.token, UserSession.getInstance().getToken());

        // The relaunch is checked for the ad only after a background item has been stored by the
        // first run.
        app.until("the splash ad stored", () -> StaticResourceManager.getInstance().getBackgroundItem() != null);
        app.launch();
        app.until("the splash ad", () -> app.<ImageView>view(R.id.iv_ad_pic).getDrawable() != null);
        app.click(R.id.tv_skip);
        app.until("home again", () -> app.activity() instanceof HomeActivity);
    }
}
