/*
 * Seeds a GoodsApp user's backpack at the backend and opens MyPackageActivity. It then drives
 * decoration actions from the selected row and checks each result both in a toast or dialog and in
 * the backend through GoodsHandlers. Each action is taken on the item that selectCrown selects, so
 * it runs before every button click.
 */
package jobs.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.shop.activity.MyPackageActivity;

import app.decompose.GoodsBuyDialog;
import backend.GoodsHandlers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import start.AppDriver;

/** The backpack: wear and take off a decoration, decompose one into fragments. */
@RunWith(RobolectricTestRunner.class)
public class BackpackTest {
    /**
     * Item id of the crown; two are given so one is left after decomposing.
     */
    private static final int CROWN = 301;
    private GoodsApp goods;
    /**
     * Backend goods state for the test user, used both to seed the backpack and to check results.
     */
    private GoodsHandlers state;

    @Before
    public void setUp() throws Exception {
        goods = new GoodsApp("13800000006");
        state = GoodsHandlers.of(goods.backend);
        state.give(goods.userId, CROWN, 2);
        state.give(goods.userId, 401, 1);
        goods.home().open(MyPackageActivity.class, null);
    }

    @After
    public void tearDown() {
        goods.close();
    }

    private void selectCrown() {
        // Waits for a row that shows the headgear count, then taps that row.
        goods.app.until("the crown in the backpack", () -> goods.row(R.id.tv_headgear_count, null) != null);
        AppDriver.tap(goods.row(R.id.tv_headgear_count, null));
        // A short run lets the selection settle before an action button is clicked.
        goods.app.run(100);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measuring: the car row's texts as on a phone
    public void wearAndTakeOffADecoration() {
        selectCrown();
        goods.app.click(R.id.id_head_tv_dressup);
        goods.app.until("the crown worn", () -> "佩戴成功".equals(goods.app.toast()));
        // The backend must record the crown as worn, not only show the toast.
        assertTrue(state.wears(goods.userId, CROWN));

        // The crown is selected again before it is taken off.
        selectCrown();
        goods.app.click(R.id.id_head_tv_uninstall);
        goods.app.until("the crown taken off", () -> "取消装扮成功".equals(goods.app.toast()));
        assertFalse(state.wears(goods.userId, CROWN));

        // A car's row shows its name and count within the row's height.
        goods.app.until("the car's count in its row", () -> goods.row(R.id.tv_door_name, "座驾") != null
                && goods.row(R.id.tv_door_name, "座驾").findViewById(R.id.tv_headgear_count).getHeight() > 0
                && goods.row(R.id.tv_door_name, "座驾").findViewById(R.id.tv_headgear_count).getBottom() <= goods.row(R.id.tv_door_name, "座驾").getHeight());
        // The marker must have width and end at or before the left edge of the group's word.
        assertTrue("the group's marker before its word", goods.app.view(R.id.v_marker).getWidth() > 0 && goods.app.view(R.id.v_marker).getRight() <= goods.app.view(R.id.tv_level_desc).getLeft());
    }

    @Test
    public void decomposeADecorationIntoFragments() {
        selectCrown();
        goods.app.click(R.id.id_head_tv_decompose);
        goods.app.until("the decompose dialog", () -> goods.app.dialog() instanceof GoodsBuyDialog);
        // Confirm's left edge above 0 and a top equal to Cancel's put the two buttons side by
        // side.
        goods.app.until("Confirm beside Cancel", () -> goods.app.view(R.id.id_tv_confirm).getLeft() > 0
                && goods.app.view(R.id.id_tv_confirm).getTop() == goods.app.view(R.id.id_tv_cancel).getTop());
        goods.app.click(R.id.id_tv_confirm);
        // Decomposing one crown brings the balance under id 106 to 20.
        goods.app.until("the fragments", () -> state.balance(goods.userId, 106) == 20);
        // One of the two crowns remains.
        assertEquals(1, state.owned(goods.userId, CROWN));
    }
}
