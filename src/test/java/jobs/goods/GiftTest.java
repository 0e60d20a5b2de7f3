/*
 * Exercises the one-to-one gift panel, opened either from another user's profile page or from a
 * private chat. Each test grants currency 100 to the signed-in user, taps send, and then reads the
 * backend's GoodsHandlers state to confirm the coins left and the gifts received. The panel's
 * preselected gift is the rose, so a plain send costs 10. Other tests cover the refusal when coins
 * run short and the conversion of ten roses into a ring.
 */
package jobs.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.chat.activity.ChatActivity;
import com.lorvovex.voicefun.userCenter.activity.UserDetailActivity;

import com.lorvovex.voicefun.userCenter.activity.MyWalletActivity;

import app.dialog3.ConfirmDialog;
import gift.exchange.GiftConvertDialog;
import backend.GoodsHandlers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppDriver;

/** Sending a gift from another user's profile or a private chat: a rose costs 10 coins, a ring 100. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {
    /**
     * Gift ids as recorded by state.received.
     */
    private static final int ROSE = 201, RING = 204;
    private GoodsApp goods;
    /**
     * The receiver of every gift here, and the user whose profile or chat is opened.
     */
    private int friendId;

    @Before
    public void setUp() throws Exception {
        goods = new GoodsApp("13800000002");
        JsonObject friend = GoodsApp.newUser(goods.backend, "13800000003");
        friendId = friend.get("userId").getAsInt();
    }

    @After
    public void tearDown() {
        goods.close();
    }

    private void openFriendsGiftPanel() {
        // Opens the friend's profile in PAGE_TYPE_ALTERNATE mode, passing the id as a string;
        // tv_send_gift then opens the gift panel.
        goods.home().open(UserDetailActivity.class, new Intent()
                .putExtra(UserDetailActivity.KEY_USER_ID, String.valueOf(friendId))
                .putExtra(UserDetailActivity.KEY_PAGE_TYPE, UserDetailActivity.PAGE_TYPE_ALTERNATE));
        goods.app.click(R.id.tv_send_gift);
    }

    @Test
    public void giftFromProfileSpendsCoins() {
        GoodsHandlers state = GoodsHandlers.of(goods.backend);
        state.grant(goods.userId, 100, 100);
        openFriendsGiftPanel();
        TextView balance = goods.app.view(R.id.tv_balance);
        // Waiting for 100 before tapping send shows the panel has loaded the granted coins, so the
        // later 90 comes from the send itself.
        goods.app.until("the balance in the panel", () -> "100".equals(balance.getText().toString()));
        goods.app.click(R.id.tv_send);
        goods.app.until("the coins spent", () -> "90".equals(balance.getText().toString()));
        // 100 − 10 for one rose = 90, checked at the backend as well as in the panel.
        assertEquals(90, state.balance(goods.userId, 100));
        assertEquals(1, state.received(friendId, ROSE));
    }

    /** Too few coins: the server refuses, nothing is spent, and the app offers the wallet. */
    @Test
    public void giftWithTooFewCoinsIsRefused() {
        GoodsHandlers state = GoodsHandlers.of(goods.backend);
        // 5 coins is below the rose's price of 10, so the send must be refused.
        state.grant(goods.userId, 100, 5);
        openFriendsGiftPanel();
        goods.app.click(R.id.tv_send);
        goods.app.until("the balance-insufficient dialog", () -> goods.app.dialog() instanceof ConfirmDialog);
        // The backend state is unchanged: 5 coins remain and the friend has received no rose.
        assertEquals(5, state.balance(goods.userId, 100));
        assertEquals(0, state.received(friendId, ROSE));
        // Confirming the insufficient-balance dialog must lead to the wallet screen.
        goods.app.click(R.id.tv_confirm);
        goods.app.until("the wallet", () -> goods.app.activity() instanceof MyWalletActivity);
    }

    /** From a private chat the same gift goes through the chat's own presenter (user_gift). */
    @Test
    public void giftInPrivateChatSpendsCoins() {
        GoodsHandlers state = GoodsHandlers.of(goods.backend);
        state.grant(goods.userId, 100, 100);
        goods.home().open(ChatActivity.class, new Intent().putExtra(ChatActivity.EXTRA_USER_ID, String.valueOf(friendId)));
        goods.app.click(R.id.iv_menu_gift);
        TextView balance = goods.app.view(R.id.tv_balance);
        goods.app.until("the balance in the panel", () -> "100".equals(balance.getText().toString()));
        goods.app.click(R.id.tv_send);
        goods.app.until("the coins spent", () -> "90".equals(balance.getText().toString()));
        assertEquals(1, state.received(friendId, ROSE));
        // calls() lists the endpoint keys the app has called, and the chat's send must appear
        // there as user_gift.
        assertTrue(goods.backend.calls().contains("user_gift"));
    }

    /** Ten roses may be converted into one ring of the same worth before they are sent. */
    @Test
    public void tenRosesConvertedIntoARing() {
        GoodsHandlers state = GoodsHandlers.of(goods.backend);
        // 150 covers one ring at 100 and leaves the 50 checked at the end.
        state.grant(goods.userId, 100, 150);
        openFriendsGiftPanel();
        goods.app.click(R.id.ll_gift_num);
        // The count chooser is a PopupWindow, so it is reached through Robolectric's latest popup
        // and not the activity's views; a width above 0 means it has been laid out.
        View counts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        goods.app.until("the count choices", () -> counts.getWidth() > 0);
        clickRowWithText(counts, "10");
        TextView count = goods.app.view(R.id.ll_gift_num).findViewById(R.id.tv_gift_num);
        goods.app.until("ten chosen", () -> "10".equals(count.getText().toString()));
        goods.app.click(R.id.tv_send);
        goods.app.until("the conversion offer", () -> goods.app.dialog() instanceof GiftConvertDialog);
        // Accepts the conversion, so one ring is sent in place of ten roses.
        goods.app.click(R.id.tv_cast);
        goods.app.until("the ring received", () -> state.received(friendId, RING) == 1);
        assertEquals(0, state.received(friendId, ROSE));
        // 150 − 100 = 50: the ring's price, which equals ten roses at 10 each.
        assertEquals(50, state.balance(goods.userId, 100));
    }

    /**
     * Searches depth-first for a TextView whose text equals the given text. From a match it climbs
     * to the nearest view with a click listener, or the root, and taps that, because the listener
     * may sit on the row container rather than on the label.
     */
    private static void clickRowWithText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View row = view;
            while (!row.hasOnClickListeners() && row.getParent() instanceof View) {
                row = (View) row.getParent();
            }
            AppDriver.tap(row);
            // Returns only from this branch; the loop over siblings above continues, so a second
            // equal text elsewhere would also be tapped.
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickRowWithText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
