/*
 * Checks how notices from the operator and from gifts reach the user: one test pushes an operator
 * notice at the backend and looks for it in the helper conversation. The other test has Lily send
 * Bob an announced gift, then checks the window-level gift and level-up banners and the global
 * notice list. Each test gets a fresh ChatApp in setUp and closes it in tearDown, so accounts and
 * backend state never carry over. Both tests wait with until before acting, because the app drops
 * notices that arrive too early.
 */
package jobs.chat;

import static org.junit.Assert.assertTrue;

import android.view.View;



import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.friend.activity.GlobalNotifyHomeActivity;

import app.banner.notice.ImageBannerView;
import app.config2.StaticResourceManager;
import app.noble2.NobleBannerView;
import app.im.RongManager;
import backend.ChatHandlers;
import backend.GoodsHandlers;
import jobs.goods.RoomGiftTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Notices from the operator, the global gift notices (in the helper chat, as a banner, in the list)
 * and a level-up's top banner.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    /**
     * Rebuilt for every test; it holds the driven app and its backend and is closed in tearDown.
     */
    private ChatApp chat;
    /**
     * The account the app is logged in as, registered before any other account in both tests.
     */
    private ChatApp.Account me;

    @Before
    public void setUp() throws Exception {
        chat = new ChatApp();
        me = chat.register("Me");
    }

    @After
    public void tearDown() {
        // Closes the app and backend so the next test starts from a fresh ChatApp.
        chat.close();
    }

    @Test
    public void stationMessageShowsInTheHelperConversation() {
        chat.openAs(me);
        // A notice arriving while the app's first helper-message pull runs is not announced again: it comes after the answer.
        chat.app.until("the first helper-message pull answered", () -> RuntimeEnvironment.getApplication()
                .getSharedPreferences("lamma_sp", 0).contains("H5MESSAGE_PULL" + me.userId));
        // The notice is put straight into the backend's chat state for Me's id, not sent by
        // another account. The wait above ends once the shared preference key built from the pull
        // name plus Me's user id exists.
        ChatHandlers.of(chat.app.backend).notice(me.userId, "Welcome to the club");
        // The messages tab lists the helper conversation that holds the notice.
        chat.app.click(R.id.rl_message);
        // Read from resources so the check follows whatever label the app gives the helper.
        String helper = chat.string(R.string.chili_helper);
        chat.app.until("the helper conversation", () -> chat.app.screen().contains("Welcome to the club")
                && chat.app.screen().contains(helper));
    }

    @Test
    public void globalGiftNoticeShowsAsBannerAndInTheList() throws Exception {
        // Lily sends and Bob receives; both names must appear in the notice list at the end.
        ChatApp.Account lily = chat.register("Lily");
        ChatApp.Account bob = chat.register("Bob");
        chat.openAs(me);
        // Notices arriving within 5 s of connecting are not shown (a replayed burst).
        chat.app.until("5 s connected and the level table", () -> System.currentTimeMillis() - RongManager.connectTime > 5000
                && StaticResourceManager.getInstance().getLevelItem() != null);

        // Lily's phone sends Bob a car (an announced gift) with the notice box checked.
        GoodsHandlers.of(chat.app.backend).grant(lily.userId, 100, 520);
        // goods_send_type and global_notice_state are both 1 for an announced send. The grant just
        // before gives Lily the goods balance the send draws on.
        chat.call("goods_send", lily.token, "user_id", String.valueOf(bob.userId), "gift_id", "202", "gift_num", "1",
                "goods_send_type", "1", "global_notice_state", "1");
        // Banners are added to the window manager, not to the activity's view tree, so they are
        // found in the Robolectric shadow's list of window views.
        ShadowWindowManagerImpl windows = Shadow.extract(chat.app.activity().getWindowManager());
        chat.app.until("the banner", () -> windows.getViews().stream().anyMatch(
                view -> view instanceof ImageBannerView && chat.texts(view).contains("Lily")));
        // The wait above proved an ImageBannerView exists, so get() finds one.
        View banner = windows.getViews().stream().filter(view -> view instanceof ImageBannerView).findFirst().get();
        View receiver = banner.findViewById(R.id.iv_receiver_pic);
        // The receiver picture must be laid out (non-zero width) and the description must start at
        // or right of its right edge.
        assertTrue("the notice beside the pictures", receiver.getWidth() > 0 && banner.findViewById(R.id.tv_global_desc).getLeft() >= receiver.getRight());
        // The car raised Lily's wealth level, told to everyone (system command 70001) as a top banner.
        chat.app.until("the level-up banner", () -> windows.getViews().stream().anyMatch(
                view -> view instanceof NobleBannerView && chat.texts(view).contains("Lily")));
        View levelUp = windows.getViews().stream().filter(view -> view instanceof NobleBannerView).findFirst().get();
        // The wealth name's bottom at or above the description's top means the two are stacked,
        // name first.
        assertTrue("the name above the new level", levelUp.findViewById(R.id.tv_wealth_name).getBottom() <= levelUp.findViewById(R.id.tv_wealth_desc).getTop());
        // getLocationOnScreen fills {x, y}; only index 1, the y, is compared.
        int[] top = new int[2], lower = new int[2];
        levelUp.getLocationOnScreen(top);
        banner.getLocationOnScreen(lower);
        // The gift banner must still be attached with its top at or below the level-up banner's
        // bottom. For example, a level-up banner at y 0 with height 120 needs the gift banner at y
        // 120 or lower.
        assertTrue("the gift's banner, still shown, below the level-up banner", banner.isAttachedToWindow() && lower[1] >= top[1] + levelUp.getHeight());
        // Uses RoomGiftTest's check to wait until the level icon's image has loaded.
        chat.app.until("the new level's icon", () -> RoomGiftTest.loaded(levelUp.findViewById(R.id.iv_wealth_icon)));

        // The global notice list is opened from the Mine tab.
        chat.app.openMine();
        chat.app.click(R.id.ll_global_notify);
        chat.app.until("the notice list", () -> chat.app.activity() instanceof GlobalNotifyHomeActivity
                && chat.app.screen().contains("Lily") && chat.app.screen().contains("Bob"));
        View pic = chat.app.view(R.id.iv_high_sender_pic);
        View name = chat.app.view(R.id.tv_high_sender_name);
        // Name right of the picture and starting above its bottom, so the two share a line.
        assertTrue("the sender's name beside the sender's picture", name.getLeft() >= pic.getRight() && name.getTop() < pic.getBottom());
    }
}
