/*
 * Drives the app from home through the user's own pages and checks four dialogs: the privacy tip
 * when the find-CP tab is shown again, the confirm when leaving a written post, the share dialog's
 * link copy, and the coin-priced confirm for a room-join tip. Each test starts from a fresh user
 * app made in setUp and closed in tearDown. Views are clicked by id, and the tests wait on
 * conditions rather than fixed delays, except where the app limits taps to one a second.
 */
package jobs.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.main.activity.HomeActivity;
import com.lorvovex.voicefun.userCenter.activity.EditUserInfoActivity;
import com.lorvovex.voicefun.userCenter.activity.PersonalityJoinRoomNotifyActivity;
import com.lorvovex.voicefun.userCenter.activity.PrivateSettingActivity;
import com.lorvovex.voicefun.userCenter.activity.PublishActiveActivity;
import com.lorvovex.voicefun.userCenter.activity.SpreadApplicationActivity;

import java.util.Collections;

import app.dialog.PrivacyTipDialog;
import app.dialog2.FinishDialog;
import app.dialog2.ShareDialog;
import app.dialog2.TwoButtonDialog;
import app.util2.RoomNavigator;
import backend.GoodsHandlers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The dialogs the user's own pages open: find-CP privacy tip, leaving a post, sharing the app, a paid room-join tip. */
@RunWith(RobolectricTestRunner.class)
public class UserDialogsTest {
    /**
     * Made anew before every test and closed after it, so no screen, session or backend state
     * carries over from one test to the next.
     */
    private UserApp user;

    @Before
    public void setUp() throws Exception {
        user = new UserApp("Mina");
    }

    @After
    public void tearDown() {
        user.close();
    }

    /** Find-CP shown again (its onHiddenChanged) tells once that one can be found there, and leads to privacy settings. */
    @Test
    public void findCpTellsOnceThatOneCanBeFound() {
        user.home();
        user.app.click(R.id.rl_find_cp);
        // Switching to another tab and back hides find-CP and then shows it again, which is what
        // brings the tip; the first click only opens the tab.
        user.app.click(R.id.rl_voice);
        user.app.run(1000); // a tab takes one tap a second
        user.app.click(R.id.rl_find_cp);
        user.app.until("the privacy tip", () -> user.app.dialog() instanceof PrivacyTipDialog);
        user.app.click(R.id.tv_open_privacy);
        user.until(PrivateSettingActivity.class);
    }

    /** Leaving a post with text asks first; confirming closes the publish screen. */
    @Test
    public void leavingAWrittenPostAsksFirst() {
        user.home();
        user.app.click(R.id.rl_me);
        user.app.until("the publish button", () -> user.app.view(R.id.btn_publish).isShown());
        user.app.click(R.id.btn_publish);
        // The activity is kept so its onBackPressed can be called directly, since the test has no
        // back key to press.
        PublishActiveActivity publish = user.until(PublishActiveActivity.class);
        // Text is typed first because the confirm is only expected for a post that has text in it.
        user.app.type(R.id.edit_active_content, "Hello");
        publish.onBackPressed();
        user.app.until("the leave dialog", () -> user.app.dialog() instanceof FinishDialog);
        user.app.click(R.id.btn_confirm);
        user.until(HomeActivity.class);
    }

    /** The share dialog of the spread screen copies my invitation link. */
    @Test
    public void shareDialogCopiesMyInvitationLink() {
        user.home();
        // The deep link reaches the spread screen directly, without tapping through menus to it.
        RoomNavigator.handleDeepLink(user.app.activity(), "luck://1");
        user.until(SpreadApplicationActivity.class);
        user.app.click(R.id.iv_share_money);
        user.app.until("the share dialog", () -> user.app.dialog() instanceof ShareDialog);
        user.app.click(R.id.ll_share_link);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The expected link is the server's base URL plus this user's id and the fixed shareType
        // and _at values; for user id 7 the query reads userId=7&shareType=6&_at=2.
        assertEquals(user.backend.baseUrl() + "/share_invitation?userId=" + user.me.userId + "&shareType=6&_at=2",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** A room-join tip costs coins: the confirm dialog shows the balance, and confirming saves the tip. */
    @Test
    public void aPaidJoinTipIsConfirmedWithTheBalance() throws Exception {
        // Granted before launch, so the app loads the balance when it starts; the 25 here
        // reappears in the expected confirm text below.
        GoodsHandlers.of(user.backend).grant(user.me.userId, 100, 25);
        user.home();
        user.app.click(R.id.rl_me);
        user.app.until("the edit button", () -> user.app.view(R.id.image_edit) != null);
        user.app.click(R.id.image_edit);
        user.tap("编辑个人资料");
        user.until(EditUserInfoActivity.class);
        user.app.click(R.id.rl_personality_notify);
        user.until(PersonalityJoinRoomNotifyActivity.class);
        user.app.type(R.id.et_desc, "Mina is here");
        user.app.click(R.id.toolBarMenu);
        user.app.until("the confirm dialog", () -> user.app.dialog() instanceof TwoButtonDialog);
        String shown = ((TextView) user.app.view(R.id.tv_confirm_text)).getText().toString();
        // Only the end is compared, because the dialog's text has other words before the formatted
        // balance; on failure, the assert message prints the whole shown text.
        assertTrue(shown, shown.endsWith(RuntimeEnvironment.getApplication().getString(R.string.current_coin_num, 25)));
        // The update calls are counted before confirming, so the wait below ends only on a new
        // save, even if earlier steps already called user_update_attr.
        int saves = Collections.frequency(user.backend.calls(), "user_update_attr");
        user.app.click(R.id.tv_confirm);
        user.app.until("the tip saved", () -> Collections.frequency(user.backend.calls(), "user_update_attr") > saves);
        // A short run lets the save's response be handled before the profile is read back from the
        // backend.
        user.app.run(200);
        // The tip is read back from user_self with the user's token, proving the backend stored
        // what was typed and not only what the screen showed.
        assertEquals("Mina is here", user.call("user_self", user.me.token).getAsJsonObject().get("currentIntoVoiceTips").getAsString());
    }
}
