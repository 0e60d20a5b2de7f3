/*
 * Exercises dynamics (the user's posts) from the own page: publishing, pinning and deleting one,
 * commenting and deleting the comment, liking, and attaching album pictures. Each test checks both
 * the screen and the backend, calling the backend's endpoints with the user's token, so a change
 * that updates only the UI or only the server fails. Some tests create the dynamic or a second
 * user at the backend directly instead of through the UI, which keeps each test to the part it
 * checks. writeDynamic is the shared path to the publish screen with text typed but not yet
 * submitted.
 */
package jobs.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.main.activity.HomeActivity;
import com.lorvovex.voicefun.userCenter.activity.ActiveDetailActivity;
import com.lorvovex.voicefun.userCenter.activity.CommentAndThumbsUpMsgActivity;
import com.lorvovex.voicefun.userCenter.activity.PublishActiveActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.stream.IntStream;

import app.text.ait.AtMentionUtil;
import backend.BackendServer;
import start.AppDriver;
import start.PhoneLibrary;

/** Home → Me tab (my own page) → publish a dynamic: it is in my dynamics tab and at the backend. */
@RunWith(RobolectricTestRunner.class)
public class VlogTest {
    /**
     * Made anew before each test and closed after it, giving every test its own backend and app
     * state.
     */
    private UserApp user;

    @Before
    public void setUp() throws Exception {
        user = new UserApp("Mina");
    }

    @After
    public void tearDown() {
        user.close();
    }

    /** Home → Me tab → dynamics → publish: the text written. */
    private void writeDynamic(String text) {
        user.home();
        user.app.click(R.id.rl_me);
        user.tap("动态");
        user.app.click(R.id.btn_publish);
        user.until(PublishActiveActivity.class);
        // The submit button must start disabled, so typing the text is what enables it; checking
        // before typing catches a form that would accept an empty post.
        assertFalse("Submit before any text or picture", user.app.view(R.id.btn_submit).isEnabled());
        user.app.type(R.id.edit_active_content, text);
    }

    @Test
    public void aPublishedDynamicShowsInMyDynamics() throws Exception {
        writeDynamic("Sunny day at the lake");
        user.app.click(R.id.btn_submit);
        user.until(HomeActivity.class);
        user.untilShown("Sunny day at the lake");
        // One page of ten from time 0 is enough to hold the single dynamic this test made.
        assertTrue(user.call("vlog_list", user.me.token, "vlog_user_id", String.valueOf(user.me.userId), "time", "0", "length", "10")
                .toString().contains("Sunny day at the lake"));
        // A null drawable means the icon was not loaded; both row buttons are checked in one
        // stream under one message.
        assertTrue("the row's menu and like buttons show", IntStream.of(R.id.iv_operation_menu, R.id.image_praise)
                .allMatch(id -> user.app.<ImageView>view(id).getDrawable() != null));
        user.app.click(R.id.iv_operation_menu);
        // Pinned, then unpinned through the row's menu; each wait matches the toast text exactly,
        // so a change in the app's wording breaks these waits.
        user.tap("置顶");
        user.app.until("pinned", () -> "已将该条动态置顶".equals(user.app.toast()));
        user.app.run(1000); // a button takes one tap a second
        user.app.click(R.id.iv_operation_menu);
        user.tap("取消置顶");
        user.app.until("unpinned", () -> "已将该条动态取消置顶".equals(user.app.toast()));
        // The same one-second limit on taps applies before the menu is opened a third time.
        user.app.run(1000);
        user.app.click(R.id.iv_operation_menu);
        user.tap("删除");
        // Deleting asks first; tv_confirm is the button of that confirm dialog.
        user.app.click(R.id.tv_confirm);
        user.app.until("the dynamic deleted", () -> !user.app.screen().contains("Sunny day at the lake"));
        assertFalse(user.call("vlog_list", user.me.token, "vlog_user_id", String.valueOf(user.me.userId), "time", "0", "length", "10")
                .toString().contains("Sunny day at the lake"));
    }

    /** My dynamic → its detail → a comment posted → deleted through the confirm dialog: gone on screen and at the backend. */
    @Test
    public void aDeletedCommentIsGone() throws Exception {
        // The dynamic is made at the backend directly, with its content passed through
        // AtMentionUtil.toContentBeanJson, the same helper the app uses, rather than as plain
        // text.
        user.call("vlog_add", user.me.token, "vlog_id", "", "content", AtMentionUtil.toContentBeanJson("Sunny day at the lake"), "pics", "", "tip_users", "");
        // A second user is registered so that a comment from someone other than the owner reaches
        // the owner's notices.
        BackendServer.User olga = user.register("13800000002", "Olga", 2);
        // vlog_id 1 is the dynamic added just above, the first one at this fresh backend.
        user.call("vlog_comment_add", olga.token, "vlog_user_id", String.valueOf(user.me.userId), "vlog_id", "1", "content", "Nice!");
        user.home();
        user.app.click(R.id.rl_me);
        // The badge must show exactly 1, the second user's comment; isShown is checked first
        // because a hidden badge can still hold an old count.
        user.app.until("Olga's comment in the notices count", () -> user.app.view(R.id.tv_msg_num).isShown()
                && "1".contentEquals(((TextView) user.app.view(R.id.tv_msg_num)).getText()));
        // The tap goes to the badge's parent view, the one that opens the notices screen.
        AppDriver.tap((View) user.app.view(R.id.tv_msg_num).getParent());
        user.until(CommentAndThumbsUpMsgActivity.class);
        user.untilShown("Nice!");
        // Going back after reading the notices must clear the badge; the wait checks both that
        // home is on top and that the count is hidden.
        user.app.activity().onBackPressed();
        user.app.until("the notices count cleared", () -> user.app.activity() instanceof HomeActivity && !user.app.view(R.id.tv_msg_num).isShown());
        user.tap("动态");
        user.tap("Sunny day at the lake");
        user.until(ActiveDetailActivity.class);
        // Opening the comment bar; the position check below makes sure it is laid out under the
        // dynamic's text and not over it.
        user.app.click(R.id.ll_comment);
        int[] bar = new int[2], dynamic = new int[2];
        user.app.view(R.id.ll_layout).getLocationInWindow(bar);
        user.app.view(R.id.tv_content).getLocationInWindow(dynamic);
        // The bar's top must be at or below the text's bottom: with the text's top at y=300 and a
        // height of 120, the bar must start at 420 or lower.
        assertTrue("the comment bar below the dynamic", bar[1] >= dynamic[1] + user.app.view(R.id.tv_content).getHeight());
        user.app.type(R.id.edit_comment, "Lovely!");
        user.app.click(R.id.btn_send);
        user.untilShown("Lovely!");
        // The backend numbers dynamics from 1.
        String[] page = {"vlog_user_id", String.valueOf(user.me.userId), "vlog_id", "1", "time", "0", "length", "10"};
        assertTrue(user.call("vlog_comment_list", user.me.token, page).toString().contains("Lovely!"));
        // Tapping the comment opens its options, and the delete option then has to be confirmed
        // with btn_confirm.
        user.tap("Lovely!");
        user.tap("删除评论");
        user.app.click(R.id.btn_confirm);
        user.app.until("the comment gone", () -> !user.app.screen().contains("Lovely!"));
        assertFalse(user.call("vlog_comment_list", user.me.token, page).toString().contains("Lovely!"));
    }

    /** My dynamic → its detail → the like button: I am in its likes tab and it counts one like at the backend. */
    @Test
    public void aLikeShowsInTheLikesTab() throws Exception {
        // The dynamic is made at the backend, as in the comment test, so this test starts on its
        // detail screen.
        user.call("vlog_add", user.me.token, "vlog_id", "", "content", AtMentionUtil.toContentBeanJson("Sunny day at the lake"), "pics", "", "tip_users", "");
        user.home();
        user.app.click(R.id.rl_me);
        user.tap("动态");
        user.tap("Sunny day at the lake");
        user.until(ActiveDetailActivity.class);
        // The like label with a count of 0 must show before liking, so the label with 1 that
        // follows proves the click counted.
        user.untilShown("赞 0");
        // Empty state: a bottom above 0 waits until the icon is laid out, and the description's
        // top at or below that bottom puts the text under the picture.
        user.app.until("no comments yet, said below its picture", () -> user.app.view(R.id.iv_empty_icon).getBottom() > 0
                && user.app.view(R.id.tv_empty_desc).getTop() >= user.app.view(R.id.iv_empty_icon).getBottom());
        assertTrue("the like button shows", user.app.<ImageView>view(R.id.image_thumbs_up).getDrawable() != null);
        user.app.click(R.id.image_thumbs_up);
        // Tapping the updated count opens the likes tab, where the user's own name must appear in
        // its list.
        user.tap("赞 1");
        user.untilInList(R.id.recycler_thumbs_up, "Mina");
        // praiseNum of 1 shows the like reached the backend once, not only the screen.
        assertEquals(1, user.call("vlog_info", user.me.token, "vlog_user_id", String.valueOf(user.me.userId), "vlog_id", "1")
                .getAsJsonObject().get("praiseNum").getAsInt());
    }

    /** A dynamic with two pictures picked from the album by finger: my list shows both, and Olga gets them from the backend. */
    @Test
    public void aDynamicWithPicturesShowsThem() throws Exception {
        // Two small files whose contents are just the words lake and hill; the app uploads these
        // bytes, so the last check can read them back from the server.
        File lake = new File(RuntimeEnvironment.getApplication().getFilesDir(), "lake.png");
        File hill = new File(lake.getParentFile(), "hill.png");
        Files.write(lake.toPath(), "lake".getBytes());
        Files.write(hill.toPath(), "hill".getBytes());
        // The album's media query is answered with these two rows; DATE_ADDED 2 and 1 give lake
        // the later date of the two.
        PhoneLibrary.hold(new String[]{MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED},
                new Object[]{"lake.png", lake.getPath(), 2}, new Object[]{"hill.png", hill.getPath(), 1});
        // Both storage permissions are granted up front, so the album opens without a permission
        // dialog in the way.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        // Made before publishing; this user later reads the list, proving the pictures are visible
        // to others and not only to the author.
        BackendServer.User olga = user.register("13800000002", "Olga", 2);
        writeDynamic("Two views");
        user.app.click(R.id.btn_add_pic);
        RecyclerView album = user.app.view(R.id.recyclerViewAlbum);
        // Three children for two pictures means one more cell comes first, which is why the taps
        // below go to indexes 1 and 2; the complete button's height waits for the album's layout.
        user.app.until("the album open", () -> album.getChildCount() == 3 && user.app.view(R.id.btn_complete).getHeight() > 0);
        AppDriver.tap(album.getChildAt(1).findViewById(R.id.fl_check));
        AppDriver.tap(album.getChildAt(2).findViewById(R.id.fl_check));
        user.app.click(R.id.btn_complete);
        user.app.click(R.id.btn_submit);
        user.until(HomeActivity.class);
        user.untilShown("Two views");
        user.app.until("the two pictures in my list", () -> user.app.view(R.id.image_layout).isShown()
                && user.app.<View>view(R.id.image_layout).<RecyclerView>findViewById(R.id.recycler_pic).getChildCount() == 2);
        // The first list entry is the newest dynamic, the only one this test published; its pics
        // array holds the picture paths.
        JsonArray pics = user.call("vlog_list", olga.token, "vlog_user_id", String.valueOf(user.me.userId), "time", "0", "length", "10")
                .getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().getAsJsonArray("pics");
        assertEquals(2, pics.size());
        // The paths are relative to the server's base URL; reading back the bytes lake from the
        // first one shows the upload kept both the order and the content.
        try (InputStream first = new URL(user.backend.baseUrl() + pics.get(0).getAsString()).openStream()) {
            assertEquals("lake", new String(first.readAllBytes()));
        }
    }
}
