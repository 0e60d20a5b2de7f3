/*
 * Drives the shop screens end to end against the test backend. Each test seeds a goods balance
 * through GoodsHandlers, opens a shop activity from the home screen and taps through the exchange
 * or send flow. It then checks ownership and balances on the backend rather than on screen. A
 * fresh GoodsApp is built before each test and closed after it, so balances set by grant never
 * carry over. Every step that depends on a backend answer or a dialog is guarded by a labelled
 * goods.app.until before the next tap.
 */
package jobs.goods;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.gson.JsonObject;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.friend.activity.RelationWallActivity;
import com.lorvovex.voicefun.shop.activity.IntegralShopActivity;
import com.lorvovex.voicefun.shop.activity.ShopHomeActivity;

import app.decompose.ExchangeDialog;
import app.manager.CurrentFriendManager;
import app.decompose.SendGoodsDialog;
import app.dialog3.ConfirmDialog;
import backend.GoodsHandlers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.AppDriver;

/** The shop: decorations for fragments, for oneself or a friend; the points shop: gifts for points. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /**
     * Goods id of the crown tile; both decoration tests check ownership against it.
     */
    private static final int CROWN = 301;
    private GoodsApp goods;

    @Before
    public void setUp() throws Exception {
        goods = new GoodsApp("13800000004");
    }

    @After
    public void tearDown() {
        goods.close();
    }

    /**
     * Waits until the crown's row exists, then looks it up again, so callers always get the row
     * found after the list has loaded; rows are matched by the text of their name view.
     */
    private View crownTile() {
        goods.app.until("the crown in the shop", () -> goods.row(R.id.tv_headgear_name, "皇冠") != null);
        return goods.row(R.id.tv_headgear_name, "皇冠");
    }

    @Test
    public void buyADecorationWithFragments() {
        GoodsHandlers state = GoodsHandlers.of(goods.backend);
        // Seeds 100 of goods type 106; the crown's price follows from the result: 100 less the
        // cost leaves 20, so the crown costs 80.
        state.grant(goods.userId, 106, 100);
        goods.home().open(ShopHomeActivity.class, null);
        // Waits for pictures as well as rows, so the tap below lands only after the list has bound
        // its images.
        goods.app.until("the crown's picture, and the egg machine's cat ears with theirs", () -> RoomGiftTest.loaded(crownTile().findViewById(R.id.iv_headgear_icon))
                && goods.row(R.id.tv_headgear_name, "猫耳") != null && RoomGiftTest.loaded(goods.row(R.id.tv_headgear_name, "猫耳").findViewById(R.id.iv_headgear_icon)));
        AppDriver.tap(crownTile().findViewById(R.id.tv_exchange));
        goods.app.until("the confirmation", () -> goods.app.dialog() instanceof ConfirmDialog);
        goods.app.click(R.id.tv_confirm);
        // The purchase is confirmed on the backend before the balance is compared.
        goods.app.until("the crown bought", () -> state.owned(goods.userId, CROWN) == 1);
        assertEquals(20, state.balance(goods.userId, 106));
        // Switching to the Entrance tab checks that its tiles also load with their pictures.
        goods.app.clickText("Entrance");
        goods.app.until("the car's picture on its Entrance tile", () -> goods.row(R.id.tv_door_name, "座驾") != null
                && RoomGiftTest.loaded(goods.row(R.id.tv_door_name, "座驾").findViewById(R.id.iv_door_pic)));
    }

    @Test
    public void giveADecorationToAFriend() throws Exception {
        GoodsHandlers state = GoodsHandlers.of(goods.backend);
        state.grant(goods.userId, 106, 100);
        JsonObject friend = GoodsApp.newUser(goods.backend, "13800000005");
        int friendId = friend.get("userId").getAsInt();
        // The friendship is made on the backend: an apply signed with this user's token, then an
        // agree signed with the friend's token.
        GoodsApp.call(goods.backend, "friend_apply", "_token=" + goods.token + "&user_id=" + friendId + "&apply_type=0");
        GoodsApp.call(goods.backend, "friend_agree", "_token=" + friend.get("token").getAsString() + "&user_id=" + goods.userId);

        goods.home();
        // Waits until the friend list loaded by the home screen holds the friend before the shop
        // is opened.
        goods.app.until("the friend list loaded", () -> CurrentFriendManager.getInstance().findFriend(friendId) != null);
        goods.open(ShopHomeActivity.class, null);
        AppDriver.tap(crownTile().findViewById(R.id.tv_send_or_get));
        goods.app.until("the friend picker", () -> goods.app.activity() instanceof RelationWallActivity);
        String name = friend.get("nickName").getAsString();
        goods.app.until("the friend in the list", () -> goods.app.screen().contains(name));
        AppDriver.tap(goods.row(R.id.tv_user_name, name));
        goods.app.until("the send dialog", () -> goods.app.dialog() instanceof SendGoodsDialog);
        goods.app.click(R.id.tv_send);
        // Giving charges the giver the same 80 (100 down to 20), and the crown ends up with the
        // friend only; the giver owns none.
        goods.app.until("the crown given", () -> state.owned(friendId, CROWN) == 1);
        assertEquals(20, state.balance(goods.userId, 106));
        assertEquals(0, state.owned(goods.userId, CROWN));
    }

    /** The points shop sells gifts for points; they go into the backpack. */
    @Test
    public void buyAGiftWithPoints() {
        GoodsHandlers state = GoodsHandlers.of(goods.backend);
        // 12 points of type 107 are granted; 7 remain after the exchange, so it cost 5.
        state.grant(goods.userId, 107, 12);
        goods.home().open(IntegralShopActivity.class, null);
        goods.app.until("the rose for points", () -> goods.row(R.id.tv_headgear_name, "玫瑰") != null);
        AppDriver.tap(goods.row(R.id.tv_headgear_name, "玫瑰").findViewById(R.id.tv_exchange));
        goods.app.until("the count to exchange", () -> goods.app.dialog() instanceof ExchangeDialog);
        // Raises the count in the exchange dialog once before confirming.
        goods.app.click(R.id.tv_increase);
        goods.app.click(R.id.id_tv_confirm);
        goods.app.until("the rose in the backpack", () -> state.owned(goods.userId, 201) == 1);
        assertEquals(7, state.balance(goods.userId, 107));
    }
}
