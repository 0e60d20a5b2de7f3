package jobs.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.main.activity.WebViewActivity;
import com.lorvovex.voicefun.shop.activity.RollMachineActivity;
import com.lorvovex.voicefun.shop.activity.RollPrizePreviewActivity;

import com.lorvovex.voicefun.userCenter.activity.PrizeHistoryActivity;
import com.lorvovex.voicefun.userCenter.activity.SpreadApplicationActivity;

import app.decompose.LuckListDialog;
import app.dialog2.IconGridDialog;
import app.util2.RoomNavigator;
import backend.GoodsHandlers;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The egg machine (a draw costs coins, its prize goes into the backpack; the prizes to win; its help page) and the invitation boxes. */
@RunWith(RobolectricTestRunner.class)
public class LotteryTest {
    private GoodsApp goods;

    @Before
    public void setUp() throws Exception {
        goods = new GoodsApp("13800000007");
    }

    @After
    public void tearDown() {
        goods.close();
    }

    @Test
    public void oneDrawSpendsCoinsForAPrize() throws Exception {
        GoodsHandlers state = GoodsHandlers.of(goods.backend);
        // 100 coins for one 20-coin draw, which leaves 80.
        state.grant(goods.userId, 100, 100);
        goods.home();
        RoomNavigator.handleDeepLink(goods.app.activity(), "to://luck_egg"); // the shop, and the egg machine over it
        goods.app.until(RollMachineActivity.class);
        // The button's image is set before the price arrives.
        assertTrue(((ImageView) goods.app.view(R.id.iv_roll_one)).getDrawable() != null); // the draw-once button's picture with its word
        TextView price = goods.app.view(R.id.tv_roll_one_num);
        goods.app.until("the price of a draw", () -> "20".equals(price.getText().toString()));
        goods.app.click(R.id.iv_roll_one);
        // The screen dump must hold a line ending in "] 80", the 80 left after 100 − 20.
        goods.app.until("the coins spent", () -> goods.app.screen().contains("] 80\n"));
        assertEquals(80, state.balance(goods.userId, 100));
        // The egg keeps turning until it is tapped (no animation file plays here).
        goods.app.click(R.id.svga_roll_play_one);
        goods.app.until("the prize with its picture", () -> goods.app.dialog() instanceof LuckListDialog
                && RoomGiftTest.loaded(goods.app.view(R.id.iv_pic)));
        int prizes = 0;
        // Sums the user's holdings over these goods ids; after one draw exactly one item among
        // them must be owned.
        for (int goodsId : new int[]{201, 202, 203, 204, 301, 302, 401, 601}) {
            prizes += state.owned(goods.userId, goodsId);
        }
        assertEquals(1, prizes);

        goods.app.dialog().dismiss();
        goods.app.click(R.id.ll_prize_preview);
        // The prize preview screen counts as loaded once its text contains Forever.
        goods.app.until("the prizes to win", () -> goods.app.activity() instanceof RollPrizePreviewActivity && goods.app.screen().contains("Forever"));
        goods.app.activity().onBackPressed();
        goods.app.until("the egg machine again", () -> goods.app.activity() instanceof RollMachineActivity);
        goods.app.click(R.id.ll_roll_help);
        goods.app.until("the help page", () -> goods.app.activity() instanceof WebViewActivity);
        String url = shadowOf((WebView) goods.app.view(R.id.web_view)).getLastLoadedUrl();
        // The help link must be exactly baseUrl plus /luck_desc, with no query parameters.
        assertEquals(goods.backend.baseUrl() + "/luck_desc", url);
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>扭蛋说明</title>"));
        }
    }

    /** A box earned by an invitation opens once, through the luck link, for one prize it then lists. */
    @Test
    public void invitationBoxOpensForAPrize() {
        GoodsHandlers state = GoodsHandlers.of(goods.backend);
        // One box at the backend allows one draw, so the counter goes from 1 to 0.
        state.giveBoxes(goods.userId, 1);
        goods.home();
        RoomNavigator.handleDeepLink(goods.app.activity(), "luck://1");
        goods.app.until("the boxes", () -> goods.app.activity() instanceof SpreadApplicationActivity
                && goods.app.screen().contains("Draws left: 1"));
        goods.app.click(R.id.iv_button_checkone);
        goods.app.until("the prize", () -> goods.app.dialog() instanceof IconGridDialog);
        goods.app.until("no box left", () -> goods.app.screen().contains("Draws left: 0"));
        // Each kind of prize adds one: exactly 10 of currency 100, exactly 20 of currency 101, or
        // one of gift 201. The sum must be exactly 1.
        int prizes = (state.balance(goods.userId, 100) == 10 ? 1 : 0) + (state.balance(goods.userId, 101) == 20 ? 1 : 0)
                + state.owned(goods.userId, 201);
        assertEquals(1, prizes);

        // Picks the name the history should show from whichever holding matched, checking the gift
        // first, then the coins, otherwise the third name.
        String prize = state.owned(goods.userId, 201) == 1 ? "玫瑰" : state.balance(goods.userId, 100) == 10 ? "金币" : "钻石";
        goods.app.click(R.id.tv_button_prizehistory);
        // The history row's icon must also finish loading, checked with RoomGiftTest.loaded.
        goods.app.until("the prize in the history, with its picture", () -> goods.app.activity() instanceof PrizeHistoryActivity
                && goods.app.screen().contains(prize) && goods.row(R.id.iv_item_icon, null) != null
                && RoomGiftTest.loaded(goods.row(R.id.iv_item_icon, null).findViewById(R.id.iv_item_icon)));
    }
}
