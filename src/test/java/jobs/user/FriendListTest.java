/*
 * Drives the contact list, its search and the ex wall in an app run under Robolectric against the
 * backend that UserApp owns. setUp registers me and two other users, and befriend makes each of
 * them my friend before the app first asks for its list. Each test then changes backend state by
 * direct calls, such as gift sends or ending a friendship. Only after that does it open screens
 * and wait on what they show. tearDown closes the app so that requests still under way finish
 * before the next test starts.
 */
package jobs.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.friend.activity.ExListActivity;
import com.lorvovex.voicefun.friend.activity.RelationWallActivity;
import com.lorvovex.voicefun.friend.activity.SearchFriendActivity;

import java.util.Arrays;

import backend.BackendServer;
import backend.GoodsHandlers;
import start.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The contact list (friend_all_list) with its search over the friends the app holds, and the ex
 * wall: a friend who ends the friendship (friend_sub) leaves the list for friend_sub_list.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendListTest {
    /**
     * Made fresh in setUp for every test; it owns the driver, the backend and my signed-in user.
     */
    private UserApp user;
    private BackendServer.User olga;
    private BackendServer.User pia;

    @Before
    public void setUp() throws Exception {
        user = new UserApp("Mina");
        olga = user.register("13800000002", "Olga", 2);
        pia = user.register("13800000003", "Pia", 2);
        user.befriend(olga, user.me);
        user.befriend(pia, user.me);
    }

    @After
    public void tearDown() {
        user.close();
    }

    /** Opens the contact list (no gift to send) and waits for the friends named. */
    private void openContacts(String... friends) {
        // home waits until the app has requested user_self, so the contact list opens over a
        // loaded home.
        user.home();
        // A null extras becomes an empty Bundle in UserApp.open.
        user.open(RelationWallActivity.class, null);
        for (String friend : friends) {
            // Each name is awaited on its own because rows arrive only after the list request
            // answers; untilInList rescans the whole adapter on every poll.
            user.untilInList(R.id.recycler_view_relation_wall, friend);
        }
    }

    @Test
    public void contactsListFriendsAndSearchFindsOne() throws Exception {
        // Olga gives Pia 54 roses and Pia gives Olga 10: Olga's row shows wealth 2 and charm 1 beside her name.
        GoodsHandlers.of(user.backend).grant(olga.userId, 100, 540);
        GoodsHandlers.of(user.backend).grant(pia.userId, 100, 100);
        user.call("goods_send", olga.token, "user_id", String.valueOf(pia.userId), "gift_id", "201", "gift_num", "54", "goods_send_type", "1", "global_notice_state", "0");
        user.call("goods_send", pia.token, "user_id", String.valueOf(olga.userId), "gift_id", "201", "gift_num", "10", "goods_send_type", "1", "global_notice_state", "0");
        openContacts("Olga", "Pia");
        // find returns the view holding the text, which can be a child inside the name widget;
        // climbing the parents up to tv_user_name reaches the whole name view, whose badges are
        // checked.
        View name = AppDriver.find(user.app.view(R.id.recycler_view_relation_wall), "Olga");
        while (name.getId() != R.id.tv_user_name) {
            name = (View) name.getParent();
        }
        // Copied to a local that is never reassigned so the lambda below can capture it; name is
        // reassigned in the loop and so is not effectively final.
        View olgaName = name;
        // A width above zero means the badge pictures are laid out and sized, not only present;
        // reading the texts earlier could miss the level digits.
        user.app.until("Olga's level badges", () -> olgaName.findViewById(R.id.iv_wealth_nameplate).getWidth() > 0 && olgaName.findViewById(R.id.iv_charm_nameplate).getWidth() > 0);
        assertEquals(Arrays.asList("Olga", "2", "1"), AppDriver.texts(name));
        user.app.click(R.id.ll_search_friend);
        user.until(SearchFriendActivity.class);
        // The query "OL" differs in case from the name "Olga", so finding her shows that the
        // search ignores case.
        user.app.type(R.id.et_search_content, "OL");
        ((EditText) user.app.view(R.id.et_search_content)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        user.untilShown("Olga");
        // Pia is also a friend, so her absence shows the results are filtered rather than the
        // whole list.
        assertFalse(user.app.screen().contains("Pia"));
    }

    @Test
    public void aFriendWhoEndsItMovesToTheExWall() throws Exception {
        // olga ends the friendship with her own token, naming me, so on my side she is the one who
        // ended it.
        user.call("friend_sub", olga.token, "user_id", String.valueOf(user.me.userId));
        openContacts("Pia");
        // Pia is awaited first so the list has loaded; only after that does Olga's absence show
        // anything.
        assertFalse(user.inList(R.id.recycler_view_relation_wall, "Olga"));
        // Taps the entry that shows the ex wall label, as a finger would.
        user.tap("前度墙");
        user.until(ExListActivity.class);
        user.untilShown("Olga");
        // The header's counts stand beside their labels: Olga ended it, I ended none.
        assertEquals(Arrays.asList("They ended it:", "1", "I ended it:", "0", "Exes: 1"), AppDriver.texts(AppDriver.row(user.app.view(R.id.recycler_view), 0)));
        // They were friends for less than a day: a length in whole days, not a date.
        assertEquals("Friends for 0天", user.app.<TextView>view(R.id.id_tv_duration).getText().toString());
        // The backend agrees as well: my friend_sub_list holds exactly the one ex.
        assertEquals(1, user.call("friend_sub_list", user.me.token).getAsJsonObject().getAsJsonArray("friendList").size());
    }
}
