/*
 * Covers two picture screens. avatarOpensFullScreen has another account upload a generated PNG and
 * store its path as profile attribute 3. It then opens that account's page, taps the picture into
 * the full-screen viewer, and long-presses it to save, waiting for the success toast.
 * cropSavesTheShownFrame writes the same PNG to the cache dir and starts the crop screen on it. It
 * taps finish, then reads the crop activity's result code and intent through Robolectric's shadow.
 * png() supplies the picture bytes for both tests.
 */
package jobs.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.main.activity.BigImageActivity;
import com.lorvovex.voicefun.main.activity.PicCropActivity;
import com.lorvovex.voicefun.userCenter.activity.UserDetailActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import app.util2.RoomNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Viewing a user's picture full screen and saving it; cropping a picture to the shown frame. */
@RunWith(RobolectricTestRunner.class)
public class ImageTest {
    private SignedIn user;

    @Before
    public void setUp() throws Exception {
        user = new SignedIn("13900000010").home();
    }

    @After
    public void tearDown() {
        user.close();
    }

    @Test
    public void avatarOpensFullScreen() throws Exception {
        String other = user.login("13900000100");
        // upload answers the server-side path, which becomes the value of attribute 3 so the page
        // has a picture to show.
        String avatar = user.upload(other, png());
        user.call(other, "user_init_attr", "user_attr", "{\"3\":\"" + avatar + "\"}");
        RoomNavigator.openUserApplyPage(user.app.activity(), user.userIdOf(other), 8);
        user.app.until("the user's page", () -> user.app.activity() instanceof UserDetailActivity);
        // The toolbar menu icon turning visible is taken as the sign that the page's data has
        // arrived before the picture is tapped.
        user.app.until("the page loaded", () -> user.app.view(R.id.toolBarMenuIcon).getVisibility() == View.VISIBLE);
        user.app.click(R.id.iv_pic);
        user.app.until("the picture viewer", () -> user.app.activity() instanceof BigImageActivity);
        // fl_loading going to GONE marks the load as done. The drawable check then confirms an
        // image was actually set.
        user.app.until("the picture shown", () -> user.app.view(R.id.fl_loading).getVisibility() == View.GONE);
        assertNotNull(((ImageView) user.app.view(R.id.iv_one_pic)).getDrawable());

        // The phone's system dialog for storage, which saving asks for, answered "allow".
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        user.app.view(R.id.iv_one_pic).performLongClick();
        user.pick(RuntimeEnvironment.getApplication().getString(R.string.save));
        user.app.until("the picture saved", () -> RuntimeEnvironment.getApplication().getString(R.string.text_save_success).equals(user.app.toast()));
    }

    @Test
    public void cropSavesTheShownFrame() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "room_bg.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(png());
        }
        Activity caller = user.app.activity();
        PicCropActivity.launchFromActivity(caller, picture.getPath(), 19034);
        user.app.until("the crop screen", () -> user.app.activity() instanceof PicCropActivity);
        // Held in a local so the result is read from this activity after it finishes, whatever
        // screen is current by then.
        Activity crop = user.app.activity();
        user.app.until("the picture shown", () -> ((ImageView) user.app.view(R.id.pic_view)).getDrawable() != null);
        user.app.click(R.id.tv_finish);
        user.app.until("the crop saved", crop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Intent result = shadowOf(crop).getResultIntent();
        // The result carries the output path under EXTRA_FILE_PATH. Only the file's existence is
        // checked, not its size or pixels.
        assertTrue(new File(result.getStringExtra(PicCropActivity.EXTRA_FILE_PATH)).isFile());
    }

    /**
     * A 64x48 solid blue bitmap encoded as PNG. PNG is lossless, so the quality of 100 does not
     * change the output.
     */
    private static byte[] png() {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
