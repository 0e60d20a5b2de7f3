package jobs.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;
import com.lorvovex.voicefun.userCenter.activity.UserDetailActivity;
import com.lorvovex.voicefun.userCenter.activity.UserPraiseListActivity;

import app.util2.RoomNavigator;
import backend.BackendServer;
import backend.GoodsHandlers;

import java.util.stream.IntStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Viewing another user's profile (cache_user_detail2) and praising it (user_click, one a day). */
@RunWith(RobolectricTestRunner.class)
public class UserDetailTest {
    private UserApp user;
    private BackendServer.User olga;

    @Before
    public void setUp() throws Exception {
        user = new UserApp("Mina");
        olga = user.register("13800000002", "Olga", 2);
        user.call("user_update_attr", olga.token, "user_attr", "{\"100\":\"I sing at night\"}");
    }

    /** Opens Olga's page the way a user card or chat does. */
    private void openOlgasPage() {
        user.home();
        // Opens the detail page straight through the navigator, the same call a user card or chat
        // makes, with user 0 for the last argument as shown.
        RoomNavigator.openUserApplyPage(user.app.activity(), olga.userId, 0);
        user.until(UserDetailActivity.class);
        user.untilShown("Olga");
    }

    @After
    public void tearDown() {
        user.close();
    }

    private int praisesAtBackend() throws Exception {
        // clickNum in Olga's cached detail is the backend's praise count for her.
        return user.call("cache_user_detail2", olga.token, "user_id", String.valueOf(olga.userId))
                .getAsJsonObject().get("clickNum").getAsInt();
    }

    @Test
    public void anotherUsersProfileShowsWhatTheySavedAndTakesAPraise() throws Exception {
        openOlgasPage();
        user.untilShown("I sing at night");
        user.app.click(R.id.iv_praise);
        TextView praises = user.app.view(R.id.tv_praise_num);
        user.app.until("the praise counted", () -> "1".contentEquals(praises.getText()));
        assertEquals(1, praisesAtBackend());
    }

    @Test
    public void aSecondPraiseOnTheSameDayIsRefused() throws Exception {
        // One praise made directly with Mina's token uses up today's limit, so the tap below is
        // the second of the day.
        user.call("user_click", user.me.token, "user_id", String.valueOf(olga.userId));
        openOlgasPage();
        user.app.click(R.id.iv_praise);
        user.app.until("the limit told", () -> "今天对他的点赞次数用完了哦".equals(user.app.toast()));
        // After the refusal the praise button stays disabled and the shown count stays at 1.
        assertFalse(user.app.view(R.id.iv_praise).isEnabled());
        assertEquals("1", ((TextView) user.app.view(R.id.tv_praise_num)).getText().toString());
        assertEquals(1, praisesAtBackend());
    }

    /** Waits until the shown page's name has its wealth and charm badges (level 2 each), their pictures sized, their digits black to read on both. */
    private void untilLevelBadges() {
        View name = user.app.view(R.id.ll_nick_name);
        // Both badges must be shown and laid out with a width above 0 before their digits are
        // read.
        user.app.until("the level badges", () -> IntStream.of(R.id.iv_wealth_nameplate, R.id.iv_charm_nameplate)
                .allMatch(id -> name.findViewById(id).isShown() && name.findViewById(id).getWidth() > 0));
        // Only the wealth digit's value is checked; both digits are checked for colour.
        assertEquals("2", ((TextView) name.findViewById(R.id.tv_wealth_level_name)).getText().toString());
        for (int id : new int[]{R.id.tv_wealth_level_name, R.id.tv_charm_level_name}) {
            TextView digit = name.findViewById(id);
            assertEquals("a black digit reads on the pale and the pink badge", Color.BLACK, digit.getCurrentTextColor());
        }
    }

    @Test
    public void levelsShowBesideTheNameOnMyPageAndAnothers() throws Exception {
        // Olga and I give each other 54 roses (540 coins): wealth and charm of level 2 for both.
        for (BackendServer.User[] pair : new BackendServer.User[][]{{olga, user.me}, {user.me, olga}}) {
            // Each pair is {sender, receiver}: Olga sends to Mina, then Mina to Olga. Each sender
            // is granted the 540 the 54 gifts cost just before sending.
            GoodsHandlers.of(user.backend).grant(pair[0].userId, 100, 540);
            user.call("goods_send", pair[0].token, "user_id", String.valueOf(pair[1].userId), "gift_id", "201",
                    "gift_num", "54", "goods_send_type", "1", "global_notice_state", "0");
        }
        user.home();
        user.app.click(R.id.rl_me);
        untilLevelBadges();
        RoomNavigator.openUserApplyPage(user.app.activity(), olga.userId, 0);
        user.until(UserDetailActivity.class);
        user.untilShown("Olga");
        // The same badge check runs on Mina's own page and then on Olga's.
        untilLevelBadges();
    }

    @Test
    public void myPagesPraisesListWhoPraisedMe() throws Exception {
        // Olga praises Mina directly through the backend, so the list holds one row, "1次赞".
        user.call("user_click", olga.token, "user_id", String.valueOf(user.me.userId));
        user.home();
        user.app.click(R.id.rl_me);
        user.app.until("my praise", () -> user.app.view(R.id.iv_praise) != null);
        user.app.click(R.id.iv_praise);
        user.until(UserPraiseListActivity.class);
        user.untilShown("Olga");
        user.untilShown("1次赞");
        View row = (View) user.app.findText("Olga").getParent();
        // The row is the name's parent; its name must start at or right of the avatar's right
        // edge.
        assertTrue("the name beside the avatar", row.findViewById(R.id.tv_name).getLeft() >= row.findViewById(R.id.iv_pic).getRight());
    }

    @Test
    public void praiseListPulledAfterLoadingMoreGoesOnFromItsFirstPage() throws Exception {
        // 61 praisers: three pages of 20 and one more.
        for (int i = 0; i < 61; i++) {
            // Each fan gets its own phone number, 13900000000 plus i.
            BackendServer.User fan = user.register(String.valueOf(13900000000L + i), "Fan" + i, 2);
            user.call("user_click", fan.token, "user_id", String.valueOf(user.me.userId));
        }
        user.home();
        user.app.click(R.id.rl_me);
        user.app.until("my praise", () -> user.app.view(R.id.iv_praise) != null);
        user.app.click(R.id.iv_praise);
        user.until(UserPraiseListActivity.class);
        EasyRecyclerAndHolderView list = user.app.view(R.id.recycler_view);
        user.app.until("the first page", () -> list.getList().size() == 20);
        // autoLoadMore returns false while the layout cannot start loading, so until retries it
        // until it starts.
        user.app.until("a pull up", () -> list.getSmartRefreshLayout().autoLoadMore());
        user.app.until("the second page", () -> list.getList().size() == 40);
        user.app.until("a pull down", () -> list.getSmartRefreshLayout().autoRefresh());
        user.app.until("the first page again", () -> list.getList().size() == 20);
        user.app.until("a pull up", () -> list.getSmartRefreshLayout().autoLoadMore());
        // The wait accepts any growth; the exact 40 asserted then means the load after the pull
        // down returned a full page of 20. With 61 praisers only page 4 is short (1 item), so a
        // load of page 4 would give 21.
        user.app.until("the second page again", () -> list.getList().size() > 20);
        assertEquals(40, list.getList().size());
    }
}
