/*
 * End-to-end tests of a chat between two friends, Me and Lily, run under Robolectric against the
 * app's backend. setUp builds everything the tests share: the friendship, gifts that set the
 * intimacy and Lily's wealth and charm levels, a message from Lily, and her login. It then opens
 * the chat, checks friend days, active time and intimacy, and goes on into the settings. Each test
 * starts in ChatSettingActivity and checks both the screen and what the backend or IM store holds
 * afterwards.
 */
package jobs.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.chat.activity.ChatActivity;
import com.lorvovex.voicefun.chat.activity.ChatSettingActivity;
import com.lorvovex.voicefun.chat.activity.RemarkActivity;
import com.opensource.svgaplayer.SVGAImageView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import backend.GoodsHandlers;
import popup2.CpNumDialog;

import app.manager.CurrentFriendManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.AppDriver;

/** The chat settings of a conversation with a friend: remark, clear the history, block, close friends; a gift received. */
@RunWith(RobolectricTestRunner.class)
public class ChatSettingsTest {
    private ChatApp chat;
    private ChatApp.Account me;
    private ChatApp.Account lily;

    @Before
    public void setUp() throws Exception {
        chat = new ChatApp();
        me = chat.register("Me");
        lily = chat.register("Lily");
        // Lily agreeing to Me's request makes them friends before any screen opens.
        chat.call("friend_apply", me.token, "user_id", String.valueOf(lily.userId));
        chat.call("friend_agree", lily.token, "user_id", String.valueOf(me.userId));
        // Lily gives five roses (worth 50 intimacy, a level) before this start.
        GoodsHandlers.of(chat.app.backend).grant(lily.userId, 100, 50);
        chat.call("user_gift", lily.token, "user_id", String.valueOf(me.userId), "gift_id", "201", "gift_num", "5", "goods_send_type", "1");
        // Lily gives Ann 54 roses and Ann gives Lily 10: wealth 2 and charm 1 beside Lily's name.
        ChatApp.Account ann = chat.register("Ann");
        GoodsHandlers.of(chat.app.backend).grant(lily.userId, 100, 540);
        GoodsHandlers.of(chat.app.backend).grant(ann.userId, 100, 100);
        chat.call("goods_send", lily.token, "user_id", String.valueOf(ann.userId), "gift_id", "201", "gift_num", "54", "goods_send_type", "1", "global_notice_state", "0");
        chat.call("goods_send", ann.token, "user_id", String.valueOf(lily.userId), "gift_id", "201", "gift_num", "10", "goods_send_type", "1", "global_notice_state", "0");
        // Lily signed up three minutes ago (the host's clock cannot wait that long).
        chat.app.backend.userByMobile("13900000002").createTime -= 180_000;
        chat.openAs(me);
        chat.send(lily, me, "hello friend");
        // The chat opens only once the message is in the IM store, so the message shows on the
        // first load.
        chat.app.until("the message", () -> !chat.imHistory(lily).isEmpty());
        // Lily opens her app now; the app asks for friends' active times two minutes after sign-in.
        chat.call("login_time", lily.token);
        // Advances the main looper's clock by two minutes, so the app's delayed request runs
        // without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        chat.app.until("the active times asked", () -> chat.app.backend.calls().contains("friend_time"));
        ChatActivity.start(chat.app.activity(), String.valueOf(lily.userId));
        chat.app.until("the chat screen", () -> chat.app.activity() instanceof ChatActivity
                && chat.app.screen().contains("hello friend"));
        TextView friendDays = chat.app.view(R.id.tv_friend_time);
        // The text is compared exactly, trailing spaces included: they became friends in this
        // setUp, so the count is zero days.
        chat.app.until("friends for 0 days", () -> "0天  ".equals(friendDays.getText().toString()));
        assertEquals("Active 刚刚", ((TextView) chat.app.view(R.id.toolBarSubTitle)).getText().toString());
        // The icon only shows after the animation of the level crossed in setUp has played, so
        // this waits for it.
        chat.app.until("the crossed intimacy level's icon after its animation", () -> levelIcon() == R.mipmap.ic_cp_limit_black_1);
        AppDriver.tap(((ViewGroup) chat.app.view(R.id.cp_view)).getChildAt(0));
        chat.app.until("the kept intimacy", () -> chat.app.dialog() instanceof CpNumDialog
                && "51".equals(((TextView) chat.app.dialog().findViewById(R.id.tv_cp_num)).getText().toString()));
        chat.app.run(50);
        AppDriver.tap(chat.app.dialog().findViewById(R.id.tv_confirm));
        chat.app.click(R.id.toolBarMenuIcon);
        chat.app.until("the chat settings", () -> chat.app.activity() instanceof ChatSettingActivity);
    }

    @After
    public void tearDown() {
        chat.close();
    }

    @Test
    public void remarkIsSavedAndShown() throws Exception {
        chat.app.click(R.id.ll_remark);
        chat.app.until("the remark screen", () -> chat.app.activity() instanceof RemarkActivity);
        chat.app.type(R.id.et_remark, "Lil from school");
        chat.app.click(R.id.toolBarMenu);
        chat.app.until("back in the settings", () -> chat.app.activity() instanceof ChatSettingActivity);
        assertEquals("Lil from school", ((TextView) chat.app.view(R.id.tv_remark)).getText().toString());
        // Checked on the backend as well, so the remark is known to be saved and not only shown.
        assertEquals("Lil from school", chat.friendRemark(me, lily));
    }

    @Test
    public void clearHistoryThenBlock() throws Exception {
        chat.app.click(R.id.tv_delete_history);
        chat.confirm();
        String done = chat.string(R.string.text_room_op_success);
        chat.app.until("the history cleared", () -> done.equals(chat.app.toast()));
        // The app's IM store, not just the screen, holds no messages with Lily any more.
        assertEquals(0, chat.imHistory(lily).size());

        chat.app.click(R.id.tv_add_black);
        chat.confirm();
        String blocked = chat.string(R.string.add_black_success_tip);
        chat.app.until("the block confirmed", () -> blocked.equals(chat.app.toast()));
        // Lily can still post, but the backend refuses the message with 20020 and keeps nothing of
        // it.
        assertEquals(20020, chat.send(lily, me, "why?"));
        assertFalse(chat.history(lily, me).contains("why?"));
    }

    @Test
    public void closeFriendsInvitedAgreedThenReleased() throws Exception {
        String lilyId = String.valueOf(lily.userId), meId = String.valueOf(me.userId);
        // Refusal comes first, then agreement: after the refusal the invite is offered again, and
        // the same steps invite a second time.
        for (String answer : new String[]{"friend_like_refuse", "friend_like_agree"}) {
            chat.app.click(R.id.tv_add_depth_friend);
            chat.app.until("the invitation in the chat", () -> chat.app.activity() instanceof ChatActivity
                    && chat.scrolledToEnd().contains(chat.string(R.string.i_want_add_depth_friend_tip)));
            assertEquals(0, chat.call(answer, lily.token, "user_id", meId).get("code").getAsInt());
            // Example: after the refusal the state is 2, plain friends; after the agreement it is
            // 4, close friends.
            int told = answer.endsWith("agree") ? 4 : 2; // Lily's agreement reaches this phone
            chat.app.until("Lily's answer", () -> CurrentFriendManager.getInstance().findFriend(lily.userId).getFriendState() == told);
            chat.app.run(1000); // the menu button takes one tap a second
            chat.app.click(R.id.toolBarMenuIcon);
            chat.app.until("the chat settings", () -> chat.app.activity() instanceof ChatSettingActivity);
        }
        assertTrue(chat.app.view(R.id.tv_relieve_depth_friend).isShown());
        // Both sides' friendState on the backend reads 4 after the agreement.
        assertEquals(4, friendState(me, lilyId));
        assertEquals(4, friendState(lily, meId));

        chat.app.click(R.id.tv_relieve_depth_friend);
        // Releasing asks for confirmation before it takes effect.
        chat.app.click(R.id.tv_confirm);
        chat.app.until("friends again", () -> chat.app.view(R.id.tv_add_depth_friend).isShown());
        assertEquals(2, friendState(me, lilyId));
        assertEquals(2, friendState(lily, meId));
        // No close friend remains on Me's side after the release.
        assertEquals(0, chat.call("friend_sub_list", me.token).getAsJsonObject("dataInfo").getAsJsonArray("friendList").size());
    }

    @Test
    public void giftReachesTheOpenChat() throws Exception {
        // Six roses from Lily's phone to the open chat (where the level crossed at the start has played):
        // the row shows at once, the intimacy passes 100 and that level plays, then its icon shows.
        // Lily's level badges beside her name, in the settings and in the chat's title.
        assertEquals(Arrays.asList("Lily", "2", "1"), levels(R.id.tv_name));
        chat.app.activity().onBackPressed();
        chat.app.until(ChatActivity.class);
        assertEquals(Arrays.asList("Lily", "2", "1"), levels(R.id.toolBarTitle));
        GoodsHandlers.of(chat.app.backend).grant(lily.userId, 100, 60);
        // Six more roses, worth 60 intimacy at ten per rose, as the five roses in setUp were worth
        // 50.
        chat.call("user_gift", lily.token, "user_id", String.valueOf(me.userId), "gift_id", "201", "gift_num", "6", "goods_send_type", "1");
        chat.app.until("the gift and the level's icon", () -> chat.scrolledToEnd().contains("Gift x6")
                && levelIcon() == R.mipmap.ic_cp_limit_black_2);
        chat.app.until("the intimacy risen", () -> chat.app.dialog() instanceof CpNumDialog
                && "111".equals(((TextView) chat.app.dialog().findViewById(R.id.tv_cp_num)).getText().toString()));
        // Opened again, the level seen does not play again: its icon shows.
        SVGAImageView again = openChat();
        // Waits for the icon before checking that the animation view is idle, so the check is not
        // made too early.
        chat.app.until("the level's icon", () -> ((ImageView) chat.app.view(R.id.iv_cp_num)).getDrawable() != null);
        assertFalse(again.isAnimating());
    }

    /** The texts of the name view (of the given id) once its wealth and charm badges are drawn. */
    private List<String> levels(int id) {
        View name = chat.app.view(id);
        // A badge width above 0 means the badge has been laid out, so its text is in place before
        // it is read.
        chat.app.until("the level badges", () -> name.findViewById(R.id.iv_wealth_nameplate).getWidth() > 0 && name.findViewById(R.id.iv_charm_nameplate).getWidth() > 0);
        return AppDriver.texts(name);
    }

    /** The intimacy level's icon shown in the chat (its resource), 0 when none shows. */
    private int levelIcon() {
        ImageView icon = chat.app.view(R.id.iv_cp_num);
        // getCreatedFromResId gives the resource the drawable was made from, so the icon is
        // compared by resource id.
        return icon.isShown() && icon.getDrawable() != null ? shadowOf(icon.getDrawable()).getCreatedFromResId() : 0;
    }

    /** Opens the chat with Lily over the shown screen; answers its intimacy level's animation. */
    private SVGAImageView openChat() {
        Activity shown = chat.app.activity();
        ChatActivity.start(shown, String.valueOf(lily.userId));
        // activity != shown makes sure a new ChatActivity is open, since the shown screen may
        // itself be a ChatActivity.
        chat.app.until("the chat screen", () -> chat.app.activity() != shown && chat.app.activity() instanceof ChatActivity);
        return chat.app.view(R.id.svga_cp_num);
    }

    private int friendState(ChatApp.Account viewer, String userId) throws Exception {
        // Read through cache_user_detail2 with the viewer's token, so each side's friendState is
        // its own view of the other.
        return chat.call("cache_user_detail2", viewer.token, "user_id", userId).getAsJsonObject("dataInfo").get("friendState").getAsInt();
    }
}
