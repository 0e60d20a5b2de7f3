/*
 * Checks home's bottom bar. An operator entrance is stored at the backend with a window from one
 * minute ago to one hour ahead, so it is current when home loads, and the test waits for its view
 * to show. It then clicks each tab in turn and uses shown to check which page of the home
 * container is visible, ending back on the voice tab.
 */
package jobs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.main.activity.HomeActivity;

import app.home.HomeFindCpFragment;
import app.home.HomeFriendFragment;
import app.home.HomeVoiceFragment;
import app.ui.fragment.UserDetailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home: the operator's entrance, and the bottom bar's four tabs, each showing the page the vest (ShengQu) builds for it. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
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
    public void eachTabShowsItsPage() {
        long now = System.currentTimeMillis();
        // Start 60000 ms back and end 3600000 ms ahead, so the entrance is in effect for the whole
        // test.
        home.rooms.entrance(1, "活动", "https://www.example.com/event", "entrance/event.png", now - 60000, now + 3600000);
        HomeActivity screen = home.home();
        home.app.until("the operator's entrance on home", () -> screen.findViewById(R.id.id_home_enter).isShown());
        assertEquals(HomeActivity.TAB_VOICE, screen.getCurrentTab());
        assertTrue(shown(screen) instanceof HomeVoiceFragment);

        home.app.click(R.id.rl_find_cp);
        assertEquals(HomeActivity.TAB_FIND_CP, screen.getCurrentTab());
        assertTrue(shown(screen) instanceof HomeFindCpFragment);

        home.app.click(R.id.rl_message);
        // For the message tab only the page is checked, not the current-tab value.
        assertTrue(shown(screen) instanceof HomeFriendFragment);

        home.app.click(R.id.rl_me);
        assertTrue(shown(screen) instanceof UserDetailFragment);
        assertTrue(screen.findViewById(R.id.rl_me).isSelected());

        home.app.click(R.id.rl_voice);
        assertTrue(shown(screen) instanceof HomeVoiceFragment);
        assertTrue(screen.findViewById(R.id.rl_voice).isSelected());
        home.app.run(300);
    }

    /** The one page of the home container that is not hidden. */
    private static Fragment shown(HomeActivity screen) {
        Fragment shown = null;
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            // Only pages in the home container count; a second visible one fails the test at once,
            // so each tab switch must hide the previous page.
            if (page.getId() == R.id.id_fl_container && !page.isHidden()) {
                assertTrue("two pages shown", shown == null);
                shown = page;
            }
        }
        // null when every page is hidden, which fails the instanceof checks.
        return shown;
    }
}
