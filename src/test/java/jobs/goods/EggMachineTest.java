package jobs.goods;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.shop.activity.RollMachineActivity;

import app.decompose.LuckListDialog;
import backend.GoodsHandlers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The egg machine: a draw costs coins and puts its prize into the backpack. */
@RunWith(RobolectricTestRunner.class)
public class EggMachineTest {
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
    public void oneDrawSpendsCoinsForAPrize() {
        GoodsHandlers state = GoodsHandlers.of(goods.backend);
        state.grant(goods.userId, 100, 100);
        goods.home().open(RollMachineActivity.class, null);
        TextView price = goods.app.view(R.id.tv_roll_one_num);
        goods.app.until("the price of a draw", () -> "20".equals(price.getText().toString()));
        goods.app.click(R.id.iv_roll_one);
        goods.app.until("the coins spent", () -> goods.app.screen().contains("] 80\n"));
        assertEquals(80, state.balance(goods.userId, 100));
        // The egg keeps turning until it is tapped (no animation file plays here).
        goods.app.click(R.id.svga_roll_play_one);
        goods.app.until("the prize", () -> goods.app.dialog() instanceof LuckListDialog);
        int prizes = 0;
        for (int goodsId : new int[]{201, 202, 203, 204, 301, 302, 401, 601}) {
            prizes += state.owned(goods.userId, goodsId);
        }
        assertEquals(1, prizes);
    }
}
