package jobs.user;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.lorvovex.voicefun.R;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Home → find-CP tab: the cards show users to match with (home_find_cp); "find now" applies to
 * the checked ones (friend_applys), whose applications then wait at them.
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
        user.home();
        user.app.click(R.id.rl_find_cp);
        user.untilShown("Olga");
        user.untilShown("Pia");
        user.app.click(R.id.rl_home_find_now);
        user.app.until("the applications sent", () -> user.backend.calls().contains("friend_applys"));
        user.app.run(500);
        assertEquals(1, appliesFromMeAt(olga));
        assertEquals(1, appliesFromMeAt(pia));
        assertEquals(2, user.call("friend_apply_num", user.me.token).getAsJsonObject().get("applyNum").getAsInt());
    }
}
