/*
 * Exercises the room's lucky wheel end to end. Setup grants room.me coins and registers an active
 * entrance, opens home so StaticResourceManager loads it, then enters a room whose lucky button
 * must show its picture clear of the room name. The wheel activity is opened directly. A single
 * draw must show a LuckGoodsDialog prize, count one draw at the backend and take coins from the
 * balance. The hundred-draw mode must land on exactly the wheel's slots. Finally the luck ranks
 * must put "Me" on top, and the prize history must list the draw.
 */
package jobs.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.common.views.lucyturntable.WheelSurfView;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;
import com.lorvovex.voicefun.lantaren.activity.RoomLuckDrawPannelActivity;
import com.lorvovex.voicefun.lantaren.activity.RoomPrizeHistoryActivity;

import java.util.Set;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config2.StaticResourceManager;
import backend.BackendServer;
import backend.GoodsHandlers;
import backend.RoomHandlers;
import dialog.LuckGoodsDialog;
import dialog.LuckRankDialog;
import jobs.goods.RoomGiftTest;

/**
 * The room's lucky wheel: its button shows in the room with the operator's entrance, and one draw
 * paid in coins wins a prize, shown when the wheel stops, then in the luck ranks and my prizes;
 * a hundred draws give the goods on the wheel's slots, each of them.
 */
@RunWith(RobolectricTestRunner.class)
public class LuckDrawTest {
    private RoomApp room;

    @Before
    public void setUp() throws Exception {
        room = new RoomApp();
    }

    @After
    public void tearDown() {
        room.close();
    }

    @Test
    public void drawsOnTheWheel() throws Exception {
        BackendServer.User owner = room.register("Olga");
        int roomId = room.createRoom(owner, "Olga's room", 4);
        GoodsHandlers goods = GoodsHandlers.of(room.backend);
        // The grant is 1700 of goods 100; after one draw the balance must be 1680, so a single
        // draw costs 20.
        goods.grant(room.me.userId, 100, 1700);
        long now = System.currentTimeMillis();
        // The entrance is live from one minute before now to one hour after.
        room.rooms.entrance(2, "幸运转盘", "https://www.example.com/lucky", "entrance/lucky.png", now - 60000, now + 3600000);
        room.home();
        room.app.until("the entrances", () -> StaticResourceManager.getInstance().getActivityItem() != null);
        RoomActivity screen = room.enter(roomId);
        room.app.until("the room's lucky button", () -> room.app.view(R.id.iv_jump_lucy_buttom).isShown());
        ViewGroup icon = room.app.<View>view(R.id.iv_jump_lucy_buttom).findViewById(R.id.nice_icon);
        // Waits until the button's image view has a drawable, so the picture really loaded.
        room.app.until("the lucky button's picture", () -> ((ImageView) icon.getChildAt(0)).getDrawable() != null);
        Rect lucky = new Rect(), name = new Rect();
        room.app.view(R.id.iv_jump_lucy_buttom).getGlobalVisibleRect(lucky);
        room.app.view(R.id.id_tv_room_name).getGlobalVisibleRect(name);
        // The two global visible rectangles must not overlap.
        assertFalse("the lucky button clear of the room name", Rect.intersects(lucky, name));

        // Opened as the gift panel's draw coupon opens it.
        RoomLuckDrawPannelActivity.start((BaseActivity) screen);
        room.app.until("the lucky wheel", () -> room.app.activity() instanceof RoomLuckDrawPannelActivity);
        WheelSurfView wheel = room.app.view(R.id.wheelSurfView);
        // Waits for the slot mapping and for the wheel view to be drawn before any tap.
        room.app.until("the prizes on the wheel", () -> wheel.getDrawPositionmapping() != null && room.drawn(R.id.wheelSurfView));
        // Selects the single draw; the balance check below shows it is paid in coins.
        room.app.click(R.id.tv_Luckdraw_free_buttom);
        room.tap(wheel); // the middle of the wheel starts the draw
        room.app.until("the prize shown", () -> room.app.dialog() instanceof LuckGoodsDialog);
        room.app.until("the prize turned over", () -> room.app.view(R.id.tv_confirm).isShown());
        room.app.until("the prize's picture", () -> RoomGiftTest.loaded(room.app.view(R.id.iv_gift_pic)));
        assertTrue(room.app.<TextView>view(R.id.tv_gift_name).getText().length() > 0);

        RoomHandlers.Room state = room.rooms.room(roomId);
        // The backend counts exactly one draw for room.me in this room.
        assertEquals(Integer.valueOf(1), state.draws.get(room.me.userId));
        assertEquals(1680, goods.balance(room.me.userId, 100));

        room.app.click(R.id.tv_confirm);
        // The prize's OK button must close the dialog.
        room.app.until("the prize closed by its OK", () -> room.app.dialog() == null);

        // A hundred draws give only goods on the wheel's slots, and each slot's goods among them.
        room.app.click(R.id.tv_luckdraw_twothousand_buttom);
        room.tap(wheel);
        room.app.until("the hundred draws' prizes turned over", () -> room.app.dialog() instanceof LuckGoodsDialog && room.app.view(R.id.tv_confirm).isShown());
        // TreeSets make the comparison independent of order and duplicates: equality means every
        // prize lies on a slot and every slot was hit.
        Set<Integer> won = new TreeSet<>(), slots = new TreeSet<>();
        ((LuckGoodsDialog) room.app.dialog()).entries.forEach(entry -> won.add(entry.goods.drawPosition));
        wheel.getDrawPositionmapping().forEach(slot -> slots.add(slot.getKey()));
        assertEquals("the slots the prizes stand on", slots, won);
        room.app.click(R.id.tv_confirm);
        room.app.until("the prizes closed by their OK", () -> room.app.dialog() == null);

        // The luck ranks put the drawer on top; my prizes list the draw.
        room.app.click(R.id.ftv_id_blessedland);
        // The dialog must be open and the top name must be "Me", the one who drew.
        room.app.until("the luck ranks", () -> room.app.dialog() instanceof LuckRankDialog
                && "Me".contentEquals(room.app.<TextView>view(R.id.tv_top_name).getText()));
        room.app.dialog().dismiss();
        room.app.click(R.id.ftv_id_winningrecord);
        room.app.until("my prizes", () -> room.app.activity() instanceof RoomPrizeHistoryActivity);
        // The prize history must show the draw's record line and its heading.
        room.app.untilShown("抽奖x1");
        room.app.untilShown("My prizes");
    }
}
