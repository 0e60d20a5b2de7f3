/*
 * Checks the Mine screen: my id, my name with its wealth and charm badges, a picture on every menu
 * row, and the partner row opening the partner web page. The single test first exchanges gifts at
 * the backend so that both levels exist, then goes home and opens Mine. It waits on each part of
 * the UI before asserting on it. The picture helper walks a view tree to tell whether a row shows
 * any image at all.
 */
package jobs.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvovex.voicefun.main.activity.WebViewActivity;
import com.lorvovex.voicefun.userCenter.view.UserNameView;

import com.lorvovex.voicefun.R;

import java.io.InputStream;
import java.util.Arrays;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;
import backend.GoodsHandlers;
import start.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home → Me tab (my own page) → its side menu opens Mine, which shows my summary; its partner row opens the partner page. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private UserApp user;

    @Before
    public void setUp() throws Exception {
        user = new UserApp("Mina");
    }

    @After
    public void tearDown() {
        user.close();
    }

    @Test
    public void mineTabShowsMyNameAndId() throws Exception {
        // I give Olga 54 roses and she gives me 10: wealth 2 and charm 1 beside my name.
        BackendServer.User olga = user.register("13800000002", "Olga", 2);
        GoodsHandlers.of(user.backend).grant(user.me.userId, 100, 540);
        GoodsHandlers.of(user.backend).grant(olga.userId, 100, 100);
        user.call("goods_send", user.me.token, "user_id", String.valueOf(olga.userId), "gift_id", "201", "gift_num", "54", "goods_send_type", "1", "global_notice_state", "0");
        user.call("goods_send", olga.token, "user_id", String.valueOf(user.me.userId), "gift_id", "201", "gift_num", "10", "goods_send_type", "1", "global_notice_state", "0");
        user.home();
        user.app.openMine();
        TextView id = user.app.view(R.id.tv_id);
        // Waiting on the id lets the profile load before the name and badges are read.
        user.app.until("my ID on Mine", () -> id.getText().toString().contains(String.valueOf(user.me.userId)));
        // UserNameView's own getText gives the nickname alone, without the badge digits that texts
        // collects below.
        assertEquals("Mina", ((UserNameView) user.app.view(R.id.tv_name)).getText());
        View me = user.app.view(R.id.tv_name);
        // A width above zero means both badge pictures are laid out, not only attached.
        user.app.until("my level badges", () -> me.findViewById(R.id.iv_wealth_nameplate).getWidth() > 0 && me.findViewById(R.id.iv_charm_nameplate).getWidth() > 0);
        // texts collects every text inside the name view in order: the name, then the wealth
        // digit, then the charm digit.
        assertEquals(Arrays.asList("Mina", "2", "1"), AppDriver.texts(me));
        // The plain name text inside the name view, compared by text size with the id text.
        TextView name = user.app.view(R.id.tv_name).findViewById(R.id.tv_nick_name_custom);
        assertTrue("my name is drawn larger than my ID", name.getTextSize() > id.getTextSize());
        // The rows are looked up under the parent of ll_setting, the container that holds every
        // menu row checked here.
        View mine = (View) user.app.view(R.id.ll_setting).getParent();
        for (int row : new int[] {R.id.ll_my_room, R.id.ll_my_wallet, R.id.ll_shop, R.id.ll_my_follow_room, R.id.ll_recently_view,
                R.id.ll_global_notify, R.id.ll_partner, R.id.ll_new_user, R.id.ll_idea_back, R.id.ll_setting}) {
            assertTrue("each row of Mine shows its picture", picture(mine.findViewById(row)));
        }

        user.app.click(R.id.ll_partner);
        user.until(WebViewActivity.class);
        // Robolectric's shadow records the last URL the WebView was asked to load, because no real
        // page is rendered.
        String url = shadowOf((WebView) user.app.view(R.id.web_view)).getLastLoadedUrl();
        // Only the path is checked, not the value of code.
        assertTrue(url, url.startsWith(user.backend.baseUrl() + "/2101partner?code="));
        // The URL is fetched straight from the backend to show that it serves the page with the
        // expected title.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>合伙人</title>"));
        }
    }

    /**
     * True when the view, or any view below it, shows a picture: a visible ImageView with a
     * drawable, or a TextView with a drawable at its start (index 0 of the relative compound
     * drawables). The search is depth first and stops at the first hit.
     */
    private static boolean picture(View view) {
        if (view instanceof ImageView && view.getVisibility() == View.VISIBLE && ((ImageView) view).getDrawable() != null
                || view instanceof TextView && ((TextView) view).getCompoundDrawablesRelative()[0] != null) {
            return true;
        }
        // The ViewGroup test sits in the loop condition, so a leaf that shows no picture ends at
        // once with false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (picture(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }
}
