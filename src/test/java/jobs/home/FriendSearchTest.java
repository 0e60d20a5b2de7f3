/*
 * Opens the friends' search screen after home is up, types part of a name and presses search. The
 * user results are read through SearchTest.results on page 1, the users page; two users are
 * registered so that the query has one match and one non-match.
 */
package jobs.home;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.friend.activity.SearchUserAndRoomActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The friends' search (SearchUserAndRoomActivity, opened as the friend list's toolbar opens it):
 * the users found by name.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendSearchTest {
    private HomeApp home;

    @Before
    public void setUp() throws Exception {
        home = new HomeApp();
    }

    @After
    public void tearDown() {
        home.close();
    }

    @Test
    public void friendsSearchFindsUsers() throws Exception {
        home.register("Moonwalker");
        home.register("Sunny");
        home.home();
        home.app.activity().startActivity(new Intent(home.app.activity(), SearchUserAndRoomActivity.class));
        home.until(SearchUserAndRoomActivity.class);
        home.app.type(R.id.et_search_content, "Sun");
        home.app.click(R.id.iv_search);
        // Exactly one user: neither Moonwalker nor the signed-in user contains Sun.
        home.app.until("the users found", () -> SearchTest.results(home, 1).size() == 1);
        assertTrue(SearchTest.results(home, 1).get(0).contains("[Sunny]"));
    }
}
