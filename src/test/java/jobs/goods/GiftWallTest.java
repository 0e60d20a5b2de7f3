/*
 * Covers the profile's gift wall. A second user sends gifts through the backend; then the app's
 * profile tab is checked for its level links, the wall cell's count, unlocking the gift's story,
 * and the choice of which sender the cell shows. The results are read back from
 * goods_revenue_goods with the signed-in user's token, whose first entry is that gift. Last, a
 * third user receives two of the same gift, and that user's profile must show its own count.
 */
package jobs.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvovex.voicefun.R;

import com.lorvovex.voicefun.userCenter.activity.UserDetailActivity;
import com.lorvovex.voicefun.main.activity.WebViewActivity;

import app.dialog2.GiftWallDialog;
import app.util2.RoomNavigator;
import backend.GoodsHandlers;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.AppDriver;

/** The gift wall on one's own profile, unlocking a gift's story once enough were received, and another user's wall. */
@RunWith(RobolectricTestRunner.class)
public class GiftWallTest {
    private GoodsApp goods;

    @Before
    public void setUp() throws Exception {
        goods = new GoodsApp("13800000008");
    }

    @After
    public void tearDown() {
        goods.close();
    }

    @Test
    public void receivedGiftsShowOnTheWallAndUnlockTheirStory() throws Exception {
        GoodsHandlers state = GoodsHandlers.of(goods.backend);
        JsonObject friend = GoodsApp.newUser(goods.backend, "13800000010");
        state.grant(friend.get("userId").getAsInt(), 100, 50);
        GoodsApp.call(goods.backend, "goods_send", "_token=" + friend.get("token").getAsString() + "&user_id=" + goods.userId
                + "&gift_id=201&gift_num=3&goods_send_type=1&global_notice_state=0");

        goods.home();
        goods.app.click(R.id.rl_me);
        // Wealth, charm and ranking open their level pages.
        String[] pages = {"level_type_1", "level_type_2", "level"};
        int[] frames = {R.id.fl_wealth, R.id.fl_charm, R.id.fl_rank};
        for (int i = 0; i < pages.length; i++) {
            goods.app.click(frames[i]);
            goods.app.until(WebViewActivity.class);
            String url = shadowOf((WebView) goods.app.view(R.id.web_view)).getLastLoadedUrl();
            // The URL must be baseUrl, "/", the page name, then "?"; for example, the wealth frame
            // must load baseUrl/level_type_1?… with parameters after it.
            assertTrue(url, url.startsWith(goods.backend.baseUrl() + "/" + pages[i] + "?"));
            // Fetches the loaded URL directly from the test backend to confirm it serves an HTML
            // page with a title.
            assertTrue(new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8).contains("<title>"));
            // Back must return to the profile before the next frame is clicked, since the frames
            // live on that screen.
            goods.app.activity().onBackPressed();
            goods.app.until("the profile again", () -> !(goods.app.activity() instanceof WebViewActivity));
        }
        View rose = goods.scrollTo("the rose on the wall", R.id.tv_gift_name, "玫瑰");
        // Three were sent, so the cell's count reads x3.
        assertEquals("x3", ((TextView) rose.findViewById(R.id.tv_gift_num)).getText().toString());
        AppDriver.tap(rose);
        goods.app.until("the gift's story", () -> goods.app.dialog() instanceof GiftWallDialog
                && goods.app.dialog().findViewById(R.id.rl_state) != null);
        goods.app.click(R.id.rl_state);
        // Tapping rl_state must reach the backend's goods_unlock endpoint.
        goods.app.until("the first level unlocked", () -> goods.backend.calls().contains("goods_unlock"));
        JsonObject wall = GoodsApp.call(goods.backend, "goods_revenue_goods", "_token=" + goods.token).getAsJsonArray().get(0).getAsJsonObject();
        // The first wall entry now reports lockLevel 1.
        assertEquals(1, wall.get("lockLevel").getAsInt());

        // The wall's cell shows the first sender; its owner shows the one who sent most instead.
        goods.app.clickText("印记");
        goods.app.clickText("Show");
        // The toast must match exactly; waiting for it comes before the wall is read again.
        goods.app.until("the most-sender shown", () -> "已设置「赠送最多」展示".equals(goods.app.toast()));
        wall = GoodsApp.call(goods.backend, "goods_revenue_goods", "_token=" + goods.token).getAsJsonArray().get(0).getAsJsonObject();
        // Choosing to show the top sender sets firstSendState to 0 and maxSendState to 1, so the
        // two flags switch together.
        assertEquals(0, wall.get("firstSendState").getAsInt());
        assertEquals(1, wall.get("maxSendState").getAsInt());

        // Another user's page shows the gifts that user received.
        JsonObject pia = GoodsApp.newUser(goods.backend, "13800000011");
        GoodsApp.call(goods.backend, "goods_send", "_token=" + friend.get("token").getAsString() + "&user_id=" + pia.get("userId").getAsInt()
                + "&gift_id=201&gift_num=2&goods_send_type=1&global_notice_state=0");
        // Opens the third user's page directly by id, with 0 as the other argument, rather than by
        // a tap in the UI.
        RoomNavigator.openUserApplyPage(goods.app.activity(), pia.get("userId").getAsInt(), 0);
        goods.app.until(UserDetailActivity.class);
        View piasRose = goods.scrollTo("the rose on Pia's wall", R.id.tv_gift_name, "玫瑰");
        assertEquals("x2", ((TextView) piasRose.findViewById(R.id.tv_gift_num)).getText().toString());
    }
}
