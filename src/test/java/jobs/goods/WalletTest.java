/*
 * Exercises the wallet flows from MyWalletActivity against the test backend: recharge up to the
 * pay service, exchanging one balance for another, withdrawal behind an SMS check, and the bill
 * pages. Each test seeds balances with GoodsHandlers, drives the screens through goods.app, and
 * reads the outcome back from the backend, so both the screen text and the stored balances are
 * checked. Goods type 100 is the balance the wallet shows as coins and 101 the one it shows as
 * diamonds, as the balance fields' checks bear out. Each test gets a fresh GoodsApp that is closed
 * afterwards.
 */
package jobs.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.activity.MyWalletActivity;

import app.dialog2.ChildPayAgreeDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lorvovex.voicefun.userCenter.activity.BillActivity;
import com.lorvovex.voicefun.userCenter.activity.ExchangeGoldActivity;
import com.lorvovex.voicefun.userCenter.activity.VerifyIdentityActivity;
import com.lorvovex.voicefun.userCenter.activity.WithdrawActivity;

import app.dialog2.ExchangeSuccessDialog;
import app.dialog2.WithdrawSuccessDialog;
import backend.GoodsHandlers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import start.AppDriver;

/** The wallet: recharge (a pay service cannot complete here), diamonds to coins, withdrawal, bills. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private GoodsApp goods;

    @Before
    public void setUp() throws Exception {
        goods = new GoodsApp("13800000001");
    }

    @After
    public void tearDown() {
        goods.close();
    }

    /** An order is created for the tier; the pay service answers unpaid, so no coins arrive. */
    @Test
    public void rechargeCreatesAnOrderThatStaysUnpaid() {
        // 25 coins up front, so the unchanged 25 at the end shows that the failed payment added
        // nothing.
        GoodsHandlers.of(goods.backend).grant(goods.userId, 100, 25);
        // The phone has Alipay installed (the app looks for an activity of its scheme).
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "AlipayEntry";
        // Without this entry Robolectric's package manager resolves nothing for the alipays
        // intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);
        goods.home().open(MyWalletActivity.class, null);
        TextView coins = goods.app.view(R.id.tv_coin_balance);
        // The balance view is captured once and re-read on each poll, so the same view is checked
        // again at the end.
        goods.app.until("the coin balance", () -> "25".equals(coins.getText().toString()));

        goods.app.click(R.id.rl_ali_pay);
        RecyclerView tiers = goods.app.view(R.id.recycler_view);
        goods.app.until("the recharge tiers", () -> tiers.getChildCount() > 0);
        // The first tap on a tier brings up the minor-pay notice instead of paying; it must be
        // dismissed before the tier is tapped again.
        AppDriver.tap(tiers.getChildAt(0).findViewById(R.id.tv_price));
        goods.app.until("the minor-pay notice", () -> goods.app.dialog() instanceof ChildPayAgreeDialog);
        goods.app.click(R.id.tv_know);
        goods.app.run(1000); // the price button takes one tap a second
        AppDriver.tap(tiers.getChildAt(0).findViewById(R.id.tv_price));

        String failed = RuntimeEnvironment.getApplication().getString(R.string.text_recharge_failed);
        // The order's close call is awaited separately, since the toast alone does not show that
        // the backend received it.
        goods.app.until("the payment's answer", () -> failed.equals(goods.app.toast()));
        goods.app.until("the order closed", () -> goods.backend.calls().contains("recharge_finish"));
        // The order list's string form is compared whole: exactly one closed order of 600 fen, so
        // an extra order fails the check.
        assertEquals("[R00000001 closed 600 fen]", GoodsHandlers.of(goods.backend).orders(goods.userId).toString());
        assertEquals(25, GoodsHandlers.of(goods.backend).balance(goods.userId, 100));
        // Gives the screen time to refresh before checking that it still shows 25 and the wallet
        // is still open.
        goods.app.run(200);
        assertEquals("25", coins.getText().toString());
        assertTrue(goods.app.activity() instanceof MyWalletActivity);
    }

    /** Diamonds are exchanged for coins in groups of ten, two diamonds a coin. */
    @Test
    public void exchangeDiamondsForCoins() {
        GoodsHandlers state = GoodsHandlers.of(goods.backend);
        // 125 diamonds granted; 100 are exchanged, a multiple of ten, leaving 25.
        state.grant(goods.userId, 101, 125);
        goods.home().open(MyWalletActivity.class, null);
        goods.app.click(R.id.ll_coin_container);
        goods.app.until("the exchange screen", () -> goods.app.activity() instanceof ExchangeGoldActivity);
        TextView diamonds = goods.app.view(R.id.tv_paw_balance);
        goods.app.until("the diamond balance", () -> "125".equals(diamonds.getText().toString()));
        goods.app.untilShown("2 diamonds make 1 coin");
        goods.app.type(R.id.et_exchange_chili_num, "100");
        goods.app.click(R.id.bt_exchange);
        goods.app.until("the exchange result", () -> goods.app.dialog() instanceof ExchangeSuccessDialog);
        assertEquals(25, state.balance(goods.userId, 101));
        // 100 diamonds at two per coin make 50 coins.
        assertEquals(50, state.balance(goods.userId, 100));
    }

    /** Earnings go out to the signed account once the SMS code is right; a wrong code is refused. */
    @Test
    public void withdrawDiamondsWithTheSmsCode() {
        GoodsHandlers state = GoodsHandlers.of(goods.backend);
        state.grant(goods.userId, 101, 1500);
        // With the account approved beforehand, the diamond tile leads to WithdrawActivity, and
        // its account field shows the approved account.
        state.approveAccount(goods.userId, "张三", "zhangsan@example.com");
        goods.home().open(MyWalletActivity.class, null);
        goods.app.click(R.id.ll_diamond_container);
        goods.app.until("the withdraw screen", () -> goods.app.activity() instanceof WithdrawActivity);
        TextView account = goods.app.view(R.id.tv_account_num);
        goods.app.until("the signed account", () -> "zhangsan@example.com".equals(account.getText().toString()));
        goods.app.untilShown("withdraw at least 50 yuan.");
        // Checks the balance label and that the withdraw button has a background drawable.
        assertTrue("the balance's word and the button's shape", goods.app.findText("Diamonds") != null
                && goods.app.view(R.id.tv_withdraw).getBackground() != null);
        // 5 is below the 50-yuan minimum, so the tap is refused with a toast and no diamonds are
        // taken.
        goods.app.type(R.id.et_withdraw_num, "5");
        goods.app.click(R.id.tv_withdraw);
        goods.app.until("the minimum in yuan", () -> "Withdraw at least 50 yuan".equals(goods.app.toast()));
        goods.app.run(1000); // the button takes one tap a second
        // The next tap waits until the screen shows the 50-yuan amount.
        goods.app.untilShown("Withdraw 50 yuan");
        goods.app.click(R.id.tv_withdraw);
        goods.app.until("the identity check", () -> goods.app.activity() instanceof VerifyIdentityActivity);
        goods.app.click(R.id.tv_send_code);
        ViewPager pages = goods.app.view(R.id.view_pager);
        // Sending the code moves the identity pager from page 0 to page 1, where the code is
        // typed.
        goods.app.until("the code page", () -> pages.getCurrentItem() == 1);
        // The code the backend sent to this phone is read back, so that both a wrong code and the
        // right one can be typed.
        String code = goods.backend.smsCode("13800000001");

        String wrongCode = RuntimeEnvironment.getApplication().getString(R.string.text_input_code_err);
        // Always differs from the real code: 1111 if the real code is 0000, else 0000.
        goods.app.type(R.id.et_input_content, code.equals("0000") ? "1111" : "0000");
        goods.app.until("the wrong-code message", () -> wrongCode.equals(goods.app.toast()));
        // A refused code leaves all 1500 diamonds in place.
        assertEquals(1500, state.balance(goods.userId, 101));

        goods.app.type(R.id.et_input_content, code);
        goods.app.until("the withdrawal result", () -> goods.app.dialog() instanceof WithdrawSuccessDialog);
        goods.app.untilShown("Withdrawal requested");
        View cancel = goods.app.view(R.id.tv_cancel);
        // The cancel button must be the last child of its parent, at the bottom of the dialog.
        assertEquals("the button at the bottom", cancel, ((ViewGroup) cancel.getParent()).getChildAt(((ViewGroup) cancel.getParent()).getChildCount() - 1));
        assertTrue(goods.app.activity() instanceof WithdrawActivity);
        // 50 yuan took 1000 diamonds (1500 down to 500), which is 20 per yuan; the bill below
        // shows the same -1000.
        assertEquals(500, state.balance(goods.userId, 101));
        goods.open(BillActivity.class, null);
        goods.app.until("the withdrawal in the bill", () -> goods.app.screen().contains("Withdrew 50 yuan")
                && goods.app.findText("-1000") != null);
    }

    /** The bill lists what was exchanged, sent and received. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measuring: the tabs' words wrap as on a phone
    public void billShowsExchangesAndGifts() throws Exception {
        GoodsHandlers state = GoodsHandlers.of(goods.backend);
        JsonObject friend = GoodsApp.newUser(goods.backend, "13800000009");
        state.grant(goods.userId, 100, 30);
        state.grant(goods.userId, 101, 40);
        // The friend gets 520 coins, the amount later shown as received.
        state.grant(friend.get("userId").getAsInt(), 100, 520);
        // Earlier, on this phone and the friend's: two roses sent, a car received, diamonds exchanged.
        GoodsApp.call(goods.backend, "goods_send", "_token=" + goods.token + "&user_id=" + friend.get("userId")
                + "&gift_id=201&gift_num=2&goods_send_type=1&global_notice_state=0");
        // Goods 202 is sent back with the friend's token, so it belongs on this user's received
        // page.
        GoodsApp.call(goods.backend, "goods_send", "_token=" + friend.get("token").getAsString() + "&user_id=" + goods.userId
                + "&gift_id=202&gift_num=1&goods_send_type=1&global_notice_state=0");
        goods.home().open(BillActivity.class, null);
        // No exchange yet: the empty note; tapped while the server is down, the no-network note; tapped again, the list.
        goods.app.until("the empty note", () -> goods.app.findText("No data yet") != null && goods.app.findText("×2") != null);
        goods.backend.setDown(true);
        goods.app.clickText("No data yet");
        String noNet = RuntimeEnvironment.getApplication().getString(R.string.request_failed_local_desc);
        goods.app.untilShown(noNet);
        goods.backend.setDown(false);
        // The exchange is made on the backend while the no-network note shows, so the retry tap
        // below finds it; 40 diamonds at two per coin make 20 coins.
        GoodsApp.call(goods.backend, "goods_balance_conversion", "_token=" + goods.token + "&balance=40&goods_type=101");
        goods.app.clickText(noNet);
        goods.app.until("the exchange in the bill", () -> goods.app.screen().contains("Exchanged for 20 coins"));
        // Each tab label must fit on one line, which only real text measuring under the native
        // graphics mode can check.
        for (String tab : new String[]{"Recharges", "Received", "Transactions"}) {
            assertEquals(tab + " on one line", 1, ((TextView) goods.app.findText(tab)).getLineCount());
        }
        ViewPager pages = goods.app.view(R.id.view_pager);
        // Page 1 lists what was sent: the two roses, 20 coins in all.
        pages.setCurrentItem(1);
        goods.app.until("the roses sent", () -> goods.app.findText("-20") != null && goods.app.findText("×2") != null);
        // Page 2 lists what was received, with the 520 amount and the sender's nickname.
        pages.setCurrentItem(2);
        goods.app.until("the car received", () -> goods.app.findText("+520") != null
                && goods.app.screen().contains(friend.get("nickName").getAsString()));
        // The received row must have its picture drawable set.
        assertTrue("the charm's picture", ((ImageView) goods.row(R.id.item_mei_count_tv, "+520").findViewById(R.id.item_mei_pic_iv)).getDrawable() != null);
        // Page 3 totals the dealings with the friend both ways.
        pages.setCurrentItem(3);
        goods.app.until("the dealings with the friend", () -> goods.app.screen().contains("Sent: 20")
                && goods.app.screen().contains("Received: 520"));
        // The last check expects no toast at all.
        assertEquals(null, goods.app.toast());
    }
}
