/*
 * Checks that "find now" on the find-CP tab sends friend applications only for the checked cards,
 * and that a second round reaches the card left out. setUp registers Mina with Olga and Pia, and
 * the test adds Quinn. The test taps Quinn's card, applies, and checks each receiver's
 * applications. It waits for the matching layer to go, then applies again and checks Quinn and the
 * counters. appliesFromMeAt reads a receiver's friend_apply_list with their token and counts
 * entries from Mina. friend_apply_num gives Mina's total sent.
 */
package jobs.user;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.lorvovex.voicefun.R;

import java.util.Arrays;

import backend.BackendServer;
import start.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Home → find-CP tab: the cards show users to match with (home_find_cp); "find now" applies to
 * the checked ones (friend_applys), whose applications then wait at them; the matching layer
 * then goes, the button pulses again, and a second "find now" applies to the card left.
 */
@RunWith(RobolectricTestRunner.class)
public class FindCpTest {
    private UserApp user;
    private BackendServer.User olga;
    private BackendServer.User pia;

    @Before
    public void setUp() throws Exception {
        user = new UserApp("Mina");
        olga = user.register("13800000002", "Olga", 2);
        pia = user.register("13800000003", "Pia", 2);
    }

    @After
    public void tearDown() {
        user.close();
    }

    private int appliesFromMeAt(BackendServer.User receiver) throws Exception {
        // Counts entries rather than testing for one, so a repeated application to the same user
        // would show as 2 and fail the checks.
        int count = 0;
        JsonArray applies = user.call("friend_apply_list", receiver.token).getAsJsonObject().getAsJsonArray("friendList");
        for (int i = 0; i < applies.size(); i++) {
            if (applies.get(i).getAsJsonObject().get("userId").getAsInt() == user.me.userId) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void findNowAppliesToTheCheckedCards() throws Exception {
        BackendServer.User quinn = user.register("13800000004", "Quinn", 2);
        user.home();
        user.app.click(R.id.rl_find_cp);
        user.untilShown("Olga");
        user.untilShown("Pia");
        user.untilShown("Quinn");
        // The like button's texts must be exactly the label and "0" before any application is
        // sent.
        user.app.until("the requests waiting counted in their button", () -> AppDriver.texts(user.app.view(R.id.ll_like)).equals(Arrays.asList("Friend requests", "0")));
        // Tapping Quinn's card, the parent of the name text, is what leaves Quinn without an
        // application in the first round.
        AppDriver.tap((View) user.app.findText("Quinn").getParent());
        user.app.click(R.id.rl_home_find_now);
        user.app.until("the applications sent", () -> user.backend.calls().contains("friend_applys"));
        // run(500) lets the applications finish before the backend's lists are read.
        user.app.run(500);
        assertEquals(1, appliesFromMeAt(olga));
        assertEquals(1, appliesFromMeAt(pia));
        assertEquals(0, appliesFromMeAt(quinn));
        // Two applications sent so far, one each to Olga and Pia.
        assertEquals(2, user.call("friend_apply_num", user.me.token).getAsJsonObject().get("applyNum").getAsInt());
        // Both together: the matching layer hidden and an animation set again on the find-now
        // button.
        user.app.until("the matching layer gone and the pulse back", () -> !user.app.view(R.id.rl_home_find_now_two).isShown()
                && user.app.view(R.id.rl_home_find_now).getAnimation() != null);
        user.app.run(1000);
        for (String applied : new String[] {"Olga", "Pia"}) {
            if (user.app.findText(applied) != null) { // the cards came again before the applications went out
                AppDriver.tap((View) user.app.findText(applied).getParent());
            }
        }
        user.app.click(R.id.rl_home_find_now);
        // A second friend_applys call exists once its last index is past its first.
        user.app.until("the second applications sent", () -> user.backend.calls().lastIndexOf("friend_applys") > user.backend.calls().indexOf("friend_applys"));
        user.app.run(500);
        assertEquals(1, appliesFromMeAt(quinn));
        // The remaining-matches counter must read exactly the expected text after the second
        // round.
        user.app.until("one more count used", () -> "剩余匹配97人".contentEquals(((TextView) user.app.view(R.id.tv_home_find_number)).getText()));
        // Three sent in total: Olga and Pia in the first round, Quinn in the second.
        assertEquals(3, user.call("friend_apply_num", user.me.token).getAsJsonObject().get("applyNum").getAsInt());
    }
}
