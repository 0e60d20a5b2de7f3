/*
 * Makes two rooms and three more users, opens search from the voice tab and waits for the two
 * recommended rooms. Typing Moon and pressing search fills two result pages, read through results
 * and page: page 0 holds rooms and page 1 holds users, each found in the view tree by an Integer
 * tag. The word then shows in the history line, and after leaving and coming back it is among the
 * hot words. results is static because FriendSearchTest reads its user page the same way.
 */
package jobs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;
import com.lorvovex.voicefun.search.activity.SearchActivity;

import java.util.List;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Search from the voice tab's search bar (SearchActivity): recommended rooms, then the rooms and
 * users found, the word in the history, and among the hot words the next time.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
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
    public void findsRoomsAndUsersAndRemembersTheWord() throws Exception {
        BackendServer.User olga = home.register("Olga");
        BackendServer.User pete = home.register("Pete");
        home.register("Moonwalker");
        home.createRoom(olga, "Moonlight chat", 4, "1");
        home.createRoom(pete, "Sunny songs", 4, "2");
        home.home();
        home.app.click(R.id.rl_search);
        home.until(SearchActivity.class);
        RecyclerView recommended = ((EasyRecyclerAndHolderView) home.app.view(R.id.recycler_view_room)).getRecyclerView();
        // Both rooms made here are recommended before any search.
        home.app.until("the recommended rooms", () -> HomeApp.rows(recommended).size() == 2);

        home.app.type(R.id.et_search_content, "Moon");
        home.app.click(R.id.iv_search);
        // Only Moonlight chat contains Moon among the rooms.
        home.app.until("the rooms found", () -> rows(0).size() == 1);
        assertTrue(rows(0).get(0).contains("[Moonlight chat]"));
        home.app.until("the users found", () -> rows(1).size() == 1);
        // Moonwalker is the only user name containing Moon; Olga, Pete and Me do not match.
        assertTrue(rows(1).get(0).contains("[Moonwalker]"));
        // texts joins the history line's text children with no separator, so a single searched
        // word reads just Moon.
        assertEquals("Moon", texts(home.app.view(R.id.tv_id_historysearch_line)));

        // The word searched is a hot word the next time.
        home.app.click(R.id.iv_back);
        home.app.run(1100);
        home.app.click(R.id.rl_search);
        home.app.until("search again", () -> home.app.activity() instanceof SearchActivity);
        RecyclerView hot = ((EasyRecyclerAndHolderView) home.app.view(R.id.tv_id_hotsearch_line)).getRecyclerView();
        // List.contains needs a row whose whole text is [Moon], not a row that only holds it.
        home.app.until("the hot words", () -> HomeApp.rows(hot).contains("[Moon]"));
    }

    /** The rows of a result page of the search view: 0 rooms, 1 users. */
    private List<String> rows(int page) {
        return results(home, page);
    }

    /** The rows of a result page of the search view on screen: 0 rooms, 1 users. */
    static List<String> results(HomeApp home, int page) {
        // page returns null when no page carries the index, and getRecyclerView then fails.
        return HomeApp.rows(page((ViewGroup) home.app.view(R.id.fl_result), page).getRecyclerView());
    }

    private static EasyRecyclerAndHolderView page(ViewGroup parent, int index) {
        // Depth-first search matching the Integer tag; unlike RankingTest's page, it also looks
        // inside nested groups.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof EasyRecyclerAndHolderView && Integer.valueOf(index).equals(child.getTag())) {
                return (EasyRecyclerAndHolderView) child;
            }
            if (child instanceof ViewGroup) {
                EasyRecyclerAndHolderView found = page((ViewGroup) child, index);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String texts(ViewGroup group) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            // Only direct TextView children are read; nested text views are skipped.
            if (group.getChildAt(i) instanceof android.widget.TextView) {
                out.append(((android.widget.TextView) group.getChildAt(i)).getText());
            }
        }
        return out.toString();
    }
}
