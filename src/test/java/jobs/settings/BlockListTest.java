/*
 * Blocks another user from their profile page, then finds and unblocks them in the settings block
 * list. Each step is checked against the backend's block-list total as well as the screen. total()
 * queries the first page of the list and reads its "total" field.
 */
package jobs.settings;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.activity.BlackListUserActivity;
import com.lorvovex.voicefun.userCenter.activity.UserDetailActivity;

import app.dialog3.ConfirmDialog;
import app.util2.RoomNavigator;
import start.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Block a user from their page, see them in the block list under settings, unblock them there. */
@RunWith(RobolectricTestRunner.class)
public class BlockListTest {
    private SignedIn user;

    @Before
    public void setUp() throws Exception {
        user = new SignedIn("13900000003").home();
    }

    @After
    public void tearDown() {
        user.close();
    }

    @Test
    public void blockFromUserPageThenUnblockInSettings() throws Exception {
        // Creates a second account and takes its user id, which is both the block target and the
        // source of the name on the list row.
        int other = user.userIdOf(user.otherUser("13900000033"));
        RoomNavigator.openUserApplyPage(user.app.activity(), other, 8);
        user.app.until("the user's page", () -> user.app.activity() instanceof UserDetailActivity);
        user.app.until("the more menu", () -> user.app.view(R.id.toolBarMenuIcon).getVisibility() == View.VISIBLE);
        user.app.run(300);
        user.app.click(R.id.toolBarMenuIcon);
        // Picks the block entry from the menu opened by the icon tap above.
        user.pick(string(R.string.add_black));
        user.app.until("the confirm dialog", () -> user.app.dialog() instanceof ConfirmDialog);
        user.app.click(R.id.tv_confirm);
        user.app.until("blocked", () -> string(R.string.add_black_success_tip).equals(user.app.toast()));
        // The backend's list now holds exactly one blocked user.
        assertEquals(1, total());

        user.app.activity().onBackPressed();
        user.app.until("home", () -> !(user.app.activity() instanceof UserDetailActivity));
        user.openSettings();
        user.app.click(R.id.ll_black_list);
        user.app.until("the block list", () -> user.app.activity() instanceof BlackListUserActivity);
        RecyclerView list = user.app.view(R.id.recycler_view);
        // Waits for both the adapter count and the drawn rows, so the row read next exists on
        // screen.
        user.app.until("the blocked user", () -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        // Row names use the backend's default form, a fixed prefix plus the user id.
        assertEquals("用户" + other, ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        AppDriver.tap(list.getChildAt(0));
        // After the row is tapped, the toolbar menu item runs the unblock.
        user.app.click(R.id.toolBarMenu);
        user.app.until("unblocked", () -> string(R.string.remove_success).equals(user.app.toast()));
        // The row is removed from the adapter at once, and the backend total drops back to zero.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, total());
    }

    private int total() throws Exception {
        // Asks the backend for the first 20 entries from index 0 and returns "total", the full
        // count, not the page size.
        return user.call(user.token, "user_black_list", "index", "0", "length", "20")
                .getAsJsonObject("dataInfo").get("total").getAsInt();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
