/*
 * Builds the backend state it needs through UserApp calls and the handler helpers, then walks the
 * app from home to Mina's own page. The first test gets Olga a proposal to Mina by sending a gift,
 * then follows it on the contracts detail screen. Agreeing creates a contract both backend sides
 * report. Back on my page, a long-press delete takes it away again. The second test fills three
 * contracts directly through UserHandlers.propose and user_relation_contract_receive. It then
 * unlocks the next slot from the page and checks the granted balance is used up.
 */
package jobs.user;

import static jobs.user.UserApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.main.activity.HomeActivity;
import com.lorvovex.voicefun.userCenter.activity.ContractDetailActivity;

import backend.BackendServer;
import backend.GoodsHandlers;
import backend.UserHandlers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Home → Me tab (my own page) → "Detail" at the contracts title opens my contracts (user_relation_contract)
 * with the offers waiting for me (user_contract_un_receive), here one made by another user's contract gift;
 * receiving one makes the contract, which my own page then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractTest {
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
    public void myOwnPageOpensMyContracts() throws Exception {
        BackendServer.User olga = user.register("13800000002", "Olga", 2);
        // Olga is granted goods before goods_send, which is sent with her token, so the gift to
        // Mina comes from her stock.
        GoodsHandlers.of(user.backend).grant(olga.userId, 100, 520);
        user.call("goods_send", olga.token, "user_id", String.valueOf(user.me.userId), "gift_id", "1121", "gift_num", "1", "goods_send_type", "1");
        user.home();
        user.app.click(R.id.rl_me);
        user.untilShown(text(R.string.no_receive_any_contract));
        user.tap(text(R.string.text_detail));
        user.until(ContractDetailActivity.class);
        user.app.until("my contracts and proposals asked for", () -> user.backend.calls().contains("user_contract_un_receive"));
        // run(200) lets pending requests settle before checking call order: the last
        // user_relation_contract must come after the first user_self.
        user.app.run(200);
        assertTrue(user.backend.calls().lastIndexOf("user_relation_contract") > user.backend.calls().indexOf("user_self"));

        user.untilShown("想和你建立CP契约");
        user.app.click(R.id.tv_agree);
        user.untilShown("已同意");
        user.untilShown(String.format(text(R.string.contract_detail_title), "CP", 1));
        // Read from Olga's side: her first contract's user must be Mina, so the agreement is
        // stored for both users, not just shown on Mina's screen.
        JsonArray olgas = user.call("user_relation_contract", olga.token, "user_id", String.valueOf(olga.userId)).getAsJsonArray();
        assertEquals(user.me.userId, olgas.get(0).getAsJsonObject().getAsJsonObject("user").get("userId").getAsInt());
        // Edit then finish switches the contract screen into its edit state and back; the wait
        // passes once the edit label shows again.
        user.tap(text(R.string.edit));
        user.app.run(1000);
        user.tap(text(R.string.finish));
        user.untilShown(text(R.string.edit));

        user.app.activity().onBackPressed();
        user.until(HomeActivity.class);
        user.untilShown(String.format(text(R.string.contract_detail_title), "CP", 1));
        assertTrue(user.app.findText(text(R.string.no_receive_any_contract)) == null);

        View row = user.app.findText(String.format(text(R.string.contract_detail_title), "CP", 1));
        // Climbs from the matched text view to its ancestor directly inside the RecyclerView, the
        // row that receives the long click.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        user.tap(text(R.string.delete));
        user.untilShown(text(R.string.no_receive_any_contract));
    }

    @Test
    public void aLockedSlotOpensForItsPriceOnceTheOpenOnesAreFull() throws Exception {
        // Each other user proposes to Mina and she receives with state "2". Three contracts are
        // stored before the app starts, so the page opens with the open slots used.
        for (String phone : new String[] {"13800000002", "13800000003", "13800000004"}) {
            // The name ends in the phone's last digit: "13800000004".charAt(10) is '4', giving
            // "Olga4", the row looked up below.
            BackendServer.User other = user.register(phone, "Olga" + phone.charAt(10), 2);
            String drawKey = UserHandlers.propose(user.backend, other.userId, user.me.userId, 1);
            user.call("user_relation_contract_receive", user.me.token, "user_id", String.valueOf(other.userId), "draw_key", drawKey, "state", "2");
        }
        GoodsHandlers.of(user.backend).grant(user.me.userId, 100, 520);
        user.home();
        user.app.click(R.id.rl_me);
        user.untilShown("Olga4");
        View row = user.app.findText("Olga4");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView page = (RecyclerView) row.getParent();
        // Scrolls one position past Olga4's row, which the test expects to be the locked slot, so
        // its "Unlock" text is laid out and can be tapped.
        page.scrollToPosition(page.getChildAdapterPosition(row) + 1);
        user.tap("Unlock");
        user.tap(text(R.string.text_confirm));
        user.untilShown("Free slot");
        // After confirming, Mina's balance of the goods granted before the app started must be
        // zero. That is the check that the unlock charged for the slot.
        assertEquals(0, GoodsHandlers.of(user.backend).balance(user.me.userId, 100));
    }
}
