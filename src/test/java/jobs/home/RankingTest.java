/*
 * Builds today's gift totals at the backend, then opens the ranking screen from the voice tab's
 * crown and reads its pages. Two senders get 1000 gold each, and three gifts give the numbers
 * checked. A rose counts 10 and a car 520, so Sam gives 520, Olga gives 40, Pete receives 550 and
 * Sam receives 10. rows, nameView and page find a ranking page by the tag on its view and read its
 * list or a user's name view.
 */
package jobs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;
import com.lorvovex.voicefun.main.activity.WealthRankingListActivity;

import java.util.List;

import backend.BackendServer;
import backend.GoodsHandlers;
import start.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rankings (RankPageFragment, opened with the crown of the voice tab): today's givers (wealth)
 * and receivers (charm) of gifts, the most first.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {
    /**
     * Goods ids at the backend: GOLD is what is granted and spent, ROSE and CAR are the gifts.
     */
    private static final int GOLD = 100, ROSE = 201, CAR = 202;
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
    public void ranksTodaysGiversAndReceivers() throws Exception {
        BackendServer.User olga = home.register("Olga");
        BackendServer.User pete = home.register("Pete");
        BackendServer.User sam = home.register("Sam");
        // Only the senders need gold; Pete only receives.
        GoodsHandlers.of(home.backend).grant(olga.userId, GOLD, 1000);
        GoodsHandlers.of(home.backend).grant(sam.userId, GOLD, 1000);
        gift(olga, pete, ROSE, 3);
        gift(sam, pete, CAR, 1);
        // Olga sends three roses and then one, 40 in all; Sam sends one car, 520.
        gift(olga, sam, ROSE, 1);
        home.home();
        home.app.click(R.id.iv_home_king);
        home.until(WealthRankingListActivity.class);

        // Three rows for two givers: row 0 is not checked, and the givers start at row 1, the most
        // first.
        home.app.until("today's givers", () -> rows(0).size() == 3);
        List<String> wealth = rows(0);
        // Sam ranks 1 with 520, ahead of Olga with 40.
        assertTrue(wealth.toString(), wealth.get(1).contains("[1]") && wealth.get(1).contains("[Sam]") && wealth.get(1).contains("[520]"));
        assertTrue(wealth.get(2).contains("[2]") && wealth.get(2).contains("[Olga]") && wealth.get(2).contains("[40]"));
        // Sam's wealth level (2, the car) on the badge beside his name.
        View name = nameView(0, "Sam");
        home.app.until("Sam's wealth badge", () -> name.findViewById(R.id.iv_wealth_nameplate).getWidth() > 0);
        assertEquals("2", ((TextView) name.findViewById(R.id.tv_wealth_level_name)).getText().toString());
        home.app.until("today's receivers", () -> rows(2).size() == 3);
        List<String> charm = rows(2);
        // Pete receives 30 from the roses plus 520 from the car, 550; Sam receives 10 from Olga's
        // rose.
        assertTrue(charm.toString(), charm.get(1).contains("[Pete]") && charm.get(1).contains("[550]"));
        assertTrue(charm.get(2).contains("[Sam]") && charm.get(2).contains("[10]"));
        // The charm tab shows charm badges alone: Pete's charm 2, not Sam's wealth 2.
        View receiver = nameView(2, "Pete");
        home.app.until("Pete's charm badge", () -> receiver.findViewById(R.id.iv_charm_nameplate).getWidth() > 0);
        assertEquals("2", ((TextView) receiver.findViewById(R.id.tv_charm_level_name)).getText().toString());
        // On the charm page Sam's wealth badge is gone, even though he has wealth.
        assertEquals(View.GONE, nameView(2, "Sam").findViewById(R.id.fl_wealth_nameplate).getVisibility());
        // Olga's gold fell by exactly the 40 she spent.
        assertEquals(1000 - 40, GoodsHandlers.of(home.backend).balance(olga.userId, GOLD));
    }

    /** A gift sent from the sender's phone. */
    private void gift(BackendServer.User from, BackendServer.User to, int giftId, int num) throws Exception {
        home.call("user_gift", from.token, "gift_id", String.valueOf(giftId), "gift_num", String.valueOf(num),
                "user_id", String.valueOf(to.userId), "goods_send_type", "1");
    }

    /** The rows of a ranking page: 0 wealth today, 1 this week, 2 charm today, 3 this week. */
    private List<String> rows(int page) {
        // The page is taken from the direct children of the pager only.
        return HomeApp.rows(page((ViewGroup) home.app.view(R.id.view_pager), page).getRecyclerView());
    }

    /** The name view (with its badges) showing a user's name on a ranking page. */
    private View nameView(int page, String user) {
        View name = AppDriver.find(page((ViewGroup) home.app.view(R.id.view_pager), page), user);
        // Climbs from the view showing the name up to its name view, so that view must be one of
        // its ancestors.
        while (name.getId() != R.id.id_tv_name) {
            name = (View) name.getParent();
        }
        return name;
    }

    private static EasyRecyclerAndHolderView page(ViewGroup parent, int index) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Pages are told apart by an Integer tag equal to the index, not by their order among
            // the children.
            if (child instanceof EasyRecyclerAndHolderView && Integer.valueOf(index).equals(child.getTag())) {
                return (EasyRecyclerAndHolderView) child;
            }
        }
        // Unlike SearchTest's page, this one does not recurse and fails instead of returning null.
        throw new AssertionError("no page " + index);
    }
}
