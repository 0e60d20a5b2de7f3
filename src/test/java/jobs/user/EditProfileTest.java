/*
 * Edits Mina's profile through the app and checks the result both on screen and in what the
 * backend returns afterwards. The first test changes nickname, signature, city and birthday, and
 * deletes a wall picture prepared at the backend. It then compares everything with user_self. The
 * second uploads a head picture and two wall pictures. It checks them on the editor and on my
 * page, after a restart, and as the image files the backend serves to Olga. The third sets my
 * page's background. Helpers: top measures a view's y in the window, pick answers the album
 * request with a one-colour PNG, and heads and pageWall search the view tree.
 */
package jobs.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.activity.CitySelectActivity;
import com.lorvovex.voicefun.userCenter.activity.EditDescActivity;
import com.lorvovex.voicefun.userCenter.activity.EditNameActivity;
import com.lorvovex.voicefun.userCenter.activity.EditUserInfoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.dialog3.ListDialog;
import app.usercenter.adapter.PicListHolder;
import app.session2.UserSession;
import backend.BackendServer;
import start.AppDriver;

/** Home → Me tab (my own page) → edit: nickname, signature, city, birthday and the photo wall are saved at the backend. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
    private UserApp user;

    @Before
    public void setUp() throws Exception {
        user = new UserApp("Mina");
    }

    @After
    public void tearDown() {
        user.close();
    }

    /**
     * getLocationInWindow fills x and y; only y is returned. Callers check that a view's top is at
     * least the toolbar's top plus its height, which means it starts below the bar rather than
     * under it.
     */
    private int top(int id) {
        int[] at = new int[2];
        user.app.view(id).getLocationInWindow(at);
        return at[1];
    }

    @Test
    public void editsAreWhatTheBackendAnswersAfterwards() throws Exception {
        // Prepared at the backend before the app starts, along with one wall picture from
        // wallPicture, so the editor opens with a picture that is deleted near the end.
        user.call("user_update_attr", user.me.token, "user_attr", "{\"4\":\"0\"}");
        user.wallPicture(user.me, 2);
        user.home();
        user.app.openMine();
        user.app.until("the edit button", () -> user.app.view(R.id.image_edit) != null);
        user.app.click(R.id.image_edit);
        user.tap("编辑个人资料");
        // The first editor instance is kept, so later waits can tell it apart from the editor
        // opened a second time.
        EditUserInfoActivity editor = user.until(EditUserInfoActivity.class);

        user.app.click(R.id.rl_nick_name);
        user.until(EditNameActivity.class);
        // The field is checked to be empty after the clear button, so the typed name replaces the
        // old one rather than joining it.
        user.app.click(R.id.iv_clear);
        assertEquals("", ((TextView) user.app.view(R.id.et_name)).getText().toString());
        user.app.type(R.id.et_name, "Mina Lee");
        user.app.click(R.id.toolBarMenu);
        user.until(EditUserInfoActivity.class);

        user.app.click(R.id.rl_desc);
        user.until(EditDescActivity.class);
        assertTrue("the signature below the title bar", top(R.id.et_desc) >= top(R.id.toolbar) + user.app.view(R.id.toolbar).getHeight());
        user.app.type(R.id.et_desc, "Night owl");
        user.app.click(R.id.toolBarMenu);
        user.until(EditUserInfoActivity.class);
        // The editor left open shows the name and signature once their review result arrives.
        user.untilShown("Mina Lee");
        user.untilShown("Night owl");
        assertEquals(user.app.view(R.id.rl_desc), user.app.<View>view(R.id.tv_noble_desc).getParent()); // the sign in the About me row

        user.app.click(R.id.rl_city);
        user.until(CitySelectActivity.class);
        user.untilShown("广东");
        assertTrue("the provinces below the title bar", top(R.id.view_pager) >= top(R.id.toolbar) + user.app.view(R.id.toolbar).getHeight());
        // The province's top-left corner in the window; the touch below lands one pixel inside it,
        // in x and in y.
        int[] at = new int[2];
        user.app.findText("广东").getLocationInWindow(at);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) { // a finger on the province, not the index bar
            // MotionEvent.obtain with zero down and event times and zero meta state. Down then up
            // through dispatchTouchEvent goes through the activity's touch handling rather than a
            // click on one view.
            user.app.activity().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 1, at[1] + 1, 0));
        }
        user.tap("深圳市");
        user.until(EditUserInfoActivity.class);
        user.untilShown("深圳市");

        // No birthday yet: the picker opens on 25 January 2000, and saving it sends "25/1/2000".
        user.app.click(R.id.rl_birthday);
        user.tap("Save");
        user.untilShown("2000-01-25");

        // My page shows the new birthday and city; the name and signature pass review (system message 600): Mine
        // and the editor opened again show them.
        editor.onBackPressed();
        // Waits for another activity to be current before looking for my page's birthday and city
        // line.
        user.app.until("the editor closed", () -> user.app.activity() != editor);
        user.untilShown("水瓶座·深圳市");
        // Mine's tv_desc must hold the new signature, the text the backend now returns.
        user.app.until("Mine's new sign", () -> "Night owl".equals(((TextView) user.app.view(R.id.tv_desc)).getText().toString()));
        user.app.click(R.id.image_edit);
        user.tap("编辑个人资料");
        // Also requires a different instance from the first editor, so the name and signature are
        // read from a freshly opened screen.
        user.app.until("the editor again", () -> user.app.activity() instanceof EditUserInfoActivity && user.app.activity() != editor);
        user.untilShown("Mina Lee");
        user.untilShown("Night owl");
        RecyclerView wall = user.app.view(R.id.recycler_view);
        user.app.until("my wall picture", () -> wall.getChildCount() > 0);
        // The count is taken before deleting. The wait passes when the grid has exactly one child
        // fewer, which is the add tile alone once the single prepared picture is gone.
        int cells = wall.getChildCount();
        AppDriver.tap(wall.getChildAt(0).findViewById(R.id.iv_pic));
        user.tap(UserApp.text(R.string.delete));
        user.app.until("the wall picture deleted", () -> wall.getChildCount() == cells - 1);

        JsonObject self = user.call("user_self", user.me.token).getAsJsonObject();
        assertEquals("Mina Lee", self.get("nickName").getAsString());
        assertEquals("Night owl", self.get("userDesc").getAsString());
        assertEquals("深圳市", self.get("city").getAsString());
        assertEquals(0, self.getAsJsonArray("picList").size());
        // The stored birthday must equal midnight of 25 January 2000 in the JVM's default zone, in
        // epoch milliseconds.
        assertEquals(LocalDate.of(2000, 1, 25).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                self.get("birthday").getAsLong());
    }

    /**
     * My page → edit → 编辑个人资料 → the head picture, then the wall's add tile twice, a picture from the album each: all pass
     * review (system message 301), losing their checking tags; the wall shows on my page, the head picture on my page and Mine
     * after a fresh start, and Olga gets them.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real image decoding: the picked pictures are read, cropped and shown
    public void twoPicturesAddedToTheWallShow() throws Exception {
        BackendServer.User olga = user.register("13800000002", "Olga", 2);
        user.home();
        user.app.click(R.id.rl_me);
        user.app.until("my page", () -> user.app.activity().findViewById(R.id.image_edit) != null);
        user.app.click(R.id.image_edit);
        user.tap("编辑个人资料");
        EditUserInfoActivity editor = user.until(EditUserInfoActivity.class);
        // Granted before the first picture tap, so the app's checks for these permissions pass
        // during the album flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        View head = user.app.view(R.id.rl_user_pic);
        AppDriver.tap(head);
        pick(editor, Color.GREEN);
        // Requires both the upload toast and the head's checking tag hidden, so the picture is
        // uploaded and reviewed, not just picked.
        user.app.until("the head picture uploaded and reviewed", () -> UserApp.text(R.string.you_pic_already_upload_verify).equals(user.app.toast())
                && !head.findViewById(R.id.iv_pic_checking).isShown());
        RecyclerView wall = user.app.view(R.id.recycler_view);
        int[] colours = {Color.RED, Color.BLUE};
        for (int i = 0; i < colours.length; i++) {
            // A copy of i that the lambdas can capture. With added pictures on the wall, the add
            // tile is child added, so added + 1 children means the tile is ready.
            int added = i;
            user.app.until("the add tile", () -> wall.getChildCount() == added + 1);
            AppDriver.tap(wall.getChildAt(added));
            pick(editor, colours[i]);
            // After a pick the grid holds one more child. The new picture sits at index added and
            // is done when both its progress text and its checking tag are hidden.
            user.app.until("the picture uploaded and reviewed", () -> wall.getChildCount() == added + 2
                    && !wall.getChildAt(added).findViewById(R.id.tv_progress).isShown() && !wall.getChildAt(added).findViewById(R.id.iv_pic_checking).isShown());
        }
        // After two picks the grid is red picture, blue picture, add tile, so child 2 is the add
        // tile.
        View first = wall.getChildAt(0).findViewById(R.id.iv_pic), add = wall.getChildAt(2);
        assertEquals(add.getWidth(), add.getHeight()); // square tiles, the picture filling its tile
        // Compared as "WxH" strings so a failure reports both sizes at once.
        assertEquals(add.getWidth() + "x" + add.getHeight(), first.getWidth() + "x" + first.getHeight());

        editor.onBackPressed();
        user.app.until("my page's two pictures, reviewed", () -> {
            // Stays null while the editor is still in front; afterwards it searches the current
            // window for my page's picture grid.
            RecyclerView shown = user.app.activity() == editor ? null : pageWall(user.app.activity().getWindow().getDecorView());
            return shown != null && shown.getChildCount() == 2 && !shown.getChildAt(0).findViewById(R.id.iv_pic_checking).isShown()
                    && !shown.getChildAt(1).findViewById(R.id.iv_pic_checking).isShown();
        });
        // Restarts with Mina's saved token, so the head picture has to come from the backend, not
        // from the screens built before.
        user.app.restart(user.me.token);
        user.home();
        user.app.openMine();
        // 2 means green head pictures with no checking tag on both my page and Mine.
        user.app.until("the head picture on my page and Mine", () -> heads(user.app.activity().getWindow().getDecorView(), Color.GREEN) == 2);
        JsonObject page = user.call("cache_user_detail2", olga.token, "user_id", String.valueOf(user.me.userId)).getAsJsonObject();
        JsonArray pics = page.getAsJsonArray("picList"); // slot 1, the head picture, first
        for (int i = 0; i < colours.length; i++) {
            // pics.get(i + 1) skips the head picture, so colour i is checked against wall picture
            // i. picUrl is a path appended to the backend's base URL, and pixel (50, 50) must
            // still hold the picked colour after cropping.
            try (InputStream served = new URL(user.backend.baseUrl() + pics.get(i + 1).getAsJsonObject().get("picUrl").getAsString()).openStream()) {
                assertEquals(colours[i], BitmapFactory.decodeStream(served).getPixel(50, 50));
            }
        }
        // headPic is read from Olga's view of the page, so the green head picture is what other
        // users are served.
        try (InputStream served = new URL(user.backend.baseUrl() + page.get("headPic").getAsString()).openStream()) {
            assertEquals(Color.GREEN, BitmapFactory.decodeStream(served).getPixel(50, 50));
        }
    }

    /** Answers the album, which the screen's picture source opened, with a picture of one colour. */
    private void pick(Activity screen, int colour) throws IOException {
        user.tap(UserApp.text(R.string.from_album));
        // The file is named after the colour's hex value, so each pick writes its own file:
        // Color.RED is 0xFFFF0000, giving "ffff0000.png".
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), Integer.toHexString(colour) + ".png");
        // 120 by 100 pixels of one colour, so any crop or scale keeps the colour at every pixel
        // the checks read.
        Bitmap bitmap = Bitmap.createBitmap(120, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The last intent the app sent outside is the album request the tap just started. It is
        // answered with RESULT_OK and a file URI for the picture.
        shadowOf(screen).receiveResult(user.app.outside.get(user.app.outside.size() - 1), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
    }

    /** How many head pictures shown in the view show the colour, without a checking tag over them. */
    private static int heads(View view, int colour) {
        // A head counts only if it is the head picture view, shown, holding a bitmap, and its
        // parent's checking tag is hidden. It then gives 1 when its centre pixel equals the
        // colour, else 0.
        if (view.getId() == R.id.iv_user_pic_view_pic && view.isShown() && ((ImageView) view).getDrawable() instanceof BitmapDrawable
                && !((View) view.getParent()).findViewById(R.id.iv_pic_checking).isShown()) {
            Bitmap shown = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
            return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == colour ? 1 : 0;
        }
        int count = 0;
        // The ViewGroup test is re-run on every pass, so a plain view ends the loop at once and
        // adds 0.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += heads(((ViewGroup) view).getChildAt(i), colour);
        }
        return count;
    }

    /** The grid of my page's photo row, once shown. */
    private static RecyclerView pageWall(View view) {
        // Found by adapter type rather than id, depth-first; the first match wins, and null means
        // no such grid is in the tree yet.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof PicListHolder.PicAdapter) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = pageWall(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** My page → edit → 更改背景 → a picture from the album: uploaded, approved (system message 309), my page shows it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real image decoding: the picked picture is read, cropped and shown
    public void myPagesBackgroundIsThePickedPicture() throws Exception {
        user.home();
        user.app.click(R.id.rl_me);
        user.app.until("my page", () -> user.app.activity().findViewById(R.id.image_edit) != null);
        user.app.click(R.id.image_edit);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        user.tap("更改背景");
        user.app.until("the picture source", () -> user.app.dialog() instanceof ListDialog);
        ((ListView) user.app.view(R.id.lv_content_dialog)).performItemClick(null, 1, 1);
        // getNextStartedActivity removes and returns the pick intent, which is answered below with
        // a green file.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "meadow.png");
        Bitmap green = Bitmap.createBitmap(120, 100, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(user.app.activity()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ImageView background = user.app.view(R.id.iv_user_pic_bg);
        // Pixel (5, 5), near the corner, must be green, so the decoded picked picture is what
        // fills the background view.
        user.app.until("my page's new background", () -> background.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) background.getDrawable()).getBitmap().getPixel(5, 5) == Color.GREEN);
        // The background the session holds must equal the one user_self returns, so the app keeps
        // the backend's stored value.
        assertEquals(UserSession.getInstance().getUser().background,
                user.call("user_self", user.me.token).getAsJsonObject().get("background").getAsString());
    }
}
