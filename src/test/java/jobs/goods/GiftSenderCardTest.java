/*
 * Checks that on the signed-in user's profile wall, tapping the sender avatar inside a received
 * gift's row opens a user card dialog for that sender. The gift is sent through the backend by a
 * second user before home is launched, so the wall is filled from the backend rather than through
 * the UI.
 */
package jobs.goods;

import android.view.View;

import com.google.gson.JsonObject;
import com.lorvovex.voicefun.R;

import app.dialog2.UserCardDialog;
import backend.GoodsHandlers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.AppDriver;

/** The sender's picture on a gift of one's wall opens the sender's card. */
@RunWith(RobolectricTestRunner.class)
public class GiftSenderCardTest {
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
    public void theSendersPictureOpensTheirCard() throws Exception {
        JsonObject friend = GoodsApp.newUser(goods.backend, "13800000010");
        // 50 coins of currency 100 cover three of gift 201 at 10 each, so the goods_send call
        // below is accepted.
        GoodsHandlers.of(goods.backend).grant(friend.get("userId").getAsInt(), 100, 50);
        GoodsApp.call(goods.backend, "goods_send", "_token=" + friend.get("token").getAsString() + "&user_id=" + goods.userId
                + "&gift_id=201&gift_num=3&goods_send_type=1&global_notice_state=0");

        goods.home();
        goods.app.click(R.id.rl_me);
        View rose = goods.scrollTo("the rose on the wall", R.id.tv_gift_name, "玫瑰");
        AppDriver.tap(rose.findViewById(R.id.iv_send_gift_user_pic));
        String name = friend.get("nickName").getAsString();
        // Only the screen text after the "Dialog: " marker is searched, so the name must be inside
        // the dialog and not just elsewhere on the profile.
        goods.app.until("the sender's card", () -> goods.app.dialog() instanceof UserCardDialog
                && goods.app.screen().split("Dialog: ")[1].contains(name));
        goods.app.untilShown("ID:" + friend.get("userId").getAsInt()); // the sender's own id, not 0
    }
}
