/*
 * Sends gifts from the signed-in user to a room owner through the voice room's own gift panel.
 * setUp registers the owner and, with her token, creates a type-4 room, joins it and seats her on
 * microphone 1. openGiftPanelForTheOwner then enters that room in the app, waits for her seat,
 * opens the panel and taps her as the receiver. One test sends the panel's default gift; the other
 * draws ten hearts on the graffiti canvas. loaded is shared with other goods tests to tell a
 * completed picture download from a pending or failed one.
 */
package jobs.goods;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import com.google.gson.JsonObject;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;
import com.lorvovex.voicefun.lantaren.view.graffiti.GraffitiPanelView;

import app.config2.StaticResourceManager;
import app.manager.LantaRenManager;
import app.util2.RoomNavigator;
import backend.GoodsHandlers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.AppDriver;

/** Gifts in a voice room to the owner on her seat, through the room's gift panel: one, and a drawing. */
@RunWith(RobolectricTestRunner.class)
public class RoomGiftTest {
    /**
     * The gift id the owner is expected to receive from a plain send in the panel.
     */
    private static final int ROSE = 201;
    private GoodsApp goods;
    private int ownerId;
    /**
     * Set in setUp; used both to join the room in the app and to match the room manager's current
     * room.
     */
    private int roomId;

    @Before
    public void setUp() throws Exception {
        goods = new GoodsApp("13800000012");
        JsonObject owner = GoodsApp.newUser(goods.backend, "13800000013");
        ownerId = owner.get("userId").getAsInt();
        String token = owner.get("token").getAsString();
        // The owner's phone: makes her room, enters it and takes seat 1.
        roomId = GoodsApp.call(goods.backend, "voice_add", "_token=" + token + "&room_attr="
                + java.net.URLEncoder.encode("{\"1\":\"Olga's room\",\"2\":\"4\"}", "UTF-8")).getAsJsonObject().get("roomId").getAsInt();
        GoodsApp.call(goods.backend, "voice_join", "_token=" + token + "&room_id=" + roomId);
        GoodsApp.call(goods.backend, "voice_microphone_up_with_gift", "_token=" + token + "&room_id=" + roomId + "&microphone_index=1");
    }

    @After
    public void tearDown() {
        goods.close();
    }

    /** Enters the room, opens its gift panel and picks the owner as the receiver. */
    private void openGiftPanelForTheOwner() {
        goods.home();
        // Room type 4 must be known to the static resources before the join; it matches the type
        // in room_attr.
        goods.app.until("the room types", () -> StaticResourceManager.getInstance().getRoomTypeTagItem(4) != null);
        RoomNavigator.joinRoom(goods.app.activity(), roomId, 0, "");
        goods.app.until("the room", () -> goods.app.activity() instanceof RoomActivity
                && LantaRenManager.getInstance().getRoomId() == roomId);
        // The owner must be reported on mic 1 before the panel opens.
        goods.app.until("the owner on her seat", () -> LantaRenManager.getInstance().findMicIdByUser(ownerId) == 1);
        goods.app.click(R.id.iv_gift);
        goods.app.until("the owner among the receivers", () -> goods.row(R.id.iv_receiver, null) != null);
        // Taps the first receiver row; only the owner was seated in setUp.
        AppDriver.tap(goods.row(R.id.iv_receiver, null));
    }

    @Test
    public void giftToTheOwnerOnHerSeat() {
        GoodsHandlers state = GoodsHandlers.of(goods.backend);
        state.grant(goods.userId, 100, 100);
        openGiftPanelForTheOwner();
        // Its backpack tab keeps the panel as wide as the screen; then back to its gifts.
        goods.app.click(R.id.rl_my_package);
        View total = goods.app.view(R.id.tvTotalValueOfBackpack);
        goods.app.until("the backpack tab", () -> total.isShown() && total.getWidth() > 0);
        // The backpack content's parent must be exactly as wide as the window's decor view.
        assertEquals(goods.app.activity().getWindow().getDecorView().getWidth(), ((View) total.getParent()).getWidth());
        goods.app.clickText("礼物");
        // Both pictures must finish loading; the rows merely appearing is not enough.
        for (String gift : new String[]{"玫瑰", "钻戒"}) {
            goods.app.until(gift + "'s picture", () -> goods.row(R.id.tv_gift_name, gift) != null
                    && loaded(goods.row(R.id.tv_gift_name, gift).findViewById(R.id.iv_gift_icon)));
        }
        goods.app.click(R.id.tv_send);
        TextView balance = goods.app.view(R.id.tv_balance);
        // 100 − 10 for one rose leaves 90.
        goods.app.until("the coins spent", () -> "90".equals(balance.getText().toString()));
        assertEquals(90, state.balance(goods.userId, 100));
        assertEquals(1, state.received(ownerId, ROSE));
    }

    /** A drawing of ten hearts (2 coins each) sent as one hand-painted gift. */
    @Test
    public void drawnGiftToTheOwner() {
        GoodsHandlers state = GoodsHandlers.of(goods.backend);
        state.grant(goods.userId, 100, 100);
        openGiftPanelForTheOwner();
        // Selects the graffiti heart gift by its name row; only after this does the drawing entry
        // get a width.
        AppDriver.tap(goods.row(R.id.tv_gift_name, "涂鸦爱心"));
        goods.app.until("the drawing entry", () -> goods.app.view(R.id.iv_graffiti_enter).getWidth() > 0);
        goods.app.click(R.id.iv_graffiti_enter);
        View canvas = goods.app.view(R.id.graffiti_draw_view);
        goods.app.until("the drawing panel", () -> canvas.isShown() && canvas.getWidth() > 0);
        for (int i = 0; i < 10; i++) {
            // Ten x positions from 1/12 to 10/12 of the width, all at mid-height. For example, a
            // 1200 px canvas gives x = 100, 200, …, 1000, so no tap lands on an edge.
            float x = canvas.getWidth() * (i + 1) / 12f;
            long now = SystemClock.uptimeMillis();
            // A DOWN and an UP at the same point and time form a tap, and each tap adds one heart.
            canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, canvas.getHeight() / 2f, 0));
            canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, canvas.getHeight() / 2f, 0));
        }
        goods.app.click(R.id.tv_graffiti_send);
        // The ten hearts arrive as ten of gift 203 for the owner.
        goods.app.until("the drawing sent", () -> state.received(ownerId, 203) == 10);
        // 10 hearts at 2 coins each: 100 − 20 = 80.
        assertEquals(80, state.balance(goods.userId, 100));
        View panel = canvas;
        // Climbs from the canvas to its enclosing GraffitiPanelView, because the balance to check
        // is that panel's own tv_balance and not the gift panel's.
        while (!(panel instanceof GraffitiPanelView)) {
            panel = (View) panel.getParent();
        }
        TextView balance = panel.findViewById(R.id.tv_balance);
        goods.app.until("the drawing panel's balance", () -> "80".equals(balance.getText().toString()));
    }

    /** True when the picture's download reached the view (not the placeholder of a failed one). */
    public static boolean loaded(ImageView view) {
        // A new DrawableImageViewTarget on the same view reads back the Glide request stored on
        // it. isComplete is true only after a successful load, so a pending, failed or cleared
        // load gives false.
        Request request = new DrawableImageViewTarget(view).getRequest();
        return request != null && request.isComplete();
    }
}
