/*
 * Exercises the Settings screen reached from home's Mine drawer. Each test builds a fresh SignedIn
 * user. Tests that need backend state, such as a published release, set it through
 * SettingsHandlers before going home, so the app sees it when settings first loads. Logout is
 * checked through the session and the stored token. Updates are checked through the toast, the
 * upgrade dialog, and a downloaded file handed to the installer. The H5 pages are checked through
 * the URL the WebView loaded and the page text fetched from the backend.
 */
package jobs.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.login.activity.PhoneLoginActivity_A;
import com.lorvovex.voicefun.main.activity.WebViewActivity;
import com.lorvovex.voicefun.userCenter.activity.AccountSafeActivity;
import com.lorvovex.voicefun.userCenter.activity.SettingActivity;

import java.io.File;

import app.dialog.UpgradeDialog;
import app.dialog3.ConfirmDialog;
import app.session2.UserSession;
import app.util2.AppPrefs;
import app.util2.PathUtils;
import backend.SettingsHandlers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings home (from the Mine drawer): log out, check for updates and upgrade, open an H5 document. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private SignedIn user;

    @Before
    public void setUp() throws Exception {
        // home() is left to each test so a test can change backend state first, as the
        // newer-release test does.
        user = new SignedIn("13900000001");
    }

    @After
    public void tearDown() {
        user.close();
    }

    @Test
    public void logOutGoesBackToPhoneLoginWithoutToken() {
        user.home().openSettings();
        user.app.click(R.id.tv_login_out);
        user.app.until("the confirm dialog", () -> user.app.dialog() instanceof ConfirmDialog);
        user.app.click(R.id.tv_confirm);
        user.app.until("the phone login screen", () -> user.app.activity() instanceof PhoneLoginActivity_A);
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertEquals("", AppPrefs.getInstance().getString("user_token"));
    }

    @Test
    public void checkForUpdatesWithoutNewerRelease() {
        user.home().openSettings();
        user.app.click(R.id.ll_version);
        // Read straight after the click with no wait, so the no-update answer must be ready by the
        // time click returns.
        assertEquals(string(R.string.already_new_version), user.app.toast());
        // Passes when no dialog is shown at all, or when one of another type is.
        assertTrue(user.app.dialog() == null || !(user.app.dialog() instanceof UpgradeDialog));
    }

    @Test
    public void checkForUpdatesOffersNewerRelease() {
        // Publishes release code 10400, name "1.7.0" and its notes before settings opens, so the
        // screen already shows the red point and the new-version text.
        SettingsHandlers.release(user.app.backend, 10400, "1.7.0", "修复了一些问题");
        user.home().openSettings();
        assertEquals(string(R.string.verify_new_version), text(R.id.tv_upgrade_desc));
        assertEquals(View.VISIBLE, user.app.view(R.id.tv_red_point_upgrade).getVisibility());
        user.app.click(R.id.ll_version);
        user.app.until("the upgrade dialog", () -> user.app.dialog() instanceof UpgradeDialog);
        assertEquals("修复了一些问题", text(R.id.tv_update_desc));
        // Showing the dialog stores the offered release code, 10400 here, under
        // APP_UPGRADE_SHOW_VERSION.
        assertEquals(10400, AppPrefs.getInstance().getInt("APP_UPGRADE_SHOW_VERSION"));

        // Upgrading downloads the release's file from the backend and hands it to the installer.
        user.app.click(R.id.tv_update_now);
        // Waits until the app has sent an intent out of itself. The first one must carry the APK
        // MIME type.
        user.app.until("the installer", () -> !user.app.outside.isEmpty());
        assertEquals("application/vnd.android.package-archive", user.app.outside.get(0).getType());
        // The file name is built from the release name published above, so "1.7.0" gives a name
        // ending in -1.7.0.apk inside the APK dir.
        assertTrue(new File(PathUtils.getApkDir(), "voicefun-1.7.0.apk").length() > 0);
        user.app.until("the upgrade dialog closed", () -> !(user.app.dialog() instanceof UpgradeDialog));
    }

    @Test
    public void safetyGuideOpensThePageTheBackendServes() throws Exception {
        user.home().openSettings();
        user.app.click(R.id.ll_safe_guide);
        user.app.until("the web page", () -> user.app.activity() instanceof WebViewActivity);
        WebView web = user.app.view(R.id.web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        // Compares the loaded URL with the backend base. Fetching it again shows the backend
        // really serves a page with the expected title.
        assertEquals(user.app.backend.baseUrl() + "/safe_guide", url);
        assertTrue(user.get(url).contains("<title>安全指南</title>"));

        // Account security → find account opens its page too.
        user.app.activity().onBackPressed();
        user.app.until("settings again", () -> user.app.activity() instanceof SettingActivity);
        user.app.click(R.id.ll_account_number_and_security);
        user.app.until("account security", () -> user.app.activity() instanceof AccountSafeActivity);
        user.app.click(R.id.rl_find_account);
        user.app.until("the find-account page", () -> user.app.activity() instanceof WebViewActivity);
        // Same pair of checks for the find-account page at its own path.
        String findUrl = shadowOf((WebView) user.app.view(R.id.web_view)).getLastLoadedUrl();
        assertEquals(user.app.backend.baseUrl() + "/2006qqLoginApp", findUrl);
        assertTrue(user.get(findUrl).contains("<title>找回专属号</title>"));
    }

    private String text(int id) {
        return String.valueOf(((TextView) user.app.view(id)).getText());
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
