/*
 * Puts the signed-in user in a voice room while a second user sends gifts to the room owner
 * through direct backend calls, then checks what the room screen renders. setUp creates the room,
 * seats the owner on microphone 1 and has the sender join, all before the app opens. The test then
 * checks, in order, the gift banners on the two tracks, the line in the room's messages, the queue
 * of car effects and the contract banner. Each step polls visible views with app.until; banner
 * finds a banner by its count text, and below compares the positions of the two tracks.
 */
package jobs.goods;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import app.config2.StaticResourceManager;
import app.manager.LantaRenManager;
import app.util2.PathUtils;
import app.util2.RoomNavigator;
import backend.GoodsHandlers;

import com.opensource.svgaplayer.SVGAImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import start.AppDriver;

/**
 * A gift another user sends in the room shows on my room screen and as a line in its messages: who
 * sent how many to whom; a car's effect plays its animation file, and the next car's effect plays
 * after it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class GiftShowTest {
    /**
     * Shared by the test and its helpers: the fixture, the owner's and sender's JSON (userId,
     * token, nickName) and the room id, all set in setUp.
     */
    private GoodsApp goods;
    private JsonObject owner;
    private JsonObject lily;
    private int roomId;

    @Before
    public void setUp() throws Exception {
        goods = new GoodsApp("13800000031");
        owner = GoodsApp.newUser(goods.backend, "13800000032");
        lily = GoodsApp.newUser(goods.backend, "13800000033");
        // Only the sender pays in this test, so only the sender is granted coins; the owner and
        // the app's user only receive or watch.
        GoodsHandlers.of(goods.backend).grant(lily.get("userId").getAsInt(), 100, 1720);
        // The owner's phone makes her room and takes seat 1; Lily's phone enters it.
        roomId = GoodsApp.call(goods.backend, "voice_add", "_token=" + owner.get("token").getAsString() + "&room_attr="
                + URLEncoder.encode("{\"1\":\"Olga's room\",\"2\":\"4\"}", "UTF-8")).getAsJsonObject().get("roomId").getAsInt();
        GoodsApp.call(goods.backend, "voice_join", "_token=" + owner.get("token").getAsString() + "&room_id=" + roomId);
        GoodsApp.call(goods.backend, "voice_microphone_up_with_gift", "_token=" + owner.get("token").getAsString()
                + "&room_id=" + roomId + "&microphone_index=1");
        GoodsApp.call(goods.backend, "voice_join", "_token=" + lily.get("token").getAsString() + "&room_id=" + roomId);
    }

    @After
    public void tearDown() {
        goods.close();
    }

    @Test
    public void anotherUsersGiftShowsInTheRoom() throws Exception {
        goods.home();
        // Joining waits until the static resources know room type 4, the value set under key 2 in
        // room_attr above.
        goods.app.until("the room types", () -> StaticResourceManager.getInstance().getRoomTypeTagItem(4) != null);
        RoomNavigator.joinRoom(goods.app.activity(), roomId, 0, "");
        // Both conditions are required: RoomActivity must be on screen, and the room manager must
        // report this room id.
        goods.app.until("the room", () -> goods.app.activity() instanceof RoomActivity
                && LantaRenManager.getInstance().getRoomId() == roomId);

        // Lily's phone sends the owner three roses.
        GoodsApp.call(goods.backend, "voice_gift", "_token=" + lily.get("token").getAsString() + "&room_id=" + roomId
                + "&room_type=4&user_id=" + owner.get("userId") + "&gift_id=201&gift_num=3&send_times_id=0"
                + "&goods_send_type=1&global_notice_state=0&message_extern=%5B%5D");
        // The banner's count reads lower-case x3, and every name and count must match exactly on a
        // shown view.
        goods.app.until("the gift shown", () -> shows(R.id.id_tv_sender, lily.get("nickName").getAsString())
                && shows(R.id.id_tv_receiver, owner.get("nickName").getAsString()) && shows(R.id.tv_gift_num, "x3"));
        // The message row is found by a count view whose text contains X3, in upper case unlike
        // the banner, and the row must also contain the owner's name.
        goods.app.until("the gift's line in the room's messages", () -> goods.row(R.id.id_tv_num, "X3") != null
                && AppDriver.texts(goods.row(R.id.id_tv_num, "X3")).contains(owner.get("nickName").getAsString()));
        // A ring after the roses: its banner shows right below theirs, with its picture. Two roses
        // after both: the older banner leaves, the ring's slides up and theirs comes right below it.
        GoodsApp.call(goods.backend, "voice_gift", "_token=" + lily.get("token").getAsString() + "&room_id=" + roomId
                + "&room_type=4&user_id=" + owner.get("userId") + "&gift_id=204&gift_num=1&send_times_id=0"
                + "&goods_send_type=1&global_notice_state=0&message_extern=%5B%5D");
        // banner returns null until a banner shows, so below stays false until both banners exist
        // and their tracks are laid out.
        goods.app.until("the ring's banner below the roses'", () -> below(banner("x1"), banner("x3")));
        GoodsApp.call(goods.backend, "voice_gift", "_token=" + lily.get("token").getAsString() + "&room_id=" + roomId
                + "&room_type=4&user_id=" + owner.get("userId") + "&gift_id=201&gift_num=2&send_times_id=0"
                + "&goods_send_type=1&global_notice_state=0&message_extern=%5B%5D");
        // below compares track frames and not banners, so this holds only once the x1 banner has
        // moved to the track directly above x2's.
        goods.app.until("two roses' banner below the ring's", () -> below(banner("x2"), banner("x1")));
        goods.app.until("the ring's banner with its picture", () -> banner("x1") != null
                && RoomGiftTest.loaded(banner("x1").findViewById(R.id.id_iv_gift)));
        // The car part starts only after all three banners have left both tracks.
        goods.app.until("the banners gone", () -> banner("x3") == null && banner("x1") == null && banner("x2") == null);

        // Two cars: the first one's effect plays, then the second one's.
        goods.app.until("the car's effect downloaded", () -> new File(PathUtils.getGoodsDir(), "202.svga").exists());
        // Records every view added to the middle effect container. Removals are ignored, so the
        // list counts effects started, including one that has already finished and been removed.
        List<View> played = new ArrayList<>();
        ViewGroup effects = goods.app.activity().findViewById(R.id.anim_middle);
        // The listener is attached before either car is sent, so no addition is missed.
        effects.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                played.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        sendCar();
        sendCar();
        // Two sends in a row must lead to two additions: the second effect is added after the
        // first.
        goods.app.until("both cars' effects played", () -> played.size() == 2);
        // Only the later car's view is checked to be an SVGAImageView, i.e. that it played through
        // the animation player.
        assertTrue(played.get(1) instanceof SVGAImageView);

        // A contract gift shows its banner, each name beside its avatar.
        GoodsApp.call(goods.backend, "voice_gift", "_token=" + lily.get("token").getAsString() + "&room_id=" + roomId
                + "&room_type=4&user_id=" + owner.get("userId") + "&gift_id=1121&gift_num=1&send_times_id=0"
                + "&goods_send_type=1&global_notice_state=0&message_extern=%5B%5D");
        goods.app.until("the contract banner", () -> shows(R.id.tv_contract_sender_name, lily.get("nickName").getAsString()));
        View pic = goods.app.view(R.id.iv_contract_sender_pic);
        View name = goods.app.view(R.id.tv_contract_sender_name);
        // Checks "beside" by geometry: the name's left edge is at or right of the avatar's right
        // edge, and its top is above the avatar's bottom, so the two share a row instead of
        // stacking.
        assertTrue("the sender's name beside the avatar", name.getLeft() >= pic.getRight() && name.getTop() < pic.getBottom());
    }

    /**
     * Sends one car (gift 202) from the sender to the owner; it is called twice to queue two
     * effects.
     */
    private void sendCar() throws Exception {
        GoodsApp.call(goods.backend, "voice_gift", "_token=" + lily.get("token").getAsString() + "&room_id=" + roomId
                + "&room_type=4&user_id=" + owner.get("userId") + "&gift_id=202&gift_num=1&send_times_id=0"
                + "&goods_send_type=1&global_notice_state=0&message_extern=%5B%5D");
    }

    /** The gift banner (on either track) showing this count, or null. */
    private View banner(String count) {
        // Scans track 1 and then track 2, and returns the first child whose tv_gift_num text
        // equals count exactly. Every live banner in this test has a different count (x3, x1, x2).
        for (int id : new int[]{R.id.fl_gift_track_1, R.id.fl_gift_track_2}) {
            ViewGroup track = goods.app.activity().findViewById(id);
            for (int i = 0; i < track.getChildCount(); i++) {
                if (count.equals(((TextView) track.getChildAt(i).findViewById(R.id.tv_gift_num)).getText().toString())) {
                    return track.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** True when both banners show and the lower one's track starts where the upper one's ends. */
    private static boolean below(View lower, View upper) {
        // Null only means a banner is not shown yet, which is normal while polling, so the check
        // returns false.
        if (lower == null || upper == null) {
            return false;
        }
        View lowerTrack = (View) lower.getParent(), upperTrack = (View) upper.getParent();
        // Positions are compared only when neither track has a layout pending, since pending
        // tracks hold stale coordinates. For example, an upper track spanning 0 to 120 requires
        // the lower track's top to be exactly 120.
        return !lowerTrack.isLayoutRequested() && !upperTrack.isLayoutRequested() && lowerTrack.getTop() == upperTrack.getBottom();
    }

    private boolean shows(int id, String text) {
        TextView view = goods.app.activity().findViewById(id);
        // The view must exist in the current activity, be shown with its ancestors visible, and
        // hold exactly this text; a matching text on a hidden view does not count.
        return view != null && view.isShown() && text.equals(view.getText().toString());
    }
}
