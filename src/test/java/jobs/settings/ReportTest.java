/*
 * Reports another user from their profile page and checks what the backend recorded, then opens
 * the feedback screen from the Mine drawer. The report path runs from the menu to the report
 * screen, the third reason, the text, the add-picture cell, the source dialog and the album.
 * Robolectric catches the album's pick intent, and the test answers it with a PNG written to the
 * cache dir. It waits until the uploaded copy can be fetched from the backend before submitting.
 * The stored report is found by type "1" in SettingsHandlers.reports and its fields are compared.
 */
package jobs.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.activity.IdeaBackActivity;
import com.lorvovex.voicefun.userCenter.activity.ReportActivity;
import com.lorvovex.voicefun.userCenter.activity.UserDetailActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import app.dialog3.ListDialog;
import app.util2.RoomNavigator;
import backend.SettingsHandlers;
import start.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Report a user from their page, with a picture from the album; and the feedback screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real image decoding: the picked picture is read as a PNG
public class ReportTest {
    private SignedIn user;

    @Before
    public void setUp() throws Exception {
        user = new SignedIn("13900000009").home();
    }

    @After
    public void tearDown() {
        user.close();
    }

    @Test
    public void reportUserWithPicture() throws Exception {
        int other = user.userIdOf(user.otherUser("13900000099"));
        RoomNavigator.openUserApplyPage(user.app.activity(), other, 8);
        user.app.until("the user's page", () -> user.app.activity() instanceof UserDetailActivity);
        // The menu icon shows only once the page has loaded, so the tap waits for it.
        user.app.until("the more menu", () -> user.app.view(R.id.toolBarMenuIcon).getVisibility() == View.VISIBLE);
        user.app.click(R.id.toolBarMenuIcon);
        user.pick(string(R.string.text_report));
        user.app.until("the report screen", () -> user.app.activity() instanceof ReportActivity);

        RecyclerView reasons = user.app.view(R.id.recycler_view);
        // More than two children are needed because index 2, the third reason, is tapped. The
        // assertion further down expects report_type "2" for it.
        user.app.until("the reasons", () -> reasons.getChildCount() > 2);
        AppDriver.tap(reasons.getChildAt(2));
        ((EditText) user.app.view(R.id.et_content)).setText("他发广告");

        // The album: the user picks a picture there.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        RecyclerView pictures = user.app.view(R.id.recycler_view_item);
        // A single child is the add-picture cell of a list that holds no pictures yet.
        user.app.until("the add-picture cell", () -> pictures.getChildCount() == 1);
        AppDriver.tap(pictures.getChildAt(0));
        user.app.until("the picture source", () -> user.app.dialog() instanceof ListDialog);
        ListView sources = user.app.view(R.id.lv_content_dialog);
        View album = user.app.findText(string(R.string.from_album));
        // Ensures the item click lands on a row that is on screen and laid out, not on a detached
        // view.
        assertTrue(album.isShown() && album.getHeight() > 0);
        sources.performItemClick(album, sources.getPositionForView(album), 0);
        // The album is never really started. getNextStartedActivity takes its intent off
        // Robolectric's queue, and receiveResult then hands the file URI back to the report screen
        // as the album would.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Activity report = user.app.activity();
        shadowOf(report).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        // Built from the backend's naming of the user id plus "_1.jpg". For user 42 it is
        // baseUrl/pictures/42_1.jpg.
        String served = user.app.backend.baseUrl() + "/pictures/" + user.userId + "_1.jpg";
        // Polls the backend until the upload is served, so the report is not sent before its
        // picture exists.
        user.app.until("the picture uploaded", () -> fetches(served));

        user.app.click(R.id.toolBarMenu);
        user.app.until("reported", () -> string(R.string.report_success).equals(user.app.toast()));
        List<Map<String, String>> reports = SettingsHandlers.reports(user.app.backend);
        // findFirst().get() fails the test with NoSuchElementException if no report of type "1"
        // was recorded.
        Map<String, String> sent = reports.stream().filter(r -> "1".equals(r.get("type"))).findFirst().get();
        assertEquals(String.valueOf(other), sent.get("user_id"));
        assertEquals(String.valueOf(user.userId), sent.get("from"));
        assertEquals("2", sent.get("report_type"));
        assertEquals("他发广告", sent.get("content"));
        // The picture list is comma-terminated: one picture gives its path followed by a single
        // comma.
        assertEquals("/pictures/" + user.userId + "_1.jpg,", sent.get("pic_list"));
        user.app.until("the report screen closed", () -> !(user.app.activity() instanceof ReportActivity));
    }

    @Test
    public void feedbackScreenOpensFromMine() {
        user.app.openMine();
        // The fast-tap guard is process-wide; its last tap may carry another test's clock, so a
        // first tap can be taken as too fast: the user taps again a second later by the phone's clock.
        user.app.click(R.id.ll_idea_back);
        // The phone clock right after the first tap. The second tap below happens only if that
        // first one did not open feedback.
        long tapped = SystemClock.elapsedRealtime();
        user.app.until("a second by the phone's clock", () -> SystemClock.elapsedRealtime() - tapped >= 1000);
        if (!(user.app.activity() instanceof IdeaBackActivity)) {
            user.app.click(R.id.ll_idea_back);
        }
        user.app.until("feedback", () -> user.app.activity() instanceof IdeaBackActivity);
        // Both checks together show the QR image is visible and has a drawable set.
        assertTrue(user.app.view(R.id.iv_qrcode_bg).isShown());
        assertTrue(((ImageView) user.app.view(R.id.iv_qrcode_bg)).getDrawable() != null);
    }

    /**
     * True once the URL serves a non-empty body. Any IOException, including the
     * FileNotFoundException HttpURLConnection raises for a 404 before the upload lands, counts as
     * not yet.
     */
    private boolean fetches(String url) {
        try {
            return user.get(url).length() > 0;
        } catch (java.io.IOException notYet) {
            return false;
        }
    }

    /**
     * A 64x64 red PNG under the cache dir for the album result. The class's native graphics mode
     * lets the app decode it as a real image.
     */
    private static File picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "evidence.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
